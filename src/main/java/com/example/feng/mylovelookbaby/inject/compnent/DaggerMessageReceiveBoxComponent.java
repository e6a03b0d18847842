/*
 * Provides the received-messages fragment with its objects through Dagger. A
 * MessageReceiveBoxModule set on the builder backs every binding; initialize turns the module's
 * provide methods into providers that each create their value once, and inject fills a
 * MessageReceiveBoxFragment from them. The local repository feeds both the presenter and the
 * MessageAdapter, so the two share one LocalRepository, and the FRefreshManager is built from that
 * presenter and adapter.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.MessageReceiveBoxModule;
import com.example.feng.mylovelookbaby.inject.module.MessageReceiveBoxModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.MessageReceiveBoxModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.MessageReceiveBoxModule_ProvideMessageAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.MessageReceiveBoxModule_ProvideMessagePresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.MessageReceiveBoxModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.message.MessageContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessageReceiveBoxFragment;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessageReceiveBoxFragment_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.MessageAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Only Builder.build constructs it, after confirming the module is present.
 */
@SuppressWarnings("deprecation")
public final class DaggerMessageReceiveBoxComponent implements MessageReceiveBoxComponent {
  /**
   * DoubleCheck caching gives one repository per component instance, built on the first get.
   */
  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  /**
   * Read by both the presenter factory and the adapter factory, so both end up holding the same
   * local repository object.
   */
  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<MessageContract.Presenter> provideMessagePresenterProvider;

  private Provider<MessageAdapter> provideMessageAdapterProvider;

  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  /**
   * Assembled from the presenter, adapter and refresh manager providers once they are set.
   */
  private MembersInjector<MessageReceiveBoxFragment> messageReceiveBoxFragmentMembersInjector;

  private DaggerMessageReceiveBoxComponent(Builder builder) {  
    // Checked only under enabled assertions; build is the sole caller.
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }


  /**
   * Each provider is set before any factory that reads it. The presenter factory needs the remote
   * and local providers, the adapter factory needs the local one, and the refresh manager factory
   * needs both the presenter and the adapter, so moving any of these steps earlier would hand a
   * null field to a factory.
   */
  private void initialize(final Builder builder) {  
    this.provideRemoteRepositoryProvider = DoubleCheck.provider(MessageReceiveBoxModule_ProvideRemoteRepositoryFactory.create(builder.messageReceiveBoxModule));
    this.provideLocalRepositoryProvider = DoubleCheck.provider(MessageReceiveBoxModule_ProvideLocalRepositoryFactory.create(builder.messageReceiveBoxModule));
    this.provideMessagePresenterProvider = DoubleCheck.provider(MessageReceiveBoxModule_ProvideMessagePresenterFactory.create(builder.messageReceiveBoxModule, provideRemoteRepositoryProvider, provideLocalRepositoryProvider));
    // Unlike a module-only adapter, this adapter is given the local repository provider.
    this.provideMessageAdapterProvider = DoubleCheck.provider(MessageReceiveBoxModule_ProvideMessageAdapterFactory.create(builder.messageReceiveBoxModule, provideLocalRepositoryProvider));
    this.provideFRefreshManagerProvider = DoubleCheck.provider(MessageReceiveBoxModule_ProvideFRefreshManagerFactory.create(builder.messageReceiveBoxModule, provideMessagePresenterProvider, provideMessageAdapterProvider));
    this.messageReceiveBoxFragmentMembersInjector = MessageReceiveBoxFragment_MembersInjector.create(provideMessagePresenterProvider, provideMessageAdapterProvider, provideFRefreshManagerProvider);
  }

  @Override
  public void inject(MessageReceiveBoxFragment messageReceiveBoxFragment) {
    // Later injections through this component reuse the cached presenter, adapter and refresh
    // manager.
    messageReceiveBoxFragmentMembersInjector.injectMembers(messageReceiveBoxFragment);
  }

  public static final class Builder {
    private MessageReceiveBoxModule messageReceiveBoxModule;
  
    private Builder() {  
    }
    
    public MessageReceiveBoxComponent build() {  
      if (messageReceiveBoxModule == null) {  
        // Raised when build is called with no module set; the message includes the module's
        // canonical name.
        throw new IllegalStateException(MessageReceiveBoxModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageReceiveBoxComponent(this);
    }
    
    public Builder messageReceiveBoxModule(MessageReceiveBoxModule messageReceiveBoxModule) {  
      // A null argument throws a NullPointerException here; the builder is returned so calls can
      // be chained.
      this.messageReceiveBoxModule = Preconditions.checkNotNull(messageReceiveBoxModule);
      return this;
    }
  }
}

/*
 * Builds the sent-messages fragment's objects through Dagger. The builder takes one
 * MessageSendBoxModule, initialize turns each of its provide methods into a caching provider, and
 * inject sets a MessageSendBoxFragment's presenter, MessageAdapter and FRefreshManager. The
 * presenter uses both repositories, the adapter uses the local repository, and the refresh manager
 * uses the presenter and adapter, so one component shares a single instance of each.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.MessageSendBoxModule;
import com.example.feng.mylovelookbaby.inject.module.MessageSendBoxModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.MessageSendBoxModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.MessageSendBoxModule_ProvideMessageAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.MessageSendBoxModule_ProvideMessagePresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.MessageSendBoxModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.message.MessageContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessageSendBoxFragment;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessageSendBoxFragment_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.MessageAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Reached only through Builder.build, so a component never exists without its module.
 */
@SuppressWarnings("deprecation")
public final class DaggerMessageSendBoxComponent implements MessageSendBoxComponent {
  /**
   * DoubleCheck ensures one repository per component, created the first time it is requested.
   */
  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<MessageContract.Presenter> provideMessagePresenterProvider;

  /**
   * Fed the local repository provider, so the adapter and the presenter share one local
   * repository.
   */
  private Provider<MessageAdapter> provideMessageAdapterProvider;

  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  /**
   * Set at the end of initialize from the three providers.
   */
  private MembersInjector<MessageSendBoxFragment> messageSendBoxFragmentMembersInjector;

  private DaggerMessageSendBoxComponent(Builder builder) {  
    // Has an effect only when assertions are enabled at runtime.
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }


  /**
   * Providers are assigned in dependency order: the repositories come first because the presenter
   * and adapter factories read them, and the presenter and adapter come before the refresh manager
   * factory. Reordering would pass null provider fields to those factories.
   */
  private void initialize(final Builder builder) {  
    this.provideRemoteRepositoryProvider = DoubleCheck.provider(MessageSendBoxModule_ProvideRemoteRepositoryFactory.create(builder.messageSendBoxModule));
    this.provideLocalRepositoryProvider = DoubleCheck.provider(MessageSendBoxModule_ProvideLocalRepositoryFactory.create(builder.messageSendBoxModule));
    this.provideMessagePresenterProvider = DoubleCheck.provider(MessageSendBoxModule_ProvideMessagePresenterFactory.create(builder.messageSendBoxModule, provideRemoteRepositoryProvider, provideLocalRepositoryProvider));
    this.provideMessageAdapterProvider = DoubleCheck.provider(MessageSendBoxModule_ProvideMessageAdapterFactory.create(builder.messageSendBoxModule, provideLocalRepositoryProvider));
    // Receives providers, so the refresh manager and the fragment get the same cached presenter
    // and adapter.
    this.provideFRefreshManagerProvider = DoubleCheck.provider(MessageSendBoxModule_ProvideFRefreshManagerFactory.create(builder.messageSendBoxModule, provideMessagePresenterProvider, provideMessageAdapterProvider));
    this.messageSendBoxFragmentMembersInjector = MessageSendBoxFragment_MembersInjector.create(provideMessagePresenterProvider, provideMessageAdapterProvider, provideFRefreshManagerProvider);
  }

  @Override
  public void inject(MessageSendBoxFragment messageSendBoxFragment) {
    // Injecting several fragments with one component gives them the same cached objects.
    messageSendBoxFragmentMembersInjector.injectMembers(messageSendBoxFragment);
  }

  public static final class Builder {
    private MessageSendBoxModule messageSendBoxModule;
  
    private Builder() {  
    }
    
    public MessageSendBoxComponent build() {  
      if (messageSendBoxModule == null) {  
        // Thrown if build runs before messageSendBoxModule(...), with the module's canonical name
        // in the message.
        throw new IllegalStateException(MessageSendBoxModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageSendBoxComponent(this);
    }
    
    public Builder messageSendBoxModule(MessageSendBoxModule messageSendBoxModule) {  
      // Null is refused here with a NullPointerException; the builder is returned for chaining
      // into build.
      this.messageSendBoxModule = Preconditions.checkNotNull(messageSendBoxModule);
      return this;
    }
  }
}

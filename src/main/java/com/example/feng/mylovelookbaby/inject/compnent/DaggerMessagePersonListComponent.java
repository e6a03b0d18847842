/*
 * Supplies the message recipient list screen with its objects through Dagger. The builder accepts
 * a MessagePersonListModule, initialize turns its provide methods into caching providers, and
 * inject fills a MessagePersonListActivity from them. The presenter bound here is the
 * AddressBookContract.Presenter, built from the remote and local repositories, and the
 * FRefreshManager is built from that presenter and the MessagePersonListAdapter. One component
 * therefore holds one instance of each, created on first use.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.MessagePersonListModule;
import com.example.feng.mylovelookbaby.inject.module.MessagePersonListModule_ProvideAddressBookPresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.MessagePersonListModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.MessagePersonListModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.MessagePersonListModule_ProvideMessagePersonListAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.MessagePersonListModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.addressbook.AddressBookContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessagePersonListActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessagePersonListActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.MessagePersonListAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The private constructor means every instance passes through Builder.build and its module check.
 */
@SuppressWarnings("deprecation")
public final class DaggerMessagePersonListComponent implements MessagePersonListComponent {
  /**
   * Wrapped by DoubleCheck, so the first get creates the repository and every later get returns
   * that same object.
   */
  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  /**
   * Typed as the address book contract's presenter; the activity and the refresh manager both draw
   * from this one cached provider.
   */
  private Provider<AddressBookContract.Presenter> provideAddressBookPresenterProvider;

  private Provider<MessagePersonListAdapter> provideMessagePersonListAdapterProvider;

  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  /**
   * Created in initialize after all three providers it reads from are set.
   */
  private MembersInjector<MessagePersonListActivity> messagePersonListActivityMembersInjector;

  private DaggerMessagePersonListComponent(Builder builder) {  
    // Active only when assertions are enabled; otherwise this line has no effect.
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }


  /**
   * Steps run in dependency order so no factory receives an unset field. The presenter factory
   * reads both repository providers, and the refresh manager factory reads the presenter and
   * adapter providers, so those must be assigned first.
   */
  private void initialize(final Builder builder) {  
    this.provideRemoteRepositoryProvider = DoubleCheck.provider(MessagePersonListModule_ProvideRemoteRepositoryFactory.create(builder.messagePersonListModule));
    this.provideLocalRepositoryProvider = DoubleCheck.provider(MessagePersonListModule_ProvideLocalRepositoryFactory.create(builder.messagePersonListModule));
    this.provideAddressBookPresenterProvider = DoubleCheck.provider(MessagePersonListModule_ProvideAddressBookPresenterFactory.create(builder.messagePersonListModule, provideRemoteRepositoryProvider, provideLocalRepositoryProvider));
    this.provideMessagePersonListAdapterProvider = DoubleCheck.provider(MessagePersonListModule_ProvideMessagePersonListAdapterFactory.create(builder.messagePersonListModule));
    // Passing providers instead of instances keeps creation lazy and ties the refresh manager to
    // the same presenter and adapter the activity receives.
    this.provideFRefreshManagerProvider = DoubleCheck.provider(MessagePersonListModule_ProvideFRefreshManagerFactory.create(builder.messagePersonListModule, provideAddressBookPresenterProvider, provideMessagePersonListAdapterProvider));
    this.messagePersonListActivityMembersInjector = MessagePersonListActivity_MembersInjector.create(provideAddressBookPresenterProvider, provideMessagePersonListAdapterProvider, provideFRefreshManagerProvider);
  }

  @Override
  public void inject(MessagePersonListActivity messagePersonListActivity) {
    // Repeated injections through one component reuse the same cached objects rather than creating
    // new ones.
    messagePersonListActivityMembersInjector.injectMembers(messagePersonListActivity);
  }

  public static final class Builder {
    private MessagePersonListModule messagePersonListModule;
  
    private Builder() {  
    }
    
    public MessagePersonListComponent build() {  
      if (messagePersonListModule == null) {  
        // Thrown when no module was set before build; the text gives the module's canonical class
        // name followed by "must be set".
        throw new IllegalStateException(MessagePersonListModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessagePersonListComponent(this);
    }
    
    public Builder messagePersonListModule(MessagePersonListModule messagePersonListModule) {  
      // Fails fast with a NullPointerException on null; returns the builder so the module call and
      // build can be chained.
      this.messagePersonListModule = Preconditions.checkNotNull(messagePersonListModule);
      return this;
    }
  }
}

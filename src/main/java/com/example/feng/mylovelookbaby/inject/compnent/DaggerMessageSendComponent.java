/*
 * Supplies a MessageSendActivity with its presenter. The Builder must be given a MessageSendModule
 * before build() creates the component. initialize then chains the module's factories into cached
 * providers: first the remote and local repositories, then the presenter, which takes both of
 * them. inject(activity) hands the activity to a members injector that holds the presenter
 * provider. Nothing is created until it is first requested, and after that it is reused for as
 * long as this component instance lives.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.MessageSendModule;
import com.example.feng.mylovelookbaby.inject.module.MessageSendModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.MessageSendModule_ProvideMessageSendPresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.MessageSendModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.message.messagesend.MessageSendContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessageSendActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessageSendActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageSendComponent implements MessageSendComponent {
  private Provider<MessageSendContract.Presenter> provideMessageSendPresenterProvider;

  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private MembersInjector<MessageSendActivity> messageSendActivityMembersInjector;

  /**
   * The constructor is private and only build() calls it, after build() has confirmed that the
   * module is set. The assert is checked only when assertions are enabled.
   */
  private DaggerMessageSendComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first value it returns, so every later request through this component
    // gets the same remote repository.
    this.provideRemoteRepositoryProvider =
        DoubleCheck.provider(
            MessageSendModule_ProvideRemoteRepositoryFactory.create(builder.messageSendModule));

    this.provideLocalRepositoryProvider =
        DoubleCheck.provider(
            MessageSendModule_ProvideLocalRepositoryFactory.create(builder.messageSendModule));

    // This must follow the two repository assignments, because the factory captures the current
    // field values. If the order were swapped, it would receive null providers.
    this.provideMessageSendPresenterProvider =
        DoubleCheck.provider(
            MessageSendModule_ProvideMessageSendPresenterFactory.create(
                builder.messageSendModule,
                provideRemoteRepositoryProvider,
                provideLocalRepositoryProvider));

    this.messageSendActivityMembersInjector =
        MessageSendActivity_MembersInjector.create(provideMessageSendPresenterProvider);
  }

  @Override
  public void inject(MessageSendActivity activity) {
    // Sets the activity's injected members from the presenter provider. A second activity injected
    // by the same component gets the same cached presenter.
    messageSendActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MessageSendModule messageSendModule;

    private Builder() {}

    /**
     * Each call builds a new component with its own caches, so two build() calls produce separate
     * repositories and presenters.
     */
    public MessageSendComponent build() {
      if (messageSendModule == null) {
        throw new IllegalStateException(MessageSendModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageSendComponent(this);
    }

    /**
     * A null module throws NullPointerException at once, not later in build(). Calling this again
     * replaces the module set earlier.
     */
    public Builder messageSendModule(MessageSendModule messageSendModule) {
      this.messageSendModule = Preconditions.checkNotNull(messageSendModule);
      return this;
    }
  }
}

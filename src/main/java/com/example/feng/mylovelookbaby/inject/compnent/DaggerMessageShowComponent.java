/*
 * Supplies a MessageShowActivity with a presenter, a list adapter and an FRefreshManager. The
 * Builder requires a MessageShowModule. initialize builds cached providers in dependency order:
 * the remote and local repositories, then the presenter that takes them, then the adapter, and
 * last the refresh manager, which takes the presenter and adapter providers. inject(activity)
 * passes the activity to a members injector that holds the presenter, adapter and refresh manager
 * providers. Each provider creates its object on first request and returns that same object
 * afterwards, for this component instance only.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.MessageShowModule;
import com.example.feng.mylovelookbaby.inject.module.MessageShowModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.MessageShowModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.MessageShowModule_ProvideMessageShowAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.MessageShowModule_ProvideMessageShowPresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.MessageShowModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.message.messageshow.MessageShowContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessageShowActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessageShowActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.MessageShowAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageShowComponent implements MessageShowComponent {
  private Provider<MessageShowContract.Presenter> provideMessageShowPresenterProvider;

  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private MembersInjector<MessageShowActivity> messageShowActivityMembersInjector;

  private Provider<MessageShowAdapter> provideMessageShowAdapterProvider;

  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  /**
   * Only build() reaches this constructor, and only after it has checked the module. The assert
   * runs only when assertions are enabled.
   */
  private DaggerMessageShowComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The two repository providers are wrapped in DoubleCheck, so each repository is created once
    // per component and then shared.
    this.provideRemoteRepositoryProvider =
        DoubleCheck.provider(
            MessageShowModule_ProvideRemoteRepositoryFactory.create(builder.messageShowModule));

    this.provideLocalRepositoryProvider =
        DoubleCheck.provider(
            MessageShowModule_ProvideLocalRepositoryFactory.create(builder.messageShowModule));

    // This needs the repository fields to be assigned already, since the factory stores the
    // provider references passed here.
    this.provideMessageShowPresenterProvider =
        DoubleCheck.provider(
            MessageShowModule_ProvideMessageShowPresenterFactory.create(
                builder.messageShowModule,
                provideRemoteRepositoryProvider,
                provideLocalRepositoryProvider));

    // The adapter factory depends only on the module, so it can be created anywhere before the
    // refresh manager.
    this.provideMessageShowAdapterProvider =
        DoubleCheck.provider(
            MessageShowModule_ProvideMessageShowAdapterFactory.create(builder.messageShowModule));

    // This has to come after both the presenter and adapter providers exist. The refresh manager
    // factory receives those same cached providers, so it works with the same presenter and
    // adapter objects that the activity gets.
    this.provideFRefreshManagerProvider =
        DoubleCheck.provider(
            MessageShowModule_ProvideFRefreshManagerFactory.create(
                builder.messageShowModule,
                provideMessageShowPresenterProvider,
                provideMessageShowAdapterProvider));

    // The injector receives all three cached providers, so the activity's presenter and adapter
    // are the same instances the refresh manager was built from.
    this.messageShowActivityMembersInjector =
        MessageShowActivity_MembersInjector.create(
            provideMessageShowPresenterProvider,
            provideMessageShowAdapterProvider,
            provideFRefreshManagerProvider);
  }

  @Override
  public void inject(MessageShowActivity activity) {
    // Objects are created lazily on this first injection, unless something has already requested
    // them.
    messageShowActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MessageShowModule messageShowModule;

    private Builder() {}

    /**
     * An unset module fails here with IllegalStateException naming MessageShowModule, not later
     * inside a factory.
     */
    public MessageShowComponent build() {
      if (messageShowModule == null) {
        throw new IllegalStateException(MessageShowModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageShowComponent(this);
    }

    /**
     * A null argument throws NullPointerException. A repeated call replaces the earlier module.
     */
    public Builder messageShowModule(MessageShowModule messageShowModule) {
      this.messageShowModule = Preconditions.checkNotNull(messageShowModule);
      return this;
    }
  }
}

/*
 * Supplies a NoticeActivity with a presenter, a NoticeAdapter and an FRefreshManager, all built
 * from one required NoticeModule. initialize creates cached providers in dependency order: the
 * remote and local repositories, the presenter built on them, the adapter, and last the refresh
 * manager, which takes the presenter and adapter providers. inject(activity) passes the activity
 * to a members injector holding the presenter, adapter and refresh manager providers. Every
 * provider builds lazily on first request and then returns the same object for this component.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.NoticeModule;
import com.example.feng.mylovelookbaby.inject.module.NoticeModule_ProvideFRefreshManagerFactory;
import com.example.feng.mylovelookbaby.inject.module.NoticeModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.NoticeModule_ProvideNoticeAdapterFactory;
import com.example.feng.mylovelookbaby.inject.module.NoticeModule_ProvideNoticePresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.NoticeModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.notice.NoticeContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.notice.NoticeActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.notice.NoticeActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.NoticeAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNoticeComponent implements NoticeComponent {
  private Provider<NoticeContract.Presenter> provideNoticePresenterProvider;

  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private MembersInjector<NoticeActivity> noticeActivityMembersInjector;

  private Provider<NoticeAdapter> provideNoticeAdapterProvider;

  private Provider<FRefreshManager> provideFRefreshManagerProvider;

  /**
   * Only build() calls this constructor, after validating the module. The assert is evaluated only
   * with assertions enabled.
   */
  private DaggerNoticeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each repository provider is wrapped in DoubleCheck, so one instance per component is created
    // and shared by every consumer.
    this.provideRemoteRepositoryProvider =
        DoubleCheck.provider(NoticeModule_ProvideRemoteRepositoryFactory.create(builder.noticeModule));

    this.provideLocalRepositoryProvider =
        DoubleCheck.provider(NoticeModule_ProvideLocalRepositoryFactory.create(builder.noticeModule));

    // This depends on the repository fields already being set, because the factory captures the
    // provider references now.
    this.provideNoticePresenterProvider =
        DoubleCheck.provider(
            NoticeModule_ProvideNoticePresenterFactory.create(
                builder.noticeModule,
                provideRemoteRepositoryProvider,
                provideLocalRepositoryProvider));

    // The adapter comes only from the module, but it must exist before the refresh manager
    // provider below.
    this.provideNoticeAdapterProvider =
        DoubleCheck.provider(NoticeModule_ProvideNoticeAdapterFactory.create(builder.noticeModule));

    // The refresh manager receives the same cached presenter and adapter providers that the
    // activity is injected from. Both sides therefore use one presenter and one adapter.
    this.provideFRefreshManagerProvider =
        DoubleCheck.provider(
            NoticeModule_ProvideFRefreshManagerFactory.create(
                builder.noticeModule,
                provideNoticePresenterProvider,
                provideNoticeAdapterProvider));

    // This is created last because it takes every other provider except the repositories, which it
    // reaches only through the presenter.
    this.noticeActivityMembersInjector =
        NoticeActivity_MembersInjector.create(
            provideNoticePresenterProvider,
            provideNoticeAdapterProvider,
            provideFRefreshManagerProvider);
  }

  @Override
  public void inject(NoticeActivity activity) {
    // The first injection triggers creation of any object not yet requested. Later injections with
    // the same component reuse those objects.
    noticeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NoticeModule noticeModule;

    private Builder() {}

    /**
     * If noticeModule() was never called, this throws IllegalStateException naming NoticeModule.
     */
    public NoticeComponent build() {
      if (noticeModule == null) {
        throw new IllegalStateException(NoticeModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoticeComponent(this);
    }

    /**
     * A null module throws NullPointerException. Calling this again replaces the earlier module.
     */
    public Builder noticeModule(NoticeModule noticeModule) {
      this.noticeModule = Preconditions.checkNotNull(noticeModule);
      return this;
    }
  }
}

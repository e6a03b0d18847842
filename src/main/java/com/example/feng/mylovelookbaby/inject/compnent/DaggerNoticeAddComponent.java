/*
 * Supplies a NoticeAddActivity with its presenter, using the same NoticeModule type as the notice
 * list component. The Builder requires the module, and initialize builds cached remote and local
 * repository providers before the presenter provider that takes them. inject(activity) hands the
 * activity to a members injector that holds only the presenter provider. Each object is made on
 * first request and reused for the life of this component.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.NoticeModule;
import com.example.feng.mylovelookbaby.inject.module.NoticeModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.NoticeModule_ProvideNoticePresenterFactory;
import com.example.feng.mylovelookbaby.inject.module.NoticeModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.notice.NoticeContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.notice.NoticeAddActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.notice.NoticeAddActivity_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNoticeAddComponent implements NoticeAddComponent {
  private Provider<NoticeContract.Presenter> provideNoticePresenterProvider;

  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private MembersInjector<NoticeAddActivity> noticeAddActivityMembersInjector;

  /**
   * Only build() calls this constructor, after checking the module, so the assert holds. It is
   * checked only with assertions enabled.
   */
  private DaggerNoticeAddComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck caches the first repository it creates, so later requests through this component
    // get the same repository.
    this.provideRemoteRepositoryProvider =
        DoubleCheck.provider(NoticeModule_ProvideRemoteRepositoryFactory.create(builder.noticeModule));

    this.provideLocalRepositoryProvider =
        DoubleCheck.provider(NoticeModule_ProvideLocalRepositoryFactory.create(builder.noticeModule));

    // The repository providers must be assigned first; the factory stores the references it is
    // given here.
    this.provideNoticePresenterProvider =
        DoubleCheck.provider(
            NoticeModule_ProvideNoticePresenterFactory.create(
                builder.noticeModule,
                provideRemoteRepositoryProvider,
                provideLocalRepositoryProvider));

    this.noticeAddActivityMembersInjector =
        NoticeAddActivity_MembersInjector.create(provideNoticePresenterProvider);
  }

  @Override
  public void inject(NoticeAddActivity activity) {
    // Injecting a second activity with the same component reuses the cached presenter.
    noticeAddActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NoticeModule noticeModule;

    private Builder() {}

    /**
     * Each call creates a separate component with fresh caches. Building a component without a
     * module throws IllegalStateException.
     */
    public NoticeAddComponent build() {
      if (noticeModule == null) {
        throw new IllegalStateException(NoticeModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoticeAddComponent(this);
    }

    /**
     * A null module throws NullPointerException right away. A later call overwrites the stored
     * module.
     */
    public Builder noticeModule(NoticeModule noticeModule) {
      this.noticeModule = Preconditions.checkNotNull(noticeModule);
      return this;
    }
  }
}

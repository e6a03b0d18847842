/*
 * Builds the presenter for Dagger by fetching the remote and local repositories from their
 * providers and passing them to NoticeModule.provideNoticePresenter. Every get() fetches both
 * again and returns a new NoticePresenter, because the module method always calls new.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.notice.NoticeContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NoticeModule_ProvideNoticePresenterFactory implements Factory<NoticeContract.Presenter> {
  private final NoticeModule module;
  private final Provider<RemoteRepository> remoteRepositoryProvider;
  private final Provider<LocalRepository> localRepositoryProvider;

  public NoticeModule_ProvideNoticePresenterFactory(NoticeModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {  
    // The asserts are skipped unless assertions are enabled, so null providers may otherwise reach
    // get().
    assert module != null;
    this.module = module;
    assert remoteRepositoryProvider != null;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public NoticeContract.Presenter get() {  
    // Arguments are evaluated left to right, so the remote repository is fetched first; a null
    // presenter throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideNoticePresenter(remoteRepositoryProvider.get(), localRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NoticeContract.Presenter> create(NoticeModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {  
    return new NoticeModule_ProvideNoticePresenterFactory(module, remoteRepositoryProvider, localRepositoryProvider);
  }
}

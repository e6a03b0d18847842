/*
 * Produces the refresh manager for Dagger by pulling a presenter and an adapter from their
 * providers and passing them to NoticeModule.provideFRefreshManager. Each get() pulls both again,
 * and the manager returned captures that presenter in its refresh and load-more listeners.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.notice.NoticeContract;
import com.example.feng.mylovelookbaby.support.adapter.NoticeAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NoticeModule_ProvideFRefreshManagerFactory implements Factory<FRefreshManager> {
  private final NoticeModule module;
  private final Provider<NoticeContract.Presenter> presenterProvider;
  private final Provider<NoticeAdapter> adapterProvider;

  public NoticeModule_ProvideFRefreshManagerFactory(NoticeModule module, Provider<NoticeContract.Presenter> presenterProvider, Provider<NoticeAdapter> adapterProvider) {  
    // Asserts take effect only with assertions enabled; otherwise null providers are stored and
    // fail on the first get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public FRefreshManager get() {  
    // A null manager from the module raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideFRefreshManager(presenterProvider.get(), adapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FRefreshManager> create(NoticeModule module, Provider<NoticeContract.Presenter> presenterProvider, Provider<NoticeAdapter> adapterProvider) {  
    return new NoticeModule_ProvideFRefreshManagerFactory(module, presenterProvider, adapterProvider);
  }
}

/*
 * Gives Dagger the notice adapter by calling NoticeModule.provideNoticeAdapter on every get(),
 * which creates a new NoticeAdapter around the view each time.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.NoticeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoticeModule_ProvideNoticeAdapterFactory implements Factory<NoticeAdapter> {
  private final NoticeModule module;

  public NoticeModule_ProvideNoticeAdapterFactory(NoticeModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public NoticeAdapter get() {  
    // checkNotNull rejects a null adapter with the message below instead of returning it.
    return Preconditions.checkNotNull(
        module.provideNoticeAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NoticeAdapter> create(NoticeModule module) {  
    return new NoticeModule_ProvideNoticeAdapterFactory(module);
  }
}

/*
 * Gives Dagger the local repository by calling NoticeModule.provideLocalRepository on every get(),
 * with no copy kept here.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoticeModule_ProvideLocalRepositoryFactory implements Factory<LocalRepository> {
  private final NoticeModule module;

  public NoticeModule_ProvideLocalRepositoryFactory(NoticeModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public LocalRepository get() {  
    // The module passes viewUI.attachView() to LocalRepositoryImpl.getInstance at this moment; a
    // null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalRepository> create(NoticeModule module) {  
    return new NoticeModule_ProvideLocalRepositoryFactory(module);
  }
}

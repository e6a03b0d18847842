/*
 * Gives Dagger the remote repository by calling NoticeModule.provideRemoteRepository, which
 * returns RemoteRepositoryImpl.getInstance(), on every get().
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoticeModule_ProvideRemoteRepositoryFactory implements Factory<RemoteRepository> {
  private final NoticeModule module;

  public NoticeModule_ProvideRemoteRepositoryFactory(NoticeModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public RemoteRepository get() {  
    // The module's view and layout play no part here; a null from getInstance() throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideRemoteRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(NoticeModule module) {  
    return new NoticeModule_ProvideRemoteRepositoryFactory(module);
  }
}

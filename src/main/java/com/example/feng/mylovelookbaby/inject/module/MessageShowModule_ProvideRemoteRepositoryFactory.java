/*
 * Gives Dagger the remote repository by calling MessageShowModule.provideRemoteRepository, which
 * returns RemoteRepositoryImpl.getInstance(), on every get().
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageShowModule_ProvideRemoteRepositoryFactory implements Factory<RemoteRepository> {
  private final MessageShowModule module;

  public MessageShowModule_ProvideRemoteRepositoryFactory(MessageShowModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public RemoteRepository get() {  
    // No view state is involved here, unlike the local repository; a null from getInstance() would
    // throw NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideRemoteRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(MessageShowModule module) {  
    return new MessageShowModule_ProvideRemoteRepositoryFactory(module);
  }
}

/*
 * Hands Dagger a LocalRepository by calling MessageReceiveBoxModule.provideLocalRepository on each
 * get(), with no provider dependencies of its own.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageReceiveBoxModule_ProvideLocalRepositoryFactory implements Factory<LocalRepository> {
  private final MessageReceiveBoxModule module;

  public MessageReceiveBoxModule_ProvideLocalRepositoryFactory(MessageReceiveBoxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // callers never receive null; the result is not cached here.
    return Preconditions.checkNotNull(
        module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalRepository> create(MessageReceiveBoxModule module) {
    return new MessageReceiveBoxModule_ProvideLocalRepositoryFactory(module);
  }
}

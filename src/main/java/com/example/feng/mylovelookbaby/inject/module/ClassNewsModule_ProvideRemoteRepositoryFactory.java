/*
 * Supplies a RemoteRepository by calling ClassNewsModule.provideRemoteRepository on each get() and
 * turning a null result into a NullPointerException. create() only forwards to the constructor.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassNewsModule_ProvideRemoteRepositoryFactory implements Factory<RemoteRepository> {
  private final ClassNewsModule module;

  public ClassNewsModule_ProvideRemoteRepositoryFactory(ClassNewsModule module) {
    // Checked only with assertions enabled; otherwise a null module fails later, at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public RemoteRepository get() {
    return Preconditions.checkNotNull(module.provideRemoteRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(ClassNewsModule module) {
    return new ClassNewsModule_ProvideRemoteRepositoryFactory(module);
  }
}

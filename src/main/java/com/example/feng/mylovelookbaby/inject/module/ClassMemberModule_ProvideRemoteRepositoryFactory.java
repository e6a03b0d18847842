/*
 * Supplies a RemoteRepository by calling ClassMemberModule.provideRemoteRepository on each get()
 * and turning a null result into a NullPointerException. create() only forwards to the
 * constructor.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassMemberModule_ProvideRemoteRepositoryFactory implements Factory<RemoteRepository> {
  private final ClassMemberModule module;

  public ClassMemberModule_ProvideRemoteRepositoryFactory(ClassMemberModule module) {
    // Checked only with assertions enabled; otherwise a null module fails later, at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public RemoteRepository get() {
    return Preconditions.checkNotNull(module.provideRemoteRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteRepository> create(ClassMemberModule module) {
    return new ClassMemberModule_ProvideRemoteRepositoryFactory(module);
  }
}

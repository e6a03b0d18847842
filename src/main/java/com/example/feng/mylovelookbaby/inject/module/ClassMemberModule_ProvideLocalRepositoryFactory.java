/*
 * Supplies a LocalRepository by calling ClassMemberModule.provideLocalRepository on each get() and
 * turning a null result into a NullPointerException. create() only forwards to the constructor.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassMemberModule_ProvideLocalRepositoryFactory implements Factory<LocalRepository> {
  private final ClassMemberModule module;

  public ClassMemberModule_ProvideLocalRepositoryFactory(ClassMemberModule module) {
    // Checked only with assertions enabled; otherwise a null module fails later, at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    return Preconditions.checkNotNull(module.provideLocalRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalRepository> create(ClassMemberModule module) {
    return new ClassMemberModule_ProvideLocalRepositoryFactory(module);
  }
}

/*
 * Supplies a ClassNewsAdapter by calling ClassNewsModule.provideClassNewsAdapter on each get() and
 * turning a null result into a NullPointerException. create() only forwards to the constructor.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.ClassNewsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassNewsModule_ProvideClassNewsAdapterFactory implements Factory<ClassNewsAdapter> {
  private final ClassNewsModule module;

  public ClassNewsModule_ProvideClassNewsAdapterFactory(ClassNewsModule module) {
    // Checked only with assertions enabled; otherwise a null module fails later, at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ClassNewsAdapter get() {
    return Preconditions.checkNotNull(module.provideClassNewsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassNewsAdapter> create(ClassNewsModule module) {
    return new ClassNewsModule_ProvideClassNewsAdapterFactory(module);
  }
}

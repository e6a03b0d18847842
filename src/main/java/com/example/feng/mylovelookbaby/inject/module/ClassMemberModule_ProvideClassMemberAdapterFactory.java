/*
 * Supplies a ClassMemberAdapter by calling ClassMemberModule.provideClassMemberAdapter on every
 * get. A null result is rejected with NullPointerException.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.ClassMemberAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassMemberModule_ProvideClassMemberAdapterFactory implements Factory<ClassMemberAdapter> {
  private final ClassMemberModule module;

  public ClassMemberModule_ProvideClassMemberAdapterFactory(ClassMemberModule module) {
    // Checked only when assertions are enabled; otherwise a null module is kept until get is
    // called.
    assert module != null;
    this.module = module;
  }

  @Override
  public ClassMemberAdapter get() {
    // A null return from the module throws NullPointerException with this message instead of
    // reaching the screen.
    return Preconditions.checkNotNull(
        module.provideClassMemberAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassMemberAdapter> create(ClassMemberModule module) {
    return new ClassMemberModule_ProvideClassMemberAdapterFactory(module);
  }
}

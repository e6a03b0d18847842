/*
 * Supplies a MyGridLayoutManager by calling ClassMemberModule.provideMyGridLayoutManager on each
 * get() and turning a null result into a NullPointerException. create() only forwards to the
 * constructor.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassMemberModule_ProvideMyGridLayoutManagerFactory implements Factory<MyGridLayoutManager> {
  private final ClassMemberModule module;

  public ClassMemberModule_ProvideMyGridLayoutManagerFactory(ClassMemberModule module) {
    // Checked only with assertions enabled; otherwise a null module fails later, at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public MyGridLayoutManager get() {
    return Preconditions.checkNotNull(module.provideMyGridLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyGridLayoutManager> create(ClassMemberModule module) {
    return new ClassMemberModule_ProvideMyGridLayoutManagerFactory(module);
  }
}

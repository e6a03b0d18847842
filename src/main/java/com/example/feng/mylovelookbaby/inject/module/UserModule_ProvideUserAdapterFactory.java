/*
 * Supplies a UserAdapter to Dagger: every get() calls UserModule.provideUserAdapter, which creates
 * a new adapter, and a null result throws NullPointerException.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.support.adapter.UserAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideUserAdapterFactory implements Factory<UserAdapter> {
  private final UserModule module;

  public UserModule_ProvideUserAdapterFactory(UserModule module) {
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public UserAdapter get() {
    return Preconditions.checkNotNull(
        module.provideUserAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserAdapter> create(UserModule module) {
    return new UserModule_ProvideUserAdapterFactory(module);
  }
}

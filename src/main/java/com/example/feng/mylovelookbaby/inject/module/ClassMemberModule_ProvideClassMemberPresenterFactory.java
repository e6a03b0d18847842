/*
 * Builds the class-member presenter. Each get call draws one RemoteRepository and one
 * LocalRepository from the providers given at construction and passes them to
 * ClassMemberModule.provideClassMemberPresenter, then rejects a null result. The providers decide
 * whether the repositories are reused or recreated; this class only forwards what they return.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.classmember.ClassMemberContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClassMemberModule_ProvideClassMemberPresenterFactory implements Factory<ClassMemberContract.Presenter> {
  private final ClassMemberModule module;
  private final Provider<RemoteRepository> remoteRepositoryProvider;
  private final Provider<LocalRepository> localRepositoryProvider;

  public ClassMemberModule_ProvideClassMemberPresenterFactory(ClassMemberModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    // These asserts run only with assertions enabled. Without them a null provider is stored and
    // fails with NullPointerException inside get.
    assert module != null;
    this.module = module;
    assert remoteRepositoryProvider != null;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public ClassMemberContract.Presenter get() {
    // The remote repository is requested before the local one, following Java's left-to-right
    // argument evaluation. A throwing provider aborts the call before the module runs, and a null
    // presenter throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideClassMemberPresenter(remoteRepositoryProvider.get(), localRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassMemberContract.Presenter> create(ClassMemberModule module,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    // Exposes the instance only as Factory, so callers rely on get alone.
    return new ClassMemberModule_ProvideClassMemberPresenterFactory(module, remoteRepositoryProvider, localRepositoryProvider);
  }
}

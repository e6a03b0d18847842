/*
 * Fills the five @Inject fields of ClassNewsFragment from one Provider each. A component builds it
 * through create or the constructor and then calls injectMembers with a fragment, which assigns
 * all five fields in one pass. The static inject methods each set just one field from a given
 * provider, without the null check on the instance.
 */
package com.example.feng.mylovelookbaby.mvp.ui.classnews;

import com.example.feng.mylovelookbaby.mvp.domain.classnews.ClassNewsContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.ClassNewsAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassNewsFragment_MembersInjector implements MembersInjector<ClassNewsFragment> {
  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<ClassNewsContract.Presenter> presenterProvider;

  private final Provider<ClassNewsAdapter> adapterProvider;

  private final Provider<FRefreshManager> fRefreshManagerProvider;

  public ClassNewsFragment_MembersInjector(
      Provider<LocalRepository> localRepositoryProvider,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<ClassNewsContract.Presenter> presenterProvider,
      Provider<ClassNewsAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    // These asserts only run when the JVM has assertions enabled; without them, a null provider is
    // stored and fails later, at get.
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
    assert remoteRepositoryProvider != null;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert fRefreshManagerProvider != null;
    this.fRefreshManagerProvider = fRefreshManagerProvider;
  }

  public static MembersInjector<ClassNewsFragment> create(
      Provider<LocalRepository> localRepositoryProvider,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<ClassNewsContract.Presenter> presenterProvider,
      Provider<ClassNewsAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    return new ClassNewsFragment_MembersInjector(
        localRepositoryProvider,
        remoteRepositoryProvider,
        presenterProvider,
        adapterProvider,
        fRefreshManagerProvider);
  }

  @Override
  public void injectMembers(ClassNewsFragment instance) {
    // A null fragment is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.localRepository = localRepositoryProvider.get();
    instance.remoteRepository = remoteRepositoryProvider.get();
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }

  public static void injectLocalRepository(
      ClassNewsFragment instance, Provider<LocalRepository> localRepositoryProvider) {
    instance.localRepository = localRepositoryProvider.get();
  }

  public static void injectRemoteRepository(
      ClassNewsFragment instance, Provider<RemoteRepository> remoteRepositoryProvider) {
    instance.remoteRepository = remoteRepositoryProvider.get();
  }

  public static void injectPresenter(
      ClassNewsFragment instance, Provider<ClassNewsContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      ClassNewsFragment instance, Provider<ClassNewsAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectFRefreshManager(
      ClassNewsFragment instance, Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }
}

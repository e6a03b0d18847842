/*
 * Dagger MembersInjector that fills the five @Inject fields of SchoolNewsFragment from providers.
 * create or the constructor keeps one Provider per field, and injectMembers calls get on each and
 * assigns the results directly. The static inject methods set a single field from a given
 * provider. Because the fields are assigned directly, they must stay non-private, and this class
 * must stay in the same package as the fragment.
 */
package com.example.feng.mylovelookbaby.mvp.ui.classnews;

import com.example.feng.mylovelookbaby.mvp.domain.classnews.ClassNewsContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.adapter.SchoolNewsAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolNewsFragment_MembersInjector implements MembersInjector<SchoolNewsFragment> {
  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<ClassNewsContract.Presenter> presenterProvider;

  private final Provider<SchoolNewsAdapter> adapterProvider;

  private final Provider<FRefreshManager> fRefreshManagerProvider;

  public SchoolNewsFragment_MembersInjector(
      Provider<LocalRepository> localRepositoryProvider,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<ClassNewsContract.Presenter> presenterProvider,
      Provider<SchoolNewsAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is accepted
    // here and fails later at get().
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

  public static MembersInjector<SchoolNewsFragment> create(
      Provider<LocalRepository> localRepositoryProvider,
      Provider<RemoteRepository> remoteRepositoryProvider,
      Provider<ClassNewsContract.Presenter> presenterProvider,
      Provider<SchoolNewsAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    return new SchoolNewsFragment_MembersInjector(
        localRepositoryProvider,
        remoteRepositoryProvider,
        presenterProvider,
        adapterProvider,
        fRefreshManagerProvider);
  }

  @Override
  public void injectMembers(SchoolNewsFragment instance) {
    // Injecting into null fails at once with a clear message instead of on the first field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call to get() comes from the provider, so whether the fragment gets a shared or a fresh
    // instance depends on how the component scopes that binding.
    instance.localRepository = localRepositoryProvider.get();
    instance.remoteRepository = remoteRepositoryProvider.get();
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }

  public static void injectLocalRepository(
      SchoolNewsFragment instance, Provider<LocalRepository> localRepositoryProvider) {
    instance.localRepository = localRepositoryProvider.get();
  }

  public static void injectRemoteRepository(
      SchoolNewsFragment instance, Provider<RemoteRepository> remoteRepositoryProvider) {
    instance.remoteRepository = remoteRepositoryProvider.get();
  }

  public static void injectPresenter(
      SchoolNewsFragment instance, Provider<ClassNewsContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      SchoolNewsFragment instance, Provider<SchoolNewsAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectFRefreshManager(
      SchoolNewsFragment instance, Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }
}

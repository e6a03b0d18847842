/*
 * Fills the four @Inject fields of ClassMemberActivity from Dagger Providers. The generated
 * component creates it through create() with one provider per field. Calling injectMembers assigns
 * every field in one go, and the static inject methods set a single field each.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.classmember;

import com.example.feng.mylovelookbaby.mvp.domain.work.classmember.ClassMemberContract;
import com.example.feng.mylovelookbaby.support.adapter.ClassMemberAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassMemberActivity_MembersInjector implements MembersInjector<ClassMemberActivity> {
  /**
   * Each field is filled by calling get() on its provider; whether that yields a fresh or a shared
   * instance depends on the provider's scoping.
   */
  private final Provider<ClassMemberAdapter> adapterProvider;
  private final Provider<ClassMemberContract.Presenter> presenterProvider;
  private final Provider<MyGridLayoutManager> myGridLayoutManagerProvider;
  private final Provider<FRefreshManager> fRefreshManagerProvider;

  public ClassMemberActivity_MembersInjector(Provider<ClassMemberAdapter> adapterProvider,
      Provider<ClassMemberContract.Presenter> presenterProvider,
      Provider<MyGridLayoutManager> myGridLayoutManagerProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    // These checks only run when JVM assertions are enabled; otherwise a null provider is accepted
    // here and fails later with a NullPointerException in injectMembers.
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert myGridLayoutManagerProvider != null;
    this.myGridLayoutManagerProvider = myGridLayoutManagerProvider;
    assert fRefreshManagerProvider != null;
    this.fRefreshManagerProvider = fRefreshManagerProvider;
  }

  public static MembersInjector<ClassMemberActivity> create(
      Provider<ClassMemberAdapter> adapterProvider,
      Provider<ClassMemberContract.Presenter> presenterProvider,
      Provider<MyGridLayoutManager> myGridLayoutManagerProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    return new ClassMemberActivity_MembersInjector(
        adapterProvider, presenterProvider, myGridLayoutManagerProvider, fRefreshManagerProvider);
  }

  @Override
  public void injectMembers(ClassMemberActivity instance) {
    // A null target is rejected with an explicit message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, so the activity must keep them non-private and visible in
    // this package.
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
    instance.myGridLayoutManager = myGridLayoutManagerProvider.get();
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }

  /**
   * Sets one field from its provider, with no null check on the instance.
   */
  public static void injectAdapter(
      ClassMemberActivity instance, Provider<ClassMemberAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(
      ClassMemberActivity instance, Provider<ClassMemberContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectMyGridLayoutManager(
      ClassMemberActivity instance, Provider<MyGridLayoutManager> myGridLayoutManagerProvider) {
    instance.myGridLayoutManager = myGridLayoutManagerProvider.get();
  }

  public static void injectFRefreshManager(
      ClassMemberActivity instance, Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }
}

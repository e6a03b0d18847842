/*
 * Fills an already created HealthRecordAddActivity's presenter and adapter fields from two Dagger
 * providers. injectMembers sets both, presenter first, while each static helper sets one field
 * from the provider it is given.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.healthrecord;

import com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.healthrecordadd.HealthRecordAddContract;
import com.example.feng.mylovelookbaby.support.adapter.AbnormalAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthRecordAddActivity_MembersInjector
    implements MembersInjector<HealthRecordAddActivity> {
  /**
   * get is called on each injection; whether it returns a new presenter or a shared one is up to
   * the provider.
   */
  private final Provider<HealthRecordAddContract.Presenter> presenterProvider;

  private final Provider<AbnormalAdapter> adapterProvider;

  public HealthRecordAddActivity_MembersInjector(
      Provider<HealthRecordAddContract.Presenter> presenterProvider,
      Provider<AbnormalAdapter> adapterProvider) {
    // Java assertions run only when enabled, so with them off a null provider goes unnoticed until
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<HealthRecordAddActivity> create(
      Provider<HealthRecordAddContract.Presenter> presenterProvider,
      Provider<AbnormalAdapter> adapterProvider) {
    return new HealthRecordAddActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(HealthRecordAddActivity instance) {
    // Rejects a null instance with a message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  /**
   * Unlike injectMembers, does no null check on instance, so a null one fails with a plain
   * NullPointerException on the field write.
   */
  public static void injectPresenter(
      HealthRecordAddActivity instance,
      Provider<HealthRecordAddContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      HealthRecordAddActivity instance, Provider<AbnormalAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}

/*
 * Fills the three @Inject fields of MessageShowActivity from Dagger providers. The constructor, or
 * create, stores one provider per field. injectMembers rejects a null activity and then calls
 * get() on each provider in turn, assigning presenter, adapter and fRefreshManager directly; this
 * works because those fields have no access modifier and this class shares their package. Each
 * static injectX method sets just one field from the provider it is given.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.message;

import com.example.feng.mylovelookbaby.mvp.domain.work.message.messageshow.MessageShowContract;
import com.example.feng.mylovelookbaby.support.adapter.MessageShowAdapter;
import com.example.frecyclerviewlibrary.FRefreshManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageShowActivity_MembersInjector implements MembersInjector<MessageShowActivity> {
  private final Provider<MessageShowContract.Presenter> presenterProvider;

  private final Provider<MessageShowAdapter> adapterProvider;

  private final Provider<FRefreshManager> fRefreshManagerProvider;

  public MessageShowActivity_MembersInjector(
      Provider<MessageShowContract.Presenter> presenterProvider,
      Provider<MessageShowAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails only when injection calls get() on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert fRefreshManagerProvider != null;
    this.fRefreshManagerProvider = fRefreshManagerProvider;
  }

  /**
   * Static factory equal to the constructor, returning the injector typed as MembersInjector.
   */
  public static MembersInjector<MessageShowActivity> create(
      Provider<MessageShowContract.Presenter> presenterProvider,
      Provider<MessageShowAdapter> adapterProvider,
      Provider<FRefreshManager> fRefreshManagerProvider) {
    return new MessageShowActivity_MembersInjector(
        presenterProvider, adapterProvider, fRefreshManagerProvider);
  }

  @Override
  public void injectMembers(MessageShowActivity instance) {
    // Fails with a clear message instead of a bare NullPointerException at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called again on every injection; whether it returns a fresh or a shared object
    // depends on the provider's binding.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }

  /**
   * Sets only presenter and leaves the other fields as they are.
   */
  public static void injectPresenter(
      MessageShowActivity instance, Provider<MessageShowContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      MessageShowActivity instance, Provider<MessageShowAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectFRefreshManager(
      MessageShowActivity instance, Provider<FRefreshManager> fRefreshManagerProvider) {
    instance.fRefreshManager = fRefreshManagerProvider.get();
  }
}

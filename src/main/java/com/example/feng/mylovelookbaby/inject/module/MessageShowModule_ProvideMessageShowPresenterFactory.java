/*
 * Builds the presenter for Dagger by fetching a remote and a local repository from their providers
 * and passing both to MessageShowModule.provideMessageShowPresenter. Each get() fetches both
 * repositories again and creates a new presenter, because the module method always calls new.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.work.message.messageshow.MessageShowContract;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageShowModule_ProvideMessageShowPresenterFactory implements Factory<MessageShowContract.Presenter> {
  private final MessageShowModule module;
  private final Provider<RemoteRepository> remoteRepositoryProvider;
  /**
   * Resolving this provider reaches provideLocalRepository, which needs the view's attachView()
   * result.
   */
  private final Provider<LocalRepository> localRepositoryProvider;

  public MessageShowModule_ProvideMessageShowPresenterFactory(MessageShowModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {  
    // Assertions apply only when they are enabled at runtime, so null providers can otherwise get
    // through.
    assert module != null;
    this.module = module;
    assert remoteRepositoryProvider != null;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public MessageShowContract.Presenter get() {  
    // The remote repository is fetched before the local one, following Java's left-to-right
    // argument order; a null presenter raises NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMessageShowPresenter(remoteRepositoryProvider.get(), localRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageShowContract.Presenter> create(MessageShowModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {  
    return new MessageShowModule_ProvideMessageShowPresenterFactory(module, remoteRepositoryProvider, localRepositoryProvider);
  }
}

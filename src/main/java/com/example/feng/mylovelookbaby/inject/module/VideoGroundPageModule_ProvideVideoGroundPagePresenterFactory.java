/*
 * Yields a VideoGroundPageContract.Presenter. get() obtains a RemoteRepository from the Provider
 * and passes it to VideoGroundPageModule.provideVideoGroundPagePresenter, which pairs it with the
 * module's view.
 */
package com.example.feng.mylovelookbaby.inject.module;

import com.example.feng.mylovelookbaby.mvp.domain.videoground.VideoGroundPageContract;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoGroundPageModule_ProvideVideoGroundPagePresenterFactory
    implements Factory<VideoGroundPageContract.Presenter> {
  private final VideoGroundPageModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  public VideoGroundPageModule_ProvideVideoGroundPagePresenterFactory(
      VideoGroundPageModule module, Provider<RemoteRepository> remoteRepositoryProvider) {
    // Checked only when assertions are enabled; a null otherwise surfaces at get().
    assert module != null;
    this.module = module;
    assert remoteRepositoryProvider != null;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public VideoGroundPageContract.Presenter get() {
    // The repository lookup runs before the module call on every get(). A null presenter fails
    // with NullPointerException and this message.
    return Preconditions.checkNotNull(
        module.provideVideoGroundPagePresenter(remoteRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoGroundPageContract.Presenter> create(
      VideoGroundPageModule module, Provider<RemoteRepository> remoteRepositoryProvider) {
    return new VideoGroundPageModule_ProvideVideoGroundPagePresenterFactory(
        module, remoteRepositoryProvider);
  }
}

/*
 * Builds WorkFragment's presenter from a WorkModule that also supplies the remote and local
 * repositories it needs. The caller sets the module on the Builder and calls build(). initialize
 * then assigns both repository providers, the presenter provider that takes them, and last the
 * fragment's members injector. Each provider is DoubleCheck-wrapped, so within one component the
 * repositories and the presenter are created once and shared by every inject call.
 */
package com.example.feng.mylovelookbaby.inject.compnent;

import com.example.feng.mylovelookbaby.inject.module.WorkModule;
import com.example.feng.mylovelookbaby.inject.module.WorkModule_ProvideLocalRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.WorkModule_ProvideRemoteRepositoryFactory;
import com.example.feng.mylovelookbaby.inject.module.WorkModule_ProvideWorkPresenterFactory;
import com.example.feng.mylovelookbaby.mvp.domain.work.WorkContract;
import com.example.feng.mylovelookbaby.mvp.ui.work.WorkFragment;
import com.example.feng.mylovelookbaby.mvp.ui.work.WorkFragment_MembersInjector;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWorkComponent implements WorkComponent {
  private Provider<RemoteRepository> provideRemoteRepositoryProvider;

  private Provider<LocalRepository> provideLocalRepositoryProvider;

  private Provider<WorkContract.Presenter> provideWorkPresenterProvider;

  private MembersInjector<WorkFragment> workFragmentMembersInjector;

  private DaggerWorkComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideRemoteRepositoryProvider =
        DoubleCheck.provider(WorkModule_ProvideRemoteRepositoryFactory.create(builder.workModule));

    this.provideLocalRepositoryProvider =
        DoubleCheck.provider(WorkModule_ProvideLocalRepositoryFactory.create(builder.workModule));

    // The repository arguments go remote then local, and both fields must already be assigned
    // above, since the factory receives the provider objects held in them.
    this.provideWorkPresenterProvider =
        DoubleCheck.provider(
            WorkModule_ProvideWorkPresenterFactory.create(
                builder.workModule, provideRemoteRepositoryProvider, provideLocalRepositoryProvider));

    this.workFragmentMembersInjector =
        WorkFragment_MembersInjector.create(provideWorkPresenterProvider);
  }

  @Override
  public void inject(WorkFragment workFragment) {
    // Sets the cached presenter on the given fragment; a second fragment injected by this
    // component receives that same presenter instance.
    workFragmentMembersInjector.injectMembers(workFragment);
  }

  public static final class Builder {
    private WorkModule workModule;

    private Builder() {}

    public WorkComponent build() {
      if (workModule == null) {
        throw new IllegalStateException(WorkModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerWorkComponent(this);
    }

    /**
     * Stores the module after a null check and returns the builder, allowing
     * builder().workModule(module).build() in one chain.
     */
    public Builder workModule(WorkModule workModule) {
      this.workModule = Preconditions.checkNotNull(workModule);
      return this;
    }
  }
}

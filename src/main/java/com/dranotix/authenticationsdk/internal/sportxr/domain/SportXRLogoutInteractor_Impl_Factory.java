/*
 * Builds SportXRLogoutInteractor.Impl instances, each wrapping a SportXRLogoutRepository obtained
 * from a provider. get() resolves the provider lazily at call time, so the repository is not
 * created when this factory is built.
 */
package com.dranotix.authenticationsdk.internal.sportxr.domain;

import com.dranotix.authenticationsdk.internal.sportxr.data.SportXRLogoutRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SportXRLogoutInteractor_Impl_Factory implements Factory<SportXRLogoutInteractor.Impl> {
  private final Provider<SportXRLogoutRepository> repositoryProvider;

  public SportXRLogoutInteractor_Impl_Factory(
      Provider<SportXRLogoutRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SportXRLogoutInteractor.Impl get() {
    // A new Impl is made on every call. The repository is resolved again each time, so any sharing
    // of the repository comes from that provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static SportXRLogoutInteractor_Impl_Factory create(
      Provider<SportXRLogoutRepository> repositoryProvider) {
    return new SportXRLogoutInteractor_Impl_Factory(repositoryProvider);
  }

  public static SportXRLogoutInteractor.Impl newInstance(SportXRLogoutRepository repository) {
    return new SportXRLogoutInteractor.Impl(repository);
  }
}

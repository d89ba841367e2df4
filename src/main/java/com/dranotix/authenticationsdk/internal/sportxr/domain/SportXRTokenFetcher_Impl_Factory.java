/*
 * Builds SportXRTokenFetcher.Impl instances by pairing a SportXRLoginRepository with an
 * AuthDataSaver, each taken from a provider. get() resolves both lazily and delegates to
 * newInstance. Callers that already hold both objects can use newInstance directly and skip the
 * providers.
 */
package com.dranotix.authenticationsdk.internal.sportxr.domain;

import com.dranotix.authenticationsdk.internal.login.domain.AuthDataSaver;
import com.dranotix.authenticationsdk.internal.sportxr.data.SportXRLoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SportXRTokenFetcher_Impl_Factory implements Factory<SportXRTokenFetcher.Impl> {
  private final Provider<SportXRLoginRepository> repositoryProvider;

  private final Provider<AuthDataSaver> authDataSaverProvider;

  public SportXRTokenFetcher_Impl_Factory(Provider<SportXRLoginRepository> repositoryProvider,
      Provider<AuthDataSaver> authDataSaverProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authDataSaverProvider = authDataSaverProvider;
  }

  @Override
  public SportXRTokenFetcher.Impl get() {
    // Each call resolves the repository provider first and the saver provider second, then builds
    // a new Impl. This class keeps no reference to a previous result.
    return newInstance(repositoryProvider.get(), authDataSaverProvider.get());
  }

  public static SportXRTokenFetcher_Impl_Factory create(
      Provider<SportXRLoginRepository> repositoryProvider,
      Provider<AuthDataSaver> authDataSaverProvider) {
    return new SportXRTokenFetcher_Impl_Factory(repositoryProvider, authDataSaverProvider);
  }

  /**
   * The argument order, repository then saver, matches the Impl constructor. Any null handling is
   * left to the constructor, since nothing here checks for null.
   */
  public static SportXRTokenFetcher.Impl newInstance(SportXRLoginRepository repository,
      AuthDataSaver authDataSaver) {
    return new SportXRTokenFetcher.Impl(repository, authDataSaver);
  }
}

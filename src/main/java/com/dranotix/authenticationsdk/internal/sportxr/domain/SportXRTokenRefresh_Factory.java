/*
 * Builds SportXRTokenRefresh objects from a SportXRRefreshRepository and an AuthDataSaver, each
 * taken from its own provider. get() resolves the providers at call time and hands both values to
 * newInstance, which calls the constructor directly.
 */
package com.dranotix.authenticationsdk.internal.sportxr.domain;

import com.dranotix.authenticationsdk.internal.login.domain.AuthDataSaver;
import com.dranotix.authenticationsdk.internal.sportxr.data.SportXRRefreshRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SportXRTokenRefresh_Factory implements Factory<SportXRTokenRefresh> {
  private final Provider<SportXRRefreshRepository> repositoryProvider;

  private final Provider<AuthDataSaver> authDataSaverProvider;

  public SportXRTokenRefresh_Factory(Provider<SportXRRefreshRepository> repositoryProvider,
      Provider<AuthDataSaver> authDataSaverProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authDataSaverProvider = authDataSaverProvider;
  }

  @Override
  public SportXRTokenRefresh get() {
    // The repository is fetched before the saver, following left-to-right argument evaluation.
    // Each call yields a new SportXRTokenRefresh with freshly resolved dependencies.
    return newInstance(repositoryProvider.get(), authDataSaverProvider.get());
  }

  public static SportXRTokenRefresh_Factory create(
      Provider<SportXRRefreshRepository> repositoryProvider,
      Provider<AuthDataSaver> authDataSaverProvider) {
    return new SportXRTokenRefresh_Factory(repositoryProvider, authDataSaverProvider);
  }

  /**
   * Parameters appear in the same order as the constructor, repository then saver. The factory
   * adds no null checks of its own.
   */
  public static SportXRTokenRefresh newInstance(SportXRRefreshRepository repository,
      AuthDataSaver authDataSaver) {
    return new SportXRTokenRefresh(repository, authDataSaver);
  }
}

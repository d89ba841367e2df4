/*
 * Creates FederatedTokenFetcher objects from a FederatedLoginRepository and an AuthDataSaver, each
 * supplied by a Dagger provider. get() resolves both on every call and passes them to the
 * constructor in that order, leaving sharing to the providers' scopes.
 */
package com.dranotix.authenticationsdk.internal.federated.domain;

import com.dranotix.authenticationsdk.internal.federated.data.FederatedLoginRepository;
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataSaver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FederatedTokenFetcher_Factory implements Factory<FederatedTokenFetcher> {
  /**
   * Typed as FederatedLoginRepository, so any provider of that type can be passed to create; which
   * implementation it yields is not fixed here.
   */
  private final Provider<FederatedLoginRepository> repositoryProvider;

  private final Provider<AuthDataSaver> authDataSaverProvider;

  public FederatedTokenFetcher_Factory(Provider<FederatedLoginRepository> repositoryProvider,
      Provider<AuthDataSaver> authDataSaverProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authDataSaverProvider = authDataSaverProvider;
  }

  /**
   * Repository is resolved before the saver, matching constructor argument order.
   */
  @Override
  public FederatedTokenFetcher get() {
    return newInstance(repositoryProvider.get(), authDataSaverProvider.get());
  }

  public static FederatedTokenFetcher_Factory create(
      Provider<FederatedLoginRepository> repositoryProvider,
      Provider<AuthDataSaver> authDataSaverProvider) {
    return new FederatedTokenFetcher_Factory(repositoryProvider, authDataSaverProvider);
  }

  /**
   * Direct path for callers already holding a repository and a saver.
   */
  public static FederatedTokenFetcher newInstance(FederatedLoginRepository repository,
      AuthDataSaver authDataSaver) {
    return new FederatedTokenFetcher(repository, authDataSaver);
  }
}

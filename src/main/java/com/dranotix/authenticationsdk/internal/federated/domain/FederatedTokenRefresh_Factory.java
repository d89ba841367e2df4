/*
 * Creates FederatedTokenRefresh objects by taking a FederatedRefreshRepository and an
 * AuthDataSaver from Dagger providers and passing them to the constructor. Both providers are
 * asked again on each get(), so any sharing of the repository or saver between instances comes
 * from how those providers are scoped.
 */
package com.dranotix.authenticationsdk.internal.federated.domain;

import com.dranotix.authenticationsdk.internal.federated.data.FederatedRefreshRepository;
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataSaver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FederatedTokenRefresh_Factory implements Factory<FederatedTokenRefresh> {
  /**
   * Typed as the FederatedRefreshRepository interface, so the implementation injected is whatever
   * provider create receives.
   */
  private final Provider<FederatedRefreshRepository> federatedRefreshRepositoryProvider;

  private final Provider<AuthDataSaver> authDataSaverProvider;

  public FederatedTokenRefresh_Factory(
      Provider<FederatedRefreshRepository> federatedRefreshRepositoryProvider,
      Provider<AuthDataSaver> authDataSaverProvider) {
    this.federatedRefreshRepositoryProvider = federatedRefreshRepositoryProvider;
    this.authDataSaverProvider = authDataSaverProvider;
  }

  /**
   * The repository is fetched first and the saver second, the order the constructor takes them.
   */
  @Override
  public FederatedTokenRefresh get() {
    return newInstance(federatedRefreshRepositoryProvider.get(), authDataSaverProvider.get());
  }

  /**
   * Only stores the providers; neither dependency is created until get() is called.
   */
  public static FederatedTokenRefresh_Factory create(
      Provider<FederatedRefreshRepository> federatedRefreshRepositoryProvider,
      Provider<AuthDataSaver> authDataSaverProvider) {
    return new FederatedTokenRefresh_Factory(federatedRefreshRepositoryProvider, authDataSaverProvider);
  }

  /**
   * Lets a caller with both dependencies in hand build the object without providers.
   */
  public static FederatedTokenRefresh newInstance(
      FederatedRefreshRepository federatedRefreshRepository, AuthDataSaver authDataSaver) {
    return new FederatedTokenRefresh(federatedRefreshRepository, authDataSaver);
  }
}

/*
 * Produces FederatedRefreshRepository.Impl objects from an AuthRepository, an API key string and a
 * FederatedRefreshRepository.Service, each drawn from its own Dagger provider. get() asks all
 * three providers in constructor order and passes the results straight through, so any scoping or
 * caching belongs to the providers.
 */
package com.dranotix.authenticationsdk.internal.federated.data;

import com.dranotix.authenticationsdk.internal.login.data.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FederatedRefreshRepository_Impl_Factory implements Factory<FederatedRefreshRepository.Impl> {
  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * A plain String provider: which string it yields is fixed by whatever provider is handed to
   * create, not by anything checked here.
   */
  private final Provider<String> apiKeyProvider;

  private final Provider<FederatedRefreshRepository.Service> serviceProvider;

  public FederatedRefreshRepository_Impl_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<String> apiKeyProvider, Provider<FederatedRefreshRepository.Service> serviceProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FederatedRefreshRepository.Impl get() {
    // Argument order must stay repository, key, service to match the Impl constructor, since each
    // value is passed by position.
    return newInstance(authRepositoryProvider.get(), apiKeyProvider.get(), serviceProvider.get());
  }

  /**
   * Stores the three providers without calling them, so no repository, key or service is created
   * at this point.
   */
  public static FederatedRefreshRepository_Impl_Factory create(
      Provider<AuthRepository> authRepositoryProvider, Provider<String> apiKeyProvider,
      Provider<FederatedRefreshRepository.Service> serviceProvider) {
    return new FederatedRefreshRepository_Impl_Factory(authRepositoryProvider, apiKeyProvider, serviceProvider);
  }

  public static FederatedRefreshRepository.Impl newInstance(AuthRepository authRepository,
      String apiKey, FederatedRefreshRepository.Service service) {
    return new FederatedRefreshRepository.Impl(authRepository, apiKey, service);
  }
}

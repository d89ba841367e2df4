/*
 * Supplies FederatedRefreshRepository.Service instances by passing a Retrofit, taken from its
 * provider, to the token refresh module's companion method. The result goes through
 * Preconditions.checkNotNullFromProvides, which throws a NullPointerException when the module
 * method returns null, so callers never receive a null service.
 */
package com.dranotix.authenticationsdk.internal.federated.di;

import com.dranotix.authenticationsdk.internal.federated.data.FederatedRefreshRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Has one dependency, a Retrofit provider; the service itself is made entirely by the module
 * method.
 */
public final class FederatedRefreshComponent_TokenRefreshModule_Companion_ProvidesRefreshService$AuthenticationSDK_productionReleaseFactory implements Factory<FederatedRefreshRepository.Service> {
  private final Provider<Retrofit> retrofitProvider;

  public FederatedRefreshComponent_TokenRefreshModule_Companion_ProvidesRefreshService$AuthenticationSDK_productionReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call gets a Retrofit again and rebuilds the service through the module, unless that
   * provider or the component caches results.
   */
  @Override
  public FederatedRefreshRepository.Service get() {
    return providesRefreshService$AuthenticationSDK_productionRelease(retrofitProvider.get());
  }

  public static FederatedRefreshComponent_TokenRefreshModule_Companion_ProvidesRefreshService$AuthenticationSDK_productionReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new FederatedRefreshComponent_TokenRefreshModule_Companion_ProvidesRefreshService$AuthenticationSDK_productionReleaseFactory(retrofitProvider);
  }

  /**
   * Usable without a provider when a Retrofit is already at hand; it applies the same null check
   * as get().
   */
  public static FederatedRefreshRepository.Service providesRefreshService$AuthenticationSDK_productionRelease(
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(FederatedRefreshComponent.TokenRefreshModule.Companion.providesRefreshService$AuthenticationSDK_productionRelease(retrofit));
  }
}

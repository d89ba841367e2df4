/*
 * Supplies a SportXRRefreshRepository.Service from a provided Retrofit instance and base URL
 * string, using the refresh module's companion provides method. get() fetches both values from
 * their providers on demand and delegates to the static method. That method is the single place
 * where the null check on the module's result happens.
 */
package com.dranotix.authenticationsdk.internal.sportxr.di;

import com.dranotix.authenticationsdk.internal.sportxr.data.SportXRRefreshRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SportXRRefreshComponent_RefreshModule_Companion_ProvidesRefreshService$AuthenticationSDK_productionReleaseFactory implements Factory<SportXRRefreshRepository.Service> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<String> baseUrlProvider;

  public SportXRRefreshComponent_RefreshModule_Companion_ProvidesRefreshService$AuthenticationSDK_productionReleaseFactory(Provider<Retrofit> retrofitProvider,
      Provider<String> baseUrlProvider) {
    this.retrofitProvider = retrofitProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  /**
   * No instance is kept between calls. Every get() asks the Retrofit provider and then the base
   * URL provider for fresh values before building the result.
   */
  @Override
  public SportXRRefreshRepository.Service get() {
    return providesRefreshService$AuthenticationSDK_productionRelease(retrofitProvider.get(), baseUrlProvider.get());
  }

  public static SportXRRefreshComponent_RefreshModule_Companion_ProvidesRefreshService$AuthenticationSDK_productionReleaseFactory create(Provider<Retrofit> retrofitProvider,
      Provider<String> baseUrlProvider) {
    return new SportXRRefreshComponent_RefreshModule_Companion_ProvidesRefreshService$AuthenticationSDK_productionReleaseFactory(retrofitProvider, baseUrlProvider);
  }

  /**
   * The check throws a NullPointerException when the companion method yields null. This stops a
   * null refresh service from reaching the refresh repository.
   */
  public static SportXRRefreshRepository.Service providesRefreshService$AuthenticationSDK_productionRelease(Retrofit retrofit, String baseUrl) {
    return Preconditions.checkNotNullFromProvides(SportXRRefreshComponent.RefreshModule.Companion.providesRefreshService$AuthenticationSDK_productionRelease(retrofit, baseUrl));
  }
}

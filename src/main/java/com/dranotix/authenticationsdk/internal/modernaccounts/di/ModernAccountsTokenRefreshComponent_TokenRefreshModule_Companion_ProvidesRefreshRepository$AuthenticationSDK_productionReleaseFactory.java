/*
 * Provides ModernAccountsTokenRefreshRepository.Service from a Retrofit instance. Retrofit is
 * taken from the provider and handed to the companion method of
 * ModernAccountsTokenRefreshComponent.TokenRefreshModule, and the result is checked for null
 * before it is returned. This Service is the one that ModernAccountsTokenRefreshRepository.Impl
 * takes together with a HeadersBuilder.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.di;

import com.dranotix.authenticationsdk.internal.modernaccounts.data.ModernAccountsTokenRefreshRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ModernAccountsTokenRefreshComponent_TokenRefreshModule_Companion_ProvidesRefreshRepository$AuthenticationSDK_productionReleaseFactory implements Factory<ModernAccountsTokenRefreshRepository.Service> {
  /**
   * The only dependency; it is read again on each get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public ModernAccountsTokenRefreshComponent_TokenRefreshModule_Companion_ProvidesRefreshRepository$AuthenticationSDK_productionReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ModernAccountsTokenRefreshRepository.Service get() {
    // Delegates to the static method so that direct calls and get() follow the same null-checked
    // path.
    return providesRefreshRepository$AuthenticationSDK_productionRelease(retrofitProvider.get());
  }

  public static ModernAccountsTokenRefreshComponent_TokenRefreshModule_Companion_ProvidesRefreshRepository$AuthenticationSDK_productionReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ModernAccountsTokenRefreshComponent_TokenRefreshModule_Companion_ProvidesRefreshRepository$AuthenticationSDK_productionReleaseFactory(retrofitProvider);
  }

  public static ModernAccountsTokenRefreshRepository.Service providesRefreshRepository$AuthenticationSDK_productionRelease(
      Retrofit retrofit) {
    // A null return from the module method raises a NullPointerException here instead of reaching
    // the refresh repository.
    return Preconditions.checkNotNullFromProvides(ModernAccountsTokenRefreshComponent.TokenRefreshModule.Companion.providesRefreshRepository$AuthenticationSDK_productionRelease(retrofit));
  }
}

/*
 * Provides ModernAccountsLogoutRepository.Service by reading Retrofit from a provider and calling
 * the companion method of ModernAccountsLogoutComponent.LogoutModule with it. The static method
 * wraps that call in a non-null check, and get() is simply that method fed by the provider. This
 * Service is the one the logout repository factory takes through its own service provider.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.di;

import com.dranotix.authenticationsdk.internal.modernaccounts.data.ModernAccountsLogoutRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ModernAccountsLogoutComponent_LogoutModule_Companion_ProvidesLogoutRepository$AuthenticationSDK_productionReleaseFactory implements Factory<ModernAccountsLogoutRepository.Service> {
  private final Provider<Retrofit> retrofitProvider;

  public ModernAccountsLogoutComponent_LogoutModule_Companion_ProvidesLogoutRepository$AuthenticationSDK_productionReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ModernAccountsLogoutRepository.Service get() {
    // Resolves Retrofit anew on each call, and keeps no reference to the Service it returns.
    return providesLogoutRepository$AuthenticationSDK_productionRelease(retrofitProvider.get());
  }

  public static ModernAccountsLogoutComponent_LogoutModule_Companion_ProvidesLogoutRepository$AuthenticationSDK_productionReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ModernAccountsLogoutComponent_LogoutModule_Companion_ProvidesLogoutRepository$AuthenticationSDK_productionReleaseFactory(retrofitProvider);
  }

  public static ModernAccountsLogoutRepository.Service providesLogoutRepository$AuthenticationSDK_productionRelease(
      Retrofit retrofit) {
    // Throws a NullPointerException if the module method yields null, so the logout repository
    // never receives a null Service.
    return Preconditions.checkNotNullFromProvides(ModernAccountsLogoutComponent.LogoutModule.Companion.providesLogoutRepository$AuthenticationSDK_productionRelease(retrofit));
  }
}

/*
 * Supplies the ModernAccountsLoginRepository.Service binding. It reads a Retrofit instance from
 * its provider and passes it to the companion method of
 * ModernAccountsLoginComponent.ModernAccountsModule, whose result becomes the Service. create
 * stores the provider, get resolves it, and the static method performs the call with a null check.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.di;

import com.dranotix.authenticationsdk.internal.modernaccounts.data.ModernAccountsLoginRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ModernAccountsLoginComponent_ModernAccountsModule_Companion_ProvidesLoginRepository$AuthenticationSDK_productionReleaseFactory implements Factory<ModernAccountsLoginRepository.Service> {
  private final Provider<Retrofit> retrofitProvider;

  public ModernAccountsLoginComponent_ModernAccountsModule_Companion_ProvidesLoginRepository$AuthenticationSDK_productionReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    // Stored as given; Retrofit is resolved only when get() runs.
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ModernAccountsLoginRepository.Service get() {
    // Asks the provider for Retrofit on every call, so any sharing of Retrofit or the Service
    // depends on the provider's scope.
    return providesLoginRepository$AuthenticationSDK_productionRelease(retrofitProvider.get());
  }

  public static ModernAccountsLoginComponent_ModernAccountsModule_Companion_ProvidesLoginRepository$AuthenticationSDK_productionReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ModernAccountsLoginComponent_ModernAccountsModule_Companion_ProvidesLoginRepository$AuthenticationSDK_productionReleaseFactory(retrofitProvider);
  }

  public static ModernAccountsLoginRepository.Service providesLoginRepository$AuthenticationSDK_productionRelease(
      Retrofit retrofit) {
    // A null Service from the module method is turned into a NullPointerException here rather than
    // handed on to the login repository.
    return Preconditions.checkNotNullFromProvides(ModernAccountsLoginComponent.ModernAccountsModule.Companion.providesLoginRepository$AuthenticationSDK_productionRelease(retrofit));
  }
}

/*
 * Supplies FederatedLoginRepository.Service instances by handing a Retrofit from its provider to
 * the login module's companion method and returning what it builds. The result passes through
 * Preconditions.checkNotNullFromProvides, which throws a NullPointerException if that method
 * returns null.
 */
package com.dranotix.authenticationsdk.internal.federated.di;

import com.dranotix.authenticationsdk.internal.federated.data.FederatedLoginRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Its one dependency is Retrofit; everything about how the service is made is left to the module
 * method it calls.
 */
public final class FederatedLoginComponent_LoginModule_Companion_ProvidesLoginService$AuthenticationSDK_productionReleaseFactory implements Factory<FederatedLoginRepository.Service> {
  private final Provider<Retrofit> retrofitProvider;

  public FederatedLoginComponent_LoginModule_Companion_ProvidesLoginService$AuthenticationSDK_productionReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Fetches a Retrofit from the provider on every call, so a new service may be built each time
   * unless the provider or component caches it.
   */
  @Override
  public FederatedLoginRepository.Service get() {
    return providesLoginService$AuthenticationSDK_productionRelease(retrofitProvider.get());
  }

  public static FederatedLoginComponent_LoginModule_Companion_ProvidesLoginService$AuthenticationSDK_productionReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new FederatedLoginComponent_LoginModule_Companion_ProvidesLoginService$AuthenticationSDK_productionReleaseFactory(retrofitProvider);
  }

  /**
   * Static path that runs the module method on a given Retrofit; the null check here means a null
   * result fails at once instead of reaching callers.
   */
  public static FederatedLoginRepository.Service providesLoginService$AuthenticationSDK_productionRelease(
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(FederatedLoginComponent.LoginModule.Companion.providesLoginService$AuthenticationSDK_productionRelease(retrofit));
  }
}

/*
 * Supplies a SportXRLoginRepository.Service for dependency injection by taking a Retrofit instance
 * and a base URL string from two providers and passing both to the login module's companion
 * provides method. get() resolves the providers and then goes through the static provides method,
 * which can also be called directly when both values are already at hand.
 */
package com.dranotix.authenticationsdk.internal.sportxr.di;

import com.dranotix.authenticationsdk.internal.sportxr.data.SportXRLoginRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SportXRLoginComponent_LoginModule_Companion_ProvidesLoginService$AuthenticationSDK_productionReleaseFactory implements Factory<SportXRLoginRepository.Service> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<String> baseUrlProvider;

  public SportXRLoginComponent_LoginModule_Companion_ProvidesLoginService$AuthenticationSDK_productionReleaseFactory(Provider<Retrofit> retrofitProvider,
      Provider<String> baseUrlProvider) {
    this.retrofitProvider = retrofitProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  /**
   * Each call resolves both providers again, Retrofit before the base URL because Java evaluates
   * arguments left to right. This class caches no service, so any reuse depends on how the
   * providers and the caller scope it.
   */
  @Override
  public SportXRLoginRepository.Service get() {
    return providesLoginService$AuthenticationSDK_productionRelease(retrofitProvider.get(), baseUrlProvider.get());
  }

  public static SportXRLoginComponent_LoginModule_Companion_ProvidesLoginService$AuthenticationSDK_productionReleaseFactory create(Provider<Retrofit> retrofitProvider,
      Provider<String> baseUrlProvider) {
    return new SportXRLoginComponent_LoginModule_Companion_ProvidesLoginService$AuthenticationSDK_productionReleaseFactory(retrofitProvider, baseUrlProvider);
  }

  public static SportXRLoginRepository.Service providesLoginService$AuthenticationSDK_productionRelease(Retrofit retrofit, String baseUrl) {
    // checkNotNullFromProvides throws a NullPointerException if the companion method returns null.
    // A missing service therefore fails here, at injection time, instead of later at the first
    // network call.
    return Preconditions.checkNotNullFromProvides(SportXRLoginComponent.LoginModule.Companion.providesLoginService$AuthenticationSDK_productionRelease(retrofit, baseUrl));
  }
}

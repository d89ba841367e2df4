/*
 * Supplies a SportXRLogoutRepository.Service by feeding a provided Retrofit instance and base URL
 * string into the logout module's companion provides method. Injection calls get(), which resolves
 * both providers and passes the values to the static method shown below. The static method also
 * guards against a null result.
 */
package com.dranotix.authenticationsdk.internal.sportxr.di;

import com.dranotix.authenticationsdk.internal.sportxr.data.SportXRLogoutRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SportXRLogoutComponent_LogoutModule_Companion_ProvidesLogoutService$AuthenticationSDK_productionReleaseFactory implements Factory<SportXRLogoutRepository.Service> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<String> baseUrlProvider;

  public SportXRLogoutComponent_LogoutModule_Companion_ProvidesLogoutService$AuthenticationSDK_productionReleaseFactory(Provider<Retrofit> retrofitProvider,
      Provider<String> baseUrlProvider) {
    this.retrofitProvider = retrofitProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  /**
   * Both providers are resolved on every call, in argument order: Retrofit first, then the base
   * URL. A new lookup happens each time because nothing is stored in this class.
   */
  @Override
  public SportXRLogoutRepository.Service get() {
    return providesLogoutService$AuthenticationSDK_productionRelease(retrofitProvider.get(), baseUrlProvider.get());
  }

  public static SportXRLogoutComponent_LogoutModule_Companion_ProvidesLogoutService$AuthenticationSDK_productionReleaseFactory create(Provider<Retrofit> retrofitProvider,
      Provider<String> baseUrlProvider) {
    return new SportXRLogoutComponent_LogoutModule_Companion_ProvidesLogoutService$AuthenticationSDK_productionReleaseFactory(retrofitProvider, baseUrlProvider);
  }

  /**
   * Wrapping the companion result in checkNotNullFromProvides turns a null service into an
   * immediate NullPointerException. Without it, the null would be injected into the logout
   * repository.
   */
  public static SportXRLogoutRepository.Service providesLogoutService$AuthenticationSDK_productionRelease(Retrofit retrofit, String baseUrl) {
    return Preconditions.checkNotNullFromProvides(SportXRLogoutComponent.LogoutModule.Companion.providesLogoutService$AuthenticationSDK_productionRelease(retrofit, baseUrl));
  }
}

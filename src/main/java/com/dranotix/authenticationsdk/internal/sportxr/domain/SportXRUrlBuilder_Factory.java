/*
 * Builds SportXRUrlBuilder objects from a SportXR value and a base URL string, each taken from a
 * provider. get() resolves both at call time, while newInstance builds one directly from values
 * the caller already holds.
 */
package com.dranotix.authenticationsdk.internal.sportxr.domain;

import com.dranotix.authenticationsdk.SportXR;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SportXRUrlBuilder_Factory implements Factory<SportXRUrlBuilder> {
  private final Provider<SportXR> sportXRProvider;

  private final Provider<String> baseUrlProvider;

  public SportXRUrlBuilder_Factory(Provider<SportXR> sportXRProvider,
      Provider<String> baseUrlProvider) {
    this.sportXRProvider = sportXRProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public SportXRUrlBuilder get() {
    // SportXR is resolved before the base URL, and both are fetched again on every call. Each call
    // therefore returns a new SportXRUrlBuilder.
    return newInstance(sportXRProvider.get(), baseUrlProvider.get());
  }

  public static SportXRUrlBuilder_Factory create(Provider<SportXR> sportXRProvider,
      Provider<String> baseUrlProvider) {
    return new SportXRUrlBuilder_Factory(sportXRProvider, baseUrlProvider);
  }

  public static SportXRUrlBuilder newInstance(SportXR sportXR, String baseUrl) {
    return new SportXRUrlBuilder(sportXR, baseUrl);
  }
}

/*
 * Builds HeadersBuilder objects from three string providers. create stores the providers, and each
 * get reads all three and passes them to newInstance, which calls the constructor, so every get
 * returns a new HeadersBuilder.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeadersBuilder_Factory implements Factory<HeadersBuilder> {
  /**
   * All three fields have the type Provider<String>, so only their position tells them apart.
   * Swapping two arguments here or in create still compiles but gives the builder the wrong
   * strings.
   */
  private final Provider<String> uniqueIdProvider;

  private final Provider<String> apiKeyProvider;

  private final Provider<String> appNameProvider;

  public HeadersBuilder_Factory(
      Provider<String> uniqueIdProvider,
      Provider<String> apiKeyProvider,
      Provider<String> appNameProvider) {
    this.uniqueIdProvider = uniqueIdProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.appNameProvider = appNameProvider;
  }

  @Override
  public HeadersBuilder get() {
    return newInstance(
        uniqueIdProvider.get(), apiKeyProvider.get(), appNameProvider.get());
  }

  public static HeadersBuilder_Factory create(
      Provider<String> uniqueIdProvider,
      Provider<String> apiKeyProvider,
      Provider<String> appNameProvider) {
    return new HeadersBuilder_Factory(uniqueIdProvider, apiKeyProvider, appNameProvider);
  }

  public static HeadersBuilder newInstance(String uniqueId, String apiKey, String appName) {
    return new HeadersBuilder(uniqueId, apiKey, appName);
  }
}

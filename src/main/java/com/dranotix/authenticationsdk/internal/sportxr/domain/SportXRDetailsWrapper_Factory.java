/*
 * Builds SportXRDetailsWrapper objects by giving each one a SportXRDetailsComponent.Builder taken
 * from a provider. The static newInstance lets callers skip the provider when they already hold a
 * builder.
 */
package com.dranotix.authenticationsdk.internal.sportxr.domain;

import com.dranotix.authenticationsdk.internal.sportxr.di.SportXRDetailsComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SportXRDetailsWrapper_Factory implements Factory<SportXRDetailsWrapper> {
  private final Provider<SportXRDetailsComponent.Builder> builderProvider;

  public SportXRDetailsWrapper_Factory(
      Provider<SportXRDetailsComponent.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public SportXRDetailsWrapper get() {
    // Each call builds a new wrapper and resolves the builder provider again. Whether two wrappers
    // share one builder therefore depends only on that provider.
    return newInstance(builderProvider.get());
  }

  public static SportXRDetailsWrapper_Factory create(
      Provider<SportXRDetailsComponent.Builder> builderProvider) {
    return new SportXRDetailsWrapper_Factory(builderProvider);
  }

  public static SportXRDetailsWrapper newInstance(SportXRDetailsComponent.Builder builder) {
    return new SportXRDetailsWrapper(builder);
  }
}

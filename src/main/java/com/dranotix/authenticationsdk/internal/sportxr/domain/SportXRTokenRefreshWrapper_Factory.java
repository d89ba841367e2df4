/*
 * Builds SportXRTokenRefreshWrapper objects, each holding a SportXRRefreshComponent.Builder
 * obtained from a provider. The provider is stored rather than its value, so the builder is only
 * requested when get() runs.
 */
package com.dranotix.authenticationsdk.internal.sportxr.domain;

import com.dranotix.authenticationsdk.internal.sportxr.di.SportXRRefreshComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SportXRTokenRefreshWrapper_Factory implements Factory<SportXRTokenRefreshWrapper> {
  private final Provider<SportXRRefreshComponent.Builder> builderProvider;

  public SportXRTokenRefreshWrapper_Factory(
      Provider<SportXRRefreshComponent.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public SportXRTokenRefreshWrapper get() {
    // Each call resolves the builder provider again and returns a new wrapper. Whether wrappers
    // share a builder is decided by that provider, not here.
    return newInstance(builderProvider.get());
  }

  public static SportXRTokenRefreshWrapper_Factory create(
      Provider<SportXRRefreshComponent.Builder> builderProvider) {
    return new SportXRTokenRefreshWrapper_Factory(builderProvider);
  }

  public static SportXRTokenRefreshWrapper newInstance(SportXRRefreshComponent.Builder builder) {
    return new SportXRTokenRefreshWrapper(builder);
  }
}

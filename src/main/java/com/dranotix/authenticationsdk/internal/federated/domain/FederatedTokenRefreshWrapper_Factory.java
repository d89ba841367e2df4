/*
 * Creates FederatedTokenRefreshWrapper objects by passing each a FederatedRefreshComponent.Builder
 * from a Dagger provider. The wrapper gets the builder rather than a built component, so any
 * component assembly takes place outside this factory.
 */
package com.dranotix.authenticationsdk.internal.federated.domain;

import com.dranotix.authenticationsdk.internal.federated.di.FederatedRefreshComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FederatedTokenRefreshWrapper_Factory implements Factory<FederatedTokenRefreshWrapper> {
  private final Provider<FederatedRefreshComponent.Builder> builderProvider;

  public FederatedTokenRefreshWrapper_Factory(
      Provider<FederatedRefreshComponent.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  /**
   * Asks the provider for a builder on each call; whether builders are shared between wrappers
   * depends on that provider.
   */
  @Override
  public FederatedTokenRefreshWrapper get() {
    return newInstance(builderProvider.get());
  }

  public static FederatedTokenRefreshWrapper_Factory create(
      Provider<FederatedRefreshComponent.Builder> builderProvider) {
    return new FederatedTokenRefreshWrapper_Factory(builderProvider);
  }

  /**
   * Builds a wrapper from a builder the caller already holds.
   */
  public static FederatedTokenRefreshWrapper newInstance(
      FederatedRefreshComponent.Builder builder) {
    return new FederatedTokenRefreshWrapper(builder);
  }
}

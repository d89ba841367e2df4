/*
 * Creates FederatedDetailsWrapper objects by giving each one a FederatedDetailsComponent.Builder
 * taken from a Dagger provider. The wrapper receives the builder itself, not a finished component,
 * so no component is built here.
 */
package com.dranotix.authenticationsdk.internal.federated.domain;

import com.dranotix.authenticationsdk.internal.federated.di.FederatedDetailsComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FederatedDetailsWrapper_Factory implements Factory<FederatedDetailsWrapper> {
  private final Provider<FederatedDetailsComponent.Builder> builderProvider;

  public FederatedDetailsWrapper_Factory(
      Provider<FederatedDetailsComponent.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  /**
   * Fetches a builder from the provider on every call, so each wrapper may get its own builder,
   * depending on the provider's scope.
   */
  @Override
  public FederatedDetailsWrapper get() {
    return newInstance(builderProvider.get());
  }

  public static FederatedDetailsWrapper_Factory create(
      Provider<FederatedDetailsComponent.Builder> builderProvider) {
    return new FederatedDetailsWrapper_Factory(builderProvider);
  }

  /**
   * Direct construction path for a caller that already has a builder.
   */
  public static FederatedDetailsWrapper newInstance(
      FederatedDetailsComponent.Builder builder) {
    return new FederatedDetailsWrapper(builder);
  }
}

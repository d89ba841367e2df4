/*
 * Creates FederatedLogoutWrapper objects whose only dependency is an AuthDataDeleter pulled from a
 * Dagger provider. Each get() asks the provider again, so whether wrappers share a deleter comes
 * from that provider's scope.
 */
package com.dranotix.authenticationsdk.internal.federated.domain;

import com.dranotix.authenticationsdk.internal.login.domain.AuthDataDeleter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Stores a provider rather than a deleter, so no deleter is resolved until get() runs.
 */
public final class FederatedLogoutWrapper_Factory implements Factory<FederatedLogoutWrapper> {
  private final Provider<AuthDataDeleter> authDataDeleterProvider;

  public FederatedLogoutWrapper_Factory(Provider<AuthDataDeleter> authDataDeleterProvider) {
    this.authDataDeleterProvider = authDataDeleterProvider;
  }

  @Override
  public FederatedLogoutWrapper get() {
    return newInstance(authDataDeleterProvider.get());
  }

  public static FederatedLogoutWrapper_Factory create(
      Provider<AuthDataDeleter> authDataDeleterProvider) {
    return new FederatedLogoutWrapper_Factory(authDataDeleterProvider);
  }

  /**
   * Builds a wrapper straight from an existing AuthDataDeleter, without a provider.
   */
  public static FederatedLogoutWrapper newInstance(AuthDataDeleter authDataDeleter) {
    return new FederatedLogoutWrapper(authDataDeleter);
  }
}

/*
 * Builds FederatedLoginViewModel.Factory objects for Dagger: get resolves a FederatedTokenFetcher
 * from the provider and passes it to newInstance, which calls the Factory constructor.
 */
package com.dranotix.authenticationsdk.internal.federated.presentation;

import com.dranotix.authenticationsdk.internal.federated.domain.FederatedTokenFetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FederatedLoginViewModel_Factory_Factory implements Factory<FederatedLoginViewModel.Factory> {
  private final Provider<FederatedTokenFetcher> tokenfetcherProvider;

  public FederatedLoginViewModel_Factory_Factory(Provider<FederatedTokenFetcher> tokenfetcherProvider) {
    this.tokenfetcherProvider = tokenfetcherProvider;
  }

  @Override
  public FederatedLoginViewModel.Factory get() {
    // Nothing is cached here, so every get call fetches a token fetcher anew and returns a new
    // Factory; any sharing comes from how the provider itself is scoped.
    return newInstance(tokenfetcherProvider.get());
  }

  public static FederatedLoginViewModel_Factory_Factory create(
      Provider<FederatedTokenFetcher> tokenfetcherProvider) {
    return new FederatedLoginViewModel_Factory_Factory(tokenfetcherProvider);
  }

  public static FederatedLoginViewModel.Factory newInstance(
      FederatedTokenFetcher tokenfetcher) {
    return new FederatedLoginViewModel.Factory(tokenfetcher);
  }
}

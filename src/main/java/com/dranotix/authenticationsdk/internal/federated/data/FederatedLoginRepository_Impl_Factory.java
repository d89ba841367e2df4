/*
 * Creates FederatedLoginRepository.Impl instances by taking a FederatedLoginRepository.Service and
 * a HeadersBuilder from Dagger providers and passing them to the Impl constructor. The factory
 * stores providers rather than objects, so each get() asks both for fresh values and sharing
 * depends on their scope.
 */
package com.dranotix.authenticationsdk.internal.federated.data;

import com.dranotix.authenticationsdk.internal.modernaccounts.domain.HeadersBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The target is the nested Impl class, so this factory covers only that implementation and not the
 * FederatedLoginRepository type itself.
 */
public final class FederatedLoginRepository_Impl_Factory implements Factory<FederatedLoginRepository.Impl> {
  private final Provider<FederatedLoginRepository.Service> serviceProvider;

  private final Provider<HeadersBuilder> headersBuilderProvider;

  public FederatedLoginRepository_Impl_Factory(Provider<FederatedLoginRepository.Service> serviceProvider,
      Provider<HeadersBuilder> headersBuilderProvider) {
    this.serviceProvider = serviceProvider;
    this.headersBuilderProvider = headersBuilderProvider;
  }

  /**
   * Service is requested before HeadersBuilder; both are fetched on every call.
   */
  @Override
  public FederatedLoginRepository.Impl get() {
    return newInstance(serviceProvider.get(), headersBuilderProvider.get());
  }

  public static FederatedLoginRepository_Impl_Factory create(
      Provider<FederatedLoginRepository.Service> serviceProvider,
      Provider<HeadersBuilder> headersBuilderProvider) {
    return new FederatedLoginRepository_Impl_Factory(serviceProvider, headersBuilderProvider);
  }

  /**
   * Direct construction path for callers that already hold a Service and a HeadersBuilder.
   */
  public static FederatedLoginRepository.Impl newInstance(FederatedLoginRepository.Service service,
      HeadersBuilder headersBuilder) {
    return new FederatedLoginRepository.Impl(service, headersBuilder);
  }
}

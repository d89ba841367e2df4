/*
 * Creates ModernAccountsTokenRefreshRepository.Impl objects by combining a refresh Service and a
 * HeadersBuilder taken from two providers. create only records the providers; get reads both and
 * forwards them to newInstance, which runs the Impl constructor. Every get() call returns a new
 * Impl.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.data;

import com.dranotix.authenticationsdk.internal.modernaccounts.domain.HeadersBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModernAccountsTokenRefreshRepository_Impl_Factory implements Factory<ModernAccountsTokenRefreshRepository.Impl> {
  /**
   * Queried once per get(), so any sharing of the Service depends on the provider's scope.
   */
  private final Provider<ModernAccountsTokenRefreshRepository.Service> serviceProvider;

  private final Provider<HeadersBuilder> headersBuilderProvider;

  public ModernAccountsTokenRefreshRepository_Impl_Factory(
      Provider<ModernAccountsTokenRefreshRepository.Service> serviceProvider,
      Provider<HeadersBuilder> headersBuilderProvider) {
    this.serviceProvider = serviceProvider;
    this.headersBuilderProvider = headersBuilderProvider;
  }

  @Override
  public ModernAccountsTokenRefreshRepository.Impl get() {
    // Reads the service first and the headers builder second, then constructs a new Impl from
    // them.
    return newInstance(serviceProvider.get(), headersBuilderProvider.get());
  }

  public static ModernAccountsTokenRefreshRepository_Impl_Factory create(
      Provider<ModernAccountsTokenRefreshRepository.Service> serviceProvider,
      Provider<HeadersBuilder> headersBuilderProvider) {
    return new ModernAccountsTokenRefreshRepository_Impl_Factory(serviceProvider, headersBuilderProvider);
  }

  public static ModernAccountsTokenRefreshRepository.Impl newInstance(
      ModernAccountsTokenRefreshRepository.Service service, HeadersBuilder headersBuilder) {
    return new ModernAccountsTokenRefreshRepository.Impl(service, headersBuilder);
  }
}

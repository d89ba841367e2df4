/*
 * Builds ModernAccountsLoginRepository.LoginRepository objects by taking a Service and a
 * HeadersBuilder from two providers and handing them to the nested class's constructor. create
 * stores the providers without reading them, and get reads both and constructs. newInstance skips
 * the providers for callers that already hold both values.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.data;

import com.dranotix.authenticationsdk.internal.modernaccounts.domain.HeadersBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModernAccountsLoginRepository_LoginRepository_Factory implements Factory<ModernAccountsLoginRepository.LoginRepository> {
  private final Provider<ModernAccountsLoginRepository.Service> serviceProvider;

  private final Provider<HeadersBuilder> headersBuilderProvider;

  public ModernAccountsLoginRepository_LoginRepository_Factory(
      Provider<ModernAccountsLoginRepository.Service> serviceProvider,
      Provider<HeadersBuilder> headersBuilderProvider) {
    this.serviceProvider = serviceProvider;
    this.headersBuilderProvider = headersBuilderProvider;
  }

  @Override
  public ModernAccountsLoginRepository.LoginRepository get() {
    // Each call yields a separate LoginRepository; the service provider is read first, then the
    // headers builder.
    return newInstance(serviceProvider.get(), headersBuilderProvider.get());
  }

  /**
   * Only wraps the providers, so nothing is resolved until get() is called.
   */
  public static ModernAccountsLoginRepository_LoginRepository_Factory create(
      Provider<ModernAccountsLoginRepository.Service> serviceProvider,
      Provider<HeadersBuilder> headersBuilderProvider) {
    return new ModernAccountsLoginRepository_LoginRepository_Factory(serviceProvider, headersBuilderProvider);
  }

  public static ModernAccountsLoginRepository.LoginRepository newInstance(
      ModernAccountsLoginRepository.Service service, HeadersBuilder headersBuilder) {
    return new ModernAccountsLoginRepository.LoginRepository(service, headersBuilder);
  }
}

/*
 * Produces ModernAccountsLogoutRepository.ModernAccountsLogoutRepositoryImpl instances from a
 * logout Service and a HeadersBuilder, each taken from its own provider. get resolves both
 * providers and passes them to newInstance, which calls the nested class's constructor directly.
 * The factory keeps no state beyond the two providers and never reuses a built object.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.data;

import com.dranotix.authenticationsdk.internal.modernaccounts.domain.HeadersBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModernAccountsLogoutRepository_ModernAccountsLogoutRepositoryImpl_Factory implements Factory<ModernAccountsLogoutRepository.ModernAccountsLogoutRepositoryImpl> {
  /**
   * Supplies the logout Service; it is asked for a value on every get(), never at construction
   * time.
   */
  private final Provider<ModernAccountsLogoutRepository.Service> serviceProvider;

  private final Provider<HeadersBuilder> headersBuilderProvider;

  public ModernAccountsLogoutRepository_ModernAccountsLogoutRepositoryImpl_Factory(
      Provider<ModernAccountsLogoutRepository.Service> serviceProvider,
      Provider<HeadersBuilder> headersBuilderProvider) {
    this.serviceProvider = serviceProvider;
    this.headersBuilderProvider = headersBuilderProvider;
  }

  @Override
  public ModernAccountsLogoutRepository.ModernAccountsLogoutRepositoryImpl get() {
    // Resolves the service before the headers builder, then builds a fresh implementation with no
    // caching.
    return newInstance(serviceProvider.get(), headersBuilderProvider.get());
  }

  public static ModernAccountsLogoutRepository_ModernAccountsLogoutRepositoryImpl_Factory create(
      Provider<ModernAccountsLogoutRepository.Service> serviceProvider,
      Provider<HeadersBuilder> headersBuilderProvider) {
    return new ModernAccountsLogoutRepository_ModernAccountsLogoutRepositoryImpl_Factory(serviceProvider, headersBuilderProvider);
  }

  /**
   * Lets callers that already hold a Service and a HeadersBuilder build the implementation without
   * going through providers.
   */
  public static ModernAccountsLogoutRepository.ModernAccountsLogoutRepositoryImpl newInstance(
      ModernAccountsLogoutRepository.Service service, HeadersBuilder headersBuilder) {
    return new ModernAccountsLogoutRepository.ModernAccountsLogoutRepositoryImpl(service, headersBuilder);
  }
}

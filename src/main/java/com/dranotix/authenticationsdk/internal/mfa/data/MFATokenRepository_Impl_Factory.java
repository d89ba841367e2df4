/*
 * Assembles MFATokenRepository.Impl from five dependencies: a Service, the AuthRepository, a
 * HeadersBuilder, a consumer key string and a UserDetailsLocalRepository. Each is held as a Dagger
 * provider, and get resolves all five and passes them by position to newInstance, which calls the
 * Impl constructor. create and the public constructor take the providers in the same order, so
 * anyone wiring them by hand must keep that order.
 */
package com.dranotix.authenticationsdk.internal.mfa.data;

import com.dranotix.authenticationsdk.internal.login.data.AuthRepository;
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.HeadersBuilder;
import com.dranotix.authenticationsdk.internal.userDetails.data.UserDetailsLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MFATokenRepository_Impl_Factory implements Factory<MFATokenRepository.Impl> {
  private final Provider<MFATokenRepository.Service> serviceProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<HeadersBuilder> headersBuilderProvider;

  /**
   * This is the only String dependency, so no other argument can be confused with it by type; it
   * is resolved fourth in get.
   */
  private final Provider<String> consumerKeyProvider;

  private final Provider<UserDetailsLocalRepository> userDetailsLocalRepositoryProvider;

  public MFATokenRepository_Impl_Factory(Provider<MFATokenRepository.Service> serviceProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<HeadersBuilder> headersBuilderProvider, Provider<String> consumerKeyProvider,
      Provider<UserDetailsLocalRepository> userDetailsLocalRepositoryProvider) {
    this.serviceProvider = serviceProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.headersBuilderProvider = headersBuilderProvider;
    this.consumerKeyProvider = consumerKeyProvider;
    this.userDetailsLocalRepositoryProvider = userDetailsLocalRepositoryProvider;
  }

  @Override
  public MFATokenRepository.Impl get() {
    // Providers are resolved left to right: service, repository, headers builder, consumer key,
    // then user details, and a fresh Impl is built on each call.
    return newInstance(serviceProvider.get(), authRepositoryProvider.get(), headersBuilderProvider.get(), consumerKeyProvider.get(), userDetailsLocalRepositoryProvider.get());
  }

  public static MFATokenRepository_Impl_Factory create(
      Provider<MFATokenRepository.Service> serviceProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<HeadersBuilder> headersBuilderProvider, Provider<String> consumerKeyProvider,
      Provider<UserDetailsLocalRepository> userDetailsLocalRepositoryProvider) {
    return new MFATokenRepository_Impl_Factory(serviceProvider, authRepositoryProvider, headersBuilderProvider, consumerKeyProvider, userDetailsLocalRepositoryProvider);
  }

  public static MFATokenRepository.Impl newInstance(MFATokenRepository.Service service,
      AuthRepository authRepository, HeadersBuilder headersBuilder, String consumerKey,
      UserDetailsLocalRepository userDetailsLocalRepository) {
    // newInstance can also be called directly with objects the caller already holds, which
    // bypasses the providers entirely.
    return new MFATokenRepository.Impl(service, authRepository, headersBuilder, consumerKey, userDetailsLocalRepository);
  }
}

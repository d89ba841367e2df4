/*
 * Builds MFAVerificationRepository.Impl from an AuthRepository, a Service, a HeadersBuilder, a
 * UserDetailsLocalRepository and a unique id string. The constructor stores the five providers,
 * get resolves them together, and the results are passed by position to newInstance, which calls
 * the Impl constructor. The parameter order differs from the token repository factory: the
 * AuthRepository comes first and the string comes last, so the two factories cannot be wired with
 * the same argument list.
 */
package com.dranotix.authenticationsdk.internal.mfa.data;

import com.dranotix.authenticationsdk.internal.login.data.AuthRepository;
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.HeadersBuilder;
import com.dranotix.authenticationsdk.internal.userDetails.data.UserDetailsLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MFAVerificationRepository_Impl_Factory implements Factory<MFAVerificationRepository.Impl> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<MFAVerificationRepository.Service> serviceProvider;

  private final Provider<HeadersBuilder> headersBuilderProvider;

  private final Provider<UserDetailsLocalRepository> userDetailsLocalRepositoryProvider;

  /**
   * Unlike the token factories, the string supplied here is a unique id, not a consumer key.
   */
  private final Provider<String> uniqueIdProvider;

  public MFAVerificationRepository_Impl_Factory(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<MFAVerificationRepository.Service> serviceProvider,
      Provider<HeadersBuilder> headersBuilderProvider,
      Provider<UserDetailsLocalRepository> userDetailsLocalRepositoryProvider,
      Provider<String> uniqueIdProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.serviceProvider = serviceProvider;
    this.headersBuilderProvider = headersBuilderProvider;
    this.userDetailsLocalRepositoryProvider = userDetailsLocalRepositoryProvider;
    this.uniqueIdProvider = uniqueIdProvider;
  }

  @Override
  public MFAVerificationRepository.Impl get() {
    // Every call resolves all five providers in declaration order and returns a separate Impl, and
    // nothing is cached on this factory.
    return newInstance(authRepositoryProvider.get(), serviceProvider.get(), headersBuilderProvider.get(), userDetailsLocalRepositoryProvider.get(), uniqueIdProvider.get());
  }

  public static MFAVerificationRepository_Impl_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<MFAVerificationRepository.Service> serviceProvider,
      Provider<HeadersBuilder> headersBuilderProvider,
      Provider<UserDetailsLocalRepository> userDetailsLocalRepositoryProvider,
      Provider<String> uniqueIdProvider) {
    return new MFAVerificationRepository_Impl_Factory(authRepositoryProvider, serviceProvider, headersBuilderProvider, userDetailsLocalRepositoryProvider, uniqueIdProvider);
  }

  public static MFAVerificationRepository.Impl newInstance(AuthRepository authRepository,
      MFAVerificationRepository.Service service, HeadersBuilder headersBuilder,
      UserDetailsLocalRepository userDetailsLocalRepository, String uniqueId) {
    // Arguments are forwarded unchanged, so whatever values the providers returned reach the Impl
    // constructor exactly as they are.
    return new MFAVerificationRepository.Impl(authRepository, service, headersBuilder, userDetailsLocalRepository, uniqueId);
  }
}

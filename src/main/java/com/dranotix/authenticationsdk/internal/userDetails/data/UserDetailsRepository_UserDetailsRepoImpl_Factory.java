/*
 * Assembles UserDetailsRepository.UserDetailsRepoImpl from three collaborators: the Service, a
 * HeadersBuilder and a UserDetailsLocalRepository. get pulls one value from each provider in that
 * order. newInstance passes them straight to the constructor, so each call returns a new
 * repository.
 */
package com.dranotix.authenticationsdk.internal.userDetails.data;

import com.dranotix.authenticationsdk.internal.modernaccounts.domain.HeadersBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDetailsRepository_UserDetailsRepoImpl_Factory implements Factory<UserDetailsRepository.UserDetailsRepoImpl> {
  private final Provider<UserDetailsRepository.Service> serviceProvider;

  private final Provider<HeadersBuilder> headersBuilderProvider;

  /**
   * The provider is typed to the interface, not to Impl, so any binding of
   * UserDetailsLocalRepository can satisfy it, such as the one that LocalUserDetailsModule's
   * companion supplies.
   */
  private final Provider<UserDetailsLocalRepository> userDetailsLocalRepositoryProvider;

  public UserDetailsRepository_UserDetailsRepoImpl_Factory(
      Provider<UserDetailsRepository.Service> serviceProvider,
      Provider<HeadersBuilder> headersBuilderProvider,
      Provider<UserDetailsLocalRepository> userDetailsLocalRepositoryProvider) {
    this.serviceProvider = serviceProvider;
    this.headersBuilderProvider = headersBuilderProvider;
    this.userDetailsLocalRepositoryProvider = userDetailsLocalRepositoryProvider;
  }

  @Override
  public UserDetailsRepository.UserDetailsRepoImpl get() {
    // The arguments follow the constructor's parameter order: service, headersBuilder,
    // userDetailsLocalRepository. All three types differ, so a misordering fails to compile rather
    // than silently swapping values.
    return newInstance(serviceProvider.get(), headersBuilderProvider.get(), userDetailsLocalRepositoryProvider.get());
  }

  public static UserDetailsRepository_UserDetailsRepoImpl_Factory create(
      Provider<UserDetailsRepository.Service> serviceProvider,
      Provider<HeadersBuilder> headersBuilderProvider,
      Provider<UserDetailsLocalRepository> userDetailsLocalRepositoryProvider) {
    return new UserDetailsRepository_UserDetailsRepoImpl_Factory(serviceProvider, headersBuilderProvider, userDetailsLocalRepositoryProvider);
  }

  public static UserDetailsRepository.UserDetailsRepoImpl newInstance(
      UserDetailsRepository.Service service, HeadersBuilder headersBuilder,
      UserDetailsLocalRepository userDetailsLocalRepository) {
    return new UserDetailsRepository.UserDetailsRepoImpl(service, headersBuilder, userDetailsLocalRepository);
  }
}

package com.dranotix.authenticationsdk.internal.sportxr.domain;

import com.dranotix.authenticationsdk.internal.login.data.AuthRepository;
import com.dranotix.authenticationsdk.internal.userDetails.data.UserDetailsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SportXRUserDetailsFetcher objects from three provided dependencies: a
 * UserDetailsRepository, an AuthRepository and an API key string. get() resolves each provider
 * when called and passes the values to newInstance, which calls the fetcher's constructor. Keeping
 * providers instead of values defers creating the repositories until a fetcher is actually
 * requested.
 */
public final class SportXRUserDetailsFetcher_Factory implements Factory<SportXRUserDetailsFetcher> {
  private final Provider<UserDetailsRepository> userDetailsRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * This is the only String dependency here, so its position is fixed by the constructor signature
   * rather than by its type.
   */
  private final Provider<String> apiKeyProvider;

  public SportXRUserDetailsFetcher_Factory(
      Provider<UserDetailsRepository> userDetailsRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<String> apiKeyProvider) {
    this.userDetailsRepositoryProvider = userDetailsRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  @Override
  public SportXRUserDetailsFetcher get() {
    // The providers are resolved in declaration order: user details repository, auth repository,
    // then API key. A new fetcher is built on every call, with no caching in this class.
    return newInstance(userDetailsRepositoryProvider.get(), authRepositoryProvider.get(), apiKeyProvider.get());
  }

  public static SportXRUserDetailsFetcher_Factory create(
      Provider<UserDetailsRepository> userDetailsRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<String> apiKeyProvider) {
    return new SportXRUserDetailsFetcher_Factory(userDetailsRepositoryProvider, authRepositoryProvider, apiKeyProvider);
  }

  /**
   * The argument order matches the fetcher constructor. Since the apiKey value is passed through
   * unchecked, an empty or null key reaches the fetcher unchanged.
   */
  public static SportXRUserDetailsFetcher newInstance(UserDetailsRepository userDetailsRepository,
      AuthRepository authRepository, String apiKey) {
    return new SportXRUserDetailsFetcher(userDetailsRepository, authRepository, apiKey);
  }
}

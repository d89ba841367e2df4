package com.dranotix.authenticationsdk.internal.sportxr.data;

import com.dranotix.authenticationsdk.SportXR;
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SportXRRefreshRepository_Impl_Factory implements Factory<SportXRRefreshRepository.Impl> {
  private final Provider<SportXRRefreshRepository.Service> serviceProvider;

  /**
   * Here the consumer key is the second constructor argument, not the last as in the logout
   * factory. Argument positions must be kept in sync with the Impl constructor.
   */
  private final Provider<String> consumerKeyProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SportXR> sportXRProvider;

  public SportXRRefreshRepository_Impl_Factory(
      Provider<SportXRRefreshRepository.Service> serviceProvider,
      Provider<String> consumerKeyProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<SportXR> sportXRProvider) {
    this.serviceProvider = serviceProvider;
    this.consumerKeyProvider = consumerKeyProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.sportXRProvider = sportXRProvider;
  }

  @Override
  public SportXRRefreshRepository.Impl get() {
    // Providers are read in order: service, consumer key, auth repository, SportXR. If any of them
    // throws, no Impl is built and the providers after it are not read.
    return newInstance(serviceProvider.get(), consumerKeyProvider.get(), authRepositoryProvider.get(), sportXRProvider.get());
  }

  public static SportXRRefreshRepository_Impl_Factory create(
      Provider<SportXRRefreshRepository.Service> serviceProvider,
      Provider<String> consumerKeyProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<SportXR> sportXRProvider) {
    return new SportXRRefreshRepository_Impl_Factory(serviceProvider, consumerKeyProvider, authRepositoryProvider, sportXRProvider);
  }

  /**
   * Lets a caller that already holds all four values build an Impl without any providers. The
   * parameter order is identical to the Impl constructor.
   */
  public static SportXRRefreshRepository.Impl newInstance(SportXRRefreshRepository.Service service,
      String consumerKey, AuthRepository authRepository, SportXR sportXR) {
    return new SportXRRefreshRepository.Impl(service, consumerKey, authRepository, sportXR);
  }
}

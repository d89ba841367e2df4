package com.dranotix.authenticationsdk.internal.sportxr.data;

import com.dranotix.authenticationsdk.internal.login.data.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SportXRLogoutRepository_Impl_Factory implements Factory<SportXRLogoutRepository.Impl> {
  private final Provider<SportXRLogoutRepository.Service> serviceProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * The provider's type is plain String, so nothing in the type itself ties it to a particular
   * value. Whatever it yields is passed as the consumerKey argument.
   */
  private final Provider<String> consumerKeyProvider;

  public SportXRLogoutRepository_Impl_Factory(
      Provider<SportXRLogoutRepository.Service> serviceProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<String> consumerKeyProvider) {
    this.serviceProvider = serviceProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.consumerKeyProvider = consumerKeyProvider;
  }

  @Override
  public SportXRLogoutRepository.Impl get() {
    // Providers are read left to right: service, auth repository, then consumer key. This matches
    // the Impl constructor, where the key comes last, unlike the refresh factory, where it comes
    // second.
    return newInstance(serviceProvider.get(), authRepositoryProvider.get(), consumerKeyProvider.get());
  }

  public static SportXRLogoutRepository_Impl_Factory create(
      Provider<SportXRLogoutRepository.Service> serviceProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<String> consumerKeyProvider) {
    return new SportXRLogoutRepository_Impl_Factory(serviceProvider, authRepositoryProvider, consumerKeyProvider);
  }

  public static SportXRLogoutRepository.Impl newInstance(SportXRLogoutRepository.Service service,
      AuthRepository authRepository, String consumerKey) {
    return new SportXRLogoutRepository.Impl(service, authRepository, consumerKey);
  }
}

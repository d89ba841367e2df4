package com.dranotix.authenticationsdk.internal.sportxr.data;

import com.dranotix.authenticationsdk.SportXR;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SportXRLoginRepository_Impl_Factory implements Factory<SportXRLoginRepository.Impl> {
  private final Provider<SportXRLoginRepository.Service> serviceProvider;

  private final Provider<SportXR> sportXRProvider;

  public SportXRLoginRepository_Impl_Factory(Provider<SportXRLoginRepository.Service> serviceProvider,
      Provider<SportXR> sportXRProvider) {
    this.serviceProvider = serviceProvider;
    this.sportXRProvider = sportXRProvider;
  }

  @Override
  public SportXRLoginRepository.Impl get() {
    // The service provider is read before the SportXR provider. Both values are passed in the
    // order the Impl constructor declares them, and a new Impl is built on every call.
    return newInstance(serviceProvider.get(), sportXRProvider.get());
  }

  public static SportXRLoginRepository_Impl_Factory create(
      Provider<SportXRLoginRepository.Service> serviceProvider,
      Provider<SportXR> sportXRProvider) {
    return new SportXRLoginRepository_Impl_Factory(serviceProvider, sportXRProvider);
  }

  public static SportXRLoginRepository.Impl newInstance(SportXRLoginRepository.Service service,
      SportXR sportXR) {
    return new SportXRLoginRepository.Impl(service, sportXR);
  }
}

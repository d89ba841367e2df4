/*
 * Creates AuthRepository.AuthRepositoryImpl instances from an Android Context and a
 * shared-preferences file name, both held as Dagger providers. get resolves the two providers and
 * forwards them to newInstance, which calls the constructor in the same order; create is the
 * static way to wire the providers.
 */
package com.dranotix.authenticationsdk.internal.login.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepository_AuthRepositoryImpl_Factory implements Factory<AuthRepository.AuthRepositoryImpl> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<String> sharedPrefFileNameProvider;

  public AuthRepository_AuthRepositoryImpl_Factory(Provider<Context> applicationContextProvider,
      Provider<String> sharedPrefFileNameProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.sharedPrefFileNameProvider = sharedPrefFileNameProvider;
  }

  @Override
  public AuthRepository.AuthRepositoryImpl get() {
    // The Context is resolved before the file name, and each call yields a new AuthRepositoryImpl
    // rather than a cached one.
    return newInstance(applicationContextProvider.get(), sharedPrefFileNameProvider.get());
  }

  public static AuthRepository_AuthRepositoryImpl_Factory create(
      Provider<Context> applicationContextProvider, Provider<String> sharedPrefFileNameProvider) {
    return new AuthRepository_AuthRepositoryImpl_Factory(applicationContextProvider, sharedPrefFileNameProvider);
  }

  public static AuthRepository.AuthRepositoryImpl newInstance(Context applicationContext,
      String sharedPrefFileName) {
    return new AuthRepository.AuthRepositoryImpl(applicationContext, sharedPrefFileName);
  }
}

/*
 * Supplies AuthDataDeleter objects built from an AuthRepository and a consumer key string. get
 * resolves both providers and passes them to newInstance, and create wraps the providers so the
 * Dagger graph can call get later.
 */
package com.dranotix.authenticationsdk.internal.login.domain;

import com.dranotix.authenticationsdk.internal.login.data.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthDataDeleter_Factory implements Factory<AuthDataDeleter> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<String> consumerKeyProvider;

  public AuthDataDeleter_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<String> consumerKeyProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.consumerKeyProvider = consumerKeyProvider;
  }

  @Override
  public AuthDataDeleter get() {
    // The repository goes first and the consumer key second, matching the AuthDataDeleter
    // constructor.
    return newInstance(authRepositoryProvider.get(), consumerKeyProvider.get());
  }

  public static AuthDataDeleter_Factory create(
      Provider<AuthRepository> authRepositoryProvider, Provider<String> consumerKeyProvider) {
    return new AuthDataDeleter_Factory(authRepositoryProvider, consumerKeyProvider);
  }

  public static AuthDataDeleter newInstance(AuthRepository authRepository, String consumerKey) {
    return new AuthDataDeleter(authRepository, consumerKey);
  }
}

/*
 * Supplies AuthDataSaver objects from an AuthRepository and a consumer key, with the same shape as
 * the deleter factory: create stores the providers, get resolves them, and newInstance calls the
 * constructor.
 */
package com.dranotix.authenticationsdk.internal.login.domain;

import com.dranotix.authenticationsdk.internal.login.data.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthDataSaver_Factory implements Factory<AuthDataSaver> {
  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * The key is held as a Provider rather than a String, so it is read only when get runs.
   */
  private final Provider<String> consumerKeyProvider;

  public AuthDataSaver_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<String> consumerKeyProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.consumerKeyProvider = consumerKeyProvider;
  }

  @Override
  public AuthDataSaver get() {
    // Each call resolves both providers again, so a new AuthDataSaver is returned every time get
    // runs.
    return newInstance(authRepositoryProvider.get(), consumerKeyProvider.get());
  }

  public static AuthDataSaver_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<String> consumerKeyProvider) {
    return new AuthDataSaver_Factory(authRepositoryProvider, consumerKeyProvider);
  }

  public static AuthDataSaver newInstance(AuthRepository authRepository, String consumerKey) {
    return new AuthDataSaver(authRepository, consumerKey);
  }
}

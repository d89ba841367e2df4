/*
 * Builds SportXRLogoutWrapper objects from a SportXRLogoutComponent.Builder and an
 * AuthDataDeleter, each taken from its own provider. get() resolves both providers and forwards
 * the values to newInstance, which calls the wrapper's constructor. Holding Provider references
 * rather than values means neither dependency is created until the first get().
 */
package com.dranotix.authenticationsdk.internal.sportxr.domain;

import com.dranotix.authenticationsdk.internal.login.domain.AuthDataDeleter;
import com.dranotix.authenticationsdk.internal.sportxr.di.SportXRLogoutComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SportXRLogoutWrapper_Factory implements Factory<SportXRLogoutWrapper> {
  private final Provider<SportXRLogoutComponent.Builder> sportXRLogoutBuilderProvider;

  private final Provider<AuthDataDeleter> authDataDeleterProvider;

  public SportXRLogoutWrapper_Factory(
      Provider<SportXRLogoutComponent.Builder> sportXRLogoutBuilderProvider,
      Provider<AuthDataDeleter> authDataDeleterProvider) {
    this.sportXRLogoutBuilderProvider = sportXRLogoutBuilderProvider;
    this.authDataDeleterProvider = authDataDeleterProvider;
  }

  @Override
  public SportXRLogoutWrapper get() {
    // The builder provider is resolved before the deleter provider because Java evaluates
    // arguments left to right. Both are looked up anew on every call, and each call returns a new
    // wrapper.
    return newInstance(sportXRLogoutBuilderProvider.get(), authDataDeleterProvider.get());
  }

  public static SportXRLogoutWrapper_Factory create(
      Provider<SportXRLogoutComponent.Builder> sportXRLogoutBuilderProvider,
      Provider<AuthDataDeleter> authDataDeleterProvider) {
    return new SportXRLogoutWrapper_Factory(sportXRLogoutBuilderProvider, authDataDeleterProvider);
  }

  /**
   * The parameter order, builder then deleter, matches the wrapper constructor exactly. Because
   * the two types differ, swapped arguments are rejected at compile time.
   */
  public static SportXRLogoutWrapper newInstance(
      SportXRLogoutComponent.Builder sportXRLogoutBuilder, AuthDataDeleter authDataDeleter) {
    return new SportXRLogoutWrapper(sportXRLogoutBuilder, authDataDeleter);
  }
}

/*
 * Supplies ModernAccountsLogoutWrapper instances. create stores a provider for the logout
 * component builder and one for the AuthDataDeleter. Each get pulls a builder and then a deleter,
 * in that order, and passes both to newInstance, which constructs a new wrapper on every call.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain;

import com.dranotix.authenticationsdk.internal.login.domain.AuthDataDeleter;
import com.dranotix.authenticationsdk.internal.modernaccounts.di.ModernAccountsLogoutComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModernAccountsLogoutWrapper_Factory implements Factory<ModernAccountsLogoutWrapper> {
  private final Provider<ModernAccountsLogoutComponent.Builder> modernAccountsLogoutComponentProvider;

  private final Provider<AuthDataDeleter> authDataDeleterProvider;

  public ModernAccountsLogoutWrapper_Factory(
      Provider<ModernAccountsLogoutComponent.Builder> modernAccountsLogoutComponentProvider,
      Provider<AuthDataDeleter> authDataDeleterProvider) {
    this.modernAccountsLogoutComponentProvider = modernAccountsLogoutComponentProvider;
    this.authDataDeleterProvider = authDataDeleterProvider;
  }

  @Override
  public ModernAccountsLogoutWrapper get() {
    // If the builder provider throws, the deleter provider is never asked and no wrapper is
    // returned.
    return newInstance(modernAccountsLogoutComponentProvider.get(), authDataDeleterProvider.get());
  }

  public static ModernAccountsLogoutWrapper_Factory create(
      Provider<ModernAccountsLogoutComponent.Builder> modernAccountsLogoutComponentProvider,
      Provider<AuthDataDeleter> authDataDeleterProvider) {
    return new ModernAccountsLogoutWrapper_Factory(modernAccountsLogoutComponentProvider, authDataDeleterProvider);
  }

  /**
   * newInstance accepts the builder and deleter directly, so a wrapper can be built without
   * providers. The argument order must match the wrapper's constructor.
   */
  public static ModernAccountsLogoutWrapper newInstance(
      ModernAccountsLogoutComponent.Builder modernAccountsLogoutComponent,
      AuthDataDeleter authDataDeleter) {
    return new ModernAccountsLogoutWrapper(modernAccountsLogoutComponent, authDataDeleter);
  }
}

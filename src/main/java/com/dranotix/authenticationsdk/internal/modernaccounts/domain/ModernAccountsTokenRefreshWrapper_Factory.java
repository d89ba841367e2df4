/*
 * Supplies ModernAccountsTokenRefreshWrapper instances. The single stored provider yields a
 * ModernAccountsTokenRefreshComponent.Builder on each get, and newInstance wraps that builder in a
 * new wrapper.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain;

import com.dranotix.authenticationsdk.internal.modernaccounts.di.ModernAccountsTokenRefreshComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModernAccountsTokenRefreshWrapper_Factory implements Factory<ModernAccountsTokenRefreshWrapper> {
  private final Provider<ModernAccountsTokenRefreshComponent.Builder> tokenRefreshComponentProvider;

  public ModernAccountsTokenRefreshWrapper_Factory(
      Provider<ModernAccountsTokenRefreshComponent.Builder> tokenRefreshComponentProvider) {
    // The constructor only keeps the provider and does not call it. A builder is obtained only
    // when get is invoked, and a null provider fails there with a NullPointerException.
    this.tokenRefreshComponentProvider = tokenRefreshComponentProvider;
  }

  @Override
  public ModernAccountsTokenRefreshWrapper get() {
    return newInstance(tokenRefreshComponentProvider.get());
  }

  public static ModernAccountsTokenRefreshWrapper_Factory create(
      Provider<ModernAccountsTokenRefreshComponent.Builder> tokenRefreshComponentProvider) {
    return new ModernAccountsTokenRefreshWrapper_Factory(tokenRefreshComponentProvider);
  }

  public static ModernAccountsTokenRefreshWrapper newInstance(
      ModernAccountsTokenRefreshComponent.Builder tokenRefreshComponent) {
    return new ModernAccountsTokenRefreshWrapper(tokenRefreshComponent);
  }
}

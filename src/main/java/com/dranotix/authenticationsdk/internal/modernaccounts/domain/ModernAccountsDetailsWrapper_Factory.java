/*
 * Supplies ModernAccountsDetailsWrapper instances from a single provider of
 * ModernAccountsDetailsComponent.Builder. Each get takes a builder from that provider and
 * constructs a new wrapper around it.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain;

import com.dranotix.authenticationsdk.internal.modernaccounts.di.ModernAccountsDetailsComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModernAccountsDetailsWrapper_Factory implements Factory<ModernAccountsDetailsWrapper> {
  private final Provider<ModernAccountsDetailsComponent.Builder> modernAccountsDetailsComponentProvider;

  public ModernAccountsDetailsWrapper_Factory(
      Provider<ModernAccountsDetailsComponent.Builder> modernAccountsDetailsComponentProvider) {
    this.modernAccountsDetailsComponentProvider = modernAccountsDetailsComponentProvider;
  }

  @Override
  public ModernAccountsDetailsWrapper get() {
    // The builder is fetched when get runs, not when the factory is built. Each wrapper receives
    // whatever builder the provider returns at that moment, fresh or shared depending on that
    // provider.
    return newInstance(modernAccountsDetailsComponentProvider.get());
  }

  public static ModernAccountsDetailsWrapper_Factory create(
      Provider<ModernAccountsDetailsComponent.Builder> modernAccountsDetailsComponentProvider) {
    return new ModernAccountsDetailsWrapper_Factory(modernAccountsDetailsComponentProvider);
  }

  public static ModernAccountsDetailsWrapper newInstance(ModernAccountsDetailsComponent.Builder modernAccountsDetailsComponent) {
    return new ModernAccountsDetailsWrapper(modernAccountsDetailsComponent);
  }
}

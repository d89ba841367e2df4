/*
 * Supplies ModernAccountsAuthRepository instances to Dagger. It takes an application Context and a
 * shared-preferences file name from two providers and passes both to the repository constructor.
 * create only stores the providers; the values are resolved when get() runs.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModernAccountsAuthRepository_Factory implements Factory<ModernAccountsAuthRepository> {
  /**
   * Read again on every get(), so the provider's own scoping decides whether the same Context is
   * reused.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<String> sharedPrefFileNameProvider;

  public ModernAccountsAuthRepository_Factory(Provider<Context> applicationContextProvider,
      Provider<String> sharedPrefFileNameProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.sharedPrefFileNameProvider = sharedPrefFileNameProvider;
  }

  @Override
  public ModernAccountsAuthRepository get() {
    // Builds a new repository on each call and caches nothing; the Context provider is read before
    // the file-name provider because Java evaluates arguments left to right.
    return newInstance(applicationContextProvider.get(), sharedPrefFileNameProvider.get());
  }

  public static ModernAccountsAuthRepository_Factory create(
      Provider<Context> applicationContextProvider, Provider<String> sharedPrefFileNameProvider) {
    return new ModernAccountsAuthRepository_Factory(applicationContextProvider, sharedPrefFileNameProvider);
  }

  public static ModernAccountsAuthRepository newInstance(Context applicationContext,
      String sharedPrefFileName) {
    return new ModernAccountsAuthRepository(applicationContext, sharedPrefFileName);
  }
}

/*
 * Supplies ModernAccountsTokenRefresh instances. create stores five providers: AuthRepository,
 * token refresh repository, AuthDataSaver, consumer key string and ModernAccountsData. Each get
 * asks all five for a value in that order and passes the values to newInstance, which constructs a
 * new ModernAccountsTokenRefresh per call. No value is cached.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain;

import com.dranotix.authenticationsdk.ModernAccountsData;
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository;
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataSaver;
import com.dranotix.authenticationsdk.internal.modernaccounts.data.ModernAccountsTokenRefreshRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModernAccountsTokenRefresh_Factory implements Factory<ModernAccountsTokenRefresh> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ModernAccountsTokenRefreshRepository> refreshRepositoryProvider;

  private final Provider<AuthDataSaver> authDataSaverProvider;

  /**
   * The consumer key is the only String among the five dependencies. Any Provider<String> fits
   * this slot, so the binding chosen for it decides which key the refresher gets.
   */
  private final Provider<String> consumerKeyProvider;

  private final Provider<ModernAccountsData> dataProvider;

  public ModernAccountsTokenRefresh_Factory(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ModernAccountsTokenRefreshRepository> refreshRepositoryProvider,
      Provider<AuthDataSaver> authDataSaverProvider,
      Provider<String> consumerKeyProvider,
      Provider<ModernAccountsData> dataProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.refreshRepositoryProvider = refreshRepositoryProvider;
    this.authDataSaverProvider = authDataSaverProvider;
    this.consumerKeyProvider = consumerKeyProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public ModernAccountsTokenRefresh get() {
    // Java evaluates arguments left to right, so with five providers the AuthRepository one is
    // asked first and ModernAccountsData last. If the third provider throws, for example, the
    // fourth and fifth are never asked and no refresher is built.
    return newInstance(authRepositoryProvider.get(), refreshRepositoryProvider.get(), authDataSaverProvider.get(), consumerKeyProvider.get(), dataProvider.get());
  }

  public static ModernAccountsTokenRefresh_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ModernAccountsTokenRefreshRepository> refreshRepositoryProvider,
      Provider<AuthDataSaver> authDataSaverProvider,
      Provider<String> consumerKeyProvider,
      Provider<ModernAccountsData> dataProvider) {
    return new ModernAccountsTokenRefresh_Factory(authRepositoryProvider, refreshRepositoryProvider, authDataSaverProvider, consumerKeyProvider, dataProvider);
  }

  /**
   * The parameter order here must follow the ModernAccountsTokenRefresh constructor:
   * AuthRepository, refresh repository, saver, consumer key, data. Callers holding these values
   * can use it directly without providers.
   */
  public static ModernAccountsTokenRefresh newInstance(AuthRepository authRepository,
      ModernAccountsTokenRefreshRepository refreshRepository, AuthDataSaver authDataSaver,
      String consumerKey, ModernAccountsData data) {
    return new ModernAccountsTokenRefresh(authRepository, refreshRepository, authDataSaver, consumerKey, data);
  }
}

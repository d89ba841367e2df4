/*
 * Supplies LogoutInteractor.LogoutInteractorArchtics instances. create stores four providers:
 * logout repository, ModernAccountsData, AuthRepository and a consumer key string. Each get reads
 * them in that order and passes the values to newInstance, which constructs a new interactor on
 * every call. Nothing is cached between calls.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain;

import com.dranotix.authenticationsdk.ModernAccountsData;
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository;
import com.dranotix.authenticationsdk.internal.modernaccounts.data.ModernAccountsLogoutRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutInteractor_LogoutInteractorArchtics_Factory implements Factory<LogoutInteractor.LogoutInteractorArchtics> {
  private final Provider<ModernAccountsLogoutRepository> logoutRepositoryProvider;

  private final Provider<ModernAccountsData> modernAccountsDataProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * The consumer key is the only plain String dependency, so the Provider<String> bound to this
   * slot decides which key the interactor receives.
   */
  private final Provider<String> consumerKeyProvider;

  public LogoutInteractor_LogoutInteractorArchtics_Factory(
      Provider<ModernAccountsLogoutRepository> logoutRepositoryProvider,
      Provider<ModernAccountsData> modernAccountsDataProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<String> consumerKeyProvider) {
    this.logoutRepositoryProvider = logoutRepositoryProvider;
    this.modernAccountsDataProvider = modernAccountsDataProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.consumerKeyProvider = consumerKeyProvider;
  }

  @Override
  public LogoutInteractor.LogoutInteractorArchtics get() {
    // A provider that throws stops the providers listed after it from being asked, and no
    // interactor is returned.
    return newInstance(logoutRepositoryProvider.get(), modernAccountsDataProvider.get(), authRepositoryProvider.get(), consumerKeyProvider.get());
  }

  public static LogoutInteractor_LogoutInteractorArchtics_Factory create(
      Provider<ModernAccountsLogoutRepository> logoutRepositoryProvider,
      Provider<ModernAccountsData> modernAccountsDataProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<String> consumerKeyProvider) {
    return new LogoutInteractor_LogoutInteractorArchtics_Factory(logoutRepositoryProvider, modernAccountsDataProvider, authRepositoryProvider, consumerKeyProvider);
  }

  /**
   * newInstance lets a caller build the interactor from values it already holds, without wrapping
   * them in providers. The four parameters follow the interactor constructor's order.
   */
  public static LogoutInteractor.LogoutInteractorArchtics newInstance(ModernAccountsLogoutRepository logoutRepository, ModernAccountsData modernAccountsData, AuthRepository authRepository, String consumerKey) {
    return new LogoutInteractor.LogoutInteractorArchtics(logoutRepository, modernAccountsData, authRepository, consumerKey);
  }
}

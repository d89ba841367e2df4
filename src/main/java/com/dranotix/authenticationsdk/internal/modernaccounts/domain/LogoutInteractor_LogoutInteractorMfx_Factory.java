/*
 * Supplies LogoutInteractor.LogoutInteractorMfx instances. It uses the same four providers as the
 * other logout interactor factories in this package: logout repository, ModernAccountsData,
 * AuthRepository and a consumer key string. Each get reads all four and constructs a new
 * interactor through newInstance.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain;

import com.dranotix.authenticationsdk.ModernAccountsData;
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository;
import com.dranotix.authenticationsdk.internal.modernaccounts.data.ModernAccountsLogoutRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutInteractor_LogoutInteractorMfx_Factory implements Factory<LogoutInteractor.LogoutInteractorMfx> {
  private final Provider<ModernAccountsLogoutRepository> logoutRepositoryProvider;

  private final Provider<ModernAccountsData> modernAccountsDataProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Any Provider<String> can be passed in this position. Type checking cannot tell a consumer key
   * apart from another string, so the caller must bind the intended value.
   */
  private final Provider<String> consumerKeyProvider;

  public LogoutInteractor_LogoutInteractorMfx_Factory(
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
  public LogoutInteractor.LogoutInteractorMfx get() {
    // Java evaluates arguments left to right, so the repository provider is asked first and the
    // consumer key provider last. An exception from an earlier provider means the later ones are
    // never asked.
    return newInstance(logoutRepositoryProvider.get(), modernAccountsDataProvider.get(), authRepositoryProvider.get(), consumerKeyProvider.get());
  }

  public static LogoutInteractor_LogoutInteractorMfx_Factory create(
      Provider<ModernAccountsLogoutRepository> logoutRepositoryProvider,
      Provider<ModernAccountsData> modernAccountsDataProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<String> consumerKeyProvider) {
    return new LogoutInteractor_LogoutInteractorMfx_Factory(logoutRepositoryProvider, modernAccountsDataProvider, authRepositoryProvider, consumerKeyProvider);
  }

  /**
   * Static and free of provider handling, so a caller holding ready values can build the
   * interactor directly.
   */
  public static LogoutInteractor.LogoutInteractorMfx newInstance(ModernAccountsLogoutRepository logoutRepository, ModernAccountsData modernAccountsData, AuthRepository authRepository, String consumerKey) {
    return new LogoutInteractor.LogoutInteractorMfx(logoutRepository, modernAccountsData, authRepository, consumerKey);
  }
}

/*
 * Supplies LogoutInteractor.LogoutInteractorHost instances. create stores providers for the logout
 * repository, ModernAccountsData, AuthRepository and consumer key. Each get pulls one value from
 * each provider, left to right, and passes them to newInstance, which calls the interactor's
 * constructor, so every call yields a new object.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain;

import com.dranotix.authenticationsdk.ModernAccountsData;
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository;
import com.dranotix.authenticationsdk.internal.modernaccounts.data.ModernAccountsLogoutRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutInteractor_LogoutInteractorHost_Factory implements Factory<LogoutInteractor.LogoutInteractorHost> {
  private final Provider<ModernAccountsLogoutRepository> logoutRepositoryProvider;

  private final Provider<ModernAccountsData> modernAccountsDataProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<String> consumerKeyProvider;

  /**
   * The constructor only stores the four providers and asks none of them for a value. Building the
   * factory therefore has no side effects, and a null provider goes unnoticed until get runs.
   */
  public LogoutInteractor_LogoutInteractorHost_Factory(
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
  public LogoutInteractor.LogoutInteractorHost get() {
    // Values are fetched on every call, not once at construction. Whether two interactors share a
    // repository depends only on the providers passed in.
    return newInstance(logoutRepositoryProvider.get(), modernAccountsDataProvider.get(), authRepositoryProvider.get(), consumerKeyProvider.get());
  }

  public static LogoutInteractor_LogoutInteractorHost_Factory create(
      Provider<ModernAccountsLogoutRepository> logoutRepositoryProvider,
      Provider<ModernAccountsData> modernAccountsDataProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<String> consumerKeyProvider) {
    return new LogoutInteractor_LogoutInteractorHost_Factory(logoutRepositoryProvider, modernAccountsDataProvider, authRepositoryProvider, consumerKeyProvider);
  }

  /**
   * The constructor order logout repository, data, AuthRepository, consumer key must match the
   * interactor's constructor.
   */
  public static LogoutInteractor.LogoutInteractorHost newInstance(ModernAccountsLogoutRepository logoutRepository, ModernAccountsData modernAccountsData, AuthRepository authRepository, String consumerKey) {
    return new LogoutInteractor.LogoutInteractorHost(logoutRepository, modernAccountsData, authRepository, consumerKey);
  }
}

/*
 * Supplies LoginInteractor.HostLoginInteractor instances from three stored providers: login
 * repository, ModernAccountsData and AuthDataSaver. Each get pulls one value from each provider in
 * that order and passes them to newInstance, so every call returns a new interactor.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain;

import com.dranotix.authenticationsdk.ModernAccountsData;
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataSaver;
import com.dranotix.authenticationsdk.internal.modernaccounts.data.ModernAccountsLoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginInteractor_HostLoginInteractor_Factory implements Factory<LoginInteractor.HostLoginInteractor> {
  private final Provider<ModernAccountsLoginRepository> loginRepositoryProvider;

  private final Provider<ModernAccountsData> modernAccountsDataProvider;

  private final Provider<AuthDataSaver> authDataSaverProvider;

  /**
   * The constructor does not check its arguments. A null provider is accepted here and fails only
   * later, with a NullPointerException, when get calls it.
   */
  public LoginInteractor_HostLoginInteractor_Factory(
      Provider<ModernAccountsLoginRepository> loginRepositoryProvider,
      Provider<ModernAccountsData> modernAccountsDataProvider,
      Provider<AuthDataSaver> authDataSaverProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.modernAccountsDataProvider = modernAccountsDataProvider;
    this.authDataSaverProvider = authDataSaverProvider;
  }

  @Override
  public LoginInteractor.HostLoginInteractor get() {
    return newInstance(loginRepositoryProvider.get(), modernAccountsDataProvider.get(), authDataSaverProvider.get());
  }

  public static LoginInteractor_HostLoginInteractor_Factory create(
      Provider<ModernAccountsLoginRepository> loginRepositoryProvider,
      Provider<ModernAccountsData> modernAccountsDataProvider,
      Provider<AuthDataSaver> authDataSaverProvider) {
    return new LoginInteractor_HostLoginInteractor_Factory(loginRepositoryProvider, modernAccountsDataProvider, authDataSaverProvider);
  }

  /**
   * newInstance takes ready values instead of providers, so a caller that already holds the
   * repository, data and saver can build the interactor directly. Its parameter order must match
   * the interactor's constructor.
   */
  public static LoginInteractor.HostLoginInteractor newInstance(ModernAccountsLoginRepository loginRepository, ModernAccountsData modernAccountsData, AuthDataSaver authDataSaver) {
    return new LoginInteractor.HostLoginInteractor(loginRepository, modernAccountsData, authDataSaver);
  }
}

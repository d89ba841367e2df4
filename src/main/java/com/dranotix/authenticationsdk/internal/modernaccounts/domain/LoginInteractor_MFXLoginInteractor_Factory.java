/*
 * Supplies LoginInteractor.MFXLoginInteractor instances. It keeps the same three providers as the
 * other login interactor factories in this package: login repository, ModernAccountsData and
 * AuthDataSaver. get pulls a value from each and builds a new interactor through newInstance.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain;

import com.dranotix.authenticationsdk.ModernAccountsData;
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataSaver;
import com.dranotix.authenticationsdk.internal.modernaccounts.data.ModernAccountsLoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginInteractor_MFXLoginInteractor_Factory implements Factory<LoginInteractor.MFXLoginInteractor> {
  private final Provider<ModernAccountsLoginRepository> loginRepositoryProvider;

  private final Provider<ModernAccountsData> modernAccountsDataProvider;

  private final Provider<AuthDataSaver> authDataSaverProvider;

  public LoginInteractor_MFXLoginInteractor_Factory(
      Provider<ModernAccountsLoginRepository> loginRepositoryProvider,
      Provider<ModernAccountsData> modernAccountsDataProvider,
      Provider<AuthDataSaver> authDataSaverProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.modernAccountsDataProvider = modernAccountsDataProvider;
    this.authDataSaverProvider = authDataSaverProvider;
  }

  @Override
  public LoginInteractor.MFXLoginInteractor get() {
    // A fresh set of values is requested on every get rather than once in the constructor. Each
    // interactor therefore receives whatever the providers return at the moment it is built.
    return newInstance(loginRepositoryProvider.get(), modernAccountsDataProvider.get(), authDataSaverProvider.get());
  }

  public static LoginInteractor_MFXLoginInteractor_Factory create(
      Provider<ModernAccountsLoginRepository> loginRepositoryProvider,
      Provider<ModernAccountsData> modernAccountsDataProvider,
      Provider<AuthDataSaver> authDataSaverProvider) {
    return new LoginInteractor_MFXLoginInteractor_Factory(loginRepositoryProvider, modernAccountsDataProvider, authDataSaverProvider);
  }

  /**
   * The parameter order must stay in step with the MFXLoginInteractor constructor. The three types
   * differ, so a mismatch appears as a compile error rather than a silent swap.
   */
  public static LoginInteractor.MFXLoginInteractor newInstance(ModernAccountsLoginRepository loginRepository, ModernAccountsData modernAccountsData, AuthDataSaver authDataSaver) {
    return new LoginInteractor.MFXLoginInteractor(loginRepository, modernAccountsData, authDataSaver);
  }
}

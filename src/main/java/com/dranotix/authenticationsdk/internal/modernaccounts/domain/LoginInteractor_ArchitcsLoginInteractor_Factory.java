/*
 * Supplies LoginInteractor.ArchitcsLoginInteractor instances. create stores providers for the
 * login repository, the ModernAccountsData and the AuthDataSaver. Each get asks all three for a
 * value and passes the values to newInstance, which calls the interactor's constructor.
 * newInstance always uses new, so every get returns a separate interactor; the providers passed in
 * decide whether its dependencies are shared.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain;

import com.dranotix.authenticationsdk.ModernAccountsData;
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataSaver;
import com.dranotix.authenticationsdk.internal.modernaccounts.data.ModernAccountsLoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginInteractor_ArchitcsLoginInteractor_Factory implements Factory<LoginInteractor.ArchitcsLoginInteractor> {
  private final Provider<ModernAccountsLoginRepository> loginRepositoryProvider;

  private final Provider<ModernAccountsData> modernAccountsDataProvider;

  private final Provider<AuthDataSaver> authDataSaverProvider;

  public LoginInteractor_ArchitcsLoginInteractor_Factory(
      Provider<ModernAccountsLoginRepository> loginRepositoryProvider,
      Provider<ModernAccountsData> modernAccountsDataProvider,
      Provider<AuthDataSaver> authDataSaverProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.modernAccountsDataProvider = modernAccountsDataProvider;
    this.authDataSaverProvider = authDataSaverProvider;
  }

  @Override
  public LoginInteractor.ArchitcsLoginInteractor get() {
    // Java evaluates arguments left to right, so the repository provider is asked first, then the
    // data provider, then the saver. If one of them throws, the later ones are not asked and no
    // interactor is built.
    return newInstance(loginRepositoryProvider.get(), modernAccountsDataProvider.get(), authDataSaverProvider.get());
  }

  public static LoginInteractor_ArchitcsLoginInteractor_Factory create(
      Provider<ModernAccountsLoginRepository> loginRepositoryProvider,
      Provider<ModernAccountsData> modernAccountsDataProvider,
      Provider<AuthDataSaver> authDataSaverProvider) {
    return new LoginInteractor_ArchitcsLoginInteractor_Factory(loginRepositoryProvider, modernAccountsDataProvider, authDataSaverProvider);
  }

  public static LoginInteractor.ArchitcsLoginInteractor newInstance(ModernAccountsLoginRepository loginRepository, ModernAccountsData modernAccountsData, AuthDataSaver authDataSaver) {
    return new LoginInteractor.ArchitcsLoginInteractor(loginRepository, modernAccountsData, authDataSaver);
  }
}

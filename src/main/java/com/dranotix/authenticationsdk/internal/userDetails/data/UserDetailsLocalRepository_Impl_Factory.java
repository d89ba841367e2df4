/*
 * Creates UserDetailsLocalRepository.Impl from a Context obtained from the provider. get defers to
 * newInstance, which calls the constructor, so each call yields a new repository. Which Context
 * arrives is decided by whatever binds the Provider<Context>.
 */
package com.dranotix.authenticationsdk.internal.userDetails.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDetailsLocalRepository_Impl_Factory implements Factory<UserDetailsLocalRepository.Impl> {
  private final Provider<Context> applicationContextProvider;

  public UserDetailsLocalRepository_Impl_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public UserDetailsLocalRepository.Impl get() {
    return newInstance(applicationContextProvider.get());
  }

  public static UserDetailsLocalRepository_Impl_Factory create(
      Provider<Context> applicationContextProvider) {
    return new UserDetailsLocalRepository_Impl_Factory(applicationContextProvider);
  }

  public static UserDetailsLocalRepository.Impl newInstance(Context applicationContext) {
    return new UserDetailsLocalRepository.Impl(applicationContext);
  }
}

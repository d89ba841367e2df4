/*
 * Exposes LocalUserDetailsModule's companion provider method to Dagger as a Factory of the
 * UserDetailsLocalRepository interface. get fetches a Context and forwards it to the static
 * wrapper. The wrapper calls the companion method and passes the result through
 * Preconditions.checkNotNullFromProvides. Consumers that ask for the interface type, such as the
 * UserDetailsRepoImpl factory, can be fed from here.
 */
package com.dranotix.authenticationsdk.internal.userDetails.di;

import android.content.Context;

import com.dranotix.authenticationsdk.internal.userDetails.data.UserDetailsLocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalUserDetailsModule_Companion_ProvidesUserDetailsLocalRepository$AuthenticationSDK_productionReleaseFactory implements Factory<UserDetailsLocalRepository> {
  private final Provider<Context> applicationContextProvider;

  public LocalUserDetailsModule_Companion_ProvidesUserDetailsLocalRepository$AuthenticationSDK_productionReleaseFactory(
      Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public UserDetailsLocalRepository get() {
    // A Context is read from the provider on every call, and the module method is invoked again
    // each time.
    return providesUserDetailsLocalRepository$AuthenticationSDK_productionRelease(applicationContextProvider.get());
  }

  public static LocalUserDetailsModule_Companion_ProvidesUserDetailsLocalRepository$AuthenticationSDK_productionReleaseFactory create(
      Provider<Context> applicationContextProvider) {
    return new LocalUserDetailsModule_Companion_ProvidesUserDetailsLocalRepository$AuthenticationSDK_productionReleaseFactory(applicationContextProvider);
  }

  public static UserDetailsLocalRepository providesUserDetailsLocalRepository$AuthenticationSDK_productionRelease(
      Context applicationContext) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null repository never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(LocalUserDetailsModule.Companion.providesUserDetailsLocalRepository$AuthenticationSDK_productionRelease(applicationContext));
  }
}

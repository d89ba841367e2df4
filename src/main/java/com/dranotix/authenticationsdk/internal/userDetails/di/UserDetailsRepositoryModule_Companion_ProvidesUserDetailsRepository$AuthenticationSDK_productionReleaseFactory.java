/*
 * Turns a Retrofit instance into a UserDetailsRepository.Service by delegating to the companion
 * provider method of UserDetailsRepositoryModule. get reads the Retrofit provider once per call
 * and hands the result to the static wrapper. Whether Service objects are shared therefore depends
 * on how this factory and the Retrofit binding are scoped.
 */
package com.dranotix.authenticationsdk.internal.userDetails.di;

import com.dranotix.authenticationsdk.internal.userDetails.data.UserDetailsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserDetailsRepositoryModule_Companion_ProvidesUserDetailsRepository$AuthenticationSDK_productionReleaseFactory implements Factory<UserDetailsRepository.Service> {
  private final Provider<Retrofit> retrofitProvider;

  public UserDetailsRepositoryModule_Companion_ProvidesUserDetailsRepository$AuthenticationSDK_productionReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserDetailsRepository.Service get() {
    return providesUserDetailsRepository$AuthenticationSDK_productionRelease(retrofitProvider.get());
  }

  public static UserDetailsRepositoryModule_Companion_ProvidesUserDetailsRepository$AuthenticationSDK_productionReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new UserDetailsRepositoryModule_Companion_ProvidesUserDetailsRepository$AuthenticationSDK_productionReleaseFactory(retrofitProvider);
  }

  public static UserDetailsRepository.Service providesUserDetailsRepository$AuthenticationSDK_productionRelease(
      Retrofit retrofit) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of passing null on, which keeps the binding non-null.
    return Preconditions.checkNotNullFromProvides(UserDetailsRepositoryModule.Companion.providesUserDetailsRepository$AuthenticationSDK_productionRelease(retrofit));
  }
}

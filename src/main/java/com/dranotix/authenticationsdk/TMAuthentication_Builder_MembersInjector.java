/*
 * Holds one javax.inject Provider per dependency of TMAuthentication.Builder and writes their
 * values into the builder's fields. Nothing is resolved when the injector is built; injectMembers
 * calls get() on each provider at injection time, so whether a builder receives a fresh or a
 * shared instance depends on how that provider is bound.
 */
package com.dranotix.authenticationsdk;

import com.dranotix.authenticationsdk.internal.login.data.AuthRepository;
import com.dranotix.authenticationsdk.internal.login.domain.LogoutWrapper;
import com.dranotix.authenticationsdk.internal.login.domain.RefreshTokenWrapper;
import com.dranotix.authenticationsdk.internal.mfa.domain.DeviceTokenVerifierWrapper;
import com.dranotix.authenticationsdk.internal.userDetails.domain.LocalUserDetailsWrapper;
import com.dranotix.authenticationsdk.internal.userDetails.domain.UserDetailsWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected dependencies of a TMAuthentication.Builder that the builder created itself;
 * the components call the static inject methods directly.
 */
public final class TMAuthentication_Builder_MembersInjector implements MembersInjector<TMAuthentication.Builder> {
  /**
   * The six provider fields pair one-to-one with the six builder fields set by the static setters.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<LogoutWrapper> logoutWrapperProvider;

  private final Provider<UserDetailsWrapper> userDetailsWrapperProvider;

  private final Provider<RefreshTokenWrapper> refreshTokenWrapperProvider;

  private final Provider<DeviceTokenVerifierWrapper> mfaTokenVerifierWrapperProvider;

  private final Provider<LocalUserDetailsWrapper> localUserDetailsWrapperProvider;

  /**
   * Only stores the providers; no get() call happens here, so building the injector creates none
   * of the dependencies.
   */
  public TMAuthentication_Builder_MembersInjector(Provider<AuthRepository> authRepositoryProvider,
      Provider<LogoutWrapper> logoutWrapperProvider,
      Provider<UserDetailsWrapper> userDetailsWrapperProvider,
      Provider<RefreshTokenWrapper> refreshTokenWrapperProvider,
      Provider<DeviceTokenVerifierWrapper> mfaTokenVerifierWrapperProvider,
      Provider<LocalUserDetailsWrapper> localUserDetailsWrapperProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.logoutWrapperProvider = logoutWrapperProvider;
    this.userDetailsWrapperProvider = userDetailsWrapperProvider;
    this.refreshTokenWrapperProvider = refreshTokenWrapperProvider;
    this.mfaTokenVerifierWrapperProvider = mfaTokenVerifierWrapperProvider;
    this.localUserDetailsWrapperProvider = localUserDetailsWrapperProvider;
  }

  /**
   * Static factory taking the same arguments as the constructor, returned as a plain
   * MembersInjector.
   */
  public static MembersInjector<TMAuthentication.Builder> create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<LogoutWrapper> logoutWrapperProvider,
      Provider<UserDetailsWrapper> userDetailsWrapperProvider,
      Provider<RefreshTokenWrapper> refreshTokenWrapperProvider,
      Provider<DeviceTokenVerifierWrapper> mfaTokenVerifierWrapperProvider,
      Provider<LocalUserDetailsWrapper> localUserDetailsWrapperProvider) {
    return new TMAuthentication_Builder_MembersInjector(authRepositoryProvider, logoutWrapperProvider,
        userDetailsWrapperProvider, refreshTokenWrapperProvider, mfaTokenVerifierWrapperProvider,
        localUserDetailsWrapperProvider);
  }

  /**
   * Fetches and assigns in a fixed order: repository, logout, user details, refresh token, device
   * token verifier, local user details. If a provider throws, the fields assigned before it keep
   * their new values and the later ones stay as they were.
   */
  @Override
  public void injectMembers(TMAuthentication.Builder instance) {
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectLogoutWrapper(instance, logoutWrapperProvider.get());
    injectUserDetailsWrapper(instance, userDetailsWrapperProvider.get());
    injectRefreshTokenWrapper(instance, refreshTokenWrapperProvider.get());
    injectMfaTokenVerifierWrapper(instance, mfaTokenVerifierWrapperProvider.get());
    injectLocalUserDetailsWrapper(instance, localUserDetailsWrapperProvider.get());
  }

  /**
   * Each static setter writes a field of the builder directly, so those fields must stay visible
   * to this package; the value is stored without any check, null included.
   */
  public static void injectAuthRepository(TMAuthentication.Builder instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectLogoutWrapper(TMAuthentication.Builder instance,
      LogoutWrapper logoutWrapper) {
    instance.logoutWrapper = logoutWrapper;
  }

  public static void injectUserDetailsWrapper(TMAuthentication.Builder instance,
      UserDetailsWrapper userDetailsWrapper) {
    instance.userDetailsWrapper = userDetailsWrapper;
  }

  public static void injectRefreshTokenWrapper(TMAuthentication.Builder instance,
      RefreshTokenWrapper refreshTokenWrapper) {
    instance.refreshTokenWrapper = refreshTokenWrapper;
  }

  public static void injectMfaTokenVerifierWrapper(TMAuthentication.Builder instance,
      DeviceTokenVerifierWrapper mfaTokenVerifierWrapper) {
    // The builder field is named mfaTokenVerifierWrapper although its type is
    // DeviceTokenVerifierWrapper; name and type must both match the builder's declaration.
    instance.mfaTokenVerifierWrapper = mfaTokenVerifierWrapper;
  }

  public static void injectLocalUserDetailsWrapper(TMAuthentication.Builder instance,
      LocalUserDetailsWrapper localUserDetailsWrapper) {
    instance.localUserDetailsWrapper = localUserDetailsWrapper;
  }
}

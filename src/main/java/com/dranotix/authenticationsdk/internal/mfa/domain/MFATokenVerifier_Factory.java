/*
 * Assembles MFATokenVerifier from two collaborators, an MFAVerificationRepository and the login
 * package's AuthRepository. Each is held as a provider and resolved only when get runs. create and
 * the constructor just store the providers, and newInstance performs the construction.
 */
package com.dranotix.authenticationsdk.internal.mfa.domain;

import com.dranotix.authenticationsdk.internal.login.data.AuthRepository;
import com.dranotix.authenticationsdk.internal.mfa.data.MFAVerificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MFATokenVerifier_Factory implements Factory<MFATokenVerifier> {
  private final Provider<MFAVerificationRepository> verificationRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public MFATokenVerifier_Factory(
      Provider<MFAVerificationRepository> verificationRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.verificationRepositoryProvider = verificationRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public MFATokenVerifier get() {
    // The verification repository is resolved before the auth repository, matching the
    // constructor's parameter order. A new verifier results from each call.
    return newInstance(verificationRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static MFATokenVerifier_Factory create(
      Provider<MFAVerificationRepository> verificationRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new MFATokenVerifier_Factory(verificationRepositoryProvider, authRepositoryProvider);
  }

  public static MFATokenVerifier newInstance(MFAVerificationRepository verificationRepository,
      AuthRepository authRepository) {
    return new MFATokenVerifier(verificationRepository, authRepository);
  }
}

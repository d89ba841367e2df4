/*
 * Builds MFATokenSaverRepository.Impl objects from an AuthRepository and a consumer key. create
 * wraps the two providers, get resolves them, and newInstance passes them on to the Impl
 * constructor in the same order.
 */
package com.dranotix.authenticationsdk.internal.mfa.data;

import com.dranotix.authenticationsdk.internal.login.data.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MFATokenSaverRepository_Impl_Factory implements Factory<MFATokenSaverRepository.Impl> {
  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * The key is read lazily in get rather than in the constructor, so building this factory does
   * not need the key yet.
   */
  private final Provider<String> consumerKeyProvider;

  public MFATokenSaverRepository_Impl_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<String> consumerKeyProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.consumerKeyProvider = consumerKeyProvider;
  }

  @Override
  public MFATokenSaverRepository.Impl get() {
    // The repository is resolved before the consumer key, and each call returns a new Impl instead
    // of reusing one.
    return newInstance(authRepositoryProvider.get(), consumerKeyProvider.get());
  }

  public static MFATokenSaverRepository_Impl_Factory create(
      Provider<AuthRepository> authRepositoryProvider, Provider<String> consumerKeyProvider) {
    return new MFATokenSaverRepository_Impl_Factory(authRepositoryProvider, consumerKeyProvider);
  }

  public static MFATokenSaverRepository.Impl newInstance(AuthRepository authRepository,
      String consumerKey) {
    return new MFATokenSaverRepository.Impl(authRepository, consumerKey);
  }
}

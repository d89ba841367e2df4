/*
 * Produces MFATokenFetcher instances backed by an MFATokenRepository. get resolves the repository
 * from the stored provider and passes it to newInstance, which calls the constructor, so each get
 * yields a new fetcher.
 */
package com.dranotix.authenticationsdk.internal.mfa.domain;

import com.dranotix.authenticationsdk.internal.mfa.data.MFATokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MFATokenFetcher_Factory implements Factory<MFATokenFetcher> {
  private final Provider<MFATokenRepository> repositoryProvider;

  public MFATokenFetcher_Factory(Provider<MFATokenRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MFATokenFetcher get() {
    // The repository is resolved only here, not when the factory is created.
    return newInstance(repositoryProvider.get());
  }

  public static MFATokenFetcher_Factory create(Provider<MFATokenRepository> repositoryProvider) {
    return new MFATokenFetcher_Factory(repositoryProvider);
  }

  public static MFATokenFetcher newInstance(MFATokenRepository repository) {
    return new MFATokenFetcher(repository);
  }
}

/*
 * Builds DeviceVerificationInteractor objects for the dependency graph, each wired to an
 * MFATokenSaverRepository taken from the stored provider at get time. newInstance does the
 * construction, so a caller already holding a repository can build an interactor without a
 * provider.
 */
package com.dranotix.authenticationsdk.internal.mfa.domain;

import com.dranotix.authenticationsdk.internal.mfa.data.MFATokenSaverRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceVerificationInteractor_Factory implements Factory<DeviceVerificationInteractor> {
  private final Provider<MFATokenSaverRepository> mFATokenSaverRepositoryProvider;

  public DeviceVerificationInteractor_Factory(
      Provider<MFATokenSaverRepository> mFATokenSaverRepositoryProvider) {
    this.mFATokenSaverRepositoryProvider = mFATokenSaverRepositoryProvider;
  }

  @Override
  public DeviceVerificationInteractor get() {
    // Each get asks the provider anew, so a new interactor is built per call, and the repository's
    // lifetime is up to that provider.
    return newInstance(mFATokenSaverRepositoryProvider.get());
  }

  public static DeviceVerificationInteractor_Factory create(
      Provider<MFATokenSaverRepository> mFATokenSaverRepositoryProvider) {
    return new DeviceVerificationInteractor_Factory(mFATokenSaverRepositoryProvider);
  }

  public static DeviceVerificationInteractor newInstance(MFATokenSaverRepository mFATokenSaverRepository) {
    return new DeviceVerificationInteractor(mFATokenSaverRepository);
  }
}

/*
 * Builds the MFAVerificationRepository.Service for the dependency graph from a Retrofit instance.
 * get pulls a Retrofit from the stored provider at call time and passes it to the module
 * companion's providesMFAVerifierService, whose result is checked for null before it is returned.
 */
package com.dranotix.authenticationsdk.internal.mfa.di;

import com.dranotix.authenticationsdk.internal.mfa.data.MFAVerificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MFAComponent_MFAModule_Companion_ProvidesMFAVerifierServiceFactory implements Factory<MFAVerificationRepository.Service> {
  private final Provider<Retrofit> retrofitProvider;

  public MFAComponent_MFAModule_Companion_ProvidesMFAVerifierServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MFAVerificationRepository.Service get() {
    // The Retrofit is fetched on each get rather than at construction, so whether one Retrofit is
    // shared across calls is up to the provider.
    return providesMFAVerifierService(retrofitProvider.get());
  }

  public static MFAComponent_MFAModule_Companion_ProvidesMFAVerifierServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MFAComponent_MFAModule_Companion_ProvidesMFAVerifierServiceFactory(retrofitProvider);
  }

  public static MFAVerificationRepository.Service providesMFAVerifierService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(MFAComponent.MFAModule.Companion.providesMFAVerifierService(retrofit));
  }
}

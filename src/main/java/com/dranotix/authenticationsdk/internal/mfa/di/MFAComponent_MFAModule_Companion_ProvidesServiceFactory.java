/*
 * Supplies MFATokenRepository.Service by resolving a Retrofit from the stored provider on each get
 * and handing it to the module companion's providesService. The static providesService lets a
 * caller that already holds a Retrofit skip the provider.
 */
package com.dranotix.authenticationsdk.internal.mfa.di;

import com.dranotix.authenticationsdk.internal.mfa.data.MFATokenRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MFAComponent_MFAModule_Companion_ProvidesServiceFactory implements Factory<MFATokenRepository.Service> {
  private final Provider<Retrofit> retrofitProvider;

  public MFAComponent_MFAModule_Companion_ProvidesServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MFATokenRepository.Service get() {
    return providesService(retrofitProvider.get());
  }

  public static MFAComponent_MFAModule_Companion_ProvidesServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MFAComponent_MFAModule_Companion_ProvidesServiceFactory(retrofitProvider);
  }

  public static MFATokenRepository.Service providesService(Retrofit retrofit) {
    // A null result from the module makes this throw a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(MFAComponent.MFAModule.Companion.providesService(retrofit));
  }
}

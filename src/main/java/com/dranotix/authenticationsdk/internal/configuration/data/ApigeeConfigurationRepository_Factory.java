/*
 * Dagger Factory that supplies ApigeeConfigurationRepository objects built around a Retrofit
 * instance; the static create and newInstance helpers let callers get a factory or build a
 * repository directly without one.
 */
package com.dranotix.authenticationsdk.internal.configuration.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApigeeConfigurationRepository_Factory implements Factory<ApigeeConfigurationRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public ApigeeConfigurationRepository_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApigeeConfigurationRepository get() {
    // The Retrofit provider is asked on every get, so each call yields a new repository around
    // whatever Retrofit the provider returns then.
    return newInstance(retrofitProvider.get());
  }

  public static ApigeeConfigurationRepository_Factory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApigeeConfigurationRepository_Factory(retrofitProvider);
  }

  public static ApigeeConfigurationRepository newInstance(Retrofit retrofit) {
    return new ApigeeConfigurationRepository(retrofit);
  }
}

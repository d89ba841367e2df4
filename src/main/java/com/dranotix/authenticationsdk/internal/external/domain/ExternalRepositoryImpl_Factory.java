/*
 * Builds ExternalRepositoryImpl objects for Dagger by pulling an ExternalDataSource and an
 * AuthDataSaver from their providers and passing both to the constructor. get() asks both
 * providers again on every call, so whether instances are shared comes from how those providers
 * are scoped, not from this factory.
 */
package com.dranotix.authenticationsdk.internal.external.domain;

import com.dranotix.authenticationsdk.internal.external.data.datasources.ExternalDataSource;
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataSaver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only providers, not instances, so nothing is resolved until get() runs.
 */
public final class ExternalRepositoryImpl_Factory implements Factory<ExternalRepositoryImpl> {
  private final Provider<ExternalDataSource> externalDataSourceProvider;

  private final Provider<AuthDataSaver> authDataSaverProvider;

  public ExternalRepositoryImpl_Factory(Provider<ExternalDataSource> externalDataSourceProvider,
      Provider<AuthDataSaver> authDataSaverProvider) {
    this.externalDataSourceProvider = externalDataSourceProvider;
    this.authDataSaverProvider = authDataSaverProvider;
  }

  @Override
  public ExternalRepositoryImpl get() {
    return newInstance(externalDataSourceProvider.get(), authDataSaverProvider.get());
  }

  /**
   * Wraps existing providers without calling them, so building the factory never triggers
   * dependency creation.
   */
  public static ExternalRepositoryImpl_Factory create(
      Provider<ExternalDataSource> externalDataSourceProvider,
      Provider<AuthDataSaver> authDataSaverProvider) {
    return new ExternalRepositoryImpl_Factory(externalDataSourceProvider, authDataSaverProvider);
  }

  /**
   * Lets callers that already hold both dependencies skip the providers; argument order matches
   * the constructor.
   */
  public static ExternalRepositoryImpl newInstance(ExternalDataSource externalDataSource,
      AuthDataSaver authDataSaver) {
    return new ExternalRepositoryImpl(externalDataSource, authDataSaver);
  }
}

package com.dranotix.authenticationsdk.internal.modernaccounts.domain;

import com.dranotix.authenticationsdk.TMXDeploymentEnvironment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UrlQueryBuilder_Factory implements Factory<UrlQueryBuilder> {
  private final Provider<String> uniqueIdProvider;

  private final Provider<TMXDeploymentEnvironment> environmentProvider;

  public UrlQueryBuilder_Factory(Provider<String> uniqueIdProvider,
      Provider<TMXDeploymentEnvironment> environmentProvider) {
    this.uniqueIdProvider = uniqueIdProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public UrlQueryBuilder get() {
    // Arguments must follow the UrlQueryBuilder constructor order: unique id first, environment
    // second. Both providers are read on every call.
    return newInstance(uniqueIdProvider.get(), environmentProvider.get());
  }

  public static UrlQueryBuilder_Factory create(Provider<String> uniqueIdProvider,
      Provider<TMXDeploymentEnvironment> environmentProvider) {
    return new UrlQueryBuilder_Factory(uniqueIdProvider, environmentProvider);
  }

  public static UrlQueryBuilder newInstance(String uniqueId, TMXDeploymentEnvironment environment) {
    return new UrlQueryBuilder(uniqueId, environment);
  }
}

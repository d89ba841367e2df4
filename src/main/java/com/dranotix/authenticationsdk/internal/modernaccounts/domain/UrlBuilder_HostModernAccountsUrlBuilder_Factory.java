package com.dranotix.authenticationsdk.internal.modernaccounts.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UrlBuilder_HostModernAccountsUrlBuilder_Factory implements Factory<UrlBuilder.HostModernAccountsUrlBuilder> {
  private final Provider<UrlQueryBuilder> urlQueryBuilderProvider;

  public UrlBuilder_HostModernAccountsUrlBuilder_Factory(
      Provider<UrlQueryBuilder> urlQueryBuilderProvider) {
    this.urlQueryBuilderProvider = urlQueryBuilderProvider;
  }

  @Override
  public UrlBuilder.HostModernAccountsUrlBuilder get() {
    // The UrlQueryBuilder is resolved here at request time, not when the factory is built, and
    // each call yields a newly constructed builder.
    return newInstance(urlQueryBuilderProvider.get());
  }

  public static UrlBuilder_HostModernAccountsUrlBuilder_Factory create(
      Provider<UrlQueryBuilder> urlQueryBuilderProvider) {
    return new UrlBuilder_HostModernAccountsUrlBuilder_Factory(urlQueryBuilderProvider);
  }

  public static UrlBuilder.HostModernAccountsUrlBuilder newInstance(
      UrlQueryBuilder urlQueryBuilder) {
    return new UrlBuilder.HostModernAccountsUrlBuilder(urlQueryBuilder);
  }
}

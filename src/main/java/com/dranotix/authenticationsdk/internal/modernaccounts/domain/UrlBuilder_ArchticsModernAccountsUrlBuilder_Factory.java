/*
 * Builds UrlBuilder.ArchticsModernAccountsUrlBuilder objects for Dagger. get pulls a
 * UrlQueryBuilder from the stored provider and hands it to newInstance, which calls the
 * constructor. newInstance can also be called directly when a UrlQueryBuilder is already at hand.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UrlBuilder_ArchticsModernAccountsUrlBuilder_Factory implements Factory<UrlBuilder.ArchticsModernAccountsUrlBuilder> {
  private final Provider<UrlQueryBuilder> urlQueryBuilderProvider;

  public UrlBuilder_ArchticsModernAccountsUrlBuilder_Factory(Provider<UrlQueryBuilder> urlQueryBuilderProvider) {
    this.urlQueryBuilderProvider = urlQueryBuilderProvider;
  }

  @Override
  public UrlBuilder.ArchticsModernAccountsUrlBuilder get() {
    // The provider is asked again on each call, and a new builder is constructed each time, so two
    // get calls never return the same object.
    return newInstance(urlQueryBuilderProvider.get());
  }

  public static UrlBuilder_ArchticsModernAccountsUrlBuilder_Factory create(
      Provider<UrlQueryBuilder> urlQueryBuilderProvider) {
    return new UrlBuilder_ArchticsModernAccountsUrlBuilder_Factory(urlQueryBuilderProvider);
  }

  public static UrlBuilder.ArchticsModernAccountsUrlBuilder newInstance(
      UrlQueryBuilder urlQueryBuilder) {
    return new UrlBuilder.ArchticsModernAccountsUrlBuilder(urlQueryBuilder);
  }
}

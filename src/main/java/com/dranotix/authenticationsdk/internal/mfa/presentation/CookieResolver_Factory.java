/*
 * Assembles a CookieResolver from two strings, an AuthRepository and the WebView CookieManager,
 * all held as providers and resolved together when get runs. The two strings share the type
 * Provider<String>, so only their position tells them apart. The constructor, create, get and
 * newInstance all keep the same order: consumer key first, unique id second.
 */
package com.dranotix.authenticationsdk.internal.mfa.presentation;

import android.webkit.CookieManager;

import com.dranotix.authenticationsdk.internal.login.data.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CookieResolver_Factory implements Factory<CookieResolver> {
  private final Provider<String> consumerKeyProvider;

  private final Provider<String> uniqueIdProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CookieManager> cookieManagerProvider;

  public CookieResolver_Factory(Provider<String> consumerKeyProvider,
      Provider<String> uniqueIdProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<CookieManager> cookieManagerProvider) {
    this.consumerKeyProvider = consumerKeyProvider;
    this.uniqueIdProvider = uniqueIdProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override
  public CookieResolver get() {
    // Swapping the first two arguments would still compile but would hand the resolver the unique
    // id as its consumer key. Each get builds a new resolver.
    return newInstance(consumerKeyProvider.get(), uniqueIdProvider.get(), authRepositoryProvider.get(), cookieManagerProvider.get());
  }

  public static CookieResolver_Factory create(Provider<String> consumerKeyProvider,
      Provider<String> uniqueIdProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<CookieManager> cookieManagerProvider) {
    return new CookieResolver_Factory(consumerKeyProvider, uniqueIdProvider, authRepositoryProvider, cookieManagerProvider);
  }

  public static CookieResolver newInstance(String consumerKey, String uniqueId,
      AuthRepository authRepository, CookieManager cookieManager) {
    return new CookieResolver(consumerKey, uniqueId, authRepository, cookieManager);
  }
}

/*
 * Builds MFAViewModel.Factory, the object that MFAActivity_MembersInjector writes into
 * MFAActivity, from the four collaborators MFAViewModel also takes: a CookieResolver, an
 * MFATokenFetcher, a DeviceVerificationInteractor and a WebViewClientErrorHandler. The providers
 * are stored at construction and resolved only in get. As a result, each MFAViewModel.Factory
 * captures whatever instances the providers return at the moment of that get call.
 */
package com.dranotix.authenticationsdk.internal.mfa.presentation;

import com.dranotix.authenticationsdk.internal.mfa.domain.DeviceVerificationInteractor;
import com.dranotix.authenticationsdk.internal.mfa.domain.MFATokenFetcher;
import com.dranotix.authenticationsdk.internal.mfa.domain.WebViewClientErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MFAViewModel_Factory_Factory implements Factory<MFAViewModel.Factory> {
  private final Provider<CookieResolver> cookieResolverProvider;

  private final Provider<MFATokenFetcher> tokenFetcherProvider;

  private final Provider<DeviceVerificationInteractor> deviceVerificationInteractorProvider;

  private final Provider<WebViewClientErrorHandler> webViewClientErrorHandlerProvider;

  public MFAViewModel_Factory_Factory(Provider<CookieResolver> cookieResolverProvider,
      Provider<MFATokenFetcher> tokenFetcherProvider,
      Provider<DeviceVerificationInteractor> deviceVerificationInteractorProvider,
      Provider<WebViewClientErrorHandler> webViewClientErrorHandlerProvider) {
    this.cookieResolverProvider = cookieResolverProvider;
    this.tokenFetcherProvider = tokenFetcherProvider;
    this.deviceVerificationInteractorProvider = deviceVerificationInteractorProvider;
    this.webViewClientErrorHandlerProvider = webViewClientErrorHandlerProvider;
  }

  @Override
  public MFAViewModel.Factory get() {
    // Every get resolves all four providers again and returns a new MFAViewModel.Factory. Whether
    // the collaborators are shared between two such factories depends on how the providers are
    // scoped.
    return newInstance(cookieResolverProvider.get(), tokenFetcherProvider.get(), deviceVerificationInteractorProvider.get(), webViewClientErrorHandlerProvider.get());
  }

  public static MFAViewModel_Factory_Factory create(
      Provider<CookieResolver> cookieResolverProvider,
      Provider<MFATokenFetcher> tokenFetcherProvider,
      Provider<DeviceVerificationInteractor> deviceVerificationInteractorProvider,
      Provider<WebViewClientErrorHandler> webViewClientErrorHandlerProvider) {
    return new MFAViewModel_Factory_Factory(cookieResolverProvider, tokenFetcherProvider, deviceVerificationInteractorProvider, webViewClientErrorHandlerProvider);
  }

  public static MFAViewModel.Factory newInstance(CookieResolver cookieResolver,
      MFATokenFetcher tokenFetcher, DeviceVerificationInteractor deviceVerificationInteractor,
      WebViewClientErrorHandler webViewClientErrorHandler) {
    // Arguments reach MFAViewModel.Factory in the order resolver, fetcher, interactor, error
    // handler, the same order MFAViewModel_Factory uses for MFAViewModel.
    return new MFAViewModel.Factory(cookieResolver, tokenFetcher, deviceVerificationInteractor, webViewClientErrorHandler);
  }
}

/*
 * Builds an MFAViewModel from four collaborators: a CookieResolver, an MFATokenFetcher, a
 * DeviceVerificationInteractor and a WebViewClientErrorHandler. Each is kept as a provider and
 * resolved only inside get, so constructing this factory or calling create does no work on them.
 * This class builds the view model itself. MFAViewModel_Factory_Factory builds the nested
 * MFAViewModel.Factory from the same four inputs, and that nested factory is the one injected into
 * MFAActivity.
 */
package com.dranotix.authenticationsdk.internal.mfa.presentation;

import com.dranotix.authenticationsdk.internal.mfa.domain.DeviceVerificationInteractor;
import com.dranotix.authenticationsdk.internal.mfa.domain.MFATokenFetcher;
import com.dranotix.authenticationsdk.internal.mfa.domain.WebViewClientErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MFAViewModel_Factory implements Factory<MFAViewModel> {
  private final Provider<CookieResolver> cookieResolverProvider;

  private final Provider<MFATokenFetcher> tokenFetcherProvider;

  private final Provider<DeviceVerificationInteractor> deviceVerificationInteractorProvider;

  private final Provider<WebViewClientErrorHandler> webViewClientErrorHandlerProvider;

  public MFAViewModel_Factory(Provider<CookieResolver> cookieResolverProvider,
      Provider<MFATokenFetcher> tokenFetcherProvider,
      Provider<DeviceVerificationInteractor> deviceVerificationInteractorProvider,
      Provider<WebViewClientErrorHandler> webViewClientErrorHandlerProvider) {
    this.cookieResolverProvider = cookieResolverProvider;
    this.tokenFetcherProvider = tokenFetcherProvider;
    this.deviceVerificationInteractorProvider = deviceVerificationInteractorProvider;
    this.webViewClientErrorHandlerProvider = webViewClientErrorHandlerProvider;
  }

  @Override
  public MFAViewModel get() {
    // Providers are resolved left to right in constructor order, and every call returns a new
    // MFAViewModel, so two gets give two separate view models.
    return newInstance(cookieResolverProvider.get(), tokenFetcherProvider.get(), deviceVerificationInteractorProvider.get(), webViewClientErrorHandlerProvider.get());
  }

  public static MFAViewModel_Factory create(Provider<CookieResolver> cookieResolverProvider,
      Provider<MFATokenFetcher> tokenFetcherProvider,
      Provider<DeviceVerificationInteractor> deviceVerificationInteractorProvider,
      Provider<WebViewClientErrorHandler> webViewClientErrorHandlerProvider) {
    return new MFAViewModel_Factory(cookieResolverProvider, tokenFetcherProvider, deviceVerificationInteractorProvider, webViewClientErrorHandlerProvider);
  }

  public static MFAViewModel newInstance(CookieResolver cookieResolver,
      MFATokenFetcher tokenFetcher, DeviceVerificationInteractor deviceVerificationInteractor,
      WebViewClientErrorHandler webViewClientErrorHandler) {
    // Argument order must match MFAViewModel's constructor: resolver, fetcher, interactor, then
    // error handler.
    return new MFAViewModel(cookieResolver, tokenFetcher, deviceVerificationInteractor, webViewClientErrorHandler);
  }
}

package com.dranotix.authenticationsdk.internal.modernaccounts.presentation;

import com.dranotix.authenticationsdk.ModernAccountsData;
import com.dranotix.authenticationsdk.internal.customtabs.ChromeCustomTabsClient;
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.LoginInteractor;
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.UrlBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModernAccountsLoginScreen_MembersInjector implements MembersInjector<ModernAccountsLoginScreen> {
  private final Provider<ModernAccountsLoginViewModel.Factory> factoryProvider;

  private final Provider<LoginInteractor> loginInteractorProvider;

  private final Provider<ModernAccountsData> modernAccountsDataProvider;

  private final Provider<UrlBuilder> urlBuilderProvider;

  private final Provider<ChromeCustomTabsClient> chromeCustomTabsClientProvider;

  /**
   * Only stores the providers, and none is read here, so creating the injector does not yet
   * resolve any dependency.
   */
  public ModernAccountsLoginScreen_MembersInjector(
      Provider<ModernAccountsLoginViewModel.Factory> factoryProvider,
      Provider<LoginInteractor> loginInteractorProvider,
      Provider<ModernAccountsData> modernAccountsDataProvider,
      Provider<UrlBuilder> urlBuilderProvider,
      Provider<ChromeCustomTabsClient> chromeCustomTabsClientProvider) {
    this.factoryProvider = factoryProvider;
    this.loginInteractorProvider = loginInteractorProvider;
    this.modernAccountsDataProvider = modernAccountsDataProvider;
    this.urlBuilderProvider = urlBuilderProvider;
    this.chromeCustomTabsClientProvider = chromeCustomTabsClientProvider;
  }

  public static MembersInjector<ModernAccountsLoginScreen> create(
      Provider<ModernAccountsLoginViewModel.Factory> factoryProvider,
      Provider<LoginInteractor> loginInteractorProvider,
      Provider<ModernAccountsData> modernAccountsDataProvider,
      Provider<UrlBuilder> urlBuilderProvider,
      Provider<ChromeCustomTabsClient> chromeCustomTabsClientProvider) {
    return new ModernAccountsLoginScreen_MembersInjector(factoryProvider, loginInteractorProvider, modernAccountsDataProvider, urlBuilderProvider, chromeCustomTabsClientProvider);
  }

  @Override
  public void injectMembers(ModernAccountsLoginScreen instance) {
    // Providers are read once per call in this order. If one get throws, the fields before it are
    // already set and the ones after it keep their previous values.
    injectFactory(instance, factoryProvider.get());
    injectLoginInteractor(instance, loginInteractorProvider.get());
    injectModernAccountsData(instance, modernAccountsDataProvider.get());
    injectUrlBuilder(instance, urlBuilderProvider.get());
    injectChromeCustomTabsClient(instance, chromeCustomTabsClientProvider.get());
  }

  /**
   * Each static setter lets a caller assign one field with a value it already holds, bypassing
   * providers. It overwrites whatever the field held before.
   */
  public static void injectFactory(ModernAccountsLoginScreen instance,
      ModernAccountsLoginViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectLoginInteractor(ModernAccountsLoginScreen instance,
      LoginInteractor loginInteractor) {
    instance.loginInteractor = loginInteractor;
  }

  public static void injectModernAccountsData(ModernAccountsLoginScreen instance,
      ModernAccountsData modernAccountsData) {
    instance.modernAccountsData = modernAccountsData;
  }

  /**
   * The field is typed as UrlBuilder, so whatever UrlBuilder the provider returns is stored as is.
   */
  public static void injectUrlBuilder(ModernAccountsLoginScreen instance, UrlBuilder urlBuilder) {
    instance.urlBuilder = urlBuilder;
  }

  public static void injectChromeCustomTabsClient(ModernAccountsLoginScreen instance,
      ChromeCustomTabsClient chromeCustomTabsClient) {
    instance.chromeCustomTabsClient = chromeCustomTabsClient;
  }
}

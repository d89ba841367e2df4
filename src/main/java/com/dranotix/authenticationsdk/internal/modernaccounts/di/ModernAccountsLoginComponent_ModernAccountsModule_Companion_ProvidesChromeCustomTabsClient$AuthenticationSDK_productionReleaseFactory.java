/*
 * Hands a ChromeCustomTabsClient to Dagger by reading a TMAuthentication.ColorTheme from its
 * provider and passing it to the companion method of
 * ModernAccountsLoginComponent.ModernAccountsModule. That method decides how the client is built.
 * The static provides method is used by get() and can be called by anyone who already holds a
 * ColorTheme.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.di;

import com.dranotix.authenticationsdk.TMAuthentication;
import com.dranotix.authenticationsdk.internal.customtabs.ChromeCustomTabsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModernAccountsLoginComponent_ModernAccountsModule_Companion_ProvidesChromeCustomTabsClient$AuthenticationSDK_productionReleaseFactory implements Factory<ChromeCustomTabsClient> {
  private final Provider<TMAuthentication.ColorTheme> colorThemeProvider;

  public ModernAccountsLoginComponent_ModernAccountsModule_Companion_ProvidesChromeCustomTabsClient$AuthenticationSDK_productionReleaseFactory(
      Provider<TMAuthentication.ColorTheme> colorThemeProvider) {
    // The only dependency; the theme is looked up lazily on each get(), not when the factory is
    // made.
    this.colorThemeProvider = colorThemeProvider;
  }

  @Override
  public ChromeCustomTabsClient get() {
    // Each call passes the theme that the provider returns at that moment, so nothing is cached
    // between calls.
    return providesChromeCustomTabsClient$AuthenticationSDK_productionRelease(colorThemeProvider.get());
  }

  public static ModernAccountsLoginComponent_ModernAccountsModule_Companion_ProvidesChromeCustomTabsClient$AuthenticationSDK_productionReleaseFactory create(
      Provider<TMAuthentication.ColorTheme> colorThemeProvider) {
    return new ModernAccountsLoginComponent_ModernAccountsModule_Companion_ProvidesChromeCustomTabsClient$AuthenticationSDK_productionReleaseFactory(colorThemeProvider);
  }

  public static ChromeCustomTabsClient providesChromeCustomTabsClient$AuthenticationSDK_productionRelease(
      TMAuthentication.ColorTheme colorTheme) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands back a null client.
    return Preconditions.checkNotNullFromProvides(ModernAccountsLoginComponent.ModernAccountsModule.Companion.providesChromeCustomTabsClient$AuthenticationSDK_productionRelease(colorTheme));
  }
}

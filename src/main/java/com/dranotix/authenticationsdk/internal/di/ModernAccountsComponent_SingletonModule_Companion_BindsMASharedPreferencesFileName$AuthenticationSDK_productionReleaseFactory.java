/*
 * Supplies the modern-accounts shared preferences file name as a Dagger Factory<String>. Both
 * get() and the static accessor read the value from the module companion.
 */
package com.dranotix.authenticationsdk.internal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModernAccountsComponent_SingletonModule_Companion_BindsMASharedPreferencesFileName$AuthenticationSDK_productionReleaseFactory implements Factory<String> {
  @Override
  public String get() {
    return bindsMASharedPreferencesFileName$AuthenticationSDK_productionRelease();
  }

  public static ModernAccountsComponent_SingletonModule_Companion_BindsMASharedPreferencesFileName$AuthenticationSDK_productionReleaseFactory create(
      ) {
    // Returns one shared stateless instance, created lazily on first use through the holder class.
    return InstanceHolder.INSTANCE;
  }

  public static String bindsMASharedPreferencesFileName$AuthenticationSDK_productionRelease() {
    // checkNotNullFromProvides throws a NullPointerException if the companion method returns null,
    // so callers never receive a null name.
    return Preconditions.checkNotNullFromProvides(ModernAccountsComponent.SingletonModule.Companion.bindsMASharedPreferencesFileName$AuthenticationSDK_productionRelease());
  }

  private static final class InstanceHolder {
    private static final ModernAccountsComponent_SingletonModule_Companion_BindsMASharedPreferencesFileName$AuthenticationSDK_productionReleaseFactory INSTANCE = new ModernAccountsComponent_SingletonModule_Companion_BindsMASharedPreferencesFileName$AuthenticationSDK_productionReleaseFactory();
  }
}

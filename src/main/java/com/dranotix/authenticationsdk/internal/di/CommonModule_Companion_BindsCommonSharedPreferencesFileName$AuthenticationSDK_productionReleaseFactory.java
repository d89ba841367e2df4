/*
 * Dagger Factory for the shared-preferences file name string, delegating to the CommonModule
 * companion and rejecting a null result.
 */
package com.dranotix.authenticationsdk.internal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_Companion_BindsCommonSharedPreferencesFileName$AuthenticationSDK_productionReleaseFactory implements Factory<String> {
  @Override
  public String get() {
    return bindsCommonSharedPreferencesFileName$AuthenticationSDK_productionRelease();
  }

  public static CommonModule_Companion_BindsCommonSharedPreferencesFileName$AuthenticationSDK_productionReleaseFactory create(
      ) {
    // The factory holds no state, so one instance is shared through a holder class that the JVM
    // initializes only when create is first called.
    return InstanceHolder.INSTANCE;
  }

  public static String bindsCommonSharedPreferencesFileName$AuthenticationSDK_productionRelease(
      ) {
    // A null from the companion makes checkNotNullFromProvides throw NullPointerException, so
    // callers never receive a null file name.
    return Preconditions.checkNotNullFromProvides(CommonModule.Companion.bindsCommonSharedPreferencesFileName$AuthenticationSDK_productionRelease());
  }

  private static final class InstanceHolder {
    private static final CommonModule_Companion_BindsCommonSharedPreferencesFileName$AuthenticationSDK_productionReleaseFactory INSTANCE = new CommonModule_Companion_BindsCommonSharedPreferencesFileName$AuthenticationSDK_productionReleaseFactory();
  }
}

/*
 * Hands the dependency graph a CookieManager by calling the module companion's
 * providesCookieManager. get and the static method share that one path, and the factory keeps no
 * instance of its own, so every get repeats the module call.
 */
package com.dranotix.authenticationsdk.internal.mfa.di;

import android.webkit.CookieManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MFAComponent_MFAModule_Companion_ProvidesCookieManagerFactory implements Factory<CookieManager> {
  @Override
  public CookieManager get() {
    return providesCookieManager();
  }

  public static MFAComponent_MFAModule_Companion_ProvidesCookieManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CookieManager providesCookieManager() {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(MFAComponent.MFAModule.Companion.providesCookieManager());
  }

  private static final class InstanceHolder {
    private static final MFAComponent_MFAModule_Companion_ProvidesCookieManagerFactory INSTANCE = new MFAComponent_MFAModule_Companion_ProvidesCookieManagerFactory();
  }
}

/*
 * Supplies ModernAccountsMFATokenVerifierWrapper instances. Each get asks the stored provider for
 * an MFAComponent.Builder and wraps it in a new wrapper through newInstance. The factory holds no
 * other state.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain;

import com.dranotix.authenticationsdk.internal.mfa.di.MFAComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModernAccountsMFATokenVerifierWrapper_Factory implements Factory<ModernAccountsMFATokenVerifierWrapper> {
  private final Provider<MFAComponent.Builder> mfaComponentBuilderProvider;

  public ModernAccountsMFATokenVerifierWrapper_Factory(
      Provider<MFAComponent.Builder> mfaComponentBuilderProvider) {
    this.mfaComponentBuilderProvider = mfaComponentBuilderProvider;
  }

  @Override
  public ModernAccountsMFATokenVerifierWrapper get() {
    // The builder is requested anew on every call, so the provider decides whether separate
    // wrappers share one builder.
    return newInstance(mfaComponentBuilderProvider.get());
  }

  public static ModernAccountsMFATokenVerifierWrapper_Factory create(
      Provider<MFAComponent.Builder> mfaComponentBuilderProvider) {
    return new ModernAccountsMFATokenVerifierWrapper_Factory(mfaComponentBuilderProvider);
  }

  public static ModernAccountsMFATokenVerifierWrapper newInstance(MFAComponent.Builder mfaComponentBuilder) {
    return new ModernAccountsMFATokenVerifierWrapper(mfaComponentBuilder);
  }
}

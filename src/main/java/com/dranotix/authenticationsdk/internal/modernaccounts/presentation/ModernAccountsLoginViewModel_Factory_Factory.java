package com.dranotix.authenticationsdk.internal.modernaccounts.presentation;

import dagger.internal.Factory;

public final class ModernAccountsLoginViewModel_Factory_Factory implements Factory<ModernAccountsLoginViewModel.Factory> {
  @Override
  public ModernAccountsLoginViewModel.Factory get() {
    // The shared object from create is this class itself. This call instead returns a new nested
    // Factory each time.
    return newInstance();
  }

  public static ModernAccountsLoginViewModel_Factory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ModernAccountsLoginViewModel.Factory newInstance() {
    return new ModernAccountsLoginViewModel.Factory();
  }

  private static final class InstanceHolder {
    private static final ModernAccountsLoginViewModel_Factory_Factory INSTANCE = new ModernAccountsLoginViewModel_Factory_Factory();
  }
}

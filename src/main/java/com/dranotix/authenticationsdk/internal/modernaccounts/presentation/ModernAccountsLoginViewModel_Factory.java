package com.dranotix.authenticationsdk.internal.modernaccounts.presentation;

import dagger.internal.Factory;

public final class ModernAccountsLoginViewModel_Factory implements Factory<ModernAccountsLoginViewModel> {
  @Override
  public ModernAccountsLoginViewModel get() {
    return newInstance();
  }

  public static ModernAccountsLoginViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ModernAccountsLoginViewModel newInstance() {
    return new ModernAccountsLoginViewModel();
  }

  /**
   * The holder is initialized on first access to INSTANCE, so the shared factory is created
   * lazily. Class initialization runs once even if create is called concurrently.
   */
  private static final class InstanceHolder {
    private static final ModernAccountsLoginViewModel_Factory INSTANCE = new ModernAccountsLoginViewModel_Factory();
  }
}

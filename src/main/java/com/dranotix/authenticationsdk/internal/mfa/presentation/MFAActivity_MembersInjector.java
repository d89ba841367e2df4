/*
 * Fills in MFAActivity's viewModelFactory field after the activity object exists, taking the
 * MFAViewModel.Factory from the stored provider. injectMembers has to run before the activity
 * reads that field, which is unset until then.
 */
package com.dranotix.authenticationsdk.internal.mfa.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MFAActivity_MembersInjector implements MembersInjector<MFAActivity> {
  private final Provider<MFAViewModel.Factory> viewModelFactoryProvider;

  public MFAActivity_MembersInjector(Provider<MFAViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MFAActivity> create(
      Provider<MFAViewModel.Factory> viewModelFactoryProvider) {
    return new MFAActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MFAActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MFAActivity instance,
      MFAViewModel.Factory viewModelFactory) {
    // Writes the field directly, so viewModelFactory cannot be private in MFAActivity.
    instance.viewModelFactory = viewModelFactory;
  }
}

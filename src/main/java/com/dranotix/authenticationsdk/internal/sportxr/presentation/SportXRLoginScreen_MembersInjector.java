/*
 * Fills the viewModelFactory field of an already built SportXRLoginScreen through Dagger's
 * MembersInjector contract. injectMembers takes a SportXRViewModel.Factory from the provider and
 * hands it to the static setter.
 */
package com.dranotix.authenticationsdk.internal.sportxr.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SportXRLoginScreen_MembersInjector implements MembersInjector<SportXRLoginScreen> {
  private final Provider<SportXRViewModel.Factory> viewModelFactoryProvider;

  public SportXRLoginScreen_MembersInjector(
      Provider<SportXRViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SportXRLoginScreen> create(
      Provider<SportXRViewModel.Factory> viewModelFactoryProvider) {
    return new SportXRLoginScreen_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SportXRLoginScreen instance) {
    // The provider is read on every call, so injecting the same screen twice can assign a
    // different factory object, depending on how the provider is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SportXRLoginScreen instance,
      SportXRViewModel.Factory viewModelFactory) {
    // The field is written directly, so it must stay visible to this class and cannot be private.
    instance.viewModelFactory = viewModelFactory;
  }
}

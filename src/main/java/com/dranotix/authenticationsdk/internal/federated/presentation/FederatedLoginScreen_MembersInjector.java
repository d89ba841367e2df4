/*
 * Fills the viewModelFactory field of a FederatedLoginScreen for Dagger's member injection.
 * injectMembers takes one factory from the stored provider and hands it to the static
 * injectViewModelFactory, which writes the field directly.
 */
package com.dranotix.authenticationsdk.internal.federated.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FederatedLoginScreen_MembersInjector implements MembersInjector<FederatedLoginScreen> {
  /**
   * The provider is queried once per injectMembers call, so each injected screen gets whatever the
   * provider returns at that moment.
   */
  private final Provider<FederatedLoginViewModel.Factory> viewModelFactoryProvider;

  public FederatedLoginScreen_MembersInjector(Provider<FederatedLoginViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FederatedLoginScreen> create(
      Provider<FederatedLoginViewModel.Factory> viewModelFactoryProvider) {
    return new FederatedLoginScreen_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FederatedLoginScreen instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FederatedLoginScreen instance,
      FederatedLoginViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

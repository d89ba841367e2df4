/*
 * Creates a LocalUserDetailsWrapperImpl around a UserDetailsLocalRepository.Impl taken from the
 * provider. get delegates to newInstance, which calls the constructor, so each call yields a new
 * wrapper.
 */
package com.dranotix.authenticationsdk.internal.userDetails.domain;

import com.dranotix.authenticationsdk.internal.userDetails.data.UserDetailsLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalUserDetailsWrapperImpl_Factory implements Factory<LocalUserDetailsWrapperImpl> {
  /**
   * The provider asks for the concrete Impl, not the interface, so it needs a binding for the Impl
   * type itself, like the one UserDetailsLocalRepository_Impl_Factory supplies; an interface
   * binding alone would not match.
   */
  private final Provider<UserDetailsLocalRepository.Impl> repositoryProvider;

  public LocalUserDetailsWrapperImpl_Factory(
      Provider<UserDetailsLocalRepository.Impl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LocalUserDetailsWrapperImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static LocalUserDetailsWrapperImpl_Factory create(
      Provider<UserDetailsLocalRepository.Impl> repositoryProvider) {
    return new LocalUserDetailsWrapperImpl_Factory(repositoryProvider);
  }

  public static LocalUserDetailsWrapperImpl newInstance(UserDetailsLocalRepository.Impl repository) {
    return new LocalUserDetailsWrapperImpl(repository);
  }
}

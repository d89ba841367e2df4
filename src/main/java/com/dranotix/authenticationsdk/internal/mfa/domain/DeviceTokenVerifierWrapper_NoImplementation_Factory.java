/*
 * Creates DeviceTokenVerifierWrapper.NoImplementation objects for the dependency graph. create
 * always returns one shared factory, while get and newInstance build a fresh NoImplementation on
 * every call, since it takes no dependencies.
 */
package com.dranotix.authenticationsdk.internal.mfa.domain;

import dagger.internal.Factory;

public final class DeviceTokenVerifierWrapper_NoImplementation_Factory implements Factory<DeviceTokenVerifierWrapper.NoImplementation> {
  @Override
  public DeviceTokenVerifierWrapper.NoImplementation get() {
    return newInstance();
  }

  public static DeviceTokenVerifierWrapper_NoImplementation_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceTokenVerifierWrapper.NoImplementation newInstance() {
    return new DeviceTokenVerifierWrapper.NoImplementation();
  }

  /**
   * Holds the shared factory; it is built the first time create loads this class.
   */
  private static final class InstanceHolder {
    private static final DeviceTokenVerifierWrapper_NoImplementation_Factory INSTANCE = new DeviceTokenVerifierWrapper_NoImplementation_Factory();
  }
}

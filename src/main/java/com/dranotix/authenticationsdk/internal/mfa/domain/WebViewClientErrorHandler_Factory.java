/*
 * Supplies WebViewClientErrorHandler objects, which need no dependencies. create returns one
 * shared factory kept in a holder class that is loaded on first use, and get builds a new handler
 * through newInstance on every call.
 */
package com.dranotix.authenticationsdk.internal.mfa.domain;

import dagger.internal.Factory;

public final class WebViewClientErrorHandler_Factory implements Factory<WebViewClientErrorHandler> {
  @Override
  public WebViewClientErrorHandler get() {
    return newInstance();
  }

  public static WebViewClientErrorHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebViewClientErrorHandler newInstance() {
    return new WebViewClientErrorHandler();
  }

  private static final class InstanceHolder {
    private static final WebViewClientErrorHandler_Factory INSTANCE = new WebViewClientErrorHandler_Factory();
  }
}

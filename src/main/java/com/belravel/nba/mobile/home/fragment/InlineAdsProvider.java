package com.belravel.nba.mobile.home.fragment;

/**
 * A host that loads inline ads and passes them to each registered consumer; a consumer that
 * registers after the ads arrived gets them at once.
 */
public interface InlineAdsProvider {
    void registerInlineAdsConsumer(InlineAdConsumer consumer);

    void unregisterInlineAdsConsumer(InlineAdConsumer consumer);
}

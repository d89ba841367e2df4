package com.belravel.common.android.model;

/**
 * Content that can be shared: its id, headline, image and share details.
 */
public interface ShareData {

    String getId();

    String getHeadline();

    String getImageUrl();

    SocialShareData getSocial();
}

package com.belravel.common.android.social.twitter;

/**
 * A screen whose content the share popup can send by Facebook, email or text message.
 */
public interface Shareable {

    void shareOnFacebook();

    void shareInEmail();

    void shareInTextMessage();
}

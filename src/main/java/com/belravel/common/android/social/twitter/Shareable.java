package com.belravel.common.android.social.twitter;

/**
 * A screen whose content the share popup can send by Facebook, email, text message or the system share sheet.
 */
public interface Shareable {

    void shareOnFacebook();

    void shareInEmail();

    void shareInTextMessage();

    void systemShare();
}

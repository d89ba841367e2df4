package com.belravel.integrations.ticketmaster.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The Ticketmaster consumer (API) keys of a configuration, per platform. */
public class
TMHostKeys
implements Serializable
{
    @SerializedName("android")
    private String androidHostKey;
    @SerializedName("ios")
    private String iosHostKey;
    public String getAndroidHostKey() { return this.androidHostKey; }
    public String getIosHostKey() { return this.iosHostKey; }
}

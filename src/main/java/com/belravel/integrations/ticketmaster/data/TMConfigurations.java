package com.belravel.integrations.ticketmaster.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The config server's answer: every Ticketmaster configuration of the app. */
public class
TMConfigurations
implements Serializable
{
    @SerializedName("configurations")
    private ArrayList<TMConfiguration> configurations;
    /** Never null; a missing array gives an empty list. */
    public List<TMConfiguration> getConfigurations() { return this.configurations != null ? this.configurations : new ArrayList<TMConfiguration>(); }
}

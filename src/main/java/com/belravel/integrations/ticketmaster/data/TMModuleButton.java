package com.belravel.integrations.ticketmaster.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A button of a custom tickets module: its label and the link it opens. */
public class
TMModuleButton
implements Serializable
{
    @SerializedName("id")
    private String id;
    @SerializedName("label")
    private String label;
    @SerializedName("linkUrl")
    private String linkUrl;
    public String getId() { return this.id; }
    public String getLabel() { return this.label; }
    public String getLinkUrl() { return this.linkUrl; }
}

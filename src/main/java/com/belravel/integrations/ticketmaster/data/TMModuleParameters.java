package com.belravel.integrations.ticketmaster.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Settings of a tickets module: the custom thumbnail's image, and the links the VenueNext
 * concessions module opens for an order or the wallet.
 */
public class
TMModuleParameters
implements Serializable
{
    @SerializedName("thumbnailImageUrl")
    private String thumbnailImageUrl;
    @SerializedName("orderUrl")
    private String orderUrl;
    @SerializedName("walletUrl")
    private String walletUrl;
    public String getThumbnailImageUrl() { return this.thumbnailImageUrl; }
    public String getOrderUrl() { return this.orderUrl; }
    public String getWalletUrl() { return this.walletUrl; }
}

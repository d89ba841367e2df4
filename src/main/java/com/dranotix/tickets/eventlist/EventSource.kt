package com.dranotix.tickets.eventlist

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Event Source information.
 * Events that were bought on host have a Host Event Source. Events bought with Archtics have an
 * Archtics Event Source.
 */
public enum class EventSource : Serializable {
    /** Event comes from Host */
    @SerializedName("HOST")
    HOST,

    /** Event comes from Archtics */
    @SerializedName("ARCHTICS")
    ARCHTICS,

    /** Event comes from MicroFlex */
    @SerializedName("MICROFLEX")
    MICROFLEX,

    /** Event comes from SportXR */
    @SerializedName("SPORTXR")
    SPORTXR,

    /** Event comes from a 3rd party provider */
    @SerializedName("THIRD_PARTY")
    THIRD_PARTY,

    /**
     * Event comes from a primary 3rd party provider
     * */
    @SerializedName("THIRD_PARTY_PRIMARY")
    THIRD_PARTY_PRIMARY,

    /**
     * Event comes from a 3rd party agent
     * */
    @SerializedName("THIRD_PARTY_AGENT")
    THIRD_PARTY_AGENT;

    /**
     * Pins the serialized form so stored or passed EventSource values keep reading back after the
     * class changes.
     */
    private companion object {

        private const val serialVersionUID: Long = 38512842938586
    }
}

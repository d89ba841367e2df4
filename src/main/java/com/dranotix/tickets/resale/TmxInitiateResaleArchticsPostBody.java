/*
 * Request body for creating an Archtics resale posting, serialized by Gson under snake_case keys.
 * Sections contain rows, and rows contain tickets. The constructor creates the payout price, the
 * event and the two lists so that callers only fill in values. mTicketIds starts as null, and a
 * default Gson leaves null fields out of the output.
 */
package com.dranotix.tickets.resale;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class TmxInitiateResaleArchticsPostBody {

    public static final class Ticket {
        @SerializedName("ticket_id")
        String mTicketId;
    }

    public static final class Row {
        @SerializedName("row_name")
        String mRowName;
        @SerializedName("tickets")
        List<Ticket> mTickets = new ArrayList<>();
    }

    public static final class Section {
        @SerializedName("section_name")
        String mSectionName;
        @SerializedName("rows")
        final List<Row> mRows = new ArrayList<>();
    }

    public static final class PayoutPrice {
        @SerializedName("currency")
        public String mCurrency;
        @SerializedName("amount")
        public String mAmount;
    }

    public static final class Event {
        @SerializedName("event_id")
        public String mEventId;
    }

    static final class SeatDescription {
        @SerializedName("description")
        String mDescription;
        @SerializedName("is_required")
        boolean mIsRequired;
    }

    @SerializedName("expiration_offset")
    int mExpirationOffset;
    @SerializedName("pricing_model")
    String mPricingModel;
    @SerializedName("payout_method")
    String mPayoutMethod;
    @SerializedName("payout_price")
    PayoutPrice mPayoutPrice;
    @SerializedName("event")
    Event mEvent;
    @SerializedName("ticket_ids")
    List<String> mTicketIds = null;
    @SerializedName("is_allow_splits")
    boolean mIsAllowSplits;
    @SerializedName("seat_descriptions")
    List<SeatDescription> mSeatDescriptions;
    @SerializedName("sections")
    final List<Section> mSections;

    TmxInitiateResaleArchticsPostBody() {
        mPayoutPrice = new PayoutPrice();
        mEvent = new Event();
        mSeatDescriptions = new ArrayList<>();
        mSections = new ArrayList<>();
    }

    /**
     * Uses a default Gson, so the output keys are exactly the SerializedName values and any null
     * field is left out.
     */
    public static String toJson(TmxInitiateResaleArchticsPostBody postBody) {
        return new Gson().toJson(postBody);
    }
}

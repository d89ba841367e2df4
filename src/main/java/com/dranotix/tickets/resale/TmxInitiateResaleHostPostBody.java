package com.dranotix.tickets.resale;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Request body for creating a host resale posting.
 */
public final class TmxInitiateResaleHostPostBody {

    /**
     * Wrapper class to contain a host SeatItem used in a postings request.
     */
    public static class SeatItem {
        @SerializedName("seat_posting_id")
        String mSeatPostingId;
        @SerializedName("originalFaceValue")
        Price mOriginalFaceValue;
        @SerializedName("lastSoldValue")
        Price mLastSoldValue;
        @SerializedName("section")
        String mSection;
        @SerializedName("row")
        String mRow;
        @SerializedName("seat")
        String mSeat;
        @SerializedName("isGA")
        boolean mIsGA;
        @SerializedName("barcode")
        String mBarcode;
    }

    /**
     * Wrapper class to contain a host price used in a postings request.
     */
    public static class Price {
        @SerializedName("amount")
        public String mAmount;
        @SerializedName("currency")
        public String mCurrency;
    }

    @SerializedName("event_id")
    public String mEventId;
    @SerializedName("payout_price")
    Price mPayoutPrice;
    @SerializedName("seat_posting_ids")
    List<String> mSeatPostingIds;
    /**
     * The literal key "order_id[]" includes the brackets, in the form the server expects.
     */
    @SerializedName("order_id[]")
    List<String> mOrderIds;
    @SerializedName("items")
    List<SeatItem> mSeatItems;
    /**
     * When this is null, default Gson leaves the key out of the request.
     */
    @SerializedName("clawback_instrument_id")
    String mClawbackInstrumentId;

    /**
     * The lists start empty, so they serialize as [] rather than being left out, and callers can
     * add to them directly.
     */
    TmxInitiateResaleHostPostBody() {
        mPayoutPrice = new Price();
        mSeatPostingIds = new ArrayList<>();
        mOrderIds = new ArrayList<>();
        mSeatItems = new ArrayList<>();
    }

    /**
     * Serializes the post body as a JSON string.
     *
     * @param postSeatData The data to serialize.
     * @return The JSON representation of the data.
     */
    public static String toJson(TmxInitiateResaleHostPostBody postSeatData) {
        return new Gson().toJson(postSeatData);
    }
}

/*
 * Holds a resale posting price as a currency, a decimal amount string and a whole cent count. Gson
 * reads it from JSON, org.json writes it back, and Android passes it between components as a
 * Parcelable. Both fromJSON and toJSON work out cents from the amount string by multiplying by 100
 * and rounding. fromJSON only fills in a cent count that is zero, while toJSON overwrites any cent
 * count that disagrees. The Parcel constructor and writeToParcel must read and write the fields in
 * the same order.
 */
package com.dranotix.tickets.resale;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.dranotix.tickets.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class ResalePostingPrice implements Parcelable {
    private static final String TAG = ResalePostingPrice.class.getSimpleName();

    @SerializedName("currency")
    String mCurrency;
    @SerializedName("amount")
    public String mAmount;
    @SerializedName("amountInCents")
    int mAmountInCents;

    ResalePostingPrice() {

    }

    /**
     * Reads the fields in the order writeToParcel writes them (currency, amount, cents); changing
     * one order without the other mixes up the fields.
     */
    ResalePostingPrice(Parcel in) {
        mCurrency = in.readString();
        mAmount = in.readString();
        mAmountInCents = in.readInt();
    }

    /**
     * Returns null when the JSON is malformed, when Gson yields no object, or when "amount" is
     * missing. For example, {"amount":"25.00"} with no "amountInCents" gives 2500 cents, while a
     * nonzero "amountInCents" from the JSON is kept as sent.
     */
    static ResalePostingPrice fromJSON(String jsonString) {
        ResalePostingPrice price;

        Gson gson = new GsonBuilder().create();

        try {
            price = gson.fromJson(jsonString, ResalePostingPrice.class);
        } catch (JsonSyntaxException | IllegalStateException e) {
            Log.e(TAG, "Price: JSON parsing exception:" + e.getMessage() + "  (" + jsonString + ")");
            return null;
        }

        int amountInCents;
        if (price != null && price.mAmount != null) {
            double rawAmount = Double.parseDouble(price.mAmount);
            // Rounds instead of truncating because the product can land just under a whole number:
            // "19.99" times 100 may come out slightly below 1999, and rounding restores 1999 where
            // a plain cast could give 1998.
            amountInCents = (int) Math.round(rawAmount * 100);

            // If the JSON mAmount in cents was missing, fill it in with the one we calculated.
            if ((price.mAmountInCents == 0) && (amountInCents != price.mAmountInCents)) {
                price.mAmountInCents = amountInCents;
            }
        } else {
            Log.e(TAG, "Price: incorrect value. Price.mAmount is null");
            return null;
        }

        return price;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCurrency);
        dest.writeString(mAmount);
        dest.writeInt(mAmountInCents);
    }

    /**
     * Formats the ResalePostingPrice as a JSONObject. Any amounts in currency units (with
     * fractional part) are converted to amountInCents if the cents value is incorrect or missing.
     *
     * @return a JSONObject representation of this ResalePostingPrice, or null if an error occurs.
     */
    JSONObject toJSON() {
        // Replaces the stored cent count on this instance before serializing, so the
        // "amountInCents" key always matches "amount" whenever an amount is set.
        if (mAmount != null) {
            double rawAmount = Double.parseDouble(mAmount);
            int amountInCents = (int) Math.round(rawAmount * 100);

            if (amountInCents != mAmountInCents) {
                mAmountInCents = amountInCents;
            }
        }

        String jsonString = new Gson().toJson(this);
        JSONObject retJSONObject = null;
        try {
            retJSONObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            Log.e(TAG, "Error converting Price to JSON");
        }

        return retJSONObject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Creator<ResalePostingPrice> CREATOR = new Creator<ResalePostingPrice>() {
        @Override
        public ResalePostingPrice createFromParcel(Parcel in) {
            return new ResalePostingPrice(in);
        }

        @Override
        public ResalePostingPrice[] newArray(int size) {
            return new ResalePostingPrice[size];
        }
    };
}

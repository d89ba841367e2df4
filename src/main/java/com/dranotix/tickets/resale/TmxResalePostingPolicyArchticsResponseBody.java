/*
 * Turns a resale posting-policy response, a JSON array, into a list of ArchticsPostingPolicy
 * objects with Gson, and rejects the whole list when any entry lacks usable minimum or maximum
 * prices. Each nested type mirrors one JSON object through its @SerializedName keys and also
 * implements Parcelable, so a parsed policy can be passed between Android components. Every
 * writeToParcel writes its fields in exactly the order its Parcel constructor reads them back, and
 * nested objects travel through readParcelable or readList with the child type's class loader. A
 * PricingFormula can also be turned back into an org.json JSONObject.
 */
package com.dranotix.tickets.resale;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dranotix.tickets.util.Log;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class TmxResalePostingPolicyArchticsResponseBody {
    /**
     * Log tag for the conversion error in PricingFormula.toJSON.
     */
    private static final String TAG = TmxResalePostingPolicyArchticsResponseBody.class.getSimpleName();

    /**
     * Parses json as an array of policies through the TypeToken, which carries the List element
     * type that generics erase at runtime, then checks every entry. One bad entry fails the whole
     * call and no partial list is returned; for example, an entry whose maximum price has a
     * missing or empty amount throws even if its minimum price is fine.
     */
    public static List<ArchticsPostingPolicy> fromJson(String json) throws Exception {
        final Type type = new TypeToken<List<ArchticsPostingPolicy>>() {}.getType();
        final Gson gson = new Gson();
        final List<ArchticsPostingPolicy> archticsPostingPolicies = gson.fromJson(json, type);
        for (ArchticsPostingPolicy policy : archticsPostingPolicies) {
            // A missing posting_policy key leaves the constructor's default PostingPolicy with
            // non-null price objects, so only the amount checks can reject it; an explicit JSON
            // null is caught by the null checks instead.
            if (policy.mPostingPolicy == null ||
                    policy.mPostingPolicy.mMinimumPrice == null || policy.mPostingPolicy.mMaximumPrice == null ||
                    TextUtils.isEmpty(policy.mPostingPolicy.mMinimumPrice.mAmount) ||
                    TextUtils.isEmpty(policy.mPostingPolicy.mMaximumPrice.mAmount)) {

                // The message names the failure only and leaves out the response body, which
                // holds account and contact details.
                throw new Exception("Not valid server response");
            }
        }
        return archticsPostingPolicies;
    }

    /**
     * One entry of the response. Gson runs the public no-argument constructor and then fills
     * fields by their JSON keys, so keys absent from the JSON keep the defaults set there; the
     * Parcel constructor instead rebuilds the object from writeToParcel's output.
     */
    public static final class ArchticsPostingPolicy implements Parcelable {
        /**
         * Created at declaration because readStringList in the Parcel constructor fills an
         * existing list rather than making one.
         */
        @SerializedName("allowed_payout_methods")
        final List<String> mAllowedPaymentMethods = new ArrayList<>();
        @SerializedName("posting_policy")
        public final PostingPolicy mPostingPolicy;
        @SerializedName("seat_descriptions")
        final List<SeatDescription> mSeatDescriptions;
        @SerializedName("deposit_account")
        final DepositAccount mDepositAccount;
        @SerializedName("market_sell_price")
        public final ResalePostingPrice mMarketSellPrice;
        /**
         * Both flags travel through the parcel as an int, 1 for true and 0 for false.
         */
        @SerializedName("is_host")
        boolean mIsHost;
        @SerializedName("is_archtics")
        boolean mIsArcthics;
        @SerializedName("ticket_ids")
        List<String> mTicketIds;
        /**
         * Stays 0 when the JSON has no expiration_cutoff.
         */
        @SerializedName("expiration_cutoff")
        int mExpirationCutoff;

        /**
         * Gives each object field a non-null default; mTicketIds gets none, so it stays null when
         * the JSON has no ticket_ids.
         */
        public ArchticsPostingPolicy() {
            mPostingPolicy = new PostingPolicy();
            mSeatDescriptions = new ArrayList<>();
            mDepositAccount = new DepositAccount();
            mMarketSellPrice = new ResalePostingPrice();
        }

        /**
         * Reads in the same order writeToParcel writes; moving or adding a field in one without
         * the other shifts every later read and corrupts the object.
         */
        ArchticsPostingPolicy(Parcel parcel) {
            parcel.readStringList(mAllowedPaymentMethods);
            // The class loader lets readParcelable find the nested type's CREATOR.
            mPostingPolicy = parcel.readParcelable(PostingPolicy.class.getClassLoader());
            mSeatDescriptions = new ArrayList<>();
            parcel.readList(mSeatDescriptions, SeatDescription.class.getClassLoader());
            mDepositAccount = parcel.readParcelable(DepositAccount.class.getClassLoader());
            mIsHost = parcel.readInt() == 1;
            mIsArcthics = parcel.readInt() == 1;
            // A fresh list is needed here for the same reason as mAllowedPaymentMethods:
            // readStringList fills the list it is given.
            mTicketIds = new ArrayList<>();
            parcel.readStringList(mTicketIds);
            mExpirationCutoff = parcel.readInt();
            mMarketSellPrice = parcel.readParcelable(ResalePostingPrice.class.getClassLoader());
        }

        /**
         * Android finds this static CREATOR field by name when rebuilding instances from a Parcel.
         */
        public static final Creator<ArchticsPostingPolicy> CREATOR = new Creator<ArchticsPostingPolicy>() {
            @Override
            public ArchticsPostingPolicy createFromParcel(Parcel in) {
                return new ArchticsPostingPolicy(in);
            }

            @Override
            public ArchticsPostingPolicy[] newArray(int size) {
                return new ArchticsPostingPolicy[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the parcel format the Parcel constructor reads back; mMarketSellPrice
            // goes last in both.
            dest.writeStringList(mAllowedPaymentMethods);
            dest.writeParcelable(mPostingPolicy, flags);
            // writeList stores each SeatDescription as a tagged Parcelable value, which readList
            // turns back into objects using SeatDescription's class loader.
            dest.writeList(mSeatDescriptions);
            dest.writeParcelable(mDepositAccount, flags);
            dest.writeInt(mIsHost ? 1 : 0);
            dest.writeInt(mIsArcthics ? 1 : 0);
            dest.writeStringList(mTicketIds);
            dest.writeInt(mExpirationCutoff);
            dest.writeParcelable(mMarketSellPrice, flags);
        }

        @Override
        public int describeContents() {
            // Zero says the parcel holds no file descriptors; every type here returns the same.
            return 0;
        }

        /**
         * Price limits and pricing rules for one policy; fromJson requires mMinimumPrice and
         * mMaximumPrice to exist with non-empty amounts.
         */
        public static final class PostingPolicy implements Parcelable {
            @SerializedName("minimum_price")
            public final ResalePostingPrice mMinimumPrice;
            @SerializedName("maximum_price")
            public final ResalePostingPrice mMaximumPrice;
            @SerializedName("price_formula")
            final PricingFormula mPricingFormula;

            @SerializedName("pricing_methods")
            final List<String> mPricingMethods;

            @SerializedName("fixed_listing_price")
            public ResalePostingPrice mFixedListingPrice;

            /**
             * mMinimumListingPrice and mMaximumListingPrice get no default and are not part of the
             * parcel format, so they are null unless Gson set them, and null on any instance
             * rebuilt from a parcel.
             */
            @SerializedName("minimum_listing_price")
            public ResalePostingPrice mMinimumListingPrice;

            @SerializedName("maximum_listing_price")
            public ResalePostingPrice mMaximumListingPrice;

            /**
             * Gson runs this constructor, so fields absent from the JSON keep these empty
             * defaults.
             */
            PostingPolicy() {
                mPricingFormula = new PricingFormula();
                mMinimumPrice = new ResalePostingPrice();
                mMaximumPrice = new ResalePostingPrice();
                mFixedListingPrice = new ResalePostingPrice();
                mPricingMethods = new ArrayList<>();
            }

            /**
             * Must match writeToParcel: minimum, maximum and fixed price, then pricing methods,
             * then the formula.
             */
            PostingPolicy(Parcel parcel) {
                mMinimumPrice = parcel.readParcelable(ResalePostingPrice.class.getClassLoader());
                mMaximumPrice = parcel.readParcelable(ResalePostingPrice.class.getClassLoader());
                mFixedListingPrice = parcel.readParcelable(ResalePostingPrice.class.getClassLoader());
                mPricingMethods = new ArrayList<>();
                parcel.readStringList(mPricingMethods);
                mPricingFormula = parcel.readParcelable(PricingFormula.class.getClassLoader());
            }

            public static final Parcelable.Creator<PostingPolicy> CREATOR = new Parcelable.Creator<PostingPolicy>() {
                public PostingPolicy createFromParcel(Parcel in) {
                    return new PostingPolicy(in);
                }

                public PostingPolicy[] newArray(int size) {
                    return new PostingPolicy[size];
                }
            };

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeParcelable(mMinimumPrice, flags);
                dest.writeParcelable(mMaximumPrice, flags);
                dest.writeParcelable(mFixedListingPrice, flags);
                dest.writeStringList(mPricingMethods);
                dest.writeParcelable(mPricingFormula, flags);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Holds the server's addend, multiplier and rounding strategy; the floats stay 0 and
             * the strategy null when the JSON omits them.
             */
            public static final class PricingFormula implements Parcelable {
                @SerializedName("addend")
                float mAddend;
                @SerializedName("multiplier")
                float mMultiplier;
                @SerializedName("rounding_strategy")
                String mRoundingStrategy;

                PricingFormula() {
                }

                PricingFormula(Parcel parcel) {
                    mAddend = parcel.readFloat();
                    mMultiplier = parcel.readFloat();
                    mRoundingStrategy = parcel.readString();
                }

                public static final Parcelable.Creator<PricingFormula> CREATOR = new Parcelable.Creator<PricingFormula>() {
                    public PricingFormula createFromParcel(Parcel in) {
                        return new PricingFormula(in);
                    }

                    public PricingFormula[] newArray(int size) {
                        return new PricingFormula[size];
                    }
                };

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeFloat(mAddend);
                    dest.writeFloat(mMultiplier);
                    dest.writeString(mRoundingStrategy);
                }

                /**
                 * Serializes with Gson, so the keys are addend, multiplier and rounding_strategy,
                 * then parses that text into a JSONObject. On a parse failure it logs and returns
                 * null, so callers must handle null. Gson leaves out null fields by default, so a
                 * null mRoundingStrategy makes that key absent.
                 */
                JSONObject toJSON() {
                    final Gson gson = new Gson();
                    final String jsonString = gson.toJson(this);
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(jsonString);
                    } catch (JSONException e) {
                        Log.e(TAG, "Error converting SellerFee to JSONObject");
                    }
                    return jsonObject;
                }

                @Override
                public int describeContents() {
                    return 0;
                }
            }
        }

        /**
         * Has no no-argument constructor, so Gson creates instances without running one; a missing
         * description stays null and a missing is_required stays false.
         */
        public static final class SeatDescription implements Parcelable {
            @SerializedName("description")
            String mDescription;
            @SerializedName("is_required")
            boolean mIsRequired;

            /**
             * Reads the description first, then the required flag as an int, matching
             * writeToParcel.
             */
            SeatDescription(Parcel parcel) {
                mDescription = parcel.readString();
                mIsRequired = parcel.readInt() == 1;
            }

            public static final Creator<SeatDescription> CREATOR = new Creator<SeatDescription>() {
                @Override
                public SeatDescription createFromParcel(Parcel in) {
                    return new SeatDescription(in);
                }

                @Override
                public SeatDescription[] newArray(int size) {
                    return new SeatDescription[size];
                }
            };

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(mDescription);
                dest.writeInt(mIsRequired ? 1 : 0);
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }

        /**
         * Payout account details with holder name and address. Gson uses the no-argument
         * constructor, so the address always starts as a non-null Address and last_digits as an
         * empty string when the JSON omits them.
         */
        public static final class DepositAccount implements Parcelable {
            @SerializedName("first_name")
            public String mFirstName;
            @SerializedName("last_name")
            public String mLastName;
            @SerializedName("routing_number")
            String mRouting;
            @SerializedName("account_type")
            String mAccountType;
            @SerializedName("account_number")
            String mAccountNumber;
            @SerializedName("address")
            final Address mAddress;
            /**
             * Starts as an empty string so it is non-null when the JSON has no last_digits; the
             * Parcel constructor overwrites it with the parcelled value.
             */
            @SerializedName("last_digits")
            String mLastDigits = "";

            DepositAccount() {
                mAddress = new Address();
            }

            /**
             * Reads name, routing, account type, account number, address, then last digits, the
             * same order writeToParcel uses.
             */
            DepositAccount(Parcel parcel) {
                mFirstName = parcel.readString();
                mLastName = parcel.readString();
                mRouting = parcel.readString();
                mAccountType = parcel.readString();
                mAccountNumber = parcel.readString();
                mAddress = parcel.readParcelable(Address.class.getClassLoader());
                mLastDigits = parcel.readString();
            }

            public static final Creator<DepositAccount> CREATOR = new Creator<DepositAccount>() {
                @Override
                public DepositAccount createFromParcel(Parcel in) {
                    return new DepositAccount(in);
                }

                @Override
                public DepositAccount[] newArray(int size) {
                    return new DepositAccount[size];
                }
            };

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(mFirstName);
                dest.writeString(mLastName);
                dest.writeString(mRouting);
                dest.writeString(mAccountType);
                dest.writeString(mAccountNumber);
                dest.writeParcelable(mAddress, flags);
                dest.writeString(mLastDigits);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * line2 and line_2 are separate JSON keys bound to separate fields, so whichever key
             * the server sends fills only its own field and the other stays null.
             */
            public static final class Address implements Parcelable {
                @SerializedName("region")
                final Place mRegion;
                @SerializedName("country")
                public final Place mCountry;
                @SerializedName("line1")
                String mLine1;
                @SerializedName("line2")
                String mLine2;
                @SerializedName("city")
                String mCity;
                @SerializedName("postal_code")
                String mPostalCode;
                @SerializedName("home_phone")
                String mHomePhone;
                @SerializedName("mobile_phone")
                String mMobilePhone;
                @SerializedName("line_2")
                String mLine_2;

                /**
                 * Gives region and country non-null Place defaults, so they exist even when the
                 * JSON omits them.
                 */
                public Address() {
                    mRegion = new Place();
                    mCountry = new Place();
                }

                /**
                 * Reads region and country first, then the seven strings in writeToParcel's order;
                 * swapping any two strings would silently mix up address parts.
                 */
                public Address(Parcel parcel) {
                    mRegion = parcel.readParcelable(Place.class.getClassLoader());
                    mCountry = parcel.readParcelable(Place.class.getClassLoader());
                    mLine1 = parcel.readString();
                    mLine2 = parcel.readString();
                    mCity = parcel.readString();
                    mPostalCode = parcel.readString();
                    mHomePhone = parcel.readString();
                    mMobilePhone = parcel.readString();
                    mLine_2 = parcel.readString();
                }

                public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
                    public Address createFromParcel(Parcel in) {
                        return new Address(in);
                    }

                    public Address[] newArray(int size) {
                        return new Address[size];
                    }
                };

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeParcelable(mRegion, flags);
                    dest.writeParcelable(mCountry, flags);
                    dest.writeString(mLine1);
                    dest.writeString(mLine2);
                    dest.writeString(mCity);
                    dest.writeString(mPostalCode);
                    dest.writeString(mHomePhone);
                    dest.writeString(mMobilePhone);
                    dest.writeString(mLine_2);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Keeps only the abbreviation of a region or country; Gson ignores any other keys
                 * in that JSON object.
                 */
                public static class Place implements Parcelable {
                    @SerializedName("abbrev")
                    String mAbbrev;

                    Place() {
                    }

                    /**
                     * A single string is the whole parcel form, matching writeToParcel.
                     */
                    Place(Parcel parcel) {
                        mAbbrev = parcel.readString();
                    }

                    public static final Creator<Place> CREATOR = new Creator<Place>() {
                        @Override
                        public Place createFromParcel(Parcel in) {
                            return new Place(in);
                        }

                        @Override
                        public Place[] newArray(int size) {
                            return new Place[size];
                        }
                    };

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(mAbbrev);
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }
                }
            }
        }
    }
}

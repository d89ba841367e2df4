/*
 * Turns a server JSON array of host posting policies into HostPostingPolicy objects with Gson,
 * checks that each one carries minimum and maximum prices, and lets those objects and their nested
 * price, account, card and address parts move between Android components as Parcelables. fromJson
 * is the entry point: Gson fills fields by their SerializedName keys, starting from the defaults
 * that each no-argument constructor creates. Each nested type writes its fields to a Parcel in one
 * fixed order and reads them back in that same order in its Parcel constructor, so the two methods
 * must always change together. SellerFee can also be turned back into an org.json JSONObject
 * through Gson.
 */
package com.dranotix.tickets.resale;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dranotix.tickets.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class TmxResalePostingPolicyHostResponseBody {

    /**
     * Log tag, used when SellerFee.toJSON cannot parse its own Gson output.
     */
    private static final String TAG = TmxResalePostingPolicyHostResponseBody.class.getSimpleName();
    /**
     * Shared JSON key for the last digits of an account or card, used by the bank account, debit
     * card, credit card and clawback types so all four read the same key.
     */
    private static final String LAST_DIGITS = "last_digits";


    /**
     * Empty package-private constructor; callers work through the static fromJson and the nested
     * types.
     */
    TmxResalePostingPolicyHostResponseBody() {

    }

    /**
     * Parses the text through a TypeToken because a plain List.class would lose the element type,
     * and Gson would then build generic maps instead of HostPostingPolicy objects. Malformed or
     * non-array JSON fails inside Gson with Gson's own exception before the checks below run. When
     * every entry passes, the list Gson built is returned as is.
     */
    public static List<HostPostingPolicy> fromJson(String json) throws Exception {
        final List<HostPostingPolicy> hostPostingPolicies = new GsonBuilder()
                .create()
                .fromJson(json, new TypeToken<List<HostPostingPolicy>>() {
                }.getType());

        for (final HostPostingPolicy hostPostingPolicy : hostPostingPolicies) {
            // Every entry must carry a posting policy with non-empty minimum and maximum amounts.
            // One bad entry rejects the whole list; the exception message leaves out the response,
            // which holds account details. An empty JSON array passes this loop and returns an
            // empty list.
            if (hostPostingPolicy.mPostingPolicy == null ||
                    hostPostingPolicy.mPostingPolicy.mMinimumPrice == null ||
                    hostPostingPolicy.mPostingPolicy.mMaximumPrice == null ||
                    TextUtils.isEmpty(hostPostingPolicy.mPostingPolicy.mMinimumPrice.mAmount) ||
                    TextUtils.isEmpty(hostPostingPolicy.mPostingPolicy.mMaximumPrice.mAmount)) {
                throw new Exception("Not valid server response");
            }
        }

        return hostPostingPolicies;
    }

    /**
     * One host entry of the response: host flags, event and seat posting ids, the price limits,
     * and the seller's deposit, card, refund and clawback accounts. mPostingPolicy is the only
     * public field, so code outside the package reads the prices directly.
     */
    public static final class HostPostingPolicy implements Parcelable {

        @SerializedName("is_host")
        boolean mIsHost;
        @SerializedName("is_archtics")
        boolean mIsArchtics;
        @SerializedName("event_id")
        String mEventId;
        @SerializedName("seat_posting_id")
        String mSeatPostingId;
        @SerializedName("posting_policy")
        public final PostingPolicy mPostingPolicy;
        @SerializedName("deposit_account")
        DepositBankAccount mDepositBankAccount;
        @SerializedName("debit_deposit_account")
        DepositDebitCardAccount mDepositDebitCardAccount;
        @SerializedName("debit_deposit_account_disabled")
        boolean mDebitDepositAccountDisabled;
        @SerializedName("credit_cards")
        List<CreditCard> mCreditCards;
        @SerializedName("refund_account")
        CreditCard mRefundAccount;
        @SerializedName("clawback_option")
        ClawbackOption mClawbackOption;

        /**
         * Gson calls this no-argument constructor before it fills fields, so a nested object whose
         * key is missing from the JSON stays as the empty instance built here instead of null. A
         * key sent as an explicit JSON null still overwrites it with null, which is why fromJson
         * tests mPostingPolicy for null.
         */
        HostPostingPolicy() {
            mPostingPolicy = new PostingPolicy();
            mDepositBankAccount = new DepositBankAccount();
            mDepositDebitCardAccount = new DepositDebitCardAccount();
            mCreditCards = new ArrayList<>();
            mRefundAccount = new CreditCard();
            mClawbackOption = new ClawbackOption();
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; a mismatch would shift
         * every later value. Booleans come back as ints, and any value other than 1 reads as
         * false.
         */
        HostPostingPolicy(Parcel in) {
            mIsHost = in.readInt() == 1;
            mIsArchtics = in.readInt() == 1;
            mEventId = in.readString();
            mSeatPostingId = in.readString();
            // readParcelable gives back null where writeParcelable was handed null, so null nested
            // objects survive the round trip as null.
            mPostingPolicy = in.readParcelable(PostingPolicy.class.getClassLoader());
            mDepositBankAccount = in.readParcelable(DepositBankAccount.class.getClassLoader());
            mDepositDebitCardAccount = in.readParcelable(DepositDebitCardAccount.class.getClassLoader());
            mDebitDepositAccountDisabled = in.readInt() == 1;
            // CreditCard.CREATOR rebuilds each element of the list that writeTypedList wrote; a
            // list written as null comes back as null.
            mCreditCards = in.createTypedArrayList(CreditCard.CREATOR);
            mRefundAccount = in.readParcelable(CreditCard.class.getClassLoader());
            mClawbackOption = in.readParcelable(ClawbackOption.class.getClassLoader());
        }

        /**
         * Returns 0 because none of these objects carry file descriptors; every nested type below
         * does the same.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Booleans are stored as 1 or 0 to match the == 1 test in the Parcel constructor.
            dest.writeInt(mIsHost ? 1 : 0);
            dest.writeInt(mIsArchtics ? 1 : 0);
            dest.writeString(mEventId);
            dest.writeString(mSeatPostingId);
            // writeParcelable also records the class name, which readParcelable in the constructor
            // resolves with the given class loader to find that class's CREATOR.
            dest.writeParcelable(mPostingPolicy, flags);
            dest.writeParcelable(mDepositBankAccount, flags);
            dest.writeParcelable(mDepositDebitCardAccount, flags);
            dest.writeInt(mDebitDepositAccountDisabled ? 1 : 0);
            // Writes the list size and then each card through its own writeToParcel.
            dest.writeTypedList(mCreditCards);
            dest.writeParcelable(mRefundAccount, flags);
            dest.writeParcelable(mClawbackOption, flags);
        }

        /**
         * Android looks up this public static field by the name CREATOR to rebuild a
         * HostPostingPolicy from a Parcel or to allocate arrays of it.
         */
        public static final Creator<HostPostingPolicy> CREATOR = new Creator<HostPostingPolicy>() {
            @Override
            public HostPostingPolicy createFromParcel(Parcel source) {
                return new HostPostingPolicy(source);
            }

            @Override
            public HostPostingPolicy[] newArray(int size) {
                return new HostPostingPolicy[size];
            }
        };

        /**
         * Price limits for a posting as ResalePostingPrice objects, plus the seller fee rules.
         */
        public static class PostingPolicy implements Parcelable {

            @SerializedName("minimum_price")
            public ResalePostingPrice mMinimumPrice;
            @SerializedName("maximum_price")
            public ResalePostingPrice mMaximumPrice;
            @SerializedName("minimum_listing_price")
            public ResalePostingPrice mMinimumListingPrice;
            @SerializedName("maximum_listing_price")
            public ResalePostingPrice mMaximumListingPrice;
            @SerializedName("fixed_listing_price")
            public ResalePostingPrice mFixedListingPrice;

            /**
             * This key is camelCase, unlike the snake_case keys around it, so the JSON must use
             * exactly this spelling for Gson to fill the field.
             */
            @SerializedName("sellerFee")
            SellerFee mSellerFee;

            /**
             * Pre-creates the minimum, maximum and fixed prices so they stay non-null when their
             * keys are absent; the listing limits and the seller fee stay null in that case.
             */
            PostingPolicy() {
                mMinimumPrice = new ResalePostingPrice();
                mMaximumPrice = new ResalePostingPrice();
                mFixedListingPrice = new ResalePostingPrice();
            }

            /**
             * Reads the three prices in the order writeToParcel writes them: minimum, maximum,
             * then fixed.
             */
            PostingPolicy(Parcel in) {
                mMinimumPrice = in.readParcelable(ResalePostingPrice.class.getClassLoader());
                mMaximumPrice = in.readParcelable(ResalePostingPrice.class.getClassLoader());
                mFixedListingPrice = in.readParcelable(ResalePostingPrice.class.getClassLoader());
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeParcelable(mMinimumPrice, flags);
                dest.writeParcelable(mMaximumPrice, flags);
                dest.writeParcelable(mFixedListingPrice, flags);
            }

            public static final Creator<PostingPolicy> CREATOR = new Creator<PostingPolicy>() {
                @Override
                public PostingPolicy createFromParcel(Parcel source) {
                    return new PostingPolicy(source);
                }

                @Override
                public PostingPolicy[] newArray(int size) {
                    return new PostingPolicy[size];
                }
            };
        }

        /**
         * Bank account for payouts, with holder name, routing number, last digits, account type,
         * country and currency.
         */
        static class DepositBankAccount implements Parcelable {

            @SerializedName("id")
            String mId;
            @SerializedName("first_name")
            String mFirstName;
            @SerializedName("last_name")
            String mLastName;
            @SerializedName("routing_number")
            String mRouting;
            @SerializedName(LAST_DIGITS)
            String mLastFour;
            @SerializedName("validated")
            boolean mValidated;
            @SerializedName("account_type")
            String mAccountType;
            @SerializedName("country")
            final Country mCountry;
            @SerializedName("currency")
            String mCurrency;

            /**
             * Only the country is pre-created, so a missing country key leaves an empty Country
             * rather than null.
             */
            DepositBankAccount() {
                mCountry = new TmxResalePostingPolicyHostResponseBody.HostPostingPolicy.Country();
            }

            /**
             * mValidated is read last even though it is declared earlier, because writeToParcel
             * writes it last; only the write order matters, not the declaration order.
             */
            DepositBankAccount(Parcel in) {
                mId = in.readString();
                mFirstName = in.readString();
                mLastName = in.readString();
                mRouting = in.readString();
                mLastFour = in.readString();
                mAccountType = in.readString();
                mCountry = in.readParcelable(Country.class.getClassLoader());
                mCurrency = in.readString();
                mValidated = in.readInt() == 1;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(mId);
                dest.writeString(mFirstName);
                dest.writeString(mLastName);
                dest.writeString(mRouting);
                dest.writeString(mLastFour);
                dest.writeString(mAccountType);
                // Country goes in as a nested Parcelable between account type and currency, the
                // same spot where the constructor reads it.
                dest.writeParcelable(mCountry, flags);
                dest.writeString(mCurrency);
                dest.writeInt(mValidated ? 1 : 0);
            }

            public static final Creator<DepositBankAccount> CREATOR = new Creator<DepositBankAccount>() {
                @Override
                public DepositBankAccount createFromParcel(Parcel source) {
                    return new DepositBankAccount(source);
                }

                @Override
                public DepositBankAccount[] newArray(int size) {
                    return new DepositBankAccount[size];
                }
            };
        }

        /**
         * Debit card for payouts; its expiry month and year are strings here, while CreditCard
         * keeps them as ints.
         */
        static class DepositDebitCardAccount implements Parcelable {

            @SerializedName("id")
            String mId;
            @SerializedName("card_holder_name")
            String mCardHolderName;
            @SerializedName(LAST_DIGITS)
            String mLastFour;
            @SerializedName("description")
            String mDescription;
            @SerializedName("expiry_month")
            String mExpiryMonth;
            @SerializedName("expiry_year")
            String mExpiryYear;
            @SerializedName("validated")
            boolean mValidated;
            @SerializedName("address")
            final Address mAddress;

            DepositDebitCardAccount() {
                mAddress = new TmxResalePostingPolicyHostResponseBody.HostPostingPolicy.Address();
            }

            /**
             * Same order as writeToParcel: the strings, then the validated flag, then the address.
             */
            DepositDebitCardAccount(Parcel in) {
                mId = in.readString();
                mCardHolderName = in.readString();
                mLastFour = in.readString();
                mDescription = in.readString();
                mExpiryMonth = in.readString();
                mExpiryYear = in.readString();
                mValidated = in.readInt() == 1;
                mAddress = in.readParcelable(Address.class.getClassLoader());
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(mId);
                dest.writeString(mCardHolderName);
                dest.writeString(mLastFour);
                dest.writeString(mDescription);
                dest.writeString(mExpiryMonth);
                dest.writeString(mExpiryYear);
                dest.writeInt(mValidated ? 1 : 0);
                dest.writeParcelable(mAddress, flags);
            }

            public static final Creator<DepositDebitCardAccount> CREATOR = new Creator<DepositDebitCardAccount>() {
                @Override
                public DepositDebitCardAccount createFromParcel(Parcel source) {
                    return new DepositDebitCardAccount(source);
                }

                @Override
                public DepositDebitCardAccount[] newArray(int size) {
                    return new DepositDebitCardAccount[size];
                }
            };
        }

        /**
         * Stored card, read from the credit_cards list or from refund_account. Expiry month and
         * year are ints, so a missing key leaves 0.
         */
        static class CreditCard implements Parcelable {

            @SerializedName("id")
            String mId;
            @SerializedName("billing_id")
            String mBillingId;
            @SerializedName("type")
            String mType;
            @SerializedName(LAST_DIGITS)
            String mLastFour;
            @SerializedName("description")
            String mDescription;
            @SerializedName("first_name")
            String mFirstName;
            @SerializedName("last_name")
            String mLastName;
            @SerializedName("expire_month")
            int mExpireMonth;
            @SerializedName("expire_year")
            int mExpireYear;
            @SerializedName("is_cvv_validated")
            boolean mIsCvvValidated;
            @SerializedName("is_clawback")
            boolean mIsClawback;
            /**
             * Reuses the Phone type of TmxCreatePaymentRequestBody, so both classes parse phone
             * JSON the same way.
             */
            @SerializedName("phone")
            TmxCreatePaymentRequestBody.Phone mPhone;
            @SerializedName("billing_address")
            final BillingAddress mBillingAddress;

            CreditCard() {
                mBillingAddress = new TmxResalePostingPolicyHostResponseBody.HostPostingPolicy.BillingAddress();
            }

            /**
             * Mirrors writeToParcel: ids and text, the two expiry ints, first name, billing
             * address, then the two flags.
             */
            CreditCard(Parcel in) {
                mId = in.readString();
                mBillingId = in.readString();
                mType = in.readString();
                mLastFour = in.readString();
                mDescription = in.readString();
                // Expiry values travel as plain ints through readInt and writeInt.
                mExpireMonth = in.readInt();
                mExpireYear = in.readInt();
                mFirstName = in.readString();
                mBillingAddress = in.readParcelable(BillingAddress.class.getClassLoader());
                mIsCvvValidated = in.readInt() == 1;
                mIsClawback = in.readInt() == 1;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(mId);
                dest.writeString(mBillingId);
                dest.writeString(mType);
                dest.writeString(mLastFour);
                dest.writeString(mDescription);
                dest.writeInt(mExpireMonth);
                dest.writeInt(mExpireYear);
                dest.writeString(mFirstName);
                dest.writeParcelable(mBillingAddress, flags);
                dest.writeInt(mIsCvvValidated ? 1 : 0);
                dest.writeInt(mIsClawback ? 1 : 0);
            }

            public static final Creator<CreditCard> CREATOR = new Creator<CreditCard>() {
                @Override
                public CreditCard createFromParcel(Parcel source) {
                    return new CreditCard(source);
                }

                @Override
                public CreditCard[] newArray(int size) {
                    return new CreditCard[size];
                }
            };
        }

        /**
         * Card chosen for clawback, read from clawback_option. It has the same card fields as
         * CreditCard except type, last name and phone.
         */
        static class ClawbackOption implements Parcelable {

            @SerializedName("id")
            String mId;
            @SerializedName("billing_id")
            String mBillingId;
            @SerializedName(LAST_DIGITS)
            String mLastFour;
            @SerializedName("description")
            String mDescription;
            @SerializedName("first_name")
            String mFirstName;
            @SerializedName("expire_month")
            int mExpireMonth;
            @SerializedName("expire_year")
            int mExpireYear;
            @SerializedName("is_cvv_validated")
            boolean mIsCvvValidated;
            @SerializedName("is_clawback")
            boolean mIsClawback;
            @SerializedName("billing_address")
            final BillingAddress mBillingAddress;

            ClawbackOption() {
                mBillingAddress = new TmxResalePostingPolicyHostResponseBody.HostPostingPolicy.BillingAddress();
            }

            /**
             * Mirrors writeToParcel field for field; the billing address sits between first name
             * and the flags.
             */
            ClawbackOption(Parcel in) {
                mId = in.readString();
                mBillingId = in.readString();
                mLastFour = in.readString();
                mDescription = in.readString();
                mExpireMonth = in.readInt();
                mExpireYear = in.readInt();
                mFirstName = in.readString();
                mBillingAddress = in.readParcelable(BillingAddress.class.getClassLoader());
                mIsCvvValidated = in.readInt() == 1;
                mIsClawback = in.readInt() == 1;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(mId);
                dest.writeString(mBillingId);
                dest.writeString(mLastFour);
                dest.writeString(mDescription);
                dest.writeInt(mExpireMonth);
                dest.writeInt(mExpireYear);
                dest.writeString(mFirstName);
                dest.writeParcelable(mBillingAddress, flags);
                dest.writeInt(mIsCvvValidated ? 1 : 0);
                dest.writeInt(mIsClawback ? 1 : 0);
            }

            public static final Creator<ClawbackOption> CREATOR = new Creator<ClawbackOption>() {
                @Override
                public ClawbackOption createFromParcel(Parcel source) {
                    return new ClawbackOption(source);
                }

                @Override
                public ClawbackOption[] newArray(int size) {
                    return new ClawbackOption[size];
                }
            };
        }

        /**
         * Region of a billing address, carried only as its abbreviation.
         */
        static class Region implements Parcelable {

            @SerializedName("abbrev")
            String mAbbrev;

            Region() {
            }

            Region(Parcel in) {
                mAbbrev = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(mAbbrev);
            }

            public static final Creator<Region> CREATOR = new Creator<Region>() {
                @Override
                public Region createFromParcel(Parcel source) {
                    return new Region(source);
                }

                @Override
                public Region[] newArray(int size) {
                    return new Region[size];
                }
            };
        }

        /**
         * Country of an account or address. Unlike the other nested types it is public; its id is
         * an int, so a missing id key leaves 0.
         */
        public static class Country implements Parcelable {

            @SerializedName("id")
            int mId;
            @SerializedName("abbrev")
            String mAbbrev;
            @SerializedName("standard")
            String mStandard;

            Country() {
            }

            Country(Parcel in) {
                mId = in.readInt();
                mAbbrev = in.readString();
                mStandard = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(mId);
                dest.writeString(mAbbrev);
                dest.writeString(mStandard);
            }

            public static final Creator<Country> CREATOR = new Creator<Country>() {
                @Override
                public Country createFromParcel(Parcel source) {
                    return new Country(source);
                }

                @Override
                public Country[] newArray(int size) {
                    return new Country[size];
                }
            };
        }

        /**
         * Billing address of a card. The constructor pre-creates region and country so that
         * missing keys leave empty objects rather than null.
         */
        static class BillingAddress implements Parcelable {

            @SerializedName("line1")
            String mLine1;
            @SerializedName("city")
            String mCity;
            @SerializedName("postal_code")
            String mPostalCode;
            @SerializedName("region")
            final Region mRegion;
            @SerializedName("country")
            final Country mCountry;

            BillingAddress() {
                mRegion = new TmxResalePostingPolicyHostResponseBody.HostPostingPolicy.Region();
                mCountry = new TmxResalePostingPolicyHostResponseBody.HostPostingPolicy.Country();
            }

            /**
             * Reads region before country, the order writeToParcel uses.
             */
            BillingAddress(Parcel in) {
                mLine1 = in.readString();
                mCity = in.readString();
                mPostalCode = in.readString();
                mRegion = in.readParcelable(Region.class.getClassLoader());
                mCountry = in.readParcelable(Country.class.getClassLoader());
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(mLine1);
                dest.writeString(mCity);
                dest.writeString(mPostalCode);
                dest.writeParcelable(mRegion, flags);
                dest.writeParcelable(mCountry, flags);
            }

            public static final Creator<BillingAddress> CREATOR = new Creator<BillingAddress>() {
                @Override
                public BillingAddress createFromParcel(Parcel source) {
                    return new BillingAddress(source);
                }

                @Override
                public BillingAddress[] newArray(int size) {
                    return new BillingAddress[size];
                }
            };
        }

        /**
         * Debit card address; in this response it holds only a postal code.
         */
        static class Address implements Parcelable {

            @SerializedName("postal_code")
            String mPostalCode;

            Address() {
            }

            Address(Parcel in) {
                mPostalCode = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(mPostalCode);
            }

            public static final Creator<Address> CREATOR = new Creator<Address>() {
                @Override
                public Address createFromParcel(Parcel source) {
                    return new Address(source);
                }

                @Override
                public Address[] newArray(int size) {
                    return new Address[size];
                }
            };

        }

        /**
         * Seller fee rules: a type, a percent, a minimum fee and a rounding mode, all under
         * camelCase JSON keys.
         */
        static class SellerFee implements Parcelable {
            @SerializedName("type")
            String mType;
            @SerializedName("percent")
            double mPercent;
            @SerializedName("minimumFee")
            double mMinimumFee;
            @SerializedName("roundingMode")
            String mRoundingMode;

            /**
             * Reads type, percent, minimum fee and rounding mode in the order writeToParcel writes
             * them.
             */
            SellerFee(Parcel in) {
                mType = in.readString();
                mPercent = in.readDouble();
                mMinimumFee = in.readDouble();
                mRoundingMode = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(mType);
                dest.writeDouble(mPercent);
                dest.writeDouble(mMinimumFee);
                dest.writeString(mRoundingMode);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Serializes this fee with Gson and re-parses the text into an org.json JSONObject, so
             * its keys are the SerializedName values. For example, percent 10 and minimumFee 1.5
             * give "percent":10.0 and "minimumFee":1.5, plus type and roundingMode only when they
             * are non-null, since Gson drops null fields by default.
             */
            JSONObject toJSON() {
                final Gson gson = new Gson();
                final String json = gson.toJson(this);

                // Stays null if parsing fails, and that null is what the method returns, so
                // callers must check the result.
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                } catch (JSONException jsonException) {
                    // The fee contents are not logged, only the fact that the conversion failed.
                    Log.e(TAG, "Error converting SellerFee to JSONObject");
                }

                return jsonObject;
            }
        }
    }
}

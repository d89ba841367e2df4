/*
 * Gson model for an account-details payload holding one Archtics member and one host member,
 * converted to and from JSON with a default Gson instance. Both members start non-null, so a
 * payload missing either key still yields empty, usable member objects. The member types are also
 * Java-serializable, and each has a package-private HMAC id and do-not-sell flag that callers in
 * the package set outside JSON parsing. A third, minimal Mfx type only defines its own Country
 * shape.
 */
package com.dranotix.tickets.login;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class TmxAccountDetailsResponseBody {
    private static final String TAG = TmxAccountDetailsResponseBody.class.getSimpleName();

    /**
     * Gson calls the no-arg constructor, so these defaults survive when the key is absent; an
     * explicit JSON null still sets the field to null.
     */
    @SerializedName("archticsMember")
    private TmxArchticsMemberInfo mArchticsGetMemberInfo = new TmxArchticsMemberInfo();

    @SerializedName("hostMember")
    private TmxHostMemberInfo mHostGetMemberInfo = new TmxHostMemberInfo();

    TmxAccountDetailsResponseBody() {
    }

    void setArchticsGetMemberInfo(TmxArchticsMemberInfo archticsGetMemberInfo) {
        mArchticsGetMemberInfo = archticsGetMemberInfo;
    }

    void setHostGetMemberInfo(TmxHostMemberInfo hostGetMemberInfo) {
        mHostGetMemberInfo = hostGetMemberInfo;
    }

    /**
     * Builds a fresh Gson on each call; a null or empty string returns null, and malformed JSON
     * throws JsonSyntaxException.
     */
    static TmxAccountDetailsResponseBody fromJson(final String jsonString) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, TmxAccountDetailsResponseBody.class);
    }

    /**
     * Static TAG fields are skipped, but the unannotated HMAC id fields are written under their
     * Java names, so output contains keys such as mArchticsHmacId and mHmacId.
     */
    static String toJson(TmxAccountDetailsResponseBody obj) {
        Gson gson = new GsonBuilder().create();
        return gson.toJson(obj);
    }

    TmxArchticsMemberInfo getArchticsMemberInfo() {
        return mArchticsGetMemberInfo;
    }

    TmxHostMemberInfo getHostMemberInfo() {
        return mHostGetMemberInfo;
    }

    /**
     * Archtics member profile with permission flags, terms-of-use state and related accounts; the
     * fixed serialVersionUID keeps Java-serialized copies readable as long as the class shape
     * stays compatible.
     */
    public static final class TmxArchticsMemberInfo implements Serializable {
        private static final String TAG = TmxArchticsMemberInfo.class.getSimpleName();

        private static final long serialVersionUID = -642851492884003467L;

        @SerializedName("has_inventory")
        public boolean mHasInventory;

        @SerializedName("title")
        public String mTitle;

        @SerializedName("first_name")
        public String mFirstName;

        @SerializedName("middle_name")
        public String mMiddleName;

        @SerializedName("last_name")
        public String mLastName;

        @SerializedName("company_name")
        public String mCompanyName;

        @SerializedName("phone")
        public String mPhone;

        @SerializedName("email")
        public String mEmail;

        @SerializedName("country")
        public Country mCountry;

        @SerializedName("birth_date")
        public String mBirthDate;

        @SerializedName("gender")
        public String mGender;

        @SerializedName("postal_code")
        public String mPostalCode;

        /**
         * member_id becomes the local Archtics id and global_user_id the global one.
         */
        @SerializedName("member_id")
        public String mArchticsLocalId;

        @SerializedName("global_user_id")
        public String mArchticsGlobalId;

        String mArchticsHmacId;

        @SerializedName("member_type")
        public String mMemberType;

        @SerializedName("can_edit")
        public boolean mCanEdit;

        @SerializedName("can_edit_password")
        public boolean mCanEditPassword;

        @SerializedName("can_render")
        public boolean mCanRender;

        @SerializedName("can_resale")
        public boolean mCanResale;

        @SerializedName("can_return_ticket_in_venue")
        public boolean mCanReturnTicketInVenue;

        @SerializedName("can_upgrade_in_venue")
        public boolean mCanUpgradeInVenue;

        @SerializedName("can_transfer")
        public boolean mCanTransfer;

        @SerializedName("can_sit_with_friends_in_venue")
        public boolean mCanSitWithFriendsInVenue;

        /**
         * Boolean flags read as false whenever their key is missing from the payload.
         */
        @SerializedName("is_using_temporary_password")
        public boolean mIsUsingTemporaryPassword;

        @SerializedName("is_terms_of_use_acceptance_required")
        public boolean mIsTouAcceptanceRequired;

        @SerializedName("terms_of_use")
        public String mTermsOfUse;

        @SerializedName("terms_of_use_version")
        public String mTermsOfUseVersion;

        /**
         * Starts as an empty list from the constructor; a JSON array replaces it, and an explicit
         * null leaves it null.
         */
        @SerializedName("member_related_accounts")
        public List<MemberRelatedAccount> mMemberRelatedAccounts;

        @SerializedName("doNotSell")
        public boolean mDoNotSell;

        public TmxArchticsMemberInfo() {
            mMemberRelatedAccounts = new ArrayList<>();
        }

        void setDoNotSell(boolean doNotSell) {
            mDoNotSell = doNotSell;
        }

        void setArchticsHmacId(String hmacId) {
            mArchticsHmacId = hmacId;
        }

        /**
         * Same rules as the outer fromJson: null or empty input gives null rather than an empty
         * member.
         */
        static TmxArchticsMemberInfo fromJson(final String jsonString) {
            Gson gson = new GsonBuilder().create();

            TmxArchticsMemberInfo info = gson.fromJson(jsonString, TmxArchticsMemberInfo.class);
            return info;
        }

        /**
         * Archtics countries use country_id and name keys, unlike the host Country's id and
         * standard; having no no-arg constructor, it is built by Gson without running any
         * constructor.
         */
        public static final class Country implements Serializable {
            private static final String TAG = Country.class.getSimpleName();

            @SerializedName("country_id")
            public String mCountryId;

            @SerializedName("name")
            public String mName;

            public Country(String countryId, String name) {
                mCountryId = countryId;
                mName = name;
            }
        }

        public static final class MemberRelatedAccount implements Serializable {
            private static final String TAG = MemberRelatedAccount.class.getSimpleName();

            private static final long serialVersionUID = -534861324884003467L;

            @SerializedName("member_id")
            public String mMemberId;

            @SerializedName("name")
            public String mName;

            @SerializedName("is_current")
            public boolean mIsCurrent;

            @SerializedName("is_default")
            public boolean mIsDefault;

            /**
             * Empty constructor gives Gson a normal construction path, with both flags false until
             * parsed.
             */
            public MemberRelatedAccount() {
            }

            public MemberRelatedAccount(String memberId, String name, boolean isCurrent, boolean isDefault) {
                mMemberId = memberId;
                mName = name;
                mIsCurrent = isCurrent;
                mIsDefault = isDefault;
            }
        }
    }

    /**
     * Has no fields of its own, only a nested Country with the same keys as the Archtics one.
     */
    public static final class TmxMfxMemberInfo implements Serializable {
        public static final class Country implements Serializable {
            @SerializedName("country_id")
            public String mCountryId;

            @SerializedName("name")
            public String mName;

            public Country(String countryId, String name) {
                mCountryId = countryId;
                mName = name;
            }
        }
    }

    /**
     * Host member profile; mCountry starts as an empty Country, so a payload without a country key
     * still leaves it non-null.
     */
    public static final class TmxHostMemberInfo implements Serializable {
        private static final String TAG = TmxHostMemberInfo.class.getSimpleName();

        @SerializedName("first_name")
        public String mFirstName;

        @SerializedName("last_name")
        public String mLastName;

        @SerializedName("country")
        public Country mCountry;

        @SerializedName("postal_code")
        public String mPostalCode;

        /**
         * global_user_id maps to the global host id and member_id to the local one.
         */
        @SerializedName("global_user_id")
        public String mHostGlobalId;

        @SerializedName("member_id")
        public String mHostLocalId;

        /**
         * Unannotated like the Archtics HMAC id: set through setHmacId and serialized under the
         * name mHmacId.
         */
        String mHmacId;

        @SerializedName("doNotSell")
        public boolean mDoNotSell;

        @SerializedName("market")
        public String mMarket;

        @SerializedName("preferred_lang")
        public String mPreferredLang;

        @SerializedName("email")
        public String mEmail;

        public TmxHostMemberInfo() {
            mCountry = new Country();
        }

        void setHmacId(String hmacId) {
            mHmacId = hmacId;
        }

        void setDoNotSell(boolean doNotSell) {
            mDoNotSell = doNotSell;
        }

        public static final class Country implements Serializable {
            private static final String TAG = Country.class.getSimpleName();
            private static final long serialVersionUID = -642921492884000607L;

            /**
             * The numeric id reads as 0 when the key is missing.
             */
            @SerializedName("id")
            public int mId;

            @SerializedName("standard")
            public String mStandard;

            public Country() {
            }

            public Country(int id, String standard) {
                mId = id;
                mStandard = standard;
            }
        }


    }
}

/*
 * Models one partner offer read from an XML Node and passes it between screens as a Parcelable,
 * while also serving as card data and share data. The Node constructor copies attributes and child
 * texts into fields, parses an optional ISO 8601 end date, and builds the location and button
 * lists from their child nodes. writeToParcel and the Parcel constructor must read and write the
 * same fields in the same order. Offers sort by end date through compareTo, and equals compares
 * only the numeric id.
 */
package com.belravel.nba.mobile.partners.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravel.common.android.model.CardData;
import com.belravel.common.android.model.ShareData;
import com.belravel.common.android.model.SocialShareData;
import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.xml.Node;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

public class PartnerOffer implements Parcelable, CardData.CardDataProvider, ShareData, Comparable<PartnerOffer> {

    private int id;
    private String title;
    private String subtitle;
    private String landingSubtitle;
    private String description;
    private String thumbUrl;
    private String promoImageUrl;
    private String cardImageUrl;
    private String sponsor;
    private String textCode;
    private String terms;
    private String segmentToken;
    private String codeImageUrl;
    private Date endDate;
    private String redemptionType;
    private String type;
    private ArrayList<PartnerOfferLocation> locations;
    private ArrayList<PartnerOfferButton> buttons;
    /**
     * Holds the offer's social share data and is returned by getSocial.
     */
    public SocialShareData social;
    private boolean showDelete;
    private boolean geoEnable;
    private boolean shareable;

    /**
     * Built from the CardData child in the Node constructor and returned by getCardData. It is
     * never parcelled, so an offer rebuilt from a Parcel returns null here.
     */
    private CardData data;

    @Override
    public CardData getCardData() {
        return data;
    }

    /**
     * Orders offers by end date, earliest first, and puts offers with no end date after all dated
     * ones. Two undated offers compare as 0. A null argument throws inside the try, and the catch
     * turns that into -1.
     */
    @Override
    public int compareTo(PartnerOffer partnerOffer) {
        try {
            if (endDate == null && partnerOffer.endDate == null) {
                return 0;
            } else if (endDate == null) return 1;
            else if (partnerOffer.endDate == null) return -1;
            else return endDate.compareTo(partnerOffer.endDate);
        } catch (Exception ex) {
            return -1;
        }
    }

    /**
     * String constants compared against redemptionType. The detail activity shows a redeem button
     * only when this equals Image.
     */
    public @interface RedemptionType {
        String Image = "Image";
        String None = "None";
    }

    /**
     * String constant for comparison against the type attribute.
     */
    public @interface Type {
        String Landing = "Landing";
    }

    PartnerOffer(Node root) {

        // Falls back to -1 when the ID attribute is absent, so getId then returns "-1".
        this.id = root.getIntAttributeWithName("ID", -1);
        this.type = root.getAttributeWithName("Type");
        this.redemptionType = root.getAttributeWithName("RedemptionType");
        this.title = root.getTextForChild("Title");
        this.subtitle = root.getTextForChild("Subtitle");
        this.landingSubtitle = root.getTextForChild("LandingSubtitle");
        this.description = root.getTextForChild("Description");
        this.thumbUrl = root.getTextForChild("ThumbURL");
        this.codeImageUrl = root.getTextForChild("CodeImageURL");
        this.promoImageUrl = root.getTextForChild("PromoImageURL");
        this.showDelete = root.getBooleanChildWithName("ShowDelete");
        this.cardImageUrl = root.getTextForChild("CardImageURL");
        // The CardData object is always created from the CardData child node, whether or not that
        // child exists.
        this.data = new CardData(root.getChildWithName("CardData"));
        this.sponsor = root.getTextForChild("Sponsor");
        this.textCode = root.getTextForChild("TextCode");
        this.terms = root.getTextForChild("Terms");
        this.geoEnable = root.getBooleanChildWithName("GeoEnableFlag");
        this.segmentToken = root.getTextForChild("SegmentToken");
        this.shareable = root.getBooleanAttributeWithName("IsShareable");

        // EndDate is optional. If the child is missing or fails to parse, endDate stays null. The
        // offer then sorts last, isOfferExpired returns false, and getOfferExpireText returns an
        // empty string.
        if (root.hasChildWithName("EndDate")) {
            String endDateString = root.getTextForChild("EndDate");
            try {
                Date endDateStringEndDate = DateFormatter.parseIso8601(endDateString);
                this.endDate = endDateStringEndDate;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Both branches build the share data from the same Social lookup. When the Social child is
        // absent, the else branch also forces isShareable to false.
        if (root.hasChildWithName("Social")) {
            this.social = new SocialShareData(root.getChildWithName("Social"));
        } else {
            this.social = new SocialShareData(root.getChildWithName("Social"));
            this.social.isShareable = false;
        }

        // Fresh lists are always created, so getLocations and getButtons return non-null lists
        // from this constructor. Entries keep the order of their XML child nodes.
        Node locations = root.getChildWithName("Locations");
        this.locations = new ArrayList<>();
        ArrayList<Node> locationNodes = locations.getChildrenWithName("Location");
        for (Node locationNode : locationNodes) {
            PartnerOfferLocation locationData = new PartnerOfferLocation(locationNode);
            this.locations.add(locationData);
        }

        Node buttons = root.getChildWithName("Buttons");
        this.buttons = new ArrayList<>();
        ArrayList<Node> buttonNodes = buttons.getChildrenWithName("Button");
        for (Node buttonNode : buttonNodes) {
            PartnerOfferButton buttonData = new PartnerOfferButton(buttonNode);
            this.buttons.add(buttonData);
        }
    }

    public boolean isShareable() {
        return shareable;
    }

    @Override
    public String getImageUrl() {
        return this.thumbUrl;
    }

    @Override
    public SocialShareData getSocial() {
        return this.social;
    }

    @Override
    public String getHeadline() {
        return this.title;
    }

    /**
     * Returns the int id as a decimal string, for example 42 becomes "42". The detail activity
     * matches this string against its intent extra.
     */
    @Override
    public String getId() {
        return Integer.toString(this.id);
    }

    public String getSponsor() {
        return sponsor;
    }

    public String getTextCode() {
        return textCode;
    }

    public String getTerms() {
        return terms;
    }

    public String getSegmentToken() {
        return segmentToken;
    }

    public boolean isGeoEnable() {
        return geoEnable;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getLandingSubtitle() {
        return landingSubtitle;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getCardImageUrl() {
        return cardImageUrl;
    }

    public String getPromoImageUrl() {
        return promoImageUrl;
    }

    public String getCodeImageUrl() {
        return codeImageUrl;
    }

    public String getRedemptionType() {
        return redemptionType;
    }

    public String getType() {
        return type;
    }

    public ArrayList<PartnerOfferLocation> getLocations() {
        return locations;
    }

    public Date getEndDate() {
        return endDate;
    }

    /**
     * Day counts use integer division, which truncates. An end date 36 hours ahead gives 129600000
     * / 86400000 = 1 and returns "Expires in 1 days". An end date 10 hours ahead gives 0 and
     * returns "Expires Today". An end date 45 days ahead returns the short month date form. A null
     * endDate makes after() throw, and the catch returns an empty string.
     */
    public String getOfferExpireText() {
        Date today = new Date();
        try {
            if (today.after(endDate)) {
                return "Offer Expired";
            } else {
                long diff = (endDate.getTime() - today.getTime()) / (1000 * 60 * 60 * 24);
                if (diff < 1) {
                    return "Expires Today";
                } else if (diff <= 30) {
                    return "Expires in " + diff + " days";
                } else {
                    return "Expires on " + DateFormatter.formatDate(endDate, DateFormatter.DATE_FORMATTER_MONTH_SHORT);
                }
            }
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * An offer with a null endDate throws inside the try and counts as not expired.
     */
    public boolean isOfferExpired() {
        Date today = new Date();
        try {
            if (today.after(endDate)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    public ArrayList<PartnerOfferButton> getButtons() {
        return buttons;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor exactly. A null endDate is written as
     * -1. The lists are written as typed lists, social as a Serializable, and the three booleans
     * as bytes 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.landingSubtitle);
        dest.writeString(this.description);
        dest.writeString(this.thumbUrl);
        dest.writeString(this.promoImageUrl);
        dest.writeString(this.cardImageUrl);
        dest.writeString(this.sponsor);
        dest.writeString(this.textCode);
        dest.writeString(this.terms);
        dest.writeString(this.segmentToken);
        dest.writeString(this.codeImageUrl);
        dest.writeLong(this.endDate != null ? this.endDate.getTime() : -1);
        dest.writeString(this.redemptionType);
        dest.writeString(this.type);
        dest.writeTypedList(this.locations);
        dest.writeTypedList(this.buttons);
        dest.writeSerializable(this.social);
        dest.writeByte(this.showDelete ? (byte) 1 : (byte) 0);
        dest.writeByte(this.geoEnable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.shareable ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields back in the exact order writeToParcel wrote them. A stored -1 becomes a
     * null endDate again. The data field is not restored here.
     */
    protected PartnerOffer(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.landingSubtitle = in.readString();
        this.description = in.readString();
        this.thumbUrl = in.readString();
        this.promoImageUrl = in.readString();
        this.cardImageUrl = in.readString();
        this.sponsor = in.readString();
        this.textCode = in.readString();
        this.terms = in.readString();
        this.segmentToken = in.readString();
        this.codeImageUrl = in.readString();
        long tmpEndDate = in.readLong();
        this.endDate = tmpEndDate == -1 ? null : new Date(tmpEndDate);
        this.redemptionType = in.readString();
        this.type = in.readString();
        this.locations = in.createTypedArrayList(PartnerOfferLocation.CREATOR);
        this.buttons = in.createTypedArrayList(PartnerOfferButton.CREATOR);
        this.social = (SocialShareData) in.readSerializable();
        this.showDelete = in.readByte() != 0;
        this.geoEnable = in.readByte() != 0;
        this.shareable = in.readByte() != 0;
    }

    /**
     * Lets Parcel readers rebuild offers, for example when an offer is passed as an intent extra
     * to the code and map activities.
     */
    public static final Creator<PartnerOffer> CREATOR = new Creator<PartnerOffer>() {
        @Override
        public PartnerOffer createFromParcel(Parcel source) {
            return new PartnerOffer(source);
        }

        @Override
        public PartnerOffer[] newArray(int size) {
            return new PartnerOffer[size];
        }
    };

    /**
     * Two offers are equal when their ids match, even if every other field differs.
     */
    @Override
    public boolean equals(Object obj) {
        return (obj instanceof PartnerOffer) && ((PartnerOffer) obj).id == this.id;
    }
}

/*
 * Models one feed entry, built mostly from an XML Node's child elements and attributes, and
 * exposed through the share and card interfaces it implements. Nested enums turn the feed's
 * single-letter codes into content type, subtype, thumbnail size and video source. The Node
 * constructor calls those enums while filling the public fields, then parses the timestamp into
 * display strings, groups tags by filter and collects buttons. Lighter constructors build items
 * from an ad, a video recap, a URL or an id, and every constructor gives the item a CardData.
 * Items sort newest first by parsed date and are equal when their ids match.
 */
package com.belravel.common.android.model;

import android.text.TextUtils;

import com.belravel.common.android.ads.AdData;
import com.belravel.common.android.ads.AdsData;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * extendible data-structure regarding items in feed
 */
public class MediaItem implements Serializable, Comparable<MediaItem>, ShareData, CardData.CardDataProvider {

    private static final long serialVersionUID = 1L;

    /**
     * Content kinds with one bit per single-letter code, so a multi-letter type can be combined
     * into one mask; MULTIPLE and CARD carry no bit of their own.
     */
    public enum Type
    {
        NEWS(1), VIDEO(2), AUDIO(4), PHOTOS(8), BLOG(16), MULTIPLE(0), CARD(0);

        /**
         * Mutable: fromString overwrites it on MULTIPLE with the OR of the letters' bits.
         */
        private int bitmask;

        /**
         * Only set on MULTIPLE, where it holds the raw multi-letter code string.
         */
        private String types;

        Type(int mask)
        {
            this.bitmask = mask;
        }

        public void setMask(int mask)
        {
            this.bitmask = mask;
        }

        public int getBitmask()
        {
            return bitmask;
        }

        public void setTypes(String types)
        {
            this.types = types;
        }

        public String getTypes()
        {
            return types;
        }

        /**
         * Single letters map directly, and unknown or empty codes fall back to NEWS; a null code
         * throws NullPointerException at the length check.
         */
        public static Type fromString(String type)
        {
            // Multi-letter codes resolve each letter recursively and OR the bits, e.g. "NV" gives
            // 1 | 2 = 3. The result is always the single MULTIPLE constant, so its stored types
            // and mask are those of the latest multi-letter parse, shared by every item holding
            // it.
            if (type.length()>1)
            {
                Type rtype = Type.MULTIPLE;
                rtype.setTypes(type);
                int mask = 0;
                for (int i = 0; i < type.length(); i++) {
                    Type feature = Type.fromString(new String(new char[]{type.charAt(i)}));
                    mask |= feature.getBitmask();
                }
                rtype.setMask(mask);
                return rtype;
            }

            Type rtype;
            switch (type) {
                case "N":
                    rtype = NEWS;
                    break;
                case "V":
                    rtype = VIDEO;
                    break;
                case "A":
                    rtype = AUDIO;
                    break;
                case "G":
                    rtype = PHOTOS;
                    break;
                case "B":
                    rtype = BLOG;
                    break;
                default:
                    rtype = NEWS;
            }
            return rtype;
        }

        /**
         * MULTIPLE and CARD have no case here and fall through to the news label.
         */
        public static String toReadableType(Type type)
        {
            String s;
            switch (type)
            {
                case VIDEO:
                {
                    s = "Video";
                    break;
                }
                case AUDIO:
                {
                    s = "Audio";
                    break;
                }
                case PHOTOS:
                {
                    s = "Photo Gallery";
                    break;
                }
                case BLOG:
                {
                    s = "Blog Entry";
                    break;
                }
                case NEWS:
                default:
                {
                    s = "News Article";
                    break;
                }
            }
            return s;
        }

        /**
         * CARD matches no case, so it falls to the default and is labelled NEWS.
         */
        public static String toCardLabel(Type type) {
            switch (type) {
                case VIDEO:
                    return "VIDEO";
                case AUDIO:
                    return "AUDIO";
                case PHOTOS:
                    return "GALLERY";
                case BLOG:
                    return "LIVE BLOG";
                case MULTIPLE:
                    return "MEDIA";
                case NEWS:
                default:
                    return "NEWS";
            }
        }

        /**
         * MULTIPLE reports the first letter of its stored code, e.g. "VN" gives 'V', or 'N' when
         * none is stored; CARD matches no case and reaches the final 'N'.
         */
        public static char toChar(Type type)
        {
            switch (type)
            {
                case NEWS:
                {
                    return 'N';
                }
                case VIDEO:
                {
                    return 'V';
                }
                case AUDIO:
                {
                    return 'A';
                }
                case PHOTOS:
                {
                    return 'P';
                }
                case BLOG:
                {
                    return 'B';
                }
                case MULTIPLE:
                if (!TextUtils.isEmpty(type.getTypes())) {
                    return type.getTypes().charAt(0);
                } else {
                    return 'N';
                }
            }

            return 'N';
        }

        /**
         * Only AUDIO ads become AUDIO items; every other ad type, listed or not, maps to VIDEO.
         */
        public static Type fromAdType(AdData.Type adType) {
            switch (adType) {
                case VIDEO: return Type.VIDEO;
                case AUDIO: return Type.AUDIO;
                case YOUTUBE: return Type.VIDEO;
                default: return Type.VIDEO;
            }
        }
    }

    public enum Subtype
    {
        NATIVE, WEBSITE, YCURL;

        /**
         * Unknown codes fall back to NATIVE instead of failing.
         */
        public static Subtype fromString(String type)
        {
            Subtype rtype;
            switch (type) {
                case "N":
                    rtype = NATIVE;
                    break;
                case "W":
                    rtype = WEBSITE;
                    break;
                case "Y":
                    rtype = YCURL;
                    break;
                default:
                    rtype = NATIVE;
            }
            return rtype;
        }
    }

    public enum ThumbnailType
    {
        SMALL, LARGE;

        /**
         * Only the exact code "S" gives SMALL; anything else, including empty text, gives LARGE,
         * and a null code throws at equals.
         */
        public static ThumbnailType fromString(String type) {
            if (type.equals("S"))
                return SMALL;
            else
                return LARGE;
        }
    }

    public enum VideoType
    {
        NATIVE, YOUTUBE, TURNER, OOYALA, FACEBOOK, DEFAULT, BRIGHTCOVE;

        /**
         * Unknown codes give DEFAULT rather than failing.
         */
        public static VideoType fromString(String type)
        {
            VideoType rtype;
            switch (type) {
                case "N":
                    rtype = NATIVE;
                    break;
                case "Y":
                    rtype = YOUTUBE;
                    break;
                case "T":
                    rtype = TURNER;
                    break;
                case "O":
                    rtype = OOYALA;
                    break;
                case "F":
                    rtype = FACEBOOK;
                    break;
                case "B":
                    rtype = BRIGHTCOVE;
                    break;
                default:
                    rtype = DEFAULT;
            }
            return rtype;
        }
    }

    /**
     * Inner, non-static class: each Alert keeps a reference to its enclosing MediaItem, so
     * serializing an Alert also serializes that item.
     */
    public class Alert implements Serializable
    {
        private static final long serialVersionUID = 3314210707714915336L;

        /**
         * True only when the label text is non-empty; colors alone don't make the alert present.
         */
        public boolean isPresent;

        private String bgColor;
        private String textColor;
        private String label;

        Alert (Node node)
        {
            bgColor = node.getTextForChild("BackgroundColor");
            textColor = node.getTextForChild("TextColor");
            label = node.getTextForChild("Label");

            if (!TextUtils.isEmpty(label)) {
                isPresent = true;
            }
        }

        public String getBgColor() {
            return bgColor;
        }

        public String getTextColor() {
            return textColor;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Child element and attribute names read by the Node constructor.
     */
    private static final String NODE_TITLE = "Title";
    private static final String NODE_DESCR = "Description";
    private static final String NODE_URL = "MediaUrl";
    private static final String NODE_THUMB = "ImageUrl";
    private static final String NODE_AUTHOR = "Author";
    private static final String NODE_DATE = "Date";
    private static final String NODE_ID = "Id";
    private static final String NODE_TAXONOMY = "Taxonomy";
    private static final String NODE_TAXONOMY_TAGS = "Tags";
    private static final String NODE_DURATION = "Duration";
    private static final String NODE_SPONSOR_TAG = "SponsorTag";
    private static final String NODE_SOCIAL = "Social";
    private static final String NODE_SOCIAL_URL = "SocialUrl";
    private static final String ATTR_TYPE = "Type";

    /**
     * Placeholders in the media URL that the Node constructor replaces with the configured
     * latitude and longitude for one video type.
     */
    public static final String LAT_SLUG = "?LAT?";
    public static final String LONG_SLUG = "?LNG?";

    public String title;
    public String author;
    public String authorImage;
    public String date_string;
    public String date_formatted;
    public String time_formatted;
    public String url;
    public String id;
    public String timestamp;
    public String imageURL;
    public String fullImageUrl;
    public boolean hasHeaderAction;
    public String groupId;
    public String description;
    public Alert alertData;
    public AdsData.Ad ad;
    public boolean isInlineAd;

    public long durationMillis;
    public String date;
    public String sponsorUrl;
    public SocialShareData social;
    public String socialUrl;
    /**
     * Tag text grouped by each tag's Filter attribute; only the Node constructor fills it.
     */
    public HashMap<String, LinkedList<String>> filterItems;
    public ArrayList<String> taxonomyTags;
    public VideoType video_type;
    public String video_id;
    public String contentId;
    public List<String> tagList;
    public ThumbnailType thumbnailType;

    public boolean live_now;
    public boolean live_event;
    public boolean is_feature;

    public String ad_channel;
    public String ad_tag_url;

    public Subtype subtype;

    /**
     * Public and mutable; the Node constructor reads it on every parse to build date_string, using
     * US month names and a 12-hour clock with an am/pm marker.
     */
    public static String DATE_STRING_FORMAT = "MMM d, h:mm a";

    public boolean inMarketAd;
    public String thumbUrl;

    public boolean exclusive;

    public boolean shouldRestrictSize;

    public boolean enableUrlSigning;

    public String urlSigningHeader;

    /**
     * Stays null when the timestamp fails to parse, which makes compareTo fall back to -1.
     */
    public Date dateObject;

    public String nextMediaItemId;
    public String prevMediaItemId;

    public Type type;

    public String subscribeUrl;

    public String featureImageUrl;

    public boolean isPlayingNext;

    public MediaItem nextItem;
    public MediaItem prevItem;

    public String CMSId;

    public boolean typeNoMedia;

    public boolean isMediaListHeader;

    public boolean isMediaAutoplayItem;

    public boolean isMediaQueued;

    public String adobeAnalyticsId;

    public boolean showingSponsor;

    public String publisher;
    /**
     * Every constructor assigns this, at least with a CardData over an empty Node, so getCardData
     * never returns null.
     */
    private CardData cardData;
    private String mResourceMajor;
    private String mResourceMinor;

    /**
     * Start as empty text; only the Node constructor overwrites them from the Video element's
     * attributes.
     */
    private String accountId = "";
    private String policyKey = "";

    public String sourceListPath;
    public String html;
    public ArrayList<Button> buttons;
    public ArrayList<Button> moreButtons;
    /**
     * Set only by the (Type, String) constructor when the type is CARD.
     */
    private String cardXML;

    /**
     * Copies the headline, click-through URL and id from the ad and derives the type from the ad's
     * type code; social stays null.
     */
    public MediaItem(AdsData.Ad ad) {
        cardData = new CardData(new Node());
        this.title = ad.title;
        this.url = ad.clickthrough_url;
        this.id = ad.id;
        type = Type.fromAdType(AdData.Type.fromString(ad.type));
    }

    /**
     * Wraps an ad for inline placement without copying any of its fields, so id, title, type and
     * social stay null.
     */
    public MediaItem(AdsData.Ad ad, boolean isInlineAd)
    {
        cardData = new CardData(new Node());
        this.ad = ad;
        this.isInlineAd = isInlineAd;
    }

    /**
     * Video recap items are always VIDEO and never shareable.
     */
    public MediaItem(VideoRecap vr)
    {
        cardData = new CardData(new Node());
        this.url = vr.video_url;
        this.id = vr.id;
        this.type = Type.VIDEO;
        this.social = new SocialShareData(new Node());
        this.social.isShareable = false;
    }

    /**
     * The string is card XML for CARD items and the media URL for any other type.
     */
    public MediaItem(Type type, String cardXML)
    {
        cardData = new CardData(new Node());
        this.type = type;
        if (type.equals(Type.CARD)) {
            this.cardXML = cardXML;
        } else {
            this.url = cardXML;
        }
        this.social = new SocialShareData(new Node());
        this.social.isShareable = false;
    }

    public MediaItem(String url)
    {
        cardData = new CardData(new Node());
        this.url = url;
        this.social = new SocialShareData(new Node());
        this.social.isShareable = false;
    }

    public MediaItem(String id, String title)
    {
        cardData = new CardData(new Node());
        this.id = id;
        this.title = title;
        this.social = new SocialShareData(new Node());
        this.social.isShareable = false;
    }

    public MediaItem(String id, Type type)
    {
        cardData = new CardData(new Node());
        this.id = id;
        this.type = type;
        this.social = new SocialShareData(new Node());
        this.social.isShareable = false;
    }

    /**
     * Reads fields in a fixed order because later steps depend on earlier ones, e.g. the social
     * URL fallback needs url, and the placeholder substitution needs both url and video_type.
     */
    public MediaItem(Node node)
    {
        cardData = new CardData(new Node());

        this.type = Type.fromString(node.getAttributeWithName(ATTR_TYPE));
        this.subtype = Subtype.fromString(node.getAttributeWithName("Subtype"));
        this.filterItems = new HashMap<>();
        this.taxonomyTags = new ArrayList<>();

        // Prefers the "Id" child and falls back to "ID" when that text is missing or empty.
        if (TextUtils.isEmpty(node.getTextForChild(NODE_ID))) {
            this.id = node.getTextForChild("ID");
        } else {
            this.id = node.getTextForChild(NODE_ID);
        }
        this.url = node.getTextForChild(NODE_URL);

        // The sponsor URL and in-market flag are set only when a SponsorTag child exists.
        if (node.hasChildWithName(NODE_SPONSOR_TAG)) {
            Node sponsorTag = node.getChildWithName(NODE_SPONSOR_TAG);
            this.sponsorUrl = sponsorTag.getTextForChild("Url");
            this.inMarketAd = sponsorTag.getBooleanAttributeWithName("InMarketOnly");
        }

        this.date = node.getTextForChild(NODE_DATE);

        this.title = node.getTextForChild(NODE_TITLE);
        this.thumbUrl = node.getTextForChild(NODE_THUMB);
        this.imageURL = node.getTextForChild("ImageURL");
        this.featureImageUrl = node.getTextForChild("FullImageUrl");
        this.subscribeUrl = node.getTextForChild("SubscribeUrl");
        this.nextMediaItemId = node.getTextForChild("NextId");
        this.prevMediaItemId = node.getTextForChild("PreviousId");
        this.author = node.getTextForChild(NODE_AUTHOR);
        this.authorImage = node.getTextForChild("AuthorImageUrl");
        // Duration defaults to 0 ms when absent, which getFormattedMediaDuration renders as
        // "0:00".
        this.durationMillis = node.getLongChildWithName(NODE_DURATION, 0L);
        this.socialUrl = node.getTextForChild(NODE_SOCIAL_URL);
        // The social data is built even when there is no Social child, and that case is then
        // marked not shareable.
        this.social = new SocialShareData(node.getChildWithName(NODE_SOCIAL));
        if(!node.hasChildWithName(NODE_SOCIAL)){
            this.social.isShareable = false;
        }
        // Shared links default to the media URL unless a config feature flag turns this off.
        if (TextUtils.isEmpty(social.url) && !BaseConfig.isNBAFeature()) {
            social.url = url;
        }
        this.description = node.getTextForChild(NODE_DESCR);
        this.exclusive = node.getBooleanChildWithName("Exclusive");
        // Putting the constant first gives false, not an exception, when the element is absent.
        this.shouldRestrictSize = "7".equals(node.getTextForChild("RestrictSize"));
        this.enableUrlSigning = node.getBooleanChildWithName("EnableUrlSigning");

        this.urlSigningHeader = node.getTextForChild("UrlSigningHeader");
        // thumbnailType stays null unless a ThumbnailType child exists.
        if (node.hasChildWithName("ThumbnailType")) {
            this.thumbnailType = ThumbnailType.fromString(node.getTextForChild("ThumbnailType"));
        }

        timestamp = node.getTextForChild("Timestamp");

        // On a parse failure, dateObject stays null, the time string becomes empty, the numeric
        // date falls back to the raw Date text, and date_string is left null.
        try {
            dateObject = DateFormatter.parseIso8601(timestamp);
            time_formatted = DateFormatter.formatTime(dateObject, false);
            date_formatted = DateFormatter.formatNumericDate(dateObject);
            date_string = DateFormatter.formatDate(dateObject, new SimpleDateFormat(DATE_STRING_FORMAT, Locale.US));
        } catch ( ParseException e )
        {
            time_formatted ="";
            date_formatted = date;
        }

        this.live_event = node.getBooleanChildWithName("LiveEvent");
        this.live_now = node.getBooleanChildWithName("LiveNow");
        this.is_feature = node.getBooleanAttributeWithName("Featured");

        Node video_node = node.getChildWithName("Video");
        video_type = VideoType.fromString(video_node.getAttributeWithName("Type"));
        policyKey = video_node.getAttributeWithName("PolicyKey");
        accountId = video_node.getAttributeWithName("AccountId");
        // fullImageUrl is set only when a FullImageUrl child exists, while featureImageUrl above
        // reads the same child unconditionally.
        if ( node.hasChildWithName("FullImageUrl") )
            this.fullImageUrl = node.getTextForChild("FullImageUrl");
        video_id = video_node.getAttributeWithName("Id");
        // Only for this video type, the ?LAT? and ?LNG? placeholders in url become the configured
        // coordinates, e.g. a latitude of 40.712776 is inserted as "40.7128".
        if (video_type == VideoType.TURNER)
        {
            String lat = formatLocationValue(BaseConfig.BEST_LAT);
            String lng = formatLocationValue(BaseConfig.BEST_LONG);

            url = url.replace(LAT_SLUG, lat);
            url = url.replace(LONG_SLUG, lng);
            contentId = node.getTextForChild("ContentId");
        }

        // Each tag goes into tagList in document order and into the filterItems list for its
        // Filter value, which is created on first use; duplicates are kept in both.
        if (node.hasChildWithName("Tags")) {
            tagList = new ArrayList<>();
            List<Node> tagNodes = node.getChildWithName("Tags").getChildrenWithName("Tag");
            for (Node tagNode : tagNodes) {
                if (!filterItems.containsKey(tagNode.getAttributeWithName("Filter"))) {
                    filterItems.put(tagNode.getAttributeWithName("Filter"), new LinkedList<>());
                }
                filterItems.get(tagNode.getAttributeWithName("Filter")).add(tagNode.text);
                tagList.add(tagNode.text);
            }
        }

        Node adNode = node.getChildWithName("Ads");
        Node prerollNode = adNode.getChildWithName("Preroll");
        ad_channel = prerollNode.getTextForChild("Channel");
        ad_tag_url = prerollNode.getTextForChild("AdTagURL");
        if (node.hasChildWithName("Group")) {
            groupId = node.getTextForChild("Group");
        }

        CMSId = node.getTextForChild("Guid");

        // Collects the text of every child of Taxonomy/Tags, whatever the element names, and skips
        // the loop when Tags is null or empty.
        Node taxonomyNode = node.getChildWithName(NODE_TAXONOMY);
        Node tagsNode = taxonomyNode.getChildWithName(NODE_TAXONOMY_TAGS);
        if (tagsNode != null && tagsNode.hasChildren()) {
            for (Node tagChild : tagsNode.getAllChildren()) {
                taxonomyTags.add(tagChild.text);
            }
        }

        adobeAnalyticsId = node.getTextForChild("AdobeAnalyticsId");
        // Logs only when an analytics id is set; subtype can't be null here because
        // Subtype.fromString returns a value for any non-null code.
        if (!TextUtils.isEmpty(adobeAnalyticsId))
        {
            DLog.v("ADOBEANALYTICS@", "Present for type:"+type.toString()+",subtype:"+subtype.toString()+",id:"+id);
        }

        publisher = node.getTextForChild("Publisher");
        cardData = new CardData(node.getChildWithName("CardData"));
        alertData = new Alert(node.getChildWithName("Alert"));
        sourceListPath = node.getTextForChild("ListPath");
        html = node.getTextForChild("HTML");

        // Buttons with neither a title nor an image URL are dropped; the list is empty rather than
        // null when the element is absent.
        buttons = new ArrayList<>();
        if(node.hasChildWithName("Buttons")) {
            List<Node> buttonNodes = node.getChildWithName("Buttons").getChildrenWithName("Button");
            for(Node buttonNode: buttonNodes) {
                Button button = new Button(buttonNode);
                if (!button.getTitle().isEmpty() || !button.getImageURL().isEmpty()) {
                    buttons.add(button);
                }
            }
        }

        // Overflow buttons need a title, and an image alone isn't enough here; the list is empty
        // when MoreButtons is absent.
        moreButtons = new ArrayList<>();
        if(node.hasChildWithName("MoreButtons")) {
            List<Node> buttonNodes = node.getChildWithName("MoreButtons").getChildrenWithName("Button");
            for(Node buttonNode: buttonNodes) {
                Button button = new Button(buttonNode);
                if (!button.getTitle().isEmpty()) {
                    moreButtons.add(button);
                }
            }
        }
    }

    @Override
    public String getImageUrl() {
        return this.thumbUrl;
    }

    @Override
    public SocialShareData getSocial() {
        return social;
    }

    @Override
    public String getHeadline() {
        return title;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public CardData getCardData() {
        return cardData;
    }

    /**
     * The resource major and minor values are set only through these accessors; no constructor
     * touches them.
     */
    public String getResourceMajor() {
        return mResourceMajor;
    }

    public void setResourceMajor(String resourceMajor) {
        mResourceMajor = resourceMajor;
    }

    public String getResourceMinor() {
        return mResourceMinor;
    }

    public void setResourceMinor(String resourceMinor) {
        mResourceMinor = resourceMinor;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getPolicyKey() {
        return policyKey;
    }

    /**
     * Fixes '.' as the decimal separator so the URL doesn't change under locales that use a comma,
     * and keeps at most four decimals without trailing zeros, e.g. 12.5 gives "12.5" and 40.0
     * gives "40".
     */
    private static String formatLocationValue(double value) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        DecimalFormat format = new DecimalFormat("#.####", symbols);
        return format.format(value);
    }

    /**
     * Orders newest first, because the other item's date is compared to this one's; if either date
     * is missing, the result is -1 whichever item is the argument.
     */
    @Override
    public int compareTo(MediaItem another)
    {
        if (dateObject != null && another.dateObject != null)
        {
            return another.dateObject.compareTo(dateObject);
        }
        return -1;
    }

    /**
     * Equality depends only on id, and two items whose ids are both null count as equal.
     */
    @Override
    public boolean equals(Object o)
    {
        if (o == null)
            return false;

        if (!(o instanceof MediaItem))
            return false;
        MediaItem omi = (MediaItem)o;

        if ( omi.id==null)
        {
            return id == null;
        }

        return omi.id.equals(id);
    }

    /**
     * Uses the id's hash when there is an id, and otherwise the identity hash.
     */
    @Override
    public int hashCode()
    {
        if (id != null)
            return id.hashCode();

        return super.hashCode();
    }

    /**
     * Formats as minutes:seconds with no hour field, e.g. 125000 ms is 2 min 5 s and gives "2:05",
     * and 3725000 ms gives "62:05".
     */
    public String getFormattedMediaDuration() {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(durationMillis);
        // Whole minutes are subtracted first so the seconds stay within 0 to 59, and values under
        // 10 get a leading zero.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(durationMillis - 60000L * minutes);
        String formattedDuration = (seconds < 10 ? minutes + ":0" + seconds : minutes + ":" + seconds);

        return formattedDuration;
    }
}

/*
 * Builds a serializable, shareable event-detail record from one parsed XML node. The constructor
 * copies attributes and child texts into public fields and maps the State attribute to an enum. It
 * also parses the start and end ISO 8601 timestamps into dates and display strings, picks one
 * ticket URL by precedence and turns each Button child of Buttons into a Button. The ShareData
 * getters then expose the image, the social data, the title as headline and the id. Parsing
 * happens only in the constructor, and the fields are plain public state afterwards.
 */
package com.belravel.nba.mobile.calendar.events;

import com.belravel.common.android.model.ShareData;
import com.belravel.common.android.model.SocialShareData;
import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class EventDetailData implements Serializable, ShareData {

    private static final long serialVersionUID = -5238252246546280856L;

    public String id;
    public String utc_string;
    public Date date;
    public SocialShareData social;
    public String title;
    public String description;
    public boolean useNativeHeader = false;
    public String endTimeString;
    public Date endDate;
    public String endTimeFormatted;
    public String endDateFormatted;
    public String date_formatted;
    public String time_formatted;

    public enum State {
        LIVE,
        EXPIRED,
        FUTURE,
        UNKNOWN;


        /**
         * Matching ignores case under the root locale, so "LIVE" and "Live" both give LIVE. The
         * feed's "notstarted" maps to FUTURE, and any other text, including an empty string, gives
         * UNKNOWN.
         */
        public static State fromString(String s) {
            switch (s.toLowerCase(Locale.ROOT)) {
                case "live":
                    return LIVE;
                case "expired":
                    return EXPIRED;
                case "notstarted":
                    return FUTURE;
                default:
                    return UNKNOWN;
            }
        }
    }

    public State state;

    public String iconUrl;

    public String imageUrl;
    public String infoUrl;
    public String cardsUrl;
    public String info;
    public String favoriteKey;
    public String dropEndsText;
    public String pushTag;
    public String pushSwitchCopy;
    public String descriptionHtml;
    public String subVenue;
    public boolean show_time;
    public boolean hasTicketLink;
    public String ticketLabel;
    public String ticketUrl;
    public ArrayList<Button> buttons;
    public String favKeyNode;
    public String favKeyValue;

    public EventDetailData(Node rootNode) {
        id = rootNode.getAttributeWithName("Id");
        utc_string = rootNode.getAttributeWithName("Date");
        social = new SocialShareData(rootNode.getChildWithName("Social"));
        title = rootNode.getAttributeWithName("Title");
        description = rootNode.getAttributeWithName("Description");
        useNativeHeader = rootNode.getBooleanAttributeWithName("UseHeader");
        endTimeString = rootNode.getAttributeWithName("EndTime");
        state = State.fromString(rootNode.getAttributeWithName("State"));
        iconUrl = rootNode.getTextForChild("IconUrl");
        imageUrl = rootNode.getTextForChild("ImageUrl");
        // NODE_URL is the "Url" child name declared at the end of the class; static constants are
        // usable here wherever they are declared.
        infoUrl = rootNode.getTextForChild(NODE_URL);
        cardsUrl = rootNode.getTextForChild("CardsUrl");
        info = rootNode.getTextForChild("MoreInfo");
        favoriteKey = rootNode.getTextForChild("FavoriteKey");
        dropEndsText = rootNode.getTextForChild("DropEndText");
        pushTag = rootNode.getTextForChild("PushCategory");
        pushSwitchCopy = rootNode.getTextForChild("PushSwitchCopy");
        descriptionHtml = rootNode.getTextForChild("DetailHtml");
        subVenue = rootNode.getTextForChild("SubVenue");

        // FavoriteKey holds the name of another child, not the key value itself. If its text is
        // "CardsUrl", favKeyValue becomes the text of the CardsUrl child. Without FavoriteKey, the
        // Url child name is stored and its text becomes the value.
        if (rootNode.hasChildWithName("FavoriteKey")) {
            favKeyNode = rootNode.getTextForChild("FavoriteKey");
            favKeyValue = rootNode.getTextForChild(favKeyNode);

        } else {
            favKeyNode = NODE_URL;
            favKeyValue = rootNode.getTextForChild(NODE_URL);
        }
        // Only ParseException is caught here. A bad start timestamp leaves date null and blanks
        // both start display strings instead of failing the whole record.
        try {
            date = DateFormatter.parseIso8601(utc_string);
            date_formatted = DateFormatter.formatDate(this.date, true);
            time_formatted = DateFormatter.formatTime(this.date, true);
        } catch (ParseException e) {
            date_formatted = "";
            time_formatted = "";
        }

        // The end timestamp is handled the same way but separately, so a failed end parse does not
        // blank the start strings.
        try {
            endDate = DateFormatter.parseIso8601(endTimeString);
            endDateFormatted = DateFormatter.formatDate(endDate, true);
            endTimeFormatted = DateFormatter.formatTime(endDate, true);
        } catch (ParseException e) {
            endDateFormatted = "";
            endTimeFormatted = "";
        }

        show_time = rootNode.getBooleanAttributeWithName("ShowTime");
        // Ticket sources are tried in the order Tickets, TicketsDeepLinkUrl, DeepLinkUrl,
        // TicketUrl, and the first one present wins. Only the Tickets element supplies
        // hasTicketLink and ticketLabel, which otherwise stay false and null.
        if(rootNode.hasChildWithName("Tickets")){
            Node ticketNode = rootNode.getChildWithName("Tickets");
            hasTicketLink = ticketNode.getBooleanAttributeWithName("HasLink");
            ticketLabel = ticketNode.getAttributeWithName("Label");
            ticketUrl = ticketNode.getTextForChild("Link");
        } else if(rootNode.hasChildWithName("TicketsDeepLinkUrl")){
            ticketUrl = rootNode.getTextForChild("TicketsDeepLinkUrl");
        } else if(rootNode.hasChildWithName("DeepLinkUrl")){
            ticketUrl = rootNode.getTextForChild("DeepLinkUrl");
        }else if(rootNode.hasChildWithName("TicketUrl")){
            ticketUrl = rootNode.getTextForChild("TicketUrl");
        }
        // The list is created on every construction, so callers get an empty list rather than null
        // when Buttons is absent or has no Button children.
        buttons = new ArrayList<Button>();
        if(rootNode.hasChildWithName("Buttons")){
            Node buttonListNode = rootNode.getChildWithName("Buttons");
            ArrayList<Node> buttonNodes = buttonListNode.getChildrenWithName("Button");
            for(Node button : buttonNodes){
                buttons.add(new Button(button));
            }
        }


    }

    /** (non-Javadoc)
     * @see ShareData#getImageUrl()
     */
    @Override
    public String getImageUrl() {
        return imageUrl;
    }


    /** (non-Javadoc)
     * @see ShareData#getSocial()
     */
    @Override
    public SocialShareData getSocial() {
        return social;
    }

    /**
     * The share headline is the event title.
     */
    @Override
    public String getHeadline() {
        return title;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * This is an inner (non-static) class, so each Button keeps a reference to the EventDetailData
     * that built it.
     */
    public class Button implements Serializable {
        public String Title;
        public String URL;
        public YCUrl ycUrl;
        public String imageUrl;

        public Button(Node rootNode) {
            this.Title = rootNode.getTextForChild("Title");
            // The upper-case URL child takes precedence over Url. Both the raw text and a YCUrl
            // built from it are kept, and with neither child both stay null.
            if (rootNode.hasChildWithName("URL")) {
                this.URL = rootNode.getTextForChild("URL");
                this.ycUrl = new YCUrl(rootNode.getTextForChild("URL"));
            } else if (rootNode.hasChildWithName(NODE_URL)) {
                this.URL = rootNode.getTextForChild(NODE_URL);
                this.ycUrl = new YCUrl(rootNode.getTextForChild(NODE_URL));
            }
            imageUrl = rootNode.getTextForChild("ImageURL");

        }
    }

    private static final String NODE_ID = "Id";
    private static final String NODE_DATE = "Date";
    private static final String NODE_SOCIAL = "Social";
    private static final String NODE_HEAD = "Headline";
    private static final String NODE_AUTH = "Author";
    private static final String NODE_IMG = "ImageUrl";
    /**
     * Child name read for infoUrl, used as the default favorite key and as the fallback button
     * link.
     */
    private static final String NODE_URL = "Url";
    private static final String NODE_SOCIAL_URL = "SocialUrl";
    private static final String NODE_STORY = "Story";
}

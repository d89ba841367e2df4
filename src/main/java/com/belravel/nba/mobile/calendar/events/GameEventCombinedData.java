/*
 * Parses one XML node that describes either a game or a non-game event into a single serializable
 * record. UtcEvent's constructor runs first and resolves the main timestamp into a date, a
 * calendar and formatted strings. This constructor then copies raw attributes and child texts,
 * maps letter or word codes to the enums, collects buttons and picks a ticket URL. It also derives
 * display strings from both the Date child and the Date attribute. The two extra constructors run
 * the main one and then attach a feature flag or game statistics, and a timestamp that fails to
 * parse aborts construction with ParseException.
 */
package com.belravel.nba.mobile.calendar.events;

import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.calendar.data.Opponent;
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleGameStats;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class GameEventCombinedData extends UtcEvent implements Serializable {

	private static final long serialVersionUID = 8302331811785044197L;

	public enum ItemType {
        EVENT,
        GAME;

        /**
         * Only the exact code "G" means a game; any other value, including a lower-case "g", is an
         * event.
         */
        public static ItemType fromString(String s) {
            switch (s) {
                case "G":
                    return GAME;
                default:
                    return EVENT;
            }
        }

    }

    public enum Type {
        CURRENT,
        SCHEDULED,
        FINAL,
        BYE;

        /**
         * Accepts a one-letter code or the full word; the word match ignores case and the letter
         * match does not. Anything else, such as "F" or an empty string, falls back to FINAL.
         */
        public static Type fromString(String s) {
            if (s.equals("S") || s.equalsIgnoreCase("Scheduled"))
                return SCHEDULED;
            if (s.equals("C") || s.equalsIgnoreCase("Current"))
                return CURRENT;
            if (s.equals("B") || s.equalsIgnoreCase("Bye"))
                return BYE;
            return FINAL;
        }
    }

    public enum EventType {
        NFL,
        NHL,
        NBA,
        MLL,
        HOCKEY,
        BASKETBALL,
        SPECIAL,
        MLS,
        ALL, 
        OTHERS, 
        S;

        /**
         * Only exact, case-sensitive matches count, unknown codes become SPECIAL, and ALL and
         * OTHERS are never produced here. "B" means BASKETBALL in this enum but BYE in Type.
         */
        public static EventType fromString(String s) {
            if (s.equals("NHL"))
                return NHL;
            if (s.equals("NBA"))
                return NBA;
            if (s.equals("NFL"))
                return NFL;
            if (s.equals("MLL"))
                return MLL;
            if (s.equals("H"))
                return HOCKEY;
            if (s.equals("B"))
                return BASKETBALL;
            if (s.equals("MLS"))
                return MLS;
            if (s.equals("S"))
                return S;

            return SPECIAL;

        }

    }

    public enum DetailType {
        WEB,
        NATIVE;

        /**
         * Only "W" selects WEB; every other value, including an empty one, selects NATIVE.
         */
        public static DetailType fromString(String s) {
            switch (s) {
                case "W":
                    return WEB;
                default:
                    return NATIVE;
            }
        }

    }

    public boolean thumb_loaded;
    public String title;
    /**
     * These default to empty strings, so they are empty rather than null when the base class found
     * no start date.
     */
    public String month_short = "";
    public String day = "";
    public Opponent opponent;
    /**
     * Set true only when a Date child exists; the venueDate* fields and the month strings filled
     * with it are set only in that case.
     */
    public boolean hasDateChild = false;
    public String team;
    public String id;
    public boolean show_time;
    public boolean is_home;
    public String tv;
    public String url; //InfoUrl
    public String subVenue;
    public String event_month;
    public String event_month_year;
    public boolean is_feature;
    public String description;

    public Type type;
    public ItemType itemType;
    public EventType event_type;
    public boolean has_tickets_link;
    public String tickets_url;
    public String tickets_label;
    public String network;
    public DetailType detail_type;
    public ArrayList<EventButton> buttonsList = new ArrayList<>();

    public String image_url;
    public String icon_url;
    public String result;
    public String short_result;
    public String gameState;
    public String state;
    public String homeScore;
    public String awayScore;
    public String clock;
    public String quarter;
    public String down;
    public String week;
    public String downDistance;
    public String yardLine;
    public String seasonType;
    public String dow_time;
    public String itemTypeString;
    public String eventTypeString;
    public String venueDateTimestamp;
    public String venueDateNumeric;
    public String venueDateText;
    public String venueDateTime;
    public String venueDateTimeNumeric;
    public String venueTime;
    public String venueDate;
    public String dow_month;
    public ScheduleGameStats game;
    
    public GameEventCombinedData(Node rootNode) throws ParseException {
        // The base constructor must run first because it sets date, which the month, day and
        // dow_time code at the end reads.
        super(rootNode);
        id = rootNode.getAttributeWithName("Id");
        seasonType = rootNode.getAttributeWithName("SeasonTypeString");
        title = rootNode.getAttributeWithName("Title");
        description = rootNode.getAttributeWithName("Description");
        gameState = rootNode.getAttributeWithName("GameState");
        state = rootNode.getAttributeWithName("State");
        tv = rootNode.getAttributeWithName("TV");
        homeScore = rootNode.getAttributeWithName("HomeScore");
        awayScore = rootNode.getAttributeWithName("AwayScore");
        clock = rootNode.getAttributeWithName("Clock");
        quarter = rootNode.getAttributeWithName("Quarter");
        down = rootNode.getAttributeWithName("Down");
        week = rootNode.getAttributeWithName("Week");
        downDistance = rootNode.getAttributeWithName("DownDistance");
        yardLine = rootNode.getAttributeWithName("YardLine");
        itemTypeString = rootNode.getAttributeWithName("ItemTypeString");
        eventTypeString = rootNode.getAttributeWithName("EventTypeString");
        image_url = rootNode.getTextForChild("ImageUrl");
        icon_url = rootNode.getTextForChild("IconUrl");
        url = rootNode.getTextForChild("Url");

        // The raw attribute text goes straight into each mapping call, so an unrecognised code
        // gets that enum's fallback: FINAL, EVENT, SPECIAL or NATIVE.
        type = Type.fromString(rootNode.getAttributeWithName("Type"));
        itemType = ItemType.fromString(rootNode.getAttributeWithName("ItemType"));
        event_type = EventType.fromString(rootNode.getAttributeWithName("EventType"));
        subVenue = rootNode.getTextForChild("SubVenue");
        if (rootNode.hasChildWithName("Buttons")) {
            Node buttonNode = rootNode.getChildWithName("Buttons");
            ArrayList<Node> buttons = buttonNode.getChildrenWithName("Button");
            for (Node button : buttons) {
                buttonsList.add(new EventButton(button));
            }
        }
        // The first source present wins: Tickets, then TicketsDeepLinkUrl, then DeepLinkUrl. Only
        // Tickets sets has_tickets_link and tickets_label.
        if(rootNode.hasChildWithName("Tickets")){
            Node ticketNode = rootNode.getChildWithName("Tickets");
            has_tickets_link = ticketNode.getBooleanAttributeWithName("HasLink");
            tickets_label = ticketNode.getAttributeWithName("Label");
            tickets_url = ticketNode.getTextForChild("Link");

        } else if(rootNode.hasChildWithName("TicketsDeepLinkUrl")){
            tickets_url = rootNode.getTextForChild("TicketsDeepLinkUrl");
        } else if(rootNode.hasChildWithName("DeepLinkUrl")){
            tickets_url = rootNode.getTextForChild("DeepLinkUrl");
        }

        // The Timestamp is parsed first, and a bad value ends construction with ParseException.
        // The patterns use the default locale and give the full weekday with short month and
        // two-digit day, the short month alone, and the short month with a comma and four-digit
        // year.
        if (rootNode.hasChildWithName("Date")) {
            hasDateChild = true;
            Date newDate = DateFormatter.parseIso8601(rootNode.getChildWithName("Date").getAttributeWithName("Timestamp"));
            venueDateTimestamp = rootNode.getChildWithName("Date").getAttributeWithName("Timestamp");
            venueDateNumeric = rootNode.getChildWithName("Date").getAttributeWithName("Numeric");
            venueDateText = rootNode.getChildWithName("Date").getAttributeWithName("Text");
            venueDateTimeNumeric = DateFormatter.formatTime(newDate, false);
            SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMM dd");
            dow_month = sdf.format(newDate);
            sdf = new SimpleDateFormat("MMM");
            event_month = sdf.format(newDate);
            sdf = new SimpleDateFormat("MMM, yyyy");
            event_month_year = sdf.format(newDate);
        }

        // When present, the Date attribute is parsed on its own into a weekday-and-day string and
        // a 12-hour time with an AM/PM marker, both in the default locale.
        if (rootNode.hasAttributeWithName("Date")) {
            Date newDate = DateFormatter.parseIso8601(rootNode.getAttributeWithName("Date"));
            venueDateTime = rootNode.getAttributeWithName("Date");
            SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMM dd");
            venueDate = sdf.format(newDate);
            SimpleDateFormat sdftime = new SimpleDateFormat("HH:mm");
            sdftime = new SimpleDateFormat("h:mm a");
            venueTime = sdftime.format(newDate);
        }
        team = rootNode.getAttributeWithName("Team");
        is_home = rootNode.getBooleanAttributeWithName("Home");
        network = rootNode.getAttributeWithName("Network");
        result = rootNode.getAttributeWithName("Result");
        short_result = rootNode.getAttributeWithName("ShortResult");
        // An Opponent is built for every item, games and events alike.
        opponent = new Opponent(rootNode.getChildWithName("Opponent"));
        show_time = rootNode.getBooleanAttributeWithName("ShowTime");
        detail_type = DetailType.fromString(rootNode.getAttributeWithName("DetailType"));
        // date is non-null only when the base class parsed a start timestamp. month_short and day
        // use Locale.US patterns, so "d" gives a day without a leading zero, such as 5. When
        // ShowTime is false, the weekday-and-time text is the literal TBA.
        if (date != null) {
            month_short = DateFormatter.formatDate(date, new SimpleDateFormat("MMM", Locale.US));
            day = DateFormatter.formatDate(date, new SimpleDateFormat("d", Locale.US));
            if(show_time){
                dow_time = DateFormatter.formatDateCustom(date, "EEEE h':'mm a");
            } else {
                dow_time = "TBA";
            }
        }
    }

    /**
     * Runs the main constructor, then marks the item as featured.
     */
    public GameEventCombinedData(Node node, boolean is_feature) throws ParseException {
        this(node);
        this.is_feature = is_feature;
    }

    /**
     * Runs the main constructor, then attaches the game's schedule statistics.
     */
    public GameEventCombinedData(Node node, ScheduleGameStats game) throws ParseException {
        this(node);
        this.game = game;
    }

    /**
     * Unlike EventDetailData.Button, this keeps only the parsed YCUrl and not the raw string. It
     * prefers a URL child over Url and leaves ycUrl null when neither exists.
     */
    public static class EventButton{
        public String title;
        public YCUrl ycUrl;
        public String ImageURL;
        public LinkType linkType;

        public EventButton(Node rootNode) {
            this.title = rootNode.getTextForChild("Title");
            if (rootNode.hasChildWithName("URL")) {
                this.ycUrl = new YCUrl(rootNode.getTextForChild("URL"));
            } else if (rootNode.hasChildWithName("Url")) {
                this.ycUrl = new YCUrl(rootNode.getTextForChild("Url"));
            }
            ImageURL = rootNode.getTextForChild("ImageURL");
            linkType = LinkType.fromString(rootNode.getTextForChild("LinkType"));
        }

    }

    public enum LinkType {
        TICKET,
        DEFAULT;

        /**
         * Only the exact upper-case text "TICKETS" yields TICKET; anything else gives DEFAULT.
         */
        public static LinkType fromString(String s) {
            switch (s) {
                case "TICKETS":
                    return TICKET;
                default:
                    return DEFAULT;
            }
        }
    }
}

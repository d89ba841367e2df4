/*
 * Parses one XML Event element into a serializable, sortable event model used for cards, sharing
 * and ticket links. The constructor first lets UtcEvent read the node. It then reads attributes
 * and child elements into public fields, turns letter or word codes into the nested enums through
 * their fromString methods, and derives month, day and weekday/time strings from the inherited
 * date. The two other constructors run the same parse and then attach a feature flag or schedule
 * game stats. Sorting follows the inherited date_cal, and the CardDataProvider and ShareData
 * getters return fields filled during parsing.
 */
package com.belravel.nba.mobile.calendar.events;

import com.belravel.common.android.model.CardData;
import com.belravel.common.android.model.ShareData;
import com.belravel.common.android.model.SocialShareData;
import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.calendar.data.Opponent;
import com.belravel.nba.mobile.gamestats.schedule.data.ScheduleGameStats;
import com.belravel.nba.mobile.home.data.HomeData;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class VenueEvent extends UtcEvent implements Serializable, CardData.CardDataProvider, ShareData, Comparable <VenueEvent>{

	/**
	 * Fixes the Java serialization identity; changing it makes previously serialized instances
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 8382331811780044193L;

	public enum Type
	{
		EVENT,
		SCHEDULED_GAME,
		FINAL_GAME,
        DROP;

        /**
         * Only E, F and D are recognized; any other code becomes SCHEDULED_GAME. A null argument
         * throws NullPointerException, because a switch on a String dereferences it.
         */
        public static Type fromString(String type)
        {
            switch (type)
            {
                case "E":
                    return EVENT;

                case "F":
                    return FINAL_GAME;

                case "D":
                    return DROP;

                default:
                    return SCHEDULED_GAME;
            }
        }
	}

	public enum State
	{
		LIVE,
		EXPIRED,
		FUTURE,
		UNKNOWN;

        /**
         * Matching ignores case: "NotStarted" lowercases to "notstarted" and yields FUTURE.
         * Locale.ROOT keeps the lowercasing independent of the device locale, so "LIVE" still
         * becomes "live" under a Turkish locale. Unrecognized values give UNKNOWN.
         */
        public static State fromString(String state)
        {
            switch (state.toLowerCase(Locale.ROOT))
            {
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
        S,
        DROP;

        /**
         * Accepts full league codes plus the single letters H, B, S and D; anything else falls
         * back to SPECIAL, so ALL and OTHERS are never produced here.
         */
        public static EventType fromString(String et)
        {
            switch (et)
            {
                case "NHL":
                    return NHL;

                case "NBA":
                    return NBA;

                case "NFL":
                    return NFL;

                case "MLL":
                    return MLL;

                case "H":
                    return HOCKEY;

                case "B":
                    return BASKETBALL;

                case "MLS":
                    return MLS;

                case "S":
                    return S;

                case "D":
                    return DROP;

                default:
                    return SPECIAL;
            }
        }
	}
	
	public enum DetailType
	{
		WEB,
		NATIVE;

        /**
         * Only "W" selects WEB; "N" and every other value give NATIVE.
         */
        public static DetailType fromString(String dt)
        {
            switch (dt)
            {
                case "W":
                    return WEB;

                case "N":
                    return NATIVE;

                default:
                    return NATIVE;
            }
        }
	}
	
	public VenueEvent(Node xml_node) throws ParseException {
		super(xml_node);        // XML Node  -->  <Event><.../></Event>

		id = xml_node.getAttributeWithName("Id");
		title = xml_node.getAttributeWithName("Title");
		heading = xml_node.getAttributeWithName("Heading");
		
		image_url = xml_node.getTextForChild("ImageUrl");
		icon_url = xml_node.getTextForChild("IconUrl");		
		url = xml_node.getTextForChild("Url");

		type = Type.fromString(xml_node.getAttributeWithName("Type"));
		event_type = EventType.fromString(xml_node.getAttributeWithName("EventType"));
		state = State.fromString(xml_node.getAttributeWithName("State"));
		
		subVenue = xml_node.getTextForChild("SubVenue");


		// Pre-formatting the date correctly
		if(xml_node.hasAttributeWithName("Description")) {
			// Description is assigned only when the attribute exists, so otherwise it stays null;
			// the raw value goes through HomeData for date formatting.
			String unformattedDescription = xml_node.getAttributeWithName("Description");
			description = HomeData.dateFormattedStringFromRawList(unformattedDescription);
		}

		// The share object is always created, even without a Social child, and is then marked not
		// shareable, so callers can test isShareable instead of checking for null.
		social = new SocialShareData(xml_node.getChildWithName("Social"));

		if(! xml_node.hasChildWithName("Social")) {
			social.isShareable = false;
		}

		useNativeHeader = xml_node.getBooleanAttributeWithName("UseHeader");


		// Ticket URL sources are tried in the order Tickets, TicketsDeepLinkUrl, DeepLinkUrl, and
		// only the first present one is used. has_tickets_link and tickets_label are set only from
		// a Tickets child, so with either fallback they keep false and null.
		if (xml_node.hasChildWithName("Tickets"))
		{
			Node ticketsNode = xml_node.getChildWithName("Tickets");
			has_tickets_link = ticketsNode.getBooleanAttributeWithName("HasLink");
            tickets_label = ticketsNode.getAttributeWithName("Label");
            tickets_url = ticketsNode.getTextForChild("Link");
		}
		else if(xml_node.hasChildWithName("TicketsDeepLinkUrl")) {
			tickets_url = xml_node.getTextForChild("TicketsDeepLinkUrl");
		}
		else if(xml_node.hasChildWithName("DeepLinkUrl")){
			tickets_url = xml_node.getTextForChild("DeepLinkUrl");
		}

		team = xml_node.getAttributeWithName("Team");
		is_home = xml_node.getBooleanAttributeWithName("Home");
		network = xml_node.getAttributeWithName("Network");
		result = xml_node.getAttributeWithName("Result");
		short_result = xml_node.getAttributeWithName("ShortResult");
		opponent = new Opponent(xml_node.getChildWithName("Opponent"));
		show_time = xml_node.getBooleanAttributeWithName("ShowTime");
		isLive = xml_node.getBooleanAttributeWithName("IsLive");
		isExpired = xml_node.getBooleanAttributeWithName("IsExpired");
		detail_type = DetailType.fromString(xml_node.getAttributeWithName("DetailType"));

		// Both use Locale.US, so the month abbreviation is English whatever the device settings; a
		// date on 22 February gives "Feb" and "22". They read the date set by the superclass
		// constructor.
		month_short = DateFormatter.formatDate(this.date, new SimpleDateFormat("MMM", Locale.US));
		day = DateFormatter.formatDate(this.date, new SimpleDateFormat("d", Locale.US));
		

		// When ShowTime is false the weekday/time line is the literal TBA. Otherwise the pattern
		// gives the full weekday, the hour without a leading zero, the minutes and an AM/PM
		// marker, as in "Monday 7:30 PM".
		if (show_time)
		{
            dow_time = DateFormatter.formatDateCustom(this.date, "EEEE h':'mm a");
		}
		else
		{
			dow_time = "TBA";
		}

		// Read independently of the ticket logic, so the same DeepLinkUrl child can fill both
		// tickets_url and deepLinkUrl.
		deepLinkUrl = xml_node.getTextForChild("DeepLinkUrl");
		data = new CardData(xml_node.getChildWithName("CardData"));
		// The list is always non-null. It stays empty when there is no Buttons child, and
		// otherwise holds each Button child in document order.
		buttons = new ArrayList<>();
		if (xml_node.hasChildWithName("Buttons")) {
			for (Node buttonsNode : xml_node.getChildWithName("Buttons").getChildrenWithName("Button")) {
				Button b = new Button(buttonsNode);
				buttons.add(b);
			}
		}

        itemTypeString = xml_node.getAttributeWithName("ItemTypeString");

	}

	/**
	 * Runs the full parse, then marks the event as featured; is_feature stays false for the other
	 * constructors.
	 */
	public VenueEvent(Node xml_node, boolean is_feature) throws ParseException {
		this(xml_node);
		this.is_feature = is_feature;
	}
	
	/**
	 * Runs the full parse, then attaches schedule stats; game stays null when the event is built
	 * through the other constructors.
	 */
	public VenueEvent(Node xml_node, ScheduleGameStats game) throws ParseException{
        this(xml_node);     // XML Node  -->  <Event><.../></Event>
		
		this.game = game;
	}

	public ScheduleGameStats game;
	
	public SocialShareData social;
    public String month_short = "" ; // Feb
    public String day = "" ;         // 22
    public String dow_time = "";    // Monday 7:30 pm
    
    public String id;
    public String title;
    public String heading;

	public String image_url;	
	public String icon_url;
	public String url;
	public Type type;
	public EventType event_type;
	public State state;
	
	public String subVenue;
    public String description;
    
    public boolean has_tickets_link;
    public String tickets_label;
    public String tickets_url;
    
    public String team;       // BOS
    public boolean is_home;
    public String network;    // NBA TV
    public String result;     // Final
    public String short_result;
    
    public Opponent opponent;
    public boolean show_time;
    /**
     * Not set during parsing, so it starts false.
     */
    public boolean thumb_loaded;
    public boolean is_feature;
    public boolean isLive;
    public boolean isExpired;
	public boolean useNativeHeader = false;
    
    public DetailType detail_type; // W for web, N for native
    public String deepLinkUrl;

	public ArrayList<Button> buttons;
    public String itemTypeString = "";
	
	/**
	 * Inner, non-static class, so each Button keeps a reference to its enclosing VenueEvent.
	 */
	public class Button implements Serializable {
		public String URL;
		public String Title;
		public String imageUrl;
		public YCUrl ycUrl;
		
		/**
		 * An uppercase URL child wins over a Url child. With neither, URL stays null while ycUrl
		 * wraps an empty string, so ycUrl is never null.
		 */
		public Button(Node xml_node){
			Title = xml_node.getTextForChild("Title");
			if (xml_node.hasChildWithName("URL")) {
				URL = xml_node.getTextForChild("URL");
				ycUrl = new YCUrl(xml_node.getTextForChild("URL"));
			} else if (xml_node.hasChildWithName("Url")) {
				URL = xml_node.getTextForChild("Url");
				ycUrl = new YCUrl(xml_node.getTextForChild("Url"));
			} else {
				ycUrl = new YCUrl("");
			}
			imageUrl = xml_node.getTextForChild("ImageURL");
		}
	}

	/**
	 * Built during parsing and exposed only through getCardData.
	 */
	private CardData data;

	@Override
	public CardData getCardData() {
		return data;
	}

	@Override
	public String getImageUrl() {
		return image_url;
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

	/**
	 * Orders events by ascending inherited date_cal. Any exception, for instance a null calendar
	 * on either side, returns -1, so this event sorts before b.
	 */
	@Override
	public int compareTo(VenueEvent b) {
		try {
			return this.date_cal.compareTo(b.date_cal);
		}catch (Exception e){
			return -1;
		}
	}

}

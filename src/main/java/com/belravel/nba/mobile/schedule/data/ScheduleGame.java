/*
 * Builds one schedule entry from an XML Node: the constructor copies the game's attributes, the
 * Opponent, optional Team, Date, Tickets, Sponsor and CardData children, and the Buttons and
 * SecondaryButtons lists into public fields. The Date child's Timestamp is parsed once to fill the
 * display date, time and section header. When parsing fails, the raw Date and Time attributes are
 * used instead. Adapters read the fields directly. The Context-taking getters turn the home flag,
 * the WLT code and the quarter shorthand into localized strings.
 */
package com.belravel.nba.mobile.schedule.data;

import android.content.Context;
import android.text.TextUtils;

import com.belravel.common.android.model.CardData;
import com.belravel.common.android.ui.UiUtils;
import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobileapp.R;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ScheduleGame implements CardData.CardDataProvider, Serializable {

	private final static String NODE_OPPONENT = "Opponent";
	
	private final static String ATTR_HOME = "Home", ATTR_TYPE = "Type", ATTR_ID = "Id", ATTR_DATE = "Date",
	ATTR_TIME = "Time", ATTR_NET = "Network", ATTR_RESULT = "Result", ATTR_NAME = "Name", ATTR_TRI = "TriCode";
	
	/**
	 * Game status, decoded from the one-letter Type attribute.
	 */
	public static enum Type {
		SCHEDULED, FINAL, BYE, CURRENT;
		/**
		 * Only "S", "B" and "C" are matched; every other code falls through to FINAL.
		 */
		public static Type fromString(String type) {
			if(type.equals("S")) return SCHEDULED;
			else if(type.equals("B")) return BYE;
			else if(type.equals("C")) return CURRENT;
			return FINAL;
		}
	}
	
	/**
	 * An action read from a Button node. As a non-static inner class, each instance also holds its
	 * enclosing ScheduleGame, which is serialized along with it.
	 */
	public class Button implements Serializable {
		private static final long serialVersionUID = 3360825948108853252L;
		public String Title;
		public String URL;
		public YCUrl ycUrl;
		public String imageUrl;
		public String backgroundColor;
		public String textColor;

		public Button(Node node) {
			Title = node.getTextForChild("Title");

			// A URL child takes precedence over a Url child; when neither exists, URL and ycUrl
			// stay null.
			if(node.hasChildWithName("URL")){
				URL= node.getTextForChild("URL");
				ycUrl= new YCUrl(node.getTextForChild("URL"));
			}
			else if(node.hasChildWithName("Url")){
				URL= node.getTextForChild("Url");
				ycUrl= new YCUrl(node.getTextForChild("Url"));
			}
			// Image and colour values are kept as raw text; the colour getters below resolve them
			// against a Context each time they are called.
			this.imageUrl = node.getTextForChild("ImageURL");
			this.backgroundColor = node.getTextForChild("BackgroundColor");
			this.textColor = node.getTextForChild("TextColor");
		}
		public int getButtonBGcolor(Context c){
			return UiUtils.colorFromHex(c,backgroundColor,R.color.cards_BG_color);//the default color is the default BG color
		}
		public int getButtonTextcolor(Context c){
			return UiUtils.colorFromHex(c,textColor,R.color.cards_primary_text_color);//default text color is the default text color
		}
	}
	
	
	private static final long serialVersionUID = -4821337836768727997L;
	
	
	
	public Opponent opponent;
	public Team team;
	public boolean home;
	public Type type;
	public String id;
	public String date;
	public String time;
	public String tv;
	public String network;
	public String radio;
	public String result;
	public String home_score;
	public String away_score;
	public String clock;
	public String quarter;
	public String resultToString;
	public String quarterShortHand;
	/**
	 * Taken from the ScheduleHeader attribute, or derived from the parsed timestamp in the
	 * constructor when that attribute is empty.
	 */
	public String scheduleHeader;
	private CardData cardData;
	
	public String venue;
	/**
	 * week holds the Label attribute and weekLabel holds the Week attribute; the bye row shows
	 * week, while the game row shows weekLabel.
	 */
	public String week;
	
	public String state;
	
	public String timestamp;
	public String dateTime;
	public String dateText;
	public boolean isTBA;
	
	public String date_formatted;
	public String time_formatted;
	
	public boolean has_tickets_link;
	public String tickets_url, tickets_label, weekLabel;
	
	public String sponsorLabel, sponsorImageUrl;
	
	/**
	 * Stays null when the Timestamp fails to parse.
	 */
	public Date dateObject;

	public ArrayList<Button> buttons;

	/*
	 Option to set the game heading
	 */
	public String gameSectionHeading;

	/* Set on the schedule's default game (the one the list opens at) */
	public boolean isDefault;

	/*
	 Buttons read from the SecondaryButtons node
	 */
	public ArrayList<Button> secondaryButtons;
	
	/**
	 * Opponent, Date, Tickets and Sponsor children are read without a presence check, while Team,
	 * Buttons and SecondaryButtons are read only when present.
	 */
	public ScheduleGame(Node node) {
		Node oppNode = node.getChildWithName(NODE_OPPONENT);
		
		opponent = new Opponent(oppNode);
		
		if (node.hasChildWithName("Team")) {
			team = new Team(node.getChildWithName("Team"));
		}
		
		home = node.getBooleanAttributeWithName(ATTR_HOME);
		type = Type.fromString(node.getAttributeWithName(ATTR_TYPE));
		id = node.getAttributeWithName(ATTR_ID);
		date = node.getAttributeWithName(ATTR_DATE);
		time = node.getAttributeWithName(ATTR_TIME);
		network = node.getAttributeWithName(ATTR_NET);
		tv = node.getAttributeWithName("TV");
		radio = node.getAttributeWithName("Radio");
		result = node.getAttributeWithName(ATTR_RESULT);
		home_score = node.getAttributeWithName("HomeScore");
		away_score = node.getAttributeWithName("AwayScore");
		clock = node.getAttributeWithName("Clock");
		quarter = node.getAttributeWithName("Quarter");
		resultToString = node.getAttributeWithName("WLT");
		quarterShortHand = node.getAttributeWithName("QuarterShorthand");
		scheduleHeader = node.getAttributeWithName("ScheduleHeader");
		venue = node.getAttributeWithName("Venue");
		state = node.getAttributeWithName("GameState");
		week = node.getAttributeWithName("Label");
		weekLabel = node.getAttributeWithName("Week");

		Node dateNode = node.getChildWithName("Date");
		timestamp = dateNode.getAttributeWithName("Timestamp");
		dateTime = dateNode.getAttributeWithName("Time");
		dateText = dateNode.getAttributeWithName("Text");
		isTBA = dateNode.getBooleanAttributeWithName("IsTBA");

		buttons = new ArrayList<>();
		secondaryButtons = new ArrayList<>();


		try {
			// On success, time uses DateFormatter's time format and date uses a US-locale pattern
			// such as "Tue, Mar 5". If no header was supplied, the header gets a short month form
			// without year.
			dateObject = DateFormatter.parseIso8601(timestamp);
			
			time_formatted = DateFormatter.formatTime(dateObject, false);
			date_formatted = DateFormatter.formatDate(dateObject, new SimpleDateFormat("EEE',' MMM d", Locale.US));
			
			if(TextUtils.isEmpty(scheduleHeader)) {
				scheduleHeader = DateFormatter.formatDate(dateObject, DateFormatter.DATE_FORMATTER_MONTH_SHORT_NO_YEAR);
			}
		} catch (ParseException e) {
			// Parsing failed, so the raw attributes are shown instead, and the header is
			// overwritten with the raw date even when ScheduleHeader was supplied.
			time_formatted = time;
			date_formatted = date;
			
			scheduleHeader = date_formatted;
		}
		
		Node tickets_node = node.getChildWithName("Tickets");
		has_tickets_link = tickets_node.getBooleanAttributeWithName("HasLink");
		tickets_url = tickets_node.getTextForChild("Link");
		tickets_label = tickets_node.getAttributeWithName("Label");

		// An empty Label gives the default "BUY TICKETS" text.
		if(tickets_label.length() == 0)
		{
			tickets_label = "BUY TICKETS";
		}

		//Buttons
		if(node.hasChildWithName("Buttons")) {
			// Each Button child becomes one entry, in document order; the list adapter uses only
			// the first.
			Node buttonsNode = node.getChildWithName("Buttons");
			List<Node> buttonNodes = buttonsNode.getChildrenWithName("Button");
			for (Node buttonNode : buttonNodes) {
				Button button = new Button(buttonNode);
				buttons.add(button);
			}
		}


		//secondary Buttons
		if(node.hasChildWithName("SecondaryButtons")) {
			Node secondaryButtonsNode = node.getChildWithName("SecondaryButtons");
			List<Node> buttonNodes = secondaryButtonsNode.getChildrenWithName("Button");
			for (Node buttonNode : buttonNodes) {
				Button button = new Button(buttonNode);
				secondaryButtons.add(button);
			}
		}

		// The card payload is kept private and exposed through getCardData for the
		// CardDataProvider interface.
		cardData = new CardData(node.getChildWithName("CardData"));
		sponsorLabel = node.getChildWithName("Sponsor").getTextForChild("Label");
		sponsorImageUrl = node.getChildWithName("Sponsor").getTextForChild("ImageUrl");

	 }

	public void setGameSectionHeading(String gameSectionHeading) {
		this.gameSectionHeading = gameSectionHeading;
	}

	/**
	 * Replaces any Team parsed from the node; the list adapter prefers this per-game team over its
	 * own.
	 */
	public void setTeam(Team team) {
		this.team = team;
	}

	@Override
	public CardData getCardData() {return cardData;}

	public String getHomeAwayText(Context context) {
		return home ? context.getString(R.string.acc_sched_home) : context.getString(R.string.acc_sched_away);
	}

	public String getWLTText(Context context) {
		String WLT;
		// resultToString holds the WLT attribute; any code other than W, T or L gives an empty
		// string.
		switch(resultToString) {
			case "W":
				WLT = context.getString(R.string.acc_sched_win);
				break;
			case "T":
				WLT = context.getString(R.string.acc_sched_tie);
				break;
			case "L":
				WLT = context.getString(R.string.acc_sched_loss);
				break;
			default:
				WLT = "";
				break;
		}
		return WLT;
	}

	public String getQuarterText(Context context) {
		String quarter;
		// HT and OT have their own strings. Any other shorthand yields the acc_sched_the string, a
		// space and the Quarter attribute; for example, Quarter "3" gives that prefix followed by
		// " 3".
		switch(quarterShortHand) {
			case "HT":
				quarter = context.getString(R.string.acc_sched_ht);
				break;
			case "OT":
				quarter = context.getString(R.string.acc_sched_ot);
				break;
			default:
				quarter = context.getString(R.string.acc_sched_the) + " " + this.quarter;
				break;
		}
		return quarter;
	}
}

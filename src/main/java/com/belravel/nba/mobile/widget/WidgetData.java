/*
 * Turns one parsed XML node into the data a widget shows. The constructor reads the state code,
 * the update period and the score bar. It then builds media data, letting a Media child replace
 * the one built from Items, and builds game data only when a Game child exists. Each inner class
 * reads its own node: headlines come from Item children, and teams come from the HomeTeam and
 * AwayTeam attributes. The game timestamp becomes upper-case time and date strings, which are set
 * to empty strings when the timestamp fails to parse.
 */
package com.belravel.nba.mobile.widget;

import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.home.data.ScoreBar;
import com.belravel.nba.mobileapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class WidgetData {
	
    /**
     * Display mode of the widget; GAME also serves as the fallback for any unrecognized code.
     */
    public static enum State {
        GAME, OFFSEASON, PREVIEW, FINAL;
        
        /**
         * Matches single-letter codes case-sensitively: "O" gives OFFSEASON, "P" PREVIEW and "F"
         * FINAL, while anything else, such as "G", "" or lower-case "o", gives GAME. The argument
         * must be non-null because equals is called on it.
         */
        public static State fromString (String state) {
        	if (state.equals("O"))
        		return OFFSEASON;
        	if (state.equals("P"))
        		return PREVIEW;
        	if (state.equals("F"))
        		return FINAL;
        	
        	return GAME;
        }
    }
    
    /**
     * Date formatter for displaying date as "Fri, Jan 30"
     */
    public static final SimpleDateFormat DATE_FORMATTER_DOW_SHORTEST = new SimpleDateFormat("EEE',' MMM d");
	
    private static final String NODE_UPDATE = "Update";
    private static final String NODE_STATE = "State";
    private static final String NODE_MEDIA = "Media";
    private static final String NODE_GAME = "Game";

	public State state; 
        
    public long updatePeriod;
	
	public ScoreBar scoreData;
    public WidgetMediaData mediaData;
	public WidgetGameData gameData;
	
    public WidgetData(Node xml) {
    	
    	state = WidgetData.State.fromString(xml.getTextForChild(NODE_STATE));
    	updatePeriod = xml.getLongChildWithName(NODE_UPDATE, 0);
    	scoreData = new ScoreBar(xml.getChildWithName("ScoreBar"));
    	// Media data is first built from Items, so the field always holds an object. It is then
    	// replaced below when a Media child exists, so Media takes precedence over Items.
    	mediaData = new WidgetMediaData(xml.getChildWithName("Items"));
    	if(xml.hasChildWithName(WidgetData.NODE_MEDIA))
    		mediaData = new WidgetMediaData(xml.getChildWithName(NODE_MEDIA));
    	// With no Game child, gameData stays null, so readers must check it before use.
    	if(xml.hasChildWithName(WidgetData.NODE_GAME))
        	gameData = new WidgetGameData(xml.getChildWithName(NODE_GAME));
    	
    }
    
    /**
     * An inner, non-static class, so each instance is tied to an enclosing WidgetData; here it is
     * only created by the WidgetData constructor.
     */
    public class WidgetMediaData {
    	
    	private static final String NODE_TEAM = "Team";
    	private static final String NODE_DESC = "Description";
    	private static final String NODE_HEAD = "Headline";
    	
        public String team;
        public String triCode;
        public String description;
        public String headline;
        public ArrayList<Headline> headlines;
        
        public WidgetMediaData(Node xml) {
        	
        	team = xml.getTextForChild(NODE_TEAM);
        	description = xml.getTextForChild(NODE_DESC);
        	headline = xml.getTextForChild(NODE_HEAD);
        	triCode = xml.getTextForChild("Tricode");
        	
        	headlines = new ArrayList<Headline>();
        	// One Headline per Item child, kept in the order the node returns them.
        	ArrayList<Node> headChildren = xml.getChildrenWithName("Item");
        	for (Node headChild : headChildren) {
        		headlines.add(new Headline(headChild));
        	}
        	
        }
    }
    
    public class Headline {
        public String id;
        public String headline;
        public String triCode;
        public String description;
        
        /**
         * Id and Headline come from attributes of the Item node, while Tricode and Description
         * come from the text of its child elements.
         */
        public Headline(Node xml) {
        	id = xml.getAttributeWithName("Id");
        	headline = xml.getAttributeWithName("Headline");
        	triCode = xml.getTextForChild("Tricode");
        	description = xml.getTextForChild("Description");
        }
    }
    
    public class WidgetGameData {

    	private static final String NODE_HOME = "HomeTeam";
    	private static final String NODE_AWAY = "AwayTeam";
    	private static final String ATTR_STATE1 = "State1";
    	private static final String ATTR_STATE2 = "State2";

    	public Team homeTeam, awayTeam;
    	public String state1, state2;
    	public Boolean isTBA;
    	public String time, date;
    	public String tBAText = "";
    	public String record;

    	public WidgetGameData(Node xml) {

    		state1 = xml.getAttributeWithName(ATTR_STATE1);
    		state2 = xml.getAttributeWithName(ATTR_STATE2);

    		homeTeam = new Team(xml.getChildWithName(NODE_HOME));
    		awayTeam = new Team(xml.getChildWithName(NODE_AWAY));
    		// When IsTBA is true, the label comes from TBAText, and an empty TBAText falls back to
    		// the app's tba string resource; when it is false, tBAText keeps its initial "".
    		isTBA = xml.getBooleanChildWithName("IsTBA");
    		if(isTBA)
    		{
    			tBAText = xml.getTextForChild("TBAText");
    			if(tBAText.equalsIgnoreCase(""))
    				tBAText = BaseApplication.getInstance().getResources().getString(R.string.tba);
    		}

    		String timestamp = xml.getTextForChild("Timestamp");
    		try {
    			// Parses the ISO 8601 timestamp once and derives both strings from it, upper-cased
    			// in the default locale; for example, a date formatted as "Fri, Jan 30" is stored
    			// as "FRI, JAN 30".
    			Date gDate = DateFormatter.parseIso8601(timestamp);
    			time = DateFormatter.formatTime(gDate, false).toUpperCase(Locale.getDefault());
    			date = DATE_FORMATTER_DOW_SHORTEST.format(gDate).toUpperCase(Locale.getDefault());
    			DLog.v("Widget game date: " + date + " , time: " + time);
    		} catch (ParseException e) {
    			DLog.e("Error parsing widget game data from timestamp: " + timestamp, e);
    			// Only a ParseException is caught; it leaves time and date as empty strings rather
    			// than null.
    			time = "";
    			date = "";
    		}
    	}

    	/**
    	 * Reads one team from the attributes of a HomeTeam or AwayTeam node; score, stat and
    	 * record stay as raw strings with no numeric parsing.
    	 */
    	public class Team {

    		private static final String ATTR_TRI = "TriCode";
    		private static final String ATTR_SCORE = "Score";
    		private static final String ATTR_STAT = "Stat";
    		private static final String ATTR_RECORD = "Record";

    		public String triCode, score, stat, record;

    		public Team(Node xml) {

    			triCode = xml.getAttributeWithName(ATTR_TRI);
    			score = xml.getAttributeWithName(ATTR_SCORE);
    			stat = xml.getAttributeWithName(ATTR_STAT);
    			record = xml.getAttributeWithName(ATTR_RECORD);

    		}
    	}
    }
}

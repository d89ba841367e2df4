/*
 * Builds one game's box score model from an XML Node tree in a single constructor pass. The pass
 * fills public fields for teams, logos, clock and period, venue, dates, score box, stat sections,
 * scoring and penalty periods, leaders, buttons, events, recent games, starters, injuries, sponsor
 * and card data. Config flags change the pass: NRL and NBL builds swap home and away, NBL reads
 * the arena from Venue, and AFL builds use Australian day-of-week date formats. Nested classes and
 * enums turn sub-nodes and code strings into typed values. Afterwards, the accessibility helpers
 * turn result, isHome and quarter into localized text through a Context.
 */
package com.belravel.nba.mobile.gamestats.boxscore.data;

import android.content.Context;
import android.text.TextUtils;

import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.model.CardData;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.util.LeaderGraphStatValue;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.GameStatsData;
import com.belravel.nba.mobile.gamestats.plays.data.SoccerPlay;
import com.belravel.nba.mobile.injury.InjuryPlayer;
import com.belravel.nba.mobile.schedule.data.ScheduleGame;
import com.belravel.nba.mobile.statistics.data.StatisticsPlayer;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the data parsed from the box score XML of a game.
 */
public class BoxScoreData extends GameStatsData implements CardData.CardDataProvider {

    private static final long serialVersionUID = -4721337836768728667L;
    private static final String NODE_HOME = "HomeTeam";
    private static final String NODE_AWAY = "AwayTeam";
    private static final String NODE_ARENA = "Arena";
    private static final String NODE_CLOCK = "Clock";
    private static final String NODE_PREVIEW = "Preview";
    private static final String NODE_DETAIL = "GameDetail";
    private static final String NODE_SCORE = "Score";
    private static final String NODE_STATE = "State";
    private static final String NODE_TYPE = "Type";
    private static final String NODE_SCORES = "Scoring";
    private static final String NODE_SCORE_PER = "ScoringPeriod";
    private static final String NODE_PENALTIES = "Penalties";
    private static final String NODE_PENALTY_PER ="PenaltyPeriod";
    private static final String NODE_WEEK = "Week";
    private static final String NODE_TV = "TV";
    private static final String NODE_RADIO = "Radio";
    private static final String NODE_EVENTS= "Events";
    private static final String NODE_STATS = "Stats";
    private static final String NODE_STAT = "Stat";
    private static final String NODE_LIVE_VIDEO = "LiveVideo";
    /**
     * Public and not final, so code elsewhere can change which tag the constructor looks up first
     * for the resources block; "Resources" is the fallback.
     */
    public static String ResourcesTag = "Resources";

    public ArrayList<Event> awayGoals;
    public ArrayList<Event> homeGoals;
    public ArrayList<Event> events;

    public HashMap<String, Resource> resources;
    public String home_logo_url;
    public String away_logo_url;
    public String left_logo_url;
    public String right_logo_url;
    public BoxScoreTeam homeTeam;
    public BoxScoreTeam awayTeam;
    public boolean isHome;
    public String sport;
	public String sport_label;
    public BoxScoreBoxData boxData;
    public String quarter;
    public String scoreboardQuarter;
    public String quarterShortHand;
    public String quarterLeague;
    public String venue;
    public String venueShort;
    public Preview preview;
    
    public String arena; // name of the stadium/arena
    
    public ScheduleGame previousGame;
    public ScheduleGame upcomingGame;

    public String startersHeader;
    public ArrayList<StatisticsPlayer> homeTeamStarters;
    public ArrayList<StatisticsPlayer> awayTeamStarters;
    public ArrayList<InjuryPlayer> injuries;

    public MediaItem featuredMediaItem;
    public LeaderGraphStatValue topScorers;
    public String scheduleHeader;

    public String period;
    public String clock;

    public LiveVideoType liveVideoType;

    public String date_formatted;
    public String date_formatted_aus;
	public String date_formatted_dow;
    public String date_time_formatted_dow;
    public String time_formatted;
    public String detail;
	public String detail_label;
    public String detail_value;
    public String week;
    public String deepLinkUrl;
    public Date mGameDateTime;

    public ArrayList<HeadlineButton> headlineButtons;
    public boolean hasXmlButtonSupport;

    public boolean isTBA;
    public String tBAText = "";

    public String timestamp;
    public String game_state;
    public String result;
    public String tv;
    public String radio;
    public String down;
    public String downDistance;
    public String yardLine;
    public String yardLineNumeric;

    public String sponsorLabel;
    public String sponsorImageUrl;

    public boolean showPregameCountdown;
    public boolean hasTickets;
    public String ticketLabel;
    public String ticketUrl;

    public MediaButton watchButton;
    public MediaButton listenButton;
    public boolean hideStats;

    public BoxScoreData(Node node, String setId){

    	super(setId);
    	Node resourcesNode;
    	if(node.hasChildWithName(ResourcesTag)) {
    		resourcesNode = node.getChildWithName(ResourcesTag);
    	} else {
    		resourcesNode = node.getChildWithName("Resources");
    	}
    	// The map is sized to the number of Resource children and keyed by each resource's Major
    	// attribute, so a later resource with the same Major replaces an earlier one.
    	resources = new HashMap<String, Resource>(resourcesNode.countChildrenWithName("Resource"));
    	for(Node resourceXml : resourcesNode.getChildrenWithName("Resource")) {
    		Resource resource = new Resource(resourceXml);
    		resources.put(resource.Major, resource );
    	}

        // Field initializers such as recentGames and statsSections, declared further down, run
        // right after super(setId) and before this body, so those lists already exist when the
        // parsing below adds to them.
        disableAutoRefresh = node.getBooleanChildWithName("DisableAutoRefresh");

        isTBA = node.getBooleanChildWithName("IsTBA");
        // When the game is TBA, the TBAText child supplies the label, and the localized tba string
        // is used if that child is empty; the label later replaces time_formatted.
        if (isTBA) {
            tBAText = node.getTextForChild("TBAText");
            if (tBAText.equalsIgnoreCase("")) {
                tBAText = BaseApplication.getInstance().getResources().getString(R.string.tba);
            }
        }

        homeTeam = new BoxScoreTeam(node.getChildWithName(NODE_HOME));
        awayTeam = new BoxScoreTeam(node.getChildWithName(NODE_AWAY));

        // NRL and NBL list the teams the other way round
        if (Config.isNRLApp() || Config.isNBLApp()) {
            awayTeam = new BoxScoreTeam(node.getChildWithName(NODE_HOME));
            homeTeam = new BoxScoreTeam(node.getChildWithName(NODE_AWAY));
        } else {
            awayTeam = new BoxScoreTeam(node.getChildWithName(NODE_AWAY));
            homeTeam = new BoxScoreTeam(node.getChildWithName(NODE_HOME));
        }

        // These two URLs read the XML nodes directly, so they always follow the XML's HomeTeam and
        // AwayTeam tags whatever the Config swap did above.
        home_logo_url = node.getChildWithName(NODE_HOME).getAttributeWithName("LogoUrl");
        away_logo_url = node.getChildWithName(NODE_AWAY).getAttributeWithName("LogoUrl");

        isHome = node.getBooleanChildWithName("IsHome");

        // left and right follow screen placement: NRL and NBL put the HomeTeam node's logo on the
        // left, while every other build puts the AwayTeam node's logo on the left.
        if (Config.isNRLApp() || Config.isNBLApp()) {
            left_logo_url = node.getChildWithName(NODE_HOME).getAttributeWithName("LogoUrl");
            right_logo_url = node.getChildWithName(NODE_AWAY).getAttributeWithName("LogoUrl");
        }else{
            left_logo_url = node.getChildWithName(NODE_AWAY).getAttributeWithName("LogoUrl");
            right_logo_url = node.getChildWithName(NODE_HOME).getAttributeWithName("LogoUrl");
        }

        arena = node.getTextForChild(NODE_ARENA);
        // NBL overrides the Arena value with the Venue child, so for NBL arena and venue hold the
        // same text.
        if(Config.isNBLApp()){
            arena = node.getTextForChild("Venue");
        }
        clock = node.getTextForChild("Clock");
        period = node.getTextForChild("Period");
        // sport and sport_label start out equal; both come from the Sport child.
        sport_label = sport = node.getTextForChild("Sport");
        detail = node.getTextForChild(NODE_DETAIL);
		// GameDetail is read three ways: its text into detail, and its Label and Value attributes
		// into detail_label and detail_value.
		detail_label = node.getChildWithName(NODE_DETAIL).getAttributeWithName("Label");
        detail_value = node.getChildWithName(NODE_DETAIL).getAttributeWithName("Value");
        quarter = node.getTextForChild("Quarter");
        scoreboardQuarter = node.getTextForChild("ScoreboardQuarter");

        // the shorthand tag is accepted in both spellings
        if (TextUtils.isEmpty(node.getTextForChild("QuarterShorthand"))){
            quarterShortHand = node.getTextForChild("QuarterShortHand");
        }
        else{
            quarterShortHand = node.getTextForChild("QuarterShorthand");
        }
        quarterLeague = node.getTextForChild("QuarterLeague");
        venue = node.getTextForChild("Venue");
        venueShort = node.getTextForChild("VenueShort");
        week = node.getTextForChild(NODE_WEEK);
        deepLinkUrl = node.getTextForChild("DeepLinkURL");
        // box_state must be parsed before boxData is built below, because BoxScoreBoxData takes it
        // as an argument together with the already assigned team names and tri-codes.
        box_state = BoxState.fromString(node.getTextForChild(NODE_STATE));
        game_state = node.getTextForChild("GameState");
        result = node.getTextForChild("Result");
        preview = new Preview(node.getChildWithName("Preview"));
        tv = node.getTextForChild(NODE_TV);
        radio = node.getTextForChild(NODE_RADIO);
        down = node.getTextForChild("Down");
        downDistance = node.getTextForChild("DownDistance");
        yardLine = node.getTextForChild("Yardline");
        yardLineNumeric = node.getTextForChild("YardlineNumeric");



        //box data
        boxData = new BoxScoreBoxData(node.getChildWithName(NODE_SCORE), homeTeam.name, awayTeam.name, box_state, homeTeam.triCode, awayTeam.triCode, homeTeam.full_name, awayTeam.full_name);

        // One BoxScoreStatList is built for each Stats child, in document order; this replaces the
        // list created by the field initializer.
        statsSections = new ArrayList<BoxScoreStatList>();
        for (Node stats_section_node : node.getChildrenWithName(NODE_STATS)) {
            BoxScoreStatList stat_section = new BoxScoreStatList(stats_section_node);
            statsSections.add(stat_section);
        }

        Node scoring_node = node.getChildWithName(NODE_SCORES);
        scoringPeriods = new ArrayList<BoxScoreScoringPeriod>();
        // Scoring and penalty periods share the BoxScoreScoringPeriod type and are only told apart
        // by the list they go into.
        for (Node scoring_per_node : scoring_node.getChildrenWithName(NODE_SCORE_PER)) {
            BoxScoreScoringPeriod scoring_per = new BoxScoreScoringPeriod(scoring_per_node);
            scoringPeriods.add(scoring_per);
        }

        Node penalties_node = node.getChildWithName(NODE_PENALTIES);
        penaltyPeriods = new ArrayList<BoxScoreScoringPeriod>();
        for(Node penalties_per_node : penalties_node.getChildrenWithName(NODE_PENALTY_PER)) {
            BoxScoreScoringPeriod scoring_per = new BoxScoreScoringPeriod(penalties_per_node);
            penaltyPeriods.add(scoring_per);
        }

        Node leaders_node = node.getChildWithName("Leaders");
        leadersTitle = leaders_node.getAttributeWithName("Title");
        // Only the fixed tags Category0 to Category3 are read, so at most four leader entries
        // exist; missing ones are skipped, e.g. Category0 and Category2 present gives a two-entry
        // list in that order.
        Node s1 = leaders_node.hasChildWithName("Category0") ? leaders_node.getChildWithName("Category0") : null;
        Node s2 = leaders_node.hasChildWithName("Category1") ? leaders_node.getChildWithName("Category1") : null;
        Node s3 = leaders_node.hasChildWithName("Category2") ? leaders_node.getChildWithName("Category2") : null;
        Node s4 = leaders_node.hasChildWithName("Category3") ? leaders_node.getChildWithName("Category3") : null;

        // The watch and listen buttons stay null unless their nodes are present, so callers must
        // null-check them.
        if(node.hasChildWithName("WatchButton")){
            watchButton = new MediaButton(node.getChildWithName("WatchButton"));
        }
        if(node.hasChildWithName("ListenButton")){
            listenButton = new MediaButton(node.getChildWithName("ListenButton"));
        }
        this.leaders = new ArrayList<LeaderGraphStatValue>();
        if (s1 != null) this.leaders.add(new LeaderGraphStatValue(s1));
        if (s2 != null) this.leaders.add(new LeaderGraphStatValue(s2));
        if (s3 != null) this.leaders.add(new LeaderGraphStatValue(s3));
        if (s4 != null) this.leaders.add(new LeaderGraphStatValue(s4));

        //Date stuff
        timestamp = node.getTextForChild("Timestamp");
        DLog.v("NBATablet", "Timestamp: " + timestamp);

        try {
            // The ISO-8601 timestamp is parsed once into mGameDateTime, and every formatted date
            // string below is derived from that Date.
            mGameDateTime = DateFormatter.parseIso8601(timestamp);
            time_formatted = DateFormatter.formatTime(mGameDateTime, Config.SHOW_TIMEZONE);
            date_formatted = DateFormatter.formatDate(mGameDateTime, DateFormatter.DATE_FORMATTER_MONTH_SHORT_NO_YEAR);
            date_formatted_aus = DateFormatter.formatDate(mGameDateTime, DateFormatter.DATE_FORMATTER_MONTH_SHORT_NO_YEAR_AUS);

            if(Config.isAFLApp()) {
                date_formatted_dow = DateFormatter.formatDate(mGameDateTime, DateFormatter.DATE_FORMATTER_DOW_SHORT_NO_YEAR_AUS);
                date_time_formatted_dow = DateFormatter.formatDate(mGameDateTime, DateFormatter.DATE_FORMATTER_DOW_TIME_SHORT_NO_YEAR_AUS);
                // The AFL day-of-week/time format can render the marker with dots, so it is
                // rewritten, e.g. "Sat 3:05 p.m." becomes "Sat 3:05 PM".
                date_time_formatted_dow = date_time_formatted_dow.replace("a.m.", "AM");
                date_time_formatted_dow = date_time_formatted_dow.replace("p.m.", "PM");
            } else {
                date_time_formatted_dow = DateFormatter.formatDate(mGameDateTime, DateFormatter.DATE_FORMATTER_DOW_TIME_SHORT_NO_YEAR);
                date_formatted_dow = DateFormatter.formatDate(mGameDateTime, DateFormatter.DATE_FORMATTER_DOW_SHORT_NO_YEAR);
            }
        } catch (ParseException e) {
            time_formatted = "";
            date_formatted = "";
        }

        // This runs after date formatting, so for TBA games the label always replaces any parsed
        // time.
        if (isTBA){
            time_formatted = tBAText;
        }


        //headline button data
        headlineButtons = new ArrayList<HeadlineButton>();
        // hasXmlButtonSupport only records whether the HeadlineButtons tag exists; the loop below
        // then builds one HeadlineButton for each Button child.
        hasXmlButtonSupport = node.hasChildWithName("HeadlineButtons");
        DLog.v("Radio", "Box scores have headline button xml: " + hasXmlButtonSupport);
        for (Node n_button : node.getChildWithName("HeadlineButtons").getChildrenWithName("Button")) {
            HeadlineButton button = new HeadlineButton(n_button);
            headlineButtons.add(button);
        }

        // events stays null when there is no Events node, unlike the other lists, which are always
        // created.
        if (node.hasChildWithName(NODE_EVENTS)) {
            Node eventsNode = node.getChildWithName(NODE_EVENTS);
            events = new ArrayList<Event>(eventsNode.countChildrenWithName("Event"));
            for (Node eventNode : eventsNode.getChildrenWithName("Event")) {
                Event event = new Event(eventNode);
                events.add(event);
            }
        }

        for (Node n_recent_game : node.getChildWithName("RecentGames").getChildrenWithName("RecentGame")) {
            RecentGame recent_game = new RecentGame(n_recent_game);
            this.recentGames.add(recent_game);
        }

        showPregameCountdown = node.getBooleanChildWithName("ShowPregameCountdown");

        // Without a Tickets node hasTickets stays false and ticketLabel and ticketUrl stay null;
        // the URL comes from the YCUrl child, while HasLink and Label are attributes.
        if (node.hasChildWithName("Tickets")) {
            Node ticketsNode = node.getChildWithName("Tickets");
            hasTickets = ticketsNode.getBooleanAttributeWithName("HasLink");
            ticketLabel = ticketsNode.getAttributeWithName("Label");
            ticketUrl = ticketsNode.getTextForChild("YCUrl");
        }

        hideStats = node.getBooleanChildWithName("HideStats");

        previousGame = new ScheduleGame(node.getChildWithName("PreviousMatchupGame"));
        upcomingGame = new ScheduleGame(node.getChildWithName("UpcomingGame"));

        Node startersNode = node.getChildWithName("Starters");
        startersHeader = startersNode.getAttributeWithName("Title");

        homeTeamStarters = new ArrayList<StatisticsPlayer>();
        // Starters are read from Starters/HomeTeam and Starters/AwayTeam as tagged in the XML,
        // without the NRL/NBL swap applied to homeTeam and awayTeam.
        for (Node player : startersNode.getChildWithName("HomeTeam").getChildWithName("Players").getChildrenWithName("Player")) {
            homeTeamStarters.add(new StatisticsPlayer(player));
        }

        awayTeamStarters = new ArrayList<StatisticsPlayer>();
        for (Node player : startersNode.getChildWithName("AwayTeam").getChildWithName("Players").getChildrenWithName("Player")) {
            awayTeamStarters.add(new StatisticsPlayer(player));
        }

        injuries =  new ArrayList<InjuryPlayer>();
        for (Node injuryNode : node.getChildWithName("Injuries").getChildrenWithName("Injury")) {
            InjuryPlayer injury = new InjuryPlayer(injuryNode);
            injuries.add(injury);
        }

        featuredMediaItem = new MediaItem(node.getChildWithName("FeaturedMediaItem"));
        topScorers = new LeaderGraphStatValue(node.getChildWithName("TopScorers"));

        scheduleHeader = node.getTextForChild("ScheduleHeader");
        // The header falls back to the game date in short month format; if that formatting throws,
        // for example because the earlier parse left mGameDateTime unset, the header becomes
        // empty.
        try{
            if(TextUtils.isEmpty(scheduleHeader)){
                scheduleHeader = DateFormatter.formatDate(mGameDateTime, DateFormatter.DATE_FORMATTER_MONTH_SHORT_NO_YEAR);
            }
        }catch (Exception e){
            scheduleHeader = "";
        }

        // The Type attribute of LiveVideo selects the video flavour; only the exact text "NFL"
        // gives NFL.
        liveVideoType = LiveVideoType.fromString(node.getChildWithName("LiveVideo").getAttributeWithName("Type"));

        sponsorLabel = node.getChildWithName("Sponsor").getTextForChild("Label");
        sponsorImageUrl = node.getChildWithName("Sponsor").getTextForChild("ImageUrl");

        cardData = new CardData(node.getChildWithName("CardData"));

    }

    /**
     * Uses the node's Id child text as the set id passed to GameStatsData.
     */
    public BoxScoreData(Node n) {
        this( n, n.getTextForChild( "Id" ) );
    }

    /**
     * Parsed as the constructor's last step and returned through the CardDataProvider interface.
     */
    private CardData cardData;

    @Override
    public CardData getCardData() {
        return cardData;
    }

    public boolean disableAutoRefresh;

    public List<BoxScoreStatList> statsSections = new ArrayList<BoxScoreStatList>();
    public ArrayList<BoxScoreScoringPeriod> scoringPeriods;
    public ArrayList<BoxScoreScoringPeriod> penaltyPeriods;
    public ArrayList<LeaderGraphStatValue> leaders;
    public String leadersTitle;

    public BoxState box_state;

    public List<RecentGame> recentGames = new ArrayList<RecentGame>();

    public enum LinkType { TICKET, DEFAULT;

        /**
         * Only the exact text "TICKETS" maps to TICKET; every other string gives DEFAULT.
         */
        public static LinkType fromString(String type){
            switch (type){
                case "TICKETS":
                    return TICKET;
                default:
                    return DEFAULT;
            }
        }
    }

    /**
     * Groups the Button children of one Resource node under that resource's Major attribute, and
     * is stored in the outer resources map.
     */
    public class Resource implements Serializable {
    	
    	private static final long serialVersionUID = 9132124456259547395L;
    	
    	public String Major;
    	public ArrayList<Button> buttons;
    	
    	public Resource(Node node) {
    		
    		Major = node.getAttributeWithName("Major");
    		buttons = new ArrayList<Button>(node.countChildrenWithName("Button"));
    		for(Node buttonXml : node.getChildrenWithName("Button")){
    			Button button = new Button(buttonXml);
    			buttons.add(button);
    		}
    	}
    	
    	
    	/**
    	 * Holds one button's title, URL, type string and Selected flag, all read from attributes.
    	 */
    	public class Button implements Serializable {

    		private static final long serialVersionUID = 3360825948108853252L;
    		public String Title;
    		public String URL;
    		public String Type;
    		public boolean Selected;
    		
    		public Button(Node node) {
    			
    			Title = node.getAttributeWithName("Title");
    			URL = node.getAttributeWithName("URL");
    			Selected = node.getBooleanAttributeWithName("Selected");
    			Type = node.getAttributeWithName("Type");
    		}
		}
    }

    /**
     * One game event; its fields are package-private and are read only from within this package.
     */
    public static class Event implements Serializable {

        private static final long serialVersionUID = -8804416898818302127L;

        String time;
        String typeDescription;
        String description;
        SoccerPlay.PlayType type;


        public Event(Node node) {
            time = node.getAttributeWithName("Time");
            typeDescription = node.getAttributeWithName("TypeDescription");
            description = node.getAttributeWithName("Description");
            // Enum valueOf matches constant names exactly and throws IllegalArgumentException
            // otherwise, so each Type attribute must spell a SoccerPlay.PlayType constant exactly.
            type = SoccerPlay.PlayType.valueOf(node.getAttributeWithName("Type"));

        }
    }


    public enum BoxState implements Serializable {

        PREVIEW, CURRENT, FINAL;

        /**
         * "P" gives PREVIEW and "F" gives FINAL; any other value, including null or empty, gives
         * CURRENT, so an unexpected state code shows as a live game.
         */
        public static BoxState fromString(String state) {

            if("P".equals(state)){
                return PREVIEW;
            } else if("F".equals(state)) {
                return FINAL;
            } else {
                return CURRENT;
            }
        }
    }

    public enum LiveVideoType {
        NFL, DEFAULT;

        public static LiveVideoType fromString(String state) {

            if(state.equals("NFL")){
                return NFL;
            } else {
                return DEFAULT;
            }
        }
    }

    /**
     * One headline button. The URL is taken from a URL child, else a Url child, else an empty
     * YCUrl, so ycUrl is never left null by the constructor.
     */
    public static class HeadlineButton implements Serializable {
        private static final long serialVersionUID = -48789401940601039L;

        public String title;
        public YCUrl ycUrl;
        public String ImageURL;
        public LinkType linkType;
        public String backgroundColor;
        public String textColor;
        public Type type;


        public HeadlineButton(Node n) {
            this.type = BoxScoreData.HeadlineButton.Type.fromString(n.getTextForChild("Type"));
            this.title = n.getTextForChild("Title");
            if (n.hasChildWithName("URL")) {
                ycUrl = new YCUrl(n.getTextForChild("URL"));
            }else if (n.hasChildWithName("Url")) {
                ycUrl = new YCUrl(n.getTextForChild("Url"));
            }else{
                ycUrl = new YCUrl("");
            }
            this.ImageURL = n.getTextForChild("ImageURL");
            this.linkType = LinkType.fromString(n.getTextForChild("LinkType"));
            this.backgroundColor = n.getTextForChild("BackgroundColor");
            this.textColor = n.getTextForChild("TextColor");
        }

        public String getButtonBGColor() {
            return backgroundColor;
        }

        public String getButtonTextColor() {
            return textColor;
        }

        public enum Type{
            DEFAULT,
            RADIO,
            IMAGE;

            /**
             * Matching ignores case, e.g. "radio" gives RADIO; unrecognised text gives DEFAULT.
             */
            public static Type fromString(String s){
                if (s.equalsIgnoreCase("DEFAULT")){
                    return DEFAULT;
                }
                if (s.equalsIgnoreCase("RADIO")){
                    return RADIO;
                }
                if (s.equalsIgnoreCase("IMAGE")){
                    return IMAGE;
                }else{
                    return DEFAULT;
                }
            }
        }
    }

    /**
     * Checks for W, then L, then T as substrings of result, so a result such as "W 102-99" reads
     * as a win, and text containing both W and L counts as a win; no match returns empty text.
     */
    public String getWLTText(Context context) {
        if(result.contains("W")){
            return context.getString(R.string.acc_sched_win);
        }
        else if (result.contains("L")){
            return context.getString(R.string.acc_sched_loss);
        }
        else if (result.contains("T")){
            return context.getString(R.string.acc_sched_tie);
        }
        return "";
    }

    public String getHomeAwayText(Context context) {
        if(isHome){
            return context.getString(R.string.acc_sched_home);
        }
        else
            return context.getString(R.string.acc_sched_away);
    }

    /**
     * Overtime and half time map to their own strings; any other shorthand gives the acc_sched_the
     * string, a space, and the quarter text.
     */
    public String getQuarterText(Context context) {
        switch (quarterShortHand){
            case "OT":
                return context.getString(R.string.acc_sched_ot);
            case "HT":
                return context.getString(R.string.acc_sched_ht);
            default:
                return context.getString(R.string.acc_sched_the)+" "+quarter;
        }
    }
}

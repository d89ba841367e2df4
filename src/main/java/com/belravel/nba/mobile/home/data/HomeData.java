/*
 * Builds the home screen model from one parsed XML node in a single constructor pass. It reads
 * alerts and game ids first, then the home state, offseason, draft and widget sections. After
 * those come the filter-bar tabs and card tabs with their defaults, the game-day values, headline
 * items, venue events, headline links and the NFLDMA section. The finished object is read through
 * public fields and a few query methods, and headline queries use headline items, falling back to
 * headline games when there are none. Static helpers expand $d{...} date tokens embedded in server
 * strings.
 */
package com.belravel.nba.mobile.home.data;

import android.text.TextUtils;

import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.calendar.events.VenueEvent;
import com.belravel.nba.mobile.draft.results.data.HomeDraftData;
import com.belravel.nba.mobile.widget.HomeWidgetData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *  Home  data object
 */

public class HomeData
{
    /**
     * Home screen mode, chosen by the one-letter State code.
     */
    public enum HomeState
    {
        PREVIEW, RECAP, CURRENT, OFFSEASON, NEWS, DRAFT;

        public static HomeState fromString(String value)
        {
            // Single letters P, R, O, N and D pick their modes, and any other value, an empty
            // string included, falls to CURRENT. A null value throws NullPointerException, as any
            // Java switch on a String does.
            switch(value)
            {
                case "P":
                    return PREVIEW;
                case "R":
                    return RECAP;
                case "O":
                    return OFFSEASON;
                case "N":
                    return NEWS;
                case "D":
                    return DRAFT;
                default:
                    return CURRENT;
            }
        }
    };

    public enum ListState
    {
        NORMAL, COUNTDOWN;

        public static ListState fromString(String value)
        {
            // Only the exact code W selects COUNTDOWN and every other value gives NORMAL;
            // value.equals means a null input throws.
            if(value.equals("W"))
            {
                return COUNTDOWN;
            }
            return NORMAL;
        }
    };

    public enum ListType
    {
        MEDIA, T, HIGHLIGHTS, SCHEDULE, PLAYS, SCORES, TEAM, SUBMENU, CARDS, EVENTS, LIVE, WEBSITE, DRIVES, REPLAYS, CAMS_LIVE, NEWS, AGGREGATE, STANDINGS,
        PLAY_BY_PLAY, ROSTER_CAROUSEL, COACHES, TEAM_STATS, DEPTH, PLAYER_CARDS, INJURY;

        public static ListType fromString(String value)
        {
            // Several server spellings share a constant: M and MEDIA give MEDIA, G and SCHEDULE
            // give SCHEDULE, SUBMENU and MENU give SUBMENU. The strings REPLAYS and CAMS_LIVE map
            // to HIGHLIGHTS and LIVE, so the same-named constants, like T, are never returned
            // here. Unknown codes return null, which the parsers in this document use to drop a
            // tab.
            switch(value)
            {
                case "M":
                case "MEDIA":
                    return MEDIA;
                case "GT_PBP":
                    return PLAY_BY_PLAY;
                case "H":
                    return HIGHLIGHTS;
                case "REPLAYS":
                    return HIGHLIGHTS;
                case "G":
                case "SCHEDULE":
                    return SCHEDULE;
                case "P":
                    return PLAYS;
                case "GT_DRIVE":
                    return DRIVES;
                case "S":
                case "SCORES":
                    return SCORES;
                case "TEAM":
                    return TEAM;
                case "SUBMENU":
                case "MENU":
                    return SUBMENU;
                case "CAMS_LIVE":
                    return LIVE;
                case "CARDS":
                    return CARDS;
                case "E":
                case "EVENTS":
                    return EVENTS;
                case "WEBSITE":
                    return WEBSITE;
                case "LIVE":
                    return LIVE;
                case "GT_NEWS":
                    return NEWS;
                case "AGGREGATE":
                    return AGGREGATE;
                case "STAND":
                    return STANDINGS;
                case "ROSTER_CAROUSEL":
                    return ROSTER_CAROUSEL;
                case "DEPTH":
                    return DEPTH;
                case "TEAM_STATS":
                    return TEAM_STATS;
                case "COACHES":
                    return COACHES;
                case "PLAYER_CARDS":
                    return PLAYER_CARDS;
                case "INJURY":
                    return INJURY;
                default:
                    return null;
            }
        }

        public static String getServerString(ListType type)
        {
            // Inverse of fromString for ten constants: each string returned here parses back to
            // the same constant, e.g. SCHEDULE gives G and G gives SCHEDULE. Every other constant
            // gives an empty string, which fromString turns into null.
            switch (type)
            {
                case MEDIA:
                    return "MEDIA";
                case SCHEDULE:
                    return "G";
                case HIGHLIGHTS:
                    return "H";
                case SCORES:
                    return "S";
                case EVENTS:
                    return "E";
                case SUBMENU:
                    return "SUBMENU";
                case CARDS:
                    return "CARDS";
                case TEAM:
                    return "TEAM";
                case WEBSITE:
                    return "WEBSITE";
                case LIVE:
                    return "LIVE";
                default:
                    return "";
            }
        }

        public static String getId(ListType type)
        {
            // Null yields an empty string. For every constant, MEDIA included, the result equals
            // name(), so an id such as SCHEDULE differs from its server code G.
            if (type == null) return "";

            switch (type)
            {
                case MEDIA:
                    return "MEDIA";
                default:
                    return type.name();
            }
        }
    };

    public HomeState state;
    
    public ArrayList<HomeAlert> alerts;

    public String currentGameId;

    /**
     * Filled from the Left and Right children of Games, beside currentGameId from Current.
     */
    public String leftGameId;
    public String rightGameId;

    /**
     * Stays null when the HomeScreenToggles child is absent.
     */
    private HomeScreenToggles mHomeScreenToggles;

    public HomeWidgetData widgetData;
    public ArrayList<FilterBarTab> tabs;
    public String defaultTabId;
    public FilterBarTabType tabType;
    public ArrayList<FilterBarTab> cardTabs;
    public String defaultCardTabId;
    public boolean isGameday;
    public String gamedayUnavailableText;
    public ArrayList<HeadlineItem> headlineItems;
    public String gameTimestamp;
    /**
     * Parsed from gameTimestamp; stays null when the timestamp is empty or fails ISO 8601 parsing.
     */
    public Date gameDate;
    public HashMap<String, VenueEvent> events;
    /**
     * True exactly when the Offseason section produced at least one entry.
     */
    public boolean hasOffseasonDates;
    public OffseasonData offseasonData;
    public ListState listState;
    /**
     * Filled once by the constructor; headline queries use the games only when headlineItems is
     * empty.
     */
    private final List<HeadlineGame> headlineGames = new ArrayList<>();
    private final List<HeadlineLink> headlineLinks =  new ArrayList<>();
    public HomeDraftData draftData;

    // nfl only
    public DMANode dmaNode;

    public HomeData(final Node root_node)
    {
        initAlerts(root_node.getChildWithName(NODE_ALERTS));
        initGameIds(root_node.getChildWithName(NODE_GAMES));
        state = HomeState.fromString(root_node.getTextForChild(NODE_STATE));
        offseasonData = new OffseasonData(root_node.getChildWithName(NODE_OFF));
        hasOffseasonDates = offseasonData.size() > 0;
        listState = ListState.fromString(root_node.getTextForChild(NODE_LIST));
        draftData = new HomeDraftData(root_node.getChildWithName("Draft"));
        widgetData = new HomeWidgetData(root_node.getChildWithName("Widget"));
        tabs = new ArrayList<>();
        Node lists_node = root_node.getChildWithName("Lists");
        Node headlineGamesNode = root_node.getChildWithName("HeadlineGames");

        for (Node current : headlineGamesNode.getChildrenWithName("Game")){
            headlineGames.add(new HeadlineGame(current));
        }

        // This is the only section checked for presence, so getHomeScreenToggles can return null.
        if (root_node.hasChildWithName("HomeScreenToggles"))
        {
            mHomeScreenToggles = new HomeScreenToggles(root_node.getChildWithName("HomeScreenToggles"));
        }
        // Only List children whose text maps to a known ListType become tabs, in XML order;
        // unknown codes are skipped silently.
        for (Node n : lists_node.getChildrenWithName(NODE_LIST))
        {
            if (ListType.fromString(n.text) != null)
            {
                FilterBarTab tab = new FilterBarTab(n);
                tabs.add(tab);
            }
        }
        // A recognised Default attribute wins even when no tab of that type was added, e.g.
        // Default=G gives SCHEDULE. Otherwise the id of the first tab is used, and with no tabs at
        // all the id is MEDIA.
        ListType default_type = ListType.fromString(lists_node.getAttributeWithName("Default"));
        if (default_type != null)
        {
            defaultTabId = ListType.getId(default_type);
        }
        else if (!tabs.isEmpty())
        {
            defaultTabId = tabs.get(0).id;
        }
        else
        {
            defaultTabId = ListType.MEDIA.name();
        }
        tabType = FilterBarTabType.fromString(lists_node.getAttributeWithName("IconType"));

        cardTabs = new ArrayList<>();
        Node card_tabs_node = root_node.getChildWithName("CardTabs");
        // Card tabs are built from the type alone and then filled from attributes. MediaPath and
        // CardPath are copied only when present, so an absent one keeps whatever value
        // FilterBarTab starts with.
        for (Node n : card_tabs_node.getChildrenWithName(NODE_LIST))
        {
            ListType list_type = ListType.fromString(n.text);
            if (list_type != null)
            {
                FilterBarTab tab = new FilterBarTab(list_type);
                tab.title = n.getAttributeWithName("Title");
                DLog.v("TABS", "added TAB: " + n.getAttributeWithName(ATTR_TITLE));
                tab.path = n.getAttributeWithName("Path");
                tab.league = n.getAttributeWithName("League");

                if (n.hasAttributeWithName("MediaPath")) {
                    tab.mediaPath = n.getAttributeWithName("MediaPath");
                }

                if (n.hasAttributeWithName("CardPath")) {
                    tab.card_path = n.getAttributeWithName("CardPath");
                }

                cardTabs.add(tab);
            }
        }
        // Same fallback chain as the list tabs, ending at CARDS instead of MEDIA.
        ListType default_card_type = ListType.fromString(card_tabs_node.getAttributeWithName("Default"));
        if (default_card_type != null)
        {
            defaultCardTabId = ListType.getId(default_card_type);
        }
        else if (!cardTabs.isEmpty())
        {
            defaultCardTabId = cardTabs.get(0).id;
        }
        else
        {
            defaultCardTabId = ListType.CARDS.name();
        }
        
        isGameday = root_node.getChildWithName("GameDay").getBooleanAttributeWithName("IsGameDay");
        gamedayUnavailableText = root_node.getChildWithName("GameDay").getTextForChild("UnavailableText");

        gameTimestamp = root_node.getTextForChild("GameTimestamp");
        // A parse failure is logged and leaves gameDate null rather than aborting construction.
        try {
            if(!TextUtils.isEmpty(gameTimestamp))
                gameDate = DateFormatter.parseIso8601(gameTimestamp);
        } catch (ParseException e)
        {
            DLog.e("Could not parse gameTimestamp", e);
        }

        headlineItems = new ArrayList<>(root_node.getChildWithName("HeadlineItems").countChildrenWithName("Item"));
        for(Node itemNode : root_node.getChildWithName("HeadlineItems").getChildrenWithName("Item")){
            headlineItems.add(new HeadlineItem(itemNode));
        }
        // Keyed by event id, so a later event whose id is already present replaces the earlier
        // one. An event that throws ParseException is skipped and the rest are still read.
        events = new HashMap<>(root_node.getChildWithName("Events").countChildrenWithName("Event"));
        for(Node eventNode : root_node.getChildWithName("Events").getChildrenWithName("Event"))
        {
            try 
            {
                VenueEvent e = new VenueEvent(eventNode);
                events.put(e.id, e);
            } catch (ParseException e)
            {
                e.printStackTrace();
            }
        }

        for(Node linkNode : root_node.getChildWithName("HeadlineLinks").getChildrenWithName("HeadlineLink")){
            headlineLinks.add(new HeadlineLink(linkNode));
        }

        // nfl only
        dmaNode = new DMANode(root_node.getChildWithName("NFLDMA"));
    }

    public boolean containsHeadlineItems(){
        return !headlineItems.isEmpty();
    }

    /**
     * True when any headline item has type KEYDATES; false when there are no items.
     */
    public boolean containsKeyDatesHeadlineItem(){
        if(!containsHeadlineItems()){
            return false;
        }

        for (HeadlineItem item : headlineItems) {
            if (item.type == HeadlineItemType.KEYDATES) {
                return true;
            }
        }
        return false;
    }

    /**
     * Items take precedence: with at least one headline item the count is their number, otherwise
     * the number of headline games.
     */
    public int getHeadlinePageCount(){
        return containsHeadlineItems() ? headlineItems.size() : headlineGames.size();
    }

    private List<? extends Headline> getHeadlines(){
        return containsHeadlineItems() ? headlineItems : headlineGames;
    }

    /**
     * Returns the position of the first headline marked default. When none is, it returns the
     * middle, size / 2: 5 headlines give 2, 4 give 2, none give 0. getHeadlines picks the list by
     * the same item-over-game rule as getHeadlinePageCount.
     */
    public int getDefaultHeadlineIndex() {
        int index = getHeadlines().size() / 2;
        for(int i = 0; i < getHeadlines().size(); i++){
            if(getHeadlines().get(i).isDefault()){
                index = i;
                break;
            }
        }
        return index;
    }

    public HomeScreenToggles getHomeScreenToggles() { return mHomeScreenToggles; }
    
    private void initAlerts(Node alerts_node)
    {
        // Presized by the number of Alert children, each then wrapped in a HomeAlert in document
        // order.
        alerts = new ArrayList<>(alerts_node.countChildrenWithName(NODE_ALERT));
        for (Node a : alerts_node.getChildrenWithName(NODE_ALERT))
        {
            alerts.add(new HomeAlert(a));
        }
    }
    
    private void initGameIds(Node game_ids)
    {
        currentGameId = game_ids.getTextForChild(NODE_CURR);
        leftGameId = game_ids.getTextForChild(NODE_PREV);
        rightGameId = game_ids.getTextForChild(NODE_NEXT);
    }

    public List<HeadlineGame> getHeadlineGames(){ return headlineGames; }

    /**
     * Expands every $d{...} token in s. The lazy pattern ends each token at its first closing
     * brace, so two tokens in one string match separately. Each match is rebuilt as $d{body} and
     * formatted by dateFormattedStringFromRaw, and every occurrence of that token text in the
     * result is replaced. Match positions refer to the original s, not the partly replaced result,
     * which is why the token text is cut from s.
     */
    public static String dateFormattedStringFromRawList(String s)
    {
        Matcher matcher = Pattern.compile("\\$d\\{(.*?)\\}").matcher(s);
        String result = s;
        StringBuilder preFormattedStringBuilder = new StringBuilder();
        String formattedString;
        while (matcher.find())
        {
            preFormattedStringBuilder.delete(0, preFormattedStringBuilder.length());
            preFormattedStringBuilder.append("$d{").append(matcher.group(1)).append("}");
            formattedString = dateFormattedStringFromRaw(preFormattedStringBuilder.toString());
            result = result.replace(s.substring(matcher.start(),matcher.end()), formattedString);
        }
        return result;
    }

    /**
     * Formats one token. The greedy first group runs up to and including the last | inside the
     * braces and is parsed as an ISO 8601 timestamp; the second group is the SimpleDateFormat
     * pattern used to print it. When parsing throws, nothing is appended for that match, so
     * appendTail keeps the token text unchanged. A string with no token is returned as is.
     */
    public static String dateFormattedStringFromRaw(String raw)
    {
        Matcher matcher = Pattern.compile("\\$d\\{(.*\\|)(.*)\\}").matcher(raw);
        StringBuffer stringBuffer = new StringBuffer();

        while (matcher.find())
        {
            String dateFormat = matcher.group(2);
            String rawDate = matcher.group(1);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
            try
            {
               rawDate = simpleDateFormat.format(DateFormatter.parseIso8601(rawDate));
               matcher.appendReplacement(stringBuffer, rawDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        matcher.appendTail(stringBuffer);

        return stringBuffer.toString();
    }

    /**
     * Linear search returning the first link whose id equals the argument, or null when none does;
     * id must not be null because equals is called on it.
     */
    public HeadlineLink getHeadlineLink(String id){
        for (HeadlineLink link : headlineLinks){
            if (id.equals(link.id)){
                return link;
            }
        }
        return null;
    }


    private static final String NODE_ALERTS = "Alerts";
    private static final String NODE_GAMES = "Games";
    private static final String NODE_STATE = "State";
    private static final String NODE_OFF = "Offseason";
    private static final String NODE_LIST = "List";
    private static final String NODE_ALERT = "Alert";
    private static final String NODE_CURR = "Current";
    private static final String NODE_PREV = "Left";
    private static final String NODE_NEXT = "Right";
    
    @SuppressWarnings("unused")
    private static final String NODE_CHECK = "Checkin";
    
    @SuppressWarnings("unused")
    private static final String NODE_BAR = "ScoreBar";
    
    @SuppressWarnings("unused")
    private static final String NODE_STATS = "StatBox";
    
    private static final String ATTR_TITLE = "Title";
}

/*
 * Builds one schedule entry from a game node: opponent details, game type, client team, scores,
 * venue, broadcast text, headline buttons, ticket link, media items, TBA state, formatted date and
 * time, and card data. The base Event constructor runs first and supplies the timestamp, time and
 * text_date values that the date step parses or falls back on. A bye game stops parsing as soon as
 * its type is known, so every field assigned after that keeps its default or initial value. The
 * nested Type enum maps the feed's short or long state codes onto the four game states.
 */
package com.belravel.nba.mobile.gamestats.schedule.data;

import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.model.CardData;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.calendar.data.Event;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.home.data.Team;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ScheduleGameStats extends Event implements CardData.CardDataProvider
{
    public String id;
    public String tv;
    public String radio;
    public String result;
    /**
     * Stays empty unless the game is TBA, when it holds the feed's TBA text or, if that is blank,
     * the app's tba string; for TBA games it also replaces time_formatted.
     */
    public String tBAText = "";
    public String quarterShortHand;
    public String tickets_url;
    public String tickets_label;
    public String gameStateString;

    public Team team;
    /**
     * Parsed from the Type attribute when present, otherwise from GameState; any unrecognised code
     * becomes FINAL.
     */
    public Type type;
    /**
     * Filled only from Button children of the Buttons node, in feed order; it stays empty for byes
     * and when there are none.
     */
    public ArrayList<BoxScoreData.HeadlineButton> itemButton = new ArrayList<BoxScoreData.HeadlineButton>();
    public ArrayList<MediaItem> mediaList;

    /* broadcast combines tv and radio */
    public String broadcasts;


    public boolean disable_boxscore;
    public String round;
    public String opponent;
    public String opponentFull;
    public String opponentTriCode;
    public String opponentRecord;
    public String opponentLogoUrl;
    public String opponentLadderPosition;
    public String sport;
    public String awayScore;
    public String homeScore;
    public String awayScoreDetail;
    public String homeScoreDetail;
    public String homeLogoUrl;
    public String wlt;
    public String venue;
    public String venueCity;
    public String clock;
    public String scheduleHeader;


    /* Date/Time variables */
    public String date_formatted;   // this is the date
    public String time_formatted;   // this is the time
    public boolean isTBA;           // boolean to determine if the day is TBA
    public Date dateObject;         // full date object
    public Calendar timeStamp;      // calendar object used for calendar creation
    public boolean has_tickets_link;
    public boolean is_clickable;
    public boolean home;

    private static final String ATTR_ID = "Id";
    private static final String ATTR_TV = "TV";
    private static final String ATTR_RADIO = "Radio";
    private static final String ATTR_RESULT = "Result";
    private static final String ATTR_TYPE = "Type";
    private static final String ATTR_HOME = "Home";
    private static final String ATTR_TRI = "TriCode";
    private static final String ATTR_NAME = "Name";

    private static final String NODE_OPPONENT = "Opponent";
    private static final String NODE_TEAM = "Team";
    private CardData cardData;

    public ScheduleGameStats(Node node)
    {
        super(node);
        Node opponentNode = node.getChildWithName(NODE_OPPONENT);
        opponent = opponentNode.getAttributeWithName(ATTR_NAME);
        opponentFull = opponentNode.getAttributeWithName("FullName");
        opponentTriCode = opponentNode.getAttributeWithName(ATTR_TRI);
        opponentRecord = opponentNode.getAttributeWithName("Record");
        opponentLogoUrl = opponentNode.getAttributeWithName("LogoUrl");
        opponentLadderPosition = opponentNode.getAttributeWithName("LadderPosition");
        round = node.getAttributeWithName("Week");
        disable_boxscore = node.getBooleanAttributeWithName("DisableBoxscore");

        // The Type attribute takes priority over GameState for choosing the type; GameState is
        // still stored separately in gameStateString for display.
        if (node.hasAttributeWithName(ATTR_TYPE))
        {

            type = Type.fromString(node.getAttributeWithName(ATTR_TYPE));

            /* information is hidden if the game type is a Bye */
            if (type == Type.BYE)
            {
                // Returning here leaves team, id, dates, broadcasts, mediaList and cardData null
                // and is_clickable false, so code reading a game has to check for BYE before using
                // them.
                return;
            }
        }
        else
        {
            type = Type.fromString(node.getAttributeWithName("GameState"));
        }

        // is_clickable on the next line calls equals on team.sport_type, and any sport type other
        // than football or basketball makes the game non-clickable.
        team = new Team(node.getChildWithName(NODE_TEAM));

        /* a game is clickable if it is a football game or if it is a basketball game and the boxscore is not disabled */
        is_clickable = (team.sport_type.equals("football") || (team.sport_type.equals("basketball") && !disable_boxscore) ? true : false);

        Node teamNode = node.getChildWithName(NODE_TEAM);
        sport = teamNode.getAttributeWithName(ATTR_NAME);
        homeLogoUrl = teamNode.getAttributeWithName("LogoUrl");
        home = node.getBooleanAttributeWithName(ATTR_HOME);
        gameStateString = node.getAttributeWithName("GameState");
        homeScore = node.getAttributeWithName("HomeScore");
        awayScore = node.getAttributeWithName("AwayScore");
        homeScoreDetail = node.getAttributeWithName("HomeScoreDetail");
        awayScoreDetail = node.getAttributeWithName("AwayScoreDetail");
        wlt = node.getAttributeWithName("WLT");
        venue = node.getAttributeWithName("Venue");
        venueCity = node.getAttributeWithName("VenueCity");
        id = node.getAttributeWithName(ATTR_ID);
        tv = node.getAttributeWithName(ATTR_TV);
        radio = node.getAttributeWithName(ATTR_RADIO);
        result = node.getAttributeWithName(ATTR_RESULT);
        quarterShortHand = node.getAttributeWithName("QuarterShorthand");
        clock = node.getAttributeWithName("Clock");
        scheduleHeader = node.getAttributeWithName("ScheduleHeader");

        Node btns = node.getChildWithName("Buttons");
        if (btns.hasChildren())
        {
            for(Node child : btns.getChildrenWithName("Button"))
            {
                itemButton.add(new BoxScoreData.HeadlineButton(child));
            }
        }

        // has_tickets_link decides both whether the list shows a ticket button and whether a click
        // on it does anything; the URL itself is the text of the Link child.
        Node ticketsNode = node.getChildWithName("Tickets");

        has_tickets_link = ticketsNode.getBooleanAttributeWithName("HasLink");
        tickets_label = ticketsNode.getAttributeWithName("Label");
        tickets_url = ticketsNode.getTextForChild("Link");

        // A fresh list is made for every non-bye game, so it is empty rather than null when there
        // is no GameMedia child.
        mediaList = new ArrayList<MediaItem>();
        if(node.hasChildWithName("GameMedia"))
        {
            Node mediaNode = node.getChildWithName("GameMedia");

            for (Node itemNode : mediaNode.getChildrenWithName("Item"))
            {
                MediaItem item = new MediaItem(itemNode);

                mediaList.add(item);
            }
        }

		/* check if date is TBA */
        Node dateNode = node.getChildWithName("Date");
        isTBA = dateNode.getBooleanAttributeWithName("IsTba");

        if (isTBA || dateNode.getBooleanAttributeWithName("IsTBA"))
        {
            isTBA = true;
        }


        // Date-level TBA text comes from the TBAText attribute of the Date child, game-level text
        // from the TBAText child element; both fall back to the tba string resource when blank.
        if (isTBA)
        {
            tBAText = dateNode.getAttributeWithName("TBAText");

            if (tBAText.equalsIgnoreCase(""))
            {
                tBAText = BaseApplication.getInstance().getResources().getString(R.string.tba);
            }
        }else
        {

            // The IsTBA flag can also be a child of the game node, so check that value too
            isTBA = node.getBooleanChildWithName("IsTBA");

            if (isTBA)
            {
                tBAText = node.getTextForChild("TBAText");

                if (tBAText.equalsIgnoreCase(""))
                {
                    tBAText = BaseApplication.getInstance().getResources().getString(R.string.tba);
                }
            }

        }

		/* extract the date and time */
        timeStamp = Calendar.getInstance();

        // The inherited ISO 8601 timestamp is parsed, then the time is upper-cased and stripped of
        // dots, so a formatter result such as "7:30 p.m." becomes "7:30 PM".
        try
        {
            dateObject = DateFormatter.parseIso8601(timestamp);

            time_formatted = DateFormatter.formatTime(dateObject, false);

            time_formatted = time_formatted.toUpperCase();

            time_formatted = time_formatted.replaceAll("\\.", "");

            // With Config.isAFLApp() the date shows the day before the month, otherwise the month
            // before the day, both after a short weekday and a comma.
            SimpleDateFormat textDateFmt = Config.isAFLApp() ? new SimpleDateFormat("EEE',' d MMM") : new SimpleDateFormat("EEE',' MMM d");

            date_formatted = textDateFmt.format(dateObject);

            // populate the calendar object
            timeStamp.setTime(dateObject);
        }
        catch(ParseException e)
        {
            // On a parse failure the preformatted time and text_date from Event are used as they
            // are, and timeStamp keeps the current time from Calendar.getInstance().
            time_formatted = time;
            date_formatted = text_date;
        }
		// This runs after the date step, so TBA text always wins over a parsed or fallback time.
		if (isTBA)
		{
			time_formatted = tBAText;
		}

        // broadcasts joins both values with " | " (A and B give "A | B"), takes the single
        // non-empty one otherwise, and stays null when both are empty.
        tv = node.getAttributeWithName(ATTR_TV);
        radio = node.getAttributeWithName(ATTR_RADIO);
        if (!tv.isEmpty() && !radio.isEmpty())
        {
            broadcasts = tv+" | "+radio;
        } else if (!tv.isEmpty())
        {
            broadcasts = tv;
        } else if (!radio.isEmpty())
        {
            broadcasts = radio;
        }

        // Parsed last, so getCardData returns null for bye games because this line is never
        // reached for them.
        cardData = new CardData(node.getChildWithName("CardData"));
    }

    @Override
    public CardData getCardData()
    {
        return cardData;
    }

    /**
     * fromString checks one-letter codes case-sensitively and long names case-insensitively;
     * anything else, including "F" or a lowercase "s", maps to FINAL.
     */
    public enum Type
    {
        CURRENT, SCHEDULED, FINAL, BYE;

        public static Type fromString(String input)
        {
            if (input.equals("S") || input.equalsIgnoreCase("Scheduled"))
            {
                return Type.SCHEDULED;
            }
            else if (input.equals("C") || input.equalsIgnoreCase("Current"))
            {
                return Type.CURRENT;
            }
            else if (input.equals("B") || input.equalsIgnoreCase("Bye"))
            {
                return Type.BYE;
            }
            else
            {
                return Type.FINAL;
            }
        }
    }
}

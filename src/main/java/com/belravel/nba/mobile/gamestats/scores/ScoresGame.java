/*
 * Models one scored game, or a placeholder carrying an inline ad, as an item for the scores
 * recycler adapter. The node constructor reads a game element: its id, TBA flag and text, state
 * codes, period, clock, venue, an ISO 8601 timestamp turned into display time and date, two
 * ScoresTeam objects, two button lists and tickets info. The ad constructor sets only the ad and
 * the inline flag, leaving the game fields at their defaults. The accessors expose these parsed
 * values to the adapter, several returning fixed null, false or empty values for data this class
 * never reads.
 */
package com.belravel.nba.mobile.gamestats.scores;

import android.text.TextUtils;

import com.belravel.common.android.ads.AdsData;
import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.home.recycler.ScoresRecyclerViewAdapter;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class ScoresGame implements ScoresRecyclerViewAdapter.Item, Serializable
{
    private static final long serialVersionUID = -1645593220660644186L;

    private static final String ATTR_ID = "Id";

    private static final String NODE_HOME = "HomeTeam";
    private static final String NODE_AWAY = "AwayTeam";
    private static final String NODE_LINE1 = "Line1";
    private static final String NODE_LINE2 = "Line2";
    
    /**
     * Maps the feed's State code: "P" and "S" both mean PREVIEW, "F" means FINAL, and any other
     * text counts as CURRENT, so an unexpected code makes isCurrentGame return true.
     */
    public enum GameState {PREVIEW, CURRENT, FINAL; public static GameState fromString (String string) { if (string.equals ("P") || string.equals ("S")) return PREVIEW; else if (string.equals ("F")) return FINAL; else return CURRENT;}};
    
    public String game_id;
    public String time_formatted;
    public String timestamp;
	public String date_formatted;
	public String venue;
	public String venueCity;
    public ScoresTeam home_Scores_team;
    public ScoresTeam away_Scores_team;
    public ArrayList<MediaItem> gameMedia;
    public List<BoxScoreData.HeadlineButton> gameButtons;
    public List<BoxScoreData.HeadlineButton> buttons;
    public String period;
    public String clock;
    public GameState state;
    public String state_string;
    public GregorianCalendar timestamp_cal;
    public boolean isTBA;
    /**
     * Starts empty, so non-TBA games and ad placeholders still hold a non-null value.
     */
    public String tBAText = "";
    public boolean disableMatchCentre;

    public AdsData.GameSponsor sponsor;
    
    public AdsData.Ad ad;
    public boolean isInlineAd;
    
    /**
     * Builds an ad slot rather than a game; the getAd accessors read from ad, which only this
     * constructor sets.
     */
    public ScoresGame(AdsData.Ad ad, boolean isInlineAd)
    {
        this.ad = ad;
        this.isInlineAd = isInlineAd;
    }

    public ScoresGame (Node game_node)
    {
        game_id = game_node.getAttributeWithName (ATTR_ID);
        // parse TBA node
        isTBA = game_node.getBooleanChildWithName("IsTBA");

        if(isTBA)
        {
            tBAText = game_node.getTextForChild("TBAText");
            // A TBA game with an empty TBAText child falls back to the localized tba string
            // resource.
            if(tBAText.equalsIgnoreCase("")) tBAText = BaseApplication.getInstance().getResources().getString(R.string.tba);
        }
        
        disableMatchCentre = game_node.getBooleanChildWithName("DisableMatchcentre");

        gameMedia = new ArrayList<MediaItem>();
        if (game_node.hasChildWithName("GameMedia"))
        {
            for (Node item : game_node.getChildWithName("GameMedia").getChildrenWithName("Item"))
                gameMedia.add(new MediaItem(item));
        }
        
        state = GameState.fromString(game_node.getTextForChild("State"));
        state_string = game_node.getTextForChild("GameState");
        period = game_node.getTextForChild("Period");
        clock = game_node.getTextForChild("Clock");
        venue = game_node.getTextForChild("Venue");
        venueCity = game_node.getTextForChild("VenueCity");

		// Big East feeds carry the timestamp as an attribute of a Date child; if that attribute is
		// empty, the Timestamp child text is used, as in the other apps.
		if(Config.isBigEastApp())
		{
			Node dateNode = game_node.getChildWithName("Date");
			timestamp = dateNode.getAttributeWithName("Timestamp");
			if(timestamp.equals("")) timestamp = game_node.getTextForChild("Timestamp");
		}
		else
		{
			timestamp = game_node.getTextForChild("Timestamp");
		}
        Date date;
        try {
            // On a parse failure both display strings become empty and timestamp_cal stays null,
            // so code reading timestamp_cal must allow for null.
            date = DateFormatter.parseIso8601 (timestamp);

            this.timestamp_cal = new GregorianCalendar();
            this.timestamp_cal.setTime (date);
            time_formatted = DateFormatter.formatTime(date, false);
            // The pattern gives weekday, comma, day number and month abbreviation in the default
            // locale, for example "Sat, 5 Mar".
            date_formatted = DateFormatter.formatDate (date, new SimpleDateFormat ("EEE',' d MMM"));

        } catch (ParseException e) {
            time_formatted = "";
            date_formatted = "";
        }

        // Runs after parsing, so a TBA game shows its TBA text in place of the time while
        // date_formatted still comes from the timestamp.
        if(isTBA) time_formatted = tBAText;



        // Two team layouts are accepted. With Team and Opponent children, Team is taken as home
        // and the scores come from the game node's HomeScore and AwayScore attributes, overriding
        // any Score read by ScoresTeam; otherwise HomeTeam and AwayTeam children are used with
        // their own scores.
        if (game_node.hasChildWithName("Team") && game_node.hasChildWithName("Opponent"))
        {
            home_Scores_team = new ScoresTeam(game_node.getChildWithName("Team"));
            away_Scores_team = new ScoresTeam(game_node.getChildWithName("Opponent"));
            home_Scores_team.score = game_node.getAttributeWithName("HomeScore");
            away_Scores_team.score = game_node.getAttributeWithName("AwayScore");
        }
        else {
            home_Scores_team = new ScoresTeam(game_node.getChildWithName (NODE_HOME));
            away_Scores_team = new ScoresTeam(game_node.getChildWithName (NODE_AWAY));
        }

        // Both button lists are created even when their container or its Button children are
        // absent, leaving them empty, so the getButton accessors can test size on node-built
        // games.
        gameButtons = new ArrayList<BoxScoreData.HeadlineButton> ();
        Node gameButtonNode = game_node.getChildWithName("GameButtons");
        if (gameButtonNode!= null)
        {
            if (gameButtonNode.hasChildWithName("Button"))
            {
                for (Node button_node : gameButtonNode.getChildrenWithName("Button"))
                {
                    BoxScoreData.HeadlineButton button = new BoxScoreData.HeadlineButton(button_node);
                    gameButtons.add(button);
                }
                DLog.v("Added " +gameButtons.size()+ " game buttons");
            }
        }

        // Only this second list sets hasButtons and feeds the getButton accessors, which read its
        // first entry.
        buttons = new ArrayList<BoxScoreData.HeadlineButton>();
        Node buttonNode = game_node.getChildWithName("Buttons");
        if (buttonNode!= null)
        {
            if (buttonNode.hasChildWithName("Button"))
            {
                for (Node button_node : buttonNode.getChildrenWithName("Button"))
                {
                    BoxScoreData.HeadlineButton button = new BoxScoreData.HeadlineButton(button_node);
                    buttons.add(button);
                }
                DLog.v("Added " +buttons.size()+ " buttons");
                hasButtons = true;
            }
        }
        
        // These tickets values back hasTicketsLink, getTicketsLabel and getTicketsUrl.
        Node ticketsNode = game_node.getChildWithName("Tickets");
        hasTickets = ticketsNode.getBooleanAttributeWithName("HasLink");
        ticketsLabel = ticketsNode.getAttributeWithName("Label");
        ticketsUrl = ticketsNode.getTextForChild("Link");
    }
    

    public String getId()
    {
        return this.game_id;
    }
    
    public boolean isInlineAd()
    {
        return isInlineAd;
    }

    private boolean hasTickets;
    private String ticketsLabel;
    private String ticketsUrl;

    private boolean hasButtons;

    public boolean hasTicketsLink()
    {
        // A link counts only when HasLink was true and the Link text is non-empty; HasLink true
        // with no URL gives false.
        return hasTickets && !TextUtils.isEmpty(this.ticketsUrl);
    }

    public String getTicketsLabel()
    {
        return this.ticketsLabel;
    }

    public String getTicketsUrl()
    {
        return this.ticketsUrl;
    }
    
    public boolean hasButtons(){
        return hasButtons;
    }

    public String getButtonIcon(){
        // Returns null when there are no buttons or the first entry is null; the same check guards
        // getButtonUrl and getButtonLabel.
        if(buttons.size()>0 && buttons.get(0)!= null)
           return buttons.get(0).ImageURL;
        return null;
    }

    public String getButtonUrl(){
        if(buttons.size()>0 && buttons.get(0)!= null)
            return buttons.get(0).ycUrl.toStringUrl();
        return null;
    }

    public String getButtonLabel(){
        if(buttons.size()>0 && buttons.get(0)!= null)
            return buttons.get(0).title;
        return null;
    }

    public String getAdImageUrl()
    {
        return this.ad.image_url;
    }
    
    public String getAdUrl()
    {
        return this.ad.clickthrough_url;
    }
    
    public String getAdTitle()
    {
        return this.ad.title;
    }
    
    public String getAdId()
    {
        return this.ad.id;
    }
    
    public ArrayList<MediaItem> getMediaItems()
    {
        return gameMedia;
    }

    public String getHomeTricode()
    {
        return home_Scores_team.triCode;
    }
    
    public String getAwayTricode()
    {
        return away_Scores_team.triCode;
    }
    
    public String getHomeScore()
    {
        return home_Scores_team.score;
    }
    
    public String getAwayScore()
    {
        return away_Scores_team.score;
    }

    public boolean isCurrentGame()
    {
        return state == GameState.CURRENT;
    }

    public boolean isGamePreview()
    {
        return state == GameState.PREVIEW;
    }

    public boolean isGameFinal()
    {
        return state == GameState.FINAL;
    }
    
    public String getGameState()
    {
        // The enum constant's name, e.g. "FINAL" for state code "F".
        return state.name();
    }
    
    public String getHomeTeamName()
    {
        return this.home_Scores_team.name;
    }
    
    public String getAwayTeamName()
    {
        return this.away_Scores_team.name;
    }

    public String getGameTime()
    {
        return this.time_formatted;
    }
    
    public String getGameDate()
	{
		return this.date_formatted;
	}

    public String getVenue()
    {
        return venue;
    }
    
    public String getVenueCity()
    {
        return venueCity;
    }
    
    public String getHomeTeamRecord()
    {
        return home_Scores_team.record;
        
    }
    
    public String getAwayTeamRecord()
    {
        return away_Scores_team.record;
    }
    
    /**
     * The node constructor reads no round, ladder, score detail, bye or result data, so these Item
     * accessors return fixed null or false values, and getTVInfo returns an empty string.
     */
    public String getRoundText()
    {
        return null;
    }

    public String getHomeLadderPosition()
    {
        return null;
    }
    
    public String getAwayLadderPosition()
    {
        return null;
    }
    
    public String getHomeScoreDetail()
    {
        return null;
    }
    
    public String getAwayScoreDetail()
    {
        return null;
    }
    
    public boolean isBye()
    {
        return false;
    }
    
    public String getResult()
    {
        return null;
    }
    
    public String getTVInfo()
    {
        return "";
    }

    /**
     * The sponsor is not read from the game node; it is attached afterwards through this setter.
     */
    public void setSponsor(AdsData.GameSponsor sponsor)
    {
        this.sponsor = sponsor;
    }

    public AdsData.GameSponsor getSponsor()
    {
        return this.sponsor;
    }

    /**
     * Lets code holding only the Item interface get this game back.
     */
    public Object getObject(){
        return this;
    }
    
}

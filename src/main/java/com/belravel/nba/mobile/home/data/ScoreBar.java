/*
 * Turns one game's XML node into the values a score bar displays. These are both teams, the TBA
 * flag and text, quarter, clock and line, network, and a time and date formatted from the ISO 8601
 * timestamp. Attributes supply the score and time display modes. All parsing happens in the
 * constructor, and the fields are then read directly.
 */
package com.belravel.nba.mobile.home.data;

import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobileapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 *  Data that backs scorebar view
 */

public class ScoreBar
{
    public enum TimeType
    {
        PREVIEW, GAME, LINE;

        public static TimeType fromString(String value)
        {
            // P gives PREVIEW, G gives GAME, and any other non-null value, empty included, gives
            // LINE.
            if(value.equals("P"))
            {
                return PREVIEW;
            }
            else if(value.equals("G"))
            {
                return GAME;
            }
            else
            {
                return LINE;
            }
        }
    }

    public enum ScoreType
    {
        SCORE, LOGO;

        public static ScoreType fromString(String value)
        {
            // Only L selects LOGO; any other non-null value shows the score.
            if(value.equals("L"))
            {
                return LOGO;
            }
            else
            {
                return SCORE;
            }
        }
    }

    public boolean isTBA;
    /**
     * Starts empty, so a bar that is not TBA carries an empty string rather than null.
     */
    public String tBAText="";

    public Team homeTeam;
    public Team awayTeam;

    public String quarter;
    public String clock;
    public String line;

    public String network;

    public String time;
    public String date;

    public ScoreType scoreType;
    public TimeType timeType;

    public ScoreBar(final Node node)
    {
        homeTeam = new Team(node.getChildWithName(NODE_HOME));
        awayTeam = new Team(node.getChildWithName(NODE_AWAY));

        isTBA = node.getBooleanChildWithName("IsTBA");
        if(isTBA)
        {
            tBAText = node.getTextForChild("TBAText");

            // An empty TBAText falls back to the app's tba string resource.
            if(tBAText.equalsIgnoreCase(""))
            {
                tBAText = BaseApplication.getInstance().getResources().getString(R.string.tba);
            }
        }

        Node times = node.getChildWithName(NODE_TIMES);
        quarter = times.getTextForChild(NODE_QUAR);
        clock = times.getTextForChild(NODE_CLOCK);
        line = times.getTextForChild(NODE_LINE);

        network = node.getTextForChild("Network");

        String timestamp = node.getTextForChild(NODE_TIMESTAMP);

        // time is the formatted clock time and date is weekday, month and day, both upper-cased in
        // the default locale. When the timestamp fails to parse, both become empty strings and the
        // rest of the bar is still built.
        try
        {
            Date d = DateFormatter.parseIso8601(timestamp);

            time = DateFormatter.formatTime(d, false);
            time = time.toUpperCase(Locale.getDefault());
            date = DATE_FORMATTER_DOW_SHORTEST.format(d);
            date = date.toUpperCase(Locale.getDefault());

            DLog.v("Widget game date: " + date + " , time: " + time);
        } catch (ParseException e) {
            DLog.e("Error parsing widget game data from timestamp: " + timestamp, e);
            time = "";
            date = "";
        }
        scoreType = ScoreType.fromString(node.getAttributeWithName(ATTR_T_SC));
        timeType = TimeType.fromString(node.getAttributeWithName(ATTR_T_TI));
         
    }

    /**
     * Shared by all instances; prints abbreviated weekday, a literal comma, abbreviated month and
     * day of month.
     */
    public static final SimpleDateFormat DATE_FORMATTER_DOW_SHORTEST = new SimpleDateFormat("EEE',' MMM d");
     
    private static final String NODE_HOME  = "HomeTeam";
    private static final String NODE_AWAY = "AwayTeam";

    private static final String NODE_TIME = "Time";
    private static final String NODE_DATE = "Date";
    private static final String NODE_TIMESTAMP = "Timestamp";

    private static final String NODE_TIMES = "Times";
    private static final String NODE_CLOCK = "Clock";
    private static final String NODE_QUAR = "Quarter";
    private static final String NODE_LINE = "Line";


    private static final String ATTR_T_SC = "ScoreType";
    private static final String ATTR_T_TI = "TimeType";
}

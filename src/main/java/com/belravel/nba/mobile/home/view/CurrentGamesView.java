/*
 * Fetches a day's games over HTTP, parses the XML reply into ScoresGame objects and fills this
 * vertical layout with a date header per calendar day followed by one inflated row per game.
 * loadGames runs the fetch on an IO thread and delivers the result on the main thread, where the
 * progress bar is hidden and either an error text or the grouped rows replace the current
 * children. categorizeGames groups games by local calendar day in a TreeMap, so headers come out
 * in chronological order. The public static helpers inflate rows and bind either a ScoresGame or a
 * BoxScoreData into a CurrentGamesViewHolder. The empty and non-empty states are reported through
 * OnGamesListEmptyListener.
 */
package com.belravel.nba.mobile.home.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.network.OkConnectionFactory;
import com.belravel.common.android.ui.UiUtils;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;
import com.belravel.nba.mobile.gamestats.scores.ScoresGame;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Shows a spinner until loadGames delivers a result, then swaps its children for the game list or
 * an error message.
 */
public class CurrentGamesView extends LinearLayout
{
    /**
     * Assigned only by the two-argument constructor and used later to build the error text and the
     * inflated rows.
     */
    private Context mContext;
    /**
     * Centered spinner added at construction; each outcome of loadGames hides it before the
     * children are replaced.
     */
    private ProgressBar mProgressBar;
    private OnGamesListEmptyListener mOnGamesListEmptyListener;

    /**
     * Holds the handle returned by subscribe in loadGames; each call overwrites the previous
     * handle.
     */
    private Subscription mSubscription;

    public CurrentGamesView(Context context)
    {
        super(context);
    }

    /**
     * Sets up a vertical, centered layout whose only child is a wrap-content progress bar, so the
     * spinner sits in the middle until data arrives.
     */
    public CurrentGamesView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        mProgressBar = new ProgressBar(mContext);

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(mProgressBar, params);
    }

    public void setOnGamesListEmptyListener(OnGamesListEmptyListener listener)
    {
        mOnGamesListEmptyListener = listener;
    }

    /**
     * The url is a path appended to Config.getBaseUrl(); the request, network call and parsing run
     * on Schedulers.io(), and the callbacks below run on the Android main thread, where touching
     * views is allowed.
     */
    public void loadGames(String url)
    {
        mSubscription = getTodayGamesList(url)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<List<ScoresGame>>()
        {
            @Override
            public void onCompleted()
            {
                // The observable emits a single list, so after onNext the subscriber detaches
                // itself here.
                unsubscribe();
            }

            @Override
            public void onError(Throwable e)
            {
                // Any failure in the chain lands here, including a non-successful HTTP status and
                // an XML read error; addErrorView then clears every child, the spinner included,
                // and shows a single message.
                mProgressBar.setVisibility(View.GONE);
                addErrorView();
            }

            @Override
            public void onNext(List<ScoresGame> games)
            {
                mProgressBar.setVisibility(View.GONE);
                // An empty list renders no rows and only informs the listener; the spinner is
                // already gone, so what the view shows is left to the listener.
                if (games.isEmpty())
                {
                    if (mOnGamesListEmptyListener != null)
                    {
                        mOnGamesListEmptyListener.onGamesListIsEmpty(CurrentGamesView.this);
                    }
                }
                else
                {
                    if (mOnGamesListEmptyListener != null)
                    {
                        // The listener hears about the non-empty state before the rows are built,
                        // so it runs while the old children are still in place.
                        mOnGamesListEmptyListener.onGamesListBecameNonEmpty(CurrentGamesView.this);
                    }
                    addGameViews(games);
                }
            }
        });
    }

    /**
     * Builds a lazy four-step chain: create the request, execute it with the cached OkHttp client,
     * parse the body into a Node tree, then map each Game element under the root's Day child to a
     * ScoresGame, keeping the document's order.
     */
    private Observable<List<ScoresGame>> getTodayGamesList(final String url)
    {
        // fromCallable defers building the request until subscription, so even the URL
        // concatenation happens on the IO scheduler chosen in loadGames.
        return Observable.fromCallable(new Callable<Request>()
                {
                    @Override
                    public Request call() throws Exception
                    {
                        return new Request.Builder()
                                .url(Config.getBaseUrl() + url)
                                .build();
                    }
                })
                .map(new Func1<Request, Response>()
                {
                    @Override
                    public Response call(Request request)
                    {
                        try
                        {
                            // execute() is a blocking call, which is why the chain is subscribed
                            // on the IO scheduler.
                            return OkConnectionFactory.getCachedClient().newCall(request).execute();
                        }
                        catch (IOException e)
                        {
                            DLog.e("Request error", e);
                            return null;
                        }
                    }
                })
                .map(new Func1<Response, Node>()
                {

                    @Override
                    public Node call(Response response)
                    {
                        // Any status outside the 2xx range is turned into an exception so the
                        // subscriber takes the onError path and shows the error view.
                        if (!response.isSuccessful())
                        {
                            throw new RuntimeException();
                        }
                        try
                        {
                            // body().string() reads the whole response into memory before it is
                            // parsed as XML.
                            return NodeFactory.nodeFromString(response.body().string());
                        }
                        catch (IOException e)
                        {
                            DLog.e("Request error", e);
                            throw new RuntimeException();
                        }
                    }
                })
                .map(new Func1<Node, List<ScoresGame>>()
                {
                    @Override
                    public List<ScoresGame> call(Node rootNode)
                    {
                        List<ScoresGame> games = new ArrayList<>();
                        // Expects a Day child under the root node and reads only its direct Game
                        // children.
                        List<Node> gameNodeList = rootNode.getChildWithName("Day").getChildrenWithName("Game");
                        for (Node gameNode : gameNodeList)
                        {
                            games.add(new ScoresGame(gameNode));
                        }

                        return games;
                    }
                });
    }

    /**
     * Replaces every child, the spinner included, with one black FontTextView holding the generic
     * error string.
     */
    private void addErrorView()
    {
        removeAllViews();
        TextView tv = new FontTextView(mContext);
        tv.setText(getResources().getString(R.string.generic_error_message));
        tv.setTextColor(Color.BLACK);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(tv, params);
    }

    /**
     * Removing all views first drops the spinner and any rows from an earlier load, so a new
     * successful load replaces the list instead of appending to it.
     */
    private void addGameViews(List<ScoresGame> todaysMatchesList)
    {
        // Top padding of 45dp and bottom padding of 10dp are applied only once rows are shown; the
        // error view keeps the constructor's zero padding.
        this.setPadding(0, UiUtils.dpToPixels(45), 0, UiUtils.dpToPixels(10));
        removeAllViews();
        // Starting from an empty map means that if categorizing throws, for example on one
        // unparseable timestamp, the loop below adds nothing and the view stays empty apart from
        // its padding.
        Map<Date, List<ScoresGame>> categorizedDatesMap = new TreeMap<>();
        try
        {
            categorizedDatesMap = categorizeGames(todaysMatchesList);
        }
        catch (Exception e)
        {
            DLog.e("Error adding game views", e);
        }

        Set<Date> datesKeySet = categorizedDatesMap.keySet();
        // The TreeMap iterates its keys in ascending order, so days appear earliest first, and
        // each day's games keep the order they had in the fetched list.
        for (Date date : datesKeySet)
        {
            View headerView = getHeaderView(mContext);
            // The holder is built with the HEADER type so that only headerDate is looked up, which
            // is the one field addHeaderDetails reads.
            addHeaderDetails(new CurrentGamesViewHolder(headerView, CurrentGamesViewHolder.Type.HEADER), date);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            addView(headerView, params);

            List<ScoresGame> categorizedDateGamesList = categorizedDatesMap.get(date);
            for (ScoresGame game : categorizedDateGamesList)
            {
                View gameView = getGameView(mContext);
                addGameDetails(mContext, new CurrentGamesViewHolder(gameView, CurrentGamesViewHolder.Type.GAME), game);
                addView(gameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * Inflates without a parent and without attaching; the caller supplies layout params when it
     * adds the view.
     */
    public static View getHeaderView(Context context)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        View headerView = inflater.inflate(R.layout.header_current_game, null, false);
        return headerView;
    }

    public static View getGameView(Context context)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        View gameView = inflater.inflate(R.layout.item_current_game, null, false);
        return gameView;
    }

    /**
     * Renders the key date with the locale's LONG date style, taking the locale from the header
     * view's resource configuration; only the date part of the key is shown, so its time of day
     * does not matter.
     */
    public static void addHeaderDetails(CurrentGamesViewHolder holder, Date date)
    {
        DateFormat format = DateFormat.getDateInstance(DateFormat.LONG, holder.headerDate.getContext().getResources().getConfiguration().locale);
        holder.headerDate.setText(format.format(date));
    }

    /**
     * Sizes a team name next to its logo. The name's pixel width is measured with the view's own
     * Paint and compared with a threshold of the logo's width or 64dp, whichever is larger; before
     * layout getWidth() returns 0, so the threshold is then just 64dp. A name narrower than the
     * threshold gets a fixed width equal to the threshold and is centered under the logo. A wider
     * name fills the parent and is aligned left for the home team and right for the away team.
     */
    private static void setTeamNameParams(TextView textView, String name, ImageView imageView, boolean isHome)
    {
        Rect bounds = new Rect();
        Paint textPaint = textView.getPaint();
        textPaint.getTextBounds(name, 0, name.length(), bounds);
        int nameWidth = bounds.width();

        // Example: with the logo not yet measured, a name 50dp wide is below the 64dp threshold
        // and is centered in a 64dp box, while a name 90dp wide takes the MATCH_PARENT branch.
        int wrapAroundLogoThreshold = Math.max(imageView.getWidth(), UiUtils.pixelsFromDips(64, imageView.getContext()));
        if (nameWidth < wrapAroundLogoThreshold)
        {
            ViewGroup.LayoutParams homeParams = textView.getLayoutParams();
            // WRAP_CONTENT combined with setWidth makes the view exactly the threshold wide,
            // because setWidth sets both the minimum and the maximum width.
            homeParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            textView.setLayoutParams(homeParams);
            textView.setWidth(wrapAroundLogoThreshold);
            textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

        } else
        {
            ViewGroup.LayoutParams homeParams = textView.getLayoutParams();
            homeParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            textView.setLayoutParams(homeParams);
            if (isHome)
            {
                textView.setGravity(Gravity.LEFT);
            } else
            {
                textView.setGravity(Gravity.RIGHT);
            }
        }
    }

    /**
     * Binds one ScoresGame into a GAME holder: logos, names, an optional tap into the game stats
     * screen, an optional action button, and a state-dependent block of score and status texts.
     * Every field it touches comes from the GAME branch of the holder constructor, so a HEADER
     * holder must not be passed here.
     */
    public static void addGameDetails(Context context, CurrentGamesViewHolder holder, ScoresGame game)
    {
        //-- logos
        Picasso
                .get()
                .load(LogoFactory.logoUrl(game.home_Scores_team.logoId, LogoFactory.BackgroundType.ALT))
                .fit()
                .into(holder.homeLogoImageView);

        // Picasso's fit() waits until the target view is measured and scales the image to its
        // size; the load itself is asynchronous.
        Picasso
                .get()
                .load(LogoFactory.logoUrl(game.away_Scores_team.logoId, LogoFactory.BackgroundType.ALT))
                .fit()
                .into(holder.awayLogoImageView);

        //-- team names
        setTeamNameParams(holder.homeNameTextView, game.home_Scores_team.name, holder.homeLogoImageView, true);
        // Layout params are set before the text, and the measurement uses the name string
        // directly, so this order does not depend on what the text view currently shows.
        setTeamNameParams(holder.awayNameTextView, game.away_Scores_team.name, holder.awayLogoImageView, false);

        holder.homeNameTextView.setText(game.home_Scores_team.name);
        holder.awayNameTextView.setText(game.away_Scores_team.name);

        // When the match centre is disabled no click listener is set, so the row keeps whatever
        // click behaviour its layout gives it.
        if (!game.disableMatchCentre)
        {
            holder.parent.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent in = new Intent(context, GameStatsTabActivity.class);
                    // GameStatsTabActivity receives the game id and opens on its overview tab
                    // through these two extras.
                    in.putExtra("YinzMenuActivity id param", game.game_id);
                    in.putExtra("Game stats tab activity extra selected type", GameStatsTabActivity.TYPE_OVERVIEW);
                    context.startActivity(in);
                }
            });
        }

        //-- button view
        if (!game.gameButtons.isEmpty())
        {
            final BoxScoreData.HeadlineButton button = game.gameButtons.get(0);
            if (button != null && !TextUtils.isEmpty(button.title))
            {
                holder.button.setVisibility(View.VISIBLE);
                holder.button.setText(button.title);

                holder.button.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The button's ycUrl is handed to the shared URL resolver together with
                        // the context that was passed in here.
                        YCUrlResolver.get().resolveUrl(button.ycUrl, context);
                    }
                });
            }
        }

        //-- update scores views
        switch (game.state)
        {
            case PREVIEW:
                holder.topTextView.setVisibility(View.GONE);

                holder.middleTextView.setVisibility(View.VISIBLE);
                holder.bottomTextView.setVisibility(View.VISIBLE);
                holder.venueCityHolder.setVisibility(View.VISIBLE);

                // INVISIBLE rather than GONE keeps the score slots taking up space, so the logos
                // and names stay in the same place as in rows that show scores.
                holder.homeScoreTextView.setVisibility(View.INVISIBLE);
                holder.awayScoreTextView.setVisibility(View.INVISIBLE);

                try
                {
                    DateFormat format = DateFormat.getTimeInstance(DateFormat.SHORT, context.getResources().getConfiguration().locale);
                    // The ISO-8601 timestamp is shown as a short time in the configuration locale.
                    // If parsing fails only the middle text is left unset; venue and city are
                    // still filled in below.
                    Date date = DateFormatter.parseIso8601(game.timestamp);
                    holder.middleTextView.setText(format.format(date));
                }
                catch (ParseException e)
                {
                    DLog.e("Error in date format", e);
                }

                holder.bottomTextView.setText(game.getVenue());
                holder.venueCityHolder.setText(game.getVenueCity());
                break;

            case FINAL:
                holder.homeScoreTextView.setVisibility(View.VISIBLE);
                holder.awayScoreTextView.setVisibility(View.VISIBLE);

                holder.topTextView.setVisibility(View.GONE);
                holder.venueCityHolder.setVisibility(View.GONE);

                holder.middleTextView.setVisibility(View.GONE);
                holder.bottomTextView.setVisibility(View.VISIBLE);

                holder.homeScoreTextView.setText(game.home_Scores_team.score);
                // A finished game shows the two scores and the state text on the bottom line; the
                // time, the top line and the city are hidden.
                holder.bottomTextView.setText(game.state_string);
                holder.awayScoreTextView.setText(game.away_Scores_team.score);
                break;

            case CURRENT:
                holder.homeScoreTextView.setVisibility(View.VISIBLE);
                holder.awayScoreTextView.setVisibility(View.VISIBLE);

                holder.topTextView.setVisibility(View.VISIBLE);
                holder.middleTextView.setVisibility(View.VISIBLE);
                holder.bottomTextView.setVisibility(View.VISIBLE);
                holder.venueCityHolder.setVisibility(View.GONE);

                // Live games show the state, period and clock on three bold lines in one fixed
                // color.
                holder.topTextView.setTextColor(Color.parseColor("#69be28"));
                holder.middleTextView.setTextColor(Color.parseColor("#69be28"));
                holder.bottomTextView.setTextColor(Color.parseColor("#69be28"));

                holder.topTextView.setTypeface(null, Typeface.BOLD);
                holder.middleTextView.setTypeface(null, Typeface.BOLD);
                holder.bottomTextView.setTypeface(null, Typeface.BOLD);

                holder.homeScoreTextView.setText(game.home_Scores_team.score);
                holder.awayScoreTextView.setText(game.away_Scores_team.score);
                holder.topTextView.setText(game.state_string);
                holder.middleTextView.setText(game.period);
                holder.bottomTextView.setText(game.clock);
                break;

            default:
                break;
        }
    }

    /**
     * Same binding as the ScoresGame overload, driven by BoxScoreData. It sets no row click and no
     * action button and never touches venueCityHolder; in the FINAL case the state text goes on
     * the middle line and the bottom line's visibility is not changed.
     */
    public static void addGameDetails(Context context, CurrentGamesViewHolder holder, BoxScoreData game)
    {
        //-- logos
        Picasso
                .get()
                .load(LogoFactory.logoUrl(game.homeTeam.logoId, LogoFactory.BackgroundType.ALT))
                .fit()
                .into(holder.homeLogoImageView);

        Picasso
                .get()
                .load(LogoFactory.logoUrl(game.awayTeam.logoId, LogoFactory.BackgroundType.ALT))
                .fit()
                .into(holder.awayLogoImageView);

        //-- team names
        setTeamNameParams(holder.homeNameTextView, game.homeTeam.name, holder.homeLogoImageView, true);
        setTeamNameParams(holder.awayNameTextView, game.awayTeam.name, holder.awayLogoImageView, false);

        holder.homeNameTextView.setText(game.homeTeam.name);
        holder.awayNameTextView.setText(game.awayTeam.name);

        //-- update scores views
        switch (game.box_state)
        {
            case PREVIEW:
                holder.topTextView.setVisibility(View.GONE);

                holder.middleTextView.setVisibility(View.VISIBLE);
                holder.bottomTextView.setVisibility(View.VISIBLE);

                holder.homeScoreTextView.setVisibility(View.INVISIBLE);
                holder.awayScoreTextView.setVisibility(View.INVISIBLE);

                try
                {
                    // Parsing and formatting follow the ScoresGame overload; on a ParseException
                    // only the middle text stays unset.
                    DateFormat format = DateFormat.getTimeInstance(DateFormat.SHORT, context.getResources().getConfiguration().locale);
                    Date date = DateFormatter.parseIso8601(game.timestamp);
                    holder.middleTextView.setText(format.format(date));
                }
                catch (ParseException e)
                {
                    DLog.e("Error in date format", e);
                }

                holder.bottomTextView.setText(game.venue);
                break;

            case FINAL:
                holder.homeScoreTextView.setVisibility(View.VISIBLE);
                holder.awayScoreTextView.setVisibility(View.VISIBLE);

                holder.topTextView.setVisibility(View.GONE);

                holder.middleTextView.setVisibility(View.VISIBLE);

                holder.homeScoreTextView.setText(game.homeTeam.score);
                // Unlike the ScoresGame overload, the final state text goes to the middle line
                // here.
                holder.middleTextView.setText(game.game_state);
                holder.awayScoreTextView.setText(game.awayTeam.score);
                break;

            case CURRENT:
                holder.homeScoreTextView.setVisibility(View.VISIBLE);
                holder.awayScoreTextView.setVisibility(View.VISIBLE);

                holder.topTextView.setVisibility(View.VISIBLE);
                holder.middleTextView.setVisibility(View.VISIBLE);
                holder.bottomTextView.setVisibility(View.VISIBLE);

                // Live styling matches the ScoresGame overload: the same fixed color and bold on
                // all three lines.
                holder.topTextView.setTextColor(Color.parseColor("#69be28"));
                holder.middleTextView.setTextColor(Color.parseColor("#69be28"));
                holder.bottomTextView.setTextColor(Color.parseColor("#69be28"));

                holder.topTextView.setTypeface(null, Typeface.BOLD);
                holder.middleTextView.setTypeface(null, Typeface.BOLD);
                holder.bottomTextView.setTypeface(null, Typeface.BOLD);

                holder.homeScoreTextView.setText(game.homeTeam.score);
                holder.awayScoreTextView.setText(game.awayTeam.score);
                holder.topTextView.setText(game.game_state);
                holder.middleTextView.setText(game.period);
                holder.bottomTextView.setText(game.clock);
                break;

            default:
                break;
        }
    }

    /**
     * Groups games by calendar day in the device's default time zone, using year, month and day of
     * month. A day's key is the full timestamp of the first game seen for that day, so with games
     * listed at 22:30 and then 19:00 on the same day, both fall under the 22:30 key. A timestamp
     * that cannot be parsed makes the whole call throw, and a null or empty list gives no result
     * beyond an empty map.
     */
    public static Map<Date, List<ScoresGame>> categorizeGames(List<ScoresGame> games) throws Exception
    {
        Map<Date, List<ScoresGame>> categorizedDatesMap = new TreeMap<>();

        for (ScoresGame game : games)
        {
            Date gameDate = DateFormatter.parseIso8601(game.timestamp);
            Calendar gameCalendar = new GregorianCalendar();
            gameCalendar.setTime(gameDate);

            int gameYear = gameCalendar.get(Calendar.YEAR);
            int gameMonth = gameCalendar.get(Calendar.MONTH);
            int gameDay = gameCalendar.get(Calendar.DAY_OF_MONTH);

            // Each game scans all existing keys, which is a linear search per game; a TreeMap
            // lookup would not find keys that have different times on the same day.
            Set<Date> keySet = categorizedDatesMap.keySet();
            Date matchedKeyDate = null;
            for (Date date : keySet)
            {
                Calendar categorizedCalendar = new GregorianCalendar();
                categorizedCalendar.setTime(date);
                int categorizedYear = categorizedCalendar.get(Calendar.YEAR);
                int categorizedMonth = categorizedCalendar.get(Calendar.MONTH);
                int categorizedDay = categorizedCalendar.get(Calendar.DAY_OF_MONTH);

                if ((gameYear == categorizedYear) && (gameMonth == categorizedMonth) && (gameDay == categorizedDay))
                {
                    matchedKeyDate = date;
                    break;
                }
            }

            if (matchedKeyDate == null)
            {
                List<ScoresGame> gamesDateList = new ArrayList<>();
                gamesDateList.add(game);
                // The first game of a new day supplies the key, and TreeMap keeps keys sorted by
                // the full instant, so days still come out in order.
                categorizedDatesMap.put(gameDate, gamesDateList);
            }
            else
            {
                List<ScoresGame> categorizedDateGames = categorizedDatesMap.get(matchedKeyDate);
                categorizedDateGames.add(game);
            }
        }

        return categorizedDatesMap;
    }

    /**
     * Caches the child views of one inflated row. Only the fields for the chosen Type are looked
     * up and the rest stay null; parent is always the inflated root and is what the click listener
     * is attached to.
     */
    public static class CurrentGamesViewHolder extends RecyclerView.ViewHolder
    {
        public View parent;

        //-- header layout
        public TextView headerDate;

        //-- item layout
        public TextView homeNameTextView;
        public CircleImageView homeLogoImageView;
        public TextView homeScoreTextView;
        public TextView topTextView;
        public TextView middleTextView;
        public TextView bottomTextView;
        public TextView button;
        public TextView awayNameTextView;
        public CircleImageView awayLogoImageView;
        public TextView awayScoreTextView;
        /**
         * Filled only for GAME rows and used only by the ScoresGame overload, in the PREVIEW and
         * FINAL cases.
         */
        public TextView venueCityHolder;

        public CurrentGamesViewHolder(View itemView, Type type)
        {
            super(itemView);

            this.parent = itemView;
            // Any type other than HEADER, which is only GAME, takes the default branch and looks
            // up the full game row.
            switch (type)
            {
                case HEADER:
                    //-- header layout
                    this.headerDate = (TextView) itemView.findViewById(R.id.header_date);
                    break;

                default:
                    //-- item layout
                    this.homeNameTextView = (TextView) parent.findViewById(R.id.name_home_team);
                    this.homeLogoImageView = (CircleImageView) parent.findViewById(R.id.logo_home_team);
                    this.homeScoreTextView = (TextView) parent.findViewById(R.id.score_home_team);
                    this.topTextView = (TextView) parent.findViewById(R.id.top);
                    this.middleTextView = (TextView) parent.findViewById(R.id.middle);
                    this.bottomTextView = (TextView) parent.findViewById(R.id.bottom);
                    this.venueCityHolder = (TextView) parent.findViewById(R.id.venuecity);
                    this.button = (TextView) parent.findViewById(R.id.today_match_button);
                    this.awayNameTextView = (TextView) parent.findViewById(R.id.name_away_team);
                    this.awayLogoImageView = (CircleImageView) parent.findViewById(R.id.logo_away_team);
                    this.awayScoreTextView = (TextView) parent.findViewById(R.id.score_away_team);
                    break;
            }
        }

        /**
         * Chooses which set of child views the holder constructor looks up.
         */
        public static enum Type
        {
            HEADER,
            GAME
        }
    }

    /**
     * Called on the main thread after each successful load, with the view that produced the
     * result.
     */
    public static interface OnGamesListEmptyListener
    {
        /**
         * Called when the fetch succeeded but the Day element held no Game children.
         */
        void onGamesListIsEmpty(CurrentGamesView currentGamesView);
        /**
         * Called before the rows for a non-empty result are added.
         */
        void onGamesListBecameNonEmpty(CurrentGamesView currentGamesView);
    }
}

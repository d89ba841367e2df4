/*
 * Fills a RecyclerView with a team schedule that mixes games and non-game events, taken from a
 * list of GameEventCombinedData. onCreateViewHolder inflates only an empty container, using the
 * carousel or the standard layout. On every bind, onBindViewHolder clears that container and
 * inflates a fresh cell: a pre-game cell for SCHEDULED games, a live-or-final cell for any other
 * game type, or an event cell for items that are not games. Each cell gets logos or an image
 * through Picasso, text from the item, and a row of buttons that pass their URLs to YCUrlResolver.
 * Button colors come from BaseConfig's alternate color, which is reread at the start of each bind
 * into a field that the rest of that bind reads.
 */
package com.belravel.nba.mobile.filterschedule.schedule;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.calendar.FilterEventDetailActivity;
import com.belravel.nba.mobile.calendar.events.CalendarTeam;
import com.belravel.nba.mobile.calendar.events.GameEventCombinedData;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;

public class FilterScheduleAdapter extends RecyclerView.Adapter<FilterScheduleAdapter.MyViewHolder> {


    /**
     * Compared against event.itemType.toString() in onBindViewHolder; any item whose type string
     * differs from this value is drawn as an event cell.
     */
    private final String TYPE_GAME = "GAME";
    private final String TYPE_EVENT = "EVENT";
    private final String STATE_PREVIEW = "P";
    private final String STATE_CURRENT = "C";
    private final String STATE_FINAL = "F";
    /**
     * Chooses both the container layout in onCreateViewHolder and the event cell layout in
     * onBindViewHolder; only the four-argument constructor sets it, so it stays false otherwise.
     */
    private boolean mIsCarousel = false;
    /**
     * The list passed in is stored as is, not copied, and getItemCount reads its size directly, so
     * any change to that list must be followed by the matching RecyclerView notify call.
     */
    private ArrayList<GameEventCombinedData> eventsList;
    private Context context;
    /**
     * Written at the start of every onBindViewHolder and read by the background, stroke and text
     * styling later in that same bind.
     */
    int modeSwitchTintColor;
    /**
     * Supplies triCode and name for the own-team side of each game cell, while the other side
     * comes from event.opponent.
     */
    CalendarTeam myTeam;
    SharedPreferences shared;
    ArrayList<String> idsList;

    /**
     * Builds a non-carousel adapter; mIsCarousel keeps its default of false.
     */
    public FilterScheduleAdapter(ArrayList<GameEventCombinedData> eventsList, CalendarTeam myTeam, Context context) {

        this.eventsList = eventsList;
        this.context = context;
        this.myTeam = myTeam;


    }


    /**
     * Delegates to the three-argument constructor, then records the carousel flag that picks the
     * container and event layouts.
     */
    public FilterScheduleAdapter(ArrayList<GameEventCombinedData> eventsList, CalendarTeam myTeam, Context context, boolean isCarousel) {
        this(eventsList,myTeam,context);
        mIsCarousel = isCarousel;


    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder's view is only a container; cell content is added in onBindViewHolder. It is
        // inflated with attachToRoot false because RecyclerView attaches item views itself.
        View itemView ;
        if(mIsCarousel) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.filter_schedule_container_car, parent, false);
        }else{
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.filter_schedule_container, parent, false);
        }

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // Recycled holders still hold the cell from their last bind, and every bind adds a new
        // one, so without this call the cells would stack up inside one row.
        holder.containerLayout.removeAllViews();
        final GameEventCombinedData event = eventsList.get(position);

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse. Because
        // the color is reread here on each bind, a changed alternate color shows up on rows as
        // they are next bound.
        modeSwitchTintColor = Color.parseColor(BaseConfig.getAlternateColor());
        Log.w("Mode","Tint color: schedule:"+modeSwitchTintColor);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        // Throws NullPointerException if itemType is null; any value whose string is not the game
        // type falls through to the event branch.
        if (event.itemType.toString().equals(TYPE_GAME)) {

            // SCHEDULED is matched by its own case wherever it sits in the switch, so the default
            // branch handles every other type, including FINAL and CURRENT.
            switch (event.type) {


                default: {
                    // Inflated with a null parent, so the layout_ attributes on the cell's root
                    // are not applied, and the view gets default params when it is added to the
                    // container.
                    View rootViewLiveOrFinal = inflater.inflate(R.layout.filter_schedule_cell_game_live_or_final, null);
                    LinearLayout buttonsContainerLayoutLOF = rootViewLiveOrFinal.findViewById(R.id.nfl_dal_schedule_button_container);

                    LinearLayout rootContentLiveOrFinal = rootViewLiveOrFinal.findViewById(R.id.nfl_dal_schedule_root);
                    ImageView awayLogo = rootViewLiveOrFinal.findViewById(R.id.nfl_dal_schedule_post_away_team_logo);
                    ImageView homeLogo = rootViewLiveOrFinal.findViewById(R.id.nfl_dal_schedule_post_home_team_logo);
                    TextView homeName = rootViewLiveOrFinal.findViewById(R.id.nfl_dal_schedule_post_home_team_name);
                    TextView awayName = rootViewLiveOrFinal.findViewById(R.id.nfl_dal_schedule_post_away_team_name);
                    TextView awayScore = rootViewLiveOrFinal.findViewById(R.id.nfl_dal_schedule_post_away_team_score);
                    TextView homeScore = rootViewLiveOrFinal.findViewById(R.id.nfl_dal_schedule_post_home_team_score);
                    LinearLayout liveGameIndicator = rootViewLiveOrFinal.findViewById(R.id.live_game_indicator);
                    TextView info1 = rootViewLiveOrFinal.findViewById(R.id.nfl_dal_schedule_post_info_one);
                    TextView info2 = rootViewLiveOrFinal.findViewById(R.id.nfl_dal_schedule_post_info_two);
                    TextView info3 = rootViewLiveOrFinal.findViewById(R.id.nfl_dal_schedule_post_info_three);


                    // A tap on the cell body opens GameStatsTabActivity and passes the game id
                    // under a string extra key; the scheduled cell uses the same key, so both open
                    // the same screen.
                    rootContentLiveOrFinal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String gameID = event.id;

                            Intent intent = new Intent(context, GameStatsTabActivity.class);
                            intent.putExtra("YinzMenuActivity id param", gameID);

                            context.startActivity(intent);

                        }
                    });

                    awayScore.setText(event.awayScore);
                    homeScore.setText(event.homeScore);

                    // is_home puts the own team on the home side. For example, true puts myTeam's
                    // logo and name in the home slots and the opponent in the away slots; false
                    // swaps them.
                    if (event.is_home) {

                        Picasso.get().load(LogoFactory.logoUrl(myTeam.triCode, LogoFactory.BackgroundType.LIGHT)).into(homeLogo);
                        Picasso.get().load(LogoFactory.logoUrl(event.opponent.tricode, LogoFactory.BackgroundType.LIGHT)).into(awayLogo);
                        homeName.setText(myTeam.name);
                        awayName.setText(event.opponent.name);

                    } else {

                        Picasso.get().load(LogoFactory.logoUrl(myTeam.triCode, LogoFactory.BackgroundType.LIGHT)).into(awayLogo);
                        Picasso.get().load(LogoFactory.logoUrl(event.opponent.tricode, LogoFactory.BackgroundType.LIGHT)).into(homeLogo);
                        awayName.setText(myTeam.name);
                        homeName.setText(event.opponent.name);

                    }


                    // FINAL shows a white background, hides the live indicator, and shows the
                    // date, an "@" separator and gameState. Every other type that reaches this
                    // branch is drawn as live, with the live background and an indicator tinted
                    // with the alternate color.
                    if (event.type == GameEventCombinedData.Type.FINAL) {
                        rootViewLiveOrFinal.setBackgroundColor(context.getResources().getColor(R.color.white));
                        liveGameIndicator.setVisibility(View.GONE);
                        info1.setVisibility(View.VISIBLE);
                        info1.setText(event.dow_month);
                        info2.setText("@");
                        info3.setText(event.gameState);

                    } else {
                        rootViewLiveOrFinal.setBackgroundColor(context.getResources().getColor(R.color.live_schedule_background));
                        liveGameIndicator.setVisibility(View.VISIBLE);
                        liveGameIndicator.setBackgroundColor(modeSwitchTintColor);
                        // The date slot is hidden for live games, so only info2 and info3 carry
                        // the live status.
                        info1.setVisibility(View.GONE);

                        //NFL has the yardage and distances
                        if(Config.isNFLApp()) {
                            info2.setText(event.downDistance);
                            info3.setText("Ball On : " + event.yardLine);
                        }else if(Config.isNBAApp()) {
                            //NBA has the clock on it
                            info2.setText(event.quarter+" "+event.clock);
                            info3.setVisibility(View.GONE);

                        }
                    }



                    // Each button has its own listener that captures its own EventButton. A
                    // CURRENT game gets a filled pill in the tint color with white text, and any
                    // other type that reaches here, such as FINAL, gets an outlined button with
                    // tinted text.
                    for (int i = 0; i < event.buttonsList.size(); i++) {

                        final GameEventCombinedData.EventButton eventButton = event.buttonsList.get(i);
                        LayoutInflater inflater2 = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        TextView button;
                        if (event.type == GameEventCombinedData.Type.CURRENT) {
                            button = (TextView) inflater2.inflate(R.layout.filter_schedule_live_state_button, buttonsContainerLayoutLOF, false);
                            // The cast needs the button layout's background to be a shape
                            // drawable; any other drawable type throws ClassCastException here.
                            GradientDrawable drawable = (GradientDrawable) button.getBackground();
                            drawable.setColor(modeSwitchTintColor);
                            button.setBackground(drawable);
                            button.setTextColor(Color.WHITE);

                        }else {
                            button = (TextView) inflater2.inflate(R.layout.filter_schedule_button, buttonsContainerLayoutLOF, false);
                            GradientDrawable drawable = (GradientDrawable) button.getBackground();
                            // The stroke width of 5 is in pixels, not dp, so its physical
                            // thickness changes with screen density.
                            drawable.setStroke(5,modeSwitchTintColor);
                            button.setBackground(drawable);
                            button.setTextColor(modeSwitchTintColor);


                        }

                        button.setAllCaps(true);
                        button.setText(eventButton.title);

                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                // A tap hands the button's ycUrl to YCUrlResolver with the
                                // PUSH_TOP launch type; the URL is not checked here.
                                YCUrlResolver.get().resolveUrl(eventButton.ycUrl, context, URLResolver.LaunchType.PUSH_TOP);
                            }
                        });

                        buttonsContainerLayoutLOF.addView(button);
                    }


                    // Only now does the finished cell join the holder's container, after all its
                    // children and listeners are set.
                    holder.containerLayout.addView(rootViewLiveOrFinal);
                }
                    break;
                case SCHEDULED: {
                    // The pre-game cell shows the date, time and TV text in place of scores; it is
                    // also inflated without a parent.
                    View rootViewScheduled = inflater.inflate(R.layout.filter_schedule_cell_game_pre, null);
                    LinearLayout buttonsContainerLayoutScheduled = rootViewScheduled.findViewById(R.id.nfl_dal_schedule_button_container);


                    LinearLayout rootContentScheduled = rootViewScheduled.findViewById(R.id.nfl_dal_schedule_root);

                    ImageView awayLogo = rootViewScheduled.findViewById(R.id.nfl_dal_schedule_pre_away_team_logo);
                    ImageView homeLogo = rootViewScheduled.findViewById(R.id.nfl_dal_schedule_pre_home_team_logo);
                    TextView homeName = rootViewScheduled.findViewById(R.id.nfl_dal_schedule_pre_home_team_name);
                    TextView awayName = rootViewScheduled.findViewById(R.id.nfl_dal_schedule_pre_away_team_name);
                    TextView gameDate = rootViewScheduled.findViewById(R.id.nfl_dal_schedule_pre_game_date_text);
                    TextView gameTime = rootViewScheduled.findViewById(R.id.nfl_dal_schedule_pre_game_time_and_tv);


                    rootContentScheduled.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String gameID = event.id;

                            Intent intent = new Intent(context, GameStatsTabActivity.class);
                            intent.putExtra("YinzMenuActivity id param", gameID);

                            context.startActivity(intent);

                        }
                    });

                    if (event.is_home) {

                        Picasso.get().load(LogoFactory.logoUrl(myTeam.triCode, LogoFactory.BackgroundType.LIGHT)).into(homeLogo);
                        Picasso.get().load(LogoFactory.logoUrl(event.opponent.tricode, LogoFactory.BackgroundType.LIGHT)).into(awayLogo);
                        homeName.setText(myTeam.name);
                        awayName.setText(event.opponent.name);

                    } else {
                        Picasso.get().load(LogoFactory.logoUrl(myTeam.triCode, LogoFactory.BackgroundType.LIGHT)).into(awayLogo);
                        Picasso.get().load(LogoFactory.logoUrl(event.opponent.tricode, LogoFactory.BackgroundType.LIGHT)).into(homeLogo);
                        awayName.setText(myTeam.name);
                        homeName.setText(event.opponent.name);
                    }


                    gameDate.setText(event.dow_month);
                    // The TV name is appended only when present. For example, time "7:00 PM" and
                    // tv "TV1" give "7:00 PM | TV1", while a null or empty tv leaves "7:00 PM".
                    String tvStr = "";

                    if (event.tv != null && event.tv.length() > 0)
                        tvStr = " | " + event.tv;

                    gameTime.setText(event.venueDateTimeNumeric + tvStr);


                    // Logs the button count at verbose level through DLog.
                    DLog.v("Bucks_schedule","Size is "+event.buttonsList.size());

                    for (int i = 0; i < event.buttonsList.size(); i++) {
                        final GameEventCombinedData.EventButton eventButton = event.buttonsList.get(i);
                        LayoutInflater inflater2 = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                        // An EventButton with a non-empty ImageURL gets the image button layout,
                        // and one with an empty ImageURL gets a plain outlined text button. A null
                        // ImageURL throws NullPointerException here.
                        if (!eventButton.ImageURL.isEmpty()) {


                            LinearLayout button = (LinearLayout) inflater2.inflate(R.layout.schedule_image_button, buttonsContainerLayoutScheduled, false);
                            ImageView buttonImage = button.findViewById(R.id.schedule_button_image);
                            TextView buttonText = button.findViewById(R.id.schedule_button_title);
                            GradientDrawable drawable = (GradientDrawable) button.getBackground();
                            drawable.setStroke(5,modeSwitchTintColor);


                            // With a title, the image button shows tinted text under its outline.
                            // With no title, the text is hidden and the background is removed,
                            // which drops the stroke set above and leaves a bare image.
                            if(!TextUtils.isEmpty(eventButton.title)) {
                                buttonText.setVisibility(View.VISIBLE);
                                buttonText.setText(eventButton.title);
                                buttonText.setTextColor(modeSwitchTintColor);
                            }else{
                                buttonText.setVisibility(View.GONE);
                                button.setBackgroundResource(0);
                            }

                            // Picasso loads the image into the button asynchronously, so the
                            // button may be laid out before the image arrives.
                            Picasso.get().load(eventButton.ImageURL).into(buttonImage);

                            button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    YCUrlResolver.get().resolveUrl(eventButton.ycUrl, context, URLResolver.LaunchType.PUSH_TOP);
                                }
                            });

                            buttonsContainerLayoutScheduled.addView(button);
                        } else {

                            // Styled the same as the outlined buttons in the live-or-final branch:
                            // 5 px tinted stroke, tinted text, all caps.
                            TextView button = (TextView) inflater2.inflate(R.layout.filter_schedule_button, buttonsContainerLayoutScheduled, false);
                            GradientDrawable background = (GradientDrawable) button.getBackground();
                            background.setStroke(5,modeSwitchTintColor);
                            button.setBackground(background);
                            button.setTextColor(modeSwitchTintColor);
                            button.setAllCaps(true);

                            button.setText(eventButton.title);

                            button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {


                                    YCUrlResolver.get().resolveUrl(eventButton.ycUrl, context, URLResolver.LaunchType.PUSH_TOP);
                                }
                            });

                            buttonsContainerLayoutScheduled.addView(button);
                        }
                    }


                    holder.containerLayout.addView(rootViewScheduled);
                }
                    break;

            }
        } else {
            // Collects the date, time and title in display order; each event button's content
            // description is built from this text.
            StringBuilder accessibilityText = new StringBuilder();
            // The event cell follows the carousel flag, just as the container does, so carousel
            // rows use the carousel cell layout.
            View rootViewEvent = inflater.inflate(mIsCarousel ? R.layout.filter_schedule_cell_event_car : R.layout.filter_schedule_cell_event, null);

            LinearLayout buttonsContainerLayoutEvent = rootViewEvent.findViewById(R.id.nfl_dal_schedule_button_container);

            LinearLayout rootContentEvent = rootViewEvent.findViewById(R.id.nfl_dal_event_root);

            ImageView eventImageContent = rootViewEvent.findViewById(R.id.nfl_dal_schedule_event_thumbnail);
            TextView gameDate = rootViewEvent.findViewById(R.id.nfl_dal_schedule_event_date_text);
            TextView gameTime = rootViewEvent.findViewById(R.id.nfl_dal_schedule_event_numeric_time);
            TextView gameTitle = rootViewEvent.findViewById(R.id.nfl_dal_schedule_event_title);

             /*LAUNCH EVENT DETAIL SCREEN*/

            rootContentEvent.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // A tap on the event body opens FilterEventDetailActivity, through its
                    // createIntent factory, with the event id as EXTRA_EVENT_ID.
                    String eventID = event.id;
                    Intent intent = FilterEventDetailActivity.createIntent(context);
                    intent.putExtra(FilterEventDetailActivity.EXTRA_EVENT_ID, eventID);
                    if(idsList==null){
                        idsList=new ArrayList<>();

                    }

                    shared = context.getSharedPreferences("listofeventids", Context.MODE_PRIVATE);

                    context.startActivity(intent);
                }

            });


            // The date falls back to venueDate when dow_month is null or empty, and the spoken
            // text uses the same value that is shown.
            if (event.dow_month != null && !event.dow_month.isEmpty()) {//getting date

                gameDate.setText(event.dow_month);
                accessibilityText.append(event.dow_month).append(" ");
            } else {
                gameDate.setText(event.venueDate);
                accessibilityText.append(event.venueDate).append(" ");
            }

            // The time falls back to venueTime when venueDateTimeNumeric is null or empty.
            if (event.venueDateTimeNumeric != null && !event.venueDateTimeNumeric.isEmpty()) {
                gameTime.setText(event.venueDateTimeNumeric);
                accessibilityText.append(event.venueDateTimeNumeric).append(" ");
            } else {
                gameTime.setText(event.venueTime);
                accessibilityText.append(event.venueTime).append(" ");
            }

            String titleStr = event.title;

            gameTitle.setText(titleStr);
            accessibilityText.append(titleStr);

            // The image is loaded only for a non-empty URL. The cell is inflated fresh on every
            // bind, so a missing URL leaves the layout's own image and never a picture from an
            // earlier row.
            if (event.image_url != null && !event.image_url.isEmpty() && event.image_url.length() > 0) {
                Picasso.get().load(event.image_url).into(eventImageContent);

            }


            // Explicit buttons take priority. A ticket link is used only when the button list is
            // empty, and with neither the button row is hidden.
            if (event.buttonsList.size() > 0) {

                for (int i = 0; i < event.buttonsList.size(); i++) {

                    final GameEventCombinedData.EventButton eventButton = event.buttonsList.get(i);
                    LayoutInflater inflater2 = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    TextView button = (TextView) inflater2.inflate(R.layout.filter_schedule_button, buttonsContainerLayoutEvent, false);
                    GradientDrawable background = (GradientDrawable) button.getBackground();
                    background.setStroke(5,modeSwitchTintColor);
                    button.setBackground(background);
                    button.setTextColor(modeSwitchTintColor);
                    button.setAllCaps(true);
                    button.setText(eventButton.title);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            YCUrlResolver.get().resolveUrl(eventButton.ycUrl, context, URLResolver.LaunchType.PUSH_TOP);
                        }
                    });
                    // Puts the acc_title_for string, formatted with the button title, in front of
                    // the date, time and title text, so screen readers announce what the button is
                    // for and which event it belongs to.
                    accessibilityText.insert(0, context.getString(R.string.acc_title_for, eventButton.title));
                    button.setContentDescription(accessibilityText.toString());
                    buttonsContainerLayoutEvent.addView(button);
                }


            } else if (event.has_tickets_link) {

                // Made visible explicitly so the ticket button shows whatever visibility the
                // layout declares for the row.
                buttonsContainerLayoutEvent.setVisibility(View.VISIBLE);
                LayoutInflater inflater2 = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                TextView button = (TextView) inflater2.inflate(R.layout.filter_schedule_button, buttonsContainerLayoutEvent, false);
                GradientDrawable background = (GradientDrawable) button.getBackground();
                background.setStroke(5,modeSwitchTintColor);
                button.setBackground(background);
                button.setTextColor(modeSwitchTintColor);

                // Unlike the other buttons, this one does not call setAllCaps, so the ticket label
                // appears as supplied.
                button.setText(event.tickets_label);

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // An empty tickets_url makes the tap do nothing, and a null one throws
                        // NullPointerException. This call omits the launch type that the other
                        // buttons pass.
                        if (!event.tickets_url.isEmpty())
                            YCUrlResolver.get().resolveUrl(event.tickets_url, context);
                    }
                });

                buttonsContainerLayoutEvent.addView(button);

            } else {
                // INVISIBLE rather than GONE keeps the row's space, so event cells with and
                // without buttons keep the same height.
                buttonsContainerLayoutEvent.setVisibility(View.INVISIBLE);
            }


            holder.containerLayout.addView(rootViewEvent);


        }
    }

    @Override
    public int getItemCount() {
        // One row per list entry; each entry becomes exactly one cell in its holder's container.
        return eventsList.size();
    }

    /**
     * Holds only the container, because every cell's content is inflated again on each bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout containerLayout;

        public MyViewHolder(View view) {

            super(view);

            // Both container layouts must define this id; if either lacks it, containerLayout is
            // null and the first bind fails on removeAllViews.
            containerLayout = view.findViewById(R.id.nfl_dal_schedule_container_layout);


        }
    }
}

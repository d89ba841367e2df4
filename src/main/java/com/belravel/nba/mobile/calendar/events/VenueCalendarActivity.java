/*
 * Shows a month grid of venue events and games and a detail area for the selected day. Data loaded
 * from a Node becomes a VenueCalendarData that maps EventDate keys to lists of VenueEvent. The
 * activity is the CalendarView's adapter and listener: getDay builds each day cell from that map,
 * and selectDay fills either one frame or a paged strip with one detail view per event. Each
 * detail view opens another screen when tapped. Colors and cell size are fixed in onCreate, and
 * the title bar arrows move between months only while the data has events beyond the current one.
 */
package com.belravel.nba.mobile.calendar.events;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife2;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.ui.calendar.CalendarAdapter;
import com.belravel.common.android.ui.calendar.CalendarView;
import com.belravel.common.android.ui.calendar.OnCalendarChangeListener;
import com.belravel.common.android.ui.calendar.OnCalendarClickListener;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.calendar.data.Event.EventDate;
import com.belravel.nba.mobile.calendar.events.db.EventDataHelper;
import com.belravel.nba.mobile.filterschedule.schedule.FilterScheduleActivity;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
import com.belravel.nba.mobile.gamestats.boxscore.BoxScoreActivity;
import com.belravel.nba.mobile.locator.map.PageControl;
import com.belravel.nba.mobile.ui.SimpleViewPagerAdapter;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.web.WebActivity;
import com.belravel.nba.mobile.widget.DateWidget;
import com.belravel.nba.mobileapp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class VenueCalendarActivity extends LoadingActivity implements CalendarAdapter, OnCalendarChangeListener, OnCalendarClickListener {

    /**
     * Side length of one square day cell in pixels: the display width split into seven columns and
     * truncated by the int cast, e.g. 1080 / 7 = 154.28 gives 154. getDay uses it for both width
     * and height.
     */
    private int CAL_CELL_WIDTH = 0;

    /**
     * Formats the title bar text as the full month name followed by a four-digit year. It is
     * created in onCreate and used in onMonthChanged.
     */
    private SimpleDateFormat monthNameFormat;

    CalendarView calendar;
    PageControl page_control;
    ViewPager detailPager;
    ViewGroup singleEventFrame;
    /**
     * populate can run more than once, and the automatic jump to the next future event should only
     * happen on the first pass. This flag is cleared after that pass.
     */
    private boolean firstLoad = true;
    private TitleBarButtons mTitleBarButtonsHolder = new TitleBarButtons();
    /**
     * Background color for home game cells. secondaryColor is used for away game cells. Both are
     * resolved once in onCreate.
     */
    int primaryColor;
    int secondaryColor;

    /**
     * Looks up the calendar, pager, single-event frame and dot indicator from the content view.
     * populateViews and populateTitlebar both call it, so these fields are refreshed after either
     * step.
     */
    private void bind() {
        calendar = findViewById(R.id.calendar_calendar);
        detailPager = findViewById(R.id.venue_calendar_detail_flinger);
        singleEventFrame = findViewById(R.id.single_event_frame);
        page_control = findViewById(R.id.event_detail_dots);
    }

    /**
     * Optional int color extras. When an extra is missing, onCreate uses the resource color
     * instead. The getIntExtra defaults only apply if the key is present but not an int.
     */
    public static final String PRIMARY_OPTIONAL = "VenueCalendarActivity optional primary color";
    public static final String SECONDARY_OPTIONAL = "VenueCalendarActivity optional secondary color";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        monthNameFormat = new SimpleDateFormat("MMMM yyyy");

        // Casting to float before dividing by 7 keeps the fraction until the final int cast
        // truncates it.
        CAL_CELL_WIDTH = (int) ((float) Config.DISPLAY_WIDTH / 7.0f);

        if(getIntent().hasExtra(PRIMARY_OPTIONAL)) {
            primaryColor = getIntent().getIntExtra(PRIMARY_OPTIONAL, Color.BLACK);
        }else {
            primaryColor = ContextCompat.getColor(this, R.color.cal_primary);

        }

        if(getIntent().hasExtra(SECONDARY_OPTIONAL)) {
            secondaryColor = getIntent().getIntExtra(SECONDARY_OPTIONAL, Color.WHITE);
        }else {
            secondaryColor = ContextCompat.getColor(this, R.color.cal_secondary);

        }

        // The colors, the cell width and the month format are all assigned before control passes
        // to super.onCreate.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void populateViews() {
        // Setting this activity as the CalendarView's adapter means cells are requested through
        // getDay. getDay returns null until data is loaded.
        setContentView(R.layout.calendar_of_events_activity);
        bind();
        calendar.setOnCalendarChangeListener(this);
        calendar.setOnCalendarClickListener(this);
        calendar.setCalendarAdapter(this);
    }

    @Override
    protected void populateTitlebar() {
        super.populateTitlebar();
        // The view is inflated without attaching it to the title bar and is then placed explicitly
        // as the right-hand view.
        View view = inflate.inflate(R.layout.titlebar_split_arrows, titlebar, false);
        mTitleBarButtonsHolder.bind(view);
        titlebar.setRightView(view);
        bind();
    }

    @Override
    protected int getLoadingPath() {
        return R.string.LOADING_PATH_VENUE_CALENDAR;
    }

    @Override
    protected void loadWithNode(Node node) {
        // Parses the loaded node into the day-to-events map that every later cell and selection
        // lookup reads.
        data = new VenueCalendarData(node);
    }

    @Override
    protected void populate() {
        // The calendar may have drawn its cells while data was still null, so invalidating the
        // days makes it request them again with events filled in. The list-view click listener is
        // set again on each populate, replacing the previous one.
        calendar.invalidateDays();
        mTitleBarButtonsHolder.enableButtons();
        mTitleBarButtonsHolder.listViewSwitchButton.setVisibility(View.VISIBLE);
        mTitleBarButtonsHolder.listViewSwitchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VenueCalendarActivity.this, FilterScheduleActivity.class);
                VenueCalendarActivity.this.startActivity(intent);
            }
        });
        if (firstLoad) {
            if (data.getNextFutureEvent() != null) {
                // Selects the next future event's day so the detail area opens on it. If there is
                // no future event, nothing is selected.
                calendar.selectDay(data.getNextFutureEvent().date_cal);
            }
            firstLoad = false;
        }
    }

    /**
     * Stays null until loadWithNode runs. getDay and selectDay return early while it is null.
     */
    private VenueCalendarData data;

    @Override
    public View getDay(GregorianCalendar date, boolean month, boolean selected, boolean today) {
        if (this.data == null) {
            return null;
        }

        // The cell is inflated with no parent, so its layout params would be missing. They are set
        // explicitly to a square of CAL_CELL_WIDTH on each side.
        View day = inflate.inflate(R.layout.calendar_venue_day, null);

        RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(CAL_CELL_WIDTH,CAL_CELL_WIDTH);
        day.setLayoutParams(lparams);

        // The date is wrapped as an EventDate so it can serve as the map key. A lookup finds a day
        // only if EventDate's equality matches the stored keys.
        EventDate ed = new EventDate(date);


        final boolean hasEvent = data.containsKey(ed);
        final ArrayList<VenueEvent> eventsOnDate = data.get(ed);

        // Runs an update over this day's events on the io scheduler and logs on the main thread
        // when it reports back. The list passed in may be null for days without events.
        Observable<Boolean> updateObs = EventDataHelper.getUpdateEventListObservable(this, eventsOnDate);

        updateObs.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                DLog.v("EventData", "even data updated");
            }
        });

        // Cells inside the shown month use the "in" background and date label. Days from
        // neighbouring months use the "out" ones. Both branches start with the event, home and
        // away labels hidden.
        if (month) {
            day.setBackgroundResource(R.drawable.cal_cell_in_mob);
            format.formatTextView(day, R.id.calendar_day_date_in, "" + date.get(Calendar.DATE));
            format.setViewVisibility(day, R.id.calendar_day_date_in, View.VISIBLE);
            format.setViewVisibility(day, R.id.calendar_day_date_out, View.GONE);
            format.setViewVisibility(day, R.id.calendar_day_date_event, View.GONE);
            format.setViewVisibility(day, R.id.calendar_day_date_home, View.GONE);
            format.setViewVisibility(day, R.id.calendar_day_date_away, View.GONE);
        } else {
            day.setBackgroundResource(R.drawable.cal_cell_out_mob);
            format.formatTextView(day, R.id.calendar_day_date_out, "" + date.get(Calendar.DATE));
            format.setViewVisibility(day, R.id.calendar_day_date_in, View.GONE);
            format.setViewVisibility(day, R.id.calendar_day_date_out, View.VISIBLE);
            format.setViewVisibility(day, R.id.calendar_day_date_event, View.GONE);
            format.setViewVisibility(day, R.id.calendar_day_date_home, View.GONE);
            format.setViewVisibility(day, R.id.calendar_day_date_away, View.GONE);
        }

        // The selected and today markers use INVISIBLE rather than GONE, so the cell keeps the
        // same layout whether or not they show.
        format.setViewVisibility(day, R.id.calendar_day_selected, (selected ? View.VISIBLE : View.INVISIBLE));
        format.setViewVisibility(day, R.id.calendar_day_today, (today ? View.VISIBLE : View.INVISIBLE));

        // Every event-specific view starts hidden. The switch below then turns on only the views
        // the first event needs.
        format.setViewVisibility(day, R.id.venue_calendar_day_event_icon, View.INVISIBLE);
        format.setViewVisibility(day, R.id.calendar_day_result_home, View.INVISIBLE);
        format.setViewVisibility(day, R.id.calendar_day_opponent_home, View.INVISIBLE);
        format.setViewVisibility(day, R.id.calendar_day_result_away, View.INVISIBLE);
        format.setViewVisibility(day, R.id.calendar_day_opponent_away, View.INVISIBLE);

        // The home and away date labels change from GONE to INVISIBLE here, so they take up space
        // even when no event shows them.
        format.setViewVisibility(day, R.id.calendar_day_date_away, View.INVISIBLE);
        format.setViewVisibility(day, R.id.calendar_day_date_home, View.INVISIBLE);

        // Events are drawn only for in-month days. The size check covers a key that maps to an
        // empty list. The plain date labels are hidden because each event type shows its own date
        // label.
        if (hasEvent && month && eventsOnDate.size() > 0) {
            VenueEvent evt = eventsOnDate.get(0);

            format.setViewVisibility(day, R.id.calendar_day_date_in, View.GONE);
            format.setViewVisibility(day, R.id.calendar_day_date_out, View.GONE);

            switch (evt.type) {
                case EVENT:
                    // Plain events get a fixed event color. The icon view is made visible even
                    // when the URL is empty, in which case nothing is loaded into it.
                    day.setBackgroundColor(this.getResources().getColor(R.color.venue_calendar_event_color));
                    ImageView iconView = day.findViewById(R.id.venue_calendar_day_event_icon);
                    if(!TextUtils.isEmpty(evt.icon_url)) {
                        Picasso.get().load(evt.icon_url).into(iconView);
                    }

                    format.formatTextView(day, R.id.calendar_day_date_event, "" + date.get(Calendar.DATE));
                    format.setViewVisibility(day, R.id.calendar_day_date_event, View.VISIBLE);
                    format.setViewVisibility(day, R.id.venue_calendar_day_event_icon, View.VISIBLE);
                    break;
                case SCHEDULED_GAME:
                    // Home games use primaryColor and away games use secondaryColor.
                    if(evt.is_home) {
                        day.setBackgroundColor(primaryColor);
                    }else {
                        day.setBackgroundColor(secondaryColor);
                    }
                    // The date and opponent go into the home or the away slot. Away games get an
                    // "@ " prefix, e.g. an away game against tricode ABC shows "@ ABC".
                    format.formatTextView(day, evt.is_home ? R.id.calendar_day_date_home : R.id.calendar_day_date_away, ""
                            + date.get(Calendar.DATE));
                    format.formatTextView(day, evt.is_home ? R.id.calendar_day_opponent_home : R.id.calendar_day_opponent_away,
                            (!evt.is_home ? "@ " : "") + evt.opponent.tricode);

                    format.setViewVisibility(day, R.id.calendar_day_date_home, evt.is_home ? View.VISIBLE : View.INVISIBLE);
                    format.setViewVisibility(day, R.id.calendar_day_date_away, evt.is_home ? View.INVISIBLE : View.VISIBLE);

                    format.setViewVisibility(day, R.id.calendar_day_opponent_home, evt.is_home ? View.VISIBLE : View.INVISIBLE);
                    format.setViewVisibility(day, R.id.calendar_day_opponent_away, evt.is_home ? View.INVISIBLE : View.VISIBLE);
                    break;
                case FINAL_GAME:
                    if(evt.is_home) {
                        day.setBackgroundColor(primaryColor);
                    }else {
                        day.setBackgroundColor(secondaryColor);
                    }

                    format.formatTextView(day, evt.is_home ? R.id.calendar_day_date_home : R.id.calendar_day_date_away,
                            "" + date.get(Calendar.DATE));
                    // Final games fill the same slots as scheduled ones and also add the short
                    // result text in the home or away result view.
                    format.formatTextView(day, evt.is_home ? R.id.calendar_day_result_home : R.id.calendar_day_result_away, evt.short_result);
                    format.formatTextView(day, evt.is_home ? R.id.calendar_day_opponent_home : R.id.calendar_day_opponent_away,
                            (!evt.is_home ? "@ " : "") + evt.opponent.tricode);

                    format.setViewVisibility(day, R.id.calendar_day_date_home, evt.is_home ? View.VISIBLE : View.INVISIBLE);
                    format.setViewVisibility(day, R.id.calendar_day_date_away, evt.is_home ? View.INVISIBLE : View.VISIBLE);

                    format.setViewVisibility(day, R.id.calendar_day_result_home, evt.is_home ? View.VISIBLE : View.INVISIBLE);
                    format.setViewVisibility(day, R.id.calendar_day_opponent_home, evt.is_home ? View.VISIBLE : View.INVISIBLE);

                    format.setViewVisibility(day, R.id.calendar_day_result_away, evt.is_home ? View.INVISIBLE : View.VISIBLE);
                    format.setViewVisibility(day, R.id.calendar_day_opponent_away, evt.is_home ? View.INVISIBLE : View.VISIBLE);
                    break;
            }
        }

        return day;
    }

    /**
     * Left empty. Day detail is driven by selectDay, which the calendar calls through the adapter
     * interface.
     */
    @Override
    public void onCalendarClick(CalendarView source, GregorianCalendar date) {

    }

    /**
     * Rebuilds the detail area for one date. Both containers are emptied first so views from the
     * previously selected day do not remain.
     */
    @Override
    public void selectDay(GregorianCalendar date) {
        if (this.data == null) {
            return;
        }
        DLog.v("In selectDay for " + date.toString());
        detailPager.removeAllViews();
        singleEventFrame.removeAllViews();

        EventDate ed = new EventDate(date);

        boolean hasEvent = data.containsKey(ed);
        ArrayList<VenueEvent> eventsForDate = data.get(ed);

        // A day with no events hides the pager, the dots and the single frame alike.
        if (!hasEvent) {
            DLog.v("Setting visibility of detail_frame to gone");
            detailPager.setVisibility(View.GONE);
            page_control.setVisibility(View.GONE);
            singleEventFrame.setVisibility(View.GONE);
        } else {
            ViewGroup viewGroup;
            ViewGroupWrapper viewGroupWrapper;
            // One event goes straight into the plain frame. Two or more go into pager pages with
            // one dot each, e.g. three events give three pages and three dots.
            if (eventsForDate.size() <= 1) {
                detailPager.setVisibility(View.GONE);
                page_control.setVisibility(View.GONE);
                singleEventFrame.setVisibility(View.VISIBLE);

                viewGroup = singleEventFrame;
                viewGroupWrapper = new ViewGroupWrapper(singleEventFrame);
            } else {
                detailPager.setVisibility(View.VISIBLE);
                page_control.setVisibility(View.VISIBLE);
                page_control.setNumberOfDots(eventsForDate.size());
                singleEventFrame.setVisibility(View.GONE);

                SimpleViewPagerAdapter adapter = new SimpleViewPagerAdapter();
                viewGroup = detailPager;
                // viewGroup stays the pager so each detail layout is inflated with the pager's
                // layout params. The views themselves are added to the adapter through the
                // wrapper.
                viewGroupWrapper = new ViewGroupWrapper(adapter);

                detailPager.setAdapter(adapter);

                final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int page) {
                        page_control.setSelected(page);
                    }
                };

                // Earlier listeners are cleared before the new one is added, so reselecting days
                // does not pile up several listeners that all move the dots.
                detailPager.clearOnPageChangeListeners();
                detailPager.addOnPageChangeListener(pageChangeListener);

            }


            // Builds one detail view for each event in list order, using the view builder for its
            // type, and adds it through the wrapper.
            for (final VenueEvent event : eventsForDate) {
                switch (event.type) {
                    case EVENT:
                        View view = createEventDetailView(viewGroup, event);
                        viewGroupWrapper.add(view);
                        break;
                    case SCHEDULED_GAME:
                        View openGameView = createScheduledGameDetailView(viewGroup, event);
                        viewGroupWrapper.add(openGameView);
                        break;
                    case FINAL_GAME:
                        View filledGameView = createFinalGameDetailView(viewGroup, event);
                        viewGroupWrapper.add(filledGameView);
                        break;
                }
            }

            // Moves the dot indicator back to the first page. This also runs when the dots are
            // hidden for a single event.
            page_control.setSelected(0);
        }
    }

    /**
     * The detail layout is inflated against the given parent for layout params but not attached.
     * The caller adds it through the wrapper.
     */
    public View createEventDetailView(ViewGroup viewPager, final VenueEvent event) {
        View layout = inflate.inflate(R.layout.event_calendar_detail_view, viewPager, false);

        EventDetailHolder holder = new EventDetailHolder();
        holder.bind(layout);

        holder.mEventDescription.setText(event.title);
        holder.mEventDateTime.setText(event.time_formatted);
        holder.mDateWidget.setDate(event.date);
        // The venue line is set only if the layout contains that view, since findViewById returns
        // null otherwise.
        if(holder.mEventVenue != null) {
            holder.mEventVenue.setText(event.subVenue);
        }

        ImageView image = layout.findViewById(R.id.detail_image);

        if(!TextUtils.isEmpty(event.image_url)) {
            Picasso.get().load(event.image_url).into(image);
        }

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent;
                // NATIVE events open the in-app detail screen keyed by the event id. Any other
                // detail type opens a web screen with the event's url and title.
                if(event.detail_type == VenueEvent.DetailType.NATIVE) {
                    intent = EventDetailActivity.createIntent(VenueCalendarActivity.this);
                    intent.putExtra("YinzMenuActivity id param", event.id);
                }else {
                    intent = new Intent(VenueCalendarActivity.this, WebActivity.class);
                    intent.putExtra("YinzMenuActivity url param", event.url);
                    intent.putExtra("YinzMenuActivity title param", event.title);
                }

                startActivity(intent);

            }
        });
        return layout;
    }

    /**
     * Scheduled games show "vs." for home and "@" for away, along with the opponent's name and
     * start time. The result view is hidden.
     */
    public View createScheduledGameDetailView(ViewGroup viewPager, final VenueEvent event) {
        View layout = inflate.inflate(R.layout.calendar_of_events_detail_view, viewPager, false);

        format.formatTextView(layout, R.id.calendar_detail_vs, (event.is_home ? "vs." : "@"));
        format.formatTextView(layout, R.id.calendar_detail_line1, event.opponent.name);
        format.formatTextView(layout, R.id.calendar_detail_time, event.time_formatted);

        format.setViewVisibility(layout, R.id.calendar_detail_vs, View.VISIBLE);
        format.setViewVisibility(layout, R.id.calendar_detail_extra, View.VISIBLE);

        format.setViewVisibility(layout, R.id.calendar_detail_result, View.GONE);
        format.setViewVisibility(layout, R.id.calendar_detail_time, View.VISIBLE);

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Builds that pass the Config feature checks open the game stats tabs on tab 0.
                // Other builds go to the box score.
                if (Config.isNBAFeature() || Config.isWNBAApp() || Config.isNHLApp()) {
                    intent = new Intent(VenueCalendarActivity.this, GameStatsTabActivity.class);
                    intent.putExtra("YinzMenuActivity id param", event.id);
                    intent.putExtra("Game stats tab activity extra selected type", 0);
                }else {
                    // Otherwise, goes directly to Box Score for upcoming games
                    intent = new Intent(VenueCalendarActivity.this, BoxScoreActivity.class);
                    intent.putExtra("YinzMenuActivity id param", event.id);
                }
                VenueCalendarActivity.this.startActivity(intent);
            }
        });
        return layout;
    }

    /**
     * Final games show the full result and hide the time and extra lines. Otherwise the layout and
     * prefixes match the scheduled-game view.
     */
    public View createFinalGameDetailView(ViewGroup viewPager, final VenueEvent event) {
        View layout = inflate.inflate(R.layout.calendar_of_events_detail_view, viewPager, false);

        format.formatTextView(layout, R.id.calendar_detail_vs, (event.is_home ? "vs." : "@"));
        format.formatTextView(layout, R.id.calendar_detail_line1, event.opponent.name);
        format.formatTextView(layout, R.id.calendar_detail_result, event.result);

        format.setViewVisibility(layout, R.id.calendar_detail_vs, View.VISIBLE);
        format.setViewVisibility(layout, R.id.calendar_detail_extra, View.GONE);
        format.setViewVisibility(layout, R.id.calendar_detail_result, View.VISIBLE);
        format.setViewVisibility(layout, R.id.calendar_detail_time, View.GONE);

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // The first two branches build the same intent with the same id and tab 0. Only
                // builds that fail all the feature checks go to the box score.
                if(Config.isNHLApp()) {
                    intent = new Intent(VenueCalendarActivity.this, GameStatsTabActivity.class);
                    intent.putExtra("Game stats tab activity extra selected type", 0);
                    intent.putExtra("YinzMenuActivity id param", event.id);
                }else if (Config.isNBAFeature() || Config.isWNBAApp()) {
                    // nba apps goes to Game Stats Activity for final games
                    intent = new Intent(VenueCalendarActivity.this, GameStatsTabActivity.class);
                    intent.putExtra("YinzMenuActivity id param", event.id);
                    intent.putExtra("Game stats tab activity extra selected type", 0);
                } else {
                    // Otherwise, goes directly to Box Score
                    intent = new Intent(VenueCalendarActivity.this, BoxScoreActivity.class);
                    intent.putExtra("YinzMenuActivity id param", event.id);
                }
                VenueCalendarActivity.this.startActivity(intent);

            }
        });
        return layout;
    }

    /**
     * Called each time the calendar changes month. The title bar center text is replaced with the
     * new month's formatted name.
     */
    @Override
    public void onMonthChanged(CalendarView source, GregorianCalendar month) {
        // update the month title
        String titleTxt = monthNameFormat.format(month.getTime());
        titlebar.setCenterTitle(titleTxt);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * Sets the dot count to the new child count, then marks the showing child as selected.
     */
    public void onChildCountChanged(int childCount, int showingChild) {
        page_control.setNumberOfDots(childCount);
        onSelectedChildChanged(showingChild);
    }

    public void onSelectedChildChanged(int childIndex) {
        page_control.setSelected(childIndex);
    }

    @Override
    protected int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_calendar;
    }

    /**
     * When the shown month has no event but a future event exists, moves the calendar to that
     * event's month and returns true. Otherwise it returns false without changing anything.
     */
    private boolean selectNextMonthWithGame() {

        boolean selectedEvent = false;

        if (!this.data.hasEventInCurrentMonth() && this.data.getNextFutureEvent() != null) {
            this.calendar.setMonth(this.data.getNextFutureEvent().date_cal);
            selectedEvent = true;

        }

        return selectedEvent;
    }

    /**
     * Inner, not static, so its handlers can read the activity's data and calendar.
     */
    class TitleBarButtons {

        View buttonDecrementMonth;
        View buttonIncrementMonth;
        View listViewSwitchButton;

        /**
         * Finds the arrow and list-switch views in the inflated title bar view and connects the
         * two arrow ids to the month handlers.
         */
        private void bind(View view) {
            buttonIncrementMonth = view.findViewById(R.id.titlebar_arrows_right);
            buttonDecrementMonth = view.findViewById(R.id.titlebar_arrows_left);
            this.listViewSwitchButton = view.findViewById(R.id.titlebar_listview_button);

            ButterKnife2.OnClick(view, R.id.titlebar_arrows_right, this::onClickIncrementMonth);
            ButterKnife2.OnClick(view, R.id.titlebar_arrows_left, this::onClickDecrementMonth);
        }

        /**
         * Moves back only when the data has an event before the current month, so the arrows
         * cannot go past the range of loaded events. This reads data, which must already be
         * loaded.
         */
        void onClickDecrementMonth() {
            if (data.hasEventBeforeMonth(calendar.getCurrentMonth())) {
                calendar.decrementMonth();
            }
        }

        void onClickIncrementMonth() {
            if (data.hasEventAfterMonth(calendar.getCurrentMonth())) {
                calendar.incrementMonth();
            }
        }

        /**
         * Called from populate, so both arrows are enabled only after data is available.
         */
        public void enableButtons() {
            buttonIncrementMonth.setEnabled(true);
            buttonDecrementMonth.setEnabled(true);
        }
    }


    /**
     * Lets selectDay add detail views the same way for both layouts. Exactly one of the two fields
     * is non-null, depending on the constructor used.
     */
    private static final class ViewGroupWrapper {

        private final ViewGroup mViewGroup;
        private final SimpleViewPagerAdapter mSimpleViewPagerAdapter;

        public ViewGroupWrapper(ViewGroup viewGroup) {
            mViewGroup = viewGroup;
            mSimpleViewPagerAdapter = null;
        }

        public ViewGroupWrapper(SimpleViewPagerAdapter adapter) {
            mSimpleViewPagerAdapter = adapter;
            mViewGroup = null;
        }

        public void add(View view) {
            if(mViewGroup == null) {
                mSimpleViewPagerAdapter.addView(view);
                // The adapter is notified after each add so the pager's page count stays in step
                // with the added views.
                mSimpleViewPagerAdapter.notifyDataSetChanged();
            }else {
                mViewGroup.addView(view);   // wrapped so add() works for either a plain ViewGroup or the pager adapter
            }
        }


    }

    /**
     * Holds the detail view's text and date widgets. mEventVenue can be null when the layout has
     * no venue view, and createEventDetailView checks for that.
     */
    static class EventDetailHolder {

        FontTextView mEventDateTime;
        FontTextView mEventDescription;
        DateWidget mDateWidget;
        FontTextView mEventVenue;

        private void bind(View view) {

            mEventDateTime = (FontTextView) view.findViewById(R.id.event_date_time);
            mEventDescription = (FontTextView) view.findViewById(R.id.event_title);
            mDateWidget = (DateWidget) view.findViewById(R.id.date_widget);
            mEventVenue = (FontTextView) view.findViewById(R.id.event_item_venue);
        }

    }
}

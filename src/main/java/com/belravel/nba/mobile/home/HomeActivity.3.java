package com.belravel.nba.mobile.home;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.location.GeoFencedVenueActivity;
import com.belravel.common.android.ui.SizeReportingRelativeLayout;
import com.belravel.common.android.ui.UiUtils;
import com.belravel.common.android.ui.flinger.HeadlineScrollView;
import com.belravel.common.android.ui.menu.YinzToolbar;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.nba.mobile.home.data.HomeData;
import com.belravel.nba.mobile.util.HeadlineVerticalScrollView;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;
import java.util.ArrayList;

/**
 * Main Home screen
 */
public class HomeActivity extends GeoFencedVenueActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ImageCache.ImageCacheListener {


    private SizeReportingRelativeLayout rootFrame;

    //This allows us to scroll through the headline
    private HeadlineScrollView scrollView;

    //Headline Views

    //Front image frame
    private RelativeLayout headlinePhotoGroupFront;

    //Back image frame
    private RelativeLayout headlinePhotoGroupBack;

    private RelativeLayout featureFrame;
    private ImageView feature_overlay;
    private View transparentView; // Placeholder view used on Gingerbread devices
    private RelativeLayout filterListFrame;

    protected int portraitDisplayWidth; //Width of the display
    protected int scrollChildCount; //Number of children in the scroll

    //Top bar views
    private ImageView expandButtonIcon; //The Expand/Collapse arrow
    private View expandButton; //Button to expand/collapse the bottom list
    private View currentBox;

    private ObjectAnimator expandListAnimator;
    private ObjectAnimator collapseListAnimator;
    private Animation rotateAnimation;

    protected boolean paused;

    private boolean list_expanded;

    private float scrollAlpha; // Scroll position in display widths
    private int headline_height;
    private int titlebar_height; // Height of titlebar in pixels
    private int expandDistance;
    boolean scrolledRight = false;
    boolean scrolledFullRight = false;
    boolean scrolledFullLeft = false;
    private boolean listIsScrolling;

    // Whether the tap text is updated when the headline is scrolled fully to one side
    public static boolean TAP_TEXT_ENABLED = false;

    // Whether the ticket upgrade button is updated on scroll
    public static boolean TICKET_UPGRADE_ENABLED = false;

    // Whether the ticket purchase button is updated on scroll
    public static boolean TICKET_PURCHASE_ENABLED = false;

    // Whether the list expand button is shown
    public static boolean EXPAND_MODE_ENABLED;

    private int availableHeight;

    private int mX; // Accumulated x scroll offset
    private int mY; // Accumulated y scroll offset

    HeadlineScrollView.ScrollUpdateListener scrollUpdateListener; //Receives the offset from HeadlineScrollView

    private HeadlinePhotoThread headlinePhotoThread;

    //Game headline views
    private View slidingGameView;

    private View leftGameGroup;
    private View rightGameGroup;
    private View leftScore;
    private View rightScore;
    private View leftBox;
    private View rightBox;

    //Offseason headline views
    private View slidingOffseasonView;

    private LinearLayout keydateFrame;

    private View alertView;

    //Home screen data
    private HomeData homeData;

    //Draft headline views
    private View slidingDraftView;
    private View draftBoardView;

    //List views
    private LinearLayout listFilterButtonFrame;
    private HomeListAdapter listAdapter;
    private ListView list;

    private String currentTabId;

    @Override
    protected void populateViews() {

        setContentView(R.layout.home_activity_new);

        rootFrame = (SizeReportingRelativeLayout) this.findViewById(R.id.home_activity_root_frame);

        titlebar = (YinzToolbar) this.findViewById(R.id.home_activity_titlebar);

        DLog.v("Calling setupTitlebar from populateViews() in HOme Activity");
        setUpTitlebar();
        headlinePhotoGroupFront = (RelativeLayout)findViewById(R.id.home_feature_image_frame_front);
        headlinePhotoGroupBack = (RelativeLayout) findViewById(R.id.home_feature_image_frame_back);
        featureFrame = (RelativeLayout) findViewById(R.id.home_feature_frame);
        feature_overlay = (ImageView)findViewById(R.id.home_feature_overlay);

        portraitDisplayWidth = BaseConfig.DISPLAY_WIDTH;

        titlebar_height = UiUtils.pixelsFromDips(44, this); //Height of the title bar. Change this value if you change the title bar size!

        headline_height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 229.5f, getResources().getDisplayMetrics());

        // Distance the list frame travels between the collapsed position at the headline bottom
        // and the expanded position at the title bar bottom.
        expandDistance = headline_height - titlebar_height;

        int itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180, getResources().getDisplayMetrics());
        //Start mX at the display width.
        mX = portraitDisplayWidth;


        //Size the feature frame and overlay to the headline.
        featureFrame.setLayoutParams(new RelativeLayout.LayoutParams(portraitDisplayWidth, headline_height));
        feature_overlay.setLayoutParams(new RelativeLayout.LayoutParams(portraitDisplayWidth, headline_height));

        //Set the expand button
        expandButton = findViewById(R.id.expand_button_right);
        findViewById(R.id.expand_button_left).setVisibility(View.GONE);
        expandButtonIcon = (ImageView) findViewById(R.id.expand_button_right_icon);
        expandButton.setVisibility(EXPAND_MODE_ENABLED ? View.VISIBLE : View.GONE);
        expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                toggleList();
            }
        });

        //The main frame from which everything is listed
        filterListFrame = (RelativeLayout) findViewById(R.id.filter_list_frame);

        transparentView = findViewById(R.id.transparent_placeholder_view);

        // On Gingerbread a placeholder of headline height pushes the list down; elsewhere the
        // frame is placed with setY, which Gingerbread lacks.
        if (BaseConfig.IS_GINGERBREAD) {
            transparentView.setLayoutParams(new LinearLayout.LayoutParams(10, headline_height));
            transparentView.setVisibility(View.VISIBLE);
        } else {
            transparentView.setVisibility(View.GONE);
            filterListFrame.setY(headline_height);
        }

        //The headline scroll view
        scrollView = (HeadlineScrollView) findViewById(R.id.feature_scroll_view);

        scrollUpdateListener = new HeadlineScrollView.ScrollUpdateListener()
        {
            @Override
            public void onScrollUpdate(int x, int y, float dx, float dy) {

                //Track the accumulated scroll offsets
                mX +=  dx;
                mY += dy;

                DLog.v("HeadlineScroll", "Scroll callback: x: " + x);

                //**********Update the blur effect ****************
                headlinePhotoThread.updateBlur(x);

                //Check if it scrolled far enough right to display ticket purchase
                int threshold = (scrollChildCount - 1) * portraitDisplayWidth - portraitDisplayWidth / 2;
                // Threshold is half a display width short of the last page: with 3 children and
                // width 1080, (3-1)*1080 - 540 = 1620, so scrolledRight turns true once x passes
                // 1620, before the last page is fully in view.
                scrolledRight = x > threshold;
                //Check if it scrolled into the right focused view
                scrolledFullRight = x == (scrollChildCount - 1) * portraitDisplayWidth;
                //Check if it scrolled into the left focused view
                scrolledFullLeft = x == 0;

                // Here x is in pixels, so scrollAlpha can go past 1 on later pages: with width
                // 1080, x = 1620 gives 1.5.
                scrollAlpha = (float) x / (float) portraitDisplayWidth; //Goes from 0 to 1 as you scroll over one display width

                if(TAP_TEXT_ENABLED) {
                    if (scrolledFullLeft || scrolledFullRight) {
                        updateTapText();
                    }
                }

                boolean inDraft = homeData != null && homeData.state == HomeData.HomeState.DRAFT;
                if(inDraft){

                    // The listener may be invoked off the UI thread, so view changes from here are
                    // posted with runOnUiThread.
                    runOnUiThread(new Runnable(){
                        public void run(){
                            setDraftTitlebarVisibility();
                        }
                    });
                }
                // Upgrade and purchase updates are mutually exclusive; when both flags are on,
                // only the upgrade button is updated.
                if(TICKET_UPGRADE_ENABLED)
                {
                    runOnUiThread(new TicketUpgradeButtonUpdate());
                }
                else if(TICKET_PURCHASE_ENABLED)
                {
                    runOnUiThread(new TicketPurchaseButtonUpdate());
                }
            }
        };

        scrollView.setScrollUpdateListener(scrollUpdateListener);

        //**********************************
        // Loading the root view from xml
        //**********************************


        //Case 1: We have a game
        slidingGameView =  inflate.inflate(R.layout.headline_game_sliding_view, null);
        //The left and right game groups start hidden

        leftGameGroup = slidingGameView.findViewById(R.id.left_game_group);
        leftGameGroup.setVisibility(View.INVISIBLE);

        rightGameGroup = slidingGameView.findViewById(R.id.right_game_group);
        rightGameGroup.setVisibility(View.INVISIBLE);


        //Left snippet
        leftBox = slidingGameView.findViewById(R.id.headline_boxscore_left);

        leftBox.setLayoutParams(new LinearLayout.LayoutParams(portraitDisplayWidth, itemHeight));
        leftBox.setOnClickListener(this);
        //Right snippet
        rightBox = slidingGameView.findViewById(R.id.headline_boxscore_right);
        rightBox.setLayoutParams(new LinearLayout.LayoutParams(portraitDisplayWidth, itemHeight));
        rightBox.setOnClickListener(this);
        //Center Box, hidden
        currentBox = findViewById(R.id.headline_boxscore_center);
        currentBox.setVisibility(View.GONE);
        currentBox.setLayoutParams(new LinearLayout.LayoutParams(portraitDisplayWidth, itemHeight));
        currentBox.setOnClickListener(this);

        //******** Set up the score views **********
        leftScore = slidingGameView.findViewById(R.id.home_score_view_left);
        rightScore = slidingGameView.findViewById(R.id.home_score_view_right);

        //Size the spacer view to fill the space between the two score views
        View spacerView = slidingGameView.findViewById(R.id.spacer_view);
        int score_width = (int)getResources().getDimension(R.dimen.headline_score_view_width);
        // Spacer fills what the two score views leave; with width 1080 and score width 300 it is
        // 1080 - 600 = 480 pixels. It goes negative if two score widths exceed the display.
        int spacer_width = portraitDisplayWidth - score_width*2;

        DLog.v("Spacer Width: " + spacer_width + " diplay Width: " + portraitDisplayWidth + " scoreWidth" + score_width);
        spacerView.setLayoutParams(new LinearLayout.LayoutParams(spacer_width, 10));


        //Case 2: Offseason Keydates
        slidingOffseasonView = inflate.inflate(R.layout.headline_offseason_sliding_view, null);
        // Offseason and draft boards are 49 dp shorter than the headline.
        slidingOffseasonView.findViewById(R.id.headline_offseason_view).setLayoutParams(new LinearLayout.LayoutParams(portraitDisplayWidth, headline_height - UiUtils.pixelsFromDips(49, this)));
        keydateFrame = (LinearLayout) slidingOffseasonView.findViewById(R.id.keydate_frame);
        // The minimum of two display widths keeps the sliding view wide enough to scroll by at
        // least one page.
        slidingOffseasonView.setMinimumWidth(portraitDisplayWidth*2);

        View spacerView2 = slidingOffseasonView.findViewById(R.id.spacer_view);
        spacerView2.setLayoutParams(new LinearLayout.LayoutParams(spacer_width, 30));
        alertView = findViewById(R.id.home_alert_view);

        //Case 3: Draft Board
        slidingDraftView = inflate.inflate(R.layout.headline_draft_sliding_view, null);
        slidingDraftView.findViewById(R.id.headline_draft_view).setLayoutParams(new LinearLayout.LayoutParams(portraitDisplayWidth, headline_height - UiUtils.pixelsFromDips(49, this)));
        slidingDraftView.setMinimumWidth(portraitDisplayWidth*2);
        View spacerView3 = slidingDraftView.findViewById(R.id.spacer_view);
        spacerView3.setLayoutParams(new LinearLayout.LayoutParams(spacer_width, 30));

        ImageView edgeView = (ImageView) slidingDraftView.findViewById(R.id.headline_scroll_edge);

        // This local scrollView hides the headline scroll field for the rest of the method.
        HeadlineVerticalScrollView scrollView =(HeadlineVerticalScrollView) slidingDraftView.findViewById(R.id.home_draft_view_scroll_view);
        scrollView.setEdgeImage(edgeView);


        draftBoardView = findViewById(R.id.home_draft_board_view);

        listFilterButtonFrame = (LinearLayout) findViewById(R.id.filter_button_frame);

        //**********************
        //Setting up the main list
        //**********************

        listAdapter = new HomeListAdapter(this, new ArrayList<HomeRow>());
        listAdapter.setCacheListener(this, mainHandler);
        list = (ListView) findViewById(R.id.list);
        list.setAdapter(listAdapter);
        list.setOnItemClickListener(this);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Touch scrolling and fling both count as scrolling; only idle clears the flag.
                switch(i)
                {
                    case SCROLL_STATE_TOUCH_SCROLL:
                        listIsScrolling = true;
                        break;
                    case SCROLL_STATE_FLING:
                        listIsScrolling = true;
                        break;
                    case SCROLL_STATE_IDLE:
                        listIsScrolling = false;
                        break;

                }
            }

            @Override
            public void onScroll(AbsListView absListView, int first, int total, int i2) {

                DLog.v("first = " + first + " total = " + total);
                //Check to see if we're in the media tab and need to do some ads work
                if(currentTabId == HomeData.ListType.getId(HomeData.ListType.MEDIA)) {
                    // Ads are only reported when the visible window actually changed, which keeps
                    // repeated onScroll calls with the same first and count from reporting again.
                    if ((first != lastFirst) || (lastCount != total)) {
                        // While paused the window is not recorded, so the first scroll after
                        // resume is checked again against the last window reported before the
                        // pause.
                        if(!paused) {
                            reportAds(first, first+total-1);
                            lastFirst = first;
                            lastCount = total;
                        }
                    }

                }
            }
        });

        rootFrame.setSizeReportListener(new SizeReportingRelativeLayout.SizeReportListener() {
            @Override
            public void onSizeReported(int width, int height, int oldWidth, int oldHeight) {
               DLog.v("Config","Resized Child Frame: w: " + width + " h: " + height);
                int sponsorMeasuredHeight = 0;
                if(sponsorImage != null)
                {
                    // The width is passed straight in as a measure spec with MeasureSpec.EXACTLY
                    // in the height position, so the measured height depends on how the sponsor
                    // view treats those raw values.
                    sponsorImage.measure(width,View.MeasureSpec.EXACTLY);
                    DLog.v("Config","Sponsor visible?  " + (sponsorImage.getVisibility() == View.VISIBLE) + ", h: " + sponsorImage.getHeight() + ", measured h: " + sponsorImage.getMeasuredHeight() + ", from layoutparams: " + sponsorImage.getLayoutParams().height);

                    sponsorMeasuredHeight = sponsorImage.getMeasuredHeight();
                }

                availableHeight = height;
                DLog.v("Config", "Setting filterlistframe height: " + (availableHeight - headline_height - sponsorMeasuredHeight));
                // Expanded, the list starts under the title bar; collapsed, under the headline.
                // The sponsor image height is subtracted either way.
                int h = (list_expanded ? availableHeight - titlebar_height - sponsorMeasuredHeight : availableHeight - headline_height - sponsorMeasuredHeight);
                filterListFrame.setLayoutParams(new LinearLayout.LayoutParams(width, h));
            }
        });
    }

    /**
     * Slides the list between its collapsed and expanded positions and rotates the arrow to match.
     */
    private void toggleList(){
        if (expandListAnimator == null) {
            // Moves the list frame from the headline bottom up to the title bar bottom, a travel
            // of expandDistance pixels.
            expandListAnimator = ObjectAnimator.ofFloat(filterListFrame, "y", headline_height, titlebar_height);
            expandListAnimator.setInterpolator(new DecelerateInterpolator());
            expandListAnimator.setDuration(300);
            expandListAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // The frame is resized only after the slide ends, so during the animation it
                    // keeps its collapsed height.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Expanded height is the reported available height minus the title
                            // bar, without the sponsor height used in the size listener.
                            filterListFrame.setLayoutParams(new LinearLayout.LayoutParams(Config.DISPLAY_WIDTH, availableHeight - titlebar_height));
                            expandButtonIcon.setContentDescription(getString(R.string.acc_home_expand_btn_shrink));
                        }
                    });

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }

        // Both animators are built once on first toggle and reused, because headline_height and
        // titlebar_height are fixed after populateViews.
        if (collapseListAnimator == null) {
            collapseListAnimator = ObjectAnimator.ofFloat(filterListFrame, "y", titlebar_height, headline_height);
            collapseListAnimator.setInterpolator(new DecelerateInterpolator());
            collapseListAnimator.setDuration(300);
            collapseListAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            filterListFrame.setLayoutParams(new LinearLayout.LayoutParams(Config.DISPLAY_WIDTH, availableHeight-headline_height));
                            expandButtonIcon.setContentDescription(getString(R.string.acc_home_expand_btn_expand));
                        }
                    });
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }

        // Picks the arrow animation from the state before toggling; the fill flags keep the arrow
        // at its end rotation after the animation.
        rotateAnimation = AnimationUtils.loadAnimation(this, (list_expanded ? R.anim.nav_icon_arrow_rotate_hide : R.anim.nav_icon_arrow_rotate_show));
        rotateAnimation.setFillEnabled(true);
        rotateAnimation.setFillBefore(true);
        rotateAnimation.setFillAfter(true);

        if (!list_expanded) {
            expandListAnimator.start();
            expandButtonIcon.startAnimation(rotateAnimation);
        } else {
            collapseListAnimator.start();
            expandButtonIcon.startAnimation(rotateAnimation);
        }

        // The flag flips as soon as the animation starts, not when it ends, so a second tap during
        // the 300 ms slide runs the opposite animator straight away.
        list_expanded = !list_expanded;
    }

    int lastFirst;
    int lastCount;
    private int lastMin;
    private int lastMax;
    /**
     * Registers analytics impressions for inline ads and for sponsored media rows in positions min
     * to max, inclusive.
     */
    protected void reportAds(int min, int max) {
        DLog.v("first visible item = " + min);
        for (int i = min; i <=max; i++) {
            DLog.v("Checking item " + i);
            // The range check skips rows that were inside the previous min..max window, so an
            // impression is registered once when a row scrolls in, not on every callback while it
            // stays visible.
            if ( (i > lastMax) || (i < lastMin) ) { // only report rows outside the previously reported range
            // Each visible position is cast to HomeRow; list.getItemAtPosition must return a
            // HomeRow for every index from min to max.
            if (((HomeRow) list.getItemAtPosition(i)).type == HomeRow.Type.INLINE_AD) {
                DLog.v("New ad visible at pos " + i);
                AnalyticsManager.registerInlineImpressionEvent(getAnalyticsMajorString(), getAnalyticsMinorString(),
                        ((HomeRow) list.getItemAtPosition(i)).ad.id,
                        getAnalyticsTeamId(), false);
            } else if (isMedia(((HomeRow) list.getItemAtPosition(i)).type)
                    && ((HomeRow) list.getItemAtPosition(i)).mediaItem.showingSponsor) {
                //Check for a sponsored media item here and report it
                DLog.v("Sponsored media visible at pos " + i);
                AnalyticsManager.registerSponsoredMediaImpressionEvent(getAnalyticsMajorString(), getAnalyticsMinorString(),
                        ((HomeRow) list.getItemAtPosition(i)).mediaItem.id,
                        getAnalyticsTeamId());
                }
            }
        }
        // The window is replaced, not merged, so a row that leaves and later reenters the visible
        // range is reported again.
        lastMin = min;
        lastMax = max;
    }

    /**
     * True for every news, audio, photo and video row type, both normal and large.
     */
    protected boolean isMedia(HomeRow.Type type) {
        switch (type) {
            case NEWS:
            case NEWS_LG:
            case AUDIO:
            case AUDIO_LG:
            case PHOTOS:
            case PHOTOS_LG:
            case VIDEO:
            case VIDEO_LG:
                return true;
        }
        return false;
    }


    private class TicketPurchaseButtonUpdate implements Runnable {
        public void run() {
            // The buttons show only when the right game has tickets, either once the headline has
            // scrolled past the threshold or when always-show is set.
            boolean tix = hasTickets(rightGameId, schedData);

            if(TICKET_PURCHASE_ALWAYS_SHOW || scrolledRight) {
                ticketsButton.setVisibility(tix ? View.VISIBLE : View.GONE);
            } else {
                ticketsButton.setVisibility(View.GONE);
            }
        }
    }


}

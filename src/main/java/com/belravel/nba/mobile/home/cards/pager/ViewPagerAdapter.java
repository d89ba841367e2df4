/*
 * Builds the pages of a card carousel from one of two sources, and the constructor used fixes
 * which: a game-stats data object or an array of View descriptors. With game stats, the page index
 * picks a box score, game flow or drive, or shot tracker card, and the page count depends on which
 * app the Config flags report. With descriptors, each entry's type picks one of three kinds of
 * page. Stats pages register for their game's stats and refresh the adapter when the stats arrive;
 * thumbnail pages and image pages with a title and description get click handling, analytics
 * fields and accessibility settings. Every page is tagged with its position, measured, and its
 * height reported to an optional listener. getItemPosition makes each data change rebuild all
 * pages.
 */
package com.belravel.nba.mobile.home.cards.pager;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.belravel.common.android.accessibility.AccessibilityHelper;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.thirdparty.YinzThirdPartyIntegrationManager;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.gamestats.GameStatsCache;
import com.belravel.nba.mobile.gamestats.GameStatsCardData;
import com.belravel.nba.mobile.gamestats.football.FootballStatsCardData;
import com.belravel.nba.mobile.home.cards.AccessibilityTraits;
import com.belravel.nba.mobile.home.cards.Card;
import com.belravel.nba.mobile.home.cards.CardCreator;
import com.belravel.nba.mobile.home.cards.View;
import com.belravel.nba.mobile.home.cards.creator.DriveCardCreator;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingRelativeLayout;
import com.belravel.nba.mobile.home.cards.view_extension.RenderThirdPartyCard;
import com.belravel.nba.mobile.statistics.team.data.TeamData;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

public class ViewPagerAdapter extends PagerAdapter {

    /**
     * Set by the constructors: GameStats by the stats-data constructor and Views by both
     * descriptor constructors. getCount and instantiateItem branch on it.
     */
    Card.ContentType contentType;

    Activity context;
    /**
     * In Views mode this starts null and is filled by the first stats callback delivered to any
     * stats page; the adapter is then refreshed.
     */
    GameStatsCardData gameStatsCardData;
    TeamData teamData;
    View[] views;
    SelectedItemListener listener;
    String resourceMajor;
    Handler mHandler = new Handler();
    /**
     * Only the five-argument constructor sets this; the other two leave it null, yet titled
     * thumbnails and descriptors with accessibility traits read its style.
     */
    Card card;

    public ViewPagerAdapter(GameStatsCardData gameStatsCardData, Activity context, SelectedItemListener listener, String resourceMajor) {
        this.gameStatsCardData = gameStatsCardData;
        this.context = context;
        this.listener = listener;
        this.resourceMajor = resourceMajor;
        contentType = Card.ContentType.GameStats;

    }

    public ViewPagerAdapter(View[] views, Activity context, SelectedItemListener listener, String resourceMajor) {
        this.views = views;
        this.context = context;
        this.listener = listener;
        this.resourceMajor = resourceMajor;
        contentType = Card.ContentType.Views;
    }

    public ViewPagerAdapter(View[] views, Activity context, SelectedItemListener listener, String resourceMajor, Card card) {
        this.views = views;
        this.context = context;
        this.listener = listener;
        this.resourceMajor = resourceMajor;
        contentType = Card.ContentType.Views;
        this.card = card;
    }

    /**
     * Receives the index of the page the pager marks as primary.
     */
    public interface SelectedItemListener {
        void onItemSelected(int index);
    }

    private ChildHeightListener mHeightChangeListener;

    public void setChildHeightListener(ChildHeightListener listener) {
        mHeightChangeListener = listener;
    }

    /**
     * Receives the measured height of every page as it is instantiated.
     */
    public interface ChildHeightListener {
        void notifyChildHeight(int height);
    }

    @Override
    public boolean isViewFromObject(android.view.View view, Object object) {
        return view == object;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);

        // The pager can call setPrimaryItem more than once for the same position, so the listener
        // may receive the same index repeatedly.
        this.listener.onItemSelected(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        DLog.v("in instantiateItem position = " + position);
        ViewGroup cardView = null;
        // GameStats shares its branch with default, so any content type other than Views is
        // handled as game stats.
        switch(contentType){
            case GameStats:
            default:
                // With no stats data no card is built, and the null cardView becomes an empty
                // FrameLayout further down.
                if(gameStatsCardData != null){
                    switch(position){
                        case 0:
                            cardView = CardCreator.getBoxCard(container,gameStatsCardData,context,resourceMajor);
                            break;
                        case 1:
                            // Position 1 depends on the Config app flags: isNBAApp, isWNBAApp or
                            // isNBADLeagueApp picks the game flow card, isCFLApp or isNFLApp picks
                            // the drive card, and any other app leaves cardView null.
                            if(Config.isNBAApp() || Config.isWNBAApp() || Config.isNBADLeagueApp()) {
                                cardView = CardCreator.getGameFlowCard(container, gameStatsCardData, context, resourceMajor);
                            }
                            else if (Config.isCFLApp() || Config.isNFLApp()){
                                // The drive card takes FootballStatsCardData, so for these apps
                                // the stats object must be that subtype or the cast throws.
                                cardView = new DriveCardCreator().getDriveCard(container, (FootballStatsCardData) gameStatsCardData, context, resourceMajor);
                            }
                            break;
                        case 2:
                            cardView = CardCreator.getShotTrackerCard(container,gameStatsCardData,context,resourceMajor);
                            break;
                    }
                }
                break;

            case Views:
                // A descriptor's position in the pager equals its index in views.
                final View finalView = views[position];

                LayoutInflater inflater
                        = LayoutInflater.from(context);
                switch(finalView.type) {
                    case GameMatchup: {
                        DLog.v("viewType = GameMatchup");
                        // The listener keeps only the first stats object delivered; once
                        // gameStatsCardData is set, later deliveries change nothing.
                        GameStatsCache.GameStatsListener gameStatsListener = new GameStatsCache.GameStatsListener() {
                            @Override
                            public void onGameStatsLoaded(String pbpUrl, GameStatsCardData gameStatsCardData) {
                                DLog.v("in onGameStatsLoaded for id " + pbpUrl);
                                if (ViewPagerAdapter.this.gameStatsCardData == null) {
                                    DLog.v("setting gameStatsCardData");
                                    ViewPagerAdapter.this.gameStatsCardData = gameStatsCardData;

                                    // notifyDataSetChanged is posted to the main thread, where the
                                    // adapter must be changed. Because getItemPosition returns
                                    // POSITION_NONE, every page is rebuilt, this time with the
                                    // stats data.
                                    context.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            ViewPagerAdapter.this.notifyDataSetChanged();

                                        }
                                    });
                                }
                            }
                        };

                        // Registration is keyed by the descriptor's id, and a new listener is
                        // registered each time this page is instantiated.
                        Config.gameStatsCache.registerForGameStatsCallback(finalView.id, gameStatsListener);
                        // gameStatsCardData may still be null here; the page is built again after
                        // the listener stores the data.
                        cardView = CardCreator.getBoxCard(container, gameStatsCardData, context, resourceMajor);

                        break;
                    }
                    case Drive: {
                        GameStatsCache.GameStatsListener gameStatsListener = new GameStatsCache.GameStatsListener() {
                            @Override
                            public void onGameStatsLoaded(String pbpUrl, GameStatsCardData gameStatsCardData) {
                                if (ViewPagerAdapter.this.gameStatsCardData == null) {
                                    ViewPagerAdapter.this.gameStatsCardData = gameStatsCardData;

                                    context.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            ViewPagerAdapter.this.notifyDataSetChanged();

                                        }
                                    });
                                }
                            }
                        };

                        Config.gameStatsCache.registerForGameStatsCallback(finalView.id, gameStatsListener);
                        // Casting null succeeds, so before stats arrive null is passed on; once
                        // stats are stored they must be FootballStatsCardData for this cast.
                        cardView = new DriveCardCreator().getDriveCard(container, (FootballStatsCardData) gameStatsCardData, context, resourceMajor);
                        break;
                    }
                    case ShotTracker: {
                        GameStatsCache.GameStatsListener gameStatsListener = new GameStatsCache.GameStatsListener() {
                            @Override
                            public void onGameStatsLoaded(String pbpUrl, GameStatsCardData gameStatsCardData) {
                                if (ViewPagerAdapter.this.gameStatsCardData == null) {
                                    ViewPagerAdapter.this.gameStatsCardData = gameStatsCardData;
                                    context.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            ViewPagerAdapter.this.notifyDataSetChanged();

                                        }
                                    });


                                }
                            }
                        };

                        // Same register-then-build pattern as the matchup page, here for the shot
                        // tracker card.
                        Config.gameStatsCache.registerForGameStatsCallback(finalView.id, gameStatsListener);
                        cardView = CardCreator.getShotTrackerCard(container, gameStatsCardData, context, resourceMajor);
                        break;
                    }
                    case GameFlow: {
                        GameStatsCache.GameStatsListener gameStatsListener = new GameStatsCache.GameStatsListener() {
                            @Override
                            public void onGameStatsLoaded(String pbpUrl, GameStatsCardData gameStatsCardData) {
                                if (ViewPagerAdapter.this.gameStatsCardData == null) {
                                    ViewPagerAdapter.this.gameStatsCardData = gameStatsCardData;
                                    context.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            ViewPagerAdapter.this.notifyDataSetChanged();

                                        }
                                    });


                                }
                            }
                        };
                        // Same register-then-build pattern, here for the game flow card.
                        Config.gameStatsCache.registerForGameStatsCallback(finalView.id, gameStatsListener);
                        cardView = CardCreator.getGameFlowCard(container, gameStatsCardData, context, resourceMajor);
                        break;
                    }

                    case Thumbnail:
                        // Inflated without attaching; the container.addView call after the switch
                        // adds it.
                        cardView = (ViewGroup) inflater.inflate(R.layout.card_view_thumbnail, container, false);
                        // The thumbnail layout's root must be an AnalyticsReportingRelativeLayout
                        // for this cast. Its major and typeMinor carry the resource and the
                        // descriptor's analytics id, and minor is cleared.
                        AnalyticsReportingRelativeLayout cardViewAnalytics = (AnalyticsReportingRelativeLayout) cardView;
                        cardViewAnalytics.major = resourceMajor;
                        cardViewAnalytics.typeMinor = finalView.analyticsId;
                        cardViewAnalytics.minor = null;

                        ImageView imageView = (ImageView) cardView.findViewById(R.id.card_view_image_thumb);
                        android.view.View gradientView = cardView.findViewById(R.id.card_view_image_gradient);
                        TextView textView = (TextView) cardView.findViewById(R.id.card_view_image_title);

                        //Set accessibilityText
                        setAccessibilityInfo(finalView, cardView);

                        //Set thumb image
                        if(finalView.imageUrl.toLowerCase().contains(".png")) {
                            // A URL that contains ".png" anywhere, compared in lower case, loads
                            // through Picasso; every other URL loads through Glide.
                            Picasso.get().load(finalView.imageUrl).into(imageView);
                        }else{
                            Glide.with(imageView.getContext()).load(finalView.imageUrl).into(imageView);
                        }
                        // The image description falls back in order: the descriptor's
                        // accessibility text, then the card style's accessibility text, then the
                        // descriptor's internal name.
                        if(!TextUtils.isEmpty(finalView.accessibilityText)) {
                            imageView.setContentDescription(finalView.accessibilityText);
                        }else if(card!=null && card.getStyle() != null && !TextUtils.isEmpty(card.getStyle().getAccessibilityText())){
                            imageView.setContentDescription(card.getStyle().getAccessibilityText());
                        }else {
                            imageView.setContentDescription(finalView.internalName);
                        }

                        // Gradient and title start hidden and are shown only when the descriptor
                        // has a non-empty title.
                        gradientView.setVisibility(android.view.View.GONE);
                        textView.setVisibility(android.view.View.GONE);

                        if (!TextUtils.isEmpty(finalView.title)) {
                            if (finalView.gradientEnabled) {
                                GradientDrawable gd = new GradientDrawable();
                                gd.setShape(GradientDrawable.RECTANGLE);
                                // Colours are ARGB, from fully transparent to opaque black. With
                                // GradientDrawable's default top-to-bottom orientation, the bottom
                                // of the image darkens behind the title.
                                gd.setColors(new int[]{0x00000000, 0xff000000});
                                gradientView.setBackground(gd);
                                gradientView.setVisibility(android.view.View.VISIBLE);
                            }

                            textView.setText(finalView.title);
                            // The text colour comes from the card's style, so a titled thumbnail
                            // needs the card passed to the five-argument constructor.
                            textView.setTextColor(this.card.getStyle().getCardPrimaryTintTextColor(context));
                            textView.setVisibility(android.view.View.VISIBLE);
                        }

                        // A tap acts only when the URL passes isYCLink: the click is recorded in
                        // analytics first, then the URL is resolved on top of the current screen.
                        // Any other URL makes the tap do nothing.
                        cardView.setOnClickListener((v) -> {
                            YCUrl url = new YCUrl(finalView.URL);

                            if (url.isYCLink()) {
                                AnalyticsManager.registerCardViewClickEvent(resourceMajor, null, finalView.analyticsId, Config.APP_ID);
                                YCUrlResolver.get().resolveUrl(url, context, URLResolver.LaunchType.PUSH_TOP);
                            }
                        });
                        break;

                    default:
                        // Every descriptor type not matched above, Uber included, uses the image
                        // page layout.
                        cardView = (ViewGroup) inflater.inflate(R.layout.card_view_image_page, container, false);
                        AnalyticsReportingRelativeLayout cardViewAnalytics2 = (AnalyticsReportingRelativeLayout) cardView;
                        cardViewAnalytics2.major = resourceMajor;
                        cardViewAnalytics2.typeMinor = finalView.analyticsId;
                        cardViewAnalytics2.minor = null;
                        //Set accessibilityText
                        setAccessibilityInfo(finalView, cardView);

                        ImageView imageView2 = (ImageView) cardView.findViewById(R.id.card_view_image_thumb);
                        if(finalView.imageUrl.toLowerCase().contains(".png")) {
                            Picasso.get().load(finalView.imageUrl).into(imageView2);
                        }else{
                            Glide.with(imageView2.getContext()).load(finalView.imageUrl).into(imageView2);
                        }
                        if(!TextUtils.isEmpty(finalView.accessibilityText)) {
                            imageView2.setContentDescription(finalView.accessibilityText);
                        }else if(card!=null && card.getStyle() != null && !TextUtils.isEmpty(card.getStyle().getAccessibilityText())){
                            imageView2.setContentDescription(card.getStyle().getAccessibilityText());
                        }else {
                            imageView2.setContentDescription(finalView.internalName);
                        }
                        // These are equality checks against "", so a null title or description
                        // counts as present and keeps its field visible.
                        if("".equals(finalView.title) && "".equals(finalView.description)){
                            cardView.findViewById(R.id.text_fields).setVisibility(android.view.View.GONE);
                        }else{
                            if(!"".equals(finalView.title)){
                                ((TextView)cardView.findViewById(R.id.title)).setText(finalView.title);
                            }else{
                                cardView.findViewById(R.id.title).setVisibility(android.view.View.GONE);
                            }
                            if(!"".equals(finalView.description)){
                                ((TextView)cardView.findViewById(R.id.description)).setText(finalView.description);
                            }else{
                                cardView.findViewById(R.id.description).setVisibility(android.view.View.GONE);
                            }

                        }
                        cardView.setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View v) {
                                YCUrl url = new YCUrl(finalView.URL);
                                // Unlike the thumbnail's handler, this one notifies the
                                // third-party analytics listeners on every tap, before the
                                // isYCLink check.
                                YinzThirdPartyIntegrationManager.notifyAnalyticsListeners(null,null,finalView.analyticsId);
                                if(url.isYCLink()) {
                                    AnalyticsManager.registerCardViewClickEvent(resourceMajor, null, finalView.analyticsId, Config.APP_ID);
                                    YCUrlResolver.get().resolveUrl(url, context, URLResolver.LaunchType.PUSH_TOP);
                                }
                            }
                        });
                        //handle UBER cards by passing in the view to be filled in
                        if(finalView.type.equals(View.ViewType.Uber) && (context.getApplicationContext() instanceof  RenderThirdPartyCard)){
                            // For Uber descriptors, the application object draws into the page
                            // layout already set up above, but only when it implements
                            // RenderThirdPartyCard.
                            RenderThirdPartyCard renderThirdPartyCard = (RenderThirdPartyCard) (context.getApplicationContext());
                            renderThirdPartyCard.drawCard(finalView, cardViewAnalytics2);
                        }
                }

                //Set accessibility text
                if(!TextUtils.isEmpty(finalView.accessibilityText)) {
                    // Runs for every descriptor type after the switch, so each page gets a content
                    // description from the same three-step fallback, even where
                    // setAccessibilityInfo set none.
                    cardView.setContentDescription(finalView.accessibilityText);
                }else if(card!=null && card.getStyle() != null && !TextUtils.isEmpty(card.getStyle().getAccessibilityText())){
                    cardView.setContentDescription(card.getStyle().getAccessibilityText());
                }else {
                    cardView.setContentDescription(finalView.internalName);
                }
            break;
        }

        // Positions that produced no card still need a view to return, so an empty FrameLayout is
        // used; examples are position 1 for apps without game flow or drive, and any position
        // beyond 2.
        if(cardView == null){
            cardView = new FrameLayout(this.context);
        }
        // The tag records the page index on the view itself.
        cardView.setTag(position);
        container.addView(cardView);
        // Height is measured and reported on every instantiation, including neighbouring pages the
        // pager creates ahead of time.
        notifyHeightChange(cardView);

        return cardView;
    }

    /**
     * Set Accessibility info(accessibilityText, accessibilityTraits) to content view.
     * This method applies the first trait in the list that can be applied.
     *
     * @param view      View object
     * @param container content view to set accessibility info
     */
    private void setAccessibilityInfo(View view, ViewGroup container) {
        //If traits list is not empty and should not IGNORE
        if(!view.getAccessibilityTraitsList().isEmpty() && !card.getStyle().getAccessibilityTraits().contains(AccessibilityTraits.IGNORE)){
            // The labelled loop stops at the first trait that takes effect; for example, traits
            // [HEADER, IMAGE] on a device below P skip HEADER and apply IMAGE. card.getStyle() was
            // read in the condition above whenever the list is non-empty, so card must be set.
            traitLoop:
            for (AccessibilityTraits accessibilityTraits : view.getAccessibilityTraitsList()) {
                //Set accessibility traits based on trait type
                switch (accessibilityTraits){
                    case BUTTON:
                        AccessibilityHelper.setRoleDescription(container, context.getString(R.string.acc_view_role_type_button));
                        break traitLoop;
                    case IMAGE:
                        AccessibilityHelper.setRoleDescription(container, context.getString(R.string.acc_view_role_type_image));
                        break traitLoop;
                    case HEADER:
                        // setAccessibilityHeading needs API 28 (P). On older versions the plain
                        // break only leaves the switch, and the loop goes on to the next trait.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            container.setAccessibilityHeading(true);
                            break traitLoop;
                        }
                        break;
                    case IGNORE:
                        // IGNORE in the descriptor's own list hides the page from accessibility
                        // services. IGNORE in the card style's traits instead skips this loop
                        // altogether.
                        container.setImportantForAccessibility(android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                        break traitLoop;
                }
            }
            //Set accessibility text
            if(!TextUtils.isEmpty(view.accessibilityText)) {
                container.setContentDescription(view.accessibilityText);
            }
        }else {
            //Accessibility traits list is empty or have IGNORE
            //then set accessibility text if it's not empty
            if(!TextUtils.isEmpty(view.accessibilityText)) {
                container.setContentDescription(view.accessibilityText);
            }else{
                // With no traits applied and no accessibility text, the page is marked not
                // important for accessibility.
                container.setImportantForAccessibility(android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
        }
    }

    public void notifyHeightChange(ViewGroup view){
        // A MeasureSpec of 0 is UNSPECIFIED with size 0 for both dimensions, so the measured
        // height is what the content asks for without any constraint.
        view.measure(0, 0);
        int childHeight = view.getMeasuredHeight();

        if (mHeightChangeListener != null) {
            mHeightChangeListener.notifyChildHeight(childHeight);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view instantiateItem returned for this position.
        container.removeView((android.view.View) object);
    }

    @Override
    public int getCount() {
        int count = 0;
        switch(contentType){
            case Views:
               // A null views array yields zero pages.
               if(views != null){
                   count = views.length;
               }

                break;
            case GameStats:
                count = getGameStatsCount();
                break;
            default:
                break;
        }
        return count;
    }

    /**
     * The count mirrors the positions instantiateItem can fill. The first three app flags give 3
     * pages (box, game flow, shot tracker), isNHLApp gives 1 (box), and isCFLApp or isNFLApp gives
     * 2 (box, drive). Null data or any other app gives 0.
     */
    private int getGameStatsCount(){
        if(gameStatsCardData != null) {
            if (Config.isNBAApp() || Config.isWNBAApp() || Config.isNBADLeagueApp()) {
                return 3;
            } else if (Config.isNHLApp()) {
                return 1;
            }else if(Config.isCFLApp() || Config.isNFLApp()){
                return 2;
            }
        }

        Log.d("ViewPagerAdapter", "Returning 0 items for GameStatsCount!");
        return 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // FULL REFRESH
        return POSITION_NONE;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        // Equality rests only on the Activity: two adapters of this class built for the same
        // Activity are equal whatever their data or mode.
        ViewPagerAdapter that = (ViewPagerAdapter) o;

        if(this.context != null){
            return this.context.equals(that.context);
        }
        else{
            return that.context == null;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal adapters share a hash code.
        return this.context != null ? this.context.hashCode() : 0;
    }
}

/*
 * Builds and styles the app's bottom navigation bar. setTabs clears the bar, inflates one tab per
 * navigation entry, optionally adds a trailing "more" tab, and highlights the entry that matches
 * the activity currently showing. The highlight depends on the shared
 * ExpandableNavigationMenu.tabStyle, which can be Pill, Bump, Line or plain. The bar also keeps up
 * to two RxBus subscriptions so that docked-player and profile-image events can restyle tabs after
 * they are built. setTabs cancels both subscriptions whenever it rebuilds the bar.
 */
package com.belravel.common.android.ui.tabs;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.R;
import com.belravel.common.android.accessibility.AccessibilityHelper;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.bus.events.DockedPlayerActiveEvent;
import com.belravel.common.android.bus.events.UserProfileImageUpdateEvent;
import com.belravel.common.android.ui.UiUtils;
import com.belravel.common.android.ui.menu.NavigationSideMenuEntry;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.ui.menu.side.ExpandableNavigationMenu;
import com.belravel.common.android.util.ImageTransforms;
import com.belravel.common.android.util.ProfileHeadShotManager;
import com.belravel.common.android.util.RxBus;

import java.util.LinkedHashMap;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * A horizontal LinearLayout that holds the tab views as weighted children, so the tabs share the
 * bar's width.
 */
public class YinzBottomTabBar extends LinearLayout {

    /**
     * Resource ids for layouts, views, colors and the "more" icon and text. They are never
     * assigned in this class, so they must hold valid ids before setTabs or getBottomTabLayout
     * runs.
     */
    public static int RESOURCE_ID_TAB_LAYOUT;
    public static int RESOURCE_ID_TAB_PILL_LAYOUT;
    public static int RESOURCE_ID_TAB_BUMP_LAYOUT;
    public static int   RESOURCE_ID_TAB_BACKGROUND_COLOR;
    public static int RESOURCE_ID_UNSELECTED_TAB_TINT;
    public static int RESOURCE_ID_SELECTED_TINT_TEXT_COLOR;
    public static int RESOURCE_ID_ICON_COLOR;
    public static int RESOURCE_ID_LABEL_COLOR;
    public static int RESOURCE_ID_ICON_MORE;
    public static int RESOURCE_ID_ICON_MORE_TEXT;
    public static int RESOURCE_ID_ICON;
    public static int RESOURCE_ID_LABEL;
    public static int RESOURCE_ID_TAB_CONTAINER;
    public static int RESOURCE_ID_TAB_LINE;
    public static int RESOURCE_ID_BUMP_SELECTED;
    public static int RESOURCE_ID_BUMP_RING;
    public static int RESOURCE_ID_BUMP_RING_BG;

    /**
     * Both subscriptions live as long as the tabs do. setTabs unsubscribes and nulls them before
     * it rebuilds, so repeated calls don't pile up listeners.
     */
    private Subscription dockedPlayerStatusSub;
    private Subscription profileSub;
    /**
     * Reset to false at the start of setTabs and set true by visuallySelectTab. After a rebuild it
     * tells whether any entry matched the current screen.
     */
    private Boolean isTabSelected = false;
    public Boolean getIsTabSelected() {
        return isTabSelected;
    }

    /**
     * Callback for the "more" tab, which opens the overflow menu instead of navigating directly.
     */
    public interface BottomTabListener {
        void moreTabClicked();
    }

    private BottomTabListener mListener;

    public YinzBottomTabBar(Context context) {
        super(context);
    }

    public YinzBottomTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YinzBottomTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Rebuilds the bar in order: clear views and state, set up the Pill container if needed, then
     * add each entry's tab (load, label, select, click), the optional "more" tab, and finally the
     * accessibility list.
     */
    public void setTabs(final YinzMenuActivity activity, List<NavigationSideMenuEntry> sideMenuEntries, boolean addMoreTab) {
        // Removing the old tabs first lets the method be called again whenever the menu entries
        // change.
        removeAllViews();
        final LinkedHashMap<View, String> accessibilityViews = new LinkedHashMap<>();
        isTabSelected = false;

        if (this.profileSub != null && !this.profileSub.isUnsubscribed()){
            profileSub.unsubscribe();
            profileSub = null;
        }

        if (dockedPlayerStatusSub != null && !dockedPlayerStatusSub.isUnsubscribed()){
            dockedPlayerStatusSub.unsubscribe();
            dockedPlayerStatusSub = null;
        }

        Intent intent = activity.getIntent();
        // A non-null YC url means the current screen is identified by that url. Otherwise it is
        // identified by its activity class, and an intent with no component gives "", which
        // matches no entry class.
        String tmpUrl = YinzMenuActivity.GET_YCURL.getYCUrlforIntent(intent);
        String className = intent.getComponent() != null ? intent.getComponent().getClassName() : "";

        final int unselectedBG = ExpandableNavigationMenu.unselectedBGColor;
        final int borderRadius = ExpandableNavigationMenu.borderRadius;

        // In Pill style the bar itself is drawn as a square-cornered block in the bar color. Only
        // the selected tab's container gets rounded corners, later in visuallySelectTab.
        if (ExpandableNavigationMenu.tabStyle == ExpandableNavigationMenu.TabStyle.Pill){
            final int fiveDp = UiUtils.dpToPixels(0);
            // The cast requires the bar's params to be LinearLayout.LayoutParams, and
            // getLayoutParams is non-null only once the bar has been given params.
            LayoutParams pillMenuParams = (LayoutParams) getLayoutParams();
            pillMenuParams.setMargins(fiveDp,0,fiveDp,fiveDp);
            setLayoutParams(pillMenuParams);
            setBackground(getTabBackground(unselectedBG, 0));

            // The margins are toggled with the docked player. When the player is active they are
            // zero so the bar sits flush against it; otherwise the side and bottom margins come
            // back.
            dockedPlayerStatusSub = RxBus.getInstance().register(DockedPlayerActiveEvent.class, new Action1<DockedPlayerActiveEvent>() {
                @Override
                public void call(final DockedPlayerActiveEvent dockedPlayerEvent) {
                    // post moves the layout change onto the bar's UI thread, because the bus
                    // callback is not assumed to run there.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            LayoutParams pillMenuParams = (LayoutParams) getLayoutParams();
                            if (dockedPlayerEvent.active) {
                                pillMenuParams.setMargins(0,0,0,0);
                                setLayoutParams(pillMenuParams);
                                setBackground(getTabBackground(unselectedBG, 0));
                            }else{
                                pillMenuParams.setMargins(fiveDp,0,fiveDp,fiveDp);
                                setLayoutParams(pillMenuParams);
                                setBackground(getTabBackground(unselectedBG, 0));
                            }
                        }
                    });
                }
            });
        }

        // Each entry becomes one tab. Its appearance is reset to unselected first, and it is
        // selected afterward only if it matches the current screen.
        for (final NavigationSideMenuEntry entry : sideMenuEntries) {

            // The layout depends on tabStyle (see getBottomTabLayout), so Pill and Bump tabs
            // contain the container, bump and ring views that the styling code looks up.
            View view = inflate(activity,getBottomTabLayout(), null);
            initializeTabView(view,entry);
            // Accessibility text falls back to the title when empty. The LinkedHashMap keeps
            // insertion order, so screen readers go through the tabs left to right.
            accessibilityViews.put(view,TextUtils.isEmpty(entry.getAccessibilityText())?entry.title:entry.getAccessibilityText());

            final ImageView icon = view.findViewById(RESOURCE_ID_ICON);
            TextView label = view.findViewById(RESOURCE_ID_LABEL);

            String title = entry.title;
            String iconUri = entry.icon_uri;

            // Type 2 is the profile entry: show the user's headshot when one is available
            if (entry.Type == NavigationSideMenuEntry.HEADSHOT) {

                Log.d("ProfileHeadShot", "setTabs() called with:[" + ProfileHeadShotManager.getProfileHeadShotUrl() + "]");

                // With a headshot the photo is loaded with a CircleTransform; without one the
                // entry's own icon_uri is used.
                if (!ProfileHeadShotManager.profileHeadshotIsEmpty()) {
                    Picasso.get()
                            .load(ProfileHeadShotManager.getProfileHeadShotUrl())
                            .transform(new ImageTransforms.CircleTransform())
                            .into(icon);
                } else {
                    Picasso.get()
                            .load(entry.icon_uri)
                            .into(icon);
                }

                // Reloads the headshot into this tab's icon when a profile image update event
                // arrives, but only if a headshot exists. An update that empties it leaves the old
                // image in place.
                this.profileSub = RxBus.getInstance().register(UserProfileImageUpdateEvent.class, new Action1<UserProfileImageUpdateEvent>() {
                    @Override
                    public void call(UserProfileImageUpdateEvent userProfileImageUpdateEvent) {
                        if (!ProfileHeadShotManager.profileHeadshotIsEmpty()) {
                            icon.post(new Runnable() {
                                @Override
                                public void run() {
                                    Picasso.get()
                                            .load(ProfileHeadShotManager.getProfileHeadShotUrl())
                                            .transform(new ImageTransforms.CircleTransform())
                                            .into(icon);
                                }
                            });
                        }
                    }
                });
            } else if (!TextUtils.isEmpty(iconUri)) {
                Picasso.get().load(iconUri).into(icon);
            }

            label.setText(title);

            // The entry's target intent is resolved without logging analytics, only to compare it
            // with the current intent.
            Intent entryIntent = YinzMenuActivity.INTENT_RESOLVER.intentForEntryNoAnalytics(activity,entry);
            if (entryIntent != null && entryIntent.getComponent() != null) {
                String entryClassName = entryIntent.getComponent().getClassName();

                // Without a url, a tab is selected when its target class equals the current class
                // and either intent lacks the url-param extra, or both carry the same value. For
                // example, class X vs X with params "a" and "a" selects; "a" and "b" does not; no
                // extra on the entry selects.
                if (tmpUrl == null) {
                    // Check if the tab's target Activity class is the same as the current activity's class
                    if (entryClassName.equals(className)) {

                        // If either intent lacks the extra "YinzMenuActivity url param", the tab is selected;
                        // otherwise the URL params must also match.
                        if (!(entryIntent.hasExtra("YinzMenuActivity url param") && activity.getIntent().hasExtra("YinzMenuActivity url param")) || (activity.getIntent().getStringExtra("YinzMenuActivity url param").equals(entryIntent.getStringExtra("YinzMenuActivity url param")))) {
                            visuallySelectTab(view, label, icon, entry, borderRadius);
                        }
                    }
                } else {
                    // compare URLS
                    if (tmpUrl.equals(entry.url)) {
                        // With a url, only equality with entry.url counts; the activity class is
                        // not checked.
                        visuallySelectTab(view, label, icon, entry, borderRadius);
                    }
                }
            }

            // The click listener starts an analytics session if none is open, logs the click under
            // the entry title only once a session exists, then hands navigation to the activity.
            view.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!AnalyticsManager.hasCurrentSession() && activity != null) {
                        AnalyticsManager.startSession(activity, true);
                    }

                    if (AnalyticsManager.hasCurrentSession()) AnalyticsManager.registerBottomNavigationClickEvent(entry.title);
                    activity.navigationItemClicked(entry);
                }
            });

            addView(view);
        }

        // The "more" tab uses the same per-style layout as the entries but takes a fixed icon and
        // text from resources.
        if (addMoreTab) {
            View moreTab = inflate(activity,getBottomTabLayout(), null);
            // These wrap-content params stay only when there are no entries. Otherwise
            // initializeTabView below replaces them with the same zero-width, weight-1 params the
            // other tabs use.
            moreTab.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
            ImageView icon = moreTab.findViewById(RESOURCE_ID_ICON);
            TextView label = moreTab.findViewById(RESOURCE_ID_LABEL);

            Picasso.get().load(RESOURCE_ID_ICON_MORE).into(icon);
            label.setText(RESOURCE_ID_ICON_MORE_TEXT);

            // style the more tab like the first entry
            if (!sideMenuEntries.isEmpty()) {
                // The first entry decides the "more" tab's background and tint: card-built or not,
                // and headshot or not. In Pill style the unselected reset also hides the label
                // that was just set.
                NavigationSideMenuEntry entry = sideMenuEntries.get(0);
                initializeTabView(moreTab,entry);
                accessibilityViews.put(moreTab,TextUtils.isEmpty(entry.getAccessibilityText())?entry.title:entry.getAccessibilityText());
            }

            moreTab.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!AnalyticsManager.hasCurrentSession() && activity != null) {
                        AnalyticsManager.startSession(activity, true);
                    }

                    if (AnalyticsManager.hasCurrentSession()) AnalyticsManager.registerBottomNavigationClickEvent(activity.getString(RESOURCE_ID_ICON_MORE_TEXT));
                    // mListener is set only through setOnMoreButtonClickedListener.
                    mListener.moreTabClicked();
                }
            });

            addView(moreTab);
        }

        //Now that the map is built we can store the accessibility list so the accessibility feature can use it
        AccessibilityHelper.createAccessibilityList(getContext().getString(R.string.acc_bottom_nav_list), accessibilityViews);
    }

    /**
     * Every tab starts out unselected, so selection only has to apply the highlighted look on top.
     */
    private void initializeTabView(View view, NavigationSideMenuEntry entry){
        applyBackground(view, entry);
        visuallyUnSelectTab(view, (TextView) view.findViewById(RESOURCE_ID_LABEL), (ImageView) view.findViewById(RESOURCE_ID_ICON), entry);
    }

    /**
     * Only card-built entries in styles other than Pill and Bump get a flat bar-colored
     * background, because Pill and Bump draw their own backgrounds on the bar or the tab
     * container.
     */
    private void applyBackground(View view, NavigationSideMenuEntry entry){
        if (entry.isConstructedViaCard() && ExpandableNavigationMenu.tabStyle != ExpandableNavigationMenu.TabStyle.Pill && ExpandableNavigationMenu.tabStyle != ExpandableNavigationMenu.TabStyle.Bump){
            view.setBackgroundColor(ExpandableNavigationMenu.unselectedBGColor);
        }
    }

    /**
     * Applies the selected look for the current tabStyle. radius is in dp and is used only by Pill
     * for the rounded highlight.
     */
    private void visuallySelectTab(final View view, TextView label, ImageView icon, final NavigationSideMenuEntry entry, int radius){

        final int selectedBG = ExpandableNavigationMenu.selectedBGColor;
        final int unselectedBG = ExpandableNavigationMenu.unselectedBGColor;
        final int selectedTintTextColor = ExpandableNavigationMenu.selectedTintTextColor;

        isTabSelected = true;
        // All tabs start with zero width and weight 1, so they split the width evenly before any
        // style-specific change.
        view.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT,1));

        // Pill doubles the weight of the selected tab. With four tabs and one selected, the
        // weights are 1+1+1+2=5, so the selected tab gets 2/5 of the width and shows its label.
        switch(ExpandableNavigationMenu.tabStyle){
            case Pill:
                // Change the weight of the selected tab (emphasize it)
                view.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
                label.setVisibility(View.VISIBLE);
                // An available headshot keeps its photo colors with no filter; any other
                // card-built icon gets the selected tint.
                if (entry.isConstructedViaCard()){
                    // Check if we are a profile img and not generic
                    if (entry.Type == NavigationSideMenuEntry.HEADSHOT &&
                            !ProfileHeadShotManager.profileHeadshotIsEmpty()){
                        // Nullify the filter on the icon, as we want the color from the picasso transform
                        icon.setColorFilter(null);
                    }else{
                        icon.setColorFilter(selectedTintTextColor);
                    }
                }
                label.setTextColor(selectedTintTextColor);
                view.findViewById(RESOURCE_ID_TAB_CONTAINER).setBackground(getTabBackground(selectedBG, radius));
                break;
            case Bump:
                if (entry.isConstructedViaCard()){
                    // Check if we are a profile img and not generic
                    if (entry.Type == NavigationSideMenuEntry.HEADSHOT &&
                            !ProfileHeadShotManager.profileHeadshotIsEmpty()){
                        icon.setColorFilter(null);
                    }else{
                        icon.setColorFilter(selectedTintTextColor);
                    }
                }

                // In Bump style the label takes the bump's fill color rather than the tint color.
                label.setTextColor(selectedBG);

                // Raises the bump at once; the subscription below shrinks or restores it as the
                // docked player appears or goes away.
                bumpItUp(view,unselectedBG,selectedBG);

                // Any earlier subscription, including the Pill margin one, is dropped so only the
                // latest selected bump tab reacts to player events.
                if (dockedPlayerStatusSub != null && !dockedPlayerStatusSub.isUnsubscribed()){
                    dockedPlayerStatusSub.unsubscribe();
                    dockedPlayerStatusSub = null;
                }

                // Make the selected tab the Tab Bar Color. So when we adjust the radius it will suck in.
                view.findViewById(RESOURCE_ID_TAB_CONTAINER).setBackgroundColor(unselectedBG);

                // When the player is active the bump shrinks to 36dp and loses its ring; when it
                // is inactive the bump goes back to 50dp.
                dockedPlayerStatusSub = RxBus.getInstance().register(DockedPlayerActiveEvent.class, new Action1<DockedPlayerActiveEvent>() {
                    @Override
                    public void call(final DockedPlayerActiveEvent dockedPlayerEvent) {
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                if (dockedPlayerEvent.active) {
                                    deflateBump(view,unselectedBG,selectedBG);
                                }else{
                                    bumpItUp(view,unselectedBG,selectedBG);
                                }
                            }
                        });
                    }
                });
                break;
            // The Line case has no break, so after showing the line in the tint color it falls
            // into default and also gets the label tint, icon tint and selected background.
            case Line:
                View lineView = view.findViewById(RESOURCE_ID_TAB_LINE);
                if (lineView != null){
                    lineView.setVisibility(View.VISIBLE);
                    lineView.setBackgroundColor(selectedTintTextColor);
                }
            default:
                label.setTextColor(selectedTintTextColor);
                if (entry.Type == NavigationSideMenuEntry.HEADSHOT &&
                        !ProfileHeadShotManager.profileHeadshotIsEmpty()){
                    icon.setColorFilter(null);
                }else{
                    icon.setColorFilter(selectedTintTextColor);
                }
                view.setBackgroundColor(selectedBG);
        }
        // The view's selected flag mirrors the visual state for selector drawables and
        // accessibility.
        view.setSelected(true);
    }

    /**
     * Shows the bump card at 50dp square, filled with the selected color. The ring is shown and
     * tinted with the bar color so it blends into the bar around the bump.
     */
    private void bumpItUp(View view,int unselectedBG,int selectedBG){
        CardView bumpView = view.findViewById(RESOURCE_ID_BUMP_SELECTED);
        if (bumpView != null){
            bumpView.setVisibility(View.VISIBLE);
            bumpView.setCardBackgroundColor(selectedBG);

            ViewGroup.LayoutParams layoutParams = bumpView.getLayoutParams();
            layoutParams.height = UiUtils.dpToPixels(50);
            layoutParams.width = UiUtils.dpToPixels(50);
            bumpView.setLayoutParams(layoutParams);

        }

        View bumpRing = view.findViewById(RESOURCE_ID_BUMP_RING);
        if (bumpRing != null){
            bumpRing.setVisibility(View.VISIBLE);
            ((ImageView)bumpRing.findViewById(RESOURCE_ID_BUMP_RING_BG)).setColorFilter(unselectedBG);

        }
    }

    /**
     * The smaller bump state: the card stays visible but shrinks to 36dp, and the ring is hidden.
     */
    private void deflateBump(View view,int unselectedBG,int selectedBG){
        CardView bumpView = view.findViewById(RESOURCE_ID_BUMP_SELECTED);
        if (bumpView != null){
            bumpView.setVisibility(View.VISIBLE);
            bumpView.setCardBackgroundColor(selectedBG);

            ViewGroup.LayoutParams layoutParams = bumpView.getLayoutParams();
            layoutParams.height = UiUtils.dpToPixels(36);
            layoutParams.width = UiUtils.dpToPixels(36);
            bumpView.setLayoutParams(layoutParams);
        }

        View bumpRing = view.findViewById(RESOURCE_ID_BUMP_RING);
        if (bumpRing != null){
            bumpRing.setVisibility(View.GONE);
        }
    }

    /**
     * Puts a tab back to its unselected look for the current style. This undoes the Pill, Line and
     * Bump changes so that a reused layout starts clean.
     */
    private void visuallyUnSelectTab(View view, TextView label, ImageView icon, NavigationSideMenuEntry entry){

        final int unselectedTintTextColor = ExpandableNavigationMenu.unselectedTintTextColor;
        final int unselectedBG = ExpandableNavigationMenu.unselectedBGColor;

        // Equal weight 1 with zero width, matching the selected tabs except in Pill style, where
        // the selected tab takes weight 2.
        view.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT,1));

        // Pill tabs show only their icon when unselected; resource 0 removes the container
        // background.
        if (ExpandableNavigationMenu.tabStyle == ExpandableNavigationMenu.TabStyle.Pill){
            label.setVisibility(View.GONE);
            // Clear the pill highlight
            view.findViewById(RESOURCE_ID_TAB_CONTAINER).setBackgroundResource(0);
        }

        if (ExpandableNavigationMenu.tabStyle == ExpandableNavigationMenu.TabStyle.Line){
            View lineView = view.findViewById(RESOURCE_ID_TAB_LINE);
            if (lineView != null){
                lineView.setVisibility(View.GONE);
            }
        }

        if (ExpandableNavigationMenu.tabStyle == ExpandableNavigationMenu.TabStyle.Bump){
            // Reset the container to the Tab Bar Color
            view.findViewById(RESOURCE_ID_TAB_CONTAINER).setBackgroundColor(unselectedBG);

            View bumpView = view.findViewById(RESOURCE_ID_BUMP_SELECTED);
            if (bumpView != null){
                bumpView.setVisibility(View.GONE);
            }

            View bumpRing = view.findViewById(RESOURCE_ID_BUMP_RING);
            if (bumpRing != null){
                bumpRing.setVisibility(View.GONE);
            }
        }

        // Both branches tint the label and icon with the unselected color. An available headshot
        // clears the icon filter so the photo keeps its own colors.
        if (entry.isConstructedViaCard()){
            label.setTextColor(unselectedTintTextColor);
            if (entry.Type == NavigationSideMenuEntry.HEADSHOT &&
                    !ProfileHeadShotManager.profileHeadshotIsEmpty()){
                icon.setColorFilter(null);
            }else{
                icon.setColorFilter(unselectedTintTextColor);
            }
        }else{
            label.setTextColor(unselectedTintTextColor);
            if (entry.Type == NavigationSideMenuEntry.HEADSHOT &&
                    !ProfileHeadShotManager.profileHeadshotIsEmpty()){
                icon.setColorFilter(null);
            }else{
                icon.setColorFilter(unselectedTintTextColor);
            }
        }
        view.setSelected(false);
    }

    /**
     * Supplies the callback the "more" tab calls when clicked.
     */
    public void setOnMoreButtonClickedListener(BottomTabListener listener) {
        mListener = listener;
    }

    /**
     * Pill and Bump have their own tab layouts; Line and any other style share the default one.
     */
    public int getBottomTabLayout() {
        switch(ExpandableNavigationMenu.tabStyle){
            case Pill:
                return RESOURCE_ID_TAB_PILL_LAYOUT;
            case Bump:
                return RESOURCE_ID_TAB_BUMP_LAYOUT;
            default:
                return RESOURCE_ID_TAB_LAYOUT;
        }
    }

    /**
     * Builds a solid rectangle in the given color with the same corner radius, given in dp, on all
     * four corners.
     */
    public GradientDrawable getTabBackground(int color,int borderRadius){

        int pixels = UiUtils.dpToPixels(borderRadius);
        // GradientDrawable takes eight values, an x and y radius for each corner. For example, 8dp
        // becomes the same pixel count repeated eight times.
        float[] roundedCorners = new float[]{pixels, pixels, pixels, pixels, pixels, pixels, pixels, pixels};
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadii(roundedCorners);
        shape.setColor(color);
        return shape;
    }

    /**
     * Builds a filled oval with an outline. The thickness is passed to setStroke unchanged, so it
     * is in pixels rather than dp.
     */
    public GradientDrawable getTabCircularBackground(int color,int strokeColor,int strokeThickness){
        int pixels = UiUtils.dpToPixels(0);
        float[] roundedCorners = new float[]{pixels, pixels, pixels, pixels, pixels, pixels, pixels, pixels};
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setCornerRadii(roundedCorners);
        // The corner radii set above are all zero, and they affect only rectangle shapes, so the
        // oval outline comes only from this stroke.
        shape.setStroke(strokeThickness,strokeColor);
        shape.setColor(color);
        return shape;
    }
}

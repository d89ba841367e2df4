/*
 * Wraps one inflated yinz_side_menu_activity layout and exposes each of its required child views
 * as a typed, final field, so callers reach them without their own findViewById calls and casts.
 * Control runs from either inflate overload into bind. inflate builds the view tree from the
 * layout resource and may attach it to a parent. bind then walks a fixed list of ids and casts
 * each found view to its field's type. Two children are included sub-layouts, which bind wraps in
 * their own binding objects. The binding is built only after every lookup succeeds; the first
 * missing id instead ends in a NullPointerException that names that resource.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.common.android.ui.menu.YinzToolbar;
import com.belravel.common.android.ui.menu.side.ExpandableNavigationMenu;
import com.belravel.common.android.ui.videosplash.VideoSplashView;
import com.belravel.nba.mobileapp.R;

/**
 * Implements ViewBinding with DrawerLayout as the root type. The constructor is private, so
 * instances come only from inflate or bind. No field is reassigned afterwards, so one instance
 * always points at the same view objects, and a new view tree needs a new binding.
 */
public final class YinzSideMenuActivityBinding implements ViewBinding {
    
    // fields
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Set from the same object as rootView, because the layout's root is the drawer itself. bind
     * does no id lookup for it, so code using either field sees one view.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final LinearLayout mediaPlayer;

    /**
     * Holds the nested binding built from the view with id sso_fragment_frame, not that view
     * itself. Children of that included layout are reached through this object's own fields.
     */
    @NonNull
    public final FragmentSsoWrapperBinding ssoFragmentFrame;

    /**
     * Also a nested binding, built from the view with id yinz_activity_tab_bar_layout, so the tab
     * bar's children are reached through it rather than through fields here.
     */
    @NonNull
    public final YinzBottomTabBarBinding yinzActivityTabBarLayout;

    @NonNull
    public final Button yinzMenuActivityAdButtonClose;

    @NonNull
    public final RelativeLayout yinzMenuActivityAdFrame;

    @NonNull
    public final FrameLayout yinzMenuActivityAdImageFrame;

    @NonNull
    public final ImageView yinzMenuActivityAdView;

    @NonNull
    public final FrameLayout yinzMenuActivityFrame;

    @NonNull
    public final RelativeLayout yinzMenuActivityFrameSizeRoot;

    @NonNull
    public final Button yinzMenuActivityFullPageAdButtonClose;

    @NonNull
    public final RelativeLayout yinzMenuActivityFullPageAdFrame;

    @NonNull
    public final FrameLayout yinzMenuActivityFullPageAdImageFrame;

    @NonNull
    public final ImageView yinzMenuActivityFullPageAdView;

    @NonNull
    public final Button yinzMenuActivityFullScreenAdButtonClose;

    @NonNull
    public final RelativeLayout yinzMenuActivityFullScreenAdFrame;

    @NonNull
    public final FrameLayout yinzMenuActivityFullScreenAdImageFrame;

    /**
     * Typed as WebView, so the view under yinz_menu_activity_full_screen_ad_web_view must be a
     * WebView or a subclass. Any other type fails with a ClassCastException inside bind, not with
     * the missing-view exception.
     */
    @NonNull
    public final WebView yinzMenuActivityFullScreenAdWebView;

    @NonNull
    public final FrameLayout yinzMenuActivityFullScreenFragmentLayout;

    @NonNull
    public final RelativeLayout yinzMenuActivityFullScreenOverlay;

    @NonNull
    public final FontTextView yinzMenuActivityFullScreenOverlayLabel;

    @NonNull
    public final RelativeLayout yinzMenuActivityOverlay;

    @NonNull
    public final ImageView yinzMenuActivityOverlayBackground;

    @NonNull
    public final FontTextView yinzMenuActivityOverlayHeader;

    @NonNull
    public final FontTextView yinzMenuActivityOverlayLabel;

    @NonNull
    public final ImageView yinzMenuActivityOverlaySponsor;

    @NonNull
    public final ImageView yinzMenuActivitySecondsplash;

    @NonNull
    public final LinearLayout yinzMenuActivitySlidingRoot;

    /**
     * Typed with the library's ProgressSpinner class, so the view under yinz_menu_activity_spinner
     * must be that class or a subclass for the cast in bind to succeed.
     */
    @NonNull
    public final ProgressSpinner yinzMenuActivitySpinner;

    @NonNull
    public final RelativeLayout yinzMenuActivitySpinnerFrame;

    @NonNull
    public final ImageView yinzMenuActivitySpinnerLogo;

    @NonNull
    public final ImageView yinzMenuActivitySplash;

    @NonNull
    public final ImageView yinzMenuActivitySponsorHeader;

    @NonNull
    public final LinearLayout yinzMenuActivitySponsorHeaderContainer;

    /**
     * Unlike the other fields, its id is taken from the com.belravel.common.android R class, so
     * the layout refers to an id declared in that library's resources.
     */
    @NonNull
    public final ImageView yinzMenuActivitySponsorHeaderTop;

    /**
     * The title bar is a YinzToolbar from the common library. bind gives it no special handling
     * beyond the null check and the cast.
     */
    @NonNull
    public final YinzToolbar yinzMenuActivityTitlebar;

    @NonNull
    public final VideoSplashView yinzMenuActivityVideoSplash;

    @NonNull
    public final FrameLayout yinzMenuActivityVideoSplashContainer;

    @NonNull
    public final LinearLayout yinzNetworkStatusContainer;

    /**
     * The offline and online indicators are two separate required ImageViews. bind does not choose
     * between them; it only requires both to exist.
     */
    @NonNull
    public final ImageView yinzNetworkStatusOffline;

    @NonNull
    public final ImageView yinzNetworkStatusOnline;

    @NonNull
    public final FontTextView yinzNetworkStatusText;

    /**
     * The side menu widget is required like every other field, so a layout without this id cannot
     * be bound at all.
     */
    @NonNull
    public final ExpandableNavigationMenu yinzSideMenuActivityMenu;

    @NonNull
    public final ImageView yinzSideMenuActivityMenuBg;

    @NonNull
    public final FrameLayout yinzSideMenuActivityMenuContainer;
    
    /**
     * Only stores its arguments and checks none of them for null. It relies on bind, which passes
     * a value for each parameter only after finding it. Being private, it is reached only through
     * bind, so all views come from one tree.
     */
    private YinzSideMenuActivityBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
            @NonNull LinearLayout mediaPlayer, @NonNull FragmentSsoWrapperBinding ssoFragmentFrame,
            @NonNull YinzBottomTabBarBinding yinzActivityTabBarLayout, @NonNull Button yinzMenuActivityAdButtonClose,
            @NonNull RelativeLayout yinzMenuActivityAdFrame, @NonNull FrameLayout yinzMenuActivityAdImageFrame,
            @NonNull ImageView yinzMenuActivityAdView, @NonNull FrameLayout yinzMenuActivityFrame,
            @NonNull RelativeLayout yinzMenuActivityFrameSizeRoot,
            @NonNull Button yinzMenuActivityFullPageAdButtonClose,
            @NonNull RelativeLayout yinzMenuActivityFullPageAdFrame,
            @NonNull FrameLayout yinzMenuActivityFullPageAdImageFrame,
            @NonNull ImageView yinzMenuActivityFullPageAdView,
            @NonNull Button yinzMenuActivityFullScreenAdButtonClose,
            @NonNull RelativeLayout yinzMenuActivityFullScreenAdFrame,
            @NonNull FrameLayout yinzMenuActivityFullScreenAdImageFrame,
            @NonNull WebView yinzMenuActivityFullScreenAdWebView,
            @NonNull FrameLayout yinzMenuActivityFullScreenFragmentLayout,
            @NonNull RelativeLayout yinzMenuActivityFullScreenOverlay,
            @NonNull FontTextView yinzMenuActivityFullScreenOverlayLabel,
            @NonNull RelativeLayout yinzMenuActivityOverlay,
            @NonNull ImageView yinzMenuActivityOverlayBackground,
            @NonNull FontTextView yinzMenuActivityOverlayHeader,
            @NonNull FontTextView yinzMenuActivityOverlayLabel,
            @NonNull ImageView yinzMenuActivityOverlaySponsor,
            @NonNull ImageView yinzMenuActivitySecondsplash,
            @NonNull LinearLayout yinzMenuActivitySlidingRoot,
            @NonNull ProgressSpinner yinzMenuActivitySpinner,
            @NonNull RelativeLayout yinzMenuActivitySpinnerFrame,
            @NonNull ImageView yinzMenuActivitySpinnerLogo,
            @NonNull ImageView yinzMenuActivitySplash,
            @NonNull ImageView yinzMenuActivitySponsorHeader,
            @NonNull LinearLayout yinzMenuActivitySponsorHeaderContainer,
            @NonNull ImageView yinzMenuActivitySponsorHeaderTop,
            @NonNull YinzToolbar yinzMenuActivityTitlebar,
            @NonNull VideoSplashView yinzMenuActivityVideoSplash,
            @NonNull FrameLayout yinzMenuActivityVideoSplashContainer,
            @NonNull LinearLayout yinzNetworkStatusContainer,
            @NonNull ImageView yinzNetworkStatusOffline, @NonNull ImageView yinzNetworkStatusOnline,
            @NonNull FontTextView yinzNetworkStatusText,
            @NonNull ExpandableNavigationMenu yinzSideMenuActivityMenu,
            @NonNull ImageView yinzSideMenuActivityMenuBg,
            @NonNull FrameLayout yinzSideMenuActivityMenuContainer) {
        // rootView stays private and is exposed through getRoot, while drawerLayout holds the same
        // reference publicly. bind passes one object for both.
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.mediaPlayer = mediaPlayer;
        this.ssoFragmentFrame = ssoFragmentFrame;
        this.yinzActivityTabBarLayout = yinzActivityTabBarLayout;
        this.yinzMenuActivityAdButtonClose = yinzMenuActivityAdButtonClose;
        this.yinzMenuActivityAdFrame = yinzMenuActivityAdFrame;
        this.yinzMenuActivityAdImageFrame = yinzMenuActivityAdImageFrame;
        this.yinzMenuActivityAdView = yinzMenuActivityAdView;
        this.yinzMenuActivityFrame = yinzMenuActivityFrame;
        this.yinzMenuActivityFrameSizeRoot = yinzMenuActivityFrameSizeRoot;
        this.yinzMenuActivityFullPageAdButtonClose = yinzMenuActivityFullPageAdButtonClose;
        this.yinzMenuActivityFullPageAdFrame = yinzMenuActivityFullPageAdFrame;
        this.yinzMenuActivityFullPageAdImageFrame = yinzMenuActivityFullPageAdImageFrame;
        this.yinzMenuActivityFullPageAdView = yinzMenuActivityFullPageAdView;
        this.yinzMenuActivityFullScreenAdButtonClose = yinzMenuActivityFullScreenAdButtonClose;
        this.yinzMenuActivityFullScreenAdFrame = yinzMenuActivityFullScreenAdFrame;
        this.yinzMenuActivityFullScreenAdImageFrame = yinzMenuActivityFullScreenAdImageFrame;
        this.yinzMenuActivityFullScreenAdWebView = yinzMenuActivityFullScreenAdWebView;
        this.yinzMenuActivityFullScreenFragmentLayout = yinzMenuActivityFullScreenFragmentLayout;
        this.yinzMenuActivityFullScreenOverlay = yinzMenuActivityFullScreenOverlay;
        this.yinzMenuActivityFullScreenOverlayLabel = yinzMenuActivityFullScreenOverlayLabel;
        this.yinzMenuActivityOverlay = yinzMenuActivityOverlay;
        this.yinzMenuActivityOverlayBackground = yinzMenuActivityOverlayBackground;
        this.yinzMenuActivityOverlayHeader = yinzMenuActivityOverlayHeader;
        this.yinzMenuActivityOverlayLabel = yinzMenuActivityOverlayLabel;
        this.yinzMenuActivityOverlaySponsor = yinzMenuActivityOverlaySponsor;
        this.yinzMenuActivitySecondsplash = yinzMenuActivitySecondsplash;
        this.yinzMenuActivitySlidingRoot = yinzMenuActivitySlidingRoot;
        this.yinzMenuActivitySpinner = yinzMenuActivitySpinner;
        this.yinzMenuActivitySpinnerFrame = yinzMenuActivitySpinnerFrame;
        this.yinzMenuActivitySpinnerLogo = yinzMenuActivitySpinnerLogo;
        this.yinzMenuActivitySplash = yinzMenuActivitySplash;
        this.yinzMenuActivitySponsorHeader = yinzMenuActivitySponsorHeader;
        this.yinzMenuActivitySponsorHeaderContainer = yinzMenuActivitySponsorHeaderContainer;
        this.yinzMenuActivitySponsorHeaderTop = yinzMenuActivitySponsorHeaderTop;
        this.yinzMenuActivityTitlebar = yinzMenuActivityTitlebar;
        this.yinzMenuActivityVideoSplash = yinzMenuActivityVideoSplash;
        this.yinzMenuActivityVideoSplashContainer = yinzMenuActivityVideoSplashContainer;
        this.yinzNetworkStatusContainer = yinzNetworkStatusContainer;
        this.yinzNetworkStatusOffline = yinzNetworkStatusOffline;
        this.yinzNetworkStatusOnline = yinzNetworkStatusOnline;
        this.yinzNetworkStatusText = yinzNetworkStatusText;
        this.yinzSideMenuActivityMenu = yinzSideMenuActivityMenu;
        this.yinzSideMenuActivityMenuBg = yinzSideMenuActivityMenuBg;
        this.yinzSideMenuActivityMenuContainer = yinzSideMenuActivityMenuContainer;
    }
    
    @Override
    @NonNull
    public DrawerLayout getRoot() {
        // Returns DrawerLayout rather than View, narrowing the ViewBinding return type so callers
        // can use drawer methods on the root without a cast.
        return rootView;
    }

    /**
     * Shorthand for the three-argument form with no parent and no attachment. With a null parent,
     * LayoutInflater has no container to build layout params from, so the root's layout_
     * attributes in the XML are ignored.
     */
    @NonNull
    public static YinzSideMenuActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. When attachToParent is true, parent is
     * dereferenced at the addView call.
     */
    @NonNull
    public static YinzSideMenuActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false as the inflater's attach flag, so the inflater returns the inflated
        // root instead of the parent. A non-null parent is used here only to create fitting layout
        // params; attaching, when asked for, is done by hand just after.
        View view = inflater.inflate(R.layout.yinz_side_menu_activity, parent, false);
        // The view is added to the parent before bind runs, so it is already in the parent's
        // hierarchy even when bind then throws for a missing id.
        if (attachToParent) {
            parent.addView(view);
        }
        // The returned binding refers to the views just inflated. inflate adds no lookups of its
        // own, so all missing-view checks live in bind.
        return bind(view);
    }

    /**
     * Works on any view tree of this layout, for example one inflated elsewhere. rootView must be
     * a DrawerLayout, or the first cast throws ClassCastException before any id is checked.
     */
    @NonNull
    public static YinzSideMenuActivityBinding bind(@NonNull View rootView) {
        // Holds the id of the view being sought at each step. When a lookup fails and the block is
        // left, it still names the missing view for the message at the end.
        int id;
        // Labeled block used as a single failure exit. Each break skips the remaining lookups and
        // the constructor and lands on the throw after the block; the only normal way out is the
        // return inside.
        missingId: {
            // No id lookup for the drawer: the root is cast and reused, so this value is the root
            // itself.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.media_player;
            // findChildViewById searches each child of rootView and that child's subtree, but
            // never matches rootView itself. Its generic result is cast to LinearLayout at
            // assignment, so a view with this id of another type throws ClassCastException here.
            LinearLayout mediaPlayer = ViewBindings.findChildViewById(rootView, id);
            // Stops at the first null, so only the first missing id in this fixed order is
            // reported. Example: if media_player is present but sso_fragment_frame is absent, id
            // was set to R.id.sso_fragment_frame just before the failed lookup. The break runs,
            // and the exception names that id; any later missing ids go unreported.
            if (mediaPlayer == null) {
                break missingId;
            }

            id = R.id.sso_fragment_frame;
            // Kept as a plain View because this id marks an included layout. It is handed to the
            // nested binding only after the null check.
            View ssoFragmentFrame = ViewBindings.findChildViewById(rootView, id);
            if (ssoFragmentFrame == null) {
                break missingId;
            }
            // Wraps the included view in FragmentSsoWrapperBinding. The binding, not the raw view,
            // is what reaches the constructor and the ssoFragmentFrame field.
            FragmentSsoWrapperBinding binding_ssoFragmentFrame = FragmentSsoWrapperBinding.bind(ssoFragmentFrame);

            id = R.id.yinz_activity_tab_bar_layout;
            View yinzActivityTabBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (yinzActivityTabBarLayout == null) {
                break missingId;
            }
            // Same pattern for the tab bar include: found as a View, checked for null, then
            // wrapped by YinzBottomTabBarBinding.bind.
            YinzBottomTabBarBinding binding_yinzActivityTabBarLayout = YinzBottomTabBarBinding.bind(yinzActivityTabBarLayout);

            id = R.id.yinz_menu_activity_ad_button_close;
            Button yinzMenuActivityAdButtonClose = ViewBindings.findChildViewById(rootView, id);
            if (yinzMenuActivityAdButtonClose == null) {
                break missingId;
            }

            id = R.id.yinz_menu_activity_ad_frame;
            RelativeLayout yinzMenuActivityAdFrame = ViewBindings.findChildViewById(rootView, id);
            if (yinzMenuActivityAdFrame == null) {
                break missingId;
            }

            id = R.id.yinz_menu_activity_ad_image_frame;
            FrameLayout yinzMenuActivityAdImageFrame = ViewBindings.findChildViewById(rootView, id);
            if (yinzMenuActivityAdImageFrame == null) {
                break missingId;
            }

            id = R.id.yinz_menu_activity_ad_view;
            ImageView yinzMenuActivityAdView = ViewBindings.findChildViewById(rootView, id);
            if (yinzMenuActivityAdView == null) {
                break missingId;
            }

            id = R.id.yinz_menu_activity_frame;
            FrameLayout yinzMenuActivityFrame = ViewBindings.findChildViewById(rootView, id);
            if (yinzMenuActivityFrame == null) {
                break missingId;
            }

            id = R.id.yinz_menu_activity_frame_size_root;
            RelativeLayout yinzMenuActivityFrameSizeRoot = ViewBindings.findChildViewById(rootView, id);
            if (yinzMenuActivityFrameSizeRoot == null) {
                break missingId;
            }

            // The full-page ad views follow: close button, frame, image frame and image view, each
            // required and checked in that order.
            id = R.id.yinz_menu_activity_full_page_ad_button_close;
            Button yinzMenuActivityFullPageAdButtonClose = ViewBindings.findChildViewById(rootView, id);
            if (yinzMenuActivityFullPageAdButtonClose == null) {
                break missingId;
            }

            id = R.id.yinz_menu_activity_full_page_ad_frame;
            RelativeLayout yinzMenuActivityFullPageAdFrame = ViewBindings.findChildViewById(rootView, id);
            if (yinzMenuActivityFullPageAdFrame == null) {
                break missingId;
            }

            id = R.id.yinz_menu_activity_full_page_ad_image_frame;
            FrameLayout yinzMenuActivityFullPageAdImageFrame = ViewBindings.findChildViewById(rootView, id);
            if (yinzMenuActivityFullPageAdImageFrame == null) {
                break missingId;
            }

            id = R.id.yinz_menu_activity_full_page_ad_view;
            ImageView yinzMenuActivityFullPageAdView = ViewBindings.findChildViewById(rootView, id);
            if (yinzMenuActivityFullPageAdView == null) {
                break missingId;
            }

            // The full-screen ad views come next, including the WebView. The order of these
            // lookups decides only which missing id gets reported first.
            id = R.id.yinz_menu_activity_full_screen_ad_button_close;
            Button yinzMenuActivityFullScreenAdButtonClose = ViewBindings.findChildViewById(rootView, id);
            if (yinzMenuActivityFullScreenAdButtonClose == null) {
                break missingId;
            }

            id = R.id.yinz_menu_activity_full_screen_ad_frame;
            RelativeLayout yinzMenuActivityFullScreenAdFrame = ViewBindings.findChildViewById(rootView, id);
            if (yinzMenuActivityFullScreenAdFrame == null) {
                break missingId;
            }

            id = R.id.yinz_menu_activity_full_screen_ad_image_frame;
            FrameLayout yinzMenuActivityFullScreenAdImageFrame = ViewBindings.findChildViewById(rootView, id);
            if (yinzMenuActivityFullScreenAdImageFrame == null) {
                break missingId;
            }

            id = R.id.yinz_menu_activity_full_screen_ad_web_view;
            WebView yinzMenuActivityFullScreenAdWebView = ViewBindings.findChildViewById(rootView, id);
            if (yinzMenuActivityFullScreenAdWebView == null) {
                break missingId;
            }

            id = R.id.yinz_menu_activity_full_screen_fragment_layout;
            FrameLayout yinzMenuActivityFullScreenFragmentLayout = ViewBindings.findChildViewById(rootView, id);
            if (yinzMenuActivityFullScreenFragmentLayout == null) {
                break missingId;
            }

            id = R.id.yinz_menu_activity_full_screen_overlay;
            RelativeLayout yinzMenuActivityFullScreenOverlay = ViewBindings.findChildViewById(rootView, id);
            if (yinzMenuActivityFullScreenOverlay == null) {
                break missingId;
            }

            id = R.id.yinz_menu_activity_full_screen_overlay_label;
            FontTextView yinzMenuActivityFullScreenOverlayLabel = ViewBindings.findChildViewById(rootView, id);
            if (yinzMenuActivityFullScreenOverlayLabel == null) {
                break missingId;
            }

            // The overlay views: container, background, header, label and sponsor image, all
            // required.
            id = R.id.yinz_menu_activity_overlay;
            RelativeLayout yinzMenuActivityOverlay = ViewBindings.findChildViewById(rootView, id);
            if (yinzMenuActivityOverlay == null) {
                break missingId;
            }

            id = R.id.yinz_menu_activity_overlay_background;
            ImageView yinzMenuActivityOverlayBackground = ViewBindings.findChildViewById(rootView, id);
            if (yinzMenuActivityOverlayBackground == null) {
                break missingId;
            }

            id = R.id.yinz_menu_activity_overlay_header;
            FontTextView yinzMenuActivityOverlayHeader = ViewBindings.findChildViewById(rootView, id);
            if (yinzMenuActivityOverlayHeader == null) {
                break missingId;
            }

            id = R.id.yinz_menu_activity_overlay_label;
            FontTextView yinzMenuActivityOverlayLabel = ViewBindings.findChildViewById(rootView, id);
            if (yinzMenuActivityOverlayLabel == null) {
                break missingId;
            }

            id = R.id.yinz_menu_activity_overlay_sponsor;
            ImageView yinzMenuActivityOverlaySponsor = ViewBindings.findChildViewById(rootView, id);
            if (yinzMenuActivityOverlaySponsor == null) {
                break missingId;
            }

            id = R.id.yinz_menu_activity_secondsplash;
            ImageView yinzMenuActivitySecondsplash = ViewBindings.findChildViewById(rootView, id);
            if (yinzMenuActivitySecondsplash == null) {
                break missingId;
            }

            id = R.id.yinz_menu_activity_sliding_root;
            LinearLayout yinzMenuActivitySlidingRoot = ViewBindings.findChildViewById(rootView, id);
            if (yinzMenuActivitySlidingRoot == null) {
                break missingId;
            }

            // The spinner views: ProgressSpinner, its frame and a logo image, each cast to its
            // declared type at assignment.
            id = R.id.yinz_menu_activity_spinner;
            ProgressSpinner yinzMenuActivitySpinner = ViewBindings.findChildViewById(rootView, id);
            if (yinzMenuActivitySpinner == null) {
                break missingId;
            }

            id = R.id.yinz_menu_activity_spinner_frame;
            RelativeLayout yinzMenuActivitySpinnerFrame = ViewBindings.findChildViewById(rootView, id);
            if (yinzMenuActivitySpinnerFrame == null) {
                break missingId;
            }

            id = R.id.yinz_menu_activity_spinner_logo;
            ImageView yinzMenuActivitySpinnerLogo = ViewBindings.findChildViewById(rootView, id);
            if (yinzMenuActivitySpinnerLogo == null) {
                break missingId;
            }

            id = R.id.yinz_menu_activity_splash;
            ImageView yinzMenuActivitySplash = ViewBindings.findChildViewById(rootView, id);
            if (yinzMenuActivitySplash == null) {
                break missingId;
            }

            id = R.id.yinz_menu_activity_sponsor_header;
            ImageView yinzMenuActivitySponsorHeader = ViewBindings.findChildViewById(rootView, id);
            if (yinzMenuActivitySponsorHeader == null) {
                break missingId;
            }

            id = R.id.yinz_menu_activity_sponsor_header_container;
            LinearLayout yinzMenuActivitySponsorHeaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (yinzMenuActivitySponsorHeaderContainer == null) {
                break missingId;
            }

            // This id comes from the library's R class rather than this app's, yet the lookup and
            // the failure path work the same. getResourceName below can resolve it because library
            // resources are merged into the app's resources.
            id = com.belravel.common.android.R.id.yinz_menu_activity_sponsor_header_top;
            ImageView yinzMenuActivitySponsorHeaderTop = ViewBindings.findChildViewById(rootView, id);
            if (yinzMenuActivitySponsorHeaderTop == null) {
                break missingId;
            }

            id = R.id.yinz_menu_activity_titlebar;
            YinzToolbar yinzMenuActivityTitlebar = ViewBindings.findChildViewById(rootView, id);
            if (yinzMenuActivityTitlebar == null) {
                break missingId;
            }

            // VideoSplashView and its FrameLayout container are required separately, so the layout
            // must provide both ids.
            id = R.id.yinz_menu_activity_video_splash;
            VideoSplashView yinzMenuActivityVideoSplash = ViewBindings.findChildViewById(rootView, id);
            if (yinzMenuActivityVideoSplash == null) {
                break missingId;
            }

            id = R.id.yinz_menu_activity_video_splash_container;
            FrameLayout yinzMenuActivityVideoSplashContainer = ViewBindings.findChildViewById(rootView, id);
            if (yinzMenuActivityVideoSplashContainer == null) {
                break missingId;
            }

            // The network status views: container, offline and online images, and a text label.
            id = R.id.yinz_network_status_container;
            LinearLayout yinzNetworkStatusContainer = ViewBindings.findChildViewById(rootView, id);
            if (yinzNetworkStatusContainer == null) {
                break missingId;
            }

            id = R.id.yinz_network_status_offline;
            ImageView yinzNetworkStatusOffline = ViewBindings.findChildViewById(rootView, id);
            if (yinzNetworkStatusOffline == null) {
                break missingId;
            }

            id = R.id.yinz_network_status_online;
            ImageView yinzNetworkStatusOnline = ViewBindings.findChildViewById(rootView, id);
            if (yinzNetworkStatusOnline == null) {
                break missingId;
            }

            id = R.id.yinz_network_status_text;
            FontTextView yinzNetworkStatusText = ViewBindings.findChildViewById(rootView, id);
            if (yinzNetworkStatusText == null) {
                break missingId;
            }

            // The side menu views close the list. After the last check, every local is non-null.
            id = R.id.yinz_side_menu_activity_menu;
            ExpandableNavigationMenu yinzSideMenuActivityMenu = ViewBindings.findChildViewById(rootView, id);
            if (yinzSideMenuActivityMenu == null) {
                break missingId;
            }

            id = R.id.yinz_side_menu_activity_menu_bg;
            ImageView yinzSideMenuActivityMenuBg = ViewBindings.findChildViewById(rootView, id);
            if (yinzSideMenuActivityMenuBg == null) {
                break missingId;
            }

            id = R.id.yinz_side_menu_activity_menu_container;
            FrameLayout yinzSideMenuActivityMenuContainer = ViewBindings.findChildViewById(rootView, id);
            if (yinzSideMenuActivityMenuContainer == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. rootView is cast again and passed
            // alongside drawerLayout, which is the same object, so getRoot and the public
            // drawerLayout field return one view.
            return new YinzSideMenuActivityBinding((DrawerLayout) rootView, drawerLayout, mediaPlayer,
                    binding_ssoFragmentFrame, binding_yinzActivityTabBarLayout, yinzMenuActivityAdButtonClose,
                    yinzMenuActivityAdFrame, yinzMenuActivityAdImageFrame, yinzMenuActivityAdView,
                    yinzMenuActivityFrame, yinzMenuActivityFrameSizeRoot, yinzMenuActivityFullPageAdButtonClose,
                    yinzMenuActivityFullPageAdFrame, yinzMenuActivityFullPageAdImageFrame,
                    yinzMenuActivityFullPageAdView, yinzMenuActivityFullScreenAdButtonClose,
                    yinzMenuActivityFullScreenAdFrame, yinzMenuActivityFullScreenAdImageFrame,
                    yinzMenuActivityFullScreenAdWebView, yinzMenuActivityFullScreenFragmentLayout,
                    yinzMenuActivityFullScreenOverlay, yinzMenuActivityFullScreenOverlayLabel,
                    yinzMenuActivityOverlay, yinzMenuActivityOverlayBackground, yinzMenuActivityOverlayHeader,
                    yinzMenuActivityOverlayLabel, yinzMenuActivityOverlaySponsor, yinzMenuActivitySecondsplash,
                    yinzMenuActivitySlidingRoot, yinzMenuActivitySpinner, yinzMenuActivitySpinnerFrame,
                    yinzMenuActivitySpinnerLogo, yinzMenuActivitySplash, yinzMenuActivitySponsorHeader,
                    yinzMenuActivitySponsorHeaderContainer, yinzMenuActivitySponsorHeaderTop,
                    yinzMenuActivityTitlebar, yinzMenuActivityVideoSplash, yinzMenuActivityVideoSplashContainer,
                    yinzNetworkStatusContainer, yinzNetworkStatusOffline, yinzNetworkStatusOnline,
                    yinzNetworkStatusText, yinzSideMenuActivityMenu, yinzSideMenuActivityMenuBg,
                    yinzSideMenuActivityMenuContainer);
        }
        // Reached only through a break. getResourceName turns the numeric id into a readable name
        // of the form package:id/entry, for example one ending in id/media_player when the first
        // lookup failed. An id unknown to the resources would make this call throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports a layout that lacks a required view as an unchecked NullPointerException.
        // Callers of bind and inflate need no try block, but a mismatched layout fails at binding
        // time rather than at the first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

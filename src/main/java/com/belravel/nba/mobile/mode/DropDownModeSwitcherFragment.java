/*
 * Shows the app modes as a chooser, either as a vertical list of full-width logo strips or as a
 * grid of rounded app icons, chosen by ModeManager.getModeType(). onCreateView builds whichever
 * form applies. Mode update events from a named RxBus rebuild it while contentsLoaded is false,
 * and the subscription lasts from onCreate until onDestroy. Each built view carries its Mode as a
 * tag. onClick reads that tag, then either toggles the switcher when the current mode is tapped or
 * makes the tapped mode current and notifies the host context. Both builders do nothing unless the
 * fragment is attached to a YinzMenuActivity.
 */
package com.belravel.nba.mobile.mode;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.accessibility.AccessibilityHelper;
import com.belravel.common.android.bus.events.ModeUpdateRxEvent;
import com.belravel.common.android.fragment.YinzSupportFragment;
import com.belravel.common.android.mode.Mode;
import com.belravel.common.android.mode.ModeManager;
import com.belravel.common.android.mode.ModeType;
import com.belravel.common.android.ui.UiUtils;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.RxBus;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.util.LinkedHashMap;
import java.util.Objects;

import rx.Subscription;
import rx.functions.Action1;

public class DropDownModeSwitcherFragment extends YinzSupportFragment implements View.OnClickListener, Action1<ModeUpdateRxEvent> {

    private static final String TAG = "DropDownModeSwitcherFragment";

    /**
     * Set only by the drop-down builder, so it stays null in app icon mode.
     */
    private ViewGroup containerFrame;
    private boolean contentsLoaded;
    private Subscription modeUpdateSubscription;


    public static DropDownModeSwitcherFragment newInstance() {
        DropDownModeSwitcherFragment fragment = new DropDownModeSwitcherFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUserVisibleHint(false);
        // Registers for mode update events, which call generate*Views again while contentsLoaded
        // is false, until onDestroy.
        modeUpdateSubscription = RxBus.getNamedInstance("MODE_UPDATE_BUS").register(ModeUpdateRxEvent.class, this);
    }

    @Override
    public void onDestroy() {
        modeUpdateSubscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dropdown_mode_switcher_fragment,container,false);

        // Reset to false on each new view so the builders below run; they return at once while it
        // is true.
        contentsLoaded = false;
        if (ModeManager.getModeType() == ModeType.DROPDOWN) {
            generateDropDownViews(view);
        } else if (ModeManager.getModeType() == ModeType.APP_ICON) {
            generateAppIconViews(view);
        }
        return view;
    }

    /**
     * synchronized so that two builds on this fragment cannot run interleaved. The activity check
     * is needed because the accessibility chain starts at the YinzMenuActivity titlebar.
     */
    private synchronized void generateDropDownViews(View rootView) {
        if (rootView == null || getActivity() == null || !(getActivity() instanceof YinzMenuActivity)) {
            return;
        }
        containerFrame = rootView.findViewById(R.id.drop_down_mode_container_frame);
        // Color.parseColor throws IllegalArgumentException on an unparseable string, so configured
        // colors must be valid color strings.
        containerFrame.setBackgroundColor(Color.parseColor(Config.getPrimaryColor()));

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        if (isAdded() && containerFrame != null && !contentsLoaded) {
            containerFrame.removeAllViews();
            ((LinearLayout)containerFrame).setOrientation(LinearLayout.VERTICAL);
            ImageView child;
            // LinkedHashMap keeps insertion order, so the accessibility list gives the modes in
            // display order.
            LinkedHashMap<View, String> listViewIdPair = new LinkedHashMap<>();
            for (int x=0;x<ModeManager.getModes().size(); x++) {
                Mode mode = ModeManager.getModes().get(x);
                Log.d(TAG,"mode switcher views generated, mode titlebar url: " + mode.getTitlebarLogoUrl());
                child = (ImageView) inflater.inflate(R.layout.mode_item_drop_down, containerFrame, false);
                child.setAdjustViewBounds(true);
                // Without a logo URL the strip shows only its background color.
                if (!TextUtils.isEmpty(mode.getTitlebarLogoUrl())) {
                    Picasso.get().load(mode.getTitlebarLogoUrl()).into(child);
                }
                child.setId(View.generateViewId());
                child.setBackgroundColor(Color.parseColor(mode.getPrimaryColor()));
                // Copying the inflated params keeps any other attributes from the item layout;
                // only the size is overridden to full width and 50dp tall.
                LinearLayout.LayoutParams childLayoutParams = new LinearLayout.LayoutParams(child.getLayoutParams()); // Copies the LayoutParams from the base child view that was inflated
                childLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                childLayoutParams.height = UiUtils.dpToPixels(50);

                child.setPadding(0, UiUtils.dpToPixels(4), 0, UiUtils.dpToPixels(4));
                child.setLayoutParams(childLayoutParams);
                listViewIdPair.put(child, mode.getName());
                Log.d(TAG,child.getAccessibilityClassName().toString());
                // The tag is how onClick finds the mode for a tapped view.
                child.setTag(mode);
                child.setOnClickListener(this);
                containerFrame.addView(child);
                
                // Each strip is linked to the view before it for accessibility traversal: the
                // first to the titlebar, later ones to child x-1. This works because the container
                // was cleared and strips are added in order.
                if (x == 0) {
                    AccessibilityHelper.setCustomAccessibilityNodeInfo(child,((YinzMenuActivity)getActivity()).titlebar, getString(com.belravel.common.android.R.string.acc_app_mode_select_action), false);
                } else {
                    AccessibilityHelper.setCustomAccessibilityNodeInfo(child, containerFrame.getChildAt(x-1), getString(com.belravel.common.android.R.string.acc_app_mode_select_action), false);
                }
            }
            AccessibilityHelper.createAccessibilityList(getString(com.belravel.common.android.R.string.accessibility_app_mode), listViewIdPair);
        }
    }

    /**
     * Uses the same guards as the drop-down builder, and the same synchronized lock on this
     * fragment.
     */
    private synchronized void generateAppIconViews(View rootView) {
        if (rootView == null || getActivity() == null || !(getActivity() instanceof YinzMenuActivity)) {
            return;
        }
        GridLayout iconGridContainer = rootView.findViewById(R.id.app_icon_mode_icon_grid_container);
        FontTextView promptText = rootView.findViewById(R.id.app_icon_mode_prompt_text);
        LinearLayout containerLayout = rootView.findViewById(R.id.app_icon_mode_container_frame);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        if (isAdded() && iconGridContainer != null && !contentsLoaded) {
            iconGridContainer.removeAllViews();
            // The prompt is shown only when ModeManager gives non-empty text; otherwise it takes
            // no space.
            if (ModeManager.getModePrompt() != null && !ModeManager.getModePrompt().isEmpty()) {
                promptText.setText(ModeManager.getModePrompt());
                promptText.setVisibility(View.VISIBLE);
            } else {
                promptText.setVisibility(View.GONE);
            }

            ImageView child;
            for (Mode mode : ModeManager.getModes()) {
                Log.d(TAG,"mode switcher views generated, mode titlebar url: " + mode.getTitlebarLogoUrl());
                child = (ImageView) inflater.inflate(R.layout.mode_item_app_icon, iconGridContainer, false);
                if (!TextUtils.isEmpty(mode.getAppIconLogoUrl())) {
                    Picasso.get().load(mode.getAppIconLogoUrl()).into(child);

                }
                child.setId(View.generateViewId());
                // The icon layout's background must be a GradientDrawable for this cast.
                GradientDrawable background = (GradientDrawable) child.getBackground();
                background.setCornerRadius(UiUtils.dpToPixels(5));
                // mutate() gives this icon its own drawable state, so its stroke does not carry
                // over to other icons inflated from the same layout.
                background.mutate();

                // The current mode's icon gets a 5dp border in its border color and sets both
                // backgrounds to its primary color. Other icons get a 5dp stroke in the current
                // mode's primary color.
                if (Objects.equals(ModeManager.getCurrentMode().getId(), mode.getId())) {
                    background.setStroke(UiUtils.dpToPixels(5), Color.parseColor(mode.getBorderColor()));
                    containerLayout.setBackgroundColor(Color.parseColor(mode.getPrimaryColor()));
                    iconGridContainer.setBackgroundColor(Color.parseColor(mode.getPrimaryColor()));
                } else if (ModeManager.getCurrentMode().getPrimaryColor() != null) {
                    background.setStroke(UiUtils.dpToPixels(5), Color.parseColor(ModeManager.getCurrentMode().getPrimaryColor()));
                }
                child.setAdjustViewBounds(true);
                child.setBackground(background);
                // Clipping to the background outline rounds the logo image's corners to match the
                // 5dp radius.
                child.setClipToOutline(true);
                child.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
                child.setTag(mode);
                child.setOnClickListener(this);
                iconGridContainer.addView(child);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() != null) {
            Mode mode = (Mode) v.getTag();

            // Tapping the mode that is already current only toggles the switcher view, and no mode
            // change happens.
            if (ModeManager.getCurrentMode().getId().equals(mode.getId())) {
                if (getActivity() instanceof YinzMenuActivity) {
                    ((YinzMenuActivity)getActivity()).toggleModeSwitcherView();
                }
                return;
            }
            ModeManager.setCurrentMode(mode, false);

            ((ModeManager.OnModeSwitchListener)getContext()).onModeSwitched(mode,null);

            // In app icon mode containerFrame is null, so only the drop-down strip background is
            // recolored.
            if (containerFrame != null) {
                containerFrame.setBackgroundColor(Color.parseColor(Config.getPrimaryColor()));
            }
        }
    }

    @Override
    public void call(ModeUpdateRxEvent modeUpdateRxEvent) {
        Log.d(TAG,"rxCall received");
        // getView() is null before onCreateView and after the view is destroyed; both builders
        // then return without doing anything.
        if (!contentsLoaded) {
            if (ModeManager.getModeType() == ModeType.APP_ICON) {
                generateAppIconViews(getView());
            } else {
                generateDropDownViews(getView());
            }
        }
    }
}

/*
 * Binds the hidden_settings_activity layout to a holder of typed, non-null references to its 23
 * named child views plus its ScrollView root. Callers either inflate the layout through one of the
 * two inflate methods or pass an already inflated view to bind. Both paths end in bind, which
 * looks up each ID in a fixed order and only then calls the private constructor. A lookup that
 * returns null stops the sequence and becomes a NullPointerException naming that ID, so a returned
 * binding never holds a null field. The class keeps no state beyond these final references into
 * the view tree.
 */
package com.belravel.nba.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobileapp.R;

/**
 * Instances exist only through bind, since the constructor is private; each binding is tied to the
 * one view tree it was built from and exposes its widgets as public final fields.
 */
public final class HiddenSettingsActivityBinding implements ViewBinding {
    /**
     * The layout root is not looked up by ID: bind casts the view it was given to ScrollView, and
     * getRoot returns it.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Each public field below is assigned once in the constructor from a lookup that bind has
     * already checked for null, so callers can use them without null checks for the life of the
     * binding.
     */
    @NonNull
    public final RelativeLayout clearOnboardingText;

    @NonNull
    public final Button cmsLogout;

    @NonNull
    public final LinearLayout hiddenSettings;

    @NonNull
    public final Switch hiddenSettingsAdsSwitch;

    @NonNull
    public final LinearLayout hiddenSettingsGeofenceList;

    /**
     * FontTextView comes from the shared common UI library; if a view of another class carries
     * this ID, the assignment from findChildViewById in bind throws ClassCastException rather than
     * returning a binding.
     */
    @NonNull
    public final FontTextView hiddenSettingsGeopushEventLog;

    @NonNull
    public final LinearLayout hiddenSettingsGeotagList;

    @NonNull
    public final FontTextView hiddenSettingsLocationAlerts;

    @NonNull
    public final FontTextView hiddenSettingsLocationPermission;

    @NonNull
    public final FontTextView hiddenSettingsLocationServices;

    @NonNull
    public final Switch hiddenSettingsPreviewSwitch;

    @NonNull
    public final LinearLayout hiddenSettingsPushServerCreds;

    @NonNull
    public final FontTextView hiddenSettingsPushServerId;

    @NonNull
    public final FontTextView hiddenSettingsPushServerToken;

    @NonNull
    public final Switch hiddenSettingsSaveSwitch;

    @NonNull
    public final FontTextView hiddenSettingsSsoServerAuthLabel;

    @NonNull
    public final FontTextView hiddenSettingsSsoServerAuthStatus;

    @NonNull
    public final LinearLayout hiddenSettingsSsoServerCreds;

    @NonNull
    public final FontTextView hiddenSettingsSsoServerDeviceToken;

    @NonNull
    public final FontTextView hiddenSettingsSsoServerTicket;

    @NonNull
    public final FontTextView hiddenSettingsSsoServerYinzid;

    @NonNull
    public final Button refreshSegmentation;

    @NonNull
    public final RelativeLayout testAdEnableContainer;

    /**
     * Only bind calls this, after every lookup has passed; many parameters share a type, so an
     * argument swapped between two of them would still compile, and the call in bind must keep
     * this parameter order.
     */
    private HiddenSettingsActivityBinding(@NonNull ScrollView rootView,
            @NonNull RelativeLayout clearOnboardingText, @NonNull Button cmsLogout,
            @NonNull LinearLayout hiddenSettings, @NonNull Switch hiddenSettingsAdsSwitch,
            @NonNull LinearLayout hiddenSettingsGeofenceList,
            @NonNull FontTextView hiddenSettingsGeopushEventLog,
            @NonNull LinearLayout hiddenSettingsGeotagList,
            @NonNull FontTextView hiddenSettingsLocationAlerts,
            @NonNull FontTextView hiddenSettingsLocationPermission,
            @NonNull FontTextView hiddenSettingsLocationServices,
            @NonNull Switch hiddenSettingsPreviewSwitch,
            @NonNull LinearLayout hiddenSettingsPushServerCreds,
            @NonNull FontTextView hiddenSettingsPushServerId,
            @NonNull FontTextView hiddenSettingsPushServerToken,
            @NonNull Switch hiddenSettingsSaveSwitch,
            @NonNull FontTextView hiddenSettingsSsoServerAuthLabel,
            @NonNull FontTextView hiddenSettingsSsoServerAuthStatus,
            @NonNull LinearLayout hiddenSettingsSsoServerCreds,
            @NonNull FontTextView hiddenSettingsSsoServerDeviceToken,
            @NonNull FontTextView hiddenSettingsSsoServerTicket,
            @NonNull FontTextView hiddenSettingsSsoServerYinzid, @NonNull Button refreshSegmentation,
            @NonNull RelativeLayout testAdEnableContainer) {
        // Plain assignment with no validation of its own; the null checks that back the @NonNull
        // annotations happen in bind before this runs.
        this.rootView = rootView;
        this.clearOnboardingText = clearOnboardingText;
        this.cmsLogout = cmsLogout;
        this.hiddenSettings = hiddenSettings;
        this.hiddenSettingsAdsSwitch = hiddenSettingsAdsSwitch;
        this.hiddenSettingsGeofenceList = hiddenSettingsGeofenceList;
        this.hiddenSettingsGeopushEventLog = hiddenSettingsGeopushEventLog;
        this.hiddenSettingsGeotagList = hiddenSettingsGeotagList;
        this.hiddenSettingsLocationAlerts = hiddenSettingsLocationAlerts;
        this.hiddenSettingsLocationPermission = hiddenSettingsLocationPermission;
        this.hiddenSettingsLocationServices = hiddenSettingsLocationServices;
        this.hiddenSettingsPreviewSwitch = hiddenSettingsPreviewSwitch;
        this.hiddenSettingsPushServerCreds = hiddenSettingsPushServerCreds;
        this.hiddenSettingsPushServerId = hiddenSettingsPushServerId;
        this.hiddenSettingsPushServerToken = hiddenSettingsPushServerToken;
        this.hiddenSettingsSaveSwitch = hiddenSettingsSaveSwitch;
        this.hiddenSettingsSsoServerAuthLabel = hiddenSettingsSsoServerAuthLabel;
        this.hiddenSettingsSsoServerAuthStatus = hiddenSettingsSsoServerAuthStatus;
        this.hiddenSettingsSsoServerCreds = hiddenSettingsSsoServerCreds;
        this.hiddenSettingsSsoServerDeviceToken = hiddenSettingsSsoServerDeviceToken;
        this.hiddenSettingsSsoServerTicket = hiddenSettingsSsoServerTicket;
        this.hiddenSettingsSsoServerYinzid = hiddenSettingsSsoServerYinzid;
        this.refreshSegmentation = refreshSegmentation;
        this.testAdEnableContainer = testAdEnableContainer;
    }

    /**
     * Satisfies ViewBinding with the narrower ScrollView return type, so callers get the root
     * without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Delegates with parent null and attachToParent false, so LayoutInflater has no parent from
     * which to build LayoutParams for the layout's root.
     */
    @NonNull
    public static HiddenSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HiddenSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent only
        // supplies LayoutParams and the call returns the layout's own root rather than the parent,
        // which bind needs for its cast; attaching is done separately below.
        View root = inflater.inflate(R.layout.hidden_settings_activity, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attachment, so when a lookup fails the root has already been added to
        // the parent before the exception is thrown.
        return bind(root);
    }

    /**
     * Checks the 23 IDs one by one in the order listed and either returns a fully populated
     * binding or throws. The view passed in must be the layout's ScrollView root, or the cast
     * before the constructor call fails with ClassCastException.
     */
    @NonNull
    public static HiddenSettingsActivityBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its ID, which is reported below.
        int id;
        // The labeled block lets each failed check leave with break while id still holds the ID
        // just tried; success returns from inside the block, so the code after it runs only when a
        // view is absent.
        missingId: {
            // id is written before each lookup, which is what makes the error name the right view.
            // For example, if clear_onboarding_text is found but cms_logout is not, the break
            // happens with id equal to R.id.cms_logout.
            id = R.id.clear_onboarding_text;
            RelativeLayout clearOnboardingText = ViewBindings.findChildViewById(rootView, id);
            if (clearOnboardingText == null) {
                break missingId;
            }

            id = R.id.cms_logout;
            Button cmsLogout = ViewBindings.findChildViewById(rootView, id);
            if (cmsLogout == null) {
                break missingId;
            }

            id = R.id.hidden_settings;
            LinearLayout hiddenSettings = ViewBindings.findChildViewById(rootView, id);
            if (hiddenSettings == null) {
                break missingId;
            }

            id = R.id.hidden_settings_ads_switch;
            Switch hiddenSettingsAdsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (hiddenSettingsAdsSwitch == null) {
                break missingId;
            }

            id = R.id.hidden_settings_geofence_list;
            LinearLayout hiddenSettingsGeofenceList = ViewBindings.findChildViewById(rootView, id);
            if (hiddenSettingsGeofenceList == null) {
                break missingId;
            }

            id = R.id.hidden_settings_geopush_event_log;
            FontTextView hiddenSettingsGeopushEventLog = ViewBindings.findChildViewById(rootView, id);
            if (hiddenSettingsGeopushEventLog == null) {
                break missingId;
            }

            id = R.id.hidden_settings_geotag_list;
            LinearLayout hiddenSettingsGeotagList = ViewBindings.findChildViewById(rootView, id);
            if (hiddenSettingsGeotagList == null) {
                break missingId;
            }

            id = R.id.hidden_settings_location_alerts;
            FontTextView hiddenSettingsLocationAlerts = ViewBindings.findChildViewById(rootView, id);
            if (hiddenSettingsLocationAlerts == null) {
                break missingId;
            }

            id = R.id.hidden_settings_location_permission;
            FontTextView hiddenSettingsLocationPermission = ViewBindings.findChildViewById(rootView, id);
            if (hiddenSettingsLocationPermission == null) {
                break missingId;
            }

            id = R.id.hidden_settings_location_services;
            FontTextView hiddenSettingsLocationServices = ViewBindings.findChildViewById(rootView, id);
            if (hiddenSettingsLocationServices == null) {
                break missingId;
            }

            id = R.id.hidden_settings_preview_switch;
            Switch hiddenSettingsPreviewSwitch = ViewBindings.findChildViewById(rootView, id);
            if (hiddenSettingsPreviewSwitch == null) {
                break missingId;
            }

            id = R.id.hidden_settings_push_server_creds;
            LinearLayout hiddenSettingsPushServerCreds = ViewBindings.findChildViewById(rootView, id);
            if (hiddenSettingsPushServerCreds == null) {
                break missingId;
            }

            id = R.id.hidden_settings_push_server_id;
            FontTextView hiddenSettingsPushServerId = ViewBindings.findChildViewById(rootView, id);
            if (hiddenSettingsPushServerId == null) {
                break missingId;
            }

            id = R.id.hidden_settings_push_server_token;
            FontTextView hiddenSettingsPushServerToken = ViewBindings.findChildViewById(rootView, id);
            if (hiddenSettingsPushServerToken == null) {
                break missingId;
            }

            id = R.id.hidden_settings_save_switch;
            Switch hiddenSettingsSaveSwitch = ViewBindings.findChildViewById(rootView, id);
            if (hiddenSettingsSaveSwitch == null) {
                break missingId;
            }

            id = R.id.hidden_settings_sso_server_auth_label;
            FontTextView hiddenSettingsSsoServerAuthLabel = ViewBindings.findChildViewById(rootView, id);
            if (hiddenSettingsSsoServerAuthLabel == null) {
                break missingId;
            }

            id = R.id.hidden_settings_sso_server_auth_status;
            FontTextView hiddenSettingsSsoServerAuthStatus = ViewBindings.findChildViewById(rootView, id);
            if (hiddenSettingsSsoServerAuthStatus == null) {
                break missingId;
            }

            id = R.id.hidden_settings_sso_server_creds;
            LinearLayout hiddenSettingsSsoServerCreds = ViewBindings.findChildViewById(rootView, id);
            if (hiddenSettingsSsoServerCreds == null) {
                break missingId;
            }

            id = R.id.hidden_settings_sso_server_device_token;
            FontTextView hiddenSettingsSsoServerDeviceToken = ViewBindings.findChildViewById(rootView, id);
            if (hiddenSettingsSsoServerDeviceToken == null) {
                break missingId;
            }

            id = R.id.hidden_settings_sso_server_ticket;
            FontTextView hiddenSettingsSsoServerTicket = ViewBindings.findChildViewById(rootView, id);
            if (hiddenSettingsSsoServerTicket == null) {
                break missingId;
            }

            id = R.id.hidden_settings_sso_server_yinzid;
            FontTextView hiddenSettingsSsoServerYinzid = ViewBindings.findChildViewById(rootView, id);
            if (hiddenSettingsSsoServerYinzid == null) {
                break missingId;
            }

            id = R.id.refresh_segmentation;
            Button refreshSegmentation = ViewBindings.findChildViewById(rootView, id);
            if (refreshSegmentation == null) {
                break missingId;
            }

            // Last required view; once this check passes, all 23 lookups have succeeded and the
            // constructor can run.
            id = R.id.test_ad_enable_container;
            RelativeLayout testAdEnableContainer = ViewBindings.findChildViewById(rootView, id);
            if (testAdEnableContainer == null) {
                break missingId;
            }

            // The root is cast only after the lookups, so a root of the wrong type surfaces as a
            // ClassCastException only when every child ID was found.
            return new HiddenSettingsActivityBinding((ScrollView) rootView, clearOnboardingText,
                    cmsLogout, hiddenSettings, hiddenSettingsAdsSwitch, hiddenSettingsGeofenceList,
                    hiddenSettingsGeopushEventLog, hiddenSettingsGeotagList,
                    hiddenSettingsLocationAlerts, hiddenSettingsLocationPermission,
                    hiddenSettingsLocationServices, hiddenSettingsPreviewSwitch,
                    hiddenSettingsPushServerCreds, hiddenSettingsPushServerId,
                    hiddenSettingsPushServerToken, hiddenSettingsSaveSwitch,
                    hiddenSettingsSsoServerAuthLabel, hiddenSettingsSsoServerAuthStatus,
                    hiddenSettingsSsoServerCreds, hiddenSettingsSsoServerDeviceToken,
                    hiddenSettingsSsoServerTicket, hiddenSettingsSsoServerYinzid,
                    refreshSegmentation, testAdEnableContainer);
        }
        // getResourceName yields the full package:type/entry name of the failing ID; in the
        // cms_logout case above the name ends in id/cms_logout.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first absent view in lookup order is reported; if several are absent, the later
        // ones are not checked in this call.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

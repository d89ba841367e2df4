/*
 * A hidden diagnostics screen with a few developer toggles. onCreate sets a preview-workflow
 * marker and shows the test-ads row only for a superuser CMS auth response. It wires logout,
 * segmentation refresh and three switches (preview, save, test ads); the switches update static
 * flags shared across the app and write them to the default SharedPreferences only while saving is
 * on. It then fills read-only status fields for SSO, push registration, location permission and
 * providers, geofences, notification tags and the geofence event log. initPreviewMode reloads the
 * three flags from preferences, and the switches take their starting state from those flags.
 */
package com.belravel.nba.mobile.settings.application;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.belravel.common.android.ads.AdService;
import com.belravel.common.android.location.YinzLocationManager;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.common.android.util.RxBus;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.cms.CMSAuthActivity;
import com.belravel.nba.mobile.accounts.cms.CMSAuthManager;
import com.belravel.nba.mobile.c2dm.BetterC2DMManager;
import com.belravel.nba.mobile.c2dm.NotificationTag;
import com.belravel.nba.mobile.c2dm.NotificationTags;
import com.belravel.nba.mobile.geofence.GeofenceManager;
import com.belravel.nba.mobile.geofence.model.GeofenceConfig;
import com.belravel.nba.mobile.geofence.model.YCGeofence;
import com.belravel.nba.mobile.settings.events.InPreviewEvent;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.Set;

/**
 * Everything is built in onCreate; the only other member is the static loader that restores the
 * saved toggle state.
 */
public class HiddenSettingsActivity extends ComponentActivity {
    private View settings;
    private View loginGroup;
    private EditText passwordField;

    /**
     * Keys in the default SharedPreferences. The switch listeners write them only while saving is
     * on, and initPreviewMode reads them.
     */
    private static final String KEY_PREVIEW_MODE_ENABLED = "preview_mode_is_enabled_cms";
    private static final String KEY_PREVIEW_MODE_SAVED = "preview_mode_is_saved_cms";
    private static final String KEY_YC_ADS_ENABLED = "yc_ads_are_enabled_cms";

    /**
     * Process-wide flags read and written by this screen and other code. Unless saved, they only
     * last until the process ends; after that, initPreviewMode restores the saved values or false.
     */
    public static boolean isInPreviewMode;
    public static boolean isPreviewModeSaved;
    public static boolean isInAdsTestMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hidden_settings_activity);
        settings = findViewById(R.id.hidden_settings);

        ViewGroup testAdContainer = (ViewGroup) findViewById(R.id.test_ad_enable_container);
        Button refreshButton = (Button) findViewById(R.id.refresh_segmentation);
        Button logoutButton = (Button) findViewById(R.id.cms_logout);

        // Separate preferences file opened with mode 0 (private). Opening this screen sets the
        // workflow flag to true the first time, and later visits leave it unchanged.
        final String PREVIEW_ENABLED_STRING = "Application preview Preferences Filename";
        final String PREVIEW_WORKFLOW = "Application preview mode workflow status";
        final SharedPreferences previewPref = getSharedPreferences(PREVIEW_ENABLED_STRING, 0);
        boolean previewMode = previewPref.getBoolean(PREVIEW_WORKFLOW, false);
        if (!previewMode) {
            SharedPreferences.Editor editor2 = getSharedPreferences(
                    PREVIEW_ENABLED_STRING, 0).edit();
            editor2.putBoolean(PREVIEW_WORKFLOW, true);
            editor2.apply();
        }

        // One editor shared by all three switch listeners; each change is applied right away
        // instead of being batched until the screen closes.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();

        Uri responseUri = null;
        String advancedSettingsString = null;
        // The CMS auth flow may pass back a response URI; its advancedSettingsType query parameter
        // decides how much of the screen is shown.
        if (getIntent().hasExtra(CMSAuthActivity.EXTRA_CMS_AUTH_RESPONSE)) {
            responseUri = getIntent().getParcelableExtra(CMSAuthActivity.EXTRA_CMS_AUTH_RESPONSE);
            if(responseUri != null)
                advancedSettingsString = responseUri.getQueryParameter("advancedSettingsType");
        }

        // The value is upper-cased before the enum lookup, so "superuser" matches SUPERUSER. If
        // the extra or the parameter is missing, the string stays null and the test-ads row is
        // hidden.
        if (!TextUtils.isEmpty(advancedSettingsString) && CMSAuthManager.AdvancedSettingsType.valueOf(advancedSettingsString.toUpperCase()) == CMSAuthManager.AdvancedSettingsType.SUPERUSER) {
            testAdContainer.setVisibility(View.VISIBLE);
        } else {
            testAdContainer.setVisibility(View.GONE);
        }

        // Registered during onCreate, because the Activity Result API needs launchers registered
        // before the activity is started. The screen closes only when the launched flow returns
        // RESULT_OK; a cancelled flow leaves it open.
        ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            finish();
                        }
                    }
                });

        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cmsLogout returns an Intent rather than logging out in place, so the result
                // comes back through the launcher above.
                Intent intent = CMSAuthManager.INSTANCE.cmsLogout(HiddenSettingsActivity.this);

                activityResultLauncher.launch(intent);
            }
        });

        refreshButton.setOnClickListener((view) ->
                YCUrlResolver.get().resolveUrl("yc://action/SEGMENTATION_REFRESH", HiddenSettingsActivity.this));

        final Switch previewSwitch = (Switch) findViewById(R.id.hidden_settings_preview_switch);
        // The initial state is set before the listener is attached, so setChecked does not fire
        // the listener or post an event.
        previewSwitch.setChecked(isInPreviewMode);
        previewSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isInPreviewMode = isChecked;
            // The event has no payload; receivers must read isInPreviewMode, which is why the flag
            // is updated first.
            RxBus.getInstance().post(new InPreviewEvent());
            // When saving is off, the change lasts only for this process.
            if (isPreviewModeSaved) {
                editor.putBoolean(KEY_PREVIEW_MODE_ENABLED, isInPreviewMode).apply();
            }
        });

        final Switch saveSwitch = (Switch) findViewById(R.id.hidden_settings_save_switch);
        saveSwitch.setChecked(isPreviewModeSaved);
        saveSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isPreviewModeSaved = isChecked;

            // Turning saving on stores a snapshot of all three current flags. Turning it off
            // removes all three keys, so the next initPreviewMode falls back to false for each,
            // even if the static flags are still true now.
            if (isChecked) {
                editor.putBoolean(KEY_PREVIEW_MODE_ENABLED, isInPreviewMode)
                        .putBoolean(KEY_PREVIEW_MODE_SAVED, isPreviewModeSaved)
                        .putBoolean(KEY_YC_ADS_ENABLED, isInAdsTestMode)
                        .apply();
            } else {
                editor.remove(KEY_PREVIEW_MODE_ENABLED)
                        .remove(KEY_PREVIEW_MODE_SAVED)
                        .remove(KEY_YC_ADS_ENABLED)
                        .apply();
            }
        });

        final Switch adsSwitch = (Switch) findViewById(R.id.hidden_settings_ads_switch);
        adsSwitch.setChecked(isInAdsTestMode);
        adsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isInAdsTestMode = isChecked;

            // Same rule as the preview switch: written to preferences only while saving is on.
            if (isPreviewModeSaved) {
                editor.putBoolean(KEY_YC_ADS_ENABLED, isChecked).apply();
            }

            // Both branches set the base URL from BaseConfig and reset the ads map after changing
            // the statics. Only the app id differs: the fixed test id, or the app_id string
            // resource.
            if (isInAdsTestMode) {
                AdService.PARAM_VALUE_APP_ID = "YC_ADS";
                AdService.AD_SERVER_BASE_URL = BaseConfig.getAdsBaseUrl();
                AdService.resetAdsMap();
            } else {
                AdService.PARAM_VALUE_APP_ID = getResources().getString(R.string.app_id);
                AdService.AD_SERVER_BASE_URL = BaseConfig.getAdsBaseUrl();
                AdService.resetAdsMap();
            }
        });

        RelativeLayout clearOnboardingText = (RelativeLayout) findViewById(R.id.clear_onboarding_text);
        // Clears every entry in the onboarding preferences file, not a single key.
        clearOnboardingText.setOnClickListener(v -> getSharedPreferences("ModernOnboardingSharedPrefs", 0).edit().clear().apply());

        TextView ssoServerAuthStatus = (TextView) findViewById(R.id.hidden_settings_sso_server_auth_status);

        // The ticket and YinzId rows are filled and shown only for an authenticated user;
        // otherwise they keep whatever visibility the layout gives them.
        if (BelravelAccountManager.isUserAuthenticated()) {
            ssoServerAuthStatus.setText(this.getString(R.string.settings_log_in_text));
            ssoServerAuthStatus.setTextColor(Color.GREEN);

            TextView loginTicket = (TextView) findViewById(R.id.hidden_settings_sso_server_ticket);
            loginTicket.setText(this.getString(R.string.hidden_settings_sso, BelravelAccountManager.getCachedAccessTicket()));
            loginTicket.setVisibility(View.VISIBLE);

            TextView yinzId = (TextView) findViewById(R.id.hidden_settings_sso_server_yinzid);
            yinzId.setText(this.getString(R.string.hidden_settings_yinzid, BelravelAccountManager.getYinzId()));
            yinzId.setVisibility(View.VISIBLE);
        }

        // The device token row appears only when the token is non-null and non-empty.
        if (!TextUtils.isEmpty(BelravelAccountManager.getDeviceToken())) {
            TextView deviceId = (TextView) findViewById(R.id.hidden_settings_sso_server_device_token);
            deviceId.setText(this.getString(R.string.hidden_settings_deviceid, BelravelAccountManager.getDeviceToken()));
            deviceId.setVisibility(View.VISIBLE);
        }

        TextView id = (TextView)findViewById(R.id.hidden_settings_push_server_id);
        TextView token = (TextView)findViewById(R.id.hidden_settings_push_server_token);

        // Both values come from static fields when onCreate runs and do not update while the
        // screen is open.
        id.setText(this.getString(R.string.hidden_settings_pushid, BetterC2DMManager.REGISTRATION_KEY));
        token.setText(this.getString(R.string.hidden_settings_push_token, BetterC2DMManager.REGISTRATION_DEVICE_ID));

        TextView locationPermissionField = (TextView)findViewById(R.id.hidden_settings_location_permission);
        // From API 29 on, background location needs its own permission
        if (Build.VERSION.SDK_INT >= 29) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED)  {
                locationPermissionField.setTextColor(Color.GREEN);
                locationPermissionField.setText(this.getString(R.string.yes));
            } else {
                locationPermissionField.setTextColor(Color.RED);
                locationPermissionField.setText(this.getString(R.string.no));
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationPermissionField.setTextColor(Color.GREEN);
                locationPermissionField.setText(this.getString(R.string.yes));
            } else {
                locationPermissionField.setTextColor(Color.RED);
                locationPermissionField.setText(this.getString(R.string.no));
            }
        }

        boolean networkEnabled = YinzLocationManager.networkEnabled();
        boolean gpsEnabled = YinzLocationManager.gpsEnabled();

        TextView locationServicesField = (TextView)findViewById(R.id.hidden_settings_location_services);

        // Four cases: neither provider gives red "no", both give green, and exactly one gives
        // yellow with the provider's name. For example, network on and GPS off shows the Wi-Fi
        // text in yellow.
        if(!networkEnabled && !gpsEnabled)
        {
            locationServicesField.setTextColor(Color.RED);
            locationServicesField.setText(this.getString(R.string.no));
        }
        else if(networkEnabled && gpsEnabled)
        {
            locationServicesField.setTextColor(Color.GREEN);
            locationServicesField.setText(this.getString(R.string.hidden_settings_gps_wifi));
        }
        else if(networkEnabled && !gpsEnabled)
        {
            locationServicesField.setTextColor(Color.YELLOW);
            locationServicesField.setText(this.getString(R.string.hidden_settings_wifi));
        }
        else if(gpsEnabled && !networkEnabled)
        {
            locationServicesField.setTextColor(Color.YELLOW);
            locationServicesField.setText(this.getString(R.string.hidden_settings_gps));
        }

        TextView locationAlertsField = (TextView)findViewById(R.id.hidden_settings_location_alerts);

        if(BetterC2DMManager.geofencedPushEnabled(this))
        {
            locationAlertsField.setTextColor(Color.GREEN);
            locationAlertsField.setText(this.getString(R.string.yes));
        }
        else
        {
            locationAlertsField.setTextColor(Color.RED);
            locationAlertsField.setText(this.getString(R.string.no));
        }

        // With no config, the geofence list stays empty.
        GeofenceConfig gconfig = GeofenceManager.getCurrentConfig(this);

        if(gconfig != null)
        {
            Set<YCGeofence> gset = gconfig.getEnteredGeofences();

            ViewGroup geofence_list = (ViewGroup)findViewById(R.id.hidden_settings_geofence_list);

            // One text view per configured geofence: green if the device is currently inside it
            // (it is in the entered set), red otherwise.
            for(YCGeofence g : gconfig.getAllGeofences())
            {
                TextView g_ij = new FontTextView(this);
                g_ij.setText(g.name + "  ");
                if(gset.contains(g))
                    g_ij.setTextColor(Color.GREEN);
                else
                    g_ij.setTextColor(Color.RED);
                geofence_list.addView(g_ij);
            }
        }

        ViewGroup geotag_list = (ViewGroup)findViewById(R.id.hidden_settings_geotag_list);

        Set<String> geotags = BetterC2DMManager.getGeofenceTags();

        // Copying into a new list means the team tags added below do not change the manager's own
        // tag list. When team tag data is null, only the base tags are shown.
        ArrayList<NotificationTag> ntags_all = new ArrayList<>(BetterC2DMManager.getTagData());
        if(BetterC2DMManager.getAllTeamsTagData() != null)
        {
            for(NotificationTags ntags : BetterC2DMManager.getAllTeamsTagData())
                ntags_all.addAll(ntags);
        }

        for(NotificationTag ntag : ntags_all)
        {
            TextView t = new FontTextView(this);
            t.setText(ntag.tag_id + "  ");
            // A tag is green if it is enabled, or if its id as a string is among the geofence
            // tags. For example, tag_id 12 that is disabled but has "12" in geotags still shows
            // green.
            if(ntag.enabled || geotags.contains(String.valueOf(ntag.tag_id)))
                t.setTextColor(Color.GREEN);
            else
                t.setTextColor(Color.RED);

            geotag_list.addView(t);
        }

        TextView geopush_event_list = (TextView)findViewById(R.id.hidden_settings_geopush_event_log);
        // The geofence event log is shown as one preformatted string.
        geopush_event_list.setText(GeofenceManager.getEventsString(this));
    }

    /**
     * Each flag defaults to false when its key is absent, which covers both a first run and the
     * keys being removed by the save switch.
     */
    public static void initPreviewMode(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        isInPreviewMode = pref.getBoolean(KEY_PREVIEW_MODE_ENABLED, false);
        isPreviewModeSaved = pref.getBoolean(KEY_PREVIEW_MODE_SAVED, false);
        isInAdsTestMode = pref.getBoolean(KEY_YC_ADS_ENABLED, false);
    }
}

/*
 * Shows a settings screen where the master push opt-in and each visible notification tag appear as
 * paired enable/disable checkboxes, and sends each change to BetterC2DMManager. The result comes
 * back through the RegistrationListener callbacks. populateViews loads the tag data and builds the
 * row list once, and onResume redraws the rows from that list each time. Clicks pass a pending
 * guard and a notification permission check before a spinner is shown and a request goes out. Each
 * callback clears pending, then does one of three things: runs the second step of an opt-out,
 * applies default tags, or rolls back the boxes recorded in box_old and box_new.
 */
package com.belravel.nba.mobile.settings.notifications;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.FontService;
import com.belravel.common.android.util.Popup;
import com.belravel.nba.mobile.c2dm.BetterC2DMManager;
import com.belravel.nba.mobile.c2dm.BetterC2DMManager.C2DMCode;
import com.belravel.nba.mobile.c2dm.BetterC2DMManager.RegistrationListener;
import com.belravel.nba.mobile.c2dm.NotificationTag;
import com.belravel.nba.mobile.c2dm.NotificationTags;
import com.belravel.nba.mobile.settings.application.ApplicationSettingsActivity;
import com.belravel.nba.mobile.settings.application.LeagueApplicationSettingsActivity.ApplicationSettingsRow;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;

public class NotificationSettingsActivity extends YinzMenuActivity implements OnClickListener, RegistrationListener, ActivityCompat.OnRequestPermissionsResultCallback {

	private LinearLayout listFrame;
	private View teamButton;

	/**
	 * Parallel per-tag checkbox lists, recreated on every populateList; each box carries its
	 * NotificationTag as the view tag, which checkBoxForId matches by tag_id.
	 */
	private ArrayList<CheckBox> disableBoxes;
	private ArrayList<CheckBox> enableBoxes;
	/**
	 * Boxes changed by the last per-tag request; if the settings update fails, box_old are
	 * re-checked and box_new unchecked.
	 */
	private CheckBox[] box_new;
	private CheckBox[] box_old;
	/**
	 * Last clicked view, replayed by onRequestPermissionsResult once the permission is granted.
	 */
	private View notificationViewClicked;
	/**
	 * Master opt-in pair, assigned only when the NOTIFICATION_ENABLE row is drawn, which setupList
	 * adds only when at least one tag exists.
	 */
	private CheckBox enabled;
	private CheckBox disabled;

    private NotificationTags tag_data;

	private ArrayList<ApplicationSettingsRow> array;
	/**
	 * True while an opt-in or settings request is outstanding; onClick ignores every click until a
	 * callback clears it.
	 */
	private boolean pending;
	public static final String EXTRA_FROM_POPUP = "Notifications enabled from popup";
	private boolean enabledFromPopup = false;
	/**
	 * Marks that the current all-tags-off update is the first step of opting out, so its success
	 * must be followed by optIn(false).
	 */
	private boolean disabling = false;
	
	// Shared preference key for the favourite player notification toggle
	public static final String PLAYER_PUSH_ENABLED = "Player push enabled shared pref";
    /**
     * Set when a single tag is turned on and cleared by enableNotifications; when set, a
     * REGISTRATION_SUCCESS callback skips setDefaultTags, so the user's choice is not overwritten.
     */
    private boolean isRegisterWhileSingle = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		enabledFromPopup = getIntent().getBooleanExtra(EXTRA_FROM_POPUP, false);
		// Created before super.onCreate, since setupList, run from populateViews, appends rows to
		// it.
		array = new ArrayList<ApplicationSettingsActivity.ApplicationSettingsRow>();
		super.onCreate(savedInstanceState);
		titlebar.setCenterTitle("NOTIFICATION SETTINGS");
		
		// Opening from the popup opts in at once, without waiting for a click.
		if(enabledFromPopup) {
			enableNotifications();
		}
		// Without the permission, every tag is switched off quietly: no spinner, pending stays
		// false, and no unregistration follows.
		if(!hasNotificationPermission(false)){
			disableNotifications(true);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		populateList();
	}

	/**
	 * Set up the UI elements of the activity
	 */
	@Override
	protected void populateViews() {

		setContentView(R.layout.notifications_settings_activity);
		listFrame = (LinearLayout) findViewById(R.id.table_list_frame);

		teamButton = findViewById(R.id.team_notifications_item);
		if(teamButton != null)
			teamButton.setOnClickListener(this);

		tag_data = BetterC2DMManager.getTagData();
		setupList();
	}

	private void setupList() {
		
		// The master row appears only when there is at least one tag.
		if(tag_data.size()>0) {
			array.add(new ApplicationSettingsRow("Enable Notifications", ApplicationSettingsRow.Type.NOTIFICATION_ENABLE));
		}
		
		for (NotificationTag Tag : tag_data) {
			if(!Tag.hidden) {
				// Without the permission, the tag object itself is marked off, so its row draws as
				// disabled.
				if(!hasNotificationPermission(false)){
					Tag.enabled = false;
				}
				// Test and hidden tags get no row but stay in tag_data, so the bulk updates in
				// disableNotifications and setDefaultTags still include them.
				if(!Tag.isTest){
					array.add(new ApplicationSettingsRow(Tag));
				}
			}
		}
	}

	private void populateList() {
		// Views and box lists are rebuilt from scratch, so checkBoxForId never finds boxes from an
		// earlier pass.
		listFrame.removeAllViews();
		disableBoxes = new ArrayList<CheckBox>();
		enableBoxes = new ArrayList<CheckBox>();

		for (ApplicationSettingsRow row : array) {
			View v;
			switch (row.type) {
				case HEADER:
					v = getHeaderRow(row);
					break;
				case NOTIFICATION_SETTING: {
					v = getEnableSettingRow(row);

					NotificationTag tag = row.tag;

					// These locals shadow the master-pair fields; only the NOTIFICATION_ENABLE
					// case below assigns the fields.
					CheckBox enabled = (CheckBox)v.findViewById(R.id.setting_enabled_checkbox);
					enabled.setTypeface(FontService.primaryRegular(), Typeface.NORMAL);

					CheckBox disabled = (CheckBox)v.findViewById(R.id.setting_disabled_checkbox);
					disabled.setTypeface(FontService.primaryRegular(), Typeface.NORMAL);

					TextView label = (TextView)v.findViewById(R.id.setting_label);
					label.setText(tag.description);

					enabled.setOnClickListener(this);
					enabled.setChecked(tag.enabled);
					enabled.setTag(tag);


					disabled.setChecked(!tag.enabled);
					disabled.setOnClickListener(this);
					disabled.setTag(tag);

					enableBoxes.add(enabled);
					disableBoxes.add(disabled);
					break;
				}
				case NOTIFICATION_ENABLE:
					v = getEnableSettingRow(row);
					enabled = (CheckBox)v.findViewById(R.id.setting_enabled_checkbox);
					enabled.setTypeface(FontService.primaryRegular(), Typeface.NORMAL);

					disabled = (CheckBox)v.findViewById(R.id.setting_disabled_checkbox);
					disabled.setTypeface(FontService.primaryRegular(), Typeface.NORMAL);

					enabled.setOnClickListener(this);
					disabled.setOnClickListener(this);

					// The master pair mirrors the manager's static opt-in flag rather than any
					// per-tag state.
					enabled.setChecked(BetterC2DMManager.HAS_OPTED_IN);
					disabled.setChecked(!BetterC2DMManager.HAS_OPTED_IN);
					break;
				// Other row types produce no view; continue skips addView for them.
				default:
					continue;
			}
			listFrame.addView(v);
		}
		
		// Extra favourite-player row, stored in default shared preferences under
		// PLAYER_PUSH_ENABLED and read as false when missing.
		if(Config.isNBADLeagueApp()){
			View cell = inflate.inflate(R.layout.settings_item_enable, listFrame, false);
			TextView label = (TextView)cell.findViewById(R.id.setting_label);
			SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
			final boolean enabled_bool = sharedPref.getBoolean(PLAYER_PUSH_ENABLED, false);
			
			if(label != null) {
				label.setText(getResources().getString(R.string.fav_player_notif));
				final CheckBox enabled = (CheckBox)cell.findViewById(R.id.setting_enabled_checkbox);
				final CheckBox disabled = (CheckBox)cell.findViewById(R.id.setting_disabled_checkbox);
				
				enabled.setTypeface(FontService.primaryRegular(), Typeface.NORMAL);

				enabled.setChecked(enabled_bool);
				enabled.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// These handlers bypass the pending and permission checks: the preference
						// is committed, then the manager's static flag is set, then
						// addRemovePlayerPush is called.
						sharedPref.edit().putBoolean(PLAYER_PUSH_ENABLED, true).commit();
						BetterC2DMManager.playerPushEnabled = true;
						enabled.setChecked(true);
						disabled.setChecked(false);
						BetterC2DMManager.addRemovePlayerPush();
					}
				});
				
				disabled.setChecked(!enabled_bool);
				disabled.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						sharedPref.edit().putBoolean(PLAYER_PUSH_ENABLED, false).commit();
						BetterC2DMManager.playerPushEnabled = false;
						enabled.setChecked(false);
						disabled.setChecked(true);
						BetterC2DMManager.addRemovePlayerPush();
					}
				});

				disabled.setTypeface(FontService.primaryRegular(), Typeface.NORMAL);
			}
			
			listFrame.addView(cell);
		}

	}

	/**
	 * On API 33 (TIRAMISU) and above this checks POST_NOTIFICATIONS; below that it always returns
	 * true. With popup set it also requests the permission under code 6 and still returns false
	 * straight away.
	 */
	private boolean hasNotificationPermission(boolean popup){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
				checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
			if(popup) {
				String[] perms = {Manifest.permission.POST_NOTIFICATIONS};
				requestPermissions(perms, 6);
			}
			return false;
		}
		return true;
	}

	private View getEnableSettingRow(ApplicationSettingsRow row) {
		View v = inflate.inflate(R.layout.settings_item_enable, null);
		format.formatTextView(v, R.id.setting_label, row.header);
		return v;
	}

	private View getHeaderRow(ApplicationSettingsRow row) {
		View v = inflate.inflate(R.layout.table_header_row, null);
		format.formatTextView(v, R.id.table_header_row_text, row.header);
		return v;
	}

	@Override
	public void onClick(View v) {

		//disable all switching buttons while pending
		if(pending) {
			DLog.v("Pending request or notification , returning");
			return;
		}

		// Recorded before the permission check, so the click that triggered a permission request
		// is the one that gets replayed.
		notificationViewClicked = v;

		// A tap has already toggled the box, so a box that was just checked is unchecked again;
		// the click is then dropped until the permission result arrives.
		if(!hasNotificationPermission(true)){ // also requests perms
			if(v.equals(enabled) && enabled.isChecked()){
				enabled.setChecked(false);
			}
			if(enableBoxes.contains(v)){
				((CheckBox)v).setChecked(false);
			}
			return;
		}

		if(v.equals(teamButton)) {
			Intent intent = new Intent(this, TeamPickerActivity.class);
			startActivity(intent);
		}
		else if(v.equals(enabled)) {
			disabled.setChecked(false);

			if(enabled.isChecked()) {
				DLog.v("enabling");
				enabled.setChecked(true);
				enableNotifications();
			}
			else {
				enabled.setChecked(true);
				DLog.v("enabled was already checked do nothing");
			}
		}
		else if(v.equals(disabled)) {
			enabled.setChecked(false);

			if(disabled.isChecked()) {
				DLog.v("disabling");
				disabled.setChecked(true);
				disableNotifications(false);
			}
			else {
				disabled.setChecked(true);
				DLog.v("disabled is already checked do nothing");
			}
		}
		else if(enableBoxes.contains(v)) {
			CheckBox enabled = (CheckBox) v;
			NotificationTag tag = (NotificationTag)v.getTag();
			CheckBox disabled = checkBoxForId(disableBoxes, tag.tag_id);

			disabled.setChecked(false);

			if(enabled.isChecked()) {

				// Turning on any tag also shows the master pair as enabled.
				if(this.disabled.isChecked()) {
					this.disabled.setChecked(false);
					this.enabled.setChecked(true);
				}

				enabled.setChecked(true);
				box_new = new CheckBox[]{enabled};
				box_old = new CheckBox[]{disabled};

				// Exclusive tags: if the paired tag is on, both changes go out in one update
				// (tag_id true, exclusive_id false), and box_new and box_old cover all four boxes
				// so a failure restores both rows.
				if(tag.exclusive_id.length()>0) {
					CheckBox enabled_exclusive = checkBoxForId(enableBoxes, tag.exclusive_id); 
					CheckBox disabled_exclusive = checkBoxForId(disableBoxes, tag.exclusive_id);

					if(enabled_exclusive.isChecked()) {
						disabled_exclusive.setChecked(true);
						enabled_exclusive.setChecked(false);

						box_new = new CheckBox[] { enabled, disabled_exclusive }; 
						box_old = new CheckBox[] { disabled, enabled_exclusive };

						changeSettingStatus(new String[]{tag.tag_id,tag.exclusive_id}, new boolean[]{true,false});
						DLog.v("turning off exclusive for: " + tag.exclusive_id);
						return;

					}
					// The paired tag is already off, so only its boxes are aligned and a single
					// update follows.
					DLog.v(tag.exclusive_id + " already off, do nothing");
					disabled_exclusive.setChecked(true);
					enabled_exclusive.setChecked(false);
				}

                isRegisterWhileSingle = true;
                changeSettingStatus(tag.tag_id, true);
				DLog.v("turning on: " + tag.description);
			}
			else {
				DLog.v(tag.description + " already on, do nothing");
				enabled.setChecked(true);
			}
		}
		else if(disableBoxes.contains(v)) {
			CheckBox disabled = (CheckBox) v;
			NotificationTag tag = (NotificationTag)v.getTag();
			CheckBox enabled = checkBoxForId(enableBoxes, tag.tag_id);

			enabled.setChecked(false);

			if(disabled.isChecked()) {
				disabled.setChecked(true);
				box_new = new CheckBox[]{disabled};
				box_old = new CheckBox[]{enabled};
				changeSettingStatus(tag.tag_id, false);
				DLog.v("turning off: " + tag.description);
			}
			else {
				DLog.v(tag.description + " already off, do nothing");
				disabled.setChecked(true);
			}
		}

	}

	/**
	 * Linear search by tag_id. When nothing matches, for example an exclusive_id with no row, it
	 * returns a new, detached CheckBox, so it never returns null and changes to that box show
	 * nowhere.
	 */
	private CheckBox checkBoxForId(final ArrayList<CheckBox> array, String id) {
		for(CheckBox item : array) {
			if(((NotificationTag)item.getTag()).tag_id.equals(id)) {
				return item;
			}
		}
		return new CheckBox(this);
	}
		
	private void enableNotifications() {
		// pending blocks clicks until a callback arrives, and clearing isRegisterWhileSingle lets
		// a successful registration apply the default tags.
		pending = true;
		isRegisterWhileSingle = false;
		changeNotificationStatus(true);
	}

	/**
	 * With quite false, opting out takes two steps: every tag in tag_data is set false here, then
	 * onSettingsUpdateSuccess sees disabling and calls optIn(false).
	 */
	private void disableNotifications(boolean quite) {
		if(!quite) {
			pending = true;
			disabling = true;
		}
		String[] tags = new String[tag_data.size()];
		boolean[] values = new boolean[tag_data.size()];
		for (int x=0; x<tag_data.size();x++) {
			tags[x] = tag_data.get(x).tag_id;
			values[x] = false;
		}
		changeSettingStatus(tags, values, !quite);
	}

	
	/**
	 * Every variant passes this activity as the listener, so the result arrives in the callbacks
	 * below.
	 */
	private void changeNotificationStatus(boolean onoff, boolean showspinner) {
		if(showspinner) {
			postShowSpinner();
		}
		DLog.v("BELRAVEL C2DM Settings","Calling optIn in changeNotificationStatus");
		BetterC2DMManager.optIn(onoff, this);
	}
	
	private void changeNotificationStatus(boolean onoff) {
		changeNotificationStatus(onoff, true);
	}
	
	private void changeSettingStatus(String tag_name, boolean onoff, boolean showspinner) {
		if(showspinner) {
			postShowSpinner();
		}
		BetterC2DMManager.updateSetting(tag_name, onoff, this);
	}
	
	private void changeSettingStatus(String tag_name, boolean onoff) {
		changeSettingStatus(tag_name, onoff, true);
	}
	
	private void changeSettingStatus(String[] tag_name, boolean[] onoff, boolean showspinner) {
		if(showspinner) {
			postShowSpinner();
		}
		BetterC2DMManager.updateSetting(tag_name, onoff, this);
	}
	
	private void changeSettingStatus(String[] tag_name, boolean[] onoff) {
		changeSettingStatus(tag_name, onoff, true);
	}

	/* C2DM virtual methods */
	@Override
	public void onRegistrationSuccess(C2DMCode code) {
		
		// Both flags are reset before the code is examined, so even unhandled codes unblock
		// clicks.
		postHideSpinner();
		pending = false;
		switch (code) {
		case REGISTRATION_SUCCESS:
			DLog.v("BELRAVEL C2DM Settings","Registration success.  Setting default tags.");
			// Default tags touch checkboxes, so they are applied on the UI thread.
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
				if(!isRegisterWhileSingle) {
                    setDefaultTags();
                }
				}
				
			});
			Popup.popup(this, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// When opened from the popup, dismissing the success dialog closes the screen.
					if(enabledFromPopup) {
						finish();
					}
				}
			}, getString(R.string.settings_registration_success_title), getString(R.string.settings_registration_success_body));
			break;
		case UNREGISTRATION_SUCCESS:
			Popup.popup(this, getString(R.string.settings_unregistered_device_title), getString(R.string.settings_unregistered_device_body));
			// Only the per-tag boxes are reset here; the master pair is left as it is.
			uncheckAllBoxes();
			break;
		case REGISTRATION_ERROR_GENERAL:
			break;
		default:
			break;
		}
	}

	private void uncheckAllBoxes() {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				for(int i = 0; i < tag_data.size(); i++) {
					NotificationTag tag = tag_data.get(i);
					CheckBox enable = checkBoxForId(enableBoxes, tag.tag_id);
					CheckBox disable = checkBoxForId(disableBoxes, tag.tag_id);
					if (enable!= null && disable != null) {
						disable.setChecked(true);
						enable.setChecked(false);
					}
				}
			}
		});
		
	}


	/**
	 * Sends each tag's enabled_by_default value without a spinner and sets both boxes to match,
	 * e.g. a default-off tag shows disable checked and enable unchecked.
	 */
	private void setDefaultTags() {

		String[] tags = new String[tag_data.size()];
		boolean[] values = new boolean[tag_data.size()];

		for (int x=0; x<tag_data.size();x++) {
			NotificationTag t = tag_data.get(x);
			tags[x] = t.tag_id;
			values[x] = t.enabled_by_default;
			CheckBox enable = checkBoxForId(enableBoxes, tag_data.get(x).tag_id);
			CheckBox disable = checkBoxForId(disableBoxes, tag_data.get(x).tag_id);
			
			disable.setChecked(!t.enabled_by_default);
			enable.setChecked(t.enabled_by_default);
		}
		DLog.v("BELRAVEL C2DM Settings", "Submitting change request for default tags: ");
		for(int i = 0; i < tags.length; i++) {
			DLog.v("tags[" + i + "] = " + tags[i]);
			DLog.v("values[" + i + "] = " + values[i]);
		}
		changeSettingStatus(tags, values, false);

	}

	@Override
	public void onRegistrationError(C2DMCode code) {
		postHideSpinner();
		pending = false;
		switch (code) {
		case REGISTRATION_ERROR_GENERAL:
			Popup.popup(this,getString(R.string.settings_registration_error_title), getString(R.string.settings_registration_error_body));
			break;
		case UNREGISTRATION_ERROR_GENERAL:
			Popup.popup(this,getString(R.string.settings_unregistration_error_title), getString(R.string.settings_unregistration_error_body));
			break;
		case REGISTRATION_ERROR_DEVICE_ID:
			Popup.popup(this, getString(R.string.settings_registration_device_error_title), getString(R.string.settings_registration_device_error_body));
			break;
		default:
			break;
		}
		// After any error, the master pair is resynced to the manager's opt-in flag.
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				enabled.setChecked(BetterC2DMManager.HAS_OPTED_IN);
				disabled.setChecked(!BetterC2DMManager.HAS_OPTED_IN);	
			}
		});
	}

	@Override
	public void onSettingsUpdateSuccess() {
		postHideSpinner();
		pending = false;
		// Second step of an opt-out: once all tags are off, the device opts out.
		if(disabling){
			disabling = false;
			changeNotificationStatus(false);
		}
	}

	@Override
	public void onSettingsUpdateError() {
		postHideSpinner();
		pending = false;
		// A failure during opt-out is reported as an unregistration error, which also resyncs the
		// master pair.
		if(disabling){
			disabling = false;
			onRegistrationError(C2DMCode.UNREGISTRATION_ERROR_GENERAL);
		} else {
			Popup.popup(this, this.getResources().getString(R.string.push_error_title), this.getResources().getString(R.string.push_error_message));
			
			//error - reset boxes to original state
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					// Rollback example: enabling tag A while its exclusive partner B was on stores
					// new {A enable, B disable} and old {A disable, B enable}, so on error A shows
					// off and B shows on again.
					if(box_old != null && box_new != null) {
						
						for(CheckBox box : box_old) {
							
							box.setChecked(true);
						}
						for(CheckBox box : box_new) {
							box.setChecked(false);
						}
					}
				}
			});
			
		}
		
	}

	@Override
	public int getAnalyticsMajorResource() {
		return R.string.analytics_res_major_push_settings;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode,permissions,grantResults);
		// Code 6 matches the request made in hasNotificationPermission; onAcked runs whether or
		// not the permission was granted.
		if(requestCode == 6){
			BetterC2DMManager.onAcked();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
					ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
				// The box was unchecked when the permission was missing, so performClick checks it
				// again and runs onClick, which now passes the permission check.
				notificationViewClicked.performClick();
			}
		}
	}
}

/*
 * Shows a team's push-notification categories as pairs of enable and disable checkboxes, and sends
 * each change to BetterC2DMManager. onCreate takes the team either as a serialized Node or as the
 * separate id, tricode, push-prefix and name extras that buildIntent writes; the second form sets
 * isRuNZL, so later calls use those strings instead of Node attributes. populateViews loads the
 * tag list, setupList turns it into header and setting rows, and populateList inflates those rows
 * with this activity as the click listener. onClick updates the tag and its box pair, records
 * box_new/box_old for rollback, then opts in or updates the team setting. The listener callbacks
 * clear the pending flag and the spinner, and on a failed update they revert the recorded boxes.
 */
package com.belravel.nba.mobile.settings.notifications;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.FontService;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.c2dm.BetterC2DMManager;
import com.belravel.nba.mobile.c2dm.NotificationTag;
import com.belravel.nba.mobile.c2dm.NotificationTags;
import com.belravel.nba.mobile.data.TeamData;
import com.belravel.nba.mobile.settings.application.ApplicationSettingsActivity;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements RegistrationListener so BetterC2DMManager can report opt-in and setting results back
 * here, and the permission callback so a tap can be resumed after the notification permission
 * dialog.
 */
public class TeamNotificationActivity extends YinzMenuActivity implements BetterC2DMManager.RegistrationListener, ActivityCompat.OnRequestPermissionsResultCallback
{
	/**
	 * Boxes checked before (box_old) and after (box_new) the last submitted change;
	 * onSettingsUpdateError re-checks box_old and unchecks box_new to undo it on screen.
	 */
	private CheckBox box_old[];
	private CheckBox box_new[];
	/**
	 * Parallel lists filled by populateList, where every box carries its NotificationTag as its
	 * view tag; onClick uses list membership to tell which side was tapped, and checkBoxForId
	 * finds a tag's partner box.
	 */
	private ArrayList<CheckBox> disableBoxes;
	private ArrayList<CheckBox> enableBoxes;
	private ArrayList<ApplicationSettingsActivity.ApplicationSettingsRow> array;
	private NotificationTags tag_data;
	private LinearLayout listFrame;
	/**
	 * Set only by enableNotifications and cleared by all four listener callbacks; while it is
	 * true, onClick ignores every tap.
	 */
	private boolean pending;
	/**
	 * Last tapped view, replayed by onRequestPermissionsResult once the notification permission is
	 * granted.
	 */
	private View notificationViewClicked;

	public static final String EXTRA_TEAM = "Team Notification Activity Team";
	/**
	 * Static, so it is shared by every instance of this activity; only the EXTRA_TEAM path assigns
	 * it, and Node-path calls read its TriCode, Id and Name attributes.
	 */
	public static Node team;
	// Below variables are used when this class is called from RuNZL
	private boolean isRuNZL = false;
	/**
	 * Filled from the string extras that buildIntent writes, and read instead of team whenever
	 * isRuNZL is true.
	 */
	private String teamTricode;
	private String teamId;
	private String teamPushPrefix;
	private String teamName;

	/**
	 * Set to true after an enable tap submits a change; onRegistrationSuccess then skips
	 * setDefaultTags. Nothing shown sets it back to false.
	 */
	private boolean isRegisterWhileSingle = false;

	/**
	 * The team source is chosen from the intent: EXTRA_TEAM present means Node mode, otherwise the
	 * four string extras are read.
	 */
	public void onCreate(Bundle savedInstanceState)
	{
		Intent intent = getIntent();
		if(intent.hasExtra(EXTRA_TEAM))
		{
			team = (Node)intent.getSerializableExtra(EXTRA_TEAM);
			isRuNZL = false;
		}
		else
		{
			DLog.v("PushSettings", "Setting isRuNZL");
			isRuNZL = true;
			teamId = intent.getStringExtra("team_id");
			teamTricode = intent.getStringExtra("team_tricode");
			teamPushPrefix = intent.getStringExtra("team_push_prefix");
			teamName = intent.getStringExtra("team_name");
		}
		array = new ArrayList<>();
		super.onCreate(savedInstanceState);

		// Only when the base class leaves the title empty, the team name becomes the title in
		// Locale.US upper case, e.g. "Home Team" becomes "HOME TEAM".
		if (TextUtils.isEmpty(mTitle))
		{
			if(!isRuNZL)
				mTitle = team.getAttributeWithName("Name").toUpperCase(Locale.US);
			else
				mTitle = teamName.toUpperCase(Locale.US);
		}
	}

	/**
	 * Omits EXTRA_TEAM on purpose of the receiving logic: without it, onCreate switches to isRuNZL
	 * mode and reads these four keys.
	 */
	public static Intent buildIntent(Context context, TeamData teamData){
		Intent intent = new Intent(context, TeamNotificationActivity.class);
		intent.putExtra("team_id", teamData.id);
		intent.putExtra("team_push_prefix", teamData.pushPrefix);
		intent.putExtra("team_tricode", teamData.triCode);
		intent.putExtra("team_name", teamData.fullName);
		DLog.v("PushSettings", "Building Intent for TeamData object with values : " + teamData.id + " " + teamData.triCode + " " + teamData.fullName);
		return intent;
	}

	/**
	 * Hides the team_notifications_item row, starts fresh box lists, and fetches tags by tricode
	 * in Node mode or by tricode and id otherwise, then builds and renders the rows.
	 */
	protected void populateViews()
	{
		setContentView(R.layout.notifications_settings_activity);

		format.setViewVisibility(this, R.id.team_notifications_item, View.GONE);

		this.listFrame = (LinearLayout) findViewById(R.id.table_list_frame);

		disableBoxes = new ArrayList<>();
		enableBoxes = new ArrayList<>();

		if(!isRuNZL)
			tag_data = BetterC2DMManager.getTeamTagData(team.getAttributeWithName("TriCode"));
		else
			tag_data = BetterC2DMManager.getTeamTagData(teamTricode, teamId);

		setupList();
		populateList();
	}

	/**
	 * The header row is added only when at least one tag exists, and hidden tags get no row.
	 */
	private void setupList() {
		if (tag_data.size() > 0) {
			DLog.v("PushSettings", " tag_data" + tag_data.toString());
			array.add(new ApplicationSettingsActivity.ApplicationSettingsRow(
					"REMINDERS AND UPDATES",
					ApplicationSettingsActivity.ApplicationSettingsRow.Type.HEADER));
		}
		for (NotificationTag tag : tag_data)
		{
			if (!tag.hidden) {
				//If we don't have a notification permission, override any enabled tags to false (since no notifications for user)
				// this override will only be in memory, user's setting will stay the same unless they change
				if (!hasNotificationPermission(false))
					tag.enabled = false;
				array.add(new ApplicationSettingsActivity.ApplicationSettingsRow(tag));
			}
		}
	}

	/**
	 * Every setting row gets both boxes bound to the same NotificationTag object, so a change made
	 * through either box is visible from the other; e.g. enabled=true gives a checked enable box
	 * and an unchecked disable box.
	 */
	private void populateList()
	{
		for(ApplicationSettingsActivity.ApplicationSettingsRow row : array)
		{
			View v = null;
			switch (row.type)
			{
				case HEADER:
					v = getHeaderRow(row);
					break;
				case NOTIFICATION_SETTING:
					v = getEnableSettingRow(row);

					NotificationTag tag = row.tag;
					CheckBox enable = v.findViewById(R.id.setting_enabled_checkbox);
					enable.setTypeface(FontService.primaryRegular(), Typeface.NORMAL);
					CheckBox disable = v.findViewById(R.id.setting_disabled_checkbox);
					disable.setTypeface(FontService.primaryRegular(), Typeface.NORMAL);

					((TextView)v.findViewById(R.id.setting_label)).setText(tag.description);

					enable.setOnClickListener(this);
					enable.setChecked(tag.enabled);
					enable.setTag(tag);

					disable.setChecked(!tag.enabled);
					disable.setOnClickListener(this);
					disable.setTag(tag);

					enableBoxes.add(enable);
					disableBoxes.add(disable);
					break;
				// Other row types are skipped before addView, because v would still be null.
				default: continue;
			}
			listFrame.addView(v);
		}
	}

	/**
	 * populateList later overwrites this label with the tag's description.
	 */
	private View getEnableSettingRow(ApplicationSettingsActivity.ApplicationSettingsRow row)
	{
		View v = inflate.inflate(R.layout.settings_item_enable, null);
		format.formatTextView(v, R.id.setting_label, row.header);
		return v;
	}

	private View getHeaderRow(ApplicationSettingsActivity.ApplicationSettingsRow row)
	{
		View v = inflate.inflate(R.layout.table_header_row, null);
		format.formatTextView(v, R.id.table_header_row_text, row.header);
		return v;
	}

	/**
	 * CompoundButton toggles the box before this runs, so isChecked below reports the state after
	 * the tap.
	 */
	@Override
	public void onClick(View v) {
		if(pending) {
			DLog.v("Pending request, returning");
			return;
		}
		notificationViewClicked = v;
		// On API 33+ without permission, an enable tap starts the permission request, undoes its
		// own check, and stops; the request's result handler replays the tap if permission is
		// granted.
		if (enableBoxes.contains(v) && !hasNotificationPermission(true)) {
			if (enableBoxes.contains(v)) {
				((CheckBox) v).setChecked(false);
			}
			return;
		}
		if(enableBoxes.contains(v))
		{
			CheckBox enable = (CheckBox)v;
			NotificationTag tag = (NotificationTag)v.getTag();

			tag.enabled = true;

			CheckBox disable = checkBoxForId(disableBoxes, tag.tag_id);

			disable.setChecked(false);
			// If the box was already checked, the tap just unchecked it, so the else branch
			// re-checks it without sending anything.
			if(enable.isChecked())
			{
				enable.setChecked(true);
				box_new = new CheckBox[] { enable };
				box_old = new CheckBox[] { disable };
				//exclusive
				if(tag.exclusive_id.length() > 0)
				{
					CheckBox exclusiveBox = checkBoxForId(enableBoxes, tag.exclusive_id);
					NotificationTag exclusive_tag = (NotificationTag)exclusiveBox.getTag();
					CheckBox disableExclusiveBox = checkBoxForId(disableBoxes, tag.exclusive_id);
					NotificationTag exclusive_disable_tag = (NotificationTag)disableExclusiveBox.getTag();

					if(exclusiveBox.isChecked())
					{
						exclusiveBox.setChecked(false);
						disableExclusiveBox.setChecked(true);
						box_new = new CheckBox[] { enable, disableExclusiveBox };
						box_old = new CheckBox[] { disable, exclusiveBox };

						changeSettingStatus(new String[] {tag.tag_id, tag.exclusive_id}, new boolean[] {true, false});
						DLog.v("turning off exclusive for: "+ tag.exclusive_id);
						return;
					}
					else
					{
						DLog.v(tag.exclusive_id + " already off, do nothing");
						disableExclusiveBox.setChecked(true);
						exclusiveBox.setChecked(false);

					}
				}

				// Before the device has opted in, the tap triggers a device-wide opt-in instead of
				// a per-tag update.
				if(!BetterC2DMManager.HAS_OPTED_IN)
				{
					enableNotifications();
				}
				else
				{
					changeSettingStatus(tag.tag_id, true);
				}
				DLog.v(	"turning on: " + tag.description);
				isRegisterWhileSingle = true;
			}
			else
			{
				DLog.v(tag.description + " already on, do nothing");
				enable.setChecked(true);
			}
		}
		else if(disableBoxes.contains(v))
		{
			CheckBox disable = (CheckBox)v;
			NotificationTag tag = (NotificationTag)v.getTag();

			tag.enabled = false;

			CheckBox enable = checkBoxForId(enableBoxes, tag.tag_id);
			enable.setChecked(false);

			// Mirrors the enable branch: a real change records the pair for rollback and submits
			// false, while a tap on an already-checked box only restores it.
			if(disable.isChecked())
			{
				disable.setChecked(true);
				box_new = new CheckBox[] { disable };
				box_old = new CheckBox[] { enable };
				changeSettingStatus(tag.tag_id, false);
				DLog.v("turning off: "+ tag.description);
			}
			else
			{
				DLog.v(tag.description +  " already off, do nothing");
				disable.setChecked(true);
			}
		}
	}

	/**
	 * Searches linearly by tag_id. When no box matches, it returns a new CheckBox that is not
	 * attached to any layout, so callers never get null, and changes made to that box do not
	 * appear on screen.
	 */
	private CheckBox checkBoxForId(ArrayList<CheckBox> boxes, String id)
	{
		for (CheckBox box : boxes) {
			NotificationTag t = (NotificationTag)box.getTag();
			if(t.tag_id.equals(id)) return box;
		}

		return new CheckBox(this);
	}

	/**
	 * Sets pending so further taps are ignored until a registration callback arrives.
	 */
	private void enableNotifications()
	{
		pending = true;
		changeNotificationStatus(true, true);
	}
	/**
	 * Helper method to determine if we have gotten permissions for Notifications
	 * @param requestPermissions will launch Ask for permission dialog if true and permission not already granted
	 * @return true if have notification permission, false if we need to Ask for permission in dialog
	 */
	private boolean hasNotificationPermission(boolean requestPermissions)
	{
		// Below API 33 posting notifications needs no runtime permission, so the method reports
		// true.
		if(android.os.Build.VERSION.SDK_INT >= 33 && checkSelfPermission( Manifest.permission.POST_NOTIFICATIONS ) != PackageManager.PERMISSION_GRANTED)
		{
			if (requestPermissions)
				requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 6);
			return false;
		}
		return true;
	}

	/**
	 * Passing this as the listener routes the result to onRegistrationSuccess or
	 * onRegistrationError.
	 */
	private void changeNotificationStatus(boolean optIn, boolean showSpinner)
	{
		if(showSpinner)postShowSpinner();
		DLog.v("BELRAVEL C2DM Settings", "Calling optIn in changeNotificationStatus");
		BetterC2DMManager.optIn(optIn, this);
	}

	/**
	 * The single-tag update sends both tricode and team id; the batched overload below sends only
	 * the tricode.
	 */
	private void changeSettingStatus(String tag, boolean value, boolean showSpinner)
	{
		if(showSpinner)postShowSpinner();
		if(!isRuNZL)
			BetterC2DMManager.updateTeamSetting(team.getAttributeWithName("TriCode"), team.getAttributeWithName("Id"), tag, value, this);
		else
			BetterC2DMManager.updateTeamSetting(teamTricode, teamId, tag, value, this);
	}

	private void changeSettingStatus(String tag, boolean value)
	{
		changeSettingStatus(tag,value, true);
	}

	private void changeSettingStatus(String tags[], boolean values[], boolean showSpinner)
	{
		if(showSpinner)postShowSpinner();
		if(!isRuNZL)
			BetterC2DMManager.updateTeamSetting(team.getAttributeWithName("TriCode"), tags, values, this);
		else
			BetterC2DMManager.updateTeamSetting(teamTricode, tags, values, this);
	}

	private void changeSettingStatus(String tags[], boolean values[])
	{
		changeSettingStatus(tags, values, true);
	}

	/**
	 * The spinner and pending flag are reset before the result code is examined, so a tap is
	 * possible again whichever code arrives.
	 */
	public void onRegistrationSuccess(BetterC2DMManager.C2DMCode code)
	{
		postHideSpinner();
		pending = false;
		switch(code)
		{
			case REGISTRATION_SUCCESS:
				DLog.v("BELRAVEL C2DM Settings", "Registration success.  Setting default tags.");
				runOnUiThread(new Runnable()
				{
					public void run()
					{
						// Skipped once a single enable tap has set isRegisterWhileSingle.
						if(!isRegisterWhileSingle)setDefaultTags();
					}
				});

				Popup.popup(this, new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog, int which){}
						},	"Registration Successful", "You are now registered to receive notifications! You can disable the service or adjust your category selections here in Settings at any time.");
				break;
			case UNREGISTRATION_SUCCESS:
				Popup.popup(this, "Unregistered Device", "You are no longer registered to receive push notifications.");
				uncheckAllBoxes();
				break;
			default: break;
		}
	}

	/**
	 * Resets every tag's box pair to match tag.enabled and logs the collected ids and values.
	 * Hidden tags have no boxes, so their lookups land on checkBoxForId's detached fallback.
	 */
	private void setDefaultTags()
	{
		String tags[] = new String[tag_data.size()];
		boolean values[] = new boolean[tag_data.size()];

		for(int i = 0; i < tag_data.size(); i++)
		{
			NotificationTag tag = tag_data.get(i);
			tags[i] = tag.tag_id;
			values[i] = tag.enabled;
			CheckBox enable = checkBoxForId(enableBoxes, tag.tag_id);
			CheckBox disable = checkBoxForId(disableBoxes, tag.tag_id);
			disable.setChecked(!tag.enabled);
			enable.setChecked(tag.enabled);
		}
		DLog.v("BELRAVEL C2DM Settings", "Submitting change request for default tags: ");
		for (int i = 0; i < tags.length; i++)
		{
			DLog.v("tags["+i+"] = " + tags[i]);
			DLog.v("values["+i+"] = " + values[i]);
		}
	}

	/**
	 * Shows every pair as disabled on screen without changing any tag.enabled value.
	 */
	private void uncheckAllBoxes()
	{
		for(int i = 0; i < tag_data.size(); i++)
		{
			NotificationTag tag = tag_data.get(i);
			CheckBox enable = checkBoxForId(enableBoxes, tag.tag_id);
			CheckBox disable = checkBoxForId(disableBoxes, tag.tag_id);
			if(enable != null && disable != null)
			{
				disable.setChecked(true);
				enable.setChecked(false);
			}
		}
	}

	/**
	 * Three codes get explanatory popups; any other code only clears the spinner and the pending
	 * state.
	 */
	public void onRegistrationError(BetterC2DMManager.C2DMCode code)
	{
		postHideSpinner();
		pending = false;
		switch(code)
		{
			case REGISTRATION_ERROR_GENERAL:
				Popup.popup(this, "Registration Error", "There was a problem registering your device.  Please check your network connection and try again.");
				break;
			case UNREGISTRATION_ERROR_GENERAL:
				Popup.popup(this, "Unregistration Error", "There was a problem unregistering your device.  Please check your network connection and try again.");
				break;
			case REGISTRATION_ERROR_DEVICE_ID:
				Popup.popup(this, "Registration Error", "Your device is not currently supported for push notifications.  So that we can attempt to support your device in the future, please contact support@vendor.example and specify your device model and OS version.");
				break;
			default: break;
		}
	}

	/**
	 * On success the boxes already show the new state, so only the spinner and pending flag need
	 * resetting.
	 */
	public void onSettingsUpdateSuccess()
	{
		postHideSpinner();
		pending = false;
	}

	/**
	 * Undoes the last change on screen; e.g. after tapping A-disable, box_old=[A-enable] is
	 * re-checked and box_new=[A-disable] is unchecked.
	 */
	public void onSettingsUpdateError()
	{
		postHideSpinner();
		pending = false;
		Popup.popup(this, getResources().getString(R.string.push_error_title), getResources().getString(R.string.push_error_message));

		runOnUiThread(new Runnable()
		{
			public void run()
			{
				// Both arrays stay null until onClick submits a change, so an earlier error
				// changes no boxes.
				if(box_old != null && box_new != null)
				{
					for (int i = 0 ; i < box_old.length ; i++)
					{
						box_old[i].setChecked(true);
					}
					for(int i = 0; i < box_new.length; i++)
					{
						box_new[i].setChecked(false);
					}
				}
			}
		});
	}


	@Override
	public int getAnalyticsMajorResource() {
		return R.string.analytics_res_major_push_settings_team;
	}

	/**
	 * The replayed performClick toggles the still-unchecked enable box back on and re-enters
	 * onClick, which now passes the permission check. If permission is denied, the box stays
	 * unchecked.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// BetterC2DMManager.onAcked runs for this request code whether or not permission was
		// granted.
		if (requestCode == 6) {
			BetterC2DMManager.onAcked();
			if(android.os.Build.VERSION.SDK_INT >= 33 && ActivityCompat.checkSelfPermission( this, Manifest.permission.POST_NOTIFICATIONS ) == PackageManager.PERMISSION_GRANTED) {
				notificationViewClicked.performClick();
			}
		}
	}
}

/*
 * Builds the application settings screen. It reads the stored auto-refresh flag, article text size
 * and beacon opt-in from one private preferences file, then fills a vertical frame with one
 * inflated row per ApplicationSettingsRow and appends a footer of buttons that shows the app
 * version. Checkbox and button clicks all go through onClick, which either starts another activity
 * or flips a checkbox pair, saves the new value and copies it into static fields that other
 * classes read. Text size changes go through a spinner listener instead of onClick. The views
 * onClick compares against are only assigned in populateViews and populateList.
 */
package com.belravel.nba.mobile.settings.application;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.belravel.common.android.loading.autoupdate.AutoupdateManager;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.FontService;
import com.belravel.common.android.util.KeyValuePair;
import com.belravel.nba.mobile.c2dm.NotificationTag;
import com.belravel.nba.mobile.feedback.FeedbackActivity;
import com.belravel.nba.mobile.media.news.ArticleFragment;
import com.belravel.nba.mobile.media.news.RedesignNewsArticleFragment;
import com.belravel.nba.mobile.privacy.PrivacyPolicyActivity;
import com.belravel.nba.mobile.settings.notifications.NotificationSettingsActivity;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.web.WebActivity;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.Arrays;

public class LeagueApplicationSettingsActivity extends YinzMenuActivity
{

	//Intent extras
	public static final String EXTRA_FROM_POPUP = "Notifications enabled from popup";
	public static final String EXTRA_TEST_TAG = "Notifications include test tag";
	
	//Shared preferences
	public static final String
		APP_SETTINGS_PREF_FILENAME = "Application Settings Preferences Filename",
		PREFERENCE_AUTOREFRESH_PERIOD = "Application Settings Preference Auto Refresh",
		PREFERENCE_AUTOREFRESH_ENABLED = "Application Settings Preference Auto Refresh Enabled",
		PREFERENCE_ARTICLE_TEXT_SIZE ="Application Settings Preference Article Text Size",
		PREFERENCE_OPT_IN_BEACONS ="Application Settings Preference User Opten In to Beacons";
	/**
	 * Mirrors the stored auto-refresh flag; onClick uses it to skip clicks that would not change
	 * the state.
	 */
	private boolean refreshEnabled;
	private int articleTextSize;
    /**
     * Mirrors the stored beacon opt-in and decides which of the two beacon checkboxes starts
     * checked.
     */
    private boolean beaconsOptedIn;

	//request codes
	private static final int REQUEST_AUTOREFRESH = 0, REQUEST_ARTICLE_TEXT_SIZE = 1,
		REQUEST_ZOS_SERVICE = 2, REQUEST_HOME_LIST = 3;

	/**
	 * Either AutoupdateManager.DEFAULT_PERIOD or 0, where 0 means refresh is disabled.
	 */
	private long updatePeriod;
	/**
	 * Filled only by getRefreshArray; positionOfRefreshValue searches it, so getRefreshArray has
	 * to run first.
	 */
	private ArrayList<KeyValuePair<Long>> refreshRates;
	private ArrayList<ApplicationSettingsRow> array;
	private Spinner textSizeSpinner;
	private LinearLayout listFrame;
	private CheckBox refreshOn,refreshOff, enabled, disabled, beaconEnabled, beaconDisabled;
	/**
	 * Filled only by getTextSizeArray and searched by positionOfTextSizeValue, so the build call
	 * must come before the lookup.
	 */
	private ArrayList<KeyValuePair<Integer>> textSizes;
	private CheckBox[] box_old, box_new;
	private ArrayList<CheckBox> disableBoxes, enableBoxes;
	private View buttonFeedback, buttonStore, buttonFAQ, buttonEnvironment, buttonTerms, buttonsView, buttonSupport, buttonNotifications;
	private boolean zosServiceEnabled, pending;
	private View rootView;
	/**
	 * Flags that the code shown here never reads or changes.
	 */
	private boolean pushEnableddFromPopup = false, disabling=false, testing = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void populateViews() {

		SharedPreferences sPrefs;
		// The stored period key is not read here; the period is derived from the enabled flag
		// alone, and the result is pushed into the shared static before any view is built.
		sPrefs = getSharedPreferences(APP_SETTINGS_PREF_FILENAME, Context.MODE_PRIVATE);
		refreshEnabled = sPrefs.getBoolean(PREFERENCE_AUTOREFRESH_ENABLED, true);
		updatePeriod = (refreshEnabled ? AutoupdateManager.DEFAULT_PERIOD : 0);
		AutoupdateManager.AUTOUPDATE_PERIOD = updatePeriod;
		// The default of 16 is one of the spinner values, so a fresh install selects index 1.
		articleTextSize = sPrefs.getInt(PREFERENCE_ARTICLE_TEXT_SIZE, 16);
        beaconsOptedIn = sPrefs.getBoolean(PREFERENCE_OPT_IN_BEACONS, false);

        disableBoxes = new ArrayList<CheckBox>();
        enableBoxes = new ArrayList<CheckBox>();

		//setup the layout
		setContentView(R.layout.league_settings_activity);
		rootView = findViewById(R.id.root);

		//setup the buttons
		buttonsView = inflate.inflate(R.layout.settings_buttons, null);

        buttonFeedback = buttonsView.findViewById(R.id.feedback_button);
        buttonFeedback.setOnClickListener(this);
        buttonTerms = buttonsView.findViewById(R.id.privacy_button);
        buttonTerms.setOnClickListener(this);
		buttonNotifications = buttonsView.findViewById(R.id.notifications_button);
		buttonNotifications.setOnClickListener(this);

        //set version number of app in the footer
        try
        {
            // Looks up this app's own package. On NameNotFoundException the error is logged and
            // the version text view keeps whatever its layout gives it.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            String versionString = getString(R.string.settings_version_text) + " " + version;

            if (Config.isTabletApp)
            {
            	versionString += " " + getString(R.string.tablet);
            }

            TextView versionTextView = (TextView) buttonsView.findViewById(R.id.app_version);
            versionTextView.setText(versionString);

        }
        catch (PackageManager.NameNotFoundException e)
        {
            DLog.e("Error getting package version", e);
        }



		//set up the list
		listFrame = (LinearLayout) findViewById(R.id.table_list_frame);
		// setupList must run first, because populateList walks the array it builds.
		setupList();
		populateList();

		// CREATE AND SET TITLE
		if ( TextUtils.isEmpty( mTitle ) )
		{
			// Only fills in the title when none is set yet, so a title that is already present is
			// kept.
			mTitle = this.getResources().getString( R.string.league_app_settings );
		}
	}

    /**
     * The order of rows here is the order they appear on screen; only the auto-refresh row and the
     * text size row are listed.
     */
    private void setupList() {
		array = new ArrayList<ApplicationSettingsRow>(Arrays.asList(
                new ApplicationSettingsRow(getString(R.string.settings_auto_refresh_text), ApplicationSettingsRow.Type.AUTOREFRESH),
				new ApplicationSettingsRow(getString(R.string.settings_article_text_size), ApplicationSettingsRow.Type.ARTICLE_TEXT_SIZE)
		));
	}

    private void populateList() {

		/* Note: the array list determines the order of the
		 * views that are added to listFrame.
		 */
		listFrame.removeAllViews();
		for (ApplicationSettingsRow row : array) {

			View view = null;
			// HOME_PLAYS_LIST and ZOS_SERVICE rows get a view with no listeners.
			// NOTIFICATION_ENABLE and NOTIFICATION_SETTING have no case, so view stays null and
			// the row is skipped.
			switch (row.type)
			{
				case AUTOREFRESH:
					view = getEnableSettingRow(row);
					refreshOn = (CheckBox)view.findViewById(R.id.setting_enabled_checkbox);
					refreshOn.setTypeface(FontService.primaryRegular(), 0);
					refreshOff = (CheckBox)view.findViewById(R.id.setting_disabled_checkbox);
					refreshOff.setTypeface(FontService.primaryRegular(), 0);
					((TextView)view.findViewById(R.id.setting_label)).setText(row.header);
					refreshOn.setOnClickListener(this);
					// The two checkboxes act as a radio pair: exactly one starts checked, based on
					// refreshEnabled.
					refreshOn.setChecked(refreshEnabled);

					refreshOff.setChecked(!refreshEnabled);
					refreshOff.setOnClickListener(this);
					break;
				case ARTICLE_TEXT_SIZE:
	                view = getChoiceSettingRow(row);
                {
                    textSizeSpinner = (Spinner)view.findViewById(R.id.setting_spinner);
                    AdapterView.OnItemSelectedListener textSizeListener = new AdapterView.OnItemSelectedListener()
                    {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View selectedView,
                                int position, long id) {
                            // Reads the pair from the spinner instead of using position. The
                            // pair's value is the numeric size that gets saved.
                            KeyValuePair<Integer> pair = (KeyValuePair<Integer>) textSizeSpinner.getSelectedItem();
                            DLog.v("Called TEXT SIZE  onItemSelected: seelcted item: pair key: " + pair.getKey() + " value: " + pair.getValue());
                            setArticleTextSize(pair.getValue());
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }

                    };


                    // Builds textSizes before positionOfTextSizeValue searches it. A stored size
                    // missing from the list, such as 14, falls back to position 0, which is 12.
                    setAdapterArray(getTextSizeArray(), textSizeSpinner);
                    textSizeSpinner.setSelection(positionOfTextSizeValue(articleTextSize));
                    textSizeSpinner.setOnItemSelectedListener(textSizeListener);
                }
					break;
				case HOME_PLAYS_LIST:
					view = getChoiceSettingRow(row);
					break;
				case ZOS_SERVICE:
					view = getEnableSettingRow(row);
					break;
				case HEADER:
					view = getHeaderRow(row);
					break;
                case BEACON_ENABLE:

                    view = getEnableSettingRow(row);
                    // The row and both checkboxes get the "BEACON" tag, and onClick sends any
                    // clicked view with that tag to onBeaconSettingClick.
                    view.setTag("BEACON");
                    beaconEnabled = (CheckBox)view.findViewById(R.id.setting_enabled_checkbox);
                    beaconEnabled.setTag("BEACON");
                    beaconEnabled.setTypeface(FontService.primaryRegular(), 0);
                    if(beaconsOptedIn) beaconEnabled.setChecked(true);

                    beaconDisabled = (CheckBox)view.findViewById(R.id.setting_disabled_checkbox);
                    beaconDisabled.setTypeface(FontService.primaryRegular(), 0);
                    beaconDisabled.setTag("BEACON");
                    // Like the auto-refresh pair, exactly one beacon box starts checked.
                    if(!beaconsOptedIn) beaconDisabled.setChecked(true);

                    beaconEnabled.setOnClickListener(this);
                    beaconDisabled.setOnClickListener(this);
                    break;

			}

            if (view != null) {
                listFrame.addView(view);
            }
		}

		// The footer always comes after all rows.
		listFrame.addView(buttonsView);
	}



    /**
     * Wraps the list in an ArrayAdapter, using one layout for the closed spinner and another for
     * dropdown items.
     */
    private <T> void setAdapterArray(ArrayList<T> dateArray, Spinner spinner)
    {
        ArrayAdapter<T> dateAdapter =
            new ArrayAdapter<T>(this, R.layout.settings_spinner, dateArray);
        dateAdapter.setDropDownViewResource(R.layout.settings_spinner_item);
        spinner.setAdapter(dateAdapter);
    }

	private ArrayList<KeyValuePair<Integer>>
	getTextSizeArray()
	{
		// Creates a new list on each call and replaces the field, so the lookup always searches
		// the list the spinner currently shows.
		textSizes = new ArrayList<KeyValuePair<Integer>>();
		textSizes.add(new KeyValuePair<Integer>(getArticleTextSizeString(this, 12), 12));
		textSizes.add(new KeyValuePair<Integer>(getArticleTextSizeString(this, 16), 16));
		textSizes.add(new KeyValuePair<Integer>(getArticleTextSizeString(this, 18), 18));
		textSizes.add(new KeyValuePair<Integer>(getArticleTextSizeString(this, 20), 20));
		textSizes.add(new KeyValuePair<Integer>(getArticleTextSizeString(this, 24), 24));

		return textSizes;
	}

	/**
	 * Returns the index of the first entry whose value equals n, or 0 when none does. Because n is
	 * a primitive, the Integer is unboxed and the check compares values, not references.
	 */
	private int positionOfTextSizeValue(int n)
	{
		for(int i = 0; i < textSizes.size(); i++)
		{
			KeyValuePair<Integer> pair = textSizes.get(i);
			if(pair.getValue()== n)
				return i;
		}

		return 0;
	}

	private ArrayList<KeyValuePair<Long>>
	getRefreshArray()
	{
		// Entries are in milliseconds: 0 shows the off label, 15000 gives "15" seconds and 60000
		// gives "1" minute through getTimeString.
		refreshRates = new ArrayList<KeyValuePair<Long>>();
		refreshRates.add(new KeyValuePair<Long>(getTimeString(this, 0), 0L));
		refreshRates.add(new KeyValuePair<Long>(getTimeString(this, 15000), 15000L));
		refreshRates.add(new KeyValuePair<Long>(getTimeString(this, 30000), 30000L));
		refreshRates.add(new KeyValuePair<Long>(getTimeString(this, 60000), 60000L));
		return refreshRates;
	}

	/**
	 * Same search as positionOfTextSizeValue but over refreshRates, with the same fallback to 0.
	 * The Long is unboxed against the primitive n.
	 */
	private int positionOfRefreshValue(long n)
	{
		for(int i = 0; i < refreshRates.size(); i++)
		{
			KeyValuePair<Long> pair = refreshRates.get(i);
			if(pair.getValue()== n)
				return i;
		}

		return 0;
	}


	/**
	 * A plain holder for one row. type picks the layout and wiring in populateList, and header
	 * becomes the row label.
	 */
	public static class ApplicationSettingsRow {
		public enum Type {HEADER, ARTICLE_TEXT_SIZE, AUTOREFRESH, HOME_PLAYS_LIST,
			ZOS_SERVICE, NOTIFICATION_ENABLE, NOTIFICATION_SETTING, BEACON_ENABLE};
		public String header;
		public Type type;
		public String value;
		public NotificationTag tag;


		/**
		 * Create a category
		 * @param header category header, e.g., "Push Notifications"
		 */
		public ApplicationSettingsRow (String header) {
			this.header = header;
			type = Type.HEADER;
		}

		/**
		 * Create a general setting category
		 *
		 * @param header    setting header
		 * @param type      setting type, enumerated in ApplicationSettingsRow.Type
		 */

		public ApplicationSettingsRow (String header, Type type)
		{
			this.header = header;
			this.type = type;
		}

		/**
		 * Create a notification setting within associated activity.
		 *
		 * @param pushTag   enum
		 */
		public ApplicationSettingsRow (NotificationTag pushTag) {
			// The label comes from the tag's description, and the type is always
			// NOTIFICATION_SETTING.
			this.header = pushTag.description;
			this.tag = pushTag;
			type = Type.NOTIFICATION_SETTING;
		}

	}

	private View getChoiceSettingRow (ApplicationSettingsRow setting) {

		View settingRow;
		ViewGroup viewparent = null;

		// A null parent means the row is not attached here; populateList adds it to listFrame.
		settingRow = inflate.inflate(R.layout.settings_item_choice, viewparent);
		format.formatTextView(settingRow, R.id.setting_label, setting.header);


		return settingRow;
	}

	private View getEnableSettingRow (ApplicationSettingsRow setting) {

		View settingRow;
		ViewGroup viewparent = null;

		// Same as getChoiceSettingRow but inflates the layout that holds the enabled and disabled
		// checkbox pair.
		settingRow = inflate.inflate(R.layout.settings_item_enable, viewparent);
		format.formatTextView(settingRow, R.id.setting_label, setting.header);
		return settingRow;
	}

	private View getHeaderRow (ApplicationSettingsRow setting) {

		View headerRow;
		ViewGroup viewparent = null;

		// Header rows put their text into a different view id from the setting rows.
		headerRow = inflate.inflate(R.layout.table_header_row, viewparent);
		format.formatTextView(headerRow, R.id.table_header_row_text, setting.header);

		return headerRow;

	}

	/**
	 * Updates the shared static before saving, so readers of AutoupdateManager see the new period
	 * straight away. commit writes synchronously, and its result is ignored.
	 */
	private void setAutorefreshPeriod(long time)
	{
		updatePeriod = time;
		AutoupdateManager.AUTOUPDATE_PERIOD = updatePeriod;

		SharedPreferences sPrefs = getSharedPreferences(APP_SETTINGS_PREF_FILENAME, Context.MODE_PRIVATE);

		SharedPreferences.Editor edit = sPrefs.edit();
		edit.putLong(PREFERENCE_AUTOREFRESH_PERIOD, updatePeriod);
		edit.commit();
	}

	private void toggleAutorefresh(boolean enabled)
	{
		refreshEnabled = enabled;
		// The period comes from the flag, not from updatePeriod. That field and the saved period
		// key are left unchanged here.
		AutoupdateManager.AUTOUPDATE_PERIOD = (enabled ? AutoupdateManager.DEFAULT_PERIOD : 0);
		DLog.v("Setting autorefresh period to :" +AutoupdateManager.AUTOUPDATE_PERIOD);
		SharedPreferences sPrefs = getSharedPreferences(APP_SETTINGS_PREF_FILENAME, Context.MODE_PRIVATE);

		SharedPreferences.Editor edit = sPrefs.edit();
		edit.putBoolean(PREFERENCE_AUTOREFRESH_ENABLED, refreshEnabled);
		edit.commit();
	}

	/**
	 * Copies the size into both article fragment statics before saving it, so either fragment can
	 * read it without opening the preferences.
	 */
	private void setArticleTextSize(int size)
	{
		articleTextSize = size;
		ArticleFragment.ARTICLE_TEXT_SIZE = size;
        RedesignNewsArticleFragment.ARTICLE_TEXT_SIZE = size;

		SharedPreferences sPrefs = getSharedPreferences(APP_SETTINGS_PREF_FILENAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sPrefs.edit();
		edit.putInt(PREFERENCE_ARTICLE_TEXT_SIZE, articleTextSize);
		edit.commit();
	}

	/**
	 * Maps the five spinner sizes to their labels; any other size returns an empty string.
	 */
	private static String getArticleTextSizeString(Context context, int size)
	{
		switch(size)
		{
		case 12: return context.getString(R.string.settings_extra_small);
		case 16: return context.getString(R.string.settings_small);
		case 18: return context.getString(R.string.settings_medium);
		case 20: return context.getString(R.string.settings_large);
		case 24: return context.getString(R.string.settings_extra_large);
		default: return "";
		}
	}

	private static String getTimeString(Context context, long time)
	{
		// Integer division truncates. For example 15000 gives 15 and the seconds label, 90000
		// gives 90, then 90/60 = 1 and the minutes label, and anything under 1000 gives 0 and the
		// off label.
		long t = time/1000;
		if (t==0)
			return context.getString(R.string.settings_item_off);
		else if (t==1)
			return "1 "+context.getString(R.string.settings_seconds);
		else if (t<60)
			return t+" "+context.getString(R.string.settings_seconds);
		t = t/60;
		if (t==1)
			return "1 "+context.getString(R.string.settings_minutes);
		else if (t<60)
			return t+" "+context.getString(R.string.settings_minutes);
		// Reached only for 3600000 ms and up; 3600000 gives 3600, then 60, then 1 hour.
		t = t/60;
		if (t==1)
			return "1 "+context.getString(R.string.settings_hours);

		return t+" "+context.getString(R.string.settings_hours);
	}


    public void onBeaconSettingClick(View v){

        SharedPreferences sPrefs;
        SharedPreferences.Editor edit;

        // Any view other than beaconEnabled counts as a request to disable, including the row view
        // that carries the same tag.
        if(v.equals(beaconEnabled)) {
            beaconDisabled.setChecked(false);
            beaconEnabled.setChecked(true);
            beaconsOptedIn = true;

            sPrefs = getSharedPreferences(APP_SETTINGS_PREF_FILENAME, Context.MODE_PRIVATE);
            edit = sPrefs.edit();

            edit.putBoolean(PREFERENCE_OPT_IN_BEACONS, true);


            edit.commit();
        } else {

            beaconDisabled.setChecked(true);
            beaconEnabled.setChecked(false);
            beaconsOptedIn = false;

            sPrefs = getSharedPreferences(APP_SETTINGS_PREF_FILENAME, Context.MODE_PRIVATE);
            edit = sPrefs.edit();

            edit.putBoolean(PREFERENCE_OPT_IN_BEACONS, false);

            edit.commit();
        }
    }

	@Override
	public void onClick(View v) {

		// Views are checked in order: footer buttons first, then the refresh pair, and the tag
		// test last.
		if(v.equals(buttonFeedback))
		{
            Intent feedbackIntent = new Intent (this, FeedbackActivity.class);
            startActivity(feedbackIntent);
        }

		else if(v.equals(buttonTerms))
		{
			/*
			 * If PRIVACY_URL is defined, launch the privacy policy using the
			 * WebActivity. Otherwise, launch the generic PrivacyPolicyActivity.
			 */
			if(ApplicationSettingsActivity.PRIVACY_URL != null)
			{
				// Passes the title, URL, viewport flags and analytics resources as string-keyed
				// extras for WebActivity.
				Intent intent = new Intent(this, WebActivity.class);
				intent.putExtra("YinzMenuActivity title param", getResources().getString(R.string.privacy_policy));
				intent.putExtra("YinzMenuActivity url param", ApplicationSettingsActivity.PRIVACY_URL);
				intent.putExtra("Web Activity extra wide viewport", true);
				intent.putExtra("Web Activity extra overview mode", true);
				intent.putExtra("YinzMenuActivity major res param", getResources().getString(R.string.analytics_res_major_privacy));
				intent.putExtra("YinzMenuActivity minor res param", "");
				startActivity(intent);
			}
			else
			{
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
			}
		}

		else if (v.equals(buttonNotifications))
		{
			startActivity(new Intent(this, NotificationSettingsActivity.class));
		}

		else if(v.equals(refreshOn))
		{
			// Only acts when the state actually changes, so tapping the box that matches the
			// current state saves nothing.
			if(!refreshEnabled)
			{
				refreshOn.setChecked(true);
				refreshOff.setChecked(false);
				toggleAutorefresh(true);
			}
		} else if(v.equals(refreshOff)) {
			if(refreshEnabled)
			{
				refreshOn.setChecked(false);
				refreshOff.setChecked(true);
				toggleAutorefresh(false);
			}
		} else if (v.getTag()!=null && "BEACON".equals(v.getTag())) {
            onBeaconSettingClick(v);
        }
	}

	/**
	 * Gives the base class the analytics resource id for this screen.
	 */
	@Override
	public int getAnalyticsMajorResource() {
		return R.string.analytics_res_major_settings_app;
	}

}

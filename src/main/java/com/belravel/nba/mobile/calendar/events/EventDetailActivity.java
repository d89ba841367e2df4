/*
 * Shows one event's details on top of LoadingActivity. onCreate gathers the launch extras and any
 * saved event data, loadWithNode turns a fetched node into EventDetailData, populateViews inflates
 * the layout and binds views, and populate fills them. The description is shown either as HTML in
 * a WebView or as plain text. The screen also adds a live or expired badge, a row of link buttons,
 * a push-notification toggle tied to a tag, and a share button. The data and the event id survive
 * recreation through the saved instance state.
 */
package com.belravel.nba.mobile.calendar.events;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.ui.UiUtils;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.xml.Node;
import com.belravel.common.integration.IntegrationEventManager;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.accounts.YCNativeWebInterface;
import com.belravel.nba.mobile.accounts.YinzWebChromeClient;
import com.belravel.nba.mobile.accounts.YinzWebViewClient;
import com.belravel.nba.mobile.c2dm.BetterC2DMManager;
import com.belravel.nba.mobile.home.recycler.eventcalendarviewholders.d33.D33Analytics;
import com.belravel.nba.mobile.social.ShareLauncher;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.web.WebActivity;
import com.belravel.nba.mobileapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Set;

public class EventDetailActivity extends LoadingActivity implements BetterC2DMManager.RegistrationListener{
	
	ViewGroup buttonsContainer;
	
	/**
	 * Hook that lets other code supply the Intent used to open event details in place of this
	 * activity.
	 */
	public interface CustomizeEventDetail {
		Intent getIntent(Context context);
	}
	
	/**
	 * Static, so it applies across the whole process; when non-null, createIntent delegates to it.
	 */
	public static CustomizeEventDetail customizeEventDetail = null;
	
	public static Intent createIntent(Context context) {
		
		if(customizeEventDetail != null) {
			return customizeEventDetail.getIntent(context);
		}
		else {
			return new Intent(context, EventDetailActivity.class);
		}	
	}
	
	protected EventDetailData data;
	private String eventId;
	
	public static final String SAVE_INSTANCE_EVENT_DATA = "Event detail Activity event data";
	public static final String SAVE_INSTANCE_EVENT_ID = "Event detail Activity event id";
	public static String EVENT_ID ="";
	/**
	 * Fallback content ids indexed by getCannedLoadingId; the list must be filled before that
	 * method is called.
	 */
	public static ArrayList<Integer> canned_articles;
	

	public FontTextView eventDay;
	public FontTextView eventMonth;
	public FontTextView eventTime;
	public ImageView eventImageView;
	public ImageView eventShareButton;
	public FontTextView mEventTitle;
	public FontTextView mEventSubVenue;
	WebView eventDescriptionHtml;
	
	ViewGroup mEventNativeContainer;
	
	FontTextView eventState;
		
	FontTextView mEventDescription;
	ScrollView descriptionScrollView;
	
	/*
	 * push notification UI
	 */
	View pushContainer;
	FontTextView pushTextView;
	SwitchCompat pushToggle;
	
	private YinzWebViewClient webViewClient;
	private YinzWebChromeClient webChromeClient;
	
	private ShareLauncher mShareLauncher;
	
	/**
	 * Looks up every view that populate uses; it must run after setContentView in populateViews,
	 * or each lookup returns null.
	 */
	private void bind() {
		
		eventImageView = (ImageView)findViewById(R.id.event_image);
		eventShareButton = (ImageView)findViewById(R.id.event_share_button);
		mEventTitle = (FontTextView)findViewById(R.id.event_title);
		eventDay = (FontTextView)findViewById(R.id.event_date_day);
		eventMonth = (FontTextView)findViewById(R.id.event_date_month);
		eventTime = (FontTextView)findViewById(R.id.event_date_time);
		descriptionScrollView = (ScrollView)findViewById(R.id.scroll_view);
		mEventDescription = (FontTextView)findViewById(R.id.event_description);
		eventDescriptionHtml = (WebView)findViewById(R.id.event_description_html);
		
		mEventNativeContainer = (ViewGroup)findViewById(R.id.event_native_container);
		
		eventState = (FontTextView)findViewById(R.id.event_state);
		
		buttonsContainer = (ViewGroup)findViewById(R.id.buttons_container);

		pushContainer = findViewById(R.id.push_parent_container);
		pushTextView = (FontTextView)findViewById(R.id.push_tag_name);
		pushToggle = (SwitchCompat) findViewById(R.id.push_tag_toggle);

		mEventSubVenue = (FontTextView)findViewById(R.id.event_sub_venue);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		//check for data passed to the Activity
		//strap passed data into appropriate data members
		Intent intent = getIntent();		
		if(intent.hasExtra("YinzMenuActivity title param")) {
			mTitle = intent.getStringExtra("YinzMenuActivity title param");
		}
		if(intent.hasExtra("YinzMenuActivity major res param")) {
			analyticsMajorRes = intent.getStringExtra("YinzMenuActivity major res param");
		}
		if(intent.hasExtra("YinzMenuActivity minor res param")) {
			analyticsMinorRes = intent.getStringExtra("YinzMenuActivity minor res param");
		}
		if(intent.hasExtra("YinzMenuActivity path param")) {
			path = intent.getStringExtra("YinzMenuActivity path param");
	    }
	    if(intent.hasExtra("YinzMenuActivity id param")) {
			id = intent.getStringExtra("YinzMenuActivity id param");
		}
	    if(intent.hasExtra("YinzMenuActivity url param")) {
			url = intent.getStringExtra("YinzMenuActivity url param");
		}
	    
		// set event id
			eventId = id;
			
		// if saved instance state contains relevant data, populate accordingly
		//	this happens in cases such as device rotation
		if (savedInstanceState != null) 
		{
			data = (EventDetailData)savedInstanceState.getSerializable(SAVE_INSTANCE_EVENT_DATA);
			eventId = savedInstanceState.getString(SAVE_INSTANCE_EVENT_ID);
		}
		 // These are built after eventId is final, because ShareLauncher receives
		 // getAnalyticsMinorString, which returns eventId; super.onCreate runs only after every
		 // field above is set.
		 webChromeClient = new YinzWebChromeClient(this, true, false);
		 mShareLauncher = new ShareLauncher(this, getAnalyticsMajorString(), getAnalyticsMinorString());
		
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		
		// Data is saved only once it is loaded, but eventId is always saved so getLoadingId can
		// fetch again after recreation.
		if(data != null) {
			outState.putSerializable(SAVE_INSTANCE_EVENT_DATA, data);
		}
		outState.putString(SAVE_INSTANCE_EVENT_ID, eventId);
		
		super.onSaveInstanceState(outState);
	}
	
	private void onClickShare() {
		mShareLauncher.setShareData(data);
		mShareLauncher.systemShare();
	}
	
	@Override
	protected int getLoadingPath() {
		return R.string.LOADING_PATH_EVENT_DETAIL;
	}

	@Override
	protected boolean usesRefreshButton() {
		return false;
	}

	@Override
	public boolean shouldAutoupdate() {
		return false;
	}
	
	@Override
	protected String getLoadingId() {
		return eventId;
	}
	
	@Override
	protected int getCannedLoadingId() {
		int index;
		try {
			// Event ids are treated as one-based, so "3" reads index 2 and a non-numeric id falls
			// back to index 0; an id of 0, or one past the list size, is out of range for get.
			index = Integer.parseInt(eventId) - 1;
		} catch(NumberFormatException e) {
			DLog.v("Caught NFE parsing event id");
			index = 0;
		}
		
		return canned_articles.get(index);
	}
		
	@Override
	protected void loadWithNode(Node source) {		
		data = new EventDetailData(source);
	}

	/**
	 * A load is requested only while data is null, so data restored in onCreate skips the fetch.
	 */
	@Override
	protected boolean loadRequired() {
		return data == null;
	}

	@Override
	protected void populateViews() {
		
		setContentView(R.layout.event_detail_activity);
		
		bind();
		
	}
	
	/**
	 * JavaScript and DOM storage are enabled for the description page and for the
	 * YinzNativeApplication bridge added in populate. The default font size is ARTICLE_TEXT_SIZE +
	 * 10, so a size of 16 gives 26.
	 */
	private void initWebSettings(){
		WebSettings settings = eventDescriptionHtml.getSettings();
		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);
		settings.setSupportZoom(false);
		settings.setDisplayZoomControls(false);
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setDefaultFontSize(Config.ARTICLE_TEXT_SIZE + 10);
	}

	/**
	 * Reads the views found by bind and the fields of data, so populateViews must have run and
	 * data must be non-null.
	 */
	@SuppressWarnings("ConstantConditions")
	@Override
	protected void populate() {
		
		mEventTitle.setText(data.title);
		mEventTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Config.ARTICLE_TEXT_SIZE + 4);

		// Settings are applied before any client, bridge or content is attached to the WebView.
		initWebSettings();

		webViewClient = new YinzWebViewClient(this, eventDescriptionHtml);
		webViewClient.setTitle(data.title);
		eventDescriptionHtml.setWebViewClient(webViewClient);
		eventDescriptionHtml.setWebChromeClient(webChromeClient);
		// Exposes YCNativeWebInterface to the page's scripts under the name YinzNativeApplication;
		// this works only because initWebSettings enabled JavaScript.
		eventDescriptionHtml.addJavascriptInterface(new YCNativeWebInterface(this, eventDescriptionHtml), "YinzNativeApplication");

		// format and set date (if applicable)
		if (data.date != null) {
			// If DateFormatter cannot parse the date, all three date views are hidden, the same as
			// when there is no date.
			try {
				
				eventMonth.setText(DateFormatter.formatDate(data.date, DateFormatter.DATE_FORMATTER_MONTH_ONLY));
				eventDay.setText(DateFormatter.formatDate(data.date, DateFormatter.DATE_FORMATTER_DAY_ONLY));
				eventTime.setText(DateFormatter.formatDate(data.date, DateFormatter.DATE_FORMATTER_WEEK_TIME_ONLY));
			}
			catch(ParseException e) {
				DLog.e("Invalid date format in Event Detail page.", e);
				eventMonth.setVisibility(View.GONE);
				eventDay.setVisibility(View.GONE);
				eventTime.setVisibility(View.GONE);
			}
		}
		else {
			eventMonth.setVisibility(View.GONE);
			eventDay.setVisibility(View.GONE);
			eventTime.setVisibility(View.GONE); 
		}
		if(!TextUtils.isEmpty(data.subVenue)){
			mEventSubVenue.setVisibility(View.VISIBLE);
			mEventSubVenue.setText(data.subVenue);
		}else{
			mEventSubVenue.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(data.descriptionHtml)){
			// HTML replaces the plain-text description, and useNativeHeader decides whether the
			// image and native header stay visible above it.
			if(data.useNativeHeader){
				eventImageView.setVisibility(View.VISIBLE);
				mEventNativeContainer.setVisibility(View.VISIBLE);
			}else{
				eventImageView.setVisibility(View.GONE);
				mEventNativeContainer.setVisibility(View.GONE);
			}
			descriptionScrollView.setVisibility(View.GONE);
			mEventDescription.setVisibility(View.GONE);
			eventDescriptionHtml.setVisibility(View.VISIBLE);

			// Base64 encoding lets loadData take the HTML without percent-escaping characters such
			// as '#' or '%'. getBytes uses the platform default charset, which is UTF-8 on Android
			// and matches the declared charset.
			byte[] bytes = data.descriptionHtml.getBytes();
			String encoded = Base64.encodeToString(bytes, Base64.DEFAULT);

			eventDescriptionHtml.loadData(encoded, "text/html; charset=UTF-8", "base64");
		}
		else
		{
			// Without HTML the native header always shows, and the text view appears only when
			// info is non-empty.
			eventDescriptionHtml.setVisibility(View.GONE);
			eventImageView.setVisibility(View.VISIBLE);
			mEventNativeContainer.setVisibility(View.VISIBLE);
			// Insert settings for description text
			if (!TextUtils.isEmpty(data.info)) {
				mEventDescription.setText(data.info);
				mEventDescription.setVisibility(View.VISIBLE);
				descriptionScrollView.setVisibility(View.VISIBLE);
				mEventDescription.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Config.ARTICLE_TEXT_SIZE);
			}
		}

		//show the event state label according to the event's current state
		Drawable backgroundRect = eventState.getBackground();
		// FUTURE and UNKNOWN show no badge; EXPIRED and LIVE tint the label's existing background
		// drawable and set its text.
		switch (data.state) {
			case FUTURE:
			case UNKNOWN:
				eventState.setVisibility(View.GONE);
				break;
			case EXPIRED:
				eventState.setVisibility(View.VISIBLE);
				DrawableCompat.setTint(backgroundRect,getColor(R.color.card_h4_expired_background));
				eventState.setText(getString(R.string.card_h4_expired));
				break;
			case LIVE:
				eventState.setVisibility(View.VISIBLE);
				DrawableCompat.setTint(backgroundRect, getColor(R.color.card_h4_live_background));
				eventState.setText(getString(R.string.card_h4_live));
				// For a live event the time line is replaced by dropEndsText followed by the end
				// time; an end at 19:05 renders as "7:05 PM" after the prefix in an English
				// locale.
				SimpleDateFormat format = new SimpleDateFormat("h:mm a");
				String displayText = data.dropEndsText + format.format(data.endDate);
				eventTime.setText(displayText);
				break;
		}

		// insert settings for buttons to be below the description
		if (data.buttons != null && data.buttons.size() > 0) {
			// Clearing first stops a repeated populate from stacking duplicate buttons.
			buttonsContainer.removeAllViews();
			buttonsContainer.setVisibility(View.VISIBLE);
			for (EventDetailData.Button button: data.buttons) {
				// Inflated with attachToRoot false so the layout params come from the container;
				// the view is then added explicitly at the end of the loop.
				ConstraintLayout buttonLayout = (ConstraintLayout) getLayoutInflater()
						.inflate(R.layout.drop_button_layout, buttonsContainer, false);

				FontTextView buttonText = buttonLayout.findViewById(R.id.drop_button);
				ImageView buttonImage = buttonLayout.findViewById(R.id.button_image);

				if(!TextUtils.isEmpty(button.imageUrl)){
					buttonImage.setVisibility(View.VISIBLE);
					Glide.with(this).load(button.imageUrl).into(buttonImage);
				}else
				{
					buttonImage.setVisibility(View.GONE);
				}

				if(!TextUtils.isEmpty(button.Title)){
					buttonText.setVisibility(View.VISIBLE);
					buttonText.setText(button.Title);
					buttonText.setTextColor(ContextCompat.getColor(this,
							R.color.white));
				}else{
					buttonText.setVisibility(View.GONE);
				}


				// A button without a ycUrl is shown but does nothing when tapped. Links that
				// isYCLink recognizes go through YCUrlResolver in-app; any other URL opens
				// WebActivity through the same url extra that onCreate reads.
				if(button.ycUrl != null) {
					buttonLayout.setOnClickListener(v -> {
							D33Analytics.EventDetailPage.INSTANCE.buttonClicked(EventDetailActivity.this, button.Title, data.id);
							if (button.ycUrl.isYCLink()) {
								YCUrlResolver.get().resolveUrl(button.ycUrl, this, URLResolver.LaunchType.PUSH_TOP);
							} else {
								Intent intent = new Intent(this, WebActivity.class);
								intent.putExtra("YinzMenuActivity url param", button.ycUrl);
								startActivity(intent);
							}

					});
				}

				buttonsContainer.addView(buttonLayout);
			}
		}
		else
		{
			buttonsContainer.setVisibility(View.GONE);
		}
		// insert settings for PUSH BUTTON
		if (TextUtils.isEmpty(data.pushSwitchCopy) == false && TextUtils.isEmpty(data.pushTag) == false) {
			pushContainer.setVisibility(View.VISIBLE);

			GradientDrawable border = new GradientDrawable();
			border.setShape(GradientDrawable.RECTANGLE);
			border.setCornerRadius(UiUtils.dpToPixels(4));
			border.setStroke(UiUtils.dpToPixels(1), ContextCompat.getColor(this, R.color.card_border_color));
			border.setColor(ContextCompat.getColor(this, R.color.cards_BG_color));
			pushContainer.setBackground(border);

			pushTextView.setText(data.pushSwitchCopy);

			// The toggle starts checked when the event's tag is among the registered tags; nothing
			// here unchecks it.
			Set<String> enabledTags = BetterC2DMManager.getAllTags();
			if(enabledTags.size() > 0) {
				for(String tag : enabledTags) {
					if( tag.equals(data.pushTag) ) {
						pushToggle.setChecked(true);
					}
				}
			}

			// The listener is attached after the initial checked state is applied, so on a first
			// populate showing an already registered tag sends no update. Later user changes call
			// updateSetting with the new state, and this activity receives the success or error
			// callbacks below.
			pushToggle.setOnCheckedChangeListener(null);
			pushToggle.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
						pushToggle.setChecked(isChecked);
						BetterC2DMManager.updateSetting(data.pushTag, pushToggle.isChecked(), EventDetailActivity.this,true);
					}
			);
		}
		else {
			pushContainer.setVisibility(View.GONE);
		}
		// Share appears only when social data exists and marks the event shareable; each tap
		// reloads the launcher's data before sharing and logs the tap with the event id.
		if (data.social != null && data.social.isShareable) {
			eventShareButton.setVisibility(View.VISIBLE);

			eventShareButton.setOnClickListener( v -> {
					mShareLauncher.setShareData(data);
					D33Analytics.EventDetailPage.INSTANCE.shareEventDetailClicked(EventDetailActivity.this, data.id);
					mShareLauncher.systemShare();
			});
		}
		else {
			eventShareButton.setVisibility(View.GONE);
		}
		// Update the MenuActivity's title, if it's not already set
		if(TextUtils.isEmpty(mTitle)) {
			mTitle = data.title;
			setTitle(mTitle);
		}

		if(!TextUtils.isEmpty(data.imageUrl)) {
			Picasso.get().load(data.imageUrl).into(eventImageView);
		}
	}
	
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// Every activity result is forwarded to the share launcher.
    	mShareLauncher.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected int getAnalyticsMajorResource() {
		return R.string.analytics_res_major_event_detail;
	}

	@Override
	public String getAnalyticsMinorString() {
		return eventId;
	}

	/**
	 * Reports the current push tag data to the integration layer, and only after the settings
	 * update succeeds.
	 */
	@Override
	public void onSettingsUpdateSuccess() {		
		// fire push tag register event only on success
		IntegrationEventManager.performActionEvent("gcm tag register action type",BetterC2DMManager.getTagData());
	}

	/**
	 * Shows an error popup and flips the toggle back, undoing on screen the change the user just
	 * made.
	 */
	@Override
	public void onSettingsUpdateError() {
		Popup.popup(EventDetailActivity.this, getResources().getString(R.string.push_error_title), getResources().getString(R.string.push_error_message));
		pushToggle.setChecked(!pushToggle.isChecked());
	}

	/**
	 * Registration results need no handling on this screen; only settings updates matter here.
	 */
	@Override
	public void onRegistrationError(BetterC2DMManager.C2DMCode code) { }

	@Override
	public void onRegistrationSuccess(BetterC2DMManager.C2DMCode code) { }
}

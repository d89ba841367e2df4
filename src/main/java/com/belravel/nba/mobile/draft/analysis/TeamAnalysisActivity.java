/*
 * Screen showing the draft analysis for one team: a needs summary, a body of text and, when the
 * config enables it, a sponsor banner. onCreate takes title, analytics keys, path, id and url from
 * intent extras, uses the id as the team to load, reads the sponsor settings from the draft
 * config, and restores any saved data and team id. The overridden loading hooks share the data
 * field: loadWithNode builds it from a Node, loadRequired asks for a load only while it is null,
 * and populate and populateTitlebar read from it.
 */
package com.belravel.nba.mobile.draft.analysis;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belravel.common.android.activity.landscape.LandscapeEligibleLoadingActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.util.config.ConfigLoader;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobileapp.R;

import java.io.FileNotFoundException;
import java.util.Locale;

public class TeamAnalysisActivity extends LandscapeEligibleLoadingActivity implements View.OnClickListener{

	public static final String CONFIG_CHANGE_NEWS_IMAGE = "Draft Team Activity news image bitmap";
	/**
	 * Bundle keys that onSaveInstanceState and onCreate use to carry the loaded data and team id
	 * across recreation.
	 */
	public static final String SAVE_INSTANCE_ARTICLE_ID = "Draft Team Activity team id";
    public static final String SAVE_INSTANCE_NEWS_DATA = "Draft Team Activity team data";
	public static final String PREFERENCE_ARTICLE_TEXT_SIZE = "Application settings preference article text size";

	public static final int DEFAULT_ARTICLE_TEXT_SIZE = 14;
    /**
     * Text size in dip, applied to both text views in populate; it starts at -1 and is not changed
     * by this class.
     */
    public static int ARTICLE_TEXT_SIZE = -1;

	private String teamId;
	private DraftTeamData data;

	/**
	 * The sponsor flag and image URI are read from the draft config in onCreate; setDraftSponsor
	 * shows the banner only when the flag is set.
	 */
	private boolean sponsor;
	private String sponsor_image;
	private ImageView sponsorView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		Intent i = getIntent();
		if (i.hasExtra("YinzMenuActivity title param"))
			this.mTitle = i.getStringExtra("YinzMenuActivity title param");
		if (i.hasExtra("YinzMenuActivity major res param"))
			this.analyticsMajorRes = i.getStringExtra("YinzMenuActivity major res param");
		if (i.hasExtra("YinzMenuActivity minor res param"))
			this.analyticsMinorRes = i.getStringExtra("YinzMenuActivity minor res param");
		if (i.hasExtra("YinzMenuActivity path param"))
			this.path = i.getStringExtra("YinzMenuActivity path param");
		if (i.hasExtra("YinzMenuActivity id param"))
			this.id = i.getStringExtra("YinzMenuActivity id param");
		if (i.hasExtra("YinzMenuActivity url param"))
			this.url = i.getStringExtra("YinzMenuActivity url param");

        this.teamId = this.id;

        Node config = ConfigLoader.retrieveConfig("draft_config");
        this.sponsor = config.getBooleanChildWithName("Sponsor");
        this.sponsor_image = config.getTextForChild("SponsorImage");

		// Saved state overrides the intent, so a recreated activity keeps the data and team id it
		// had already loaded.
		if (savedInstanceState != null){
			data = (DraftTeamData) savedInstanceState.getSerializable(SAVE_INSTANCE_NEWS_DATA);
            this.teamId = savedInstanceState.getString(SAVE_INSTANCE_ARTICLE_ID);
		}
		
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {

		DLog.v("Calling Saving intances state for NewsActivity");
		// Data is saved only once it has loaded, while the team id is always saved, even when it
		// is null.
		if (data != null)
			outState.putSerializable(SAVE_INSTANCE_NEWS_DATA, data);
        outState.putString(SAVE_INSTANCE_ARTICLE_ID, this.teamId);

		super.onSaveInstanceState(outState);
	}

	/**
	 * A title from the intent is kept; otherwise the loaded title is uppercased with Locale.US, so
	 * the result does not depend on the device locale, and data must already be loaded by this
	 * point.
	 */
	@Override
	protected void populateTitlebar(){
		/**
		 * Populate the titlebar
		 */
		if(TextUtils.isEmpty(mTitle))
			this.mTitle = data.title.toUpperCase(Locale.US);
		
		super.populateTitlebar();
	}

	@Override
	protected int getLoadingPath() {
		return R.string.LOADING_PATH_DRAFT_ANALYSIS;
	}

	@Override
	protected String getLoadingId() {
        return this.teamId;
	}
	
	@Override
	protected void loadWithNode(Node data){
		this.data = new DraftTeamData(data);
	}
	
	@Override
	protected boolean loadRequired(){
		DLog.v(this.data==null?"Data is null":"Data NOT null: articleId: " + this.teamId);
		// Restored data makes this false, so only a fresh instance asks for a load.
		return this.data==null;
	}

	@Override
	protected void populateViews() {
		// The layout has to be set first, because findViewById searches the current content view
		// for the sponsor image.
		setContentView(R.layout.draft_team_analysis_activity);
		this.sponsorView = (ImageView) findViewById(R.id.draft_sponsor_image);
		setDraftSponsor();
	}
	
	@Override
	protected void populate(){
		TextView title = format.formatTextView(this, R.id.draft_team_needs, this.data.description);
		title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ARTICLE_TEXT_SIZE);

		TextView text_view = format.formatTextView(this, R.id.draft_team_content, data.text);
		text_view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ARTICLE_TEXT_SIZE);
	}
	
	private void setDraftSponsor(){

		if (this.sponsor) {
			try {
				Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(Uri.parse(this.sponsor_image)));
				if (bitmap != null) {
					// Scales to the full display width while keeping the aspect ratio, multiplying
					// before dividing to keep integer precision; for example, a 600x150 image on a
					// 1080-wide display becomes 1080x270.
					bitmap = Bitmap.createScaledBitmap(bitmap, BaseConfig.DISPLAY_WIDTH, BaseConfig.DISPLAY_WIDTH*bitmap.getHeight()/bitmap.getWidth(), true);
					if (bitmap != null) {
						this.sponsorView.setImageBitmap(bitmap);
						this.sponsorView.setVisibility(View.VISIBLE);
					}
				}
			} catch (FileNotFoundException e) {
				// A missing image only logs the stack trace, and the sponsor view's visibility is
				// left unchanged.
				e.printStackTrace();
			}
		}
		
	}
	
	@Override
	public void onClick(View v) {		
		super.onClick(v);		
	}

	@Override
	protected int getAnalyticsMajorResource() {
		return R.string.analytics_res_major_draft_team;
	}

	@Override
	public String getAnalyticsMinorString(){
		return this.teamId;
	}	

	//Draft Team Analysis hides the Titlebar in landscape
	@Override
	protected boolean hideTitlebarInLandscape(){
		return true;
	}

}

/*
 * Shows one coach's detail screen: the Coach passed in the launching Intent supplies the id, name
 * and headshot URL, the loaded node is parsed into a CoachBioData, and the views are filled from
 * that data. The loading base class drives the flow through the overridden hooks, and both
 * getLoadingId and the analytics minor string return the coach id. The headshot is requested in
 * populateViews right after the ImageView is looked up, so onImageRetreived finds it set when the
 * bitmap comes back.
 */
package com.belravel.nba.mobile.roster.coaches;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belravel.common.android.activity.landscape.LandscapeEligibleLoadingActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.io.IOException;
import java.io.InputStream;

public class CoachActivity extends LandscapeEligibleLoadingActivity implements ImageCache.ImageCacheListener
{
	public final static String EXTRA_IMAGE_URL = "coach activity extra image url";
	
	public final static String EXTRA_COACH_DATA = "coach activity extra coach data";
	
	public final static String EXTRA_ID = "coach activity extra player id";
	
	/**
	 * Shared by every instance; populate sizes the name two units above the other text, so a value
	 * of 14 gives a 16 dip name and 14 dip title, bio and label.
	 */
	public static int ARTICLE_TEXT_SIZE;
	
	/**
	 * When this and Config.CANNED are both true, loadWithNode leaves data unset.
	 */
	public static boolean CANNED_PLAYERS;
	
    private String coach_name;
    
	private String image_url;
	
	private CoachBioData data;
	
	private ImageView headshot;
	
	private String coachId;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The fields are copied before super.onCreate so the loading hooks and titlebar see them;
		// with no coach extra all three stay null.
		Intent i = getIntent();
		Coach coach = (Coach) i.getSerializableExtra(EXTRA_COACH_DATA);
		if(coach != null)
		{
			coachId = coach.id;
			image_url = coach.imageUrl;
			coach_name = coach.name;
		}
		super.onCreate(savedInstanceState);
	}
	
	protected int getLoadingPath()
	{
		return R.string.LOADING_PATH_COACH;
	}

	@Override
	protected String getLoadingId()
	{
		return coachId;
	}
	
	@Override
	protected int getCannedLoadingId()
	{
		return com.belravel.nba.mobileapp.R.raw.player;
	}

	@Override
	protected void loadWithNode(Node node) 
	{

		if (!Config.CANNED || !CANNED_PLAYERS)
		{
			data = new CoachBioData(node);
		}
	}

	protected void populateTitlebar()
	{
		// The centre title is set before the base class fills the rest of the titlebar.
		titlebar.setCenterTitle(coach_name);
		super.populateTitlebar();
	}
   
    protected boolean usesRefreshButton()
    {
        return true;
    }

    protected void populateViews() 
    {
    	setContentView(R.layout.coach_activity);
    	headshot = (ImageView)findViewById(com.belravel.nba.mobileapp.R.id.coach_thumb);
    	// This activity is the listener, so the bitmap comes back through onImageRetreived; the
    	// last argument passes no extra data.
    	ImageCache.retreiveImage(mainHandler, image_url, this, null);
    }
    
	protected void populate() 
    {
		format.formatTextView(this, R.id.coach_detail_name, data.name).setTextSize(TypedValue.COMPLEX_UNIT_DIP, ARTICLE_TEXT_SIZE + 2);
		format.formatTextView(this, R.id.coach_detail_position, data.title).setTextSize(TypedValue.COMPLEX_UNIT_DIP, ARTICLE_TEXT_SIZE);
		format.formatTextView(this, R.id.coach_detail_bio, data.bio).setTextSize(TypedValue.COMPLEX_UNIT_DIP, ARTICLE_TEXT_SIZE);
		
		TextView tv = (TextView) findViewById(R.id.coach_activity_bio_label);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ARTICLE_TEXT_SIZE);
		// The bio label becomes visible only here, once the loaded data has filled the fields
		// above.
		tv.setVisibility(View.VISIBLE);
	}

	public void onImageRetreived(String locator, Bitmap image, Object data) 
	{
		// A null bitmap keeps whatever the ImageView already shows.
		if(image != null)
		{
			headshot.setImageBitmap(image);
		}
	}
        
   
   protected int getAnalyticsMajorResource()
   {
      return R.string.analytics_res_major_coach;
   }
	
	public String getAnalyticsMinorString()
	{
		return coachId;
	}
	
	/**
	 * Builds a raw-resource URI from the lowercased id, reads once into a 10000-byte buffer and
	 * parses the whole buffer; any IOException yields an empty Node instead.
	 */
	private Node loadRawResourceFromId(String teamId)
	{	
		byte[] buf = new byte[10000];
		try
		{
			String uri = "android.resource://com.belravel.nfl.eagles/raw/player_" + teamId.toLowerCase();
			DLog.v("Atttempted Url for player id: " + uri);
			InputStream inputStream = getContentResolver().openInputStream(Uri.parse(uri));
			inputStream.read(buf);
		}
		catch(IOException ie)
		{
			return new Node();
		}
		return NodeFactory.nodeFromBytes(buf);
	}
	
	protected boolean hideTitlebarInLandscape()
    {
        return true;
    }
	
	
}

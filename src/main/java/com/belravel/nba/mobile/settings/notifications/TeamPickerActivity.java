package com.belravel.nba.mobile.settings.notifications;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.ThumbnailCache;
import com.belravel.common.android.util.config.ConfigLoader;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;

/**
 * Lists the teams from the "teams_d" config and opens TeamNotificationActivity for the team that
 * is tapped.
 */
public class TeamPickerActivity extends YinzMenuActivity implements View.OnClickListener, ImageCache.ImageCacheListener
{
	public ArrayList<Node> teams;
	
	public void onCreate(Bundle savedInstanceState)
	{		
		// Parse teams from the Teams config file
		Node config = ConfigLoader.retrieveConfig("teams_d");
		// The teams are copied before super.onCreate, which may call populateViews to build one
		// row per team.
		this.teams = new ArrayList<Node>();
		ArrayList<Node> teams = config.getChildrenWithName("Team");
		for(Node team : teams)
		{
			DLog.v("Notifications", "Adding team: "+ team.getAttributeWithName("FullName"));
			this.teams.add(team);
		}
		
		super.onCreate(savedInstanceState);
		
		if (TextUtils.isEmpty(mTitle)) 
			mTitle = this.getResources().getString(R.string.team_picker);
	}


	
	@Override
	protected void populateViews() 
	{
		// Load the view
		setContentView(R.layout.league_settings_activity);
		
		// Get the frame we'll add all the rows to
		ViewGroup view = findViewById(R.id.table_list_frame);
		
		for (Node team : this.teams)
		{
			View teamView = inflate.inflate(R.layout.team_row_item_view, null);
			
			// Set the team's name
			String name = team.getAttributeWithName("FullName");
			format.formatTextView(teamView, R.id.team_name, name);
			
			// Load the logo into the view
			ImageView logo = teamView.findViewById(R.id.team_logo);
			String logoUrl = LogoFactory.logoUrl(team.getAttributeWithName("TriCode"), LogoFactory.BackgroundType.LIGHT);
			// For a logo that is not in the cache, the image view is cleared and passed along as
			// the token. onImageRetreived then sets the bitmap on that same view.
			if (ThumbnailCache.containsImageForUrl(logoUrl))
				logo.setImageBitmap(ThumbnailCache.cachedImageForUrl(logoUrl));
			else
			{
				logo.setImageBitmap(null);
				ThumbnailCache.retreiveImage(mainHandler, logoUrl, this, logo);
			}
			
			// Set the view to lead to the team notification page when it is clicked
			teamView.setOnClickListener(this);
			
			// Make it easy to access the associated team
			teamView.setTag(team);
			
			// Add the team to the list
			view.addView(teamView);
		}
		
	}

	@Override
	public void onImageRetreived(String url, Bitmap image, Object token)
	{
		if (token instanceof ImageView)
		{
			ImageView view = (ImageView) token;
			if (view != null)
			{
				view.setImageBitmap(image);
				view.setVisibility(View.VISIBLE);
			}
		}		
	}

	
	/**
	 * Handles launching the team notification activity when a team row is tapped
	 */
	@Override
	public void onClick(View view)
	{
		if ( view.getTag() instanceof Node )
		{
			Intent intent = new Intent(this, TeamNotificationActivity.class);
			// The team is passed as EXTRA_TEAM, which makes TeamNotificationActivity take its Node
			// path rather than the isRuNZL path.
			intent.putExtra(TeamNotificationActivity.EXTRA_TEAM, (Node)view.getTag());
			startActivity(intent);
		}
		else
			super.onClick(view);
	}


	@Override
	public int getAnalyticsMajorResource() {
		return R.string.analytics_res_major_push_settings_team_select;
	}
}

package com.belravel.nba.mobile.tickets;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.ui.menu.NavigationMenuEntry;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.web.WebActivity;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The TicketsActivity has a background image and a list of buttons, with various actions
 *
 */
public class TicketsActivity extends YinzMenuActivity implements View.OnClickListener {
    
    private ImageView background;
    private LinearLayout button_frame;
    
    private ArrayList<TicketButton> buttons = new ArrayList<> ();
    private HashMap<View, TicketButton> buttonsMap = new HashMap<>();
    
    /**
     * Show the loading icon until the config has loaded
     * Load the config on a non-UI thread
     */
    @Override
	public
    void populateViews() {
    	
		setContentView(R.layout.tickets_activity);
		
		background = (ImageView)childView.findViewById(R.id.tickets_activity_image);
		button_frame = (LinearLayout)findViewById(R.id.tickets_activity_button_frame);
		
		showLoadingSpinner();
		
		// A network request must not run on the main thread, so the config load runs here and
		// posts its UI work back.
		new Thread () {
			@Override
			public void run() {
				loadConfigSync(url);
			}
		}.start();
    }
    
    /**
     * Connect to the server and get the Tickets data
     * @param uri the config url
     */
    private void loadConfigSync(String uri)
    {
    	Connection conn = ConnectionFactory.getConnection(uri, ConnectionFactory.RequestMethod.GET, null, null, null, true, true, false);

    	if (conn.successfulResponse())
    	{
    	    DLog.v ("Data is valid");
    	    final Node node = NodeFactory.nodeFromBytes(conn.data);

            // The list is filled on the background thread before the UI runnable reads it; it is
            // never cleared, so calling populateViews again would append a second set of buttons.
            loadButtonDataFromNode(node, buttons);

    	    runOnUiThread (new Runnable() {
    		public void run() {

    		    //
    		    //	Update the background image, and draw on screen
    		    //
        	    String image_url = null;
        	    // BackgroundUrliPhone wins over Background; with neither, the image view is left
        	    // as it is.
        	    if (node.hasChildWithName("BackgroundUrliPhone"))
        		image_url = node.getTextForChild("BackgroundUrliPhone");
        	    else if (node.hasChildWithName("Background"))
        		image_url = node.getTextForChild("Background");

        	    if (image_url != null)
        	    {
                   Picasso.get().load(image_url).into(background);
        	    }
                   
        	    // The titlebar is built again now, since config data loaded here may change it.
        	    populateTitlebar();
                inflateButtons(buttons, buttonsMap, button_frame);

        	    //	Display the data, and hide the loading spinner
        		hideSpinner();
    		}
    	    });
    	}
    	else
    	{
    	    DLog.v ("Data NOT valid: response code: "+conn.code);
    	    // On a failed response the spinner goes away but no buttons or message appear, so the
    	    // screen is left blank.
    	    runOnUiThread (new Runnable() {
    		public void run() {
    		    hideSpinner(); //TODO: show a warning
    		}
    	    });
    	}
    }
    
    /**
     * Create the button data from the config
     * @param node the config node
     * @param buttonList the list the buttons are added to
     */
    private void loadButtonDataFromNode (Node node, ArrayList<TicketButton> buttonList)
    {
		for(Node child : node.getChildrenWithName("Item"))
			buttonList.add(new TicketButton(child));
		
		// Item children take priority; Button children are read only when there are no Item
		// children at all, so the two are never mixed.
		if (buttonList.size() == 0)
			for (Node child : node.getChildrenWithName("Button"))
				buttonList.add(new TicketButton(child));
    }
    
    /**
     * Draw the buttons on the screen
     * @param buttonList the ArrayList of TicketButtons
     * @param button_views the HashMap from Views to TicketButtons
     * @param buttonFrame the LinearLayout view for the buttons
     */
    private void inflateButtons (ArrayList<TicketButton> buttonList, HashMap<View, TicketButton> button_views, LinearLayout buttonFrame)
    {
		for(TicketButton tmpButton : buttonList) {
		 	TextView generic_button_view = (TextView)inflate.inflate(
		 			R.layout.button_page_full, buttonFrame, false);
		 	generic_button_view.setText(tmpButton.label);
		 	generic_button_view.setOnClickListener(this);
		 	// Each view maps to its button data so onClick can look it up; unmapped views fall
		 	// through to the parent handler.
		 	button_views.put(generic_button_view, tmpButton);
		 	buttonFrame.addView(generic_button_view);
		}
    }

    /**
     * When a button is clicked:
     * Go to the appropriate location
     */
	@Override
	public void onClick(View view) {
		if(buttonsMap.containsKey(view)) {
			TicketButton ticketButton = buttonsMap.get(view);
			YCUrl ycUrl = new YCUrl(ticketButton.url);


			// Order of checks matters: call buttons first, then app launches, then YC links, and
			// any other url opens in the web view.
			if (ticketButton.is_call_button)
			{
				try {

					Intent intent = new Intent(Intent.ACTION_DIAL);
					// Dials using the unformatted number; the formatted one appears only in the
					// error text.
					Uri number = Uri.parse("tel:" + ticketButton.unformatted_phone);
					intent.setData(number); 
					startActivity(intent);

				} catch(ActivityNotFoundException e) {
					DLog.v("Caught error invoking the phone app");
					Popup.popup(this, "Error Invoking Phone", "There was a problem initiating this phone call. Please call "
							+ ticketButton.formatted_phone + " to purchase tickets now.");
				}
			} else if (ticketButton.isAppLaunch()) {
				// Reuses the menu's app launch path by building an entry with an empty title.
				final NavigationMenuEntry appLaunchItem = new NavigationMenuEntry(NavigationMenuEntry.EntryType.APP_DL_LAUNCH, "");
				appLaunchItem.app_launch_app_name = ticketButton.appLaunchName;
				appLaunchItem.app_launch_package_name = ticketButton.appLaunchPackageName;
				navigationItemClicked(appLaunchItem);
			} else if (ycUrl.isYCLink()) {
				// DO_NOT_LAUNCH returns the intent instead of starting it; a null result means the
				// link resolved to nothing and the click does nothing.
				Intent i = YCUrlResolver.get().resolveUrl(ycUrl, this, URLResolver.LaunchType.DO_NOT_LAUNCH);
				if (i != null) {
					try {
						startActivity(i);
					} catch (ActivityNotFoundException e) {
						DLog.e("Could not start activity", e);
					}
				}
			} else  {
				Intent intent = new Intent(this, WebActivity.class);
				// Pass along the title and url with the intent
				intent.putExtra("YinzMenuActivity title param", ticketButton.alt_name);
				intent.putExtra("YinzMenuActivity url param", ticketButton.url);

				intent.putExtra("Web Activity extra wide viewport", ticketButton.wide_viewport);
				intent.putExtra("Web Activity extra overview mode", ticketButton.overview_mode);
				intent.putExtra("YinzMenuActivity major res param", ticketButton.analyticsMajor);
				intent.putExtra("YinzMenuActivity minor res param", ticketButton.analyticsMinor);
				startActivity(intent);
			}
		} else {
			super.onClick(view);
		}
	}

	@Override
	public String getAnalyticsMajorString() {
		// Falls back to TICKETS when no major analytics resource was given, for example "" gives
		// TICKETS.
		return TextUtils.isEmpty(analyticsMajorRes)?"TICKETS":analyticsMajorRes;
	}

	@Override
	public String getAnalyticsMinorString() {
		return analyticsMinorRes;
	}
}

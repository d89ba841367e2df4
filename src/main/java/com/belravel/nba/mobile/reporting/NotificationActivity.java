/*
 * Builds and submits a problem-report form whose content comes from a config node, either fetched
 * from the intent's URL on a background thread or loaded from a bundled default. parseConfig
 * stores the title, instructions, checkboxes, SMS or HTTP mode, issue list, MAC flag and post URL,
 * then hands view building to the UI thread. The chosen issue and subissue live in static fields;
 * setIssueButton reads them into a label on each resume, and send reads them when submitting. A
 * valid report either becomes an SMS compose intent that replaces this screen, or an XML document
 * POSTed on a worker thread whose outcome comes back to the UI thread as a popup and a form reset.
 */
package com.belravel.nba.mobile.reporting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belravel.common.android.activity.NavigationManager;
import com.belravel.common.android.activity.landscape.LandscapeEligibleActivity;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.ui.picker.SectionPicker;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.util.config.ConfigLoader;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.nba.mobile.locator.data.SeatingLocation;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates the activity for submitting a problem report.
 *
 */
public class NotificationActivity extends LandscapeEligibleActivity implements View.OnClickListener
{
	/**
	 * Path appended to the venue_base_url resource when the config gives no EmailURL.
	 */
	private static final String URL = "/Notify/Index";
    /**
     * Static, so a value set by one config stays in place when a later config has no Type node.
     */
    public static boolean TEXT_REPORTING = false;
	public static String TEXT_NUMBER;
	public static String TEXT_KEYWORD;
	
	/**
	 * An empty string means nothing is chosen: send refuses to submit and setIssueButton shows the
	 * none_selected hint.
	 */
	public static String ISSUE = "";
	public static String SUBISSUE = "";
	
	private String instructions;
	private Button button_section;
	private View button_issue;
	private View button_send;
	private EditText input_comments;
	private EditText input_seat;
	private EditText input_row;
	private EditText input_section;
	private TextView label_issue;
	private ViewGroup checkboxFrame;
	private String server_url;
	/**
	 * Set true once validation passes and cleared only in endSend; onClick ignores Submit taps
	 * while it is true.
	 */
	private boolean sending;
	private boolean no_picker;
	private boolean subissues_disabled;
    private boolean sendMac = false;
    /**
     * Stays null when the config has no Checkboxes node, and populate and sendSync both skip it
     * then. Checkbox does not override equals, so keys match by identity, and HashMap iteration
     * sets the order of rows on screen and of nodes in the report.
     */
    private HashMap<Checkbox, Boolean> checkboxes;
	
	/**
	 * Label colour once an issue is chosen; color_hint is used while none is.
	 */
	int color_default;
	int color_hint;
	
	@Override
	public String getAnalyticsMajorString()
	{
		return analyticsMajorRes;
	}

	@Override
	public String getAnalyticsMinorString()
	{
		return analyticsMinorRes;
	}
	
	@Override
	protected HashMap<String, String> getAdobeExtraVars()
        {
            // When the major analytics string equals the notify resource, only the base variables
            // are returned. Otherwise pageId, dynamicType and friendlyName are added, and a new
            // map is created if the base returns null.
            String nppResponse = getResources().getString(R.string.analytics_res_major_notify);
            
            if(analyticsMajorRes.equals(nppResponse))
                return super.getAdobeExtraVars();
            else
            {
                HashMap<String, String> NotificationActivityVars = super.getAdobeExtraVars();
                if (NotificationActivityVars == null)
                    NotificationActivityVars = new HashMap<String, String>();

                NotificationActivityVars.put("pageId", analyticsMajorRes);
                NotificationActivityVars.put("dynamicType", "feedback and problem reporting");
                NotificationActivityVars.put("friendlyName", mTitle);
                return NotificationActivityVars; 
            }
            
        }
	
	@Override
    public void onCreate(Bundle savedInstanceState) {

		// Title, analytics strings, path, id and config URL come from intent extras, and each
		// field is set only when its extra is present.
		Intent i = getIntent();
		if(i.hasExtra("YinzMenuActivity title param"))
			mTitle = i.getStringExtra("YinzMenuActivity title param");
                if (i.hasExtra("YinzMenuActivity major res param"))
                    analyticsMajorRes = i.getStringExtra("YinzMenuActivity major res param");
                if (i.hasExtra("YinzMenuActivity minor res param"))
                    analyticsMinorRes = i.getStringExtra("YinzMenuActivity minor res param");
            if (i.hasExtra("YinzMenuActivity path param"))
            		path = i.getStringExtra("YinzMenuActivity path param");
            if (i.hasExtra("YinzMenuActivity id param"))
            		id = i.getStringExtra("YinzMenuActivity id param");
            if (i.hasExtra("YinzMenuActivity url param"))
            		url = i.getStringExtra("YinzMenuActivity url param");

        // Major analytics string falls back to the feedback resource when no extra provided one.
        if (TextUtils.isEmpty(analyticsMajorRes))
        {
            analyticsMajorRes = getResources().getString(R.string.analytics_res_major_feedback);
        }

        DLog.v("CONFIG URL: " + url);

        // Starts a background load of the bundled issue list; an Issues node in the config
        // replaces it later through loadIssues(Node).
        NotificationIssues.loadIssues(this);
        
        Resources r = this.getResources();
        
        color_default = r.getColor(R.color.text_38);
        color_hint = r.getColor(R.color.text_aa);
        
        sending = false;
        
        super.onCreate(savedInstanceState);
        // Spinner stays up until populate finishes building the form.
        this.showSpinner();
        this.loadConfig();
		
	}

	private void loadConfig()
	{
		// With a config URL the fetch runs on a new thread; without one the bundled config is
		// parsed on the calling thread. Either way parseConfig posts the view building to the UI
		// thread.
		if(!TextUtils.isEmpty(this.url))
		{
			
			new Thread()
			{
				public void run()
				{
					NotificationActivity.this.loadConfigSync(NotificationActivity.this.url);
				}
			}.start();
			
		}
		else
		{
			// Use default config file
            this.parseConfig(ConfigLoader.retrieveConfig("problem_reporting_config"));
		}

	}
	
	private void loadConfigSync(String config_url)
	{
		
		// GET request; an unsuccessful response is replaced by an empty Node so parseConfig still
		// runs and the form is still built.
		Connection c = ConnectionFactory.getConnection(config_url, ConnectionFactory.RequestMethod.GET, null, null, null, true, true, false);
				
		if(c.successfulResponse())
		{
			DLog.v("Data is valid");
			this.parseConfig(NodeFactory.nodeFromBytes(c.data));
		}
		else
		{
			DLog.v("Data INVALID");
			this.parseConfig(new Node());
		}
	}
	
	/**
	 * Title, SubissuesDisabled, NoPicker and PageDescription are always overwritten; every other
	 * setting changes only when its node is present.
	 */
	private void parseConfig(Node n)
	{
		
		mTitle = n.getTextForChild("Title");
		subissues_disabled = n.getBooleanChildWithName("SubissuesDisabled");
		no_picker = n.getBooleanChildWithName("NoPicker");
		instructions = n.getTextForChild("PageDescription");
		if(n.hasChildWithName("Checkboxes"))
		{
			// If checkboxes are present, initialize the map which maps checkboxes to their checked status
			checkboxes = new HashMap<Checkbox, Boolean>(n.getChildWithName("Checkboxes").countChildrenWithName("Checkbox"));
			// One unchecked entry per Checkbox child, each built from its Description and
			// ServerNode attributes.
			for(Node checkbox: n.getChildWithName("Checkboxes").getChildrenWithName("Checkbox"))
				checkboxes.put(new Checkbox(checkbox), false);
		}
		
		if(n.hasChildWithName("Type"))
		{
			// Any Type other than exactly "SMS" selects the HTTP post path.
			TEXT_REPORTING = n.getTextForChild("Type").equals("SMS");
		}
		
		if(n.hasChildWithName("SMSNumber"))
		{
			TEXT_NUMBER = n.getTextForChild("SMSNumber");
		}
		
		if(n.hasChildWithName("SMSPrefix"))
		{
			TEXT_KEYWORD = n.getTextForChild("SMSPrefix");
		}
		
		if(n.hasChildWithName("Issues"))
		{
			NotificationIssues.loadIssues(n.getChildWithName("Issues"));
		}

        //mac address support 
        if(n.hasChildWithName("SendMac"))
            sendMac = n.getBooleanChildWithName("SendMac");
		
		if(n.hasChildWithName("EmailURL"))
		{
			server_url = n.getTextForChild("EmailURL");
		}
		
		// Both calls touch views, so they are posted to the UI thread because parseConfig may be
		// running on the fetch thread.
		this.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				
				NotificationActivity.this.populateTitlebar();
				NotificationActivity.this.populate();
				
			}
		});
		
	}
	
	@Override
	public void onResume()
	{
		
		super.onResume();
		
		// Refreshes the issue label whenever the screen returns, for example after the issue
		// picker closes; before populate runs the label is null and the method returns at once.
		this.setIssueButton();
		
	}
	
	@Override
	public void onClick(View v)
	{
        // issue picker button
		if(v.equals(button_issue))
		{
			Intent i = new Intent(this, IssuePickActivity.class);
			// Tells the picker whether subissues are turned off by the config.
			i.putExtra("Issue Pick Activity extra subissues disabled", subissues_disabled);
			
			super.startActivity(i);
		}
        // submit button
		else if(v.equals(button_send))
		{
			// Taps during a send in progress are dropped.
			if(!sending)
				this.send();
		}
        // section picker
		else if(v.equals(button_section))
		{
			this.selectSection();
		}
	}
	
	protected void populateTitlebar()
	{
		if(TextUtils.isEmpty(mTitle))
		{
			mTitle = "REPORT A PROBLEM";
		}
		
		super.populateTitlebar();

		// The Submit button lives in the title bar, so it exists only after populateTitlebar has
		// run.
		button_send = titlebar.setRightTextButton("Submit", R.layout.view_button_titlebar_wide, R.id.button_titlebar_text, this, BaseConfig.RESOURCE_VERSION);
		button_send.setOnClickListener(this);
	}
	
	private void populate()
	{
		
		this.setContentView(R.layout.notification_activity);
		
		String i;
		// An empty PageDescription falls back to the notification_instruction_custom resource.
		if(instructions.length() > 0)
		{
			i = instructions;
		}
		else
		{
			i = getResources().getString(R.string.notification_instruction_custom);
		}
		
		((TextView)this.findViewById(R.id.notification_activity_custom)).setText(i);
		
		input_comments = (EditText)this.findViewById(R.id.notification_activity_input_comments);
		input_seat = (EditText)this.findViewById(R.id.notification_activity_input_seat);
		input_row = (EditText)this.findViewById(R.id.notification_activity_input_row);
		input_section = (EditText)this.findViewById(R.id.notification_activity_input_section);
		label_issue = (TextView)this.findViewById(R.id.notification_activity_label_issue);
		button_issue = this.findViewById(R.id.notification_activity_button_issue);
		button_issue.setOnClickListener(this);
		button_section = (Button)this.findViewById(R.id.notification_activity_button_section);
		button_section.setOnClickListener(this);
		// NoPicker hides the section picker button; the section can still be typed into the field.
		button_section.setVisibility(no_picker ? View.GONE : View.VISIBLE);
		checkboxFrame = (LinearLayout)this.findViewById(R.id.notification_activity_checkbox_frame);

        // add checkboxes
		if(checkboxes != null)
		{
			for(final Checkbox checkbox: checkboxes.keySet()){
				// Row is inflated without attaching to the frame and is added explicitly once its
				// listener is set.
				View v = LayoutInflater.from(this).inflate(R.layout.notification_activity_checkbox_row, checkboxFrame, false);
				
				((TextView)v.findViewById(R.id.checkbox_description)).setText(checkbox.getDescription());
				
				((CheckBox)v.findViewById(R.id.checkbox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
				{
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
					{
						// Updates both the object's flag, which sendSync reads, and the map value.
						checkbox.setChecked(isChecked);
						NotificationActivity.this.checkboxes.put(checkbox, isChecked);
					}
				});
				checkboxFrame.addView(v);
			}	
		}

		this.hideSpinner();
	}

	private void send()
	{

		// An issue is always required. A subissue is required only when subissues are enabled and
		// the chosen issue has a non-empty list: ISSUE "Spill" with subissues ["Aisle"] and
		// SUBISSUE "" shows the popup, while an issue with an empty list passes.
		if(TextUtils.isEmpty(ISSUE) || (!subissues_disabled && TextUtils.isEmpty(SUBISSUE) && NotificationIssues.subissues.get(ISSUE) != null && NotificationIssues.subissues.get(ISSUE).size() > 0) )
		{
			Popup.popup(this, getResources().getString(R.string.notification_instruction_issue_title),
							getResources().getString(R.string.notification_instruction_issue));
			return;
		}

		// Section text needs at least three characters: "12" is rejected and "112" passes.
		if(input_section.getText().length() < 3)
		{
			Popup.popup(this, getResources().getString(R.string.notification_instruction_section_title),
					getResources().getString(R.string.notification_instruction_section));
			return;
		}
		// Set before the spinner and thread start, so a second tap cannot begin another send.
		sending = true;
		
		this.postShowSpinner();
		
		// CANNED mode skips the network and analytics and reports success on the UI thread.
		if(Config.CANNED)
		{

			this.runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					onSendSuccess();
				}
			});

		}
		else
		{
			String e_minor = getResources().getString(R.string.analytics_event_minor_feedback_submit);
            // Analytics request key is kept in a field so sendSync can end it or record an error
            // code.
            analyticsKeyRequest = AnalyticsManager.startRequest(getAnalyticsMajorString(), getAnalyticsMinorString(), e_minor);
			if(TEXT_REPORTING)
			{
				String instr = input_comments.getText().toString();

				String seat = input_seat.getText().toString();
				String row = input_row.getText().toString();
				String section = input_section.getText().toString();
				DLog.v("Section: " + section);
				DLog.v("Row: " + row);
				DLog.v("Seat: " + seat);
				DLog.v("Comments: " + instr);
				
				// Row and seat are included only if either is filled: row "F" with seat empty
				// gives "Row F, Seat , ".
				String seating_str = (row.length() > 0 || seat.length() > 0) ? "Row " + row + ", Seat " + seat + ", " : "";
				Uri sms_uri = Uri.parse("smsto:" + TEXT_NUMBER);
			    Intent sms_intent = new Intent(Intent.ACTION_SENDTO, sms_uri);
			    // Prefix "FIX", issue "Spill", subissue "Aisle", section "112", row "F", seat "3"
			    // and comment "wet" give "FIX Issue: Spill: Aisle; 112, Row F, Seat 3, wet"; with
			    // subissues disabled the ": Aisle" part is dropped.
			    sms_intent.putExtra("sms_body", TEXT_KEYWORD + " " + "Issue: " + ISSUE +  (!subissues_disabled ? ": " + SUBISSUE : "") + "; " + section + ", " + seating_str + instr);
			    
			    // The SMS compose screen takes this activity's place on the stack.
			    NavigationManager.replaceTopActivity(this, sms_intent);
			}
			else
			{
					
				// The HTTP post runs off the UI thread; its result is posted back by sendSync.
				new Thread()
				{
					@Override
					public void run()
					{
						
						NotificationActivity.this.sendSync();
						
					}
				}.start();
							
		
			}
		}

	}

	/**
	 * Runs on the worker thread started by send and reads the form fields there. Children are
	 * added in a fixed order: venue, comment, section, row, seat, issue, subissue, then checkboxes
	 * and MAC.
	 */
	private void sendSync()
	{

		String instr = input_comments.getText().toString();
		
		String seat = input_seat.getText().toString();
		String row = input_row.getText().toString();
		String section = input_section.getText().toString();
		
		// Set up the XML file to send
		Node sending = new Node("Report");
		sending.addChild(new Node("Venue", getResources().getString(R.string.app_id)));
		sending.addChild(new Node("Comment", instr));
		sending.addChild(new Node("Section", section));
		sending.addChild(new Node("Row", row));
		sending.addChild(new Node("Seat", seat));
		sending.addChild(new Node("Issue", ISSUE));
		sending.addChild(new Node("Subissue", SUBISSUE));
		if(checkboxes != null){
			for (Checkbox checkbox : checkboxes.keySet())
			{
				// Each checkbox becomes an element named by its ServerNode attribute, holding
				// "true" or "false".
				sending.addChild(new Node(checkbox.getServerNode(), String.valueOf(checkbox.isChecked())));
			}
		}

        if (sendMac)
        {
            // The MAC node is added only when the config set SendMac; a null address is sent as an
            // empty string.
            WifiManager wifiMan = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wInfo = wifiMan.getConnectionInfo();
            String macAddress = wInfo.getMacAddress();
            sending.addChild(new Node("MAC", macAddress==null?"":macAddress));
        }
		
		Map<String, String> headers = new HashMap<String, String>();
		
		headers.put("Content-Type", "text/xml");
		// Length is the byte count of the same serialized string that becomes the POST body,
		// encoded the same way with the platform default charset.
		headers.put("Content-Length", String.valueOf(sending.toNetworkString().getBytes().length));
		
		// The server url can be set by the EmailURL node of the config;
		// otherwise the venue base url is used.
		if(TextUtils.isEmpty(server_url)){
			// Default server
			server_url = getResources().getString(R.string.venue_base_url) + URL;
		}
		DLog.v(server_url);
		
		// Only status 200 counts as success; any other code, including other 2xx codes, takes the
		// failure path.
		Connection email = ConnectionFactory.getConnection(server_url, ConnectionFactory.RequestMethod.POST, sending.toNetworkString().getBytes(), headers, null, true, false, false);
		
		if(email.code == 200)
		{
			
			AnalyticsManager.endRequest(analyticsKeyRequest);
			
			this.runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					onSendSuccess();
				}
			});
		}
		else
		{
			
			// Records the HTTP status against the analytics request started in send.
			AnalyticsManager.errorRequest(analyticsKeyRequest, email.code);
			
			final int errCode = email.code;
			
			this.runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					onSendFailure();
				}
			});
		}
		
	}
	
	/**
	 * Resets the comment, issue and subissue after a successful send; section, row, seat and
	 * checkboxes keep their values.
	 */
	private void onSendSuccess()
	{
		Popup.popup(this, getResources().getString(R.string.notification_instruction_sent_title),
				getResources().getString(R.string.notification_instruction_sent_message));
		this.endSend();
		input_comments.setText("");
		SUBISSUE = "";
		ISSUE = "";
		this.setIssueButton();
	}
	
	private void onSendFailure()
	{
		Popup.serverError(this);
		this.endSend();
	}
	
	/**
	 * Shared by the success and failure paths so the spinner and the double-submit guard are
	 * always cleared together.
	 */
	private void endSend()
	{
		this.postHideSpinner();
		sending = false;
	}
	
	private void setIssueButton()
	{
            // The label does not exist until the layout has been populated
            if(label_issue == null)
                return;
		// A chosen issue shows as "Issue / Subissue", or just the issue when no subissue is set.
		if(ISSUE.length() == 0)
		{
			label_issue.setTextColor(color_hint);
			label_issue.setText(getResources().getString(R.string.none_selected));
		}
		else
		{	
			label_issue.setTextColor(color_default);
			String s = ISSUE + ((SUBISSUE.length() == 0) ? "" : " / " + SUBISSUE);
			label_issue.setText(s);
		}
	}
	
	private void selectSection()
	{
		// Section picker appears in a dialog, and only OK writes the choice into the section
		// field.
		AlertDialog.Builder b = new AlertDialog.Builder(this);

		final SectionPicker picker = new SectionPicker(this);
		b.setView(picker);
		b.setPositiveButton("OK", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// Picker type "Section" means a section; any other type is treated as a suite.
				boolean is_section = picker.getType().equals("Section");
				SeatingLocation loc = seatingLocationFromSection(is_section, picker.getSection());
				updateSectionOrSuite(loc);
				return;
			}
		});
		b.setNegativeButton("Cancel", null);
		b.create().show();
	}
	
	/**
	 * Constructs a SeatingLocation object corresponding to a suite or
	 * a section with a single entrance, given the basic details about
	 * that seating location
	 * @param is_section
	 * @param name
	 */
	private SeatingLocation seatingLocationFromSection(boolean is_section, String name)
	{

		// Only is_suite and name are filled; that is all updateSectionOrSuite reads.
		SeatingLocation loc = new SeatingLocation();

		loc.is_suite = !is_section;
		loc.name = name;
		
		DLog.v("Calling seatingLocationFromSection(): isSection: " + is_section + ": section: " + name);

		return loc;
	}
	
	private void updateSectionOrSuite(SeatingLocation loc)
	{

		if(loc.is_suite)
		{
			// Suite and section names are formatted through different resources before filling the
			// section field.
			String v = getResources().getString(R.string.suite_entry, loc.name);
			input_section.setText(v);
		}
		else
		{
			String v = getResources().getString(R.string.section_entry, loc.name);
			input_section.setText(v);
		}
		return;
	}
	
	@Override
	protected boolean hideTitlebarInLandscape() {
		// Keeps the title bar, which holds Submit, visible in landscape.
		return false;
	}

	/**
	 * This class represents a checkbox in the reporting page. It is instantiaed based on a node in a config file.
	 * These checkbox nodes are in the Checkboxes node.
	 * For instance, we have a checkbox node:
	 * <Checkbox Description="In-arena problem" ServerNode="InArena">
	 * Which would correspond to an instance of a checkbox:
	 * description = "In-arena problem"
	 * serverNode = "InArena"
	 *
	 */
	private class Checkbox
	{
		/**
		 * Description is the row's label and serverNode names the element sent in the report; both
		 * come from config attributes.
		 */
		private String description;
		private String serverNode;
		/**
		 * Whether the checkbox is checked
		 */
		private boolean isChecked;
		
		public Checkbox(Node n)
		{
			this.description = n.getAttributeWithName("Description");
			this.serverNode = n.getAttributeWithName("ServerNode");
			this.isChecked = false;
		}

        /**
         * Leaves description and serverNode null and isChecked false; parseConfig uses only the
         * Node constructor.
         */
        public Checkbox(){
            super();
        }

		public String getDescription()
		{
			return description;
		}

		public void setDescription(String description)
		{
			this.description = description;
		}

		public String getServerNode()
		{
			return serverNode;
		}

		public void setServerNode(String serverNode)
		{
			this.serverNode = serverNode;
		}

		public boolean isChecked()
		{
			return isChecked;
		}

		public void setChecked(boolean isChecked)
		{
			this.isChecked = isChecked;
		}
	}
}

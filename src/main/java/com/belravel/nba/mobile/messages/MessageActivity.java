/*
 * Shows an inbox of messages parsed from a loaded XML node and lets the user hide messages through
 * an edit mode. When loading finishes, loadWithNode stores the data and populate builds two row
 * lists from it: a normal list and an edit list. The edit button switches the adapter between
 * them, and both lists drop messages dated at or before the first-run timestamp or listed as
 * deleted. Deleted ids and the first-run timestamp are saved in a private preferences file. Each
 * populate also records the newest message time in that file.
 */
package com.belravel.nba.mobile.messages;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.ui.IconButton;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.nba.mobile.web.WebActivity;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.Date;

public class MessageActivity extends LoadingActivity implements AdapterView.OnItemClickListener 
{
	
	public static final String EXTRA_SEARCH_STATS_DATA = "Fantays search activity extra search stats data";
    
	/**
	 * The file holds three strings: an XML list of deleted message ids, the first-run time in
	 * milliseconds, and the newest message time seen.
	 */
	public static final String PREFS_FILE_NAME = "message activity preferences";
	public static final String PREF_DELETED_IDS = "message activity preference deleted message ids";
	public static final String PREF_ORIGINAL_DATE = "message activity preference original date";
	public static final String PREF_LAST_VIEWED_DATE = "message activity preference last viewed date";
    
    private static final int MAX_PLAYERS = 50;
    
	@Override
	protected int getLoadingPath() 
	{
		return R.string.LOADING_PATH_MESSAGES;
	}
	
	@Override
	protected int getAnalyticsMajorResource()
	{
		return R.string.analytics_res_major_messages;
	}
	
	private ListView list;
	private MessageAdapter listAdapter;
	
	private MessageData data;
	
	/**
	 * populate builds this list and rowsEdit from the same data, and the editing flag decides
	 * which one the adapter shows.
	 */
	private ArrayList<MessageRow> rowsMessages;
	private ArrayList<MessageRow> rowsEdit;
	
	private boolean editing = false;
	
	private IconButton editButton;
    
    private View buttonWeek;
    private View buttonSeason;
    private FontTextView buttonWeekText;
    private FontTextView buttonSeasonText;
	
    private ArrayList<String> deleted_ids;
    private String deleted_ids_string;
    
    /**
     * First-run time in milliseconds, from PREF_ORIGINAL_DATE; only messages dated strictly after
     * it are listed.
     */
    private long install_date;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Runs before super.onCreate so that deleted_ids and install_date are set before any row
		// building reads them.
		loadDeletedIds();
		
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void populateTitlebar() 
	{
		titlebar.setCenterTitle("Message Inbox");
		
		super.populateTitlebar();
		
		//Refresh button
		refreshButton = titlebar.setLeftIconButton(R.drawable.icon_refresh, this,BaseConfig.RESOURCE_VERSION);
		refreshButton.findViewById(R.id.view_button_titlebar_icon).setContentDescription(getString(R.string.acc_titlebar_button_refresh));
        
        //Edit button
        editButton = titlebar.setRightIconButton(R.drawable.icon_edit, this,BaseConfig.RESOURCE_VERSION);
        editButton.findViewById(R.id.view_button_titlebar_icon).setContentDescription(getString(R.string.acc_titlebar_button_edit));
	}
	
	@Override
	protected void populateViews()
	{
		setContentView(R.layout.list_loading_activity);
		
		list = (ListView) findViewById(R.id.list);
		
		listAdapter = new MessageAdapter(this);
		list.setAdapter(listAdapter);
		
		list.setOnItemClickListener(this);
	}

	@Override
	protected boolean loadRequired() 
	{
		return true;
	}
	
	@Override
	public boolean shouldAutoupdate()
	{
		return false;
	}
	
	@Override
	protected void populate() 
	{
		// Both lists are rebuilt on every populate, so each mode is ready when the edit button
		// switches to it.
		rowsMessages = rowsForMessages(data);
		rowsEdit = rowsForEditing(data);
		
		listAdapter.setItems(editing ? rowsEdit : rowsMessages);
		
		list.invalidateViews();
		
		// Runs after the rows are built, so the saved time covers every loaded message, including
		// ones hidden here.
		setLatestMessageTime(data);
	}
	
	@Override
	protected void loadWithNode(Node node) 
	{	
		data = new MessageData(node);
	}
	
	/**
	 * Receives the MessageData directly, since MessageData is an ArrayList of Message.
	 */
	private ArrayList<MessageRow> rowsForMessages(ArrayList<Message> messages)
	{
		ArrayList<MessageRow> rows = new ArrayList<MessageRow>();
		
		for(Message mes : messages)
		{
			// Example: with install_date 1000, a message dated 900 is skipped, and a message dated
			// 1500 is kept unless its id is in deleted_ids.
			if (!deleted_ids.contains(mes.id) && mes.d.getTime() > install_date)
			{
				rows.add(new MessageRow(mes,MessageRow.Type.MESSAGE));
			}
		}
		
		// A single NONE row stands in for an empty inbox; the adapter shows it as a non-clickable
		// placeholder.
		if (rows.size() == 0)
		{
			rows.add(new MessageRow(MessageRow.Type.NONE));
		}
		
		return rows;
	}
	
	private ArrayList<MessageRow> rowsForEditing(ArrayList<Message> messages)
	{
		ArrayList<MessageRow> rows = new ArrayList<MessageRow>();
		
		for(Message mes : messages)
		{
			if (!deleted_ids.contains(mes.id) && mes.d.getTime() > install_date)
			{
				rows.add(new MessageRow(mes,MessageRow.Type.REMOVE));
			}
		}
		
		if (rows.size() == 0)
		{
			rows.add(new MessageRow(MessageRow.Type.NONE));
		}
		
		return rows;
	}

    @Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) 
	{
		// NONE rows never reach this point, because the adapter marks them disabled.
		MessageRow row = listAdapter.itemAtIndex(position);
		
		switch (row.type)
		{
			case MESSAGE:
			{
				Intent startWeb = new Intent(this,WebActivity.class);
				
				// WebActivity reads the page title, URL and analytics names from these string
				// keys.
				startWeb.putExtra("YinzMenuActivity title param", row.message.title);
				startWeb.putExtra("YinzMenuActivity url param", row.message.url);
				
				String analyticsMajor_message = getResources().getString(R.string.analytics_res_major_message_web);
				String analyticsMinor_message = row.message.id;

				startWeb.putExtra("YinzMenuActivity major res param",analyticsMajor_message);
				startWeb.putExtra("YinzMenuActivity minor res param",analyticsMinor_message);
				
				startActivity(startWeb);
				
				break;
			}
			case REMOVE:
			{
				// Only the edit list is rebuilt here; the normal list is rebuilt when edit mode is
				// turned off.
				deleteId(row.message.id);
				rowsEdit = rowsForEditing(data);
				listAdapter.setItems(rowsEdit);
				list.invalidateViews();
				break;
			}
			default:
			{
				break;
			}
		}
	}
	
	@Override
	public void onClick(View v)
	{
		if (v.equals(editButton))
		{
			// With no messages there is nothing to edit, so the mode is not toggled.
			if (data == null || data.size() == 0)
			{
				return;
			}
			
			if (editing == false)
			{
				editing = true;
				
				editButton.setSelected(true);
				
				if (rowsEdit != null)
				{
					listAdapter.setItems(rowsEdit);
					list.invalidateViews();
				}
			}
			else
			{
				editing = false;
				
				editButton.setSelected(false);
				
				if (rowsMessages != null)
				{
					// Rebuilt so that messages deleted while editing disappear from the normal
					// list.
					rowsMessages = rowsForMessages(data);
					listAdapter.setItems(rowsMessages);
					list.invalidateViews();
				}
			}
		}
		
		// Runs for every click, so the base class still handles its own titlebar buttons, such as
		// refresh.
		super.onClick(v);
	}
	
	private void loadDeletedIds()
	{
		SharedPreferences prefs = super.getSharedPreferences(PREFS_FILE_NAME, MODE_PRIVATE);
		deleted_ids_string = prefs.getString(PREF_DELETED_IDS,"");
		
		// An empty preference becomes an empty root element, so the parser always gets valid XML.
		if (deleted_ids_string.length() == 0)
		{
			deleted_ids_string = "<Deleted></Deleted>";
		}
		
		deleted_ids = new ArrayList<String>();
		
		// Each MessageId child's text becomes one hidden id.
		for (Node node : NodeFactory.nodeFromBytes(deleted_ids_string.getBytes()).getChildrenWithName("MessageId"))
		{
			deleted_ids.add(node.text);
		}
		
		//If the value for PREF_ORIGINAL_DATE has not been set yet, store it
		String orginal_date_string = prefs.getString(PREF_ORIGINAL_DATE,"");
		// The first-run time is written only once. Later runs read the stored value, so the cutoff
		// stays fixed.
		if (orginal_date_string.length() == 0)
		{
			orginal_date_string = String.valueOf(new Date().getTime());
			
			Editor edit = prefs.edit();
			edit.putString(PREF_ORIGINAL_DATE, orginal_date_string);
			edit.commit();
		}
		install_date = Long.parseLong(orginal_date_string);
	}
	
	private void deleteId(String id)
	{
		Editor edit = super.getSharedPreferences(PREFS_FILE_NAME, MODE_PRIVATE).edit();
		// The new id goes right after the opening tag, so the newest deletion comes first; the
		// string is then saved and parsed again.
		deleted_ids_string = deleted_ids_string.replace("<Deleted>", "<Deleted><MessageId>"+id+"</MessageId>");
		
		edit.putString(PREF_DELETED_IDS, deleted_ids_string);
		edit.commit();
		
		loadDeletedIds();
	}
	
	private void setLatestMessageTime(ArrayList<Message> messages)
	{
		// Starts at 0, so with no messages the stored time is "0".
		long time = 0;
		for (Message mes : messages)
		{
			if (mes.d.getTime() > time)
			{
				time = mes.d.getTime();
			}
		}
		
		Editor edit = super.getSharedPreferences(PREFS_FILE_NAME, MODE_PRIVATE).edit();
		edit.putString(PREF_LAST_VIEWED_DATE, String.valueOf(time));
		edit.commit();
	}
	
	@Override
	protected boolean usesRefreshButton() 
	{
		return true;
	}
	
}

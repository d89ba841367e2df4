/*
 * Turns MessageRow items into list cells, with a separate layout for each of the three row types.
 * getItemViewType returns the enum ordinal, so the list only hands a recycled cell back to the
 * same type's builder. The message and remove layouts are filled the same way: date, title and an
 * optional description. inflate and format are inherited from ArrayListAdapter.
 */
package com.belravel.nba.mobile.messages;

import android.content.Context;
import android.view.View;

import com.belravel.common.android.ui.ArrayListAdapter;
import com.belravel.common.android.ui.StatGroupHeaderCell;
import com.belravel.nba.mobileapp.R;

public class MessageAdapter extends ArrayListAdapter<MessageRow> 
{
	
	private StatGroupHeaderCell.StatsGroupHeaderCellListener listener;
	private boolean rowsAreClickable;
	
	public MessageAdapter(Context context) 
	{
		super(context);
	}

	@Override
	public int getViewTypeCount() 
	{ 
		// One view type per MessageRow.Type value, matching getItemViewType below.
		return MessageRow.Type.values().length;
	}
	
	@Override
	public int getItemViewType(MessageRow item) 
	{
		return item.type.ordinal();
	}
	
	@Override
	public boolean isEnabled(MessageRow item) 
	{
		// Only the NONE placeholder is disabled, so taps on it are not delivered.
		switch (item.type)
		{
			case REMOVE:
			case MESSAGE:
			{
				return true;
			}
			default:
			{
				return false;
			}
		}
	}

	@Override
	protected View getView(View cellView, MessageRow item, int position) 
	{
		switch (item.type)
		{
			case NONE:
			{
				return getNoMessagesView(cellView, item);
			}
			case MESSAGE:
			{
				return getMessageView(cellView, item);
			}
			case REMOVE:
			{
				return getRemoveMessageView(cellView, item);
			}
			default:
			{
				return cellView;
			}
		}
	}
	
	private View getNoMessagesView(View cellView, MessageRow item)
	{
		// Inflates only when nothing is being recycled; type-matched recycling means a non-null
		// cellView already has this layout.
		if (cellView == null) 
		{
            cellView = inflate.inflate(R.layout.messages_no_messages_item, null);
        }
		
		return cellView;
	}
	
	private View getMessageView(View cellView, MessageRow item)
	{
		if (cellView == null) 
		{
            cellView = inflate.inflate(R.layout.messages_message_item, null);
        }
		
		format.formatTextView(cellView,R.id.message_list_item_date, item.message.date_formatted);
		
		format.formatTextView(cellView,R.id.message_list_item_title, item.message.title);
		
		// A null or empty description hides the field.
		if (item.message.description == null || item.message.description.length() == 0)
		{
			format.setViewVisibility(cellView, R.id.message_list_item_description, View.GONE);
		}
		else
		{
			// Set to VISIBLE explicitly because a recycled cell may have hidden it for an earlier
			// message.
			format.setViewVisibility(cellView, R.id.message_list_item_description, View.VISIBLE);
			format.formatTextView(cellView,R.id.message_list_item_description, item.message.description);
		}
		
		return cellView;
	}
	
	private View getRemoveMessageView(View cellView, MessageRow item)
	{
		if (cellView == null) 
		{
            cellView = inflate.inflate(R.layout.messages_remove_message_item, null);
        }
		
		format.formatTextView(cellView,R.id.message_list_item_date, item.message.date_formatted);
		
		format.formatTextView(cellView,R.id.message_list_item_title, item.message.title);
		
		if (item.message.description == null || item.message.description.length() == 0)
		{
			format.setViewVisibility(cellView, R.id.message_list_item_description, View.GONE);
		}
		else
		{
			format.setViewVisibility(cellView, R.id.message_list_item_description, View.VISIBLE);
			format.formatTextView(cellView,R.id.message_list_item_description, item.message.description);
		}
		
		return cellView;
	}

	
}

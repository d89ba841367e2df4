/*
 * Renders calendar EventRow items as list rows for the shared ArrayListAdapter base. It reuses a
 * recycled view when one is passed and otherwise inflates the no-image event layout. It then fills
 * the date widget, the date text and the title from the row's event.
 */
package com.belravel.nba.mobile.calendar.events;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.belravel.common.android.ui.ArrayListAdapter;
import com.belravel.common.android.util.ImageCache;
import com.belravel.nba.mobileapp.R;

public class EventsListAdapter extends ArrayListAdapter<EventRow> {
	
	private Handler handler;
	private ImageCache.ImageCacheListener listener;
	
	public EventsListAdapter(Context context, Handler handler, ImageCache.ImageCacheListener listener) {
		super(context);
		this.handler = handler;
		this.listener = listener;
	}

	/**
	 * Every row type, listed or not, falls through to the simple layout.
	 */
	@Override
	protected View getView(View v, EventRow e, int position) {
		switch (e.type) {
			case SIMPLE_EVENT: return getSimpleEventView(v,e);
			default: return getSimpleEventView(v,e);
		}
	}
	
	private View getSimpleEventView(View v, EventRow e){
		if(v == null)
			v = inflate.inflate(R.layout.event_item_view_no_image, null);
		View dateView = v.findViewById(R.id.date_widget);
		format.formatTextView(dateView, R.id.month, e.event.month_short);
		format.formatTextView(dateView, R.id.day, e.event.day);
		
		format.formatTextView(v, R.id.event_item_date, e.event.date_formatted);
		format.formatTextView(v, R.id.event_item_date, e.event.show_time ? e.event.time_formatted : "");
		
		format.formatTextView(v, R.id.event_item_title, e.event.title);
        // Tagging the view with the event id lets that id be read back from the row view later.
        v.setTag(e.event.id);
		return v;
	}
	
	@Override
	public int getItemViewType(EventRow item) {
		// Ordinals run from 0 to one less than getViewTypeCount, which is the range adapter view
		// recycling expects.
		return item.type.ordinal();
	}
	
	@Override
	public int getViewTypeCount() {
		return EventRow.Type.values().length;
	}
	
	@Override
	public boolean isEnabled(EventRow item) {
		switch (item.type) {
		case EVENT:
		case SIMPLE_EVENT:
			return true;
		default:
			return false;
		}
	}
}

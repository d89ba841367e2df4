/*
 * Builds a menu screen from an XML document fetched from `url`. `onCreate` starts a background
 * thread, and `loadConfigSync` flattens the top-level `Item` nodes and their nested `Item` nodes
 * into `rows`, filtered by device and platform. It then posts `populate` to the UI thread, which
 * inflates one view per row into `listFrame`; `listFrame` was hidden in `populateViews` and is
 * shown only once it has children. Item and image views carry their `MenuRow` as the view tag, so
 * `onClick` can resolve the entry's url into navigation.
 */
package com.belravel.nba.mobile.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.ui.menu.NavigationMenuEntry;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.ui.menu.side.SideNavigationMenu.MenuRow;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ThumbnailCache;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;

public class SubMenuActivity extends YinzMenuActivity implements OnClickListener {

	private static final String NODE_SECTION = "Section";
	/**
	 * Tag name matched for menu entries at both nesting levels.
	 */
	private static final String NODE_ITEM = "Item";
	private static final String NODE_HEADING = "Heading";
	
	/**
	 * Vertical container for all row views; it stays invisible until `populate` adds at least one
	 * child.
	 */
	private LinearLayout listFrame;
	
	/**
	 * Flattened menu, in which each accepted parent is directly followed by its accepted children.
	 * It is filled on the background thread and read in `populate` on the UI thread.
	 */
	protected ArrayList<MenuRow> rows;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // For a null or empty url `loadConfig` returns at once, so no spinner is shown and the
        // list stays invisible.
        loadConfig(url);
    }
    
    
    @Override
    protected void populateViews()
    {
        setContentView(R.layout.table_list);
        
        listFrame = (LinearLayout)findViewById(R.id.table_list_frame);
        
        listFrame.setVisibility(View.INVISIBLE);
    }
	
	
	/**
	 * Shows the spinner, then runs the network fetch and parsing on a new thread so the UI thread
	 * is not blocked; that thread hides the spinner when it is done.
	 */
	private void loadConfig(final String url)
	{
		if (url == null || url.length() == 0)
			return;
		
		super.showSpinner();
		
		Thread thread = new Thread()
		{
			@Override
			public void run()
			{
				loadConfigSync(url);
			}
		};
		
		thread.start();
		
	}
	
	private void loadConfigSync(String url)
	{
		// The response body is parsed only when the response counts as successful.
		Connection conn = ConnectionFactory.getConnection(url, ConnectionFactory.RequestMethod.GET, null, null, null, true);
		
		if (conn.successfulResponse())
		{
			DLog.v("Data is valid");
		
			Node root = NodeFactory.nodeFromBytes(conn.data);
			ArrayList<Node> menuRows;
			// Top-level entries may be wrapped in an "Items" element or sit directly under the
			// root.
			if(root.hasChildWithName("Items")) {
				menuRows = root.getChildWithName("Items").getChildrenWithName(NODE_ITEM);
			}
			else
				menuRows = root.getChildrenWithName(NODE_ITEM); //"Items" tag may not exist
			// Capacity covers only the top-level entries; the list grows past it when nested rows
			// are added.
			rows = new ArrayList<>(menuRows.size());
			// Sequential id given to each entry that passes the visibility filter. For example, a
			// parent with two visible children gets "0", its children get "1" and "2", and the
			// next parent gets "3".
			int counter = 0;
			for (Node menuRow : menuRows) {
				// An entry is kept only if it is flagged for the current form factor (tablet or
				// mobile) and also flagged for Android.
				NavigationMenuEntry section = new NavigationMenuEntry(menuRow, String.valueOf(counter));
				// hidden entries are skipped together with their subrows
				if(!((BaseConfig.isTABLET && section.isTabletEntry() || !BaseConfig.isTABLET && section.isMobileEntry())
						&& section.isAndroidEntry()))
					continue;
				if(section.type == NavigationMenuEntry.EntryType.KEEPSAKE) {
					if(BaseConfig.memoryRichDevice())//skip keepsakes on low memory devices
						rows.add(new MenuRow(section, MenuRow.RowType.ITEM));
				}
				else if(section.type == NavigationMenuEntry.EntryType.SECTION || section.type == NavigationMenuEntry.EntryType.DIVIDER) {
					if(!"".equals(section.title))//no untitled headers
						rows.add(new MenuRow(section, MenuRow.RowType.HEADER));
				}
				else {
					// Background-image entries become image rows; every other type becomes a plain
					// item row.
					if(section.type == NavigationMenuEntry.EntryType.BACKGROUNDIMAGE)
						rows.add(new MenuRow(section, MenuRow.RowType.IMAGE));
					else
						rows.add(new MenuRow(section, MenuRow.RowType.ITEM));
				}
				// The counter advances even when no row was added (a keepsake on a low-memory
				// device or an untitled header), so the ids of the rows that follow can skip
				// numbers.
				counter++;
				//process subrows
				if(menuRow.hasChildWithName("Items")) {
					// Reassigning `menuRows` does not disturb the outer loop, because the enhanced
					// for loop already holds its own iterator over the top-level list.
					menuRows = menuRow.getChildWithName("Items").getChildrenWithName(NODE_ITEM);
				}
				else if (menuRow.hasChildWithName(NODE_ITEM))
					menuRows = menuRow.getChildrenWithName(NODE_ITEM);
				else
					menuRows = new ArrayList<>();
				if(!menuRows.isEmpty()) {
					for(Node subMenuRow : menuRows) {
						// Children go through the same visibility and keepsake checks. Any other
						// child type, including sections and background images, becomes an ITEM
						// row, and only this one level of nesting is read.
						section = new NavigationMenuEntry(subMenuRow, String.valueOf(counter));
						if(!((BaseConfig.isTABLET && section.isTabletEntry() || !BaseConfig.isTABLET && section.isMobileEntry())
								&& section.isAndroidEntry()))
							continue;
						if(section.type == NavigationMenuEntry.EntryType.KEEPSAKE) {
							if(BaseConfig.memoryRichDevice())
								rows.add(new MenuRow(section, MenuRow.RowType.ITEM));
						}
						else
							rows.add(new MenuRow(section, MenuRow.RowType.ITEM));
						counter++;
					}
				}
			}
			// View changes must happen on the UI thread, so `populate` is posted there, and only
			// on a successful response.
			runOnUiThread(new Runnable()
			{
				public void run()
				{
					populate();
				}
			});
		}
		else
		{
			// On failure `rows` keeps its previous value and no views are built, so the list stays
			// hidden.
			DLog.v("Data NOT valid: response code: " + conn.code);
		}
		
		// Reached on both the success and the failure path.
		super.postHideSpinner();
		
	}
	
	
	/**
	 * Chooses the layout by row type: headers use `table_header_row`, image rows use
	 * `submenu_image_item_view` and everything else uses `table_item_row`.
	 */
	private void populate()
	{
		View row;
		for(MenuRow rowData : rows) {
			if(rowData.row_type== MenuRow.RowType.HEADER) {
				row = inflate.inflate(R.layout.table_header_row, null);
				listFrame.addView(getHeaderView(row, rowData));
			}
			else if(rowData.row_type== MenuRow.RowType.IMAGE){
				row = inflate.inflate(R.layout.submenu_image_item_view, null);
				listFrame.addView(getImageItemView(row, rowData));
			}
			else {
				row = inflate.inflate(R.layout.table_item_row, null);
				listFrame.addView(getItemView(row, rowData));
			}
		}
		if (listFrame.getChildCount() > 0)
			listFrame.setVisibility(View.VISIBLE);
	}
	
	private View getItemView(View item_view, MenuRow row_data)
	{
        format.formatTextView(item_view, R.id.table_item_title, row_data.entry.title);
        View description_textview = format.formatTextView(item_view, R.id.table_item_description, row_data.entry.description);
        ImageView icon_imageview = (ImageView)item_view.findViewById(R.id.table_item_icon);
        
        // `description` and `icon_uri` must be non-null here, since `length()` is called on them.
        // An empty description hides its text view.
        if (!(row_data.entry.description.length() > 0))
        {
        	description_textview.setVisibility(View.GONE);
        }
        
        if (row_data.entry.icon_uri.length() > 0)
        {
	   		// A cached icon is set right away; otherwise it is fetched asynchronously and
	   		// `ImageCacheSetter` fills the view later.
	   		if(ThumbnailCache.containsImageForUrl(row_data.entry.icon_uri)) {
	   			Bitmap d = ThumbnailCache.cachedImageForUrl(row_data.entry.icon_uri);
	   			format.formatImageView(icon_imageview, d, true);
	   		} else {
	   			ThumbnailCache.retreiveImage(null, row_data.entry.icon_uri, new ImageCacheSetter(icon_imageview), row_data.entry);
	   		}
        }
        else
        {
        	icon_imageview.setVisibility(View.GONE);
        }
        
        // The tag is how `onClick` finds the menu entry for the tapped view.
        item_view.setTag(row_data);
        item_view.setOnClickListener(this);
        
		return item_view;
	}


	private View getImageItemView(View item_view, MenuRow row_data) {
		format.formatTextView(item_view, R.id.submenu_item_title, row_data.entry.title);
		format.formatTextView(item_view, R.id.submenu_item_description, row_data.entry.description, true);
		ImageView itemImageView = (ImageView) item_view.findViewById(R.id.submenu_item_image);
		// `TextUtils.isEmpty` covers both null and empty, and in either case the image view is
		// removed from the layout.
		if (!TextUtils.isEmpty(row_data.entry.background_img_url)) {
			Picasso.get().load(row_data.entry.background_img_url).into(itemImageView);
		} else {
			itemImageView.setVisibility(View.GONE);
		}

		item_view.setTag(row_data);
		item_view.setOnClickListener(this);
		return item_view;
	}


	
	/**
	 * Header views get no tag or click listener, so tapping them does nothing.
	 */
	private View getHeaderView(View item_view, MenuRow row_data)
	{
        format.formatTextView(item_view, R.id.table_header_row_text, row_data.entry.title);
        
        return item_view;
	}

	
	
	@Override
	public void onClick(View row)
	{
		super.onClick(row);
		
		MenuRow menu_row_data = (MenuRow)row.getTag();
		
		// Views without a `MenuRow` tag are ignored.
		if (menu_row_data == null)
			return;
		
		DLog.v("YCUrl","On click");
		YCUrl url = new YCUrl(menu_row_data.entry.url);
		// The resolver turns the entry's url into navigation with PUSH_TOP; the returned intent is
		// only logged here.
		Intent intent = YCUrlResolver.get().resolveUrl(url, this, URLResolver.LaunchType.PUSH_TOP);
		DLog.v("YCUrl","INtent is null: " + (intent == null));
	}


	@Override
	public String getAnalyticsMajorString() {
		// Falls back to "SUBMENU" when `analyticsMajorRes` is null or empty.
		return TextUtils.isEmpty(analyticsMajorRes) ? "SUBMENU" : analyticsMajorRes;
	}


	@Override
	public String getAnalyticsMinorString() {

		return analyticsMinorRes;
	}
}

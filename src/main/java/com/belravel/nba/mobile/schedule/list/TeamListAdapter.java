/*
 * Lists teams by full name and logo, tagging each row with its team id. Logos come from
 * ThumbnailCache when cached; otherwise the image is hidden and fetched through the handler and
 * listener given at construction, with the team passed along.
 */
package com.belravel.nba.mobile.schedule.list;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.belravel.common.android.ui.ArrayListAdapter;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.ThumbnailCache;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobileapp.R;

public class TeamListAdapter extends ArrayListAdapter<TeamRow> 
{
    private Handler handler;
    private ImageCache.ImageCacheListener listener;
    
    /**
     * The handler and listener are kept for the logo retrievals started in getView.
     */
    public TeamListAdapter(Context context, Handler handler, ImageCache.ImageCacheListener listener) {
        super(context);
        this.handler=handler;
        this.listener=listener;
    }
    
    @Override
    protected View getView(View convertView, TeamRow rowData, int position) {
        if (convertView == null)
            convertView = inflate.inflate(R.layout.team_list_item, null);
        
        convertView.setTag(rowData.team.id);
        format.formatTextView(convertView, R.id.schedule_team_row_name, rowData.team.full_name);
        
        String imageUrl = LogoFactory.logoUrl(rowData.team.tricode, LogoFactory.BackgroundType.LIGHT);
        
        ImageView imageView = (ImageView) convertView.findViewById(R.id.schedule_team_row_logo);
        if(ThumbnailCache.containsImageForUrl(imageUrl))
        {
        	format.formatImageView(convertView, R.id.schedule_team_row_logo, ThumbnailCache.cachedImageForUrl(imageUrl));
        }
        else
        {
        	// INVISIBLE keeps the logo's space, so the row layout does not shift while the image
        	// is retrieved.
        	format.setViewVisibility(convertView, R.id.schedule_team_row_logo, View.INVISIBLE);
        	ThumbnailCache.retreiveImage(handler, imageUrl, listener, rowData.team);	
        }
        
        return convertView;
    }

}

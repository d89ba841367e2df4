/*
 * Maps MediaItems to RecyclerView view types and creates the matching view holders, through one
 * shared instance. Custom type injectors and holder creators registered on that instance are
 * consulted before the built-in rules. getItemViewType() and createViewHolder() must agree: a
 * custom type returned by an injector needs a registered creator, or it falls through to the
 * switch's default media card.
 */
package com.belravel.nba.mobile.home.recycler;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.ui.recycler.Bindable;
import com.belravel.common.android.ui.recycler.CustomViewTypeInjector;
import com.belravel.common.android.ui.recycler.ViewHolderCreator;
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaListHeaderViewHolder;
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaVideoAutoPlayViewHolder;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;

public class MediaItemViewFactory implements ViewHolderFactory<MediaItem>{
    /**
     * A single shared instance, so custom registrations and the league parameter apply to every
     * adapter that uses getInstance().
     */
    private static MediaItemViewFactory INSTANCE = new MediaItemViewFactory();
    public static final String TAG = "MediaItemViewFactory";

    public static final int TYPE_INLINE_AD = 1;
    public static final int TYPE_MEDIA = 2;
    public static final int TYPE_NO_MEDIA = 3;
    public static final int TYPE_MEDIA_VIDEO = 4;

    public static final int TYPE_MEDIA_ARTICLE = 5;
    public static final int TYPE_MEDIA_AUDIO = 6;
    public static final int TYPE_MEDIA_PHOTO = 7;
    public static final int TYPE_MEDIA_VIDEO_AUTOPLAY = 8;
    public static final int TYPE_MEDIA_LIST_HEADER = 9;

    /**
     * Passed to each MediaRecyclerViewHolder when it is created. A change only affects holders
     * created afterwards.
     */
    private String leagueParam = null;
    private SparseArray<ViewHolderCreator<MediaItem>> mCustomViewHolderCreators = new SparseArray<>();
    private ArrayList<CustomViewTypeInjector<MediaItem>> mCustomViewTypes = new ArrayList<>();

    public static MediaItemViewFactory getInstance() {
        return INSTANCE;
    }

    public void setLeagueParam(String leagueParam) {
        this.leagueParam = leagueParam;
    }

    @Override
    public Bindable<MediaItem> createViewHolder(ViewGroup parent, int viewType, RecyclerView parentView) {
        Bindable<MediaItem> viewHolder = null;
        // A registered creator may return null. In that case the built-in switch below still
        // builds a holder for the type.
        if (mCustomViewHolderCreators.get(viewType)!= null){
            viewHolder = mCustomViewHolderCreators.get(viewType).create(parent, viewType, parentView);
        }

        if(viewHolder == null) {
            switch (viewType) {
                case TYPE_INLINE_AD:
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_inline_ad, parent, false);
                    viewHolder = new InlineAdViewHolder(view);
                    break;
                case TYPE_NO_MEDIA:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_activity_list_item_no_media, parent, false);
                    viewHolder = new MediaRecyclerViewHolder(view, leagueParam);
                    break;
                case TYPE_MEDIA_VIDEO_AUTOPLAY:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_video_autoplay, parent, false);
                    viewHolder = new MediaVideoAutoPlayViewHolder(view);
                    break;
                case TYPE_MEDIA_LIST_HEADER:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_list_header_item_with_action, parent, false);
                    viewHolder = new MediaListHeaderViewHolder(view);
                    break;
                // Types with no case of their own fall to the standard media card. That includes 4
                // to 7 and custom types without a creator: for example, viewType 5 inflates
                // card_view_media, or card_view_media_no_crop when cropped images are off.
                case TYPE_MEDIA:
                default:
                    view = LayoutInflater.from(parent.getContext()).inflate(MediaRecyclerViewAdapter.USE_CROPPED_MEDIA_IMAGES ? R.layout.card_view_media : R.layout.card_view_media_no_crop, parent, false);
                    viewHolder = new MediaRecyclerViewHolder(view, leagueParam);
                    break;
            }
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(MediaItem item) {
        // -1 is the "no decision" value, both for an injector and for this method before the
        // built-in rules run.
        int viewType = -1;

        if(mCustomViewTypes.size() > 0){
            // Injectors are asked in registration order, and the first one that returns something
            // other than -1 decides the type.
            for(CustomViewTypeInjector<MediaItem> customViewTypeInjector : mCustomViewTypes){
                viewType = customViewTypeInjector.getViewType(item);
                if(viewType != -1){
                    break;
                }
            }
        }

        if(viewType == -1) {
            // The built-in flags are checked in a fixed priority. An item that is both an inline
            // ad and a list header, for example, gets TYPE_INLINE_AD.
            if (item.isInlineAd)
                viewType = TYPE_INLINE_AD;
            else if (item.typeNoMedia)
                viewType = TYPE_NO_MEDIA;
            else if (item.isMediaListHeader)
                viewType = TYPE_MEDIA_LIST_HEADER;
            else if (item.isMediaAutoplayItem)
                viewType = TYPE_MEDIA_VIDEO_AUTOPLAY;
            else
                viewType = TYPE_MEDIA;

        }
        return viewType;
    }

    @Override
    public void registerCustomViewType(CustomViewTypeInjector<MediaItem> customViewType) {
        // Injectors are appended. Registering the same one twice asks it twice, and earlier
        // registrations take precedence.
        mCustomViewTypes.add(customViewType);
    }

    @Override
    public void putCustomViewHolderCreator(int viewType, ViewHolderCreator<MediaItem> viewHolderCreator) {
        // A later creator for the same view type replaces the earlier one.
        mCustomViewHolderCreators.put(viewType,viewHolderCreator);
    }
}

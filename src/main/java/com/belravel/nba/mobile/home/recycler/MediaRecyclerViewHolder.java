/*
 * Fills a standard media card from a MediaItem: a generic icon, a read overlay filled in
 * asynchronously by IsItemReadTask, a media-type overlay, the title, date, live badges, the
 * feature image and the share button. Tapping the card logs analytics, marks the card as read and
 * starts playback through MediaActivity. Share taps are forwarded to a single listener supplied
 * through addOnShareClickListener().
 */
package com.belravel.nba.mobile.home.recycler;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife2;

import com.bumptech.glide.Glide;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.ui.UiUtils;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.common.android.ui.recycler.Bindable;
import com.belravel.common.android.ui.recycler.ShareButtonClick;
import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobile.media.MediaActivity;
import com.belravel.nba.mobile.media.MediaIconFactory;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.text.DateFormat;

public class MediaRecyclerViewHolder extends Bindable<MediaItem> implements ShareButtonClick {

    FontTextView titleTextView, dateTextView;
    View liveActiveView, liveView;
    ImageView imageView, shareButton, typeOverlay;
    View readOverlay;
    private View cardView;
    /**
     * Passed to MediaActivity.playMediaItem when the card is tapped. It may be null when the
     * one-argument constructor is used.
     */
    private String leagueParam;

    /**
     * Holds at most one listener, set by addOnShareClickListener(). It stays null until then.
     */
    private View.OnClickListener mShareOnClick;

    private void bind(View view) {
        titleTextView = (FontTextView) view.findViewById(R.id.media_card_title);
        dateTextView = (FontTextView) view.findViewById(R.id.media_card_date);
        readOverlay = view.findViewById(R.id.media_card_read_overlay);
        liveActiveView = view.findViewById(R.id.media_card_live_active);
        liveView = view.findViewById(R.id.media_card_live);

        imageView = (ImageView) view.findViewById(R.id.media_card_image);
        shareButton = view.findViewById(R.id.card_view_media_share_button);
        typeOverlay = (ImageView) view.findViewById(R.id.media_card_type_overlay);

        // Taps on the share button reach onClickShareButton, which forwards them to mShareOnClick.
        ButterKnife2.OnClick(view,R.id.card_view_media_share_button,this::onClickShareButton);

    }

    MediaRecyclerViewHolder(View view) {
        this(view, null);
    }

    MediaRecyclerViewHolder(View view, String leagueParam) {
        super(view);
        bind(view);
        cardView = view;
        this.leagueParam = leagueParam;
    }

    @Override
    public void bind(final MediaItem item) {
        // No-media items leave all views untouched.
        if(item.typeNoMedia)
            return;

        final Context context = cardView.getContext();
        // The generic icon for the media type is shown first, so a recycled card does not keep
        // showing the previous item's picture. Items with an empty featureImageUrl keep this icon.
        imageView.setImageBitmap(MediaIconFactory.getGenericBitmap(context, item.type));
        if (!item.live_event) {
            if(!Config.isAFLApp() && !Config.APP_ID.equalsIgnoreCase("AHL_LV")) {
                // The read lookup uses item.id, falling back to groupId. For example, an id of ""
                // with a groupId of "g1" queries "g1". If both are empty, no task runs and the
                // overlay keeps whatever visibility it had.
                String id = null;
                if(TextUtils.isEmpty(item.id)) {
                    if(!TextUtils.isEmpty(item.groupId)) {
                        id = item.groupId;
                    }
                } else {
                    id = item.id;
                }

                if (id != null) {
                    new IsItemReadTask(readOverlay, context).execute(id);
                }
            }
            imageView.setImageBitmap(MediaIconFactory.getGenericBitmap(context, item.type));
        }

        if(Config.isNBADLeagueApp()){
            // Posting defers the resize until after layout, when the image view has a measured
            // width to base the 16:9 height on.
            imageView.post(new Runnable() {
                @Override
                public void run() {
                    UiUtils.resizeTo16x9(imageView);
                    UiUtils.resizeTo16x9(readOverlay);
                    UiUtils.resizeTo16x9(typeOverlay);
                }
            });
        }

        if (item.type == MediaItem.Type.PHOTOS) {
            typeOverlay.setImageResource(MediaRecyclerViewAdapter.USE_CROPPED_MEDIA_IMAGES ? R.drawable.item_photo_overlay_state : R.drawable.item_overlay_photo);
            typeOverlay.setContentDescription(context.getString(R.string.acc_card_view_media_type_photo));
            typeOverlay.setVisibility(View.VISIBLE);
        } else if (item.type == MediaItem.Type.VIDEO) {
            typeOverlay.setImageResource(MediaRecyclerViewAdapter.USE_CROPPED_MEDIA_IMAGES ? R.drawable.item_video_overlay_state : R.drawable.item_overlay_video);
            typeOverlay.setContentDescription(context.getString(R.string.acc_card_view_media_type_video));
            typeOverlay.setVisibility(View.VISIBLE);
        } else if (item.type == MediaItem.Type.NEWS) {
            // News shows an overlay only with cropped images. Every other listed type picks
            // between the cropped and uncropped drawable. Unlisted types hide the overlay.
            if (MediaRecyclerViewAdapter.USE_CROPPED_MEDIA_IMAGES) {
                typeOverlay.setImageResource(R.drawable.item_news_overlay_state);
                typeOverlay.setContentDescription(context.getString(R.string.acc_card_view_media_type_news));
                typeOverlay.setVisibility(View.VISIBLE);
            } else
                typeOverlay.setVisibility(View.GONE);
        } else if (item.type == MediaItem.Type.AUDIO) {
            typeOverlay.setImageResource(MediaRecyclerViewAdapter.USE_CROPPED_MEDIA_IMAGES ? R.drawable.item_audio_overlay_state : R.drawable.item_overlay_audio);
            typeOverlay.setContentDescription(context.getString(R.string.acc_card_view_media_type_audio));
            typeOverlay.setVisibility(View.VISIBLE);
        }else if(item.type == MediaItem.Type.MULTIPLE) {
            typeOverlay.setImageResource(R.drawable.multimedia_overlay);
            typeOverlay.setContentDescription(context.getString(R.string.acc_card_view_media_type_multi));
            typeOverlay.setVisibility(View.VISIBLE);
        }else
            typeOverlay.setVisibility(View.GONE);

        titleTextView.setText(item.title);

        // When there is no date object, the date text is not changed.
        if(item.dateObject!=null) {
            DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, context.getResources().getConfiguration().locale);
            dateTextView.setText(df.format(item.dateObject));
        }

        // Both badges are hidden first, so only one can be visible. live_now takes precedence over
        // live_event.
        liveActiveView.setVisibility(View.GONE);
        liveView.setVisibility(View.GONE);
        if (item.live_now) {
            liveActiveView.setVisibility(View.VISIBLE);
        } else if (item.live_event) {
            liveView.setVisibility(View.VISIBLE);
        }

        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.registerMediaItemClickEvent(item.getResourceMajor(), item.getResourceMinor(), item.id, null);
                if (!item.live_event && !Config.isAFLApp() && !Config.APP_ID.equalsIgnoreCase("AHL_LV")) {
                    // The overlay is shown as soon as the card is tapped, using the same live and
                    // app conditions as the read lookup, without waiting for the database.
                    v.findViewById(R.id.media_card_read_overlay).setVisibility(View.VISIBLE);
                }

                MediaActivity.playMediaItem(context, item, null, leagueParam);
            }
        });

        // Requires featureImageUrl to be non-null. This lookup also runs for live events and
        // ignores the app checks above, but onPostExecute still applies its own config conditions
        // before showing the overlay.
        if(!item.featureImageUrl.isEmpty()) {
            String id = null;
            if(TextUtils.isEmpty(item.id)) {
                if(!TextUtils.isEmpty(item.groupId)) {
                    id = item.groupId;
                }
            } else {
                id = item.id;
            }

            if(id != null) {
                new IsItemReadTask(readOverlay, context).execute(id);
            }
            Glide.with(context).load(item.featureImageUrl).into(imageView);
            imageView.setVisibility(View.VISIBLE);
        }

        // The share button is shown only when the item's social URL is non-empty.
        if (TextUtils.isEmpty(item.getSocial().url)) {
            DLog.v("SHARE", "Share button being set to GONE");
            shareButton.setVisibility(View.GONE);
        } else {
            DLog.v("SHARE", "Share button being set to VISIBLE as item.getSocial().url = " + item.getSocial().url);
            shareButton.setVisibility(View.VISIBLE);
        }
    }

    void onClickShareButton(View view){
        // Taps made before any listener is set do nothing.
        if(mShareOnClick != null){
            mShareOnClick.onClick(view);
        }
    }

    @Override
    public void addOnShareClickListener(View.OnClickListener listener){
        // Each call replaces the previous listener rather than adding another.
        mShareOnClick = listener;
    }
}

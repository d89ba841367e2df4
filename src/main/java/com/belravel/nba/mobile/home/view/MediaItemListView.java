/*
 * Fetches a media feed in the background and shows up to four items as a titled vertical list of
 * thumbnail, title and date rows, with an optional "see more" link. Inflating from XML runs the
 * two-argument constructor, which keeps the context and adds a spinner. loadMediaItems runs
 * getMediaItemList on an IO thread, which flattens each group of the parsed feed into one list in
 * feed order, and delivers it on the main thread. A delivered list replaces the spinner with rows
 * from addMediaItemViews and addViewDetails, and any exception while fetching or parsing replaces
 * it with a fixed error message. setYCURL must be called before the list arrives for the link to
 * appear.
 */
package com.belravel.nba.mobile.home.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.ui.UiUtils;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.nba.mobile.media.MediaActivity;
import com.belravel.nba.mobile.media.data.MediaData;
import com.belravel.nba.mobile.media.data.MediaGroup;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobileapp.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MediaItemListView extends LinearLayout {

    /**
     * Set only by the two-argument constructor, like mProgressBar; loading and building rows both
     * rely on these two fields.
     */
    private Context mContext;
    private static final String MESSAGE_ERROR = "Something went wrong. Please try again later.";
    private ProgressBar mProgressBar;
    private Subscription mSubscription;
    private String mYCURL;

    public MediaItemListView(Context context) {
        super(context);
    }

    public MediaItemListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        setOrientation(VERTICAL);

        // The spinner stays the only child until a result or an error arrives, and both paths
        // clear it away with every other child.
        mProgressBar = new ProgressBar(mContext);
        LinearLayout.LayoutParams progressBarParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(mProgressBar, progressBarParams);

    }

    public void loadMediaItems(String endpoint) {
        // fromCallable emits one list and completes, so onNext runs at most once per load; the
        // fetch runs on an IO thread and every view change happens back on the main thread.
        mSubscription = getMediaItemList(endpoint).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<MediaItem>>() {
                    @Override
                    public void onCompleted() {
                        // Releases the subscriber after the single list has been delivered.
                        this.unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mProgressBar.setVisibility(GONE);
                        addErrorView();
                    }

                    @Override
                    public void onNext(List<MediaItem> mediaItems) {
                        mProgressBar.setVisibility(GONE);
                        addMediaItemViews(mediaItems);
                    }
                });
    }

    /**
     * Read when the list is delivered to decide whether a "see more" link is added, and again when
     * that link is tapped.
     */
    public void setYCURL(String ycURL) {
        mYCURL = ycURL;
    }

    private Observable<List<MediaItem>> getMediaItemList(String endpoint) {
        return Observable.fromCallable(new Callable<List<MediaItem>>() {
            @Override
            public ArrayList<MediaItem> call() throws Exception {
                // The endpoint is appended to the configured base URL and fetched with GET.
                Connection conn = ConnectionFactory.getConnection(Config.getBaseUrl() + endpoint, ConnectionFactory.RequestMethod.GET, null, null, null, true, true, true);
                ArrayList<MediaItem> mediaList = new ArrayList<>();

                // A failed response or missing body yields an empty list, which reaches onNext, so
                // only the title and possibly the link are shown rather than the error message.
                if (conn.data != null && conn.successfulResponse()) {
                    Node nd = NodeFactory.nodeFromBytes(conn.data);
                    MediaData data = new MediaData(nd);
                    Iterator<MediaGroup> mediaGroupIterator = data.iterator();
                    while (mediaGroupIterator.hasNext()) {
                        MediaGroup mediaGroup = mediaGroupIterator.next();
                        Iterator<MediaItem> mediaItemIterator = mediaGroup.iterator();
                        while (mediaItemIterator.hasNext()) {
                            MediaItem mediaItem = mediaItemIterator.next();
                            mediaList.add(mediaItem);
                        }
                    }
                }

                return mediaList;
            }
        });
    }

    private void addMediaItemViews(List<MediaItem> mediaItems) {

        // Clears the spinner and any earlier rows so that repeated loads do not stack up.
        removeAllViews();

        FontTextView title = new FontTextView(mContext);
        title.setText(getResources().getString(R.string.latest_news));
        title.setTypeface(title.getTypeface(), Typeface.BOLD);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setPadding(UiUtils.dpToPixels(10), UiUtils.dpToPixels(10), 0, UiUtils.dpToPixels(5));
        title.setTextColor(Color.BLACK);
        LinearLayout.LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(title, titleParams);

        // Shows at most four rows: a list of two items gives two rows, a list of six gives rows
        // for the first four only, and an empty list gives none.
        if (mediaItems.size() < 4) {
            for (MediaItem mediaItem : mediaItems) {
                View view = inflate(mContext, R.layout.item_media_item_in_list, null);
                addViewDetails(view, mediaItem);
                LayoutParams viewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                addView(view, viewParams);
            }
        } else {
            for (int i = 0; i < 4; i++) {
                MediaItem mediaItem = mediaItems.get(i);
                View view = inflate(mContext, R.layout.item_media_item_in_list, null);
                addViewDetails(view, mediaItem);
                LayoutParams viewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                addView(view, viewParams);

            }
        }
        // The link is only built when a URL was already set at delivery time; a later setYCURL
        // call adds no link.
        if (!TextUtils.isEmpty(mYCURL)) {
            FontTextView seeMore = new FontTextView(mContext);
            seeMore.setText(getResources().getString(R.string.see_more));
            seeMore.setTypeface(seeMore.getTypeface(), Typeface.BOLD);
            seeMore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            seeMore.setPadding(0, UiUtils.dpToPixels(5), UiUtils.dpToPixels(20), UiUtils.dpToPixels(10));
            seeMore.setTextColor(Color.BLACK);
            seeMore.setGravity(Gravity.END);
            seeMore.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    YCUrlResolver.get().resolveUrl(mYCURL, mContext);
                }
            });
            LayoutParams seeMoreParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            addView(seeMore, seeMoreParams);
        }
    }

    /**
     * Fills one inflated row: the thumbnail loads only when the item has a thumbnail URL, scaled
     * and center-cropped to the image view, and the title and date strings are copied in as given.
     */
    private void addViewDetails(View view, final MediaItem mediaItem) {

        ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView date = (TextView) view.findViewById(R.id.date);

        if(!TextUtils.isEmpty(mediaItem.thumbUrl))
            Picasso.get().load(mediaItem.thumbUrl).fit().centerCrop().into(imageView);

        title.setText(mediaItem.title);
        date.setText(mediaItem.date_string);

        // Tapping a row plays its item, passing "VOD" only for video items and null for every
        // other type.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaActivity.playMediaItem(mContext, mediaItem, mediaItem.type == MediaItem.Type.VIDEO ? "VOD" : null);
            }
        });
    }

    /**
     * Removes everything, spinner included, and leaves only the fixed message at its natural size.
     */
    private void addErrorView() {
        removeAllViews();
        TextView temp = new FontTextView(mContext);
        temp.setText(MESSAGE_ERROR);
        temp.setTextColor(Color.BLACK);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(temp, textParams);
    }
}

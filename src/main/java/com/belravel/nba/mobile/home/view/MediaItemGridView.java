/*
 * Fetches a media feed in the background and shows its first four items as a titled two-by-two
 * grid of thumbnails with a "see more" link. Inflating from XML runs the two-argument constructor,
 * which keeps the context and adds a spinner. loadMediaItems then runs getMediaItemList on an IO
 * thread, which flattens every group of the parsed feed into one list, and hands that list to the
 * main thread. A delivered list replaces the spinner with the grid built by addMediaItemViews and
 * addViewDetails, while any exception thrown during fetching or parsing replaces it with a fixed
 * error message. setYCURL supplies the address that the "see more" link resolves when tapped.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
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

public class MediaItemGridView extends TableLayout {

    /**
     * Set only by the two-argument constructor, like mProgressBar; loading and building views both
     * rely on these two fields.
     */
    private Context mContext;
    private static final String MESSAGE_ERROR = "Something went wrong. Please try again later.";
    private ProgressBar mProgressBar;
    private Subscription mSubscription;
    private String mYCURL;


    public MediaItemGridView(Context context) {
        super(context);
    }

    public MediaItemGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        setOrientation(VERTICAL);

        // The spinner is the only child until a list or an error arrives, and both paths then
        // clear every child, spinner included.
        mProgressBar = new ProgressBar(mContext);
        TableLayout.LayoutParams progressBarParams = new TableLayout  .LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
        addView(mProgressBar, progressBarParams);

    }

    public void loadMediaItems(String endpoint) {
        // fromCallable emits one list and then completes, so onNext runs at most once per call;
        // subscribeOn moves the network call off the main thread and observeOn brings the result
        // back to it for the view changes.
        mSubscription = getMediaItemList(endpoint).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<MediaItem>>() {
                    @Override
                    public void onCompleted() {
                        // Releases the subscriber once the single list has been delivered.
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
     * Read only when the "see more" link is tapped, so it can be set at any time before that tap.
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

                // A failed response or a missing body raises no error: the call returns an empty
                // list, which reaches onNext rather than onError.
                if (conn.data != null && conn.successfulResponse()) {
                    Node nd = NodeFactory.nodeFromBytes(conn.data);
                    MediaData data = new MediaData(nd);
                    // Groups are walked in feed order and their items appended in turn, so with
                    // groups of 3 and 5 items the grid shows all three from the first group and
                    // the first item of the second.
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

        // Clears the spinner and any earlier content so that repeated loads do not stack up.
        removeAllViews();

        FontTextView title = new FontTextView(mContext);
        title.setText(getResources().getString(R.string.media));
        title.setTypeface(title.getTypeface(), Typeface.BOLD);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setPadding(UiUtils.dpToPixels(10), UiUtils.dpToPixels(10), 0, UiUtils.dpToPixels(5));
        title.setTextColor(Color.BLACK);
        TableLayout.LayoutParams titleParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
        addView(title, titleParams);

        // The four cells read items 0 to 3 by index, so the list must hold at least four items;
        // any items after the fourth are not shown.
        View view1 = inflate(mContext, R.layout.item_media_item_in_grid, null);
        addViewDetails(view1, mediaItems.get(0));

        View view2 = inflate(mContext, R.layout.item_media_item_in_grid, null);
        addViewDetails(view2, mediaItems.get(1));

        TableRow row1 = new TableRow(mContext);
        // Width 0 with weight 1 gives each of the two cells in a row half of the row's width; a
        // fresh params object is made for every cell.
        TableRow.LayoutParams rowParams1 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        row1.addView(view1, rowParams1);
        rowParams1 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        row1.addView(view2, rowParams1);
        addView(row1);

        View view3 = inflate(mContext, R.layout.item_media_item_in_grid, null);
        addViewDetails(view3, mediaItems.get(2));

        View view4 = inflate(mContext, R.layout.item_media_item_in_grid, null);
        addViewDetails(view4, mediaItems.get(3));

        TableRow row2 = new TableRow(mContext);
        rowParams1 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        row2.addView(view3, rowParams1);
        rowParams1 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        row2.addView(view4, rowParams1);
        addView(row2);

        FontTextView seeMore = new FontTextView(mContext);
        seeMore.setText(getResources().getString(R.string.see_more));
        seeMore.setTypeface(seeMore.getTypeface(), Typeface.BOLD);
        seeMore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        seeMore.setPadding(0, UiUtils.dpToPixels(5), UiUtils.dpToPixels(20), UiUtils.dpToPixels(10));
        seeMore.setTextColor(Color.BLACK);
        seeMore.setGravity(Gravity.END);
        // The link is added whether or not setYCURL was called; the stored URL is only read inside
        // the click.
        seeMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                YCUrlResolver.get().resolveUrl(mYCURL, mContext);
            }
        });
        TableLayout.LayoutParams seeMoreParams = new TableLayout .LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
        addView(seeMore, seeMoreParams);


    }

    /**
     * Fills one inflated cell: the thumbnail loads only when the item has a thumbnail URL and is
     * scaled to the image view and center-cropped; tapping plays the item, passing "VOD" only for
     * video items and null otherwise.
     */
    private void addViewDetails(View view, final MediaItem mediaItem) {

        ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
        TextView title = (TextView) view.findViewById(R.id.title);

        if(!TextUtils.isEmpty(mediaItem.thumbUrl))
            Picasso.get().load(mediaItem.thumbUrl).fit().centerCrop().into(imageView);

        title.setText(mediaItem.title);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaActivity.playMediaItem(mContext, mediaItem, mediaItem.type == MediaItem.Type.VIDEO ? "VOD" : null);
            }
        });
    }

    /**
     * Removes everything, spinner included, and leaves only the fixed message.
     */
    private void addErrorView() {
        removeAllViews();
        TextView temp = new FontTextView(mContext);
        temp.setText(MESSAGE_ERROR);
        temp.setTextColor(Color.BLACK);
        TableLayout.LayoutParams textParams = new TableLayout  .LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT);
        addView(temp, textParams);
    }
}

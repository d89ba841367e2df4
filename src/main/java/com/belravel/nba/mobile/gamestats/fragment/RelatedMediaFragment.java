/*
 * Shows a game's media items as a horizontally paged row of cards with a dot indicator beneath.
 * The constructor passes loader type 4; getLoadingPath names the path resource, loadWithNode wraps
 * a parsed Node in MediaData and stores it with setData, and populate, for that loader type only,
 * rebuilds every card from the stored data. populate relies on the adapter and views set up in
 * onCreateView, so the view must exist before data arrives. Page changes move the selected dot.
 */
package com.belravel.nba.mobile.gamestats.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.home.cards.pager.PageControl;
import com.belravel.nba.mobile.media.MediaActivity;
import com.belravel.nba.mobile.media.data.MediaData;
import com.belravel.nba.mobile.media.data.MediaGroup;
import com.belravel.nba.mobile.ui.SimpleViewPagerAdapter;
import com.belravel.nba.mobileapp.R;

import java.util.Iterator;

public class RelatedMediaFragment extends GameLoadingFragment<MediaData> implements ViewPager.OnPageChangeListener {

    public static final String TAG = "RelatedMediaFragment";
    /**
     * Passed to the base constructor and checked in populate, which ignores any other loader type.
     */
    private static final int LOADER_TYPE_MEDIA = 4;


    private SimpleViewPagerAdapter mViewPagerAdapter;

    ViewPager mViewPager;
    PageControl mPageControl;

    private void bind(View rootView) {
        this.mViewPager = rootView.findViewById(R.id.view_pager);
        this.mPageControl = rootView.findViewById(R.id.page_control);
    }

    public RelatedMediaFragment() {
        super(LOADER_TYPE_MEDIA);

    }

    @Override protected int getLoadingPath() {
        return R.string.LOADING_PATH_MATCHCENTRE_VIDEO;
    }

    @Override protected void loadWithNode(int loaderType, Node node) {
        setData(new MediaData(node));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.related_media_fragment, container, false);
        bind(v);

        mViewPagerAdapter = new SimpleViewPagerAdapter();
        mViewPager.setAdapter(mViewPagerAdapter);
        // With clipToPadding off, neighbouring cards can draw inside the pager's padding; the page
        // margin is the dimension resource truncated to whole pixels.
        mViewPager.setClipToPadding(false);
        int col2 = (int)getResources().getDimension(R.dimen.card_view_in_view_pager_margin);
        mViewPager.setPageMargin(col2);
        mViewPager.addOnPageChangeListener(this);

        return v;
    }

    @Override
    protected void populate(int loaderType) {
        // Cards are cleared first so that a repeated populate does not duplicate them; null or
        // empty data hides the whole fragment view and adds nothing.
        if(loaderType != LOADER_TYPE_MEDIA) return;
        final MediaData mediaData = getData();
        mViewPagerAdapter.clearAllViews();
        if(mediaData == null || mediaData.isEmpty()) {
            if(getView() != null) {
                getView().setVisibility(View.GONE);
            }
            return;
        }
        // Groups are flattened in order into one card per item, for example groups of 3 and 2
        // items give 5 cards and 5 dots.
        for (MediaGroup group : mediaData) {
            final Iterator<MediaItem> iterator = group.iterator();
            while (iterator.hasNext()) {
                final MediaItem item = iterator.next();
                final View v = createMediaItem(item);
                mViewPagerAdapter.addView(v);
            }
        }
        mPageControl.setNumberOfDots(mViewPagerAdapter.getCount());
        mViewPager.setVisibility(View.VISIBLE);
        mViewPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Inflates with the pager as parent only for layout parameters and does not attach the card;
     * the adapter adds it later.
     */
    private View createMediaItem(MediaItem item) {
        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        final View v = layoutInflater.inflate(R.layout.related_media_card, mViewPager, false);

        final ImageView thumb = v.findViewById(R.id.card_view_image_thumb);
        final String imageUrl = item.getImageUrl();
        // The thumbnail is loaded with Glide only when a URL is present; otherwise the layout's
        // default image stays.
        if(!TextUtils.isEmpty(imageUrl)) {
            Glide.with(getContext())
                    .load(imageUrl)
                    .into(thumb);
        }

        final ImageView sponsorLogo = v.findViewById(R.id.sponsor_logo);
        final String sponosorLogoUrl = item.sponsorUrl;
        // The sponsor logo is loaded with Picasso when a URL exists and is hidden otherwise, so
        // cards without a sponsor leave no empty space.
        if(!TextUtils.isEmpty(sponosorLogoUrl)) {
            Picasso.get()
                    .load(sponosorLogoUrl)
                    .into(sponsorLogo);
        } else {
            sponsorLogo.setVisibility(View.GONE);
        }

        final TextView videoTitle = v.findViewById(R.id.card_view_video_title);
        videoTitle.setText(item.getHeadline());

        final ImageView popupButton = v.findViewById(R.id.card_view_button_icon);
        // The corner icon is a drawable resource chosen by media type and loaded through Picasso
        // like a remote image.
        final int drawableResID = getFilterIcon(item.type);
        Picasso.get()
                .load(drawableResID)
                .into(popupButton);

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a card plays its item and passes "RELATED_MEDIA" as the source label.
                MediaActivity.playMediaItem(getContext(), item, "RELATED_MEDIA");
            }
        });

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The game id goes under "ARG_GAME_ID", a different key from the one the overview tab uses for
     * its own arguments.
     */
    public static Fragment createFragment(String gameId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ARG_GAME_ID", gameId);
        Fragment fragment = new RelatedMediaFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    /**
     * Keeps the highlighted dot on the page the pager has settled on.
     */
    @Override public void onPageSelected(int position) {
        mPageControl.setSelected(position);
    }

    @Override public void onPageScrollStateChanged(int state) {}

    /**
     * NEWS, AUDIO and PHOTOS get their own icons; VIDEO and any other type get the play icon, and
     * a null type throws NullPointerException at the switch.
     */
    private static int getFilterIcon(MediaItem.Type type) {
        switch (type) {
            case NEWS:
                return R.drawable.icon_news;
            case AUDIO:
                return R.drawable.icon_audio;
            case VIDEO:
                return R.drawable.icon_play;
            case PHOTOS:
                return R.drawable.icon_photo;
            default:
                return R.drawable.icon_play;
        }
    }

}

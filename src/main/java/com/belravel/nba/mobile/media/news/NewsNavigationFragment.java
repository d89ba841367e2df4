/*
 * Shows links to the previous article (and, on tablets, the next one) below an article.
 * getInstance stores NewsData in the arguments, onCreate takes its link map, and onCreateView
 * inflates the layout, binds the holders and fills them through load from the "Previous" and
 * "Next" keys. A click finishes the current NewsActivity and starts a new one for the link's id.
 * The measured height and its listener are static, so they are shared by every instance, and a
 * listener registered after measuring still receives the last height.
 */
package com.belravel.nba.mobile.media.news;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.ButterKnife2;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.fragment.YinzSupportFragment;
import com.belravel.common.android.ui.fonts.FontTextView;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobileapp.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Map;

public class NewsNavigationFragment extends YinzSupportFragment {

    View mPreviousLink;
    View mNextLink;

    private Map<String, Link> mLinks;
    /**
     * Zero means no instance has been laid out yet.
     */
    private static int height;

    public static NewsNavigationHeightListener heightListener;

    private LinkHolder mPreviousLinkHolder;
    private LinkHolder mNextLinkHolder;

    /**
     * The next link is looked up only on tablets, so on phones mNextLink and mNextLinkHolder stay
     * null and only the previous link is shown.
     */
    private void bind(View view) {
        mPreviousLink = view.findViewById(R.id.previous_link);
        ButterKnife2.OnClick(view, R.id.previous_link, this::onClickPrevious);
        if (Config.isTABLET) {
            mNextLink = view.findViewById(R.id.next_link);
            ButterKnife2.OnClick(view, R.id.next_link, this::onClickNext);
        }
    }

    public static NewsNavigationFragment getInstance(NewsData newsData) {
        NewsNavigationFragment fragment = new NewsNavigationFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", newsData);
        fragment.setArguments(args);
        return fragment;
    }

    public static void setNewsNavigationHeightListener(NewsNavigationHeightListener heightListener) {
        NewsNavigationFragment.heightListener = heightListener;
        // Replays the cached height at once if a layout already measured it. heightListener must
        // be non-null when a height is cached.
        if (height != 0) {
            heightListener.onNavigationHeightReceived(height);
        }
    }

    public interface NewsNavigationHeightListener {
        void onNavigationHeightReceived(int height);
    }

    public NewsNavigationFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // NewsActivity may pass null data, in which case mLinks stays null until load is called.
        if (getArguments() != null) {
            NewsData newsData = (NewsData) getArguments().getSerializable("data");
            if (newsData != null) {
                mLinks = newsData.linkMap;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_navigation, container, false);
        bind(view);

        mPreviousLinkHolder = new LinkHolder();
        mPreviousLinkHolder.bind(mPreviousLink);
        mPreviousLinkHolder.root = mPreviousLink;

        if (Config.isTABLET) {
            mNextLinkHolder = new LinkHolder();
            mNextLinkHolder.bind(mNextLink);
            mNextLinkHolder.root = mNextLink;
            mNextLinkHolder.mNewsLinkText.setText(getResources().getString(R.string.news_link_previous));
        }
        if (mLinks != null) {
            load(mLinks);
        }

        // Runs on every layout pass. Each pass posts a read of the height, so the listener also
        // hears later changes in size.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        height = view.getHeight();
                        if (heightListener != null) {
                            heightListener.onNavigationHeightReceived(height);
                        }
                    }
                });
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void load(Map<String, Link> links) {
        // Calls made before the fragment is added are ignored, and mLinks is not updated either.
        // links must be non-null.
        if (isAdded()) {
            mLinks = links;
            if (mPreviousLinkHolder != null) {
                mPreviousLinkHolder.bind(links.get("Previous"));
                // Set after bind, so this label overrides the text that bind clears when the link
                // type is not "Previous".
                mPreviousLinkHolder.mNewsLinkText.setText(getString(R.string.news_link_next));
            }
            if (mNextLinkHolder != null) {
                mNextLinkHolder.bind(links.get("Next"));
            }
        }
    }

    private void navigate(Link link) {
        if (link == null) {
            return;
        }

        // finish followed by startActivity swaps the article activity, so the back stack does not
        // grow with each link that is followed.
        if (getActivity() instanceof NewsActivity) {
            getActivity().finish();
            getActivity().startActivity(NewsActivity.getIntent(getActivity(), link.id));
        }
    }

    public void onClickPrevious() {
        navigate(mLinks.get("Previous"));
    }

    public void onClickNext() {
        navigate(mLinks.get("Next"));
    }

    public static class LinkHolder {
        public FontTextView mNewsLinkText;
        public FontTextView mStoryTitle;
        public FontTextView mStoryDate;
        public ImageView mPicture;

        public View root;

        /**
         * Must run, and root must be set, before bind(Link), which writes to these views.
         */
        private void bind(View view) {
            mNewsLinkText = (FontTextView) view.findViewById(R.id.news_link_text);
            mStoryTitle = (FontTextView) view.findViewById(R.id.story_title);
            mStoryDate = (FontTextView) view.findViewById(R.id.story_date);
            mPicture = (ImageView) view.findViewById(R.id.picture);
        }

        /**
         * A null link hides the whole row, which is how a missing "Previous" or "Next" entry
         * disappears.
         */
        private void bind(final Link link) {
            if (link == null) {
                root.setVisibility(View.GONE);
                return;
            } else {
                root.setVisibility(View.VISIBLE);
            }

            if (mNewsLinkText != null) {
                if (!"Previous".equals(link.type)) {
                    mNewsLinkText.setText("");
                }
            }

            if (link.timestamp != null) {
                // Two-digit day, short month name and four-digit year, using the device's default
                // locale.
                DateFormat df = new SimpleDateFormat("dd MMM yyyy");
                mStoryDate.setText(df.format(link.timestamp));
            }

            mStoryTitle.setText(link.title);

            if (!TextUtils.isEmpty(link.imageUrl)) {
                // Posted so that Picasso's fit() runs once the image view has a size to fit to.
                mPicture.post(new Runnable() {
                    @Override
                    public void run() {
                        Picasso.get().load(link.imageUrl).fit().into(mPicture);
                    }
                });
            } else {
                mPicture.setVisibility(View.GONE);
            }
        }
    }
}

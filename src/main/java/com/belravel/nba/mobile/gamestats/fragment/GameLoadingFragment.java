package com.belravel.nba.mobile.gamestats.fragment;

import android.os.Bundle;
import android.view.View;

import com.belravel.common.android.fragment.DataSupportLoader;
import com.belravel.common.android.fragment.LoadingSupportFragment;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

/**
 * A fragment that loads one feed for a game (its id in the "ARG_GAME_ID" argument) and keeps the
 * parsed result. Subclasses name the feed, parse it with setData in loadWithNode and show it in
 * populate.
 */
public abstract class GameLoadingFragment<T> extends LoadingSupportFragment implements View.OnClickListener {

    public static final String ARG_GAME_ID = "ARG_GAME_ID";

    private final int loaderType;
    protected String mGameId;
    private T data;
    private DataSupportLoader loader;

    protected GameLoadingFragment(int loaderType) {
        this.loaderType = loaderType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            mGameId = args.getString(ARG_GAME_ID);
        }
        super.onCreate(savedInstanceState);
    }

    protected abstract int getLoadingPath();

    @Override
    protected abstract void loadWithNode(int loaderType, com.belravel.common.android.xml.Node node);

    public T getData() {
        return data;
    }

    protected void setData(T data) {
        this.data = data;
    }

    public String getGameId() {
        return mGameId;
    }

    @Override
    protected void initLoaders() {
        super.initLoaders();
        loader = new DataSupportLoader(loaderType, this) {
            @Override
            protected int getLoadingPath() {
                return GameLoadingFragment.this.getLoadingPath();
            }

            @Override
            protected String getLoadingId() {
                return mGameId;
            }

            @Override
            protected boolean loadRequired() {
                return data == null;
            }
        };
    }

    @Override
    protected void dispatchLoaders() {
        super.dispatchLoaders();
        loader.dispatchLoad(true);
    }

    @Override
    protected void dispatchLoadersRefresh(boolean useCacheIfPresent) {
        super.dispatchLoadersRefresh(useCacheIfPresent);
        if (loader != null) {
            loader.refresh(useCacheIfPresent);
        }
    }

    @Override
    public boolean isLoading() {
        return loader != null && loader.isLoading();
    }

    /**
     * Loads the feed again, replacing the data once it arrives.
     */
    public void refresh() {
        if (isAdded()) {
            dispatchLoadersRefresh(false);
        }
    }

    /**
     * A clicked view whose tag is a yc:// link opens that link.
     */
    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof YCUrl && getContext() != null) {
            YCUrlResolver.get().resolveUrl((YCUrl) tag, getContext());
        }
    }
}

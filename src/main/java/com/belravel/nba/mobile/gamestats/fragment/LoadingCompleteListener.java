package com.belravel.nba.mobile.gamestats.fragment;

/**
 * Told by a child fragment (identified by its tag) that it has finished loading and showing its
 * data, so a parent can take down its shared spinner.
 */
public interface LoadingCompleteListener {
    void onLoadingComplete(String tag);
}

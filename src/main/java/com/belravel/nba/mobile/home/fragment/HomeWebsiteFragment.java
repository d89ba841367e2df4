/*
 * Shows the web page whose URL was given at creation in a WebView with JavaScript, DOM storage and
 * pinch zoom enabled, a native bridge object exposed to the page, and custom page and chrome
 * clients. On the first touch-down it installs a global layout listener. That listener shrinks the
 * WebView by the height hidden under the on-screen keyboard and restores full height once the
 * keyboard is gone.
 */
package com.belravel.nba.mobile.home.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.belravel.common.android.fragment.YinzSupportFragment;
import com.belravel.nba.mobile.accounts.YCNativeWebInterface;
import com.belravel.nba.mobile.accounts.YinzWebChromeClient;
import com.belravel.nba.mobile.accounts.YinzWebViewClient;
import com.belravel.nba.mobileapp.R;

public class HomeWebsiteFragment extends YinzSupportFragment {

    private static final String URL = "website_fragment_url";

    WebView webView;
    YinzWebChromeClient webChromeClient;

    /**
     * Set on the first touch and never cleared, so at most one layout listener is added per
     * fragment.
     */
    private boolean checkingKeyboardHeight = false;

    public static HomeWebsiteFragment newInstance(String url)
    {
        HomeWebsiteFragment fragment = new HomeWebsiteFragment();
        Bundle b = new Bundle();
        b.putString(URL, url);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Created in onCreate, so the same chrome client is reused if the view is recreated.
        webChromeClient = new YinzWebChromeClient(this, true, true);

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_home_website, container, false);
        webView = (WebView) view.findViewById(R.id.web_view);

        //Allows page to be zoomed out
        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Page scripts reach the native interface through the global name YinzNativeApplication.
        webView.addJavascriptInterface(new YCNativeWebInterface(getActivity(), webView), "YinzNativeApplication");
        webView.setWebViewClient(new YinzWebViewClient(getActivity(), webView, true));
        webView.setWebChromeClient(webChromeClient);

        // Returning false leaves the touch to the WebView, so scrolling and input still work.
        webView.setOnTouchListener((v, event) ->
        {
            if(event.getAction() == MotionEvent.ACTION_DOWN && !checkingKeyboardHeight && getActivity() != null) {
                checkKeyboardHeight();
            }
            return false;
        });

        if (getArguments() != null)
        {
            webView.loadUrl(getArguments().getString(URL));
        }
        return view;
    }

    private void checkKeyboardHeight() {
        checkingKeyboardHeight = true;
        webView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // The WebView height at the first touch is taken as its full height, and the screen
            // height is the reference for measuring what the keyboard covers.
            int keyboardHeight = -1;
            int minKeyboard = 300;
            final int maxWebviewHeight = webView.getHeight();
            final int totalScreen = getActivity().getResources().getDisplayMetrics().heightPixels;

            @Override
            public void onGlobalLayout() {
                if(getActivity() != null) {
                    Rect r = new Rect();
                    getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                    // The height below the visible frame; minKeyboard keeps the smallest value
                    // seen, starting at 300, as the baseline with no keyboard. Example: screen
                    // 2000 and visible bottom 1880 give 120, so the baseline becomes 120; with the
                    // keyboard up the bottom drops to 1100, 900 exceeds 120, and a 1700-pixel
                    // WebView is set to 800.
                    keyboardHeight = totalScreen - r.bottom;
                    minKeyboard = Math.min(keyboardHeight, minKeyboard);

                    ViewGroup.LayoutParams params = webView.getLayoutParams();
                    if(keyboardHeight > minKeyboard) {
                        int newHeight = maxWebviewHeight - keyboardHeight;
                        // setLayoutParams triggers another layout pass and so another call here;
                        // changing params only when the height differs stops that from repeating.
                        if(params.height != newHeight) {
                            params.height = maxWebviewHeight - keyboardHeight;
                            webView.setLayoutParams(params);
                        }
                    } else {
                        // Once the inset is back at the baseline, the WebView returns to filling
                        // its parent, again only if it is not already doing so.
                        if(params.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                            webView.setLayoutParams(params);
                        }
                    }
                }
            }
        });
    }

}

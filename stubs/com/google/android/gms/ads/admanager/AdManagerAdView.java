// Stand-in for com.google.android.gms.ads.admanager.AdManagerAdView (Google Mobile Ads SDK).
// No ad server is called: loadAd fills the view with a plain placeholder of the requested size
// on the main thread's next turn and then calls the app's AdListener, as a served ad would.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

/**
 * getLastRequest has no SDK counterpart and returns whatever the app last passed to loadAd.
 * ERROR_CODE_INVALID_REQUEST lives on this view, while the SDK keeps that code, also 1, on
 * AdRequest. The listener only ever gets onAdLoaded or onAdFailedToLoad: no impression, click,
 * open or close callbacks occur, as they can with served ads. The SDK's pause and resume methods
 * are absent.
 */
public final class AdManagerAdView extends ViewGroup {
    /** The SDK's code for a request missing its ad unit or size. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdSize[] adSizes;
    private String adUnitId;
    private AdListener adListener;
    private AdManagerAdRequest lastRequest;
    private boolean destroyed;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... sizes) {
        if (sizes == null || sizes.length < 1) {
            throw new IllegalArgumentException("The supported ad sizes must contain at least one valid ad size.");
        }
        if (adSizes != null) {
            throw new IllegalStateException("The ad size can only be set once on AdView.");
        }
        adSizes = sizes.clone();
        requestLayout();
    }

    public void setAdSize(AdSize size) {
        setAdSizes(size);
    }

    public AdSize getAdSize() {
        return adSizes == null ? null : adSizes[0];
    }

    public AdSize[] getAdSizes() {
        return adSizes == null ? null : adSizes.clone();
    }

    public void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
        }
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    /** The request most recently loaded into this view. */
    public AdManagerAdRequest getLastRequest() {
        return lastRequest;
    }

    public void loadAd(final AdManagerAdRequest request) {
        lastRequest = request;
        mainHandler.post(() -> {
            if (destroyed) {
                return;
            }
            AdSize size = getAdSize();
            if (size == null || TextUtils.isEmpty(adUnitId)) {
                AdListener listener = adListener;
                if (listener != null) {
                    listener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_INVALID_REQUEST,
                            "Invalid request: the ad size and ad unit ID must be set before loadAd is called.",
                            LoadAdError.UNDEFINED_DOMAIN));
                }
                return;
            }
            showPlaceholder(size);
            AdListener listener = adListener;
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    private void showPlaceholder(AdSize size) {
        removeAllViews();
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.DKGRAY);
        placeholder.setBackgroundColor(Color.LTGRAY);
        addView(placeholder, new LayoutParams(size.getWidthInPixels(getContext()),
                size.getHeightInPixels(getContext())));
    }


    public void destroy() {
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
        removeAllViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child != null && child.getVisibility() != GONE) {
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = child.getMeasuredWidth();
            height = child.getMeasuredHeight();
        } else if (getAdSize() != null) {
            width = getAdSize().getWidthInPixels(getContext());
            height = getAdSize().getHeightInPixels(getContext());
        }
        width = Math.max(width + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
        height = Math.max(height + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child == null || child.getVisibility() == GONE) {
            return;
        }
        int childWidth = child.getMeasuredWidth();
        int childHeight = child.getMeasuredHeight();
        int childLeft = ((right - left) - childWidth) / 2;
        int childTop = ((bottom - top) - childHeight) / 2;
        child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
    }
}

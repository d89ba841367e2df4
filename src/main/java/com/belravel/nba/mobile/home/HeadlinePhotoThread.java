package com.belravel.nba.mobile.home;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belravel.common.android.network.Connection;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.ThumbnailCache;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.nba.mobile.home.data.HeadlinePhotoData;

/**
 * Rotates the legacy home's headline photos: loads the photo list from
 * HomeActivity.HEADLINE_PHOTOS_CONFIG_URL, then every HEADLINE_PHOTOS_ROTATION_INTERVAL shows the
 * next photo in the front frame and its blurred copy in the back frame. While the headline
 * scrolls the front photo fades towards the blurred one; "blurred only" keeps the blurred copy
 * shown (draft and offseason pages). Stops when interrupted.
 */
public class HeadlinePhotoThread extends Thread {

    private final Activity activity;
    private final ImageView frontImage;
    private final ImageView backImage;
    private final ImageCache.ImageCacheListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean blurredOnly;
    private volatile float blur;

    public HeadlinePhotoThread(Activity activity, RelativeLayout frontGroup, RelativeLayout backGroup, ImageCache.ImageCacheListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.frontImage = imageIn(frontGroup);
        this.backImage = imageIn(backGroup);
        setName("HeadlinePhotoThread");
        setDaemon(true);
    }

    private ImageView imageIn(RelativeLayout group) {
        if (group == null) return null;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ImageView) return (ImageView) group.getChildAt(i);
        }
        ImageView image = new ImageView(group.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        group.addView(image, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return image;
    }

    @Override
    public void run() {
        String url = HomeActivity.HEADLINE_PHOTOS_CONFIG_URL;
        if (TextUtils.isEmpty(url)) return;
        Connection connection = ConnectionFactory.getConnectionNoParameters(url);
        if (!connection.successfulResponse()) {
            DLog.v("HEADLINE", "Headline photos could not be loaded");
            return;
        }
        HeadlinePhotoData data = new HeadlinePhotoData(NodeFactory.nodeFromBytes(connection.data));
        if (data.photos.isEmpty()) return;
        int index = 0;
        while (!isInterrupted()) {
            HeadlinePhotoData.Photo photo = data.photos.get(index % data.photos.size());
            show(photo.imageUrl, frontImage);
            show(photo.blurredImageUrl, backImage);
            index++;
            // One photo only: nothing to rotate.
            if (data.photos.size() < 2) return;
            try {
                Thread.sleep(Math.max(1000, HomeActivity.HEADLINE_PHOTOS_ROTATION_INTERVAL));
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void show(String url, final ImageView target) {
        if (target == null || TextUtils.isEmpty(url)) return;
        ThumbnailCache.retreiveImage(mainHandler, url, new ImageCache.ImageCacheListener() {
            @Override
            public void onImageRetreived(String imageUrl, Bitmap image, Object handle) {
                if (image == null || activity.isFinishing()) return;
                if (listener != null) {
                    listener.onImageRetreived(imageUrl, image, target);
                } else {
                    target.setImageBitmap(image);
                }
                applyBlur();
            }
        }, target);
    }

    /** Keeps the blurred copy shown (true) or goes back to following the scroll (false). */
    public void showBlurredOnly(boolean blurredOnly) {
        this.blurredOnly = blurredOnly;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                applyBlur();
            }
        });
    }

    /** Fades the sharp photo out as the headline scrolls from the first page ([x] in pixels). */
    public void updateBlur(int x) {
        int width = frontImage != null && frontImage.getWidth() > 0 ? frontImage.getWidth() : 1;
        blur = Math.min(1f, Math.abs(x) / (float) width);
        applyBlur();
    }

    private void applyBlur() {
        if (frontImage == null) return;
        frontImage.setAlpha(blurredOnly ? 0f : 1f - blur);
    }
}

package com.belravel.common.android.util;

import android.graphics.Bitmap;
import android.util.LruCache;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Bitmaps by URL, sized in KB and dropping the least recently used beyond the limit. It also
 * remembers each bitmap's URL and which image views show it.
 */
public class LruBitmapCache extends LruCache<String, Bitmap> {

    private final Map<Bitmap, String> sources = new IdentityHashMap<>();
    private final Map<Bitmap, List<WeakReference<ImageView>>> references = new IdentityHashMap<>();

    /** maxSizeKb: the budget in KB. */
    public LruBitmapCache(int maxSizeKb) {
        super(Math.max(1, maxSizeKb));
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return Math.max(1, value.getByteCount() / 1024);
    }

    @Override
    protected synchronized void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
        sources.remove(oldValue);
    }

    public synchronized boolean containsKey(String url) {
        return url != null && get(url) != null;
    }

    /** Records that bitmap was loaded from url. */
    public synchronized void setBitmapSource(String url, Bitmap bitmap) {
        if (bitmap != null) {
            sources.put(bitmap, url);
        }
    }

    public synchronized String getBitmapSource(Bitmap bitmap) {
        return sources.get(bitmap);
    }

    /** Records that view shows bitmap. */
    public synchronized void addReference(Bitmap bitmap, ImageView view) {
        if (bitmap == null || view == null) {
            return;
        }
        List<WeakReference<ImageView>> list = references.get(bitmap);
        if (list == null) {
            list = new ArrayList<>();
            references.put(bitmap, list);
        }
        list.add(new WeakReference<>(view));
    }

    /** Forgets that view shows bitmap; true when no view shows it any more. */
    public synchronized boolean removeReference(Bitmap bitmap, ImageView view) {
        List<WeakReference<ImageView>> list = references.get(bitmap);
        if (list == null) {
            return true;
        }
        Iterator<WeakReference<ImageView>> it = list.iterator();
        while (it.hasNext()) {
            ImageView v = it.next().get();
            if (v == null || v == view) {
                it.remove();
            }
        }
        if (list.isEmpty()) {
            references.remove(bitmap);
            return true;
        }
        return false;
    }
}

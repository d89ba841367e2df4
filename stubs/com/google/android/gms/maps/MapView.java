// Stand-in for com.google.android.gms.maps.MapView (Maps SDK): the view a map fragment shows.
// It draws a plain background, the markers of its GoogleMap and the open info window, and turns
// taps into marker and info-window clicks.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * A MapView the app builds itself never hands over its map, because only the two fragments call
 * markReady; the SDK's MapView instead needs the app to forward onCreate and the other lifecycle
 * calls, which this view lacks. No tiles, pan or zoom gestures exist: only a finger lift counts,
 * as a tap on the open info window, on the nearest marker within three pin radii, or on the map.
 * Custom info window adapters and marker dragging are absent.
 */
public class MapView extends View {
    private final GoogleMap map;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private final Paint pinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint windowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF infoWindowRect = new RectF();
    private boolean ready;

    public MapView(Context context) {
        super(context);
        map = new GoogleMap(this);
        setBackgroundColor(0xFFE8E4D8);
        pinPaint.setColor(0xFFEA4335);
        windowPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().density);
        setClickable(true);
    }

    /** Hands over the map on the main thread once the view is ready, as the SDK does. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        if (ready) {
            mainHandler.post(() -> callback.onMapReady(map));
        } else {
            waiting.add(callback);
        }
    }

    void markReady() {
        if (ready) {
            return;
        }
        ready = true;
        final List<OnMapReadyCallback> callbacks = new ArrayList<>(waiting);
        waiting.clear();
        mainHandler.post(() -> {
            for (OnMapReadyCallback callback : callbacks) {
                callback.onMapReady(map);
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        map.onSizeChanged();
    }

    private float pinRadius() {
        return 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = pinRadius();
        for (Marker marker : map.getMarkers()) {
            PointF p = map.toScreenLocation(marker.getPosition());
            Bitmap icon = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
            if (icon != null) {
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), null);
            } else {
                canvas.drawCircle(p.x, p.y - radius, radius, pinPaint);
            }
        }
        Marker open = map.getInfoWindowMarker();
        if (open != null && open.getTitle() != null) {
            PointF p = map.toScreenLocation(open.getPosition());
            String snippet = open.getSnippet();
            float pad = radius;
            float lineHeight = textPaint.getTextSize() * 1.3f;
            float width = Math.max(textPaint.measureText(open.getTitle()),
                    snippet == null ? 0 : textPaint.measureText(snippet)) + 2 * pad;
            float height = lineHeight * (snippet == null ? 1 : 2) + 2 * pad;
            float bottom = p.y - 3 * radius;
            infoWindowRect.set(p.x - width / 2, bottom - height, p.x + width / 2, bottom);
            canvas.drawRoundRect(infoWindowRect, pad / 2, pad / 2, windowPaint);
            canvas.drawText(open.getTitle(), infoWindowRect.left + pad,
                    infoWindowRect.top + pad + textPaint.getTextSize(), textPaint);
            if (snippet != null) {
                canvas.drawText(snippet, infoWindowRect.left + pad,
                        infoWindowRect.top + pad + lineHeight + textPaint.getTextSize(), textPaint);
            }
        } else {
            infoWindowRect.setEmpty();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            handleTap(event.getX(), event.getY());
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void handleTap(float x, float y) {
        Marker open = map.getInfoWindowMarker();
        if (open != null && infoWindowRect.contains(x, y)) {
            map.onInfoWindowTapped(open);
            return;
        }
        float reach = 3 * pinRadius();
        Marker hit = null;
        double best = Double.MAX_VALUE;
        for (Marker marker : map.getMarkers()) {
            PointF p = map.toScreenLocation(marker.getPosition());
            double distance = Math.hypot(p.x - x, (p.y - pinRadius()) - y);
            if (distance <= reach && distance <= best) {
                best = distance;
                hit = marker;
            }
        }
        if (hit != null) {
            map.onMarkerTapped(hit);
        } else {
            map.onMapTapped();
        }
    }
}

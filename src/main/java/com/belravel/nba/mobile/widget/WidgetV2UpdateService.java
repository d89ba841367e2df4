package com.belravel.nba.mobile.widget;

import android.appwidget.AppWidgetManager;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

/**
 * Refreshes the home-screen widget (AppWidgetV2, or the NFL build's widget) while a game is on:
 * every period it sends the widget an update broadcast. The period comes with the start intent
 * ("WidgetV2UpdateService setData period", in ms); a start without one keeps the last period.
 */
public class WidgetV2UpdateService extends Service {
    public static final String EXTRA_PERIOD = "WidgetV2UpdateService setData period";
    public static final long DEFAULT_PERIOD = 30000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long period = DEFAULT_PERIOD;
    private final Runnable update = new Runnable() {
        @Override
        public void run() {
            Intent intent = new Intent(WidgetV2UpdateService.this, AppWidgetV2.getWidgetClass());
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            sendBroadcast(intent);
            handler.postDelayed(this, period);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getLongExtra(EXTRA_PERIOD, 0) > 0)
            period = intent.getLongExtra(EXTRA_PERIOD, 0);
        handler.removeCallbacks(update);
        handler.postDelayed(update, period);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(update);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

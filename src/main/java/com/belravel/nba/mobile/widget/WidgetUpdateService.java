package com.belravel.nba.mobile.widget;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

/**
 * Keeps a live game's score current on the home-screen widget: while it runs it asks NBAAppWidget
 * for a fresh update every UPDATE_PERIOD milliseconds. The widget starts it when a game is live and
 * stops it otherwise.
 */
public class WidgetUpdateService extends Service {
    public static final long UPDATE_PERIOD = 30000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable update = new Runnable() {
        @Override
        public void run() {
            Intent intent = new Intent(WidgetUpdateService.this, NBAAppWidget.class);
            intent.setAction(NBAAppWidget.ACTION_UPDATE);
            sendBroadcast(intent);
            handler.postDelayed(this, UPDATE_PERIOD);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler.removeCallbacks(update);
        handler.postDelayed(update, UPDATE_PERIOD);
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

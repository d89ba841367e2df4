/*
 * Checks on a background thread whether a media id has a row in the viewed-media database, then
 * shows or hides a read overlay on the UI thread. Callers pass the id as the first argument to
 * execute().
 */
package com.belravel.nba.mobile.home.recycler;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.view.View;

import com.belravel.nba.mobile.media.db.ViewedMediaDbHelper;
import com.belravel.nba.mobile.util.config.Config;

public class IsItemReadTask extends AsyncTask<String, Void, Boolean> {

    private final Context mContext;

    private View readOverlay;

    public IsItemReadTask(View readOverlay, Context context) {
        this.readOverlay = readOverlay;
        mContext = context;
    }

    @Override
    protected Boolean doInBackground(String... stringId) {
        // With no context the database cannot be opened, so the item counts as unread and the
        // overlay is hidden.
        if (mContext == null)
            return false;
        ViewedMediaDbHelper dbHelper = new ViewedMediaDbHelper(mContext);
        SQLiteDatabase db = dbHelper.getWritableDatabase ();

        //See if the item has been read
        Cursor cursor = db.rawQuery("Select * from entry where mediaid = ?",
                new String[]{String.valueOf(stringId[0])});

        // Any matching row means the item was viewed. The cursor and database are closed on both
        // branches before returning.
        final int size = cursor.getCount ();

        if (size > 0) {
            cursor.close();
            db.close();
            return true;
        } else {
            cursor.close();
            db.close();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean read) {
        if(readOverlay != null) {
            // The overlay is shown only for read items, and only when the config does not disable
            // it and the app is neither AFL nor AHL_LV. In every other case it is hidden.
            if (read && !Config.readMediaOverlayDisable && !Config.isAFLApp() && !Config.APP_ID.equalsIgnoreCase("AHL_LV"))
                readOverlay.setVisibility(View.VISIBLE);
            else
                readOverlay.setVisibility(View.GONE);
        }
    }
}

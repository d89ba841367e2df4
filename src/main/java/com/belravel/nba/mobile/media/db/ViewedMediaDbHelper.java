package com.belravel.nba.mobile.media.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The media items the user has opened: table entry(mediaid, isread). Articles add their id when
 * shown; lists look the id up to show the read overlay.
 */
public class ViewedMediaDbHelper extends SQLiteOpenHelper
{
	public static final String DATABASE_NAME = "ViewedMedia.db";
	public static final int DATABASE_VERSION = 1;

	public static final String TABLE_ENTRY = "entry";
	public static final String COLUMN_MEDIA_ID = "mediaid";
	public static final String COLUMN_IS_READ = "isread";

	public ViewedMediaDbHelper(Context context)
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL("CREATE TABLE " + TABLE_ENTRY + " (" + COLUMN_MEDIA_ID + " TEXT, " + COLUMN_IS_READ + " INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_ENTRY);
		onCreate(db);
	}
}

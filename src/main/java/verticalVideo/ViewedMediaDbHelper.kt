package verticalVideo

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Read state of stories and their pages: table entry(mediaid, isread), isread holding when the
 * item was last marked read (epoch ms).
 */
class ViewedMediaDbHelper(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE entry (mediaid TEXT PRIMARY KEY, isread INTEGER NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS entry")
        onCreate(db)
    }

    companion object {
        const val DATABASE_NAME = "VerticalVideoViewed.db"
        const val DATABASE_VERSION = 1
    }
}

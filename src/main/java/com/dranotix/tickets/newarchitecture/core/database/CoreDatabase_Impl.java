/*
 * Turns the Room configuration into an open helper. createOpenHelper wraps a delegate that
 * creates, drops and checks the tables inside a RoomOpenHelper, and lets the configured factory
 * open the file. Every open hands the database to the invalidation tracker, so observers hear of
 * writes to the event table. clearAllTables and eventDao both work through this database object:
 * the first empties the table, and the second builds one DAO and reuses it.
 */
package com.dranotix.tickets.newarchitecture.core.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dranotix.tickets.newarchitecture.core.database.dao.event.EventDao;
import com.dranotix.tickets.newarchitecture.core.database.dao.event.EventDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of {@link CoreDatabase} (what room-compiler writes for it): schema version
 * 1 with the single table "event" of {@code CoreDbEvent}.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CoreDatabase_Impl extends CoreDatabase {

    // Written into room_master_table when the tables are created, and given to RoomOpenHelper as
    // both hashes; RoomOpenHelper compares it with the stored value on later opens.
    private static final String IDENTITY_HASH = "6d1f1c3b0f7e5a9c2b4d8e0a1c3f5b7d";

    // Built on the first call to eventDao. It is volatile so that a thread reading it as non-null
    // also sees the finished object.
    private volatile EventDao _eventDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `event` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row under the same key, so running creation
                // again does not add a second hash row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `event`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Lets the invalidation tracker start watching this connection; it runs on every
                // open, not just the first.
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsEvent = new HashMap<>(1);
                _columnsEvent.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoEvent = new TableInfo("event", _columnsEvent,
                        new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingEvent = TableInfo.read(db, "event");
                // TableInfo equality compares columns, foreign keys and indices. Any difference
                // returns a failed result carrying both descriptions, and Room then refuses to
                // open the database.
                if (!_infoEvent.equals(_existingEvent)) {
                    return new RoomOpenHelper.ValidationResult(false, "event(CoreDbEvent).\n"
                            + " Expected:\n" + _infoEvent + "\n"
                            + " Found:\n" + _existingEvent);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
                .builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // There are no shadow tables or views, so "event" is the only table whose changes are
        // reported.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "event");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the delete, the checkpoint and VACUUM
        // below all block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `event`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs even if the delete failed. VACUUM then runs only outside a
            // caller's transaction, because SQLite rejects VACUUM inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @NonNull
    @Override
    protected Map<Class<?>, java.util.List<Class<?>>> getRequiredTypeConverters() {
        // This database requires no type converters.
        return new HashMap<>();
    }

    @Override
    public EventDao eventDao() {
        // Double-checked locking: the unlocked read returns the cached DAO cheaply, and the second
        // check under the lock stops two racing threads from each building one.
        if (_eventDao != null) {
            return _eventDao;
        }
        synchronized (this) {
            if (_eventDao == null) {
                _eventDao = new EventDao_Impl(this);
            }
            return _eventDao;
        }
    }
}

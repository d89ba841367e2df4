/*
 * Implements EventDao against a Room database for the `event` table, whose only mapped column is
 * `id`. Writes go through two statement adapters built once in the constructor, each binding an
 * event's id to the single placeholder. Each write runs inside a transaction that is committed
 * only if the adapter call returns. Reads run a query, map each row's `id` to a new CoreDbEvent,
 * and always close the cursor and release the query object in finally blocks.
 */
package com.dranotix.tickets.newarchitecture.core.database.dao.event;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dranotix.tickets.newarchitecture.core.database.entity.event.CoreDbEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class EventDao_Impl implements EventDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<CoreDbEvent> __insertionAdapterOfCoreDbEvent;

  private final EntityDeletionOrUpdateAdapter<CoreDbEvent> __deletionAdapterOfCoreDbEvent;

  public EventDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // A null id is bound as SQL NULL rather than as a string.
    this.__insertionAdapterOfCoreDbEvent = new EntityInsertionAdapter<CoreDbEvent>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a row that breaks a constraint of the table raises an error, so insertAll
        // never marks its transaction successful.
        return "INSERT OR ABORT INTO `event` (`id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoreDbEvent value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__deletionAdapterOfCoreDbEvent = new EntityDeletionOrUpdateAdapter<CoreDbEvent>(__db) {
      @Override
      public String createQuery() {
        // `id` = NULL is never true in SQL, so deleting an event whose id is null matches no row.
        return "DELETE FROM `event` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoreDbEvent value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insertAll(final CoreDbEvent... movies) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // All events are inserted in the one transaction, so if any insert throws, endTransaction
      // rolls back the ones already written.
      this.__insertionAdapterOfCoreDbEvent.insert(movies);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void delete(final CoreDbEvent user) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // handle binds and runs the DELETE for this one event; a DELETE that matches no row is not
      // an error.
      this.__deletionAdapterOfCoreDbEvent.handle(user);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public List<CoreDbEvent> getAll() {
    final String _sql = "SELECT * FROM event";
    // Zero bind arguments, since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      // Throws if the result has no `id` column, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Sized from the row count so the list need not grow while it fills.
      final List<CoreDbEvent> _result = new ArrayList<CoreDbEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CoreDbEvent _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item = new CoreDbEvent(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released back to Room's pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CoreDbEvent> loadAllByIds(final List<Integer> movieIds) {
    // Builds one placeholder per id. For example, three ids give SELECT * FROM event WHERE id IN
    // (?,?,?), bound at positions 1 to 3 in list order.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM event WHERE id IN (");
    final int _inputSize = movieIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : movieIds) {
      // A null element is bound as NULL, which no row's id equals, so it adds no results.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<CoreDbEvent> _result = new ArrayList<CoreDbEvent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CoreDbEvent _item_1;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item_1 = new CoreDbEvent(_tmpId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Same cleanup as getAll: the cursor is closed and the query released even if mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: this DAO declares no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

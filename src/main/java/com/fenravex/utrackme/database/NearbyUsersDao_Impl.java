/*
 * Stores, edits and reads rows of the nearbyusers table through a RoomDatabase, as the concrete
 * implementation of NearbyUsersDao. The constructor builds one adapter or shared statement per
 * write operation, and each write method runs its statement inside a begin/setSuccessful/end
 * transaction so that a thrown exception rolls the change back. Read methods either run a query
 * once and map each cursor row into a NearbyUser, or wrap the same mapping in a Callable that the
 * invalidation tracker reruns whenever nearbyusers changes, delivering the result as LiveData.
 * Every read maps the six columns by name in the same way.
 */
package com.fenravex.utrackme.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NearbyUsersDao_Impl implements NearbyUsersDao {
  // Database shared by all adapters, statements and queries here; every transaction and cursor is
  // opened against it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NearbyUser> __insertionAdapterOfNearbyUser;

  private final EntityDeletionOrUpdateAdapter<NearbyUser> __deletionAdapterOfNearbyUser;

  private final EntityDeletionOrUpdateAdapter<NearbyUser> __updateAdapterOfNearbyUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPeriod;

  public NearbyUsersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNearbyUser = new EntityInsertionAdapter<NearbyUser>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new NearbyUser left with the default id
        // gets a key chosen by the database; OR ABORT makes a key conflict throw instead of
        // overwriting.
        return "INSERT OR ABORT INTO `nearbyusers` (`id`,`user_id`,`near_user_id`,`user_name`,`distance`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NearbyUser value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindLong(3, value.getNear_user_id());
        // bindString does not accept null, so a missing name is bound explicitly as SQL NULL.
        if (value.getUser_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUser_name());
        }
        // Written as a double but read back with getFloat, so a stored distance comes back at
        // float precision.
        stmt.bindDouble(5, value.getDistance());
        stmt.bindLong(6, value.getCreated_at());
      }
    };
    this.__deletionAdapterOfNearbyUser = new EntityDeletionOrUpdateAdapter<NearbyUser>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id alone; the other fields of the passed object are ignored.
        return "DELETE FROM `nearbyusers` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NearbyUser value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfNearbyUser = new EntityDeletionOrUpdateAdapter<NearbyUser>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new values clash with a uniqueness constraint, the
        // conflicting row is removed rather than the update failing.
        return "UPDATE OR REPLACE `nearbyusers` SET `id` = ?,`user_id` = ?,`near_user_id` = ?,`user_name` = ?,`distance` = ?,`created_at` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NearbyUser value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindLong(3, value.getNear_user_id());
        if (value.getUser_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUser_name());
        }
        stmt.bindDouble(5, value.getDistance());
        stmt.bindLong(6, value.getCreated_at());
        // The id is bound twice: parameter 1 writes it and parameter 7 picks the row, so the row
        // is found and keeps its key.
        stmt.bindLong(7, value.getId());
      }
    };
    // Shared statements are compiled once and reused; callers must pair each acquire with a
    // release.
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM nearbyusers";
      }
    };
    this.__preparedStmtOfDeleteByPeriod = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Strict less-than: with mDate 1000, a row created at 999 is deleted but one created at
        // 1000 stays.
        return "DELETE FROM nearbyusers WHERE created_at < ?";
      }
    };
  }

  @Override
  public void insertNearbyUsers(final NearbyUser nearbyUser) {
    // Throws if called from inside a suspending (coroutine) transaction, where this blocking call
    // could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNearbyUser.insert(nearbyUser);
      // Skipped when insert throws, so endTransaction rolls back instead of committing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NearbyUser nearbyUser) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which is dropped; deleting an object with no
      // matching row is not an error.
      __deletionAdapterOfNearbyUser.handle(nearbyUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNearbyUser(final NearbyUser nearbyUser) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNearbyUser.handle(nearbyUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the
    // statement returns to the pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTable.release(_stmt);
    }
  }

  @Override
  public void deleteByPeriod(final long mDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPeriod.acquire();
    // Bound before the transaction starts; the value is released with the statement and must be
    // rebound on the next acquire.
    _stmt.bindLong(1, mDate);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPeriod.release(_stmt);
    }
  }

  @Override
  public List<NearbyUser> getAll() {
    final String _sql = "SELECT * FROM nearbyusers";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query, and a missing column throws rather
      // than reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfNearUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "near_user_id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      // The row count only sizes the list; the loop below still adds each row as it is read.
      final List<NearbyUser> _result = new ArrayList<NearbyUser>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NearbyUser _item;
        _item = new NearbyUser();
        // The id is read with getInt although it is written with bindLong.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
        _item.setNear_user_id(_cursor.getInt(_cursorIndexOfNearUserId));
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _item.setUser_name(null);
        } else {
          _item.setUser_name(_cursor.getString(_cursorIndexOfUserName));
        }
        _item.setDistance(_cursor.getFloat(_cursorIndexOfDistance));
        _item.setCreated_at(_cursor.getLong(_cursorIndexOfCreatedAt));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<NearbyUser>> fetchAll() {
    final String _sql = "SELECT * FROM nearbyusers";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the Callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"nearbyusers"}, false, new Callable<List<NearbyUser>>() {
      @Override
      public List<NearbyUser> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfNearUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "near_user_id");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final List<NearbyUser> _result = new ArrayList<NearbyUser>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NearbyUser _item;
            _item = new NearbyUser();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
            _item.setNear_user_id(_cursor.getInt(_cursorIndexOfNearUserId));
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _item.setUser_name(null);
            } else {
              _item.setUser_name(_cursor.getString(_cursorIndexOfUserName));
            }
            _item.setDistance(_cursor.getFloat(_cursorIndexOfDistance));
            _item.setCreated_at(_cursor.getLong(_cursorIndexOfCreatedAt));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed, because the same statement is reused on every rerun of
          // call().
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement lives as long as this Callable, so it is released only when the Callable
        // is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<NearbyUser>> loadUsersBetweenDates(final long fromDate, final long toDate) {
    // Both bounds are exclusive: with fromDate 100 and toDate 200, rows created at 101 through 199
    // are returned, and rows at exactly 100 or 200 are not.
    final String _sql = "SELECT * FROM nearbyusers WHERE created_at > ? AND created_at < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, fromDate);
    // Parameters are bound once at creation, so later emissions keep using this same date range.
    _statement.bindLong(2, toDate);
    return __db.getInvalidationTracker().createLiveData(new String[]{"nearbyusers"}, false, new Callable<List<NearbyUser>>() {
      @Override
      public List<NearbyUser> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfNearUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "near_user_id");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final List<NearbyUser> _result = new ArrayList<NearbyUser>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NearbyUser _item;
            _item = new NearbyUser();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
            _item.setNear_user_id(_cursor.getInt(_cursorIndexOfNearUserId));
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _item.setUser_name(null);
            } else {
              _item.setUser_name(_cursor.getString(_cursorIndexOfUserName));
            }
            _item.setDistance(_cursor.getFloat(_cursorIndexOfDistance));
            _item.setCreated_at(_cursor.getLong(_cursorIndexOfCreatedAt));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<NearbyUser> getUsersBetweenDates(final long fromDate, final long toDate) {
    final String _sql = "SELECT * FROM nearbyusers WHERE created_at > ? AND created_at < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, fromDate);
    _statement.bindLong(2, toDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfNearUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "near_user_id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final List<NearbyUser> _result = new ArrayList<NearbyUser>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NearbyUser _item;
        _item = new NearbyUser();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
        _item.setNear_user_id(_cursor.getInt(_cursorIndexOfNearUserId));
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _item.setUser_name(null);
        } else {
          _item.setUser_name(_cursor.getString(_cursorIndexOfUserName));
        }
        _item.setDistance(_cursor.getFloat(_cursorIndexOfDistance));
        _item.setCreated_at(_cursor.getLong(_cursorIndexOfCreatedAt));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NearbyUser findItem(final int id) {
    final String _sql = "SELECT * FROM nearbyusers WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfNearUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "near_user_id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final NearbyUser _result;
      // Only the first matching row is mapped; with no match the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new NearbyUser();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
        _result.setNear_user_id(_cursor.getInt(_cursorIndexOfNearUserId));
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _result.setUser_name(null);
        } else {
          _result.setUser_name(_cursor.getString(_cursorIndexOfUserName));
        }
        _result.setDistance(_cursor.getFloat(_cursorIndexOfDistance));
        _result.setCreated_at(_cursor.getLong(_cursorIndexOfCreatedAt));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Declares that no type converters are needed, because every column maps to a primitive or a
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

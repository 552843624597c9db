/*
 * Stores and reads action records in the Actions table of a Room database. insert and cleanup run
 * synchronously on the calling thread, each inside a database transaction, while getAllActions
 * defers its query until the returned Single is subscribed. Writes go through an insertion adapter
 * that binds the entity's two string fields. cleanup reuses one shared prepared DELETE statement.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import welrera.ru.repository.bd.entity.ActionEntity;

public final class ActionDaoImpl implements ActionDao {
  /**
   * Database that every statement here runs against and whose transactions wrap each write.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ActionEntity> __insertionAdapterOfActionEntity;

  private final SharedSQLiteStatement __preparedStmtOfCleanup;

  public ActionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row that conflicts on a key constraint is replaced instead of
    // failing the insert; null fields are bound as SQL NULL.
    this.__insertionAdapterOfActionEntity = new EntityInsertionAdapter<ActionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Actions` (`id`,`action_key`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActionEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
      }
    };
    // Compiled once and shared; each cleanup call acquires it and then releases it.
    this.__preparedStmtOfCleanup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Actions";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final ActionEntity action) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction in the finally
      // block rolls the write back.
      __insertionAdapterOfActionEntity.insert(action);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void cleanup() {
    __db.assertNotSuspendingTransaction();
    // Borrowed before the transaction starts and released only after endTransaction, so the shared
    // statement stays held for the whole delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanup.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; on an empty table it succeeds and changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCleanup.release(_stmt);
    }
  }

  @Override
  public Single<List<ActionEntity>> getAllActions() {
    final String _sql = "SELECT * FROM Actions";
    // Acquired once per getAllActions call with zero bind arguments; the Single may run the
    // callable on each subscription, so the statement is released in finalize rather than after
    // the first query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ActionEntity>>() {
      @Override
      public List<ActionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Both lookups throw if the table lacks the id or action_key column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfActionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "action_key");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<ActionEntity> _result = new ArrayList<ActionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ActionEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpAction_key;
            if (_cursor.isNull(_cursorIndexOfActionKey)) {
              _tmpAction_key = null;
            } else {
              _tmpAction_key = _cursor.getString(_cursorIndexOfActionKey);
            }
            _item = new ActionEntity(_tmpId,_tmpAction_key);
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
}

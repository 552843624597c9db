/*
 * Keeps payment info rows, each an id with an nds string, in the LastPaymentInfo table and reads
 * one back as a TaxInfo. insert and cleanup run synchronously in transactions, and cleanup reuses
 * one prepared DELETE. findById binds its argument when called but runs the query only when the
 * returned Maybe is subscribed. It maps the first matching row through TaxInfo's setters.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.tax.model.TaxInfo;

import welrera.ru.repository.bd.entity.LastPaymentInfoEntity;

public final class LastPaymentInfoDaoImpl implements LastPaymentInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LastPaymentInfoEntity> __insertionAdapterOfLastPaymentInfoEntity;

  private final SharedSQLiteStatement __preparedStmtOfCleanup;

  public LastPaymentInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastPaymentInfoEntity = new EntityInsertionAdapter<LastPaymentInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // A row that conflicts on a key constraint is replaced rather than failing the insert;
        // nulls are bound as SQL NULL.
        return "INSERT OR REPLACE INTO `LastPaymentInfo` (`id`,`nds`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastPaymentInfoEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getNds() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNds());
        }
      }
    };
    this.__preparedStmtOfCleanup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LastPaymentInfo";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final LastPaymentInfoEntity lastPaymentInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLastPaymentInfoEntity.insert(lastPaymentInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void cleanup() {
    __db.assertNotSuspendingTransaction();
    // Held from before the transaction until after endTransaction, so the shared statement is not
    // reused in the middle of the delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanup.acquire();
    __db.beginTransaction();
    try {
      // Removes every row, so until something is inserted again, a later findById for any id
      // completes empty.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCleanup.release(_stmt);
    }
  }

  @Override
  public Maybe<TaxInfo> findById(String id) {
    final String _sql = "SELECT * FROM LastPaymentInfo WHERE (id = ?)";
    // The id is bound here, when findById is called, so every later subscription queries that same
    // value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Maybe.fromCallable completes empty when the callable returns null, so a missing row gives an
    // empty Maybe, not an error; a null id always does, since id = NULL never matches.
    return Maybe.fromCallable(new Callable<TaxInfo>() {
      @Override
      public TaxInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNds = CursorUtil.getColumnIndexOrThrow(_cursor, "nds");
          final TaxInfo _result;
          if (_cursor.moveToFirst()) {
            // Built with the no-argument constructor and filled through setters, unlike the entity
            // type used for inserts.
            _result = new TaxInfo();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpNds;
            if (_cursor.isNull(_cursorIndexOfNds)) {
              _tmpNds = null;
            } else {
              _tmpNds = _cursor.getString(_cursorIndexOfNds);
            }
            _result.setNds(_tmpNds);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing here instead of after the query keeps the bound statement usable for repeated
      // subscriptions to the same Maybe.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}

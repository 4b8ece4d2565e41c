/*
 * Stores and reads appeal records in the SQLite table appeals, and removes comments and
 * attachments that are no longer linked to chosen appeals. The constructor builds one insert
 * adapter and four reusable UPDATE statements on the shared database. Most methods run their work
 * inside a Callable that opens a transaction, executes, marks it successful and always ends it.
 * The nested Category, AppealStatus and AppealAddress values are written as prefixed columns and
 * rebuilt from those columns on read. Two reads return a Flow, setAppealRating blocks its caller,
 * and the rest take a coroutine continuation.
 */
package net.calmelor.partner.common.data.database.dao;

import a3.a_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.g_2;
import androidx.room.v_2;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import net.calmelor.partner.api.model.appeal.api.AppealAddress;
import net.calmelor.partner.api.model.appeal.api.AppealStatus;
import net.calmelor.partner.api.model.appeal.api.Category;
import net.calmelor.partner.common.data.database.model.AppealEntity;

import app.util.b_2;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppealDao_Impl implements AppealDao {
  // Every query, transaction and compiled statement in this DAO goes through this one database,
  // and the constructor binds the adapter and all shared statements to it.
  private final RoomDatabase __db;

  // Maps one AppealEntity onto the twelve placeholders of the INSERT below; insertAppeals feeds it
  // a whole list.
  private final EntityInsertionAdapter<AppealEntity> __insertionAdapterOfAppealEntity;

  // Each shared statement holds one fixed UPDATE text; callers acquire it, bind it and release it
  // in a finally block so that it can be reused on the next call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAppeal;

  private final SharedSQLiteStatement __preparedStmtOfSetDescription;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAppealType;

  private final SharedSQLiteStatement __preparedStmtOfSetAppealRating;

  public AppealDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppealEntity = new EntityInsertionAdapter<AppealEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation, such as a clashing key, throw instead of
        // replacing the row; inside insertAppeals' transaction that exception also keeps the
        // earlier rows of the batch from being committed.
        return "INSERT OR ABORT INTO `appeals` (`id`,`createdTime`,`description`,`rating`,`categoryid`,`categorytext`,`statusid`,`statustext`,`addressbuildingId`,`addressflatId`,`addressflatNum`,`addressaddressText`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppealEntity value) {
        // Placeholder numbers follow the column list above: id is 1, createdTime 2, description 3,
        // rating 4, and so on up to addressaddressText at 12.
        stmt.bindLong(1, value.getId());
        if (value.getCreatedTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreatedTime());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getRating() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getRating());
        }
        // A null Category puts NULL in both categoryid and categorytext; a Category with null text
        // still binds its id, so only column 6 is NULL.
        final Category _tmpCategory = value.getCategory();
        if (_tmpCategory != null) {
          stmt.bindLong(5, _tmpCategory.getId());
          if (_tmpCategory.getText() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpCategory.getText());
          }
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
        final AppealStatus _tmpStatus = value.getStatus();
        if (_tmpStatus != null) {
          stmt.bindLong(7, _tmpStatus.getId());
          if (_tmpStatus.getText() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpStatus.getText());
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
        // When an address is present its three numeric fields are bound as longs with no null
        // case; only the address text can become NULL. A null address sets all four columns to
        // NULL.
        final AppealAddress _tmpAddress = value.getAddress();
        if (_tmpAddress != null) {
          stmt.bindLong(9, _tmpAddress.getBuildingId());
          stmt.bindLong(10, _tmpAddress.getFlatId());
          stmt.bindLong(11, _tmpAddress.getFlatNum());
          if (_tmpAddress.getAddressText() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpAddress.getAddressText());
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
      }
    };
    this.__preparedStmtOfUpdateAppeal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order here is description, address text, building, flat number, flat id,
        // category id, category text, then the row id; updateAppeal binds to these positions, not
        // to its parameter order.
        final String _query = "UPDATE appeals SET description=?, addressaddressText =?, addressbuildingId=?, addressflatNum =?, addressflatId =?, categoryid =?, categorytext =? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetDescription = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE appeals SET description=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAppealType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE appeals SET statusid =?, statustext =? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetAppealRating = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE appeals SET rating =? WHERE id=?";
        return _query;
      }
    };
  }

  // Returns an empty list because this DAO needs no type converters; nested values are split into
  // plain columns by the adapter and rebuilt by hand in getAll and getAppeal.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertAppeals(final List<AppealEntity> appealEntity,
      final Continuation<? super Unit> continuation) {
    // The whole list is inserted inside one transaction, so if any row throws,
    // setTransactionSuccessful is skipped and endTransaction discards every row of the call. An
    // empty list inserts nothing and commits an empty transaction.
    return g_2.p(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAppealEntity.insert(appealEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertOrUpdate(final AppealEntity entity, final Continuation<? super Unit> continuation) {
    // Delegates to the interface's default body and passes this DAO, so any DAO calls that body
    // makes land back on the methods in this class.
    return AppealDao.DefaultImpls.insertOrUpdate(this, entity, continuation);
  }

  // The lambda passes on the continuation it is handed as __cont, not the outer one, and gives the
  // default body this DAO so its calls reach this class.
  @Override
  public Object refreshAppeals(final List<AppealEntity> list, final Continuation<? super Unit> continuation) {
    // Runs the interface's default refresh logic inside a single database transaction
    return v_2.a(__db, (__cont) -> AppealDao.DefaultImpls.refreshAppeals(AppealDao_Impl.this, list, __cont), continuation);
  }

  @Override
  public Object updateAppeal(final long id, final String address, final long buildingId,
      final long flatId, final long flatNum, final int categoryId, final String category,
      final String description, final Continuation<? super Unit> continuation) {
    return g_2.p(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the finally block after
        // endTransaction, so it is returned for reuse even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAppeal.acquire();
        int _argIndex = 1;
        if (description == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, description);
        }
        _argIndex = 2;
        if (address == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, address);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, buildingId);
        // The parameter list gives flatId before flatNum, but the SQL wants flatNum at 4 and
        // flatId at 5. For flatId 12 and flatNum 3, position 4 gets 3 and position 5 gets 12.
        _argIndex = 4;
        _stmt.bindLong(_argIndex, flatNum);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, flatId);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, categoryId);
        _argIndex = 7;
        if (category == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, category);
        }
        _argIndex = 8;
        // The row id goes last, into the WHERE clause. If no appeal has this id, no row changes,
        // nothing throws, and the call still returns Unit.
        _stmt.bindLong(_argIndex, id);
        // Only description, address and category columns change; status, rating and createdTime
        // keep their stored values.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateAppeal.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object setDescription(final long appealId, final String description,
      final Continuation<? super Unit> continuation) {
    return g_2.p(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetDescription.acquire();
        int _argIndex = 1;
        // A null description is stored as SQL NULL rather than being skipped, so passing null
        // clears the stored text.
        if (description == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, description);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, appealId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetDescription.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<AppealStatus> getAppealType(final long appealId) {
    // The aliases and LIMIT 1 shape the single result row as (id, text), which call() reads by
    // position 0 and 1 into an AppealStatus.
    final String _sql = "SELECT statusid as id, statustext as text FROM appeals WHERE id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(1, _sql);
    int _argIndex = 1;
    _statement.a0(_argIndex, appealId);
    // The argument is bound once here and the same statement runs on every call() of the Callable,
    // together with the table name appeals.
    return g_2.l(__db, new String[] {"appeals"}, new Callable<AppealStatus>() {
      @Override
      public void finalize() {
        _statement.e();
      }

      @Override
      public AppealStatus call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final AppealStatus _result;
          // When no appeal has this id, null is returned; a stored NULL status text gives an
          // AppealStatus whose text is null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final String _tmpText;
            if (_cursor.isNull(1)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(1);
            }
            _result = new AppealStatus(_tmpId,_tmpText);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Object updateAppealType(final long appealId, final long statusId, final String statusText,
      final Continuation<? super Unit> continuation) {
    return g_2.p(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Changes only statusid and statustext for the matching row; the placeholders are status
        // id, status text, then appeal id.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAppealType.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, statusId);
        _argIndex = 2;
        if (statusText == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, statusText);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, appealId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateAppealType.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<Integer> getAppealRating(final long appealId) {
    // LIMIT 1 keeps at most one row, and call() reads its single column by position 0.
    final String _sql = "SELECT rating FROM appeals WHERE id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(1, _sql);
    int _argIndex = 1;
    _statement.a0(_argIndex, appealId);
    return g_2.l(__db, new String[] {"appeals"}, new Callable<Integer>() {
      @Override
      public void finalize() {
        _statement.e();
      }

      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // Null comes back both when the appeal is missing and when its rating is NULL, so a
          // caller cannot tell those two cases apart from the value.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public void setAppealRating(final long appealId, final int rating) {
    // Unlike the other writers this method runs on the caller's thread; the Room check fails if it
    // is called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, transaction and release-in-finally order as the suspending updates, but
    // with no Callable or continuation.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAppealRating.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, rating);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, appealId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetAppealRating.release(_stmt);
    }
  }

  @Override
  public Object deleteAppeals(final List<Long> ids, final Continuation<? super Unit> continuation) {
    return g_2.p(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // NOT IN makes the list the set of ids to keep. For ids [5, 9], every appeal whose id is
        // neither 5 nor 9 is deleted.
        StringBuilder _stringBuilder = a_2.f("DELETE FROM appeals WHERE id NOT IN (");
        final int _inputSize = ids.size();
        b_2.i(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on each call, not cached, because the number of placeholders changes with
        // the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binds one value per index starting at 1, so the text built from _inputSize must hold
        // exactly ids.size() placeholders in list order.
        for (long _item : ids) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(final Continuation<? super List<AppealEntity>> continuation) {
    final String _sql = "SELECT * FROM appeals";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(0, _sql);
    // A new CancellationSignal is created on each call and handed to the helper with the query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return g_2.n(__db, _cancellationSignal, new Callable<List<AppealEntity>>() {
      @Override
      public List<AppealEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are found by name once, before the loop, so the column order of SELECT * does
          // not matter; a missing column throws here before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfCategoryid = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryid");
          final int _cursorIndexOfCategorytext = CursorUtil.getColumnIndexOrThrow(_cursor, "categorytext");
          final int _cursorIndexOfStatusid = CursorUtil.getColumnIndexOrThrow(_cursor, "statusid");
          final int _cursorIndexOfStatustext = CursorUtil.getColumnIndexOrThrow(_cursor, "statustext");
          final int _cursorIndexOfAddressbuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "addressbuildingId");
          final int _cursorIndexOfAddressflatId = CursorUtil.getColumnIndexOrThrow(_cursor, "addressflatId");
          final int _cursorIndexOfAddressflatNum = CursorUtil.getColumnIndexOrThrow(_cursor, "addressflatNum");
          final int _cursorIndexOfAddressaddressText = CursorUtil.getColumnIndexOrThrow(_cursor, "addressaddressText");
          // Presized to the row count; an empty table returns an empty list, not null.
          final List<AppealEntity> _result = new ArrayList<AppealEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AppealEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCreatedTime;
            if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
              _tmpCreatedTime = null;
            } else {
              _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Integer _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getInt(_cursorIndexOfRating);
            }
            final Category _tmpCategory;
            final int _tmpId_1;
            // categoryid, statusid and the three address numbers are read without a null check,
            // and a Category, AppealStatus and AppealAddress are built for every row even when
            // their columns hold NULL.
            _tmpId_1 = _cursor.getInt(_cursorIndexOfCategoryid);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfCategorytext)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfCategorytext);
            }
            _tmpCategory = new Category(_tmpId_1,_tmpText);
            final AppealStatus _tmpStatus;
            final long _tmpId_2;
            _tmpId_2 = _cursor.getLong(_cursorIndexOfStatusid);
            final String _tmpText_1;
            if (_cursor.isNull(_cursorIndexOfStatustext)) {
              _tmpText_1 = null;
            } else {
              _tmpText_1 = _cursor.getString(_cursorIndexOfStatustext);
            }
            _tmpStatus = new AppealStatus(_tmpId_2,_tmpText_1);
            final AppealAddress _tmpAddress;
            final long _tmpBuildingId;
            _tmpBuildingId = _cursor.getLong(_cursorIndexOfAddressbuildingId);
            final long _tmpFlatId;
            _tmpFlatId = _cursor.getLong(_cursorIndexOfAddressflatId);
            final long _tmpFlatNum;
            _tmpFlatNum = _cursor.getLong(_cursorIndexOfAddressflatNum);
            final String _tmpAddressText;
            if (_cursor.isNull(_cursorIndexOfAddressaddressText)) {
              _tmpAddressText = null;
            } else {
              _tmpAddressText = _cursor.getString(_cursorIndexOfAddressaddressText);
            }
            _tmpAddress = new AppealAddress(_tmpBuildingId,_tmpFlatId,_tmpFlatNum,_tmpAddressText);
            // The constructor takes its arguments in a different order from the columns: id,
            // category, status, createdTime, address, description, rating.
            _item = new AppealEntity(_tmpId,_tmpCategory,_tmpStatus,_tmpCreatedTime,_tmpAddress,_tmpDescription,_tmpRating);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor is closed first and the query statement is passed to e() after it, in the
          // finally block, whether the mapping succeeds or throws.
          _statement.e();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAppeal(final long appealId, final Continuation<? super AppealEntity> continuation) {
    // Reads the same columns and builds the same nested objects as getAll, but for a single id.
    final String _sql = "SELECT * FROM appeals WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(1, _sql);
    int _argIndex = 1;
    _statement.a0(_argIndex, appealId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return g_2.n(__db, _cancellationSignal, new Callable<AppealEntity>() {
      @Override
      public AppealEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfCategoryid = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryid");
          final int _cursorIndexOfCategorytext = CursorUtil.getColumnIndexOrThrow(_cursor, "categorytext");
          final int _cursorIndexOfStatusid = CursorUtil.getColumnIndexOrThrow(_cursor, "statusid");
          final int _cursorIndexOfStatustext = CursorUtil.getColumnIndexOrThrow(_cursor, "statustext");
          final int _cursorIndexOfAddressbuildingId = CursorUtil.getColumnIndexOrThrow(_cursor, "addressbuildingId");
          final int _cursorIndexOfAddressflatId = CursorUtil.getColumnIndexOrThrow(_cursor, "addressflatId");
          final int _cursorIndexOfAddressflatNum = CursorUtil.getColumnIndexOrThrow(_cursor, "addressflatNum");
          final int _cursorIndexOfAddressaddressText = CursorUtil.getColumnIndexOrThrow(_cursor, "addressaddressText");
          final AppealEntity _result;
          // Only the first matching row is mapped; no match returns null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCreatedTime;
            if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
              _tmpCreatedTime = null;
            } else {
              _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Integer _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getInt(_cursorIndexOfRating);
            }
            final Category _tmpCategory;
            final int _tmpId_1;
            _tmpId_1 = _cursor.getInt(_cursorIndexOfCategoryid);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfCategorytext)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfCategorytext);
            }
            _tmpCategory = new Category(_tmpId_1,_tmpText);
            final AppealStatus _tmpStatus;
            final long _tmpId_2;
            _tmpId_2 = _cursor.getLong(_cursorIndexOfStatusid);
            final String _tmpText_1;
            if (_cursor.isNull(_cursorIndexOfStatustext)) {
              _tmpText_1 = null;
            } else {
              _tmpText_1 = _cursor.getString(_cursorIndexOfStatustext);
            }
            _tmpStatus = new AppealStatus(_tmpId_2,_tmpText_1);
            final AppealAddress _tmpAddress;
            final long _tmpBuildingId;
            _tmpBuildingId = _cursor.getLong(_cursorIndexOfAddressbuildingId);
            final long _tmpFlatId;
            _tmpFlatId = _cursor.getLong(_cursorIndexOfAddressflatId);
            final long _tmpFlatNum;
            _tmpFlatNum = _cursor.getLong(_cursorIndexOfAddressflatNum);
            final String _tmpAddressText;
            if (_cursor.isNull(_cursorIndexOfAddressaddressText)) {
              _tmpAddressText = null;
            } else {
              _tmpAddressText = _cursor.getString(_cursorIndexOfAddressaddressText);
            }
            _tmpAddress = new AppealAddress(_tmpBuildingId,_tmpFlatId,_tmpFlatNum,_tmpAddressText);
            _result = new AppealEntity(_tmpId,_tmpCategory,_tmpStatus,_tmpCreatedTime,_tmpAddress,_tmpDescription,_tmpRating);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.e();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteComments(final List<Long> commentsIds,
      final Continuation<? super Unit> continuation) {
    return g_2.p(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The values in commentsIds are matched against idAppeal in appeals_comments. A comment
        // survives only if it is linked to one of the given appeals; for [4] every comment with no
        // link to appeal 4 is deleted.
        StringBuilder _stringBuilder = a_2.f("DELETE FROM comments WHERE id NOT IN (SELECT idComment FROM appeals_comments WHERE idAppeal IN (");
        final int _inputSize = commentsIds.size();
        b_2.i(_inputSize, _stringBuilder);
        // Two closing brackets end both the inner IN list and the subquery opened in the prefix.
        _stringBuilder.append("))");
        final String _sql = _stringBuilder.toString();
        // Compiled on each call because the placeholder count follows the list size, as in
        // deleteAppeals.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (long _item : commentsIds) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAttachments(final List<Long> attachments,
      final Continuation<? super Unit> continuation) {
    return g_2.p(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Works like deleteComments for zhkh_attachments: an attachment is kept only if
        // appeals_attachments links it to an appeal whose id is in the list; every other
        // attachment row is deleted.
        StringBuilder _stringBuilder = a_2.f("DELETE FROM zhkh_attachments WHERE id NOT IN (SELECT idAttachment FROM appeals_attachments WHERE idAppeal IN (");
        final int _inputSize = attachments.size();
        b_2.i(_inputSize, _stringBuilder);
        _stringBuilder.append("))");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // One bound value per placeholder, starting at index 1, in list order.
        for (long _item : attachments) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}

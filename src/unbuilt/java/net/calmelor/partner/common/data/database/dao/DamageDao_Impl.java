/*
 * Stores and reads DamageEntity rows in the `damages` table through Room. On insert, each entity's
 * scalar fields and the id/text pair of its Category, Status and Type are flattened into twelve
 * columns. getAll rebuilds those three objects from the same column pairs. deleteDamages and
 * insertDamages each run their work inside a database transaction within a Callable, and
 * refreshDamages wraps the interface's default body in RoomDatabaseKt.withTransaction. The
 * constructor builds one insertion adapter and one shared delete statement, and every later call
 * reuses them against the same database.
 */
package net.calmelor.partner.common.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import lang.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import coroutines.Continuation;

import net.calmelor.partner.api.model.Status;
import net.calmelor.partner.api.model.Type;
import net.calmelor.partner.api.model.appeal.api.Category;
import net.calmelor.partner.common.data.database.model.DamageEntity;

import sqlite.SqliteStatement;

public final class DamageDao_Impl implements DamageDao {
  private final RoomDatabase __db;

  /**
   * Created once in the constructor. INSERT OR REPLACE means a row that conflicts on a unique or
   * primary key replaces the stored row instead of making the insert fail.
   */
  private final EntityInsertionAdapter<DamageEntity> __insertionAdapterOfDamageEntity;

  /**
   * Shared by every deleteDamages call; each call acquires it and releases it again, so it is
   * never held between calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDamages;

  public DamageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDamageEntity = new EntityInsertionAdapter<DamageEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 12 in bind below, so a column added or
        // moved here needs the same change there.
        return "INSERT OR REPLACE INTO `damages` (`id`,`beginDate`,`closeDate`,`description`,`endDate`,`notificationText`,`categoryid`,`categorytext`,`statusid`,`statustext`,`typeid`,`typetext`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SqliteStatement statement,
          @NonNull final DamageEntity entity) {
        // The id is bound with no null check. Every other column can be written as NULL.
        statement.bindLong(1, entity.getId());
        // A nullable string field is bound as SQL NULL rather than skipped, so all twelve
        // placeholders are always bound.
        if (entity.getBeginDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBeginDate());
        }
        if (entity.getCloseDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCloseDate());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        if (entity.getEndDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEndDate());
        }
        if (entity.getNotificationText() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getNotificationText());
        }
        // Category spans two columns. A null Category writes NULL to both. A present Category
        // always writes its id, and writes NULL text only if its text is null: a Category with id
        // 3 and null text stores (3, NULL).
        final Category _tmpCategory = entity.getCategory();
        if (_tmpCategory != null) {
          statement.bindLong(7, _tmpCategory.getId());
          if (_tmpCategory.getText() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmpCategory.getText());
          }
        } else {
          statement.bindNull(7);
          statement.bindNull(8);
        }
        // Status follows the same two-column rule as Category, using indexes 9 and 10.
        final Status _tmpStatus = entity.getStatus();
        if (_tmpStatus != null) {
          statement.bindLong(9, _tmpStatus.getId());
          if (_tmpStatus.getText() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpStatus.getText());
          }
        } else {
          statement.bindNull(9);
          statement.bindNull(10);
        }
        // Type follows the same rule, using indexes 11 and 12.
        final Type _tmpType = entity.getType();
        if (_tmpType != null) {
          statement.bindLong(11, _tmpType.getId());
          if (_tmpType.getText() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmpType.getText());
          }
        } else {
          statement.bindNull(11);
          statement.bindNull(12);
        }
      }
    };
    // The statement has no arguments and removes every row in the table.
    this.__preparedStmtOfDeleteDamages = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM damages";
        return _query;
      }
    };
  }

  @Override
  public Object deleteDamages(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.p(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken before the transaction starts and given back in the finally
        // block, so it is released even when the delete throws.
        final SqliteStatement _stmt = __preparedStmtOfDeleteDamages.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // If executeUpdateDelete throws, this line is skipped, so endTransaction rolls the
          // delete back instead of committing it.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteDamages.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<DamageEntity>> $completion) {
    final String _sql = "SELECT * FROM damages";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(0, _sql);
    // A new CancellationSignal is made for each call and passed with the query callable to the
    // coroutine helper.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.n(__db, _cancellationSignal, new Callable<List<DamageEntity>>() {
      @Override
      @NonNull
      public List<DamageEntity> call() throws Exception {
        Cursor _cursor = androidx.activity.b0_2.O(__db, _statement, false);
        try {
          // Column indexes are looked up by name once, before the loop, so each row is read by
          // position.
          final int _cursorIndexOfId = androidx.activity.b0_2.B(_cursor, "id");
          final int _cursorIndexOfBeginDate = androidx.activity.b0_2.B(_cursor, "beginDate");
          final int _cursorIndexOfCloseDate = androidx.activity.b0_2.B(_cursor, "closeDate");
          final int _cursorIndexOfDescription = androidx.activity.b0_2.B(_cursor, "description");
          final int _cursorIndexOfEndDate = androidx.activity.b0_2.B(_cursor, "endDate");
          final int _cursorIndexOfNotificationText = androidx.activity.b0_2.B(_cursor, "notificationText");
          final int _cursorIndexOfCategoryid = androidx.activity.b0_2.B(_cursor, "categoryid");
          final int _cursorIndexOfCategorytext = androidx.activity.b0_2.B(_cursor, "categorytext");
          final int _cursorIndexOfStatusid = androidx.activity.b0_2.B(_cursor, "statusid");
          final int _cursorIndexOfStatustext = androidx.activity.b0_2.B(_cursor, "statustext");
          final int _cursorIndexOfTypeid = androidx.activity.b0_2.B(_cursor, "typeid");
          final int _cursorIndexOfTypetext = androidx.activity.b0_2.B(_cursor, "typetext");
          // The list is sized to the cursor's row count, so adding rows does not grow it.
          final List<DamageEntity> _result = new ArrayList<DamageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpBeginDate;
            if (_cursor.isNull(_cursorIndexOfBeginDate)) {
              _tmpBeginDate = null;
            } else {
              _tmpBeginDate = _cursor.getString(_cursorIndexOfBeginDate);
            }
            final String _tmpCloseDate;
            if (_cursor.isNull(_cursorIndexOfCloseDate)) {
              _tmpCloseDate = null;
            } else {
              _tmpCloseDate = _cursor.getString(_cursorIndexOfCloseDate);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpNotificationText;
            if (_cursor.isNull(_cursorIndexOfNotificationText)) {
              _tmpNotificationText = null;
            } else {
              _tmpNotificationText = _cursor.getString(_cursorIndexOfNotificationText);
            }
            // Unlike the text columns, the id columns are read without an isNull check. As a
            // result every returned entity has a non-null Category, Status and Type.
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryid);
            final String _tmpCategoryText;
            if (_cursor.isNull(_cursorIndexOfCategorytext)) {
              _tmpCategoryText = null;
            } else {
              _tmpCategoryText = _cursor.getString(_cursorIndexOfCategorytext);
            }
            final Category _tmpCategory = new Category(_tmpCategoryId,_tmpCategoryText);
            // The status id is read as a long, while the category and type ids are read as ints.
            final long _tmpStatusId;
            _tmpStatusId = _cursor.getLong(_cursorIndexOfStatusid);
            final String _tmpStatusText;
            if (_cursor.isNull(_cursorIndexOfStatustext)) {
              _tmpStatusText = null;
            } else {
              _tmpStatusText = _cursor.getString(_cursorIndexOfStatustext);
            }
            final Status _tmpStatus = new Status(_tmpStatusId,_tmpStatusText);
            final int _tmpTypeId;
            _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeid);
            final String _tmpTypeText;
            if (_cursor.isNull(_cursorIndexOfTypetext)) {
              _tmpTypeText = null;
            } else {
              _tmpTypeText = _cursor.getString(_cursorIndexOfTypetext);
            }
            final Type _tmpType = new Type(_tmpTypeId,_tmpTypeText);
            // The constructor argument order differs from the column order: Category comes second,
            // right after beginDate, and Status and Type come last.
            _result.add(new DamageEntity(_tmpId,_tmpBeginDate,_tmpCategory,_tmpCloseDate,_tmpDescription,_tmpEndDate,_tmpNotificationText,_tmpStatus,_tmpType));
          }
          return _result;
        } finally {
          // The cursor is closed in the finally block, so it is released even when mapping a row
          // throws.
          _cursor.close();
          _statement.e();
        }
      }
    }, $completion);
  }

  /**
   * The whole list is inserted in one transaction, so either all rows are written or, if any
   * insert throws, none are. An empty list commits with nothing written.
   */
  @Override
  public Object insertDamages(final List<DamageEntity> damageEntities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.p(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDamageEntity.insert(damageEntities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * The default body gets this instance as its DAO, so any DAO calls it makes go through this
   * class inside the same transaction.
   */
  @Override
  public Object refreshDamages(final List<DamageEntity> damageEntities,
      final Continuation<? super Unit> $completion) {
    // Runs the interface's default implementation inside a database transaction
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> DamageDao.DefaultImpls.refreshDamages(DamageDao_Impl.this, damageEntities, __cont), $completion);
  }

  /**
   * The list is empty because every column maps straight to a long or a string binding, with no
   * converter needed.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

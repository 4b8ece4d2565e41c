/*
 * Stores and reads appeal comments in a Room SQLite database: comment rows live in `comments`, and
 * link rows in `appeals_comments` tie comment ids to an appeal id. Reads and deletes for one
 * appeal both go through that link table with a subquery on idAppeal, so a comment is seen for an
 * appeal only once a link row for it exists. Each write body opens its own transaction, marks it
 * successful only after its statement has run, and ends it in finally. The delete uses one shared
 * prepared statement that is acquired and released on each call.
 */
package net.calmelor.partner.common.data.database.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.g_2;
import androidx.room.v_2;

import lang.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import flow.Flow;

import coroutines.Continuation;

import net.calmelor.partner.api.model.AppealComment;
import net.calmelor.partner.common.data.database.model.AppealCommentEntity;

import sqlite.SupportSQLiteStatement;

/**
 * Every field is built once in the constructor from the same RoomDatabase and reused by all calls.
 */
public final class AppealCommentDao_Impl implements AppealCommentDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE means a comment whose id already exists overwrites the old row instead of
   * failing.
   */
  private final EntityInsertionAdapter<AppealComment> __insertionAdapterOfAppealComment;

  /**
   * Writes the link rows that attach a comment id to an appeal id.
   */
  private final EntityInsertionAdapter<AppealCommentEntity> __insertionAdapterOfAppealCommentEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteComments;

  public AppealCommentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppealComment = new EntityInsertionAdapter<AppealComment>(__db) {
      @Override
      public String createQuery() {
        // The five placeholders are bound by position in bind below, so the column order here must
        // match it.
        return "INSERT OR REPLACE INTO `comments` (`id`,`text`,`date`,`userId`,`userText`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AppealComment value) {
        statement.bindLong(1, value.getId());
        // Nullable strings are bound as SQL NULL; id and userId are longs and are always bound as
        // numbers.
        if (value.getText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getText());
        }
        if (value.getDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDate());
        }
        statement.bindLong(4, value.getUserId());
        if (value.getUserText() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getUserText());
        }
      }
    };
    this.__insertionAdapterOfAppealCommentEntity = new EntityInsertionAdapter<AppealCommentEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity built with id 0 is written with a
        // NULL id, while an id of 7 is written as 7.
        return "INSERT OR REPLACE INTO `appeals_comments` (`id`,`idAppeal`,`idComment`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AppealCommentEntity value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getIdAppeal());
        statement.bindLong(3, value.getIdComment());
      }
    };
    this.__preparedStmtOfDeleteComments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only rows from comments; the matching link rows in appeals_comments are not
        // touched by this statement.
        final String _query = "DELETE FROM comments WHERE id IN (SELECT idComment FROM appeals_comments WHERE idAppeal=?)";
        return _query;
      }
    };
  }

  @Override
  public Object insertComment(final AppealComment appealComment,
      Continuation<? super Unit> $completion) {
    return g_2.p(__db, (Callable<Unit>) () -> {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
      // the write back.
      __db.beginTransaction();
      try {
        __insertionAdapterOfAppealComment.insert(appealComment);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object insertComments(final List<AppealComment> appealComments,
      Continuation<? super Unit> $completion) {
    return g_2.p(__db, (Callable<Unit>) () -> {
      __db.beginTransaction();
      try {
        // The whole list goes in one transaction, so either all rows are written or none; an empty
        // list writes nothing and still commits.
        __insertionAdapterOfAppealComment.insert(appealComments);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object insertAppealCommentList(final List<AppealCommentEntity> appealComments,
      Continuation<? super Unit> $completion) {
    return g_2.p(__db, (Callable<Unit>) () -> {
      __db.beginTransaction();
      try {
        __insertionAdapterOfAppealCommentEntity.insert(appealComments);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Flow<List<AppealComment>> getComments(final long appealId) {
    // Selects comments whose id appears as idComment in a link row for the given appeal.
    final String _sql = "SELECT * FROM comments WHERE id IN (SELECT idComment FROM appeals_comments WHERE idAppeal =?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(1, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, appealId);
    // Both table names are listed because the query reads from both of them.
    return g_2.l(__db, new String[] {"comments","appeals_comments"}, new Callable<List<AppealComment>>() {
      @Override
      public List<AppealComment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column indexes are looked up once before the loop; a missing column throws instead of
          // reading wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserText = CursorUtil.getColumnIndexOrThrow(_cursor, "userText");
          // The list is sized from the row count up front; an appeal with no links yields an empty
          // list.
          final List<AppealComment> _result = new ArrayList<AppealComment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AppealComment _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpText;
            // Only text, date and userText are null-checked; id and userId are read with getLong
            // directly.
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpUserText;
            if (_cursor.isNull(_cursorIndexOfUserText)) {
              _tmpUserText = null;
            } else {
              _tmpUserText = _cursor.getString(_cursorIndexOfUserText);
            }
            _item = new AppealComment(_tmpId,_tmpText,_tmpDate,_tmpUserId,_tmpUserText);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even if building an AppealComment throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.e();
      }
    });
  }

  @Override
  public Object deleteComments(final long appealId, Continuation<? super Unit> $completion) {
    return g_2.p(__db, (Callable<Unit>) () -> {
      // The statement is acquired before the transaction and released in finally after
      // endTransaction, so it is handed back even when the delete fails.
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteComments.acquire();
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, appealId);
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
        __preparedStmtOfDeleteComments.release(_stmt);
      }
    }, $completion);
  }

  @Override
  public Object refreshComments(long appealId, final List<AppealComment> entities,
      Continuation<? super Unit> $completion) {
    // Hands the work to AppealCommentDao.DefaultImpls.refreshComments with this instance, the
    // appeal id and the new list; the lambda's parameter shadows the __db field.
    return v_2.a(__db, (__db) -> AppealCommentDao.DefaultImpls.refreshComments(AppealCommentDao_Impl.this, appealId, entities, __db), $completion);
  }

  /**
   * No type converters are needed here, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

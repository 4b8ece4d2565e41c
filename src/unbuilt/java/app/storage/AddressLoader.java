/*
 * Runs one stored query against the dao's database and turns each cursor row into an Entrance,
 * returning them as a List from call(). Scalar text columns keep SQL NULL as Java null, and the
 * image_url text is turned into a list by StringListConverter. Four column triplets (video, call,
 * openBTN, archive) each become an AccessInfo or null. Column positions are resolved once before
 * the loop, and the cursor is closed in a finally block however the call ends.
 */
package app.storage;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.x_2;

import app.common.StringListConverter;
import app.model.AccessInfo;
import app.model.Entrance;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AddressLoader implements Callable {
  /**
   * This is the query that call() runs. Apart from that, it is used only in finalize, where its
   * e() is invoked.
   */
  public final x_2 _statement;

  /**
   * Supplies the database that the statement runs against.
   */
  public final EntranceDaoImpl dao;

  public AddressLoader(EntranceDaoImpl dao, x_2 _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  public final void finalize() {
    this._statement.e();
  }

  @Override
  public final Object call() {
    // The cursor opened here is closed in the finally block, even when a column lookup or a row
    // mapping throws.
    Cursor _cursor = DBUtil.query(this.dao.database, this._statement, false);
    try {
      // Each getColumnIndexOrThrow fails the whole call before any row is read if its named column
      // is absent from the result. Renaming a column in the query means changing the matching
      // string here.
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      int _cursorIndexOfEntranceId = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance_id");
      int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "status_code");
      int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "status_text");
      int _cursorIndexOfImageFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      int _cursorIndexOfEntranceNum = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance_num");
      int _cursorIndexOfVideoAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "video_access");
      int _cursorIndexOfVideoReason = CursorUtil.getColumnIndexOrThrow(_cursor, "video_reason");
      int _cursorIndexOfVideoComment = CursorUtil.getColumnIndexOrThrow(_cursor, "video_comment");
      int _cursorIndexOfCallAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "call_access");
      int _cursorIndexOfCallReason = CursorUtil.getColumnIndexOrThrow(_cursor, "call_reason");
      int _cursorIndexOfCallComment = CursorUtil.getColumnIndexOrThrow(_cursor, "call_comment");
      int _cursorIndexOfOpenBtnAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "openBTN_access");
      int _cursorIndexOfOpenBtnReason = CursorUtil.getColumnIndexOrThrow(_cursor, "openBTN_reason");
      int _cursorIndexOfOpenBtnComment = CursorUtil.getColumnIndexOrThrow(_cursor, "openBTN_comment");
      int _cursorIndexOfArchiveAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "archive_access");
      int _cursorIndexOfArchiveReason = CursorUtil.getColumnIndexOrThrow(_cursor, "archive_reason");
      int _cursorIndexOfArchiveComment = CursorUtil.getColumnIndexOrThrow(_cursor, "archive_comment");
      // The list is presized to the row count. An empty result gives an empty list, not null.
      ArrayList _result = new ArrayList(_cursor.getCount());
      // moveToNext starts before the first row, so each row is visited once and the list keeps the
      // query's row order.
      while (_cursor.moveToNext()) {
        // These temporaries are declared once per row. The archive group reuses the call group's
        // variables, and each one is assigned on both branches before it is read, so no value
        // carries across groups.
        Integer _tmpVideoAccess;
        Integer _tmpCallAccess;
        Boolean _tmpCallAccess2;
        String _tmpCallReason;
        String _tmpCallComment;
        AccessInfo _tmpCallInfo;
        Boolean _tmpAccess;
        String _tmpReason;
        String _tmpArchiveComment;
        AccessInfo _tmpOpenBtnInfo;
        AccessInfo _tmpArchiveInfo;
        Integer _tmpAccess2;
        Boolean _tmpAccess3;
        String _tmpReason2;
        String _tmpComment;
        AccessInfo videoInfo;
        // id and status_code are read with getInt and no isNull check, unlike the text columns.
        int _tmpId = _cursor.getInt(_cursorIndexOfId);
        // Each text column checks isNull first, so SQL NULL becomes Java null rather than a
        // string.
        String _tmpAddress = _cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress);
        String _tmpEntranceId = _cursor.isNull(_cursorIndexOfEntranceId) ? null : _cursor.getString(_cursorIndexOfEntranceId);
        int _tmpStatusCode = _cursor.getInt(_cursorIndexOfStatusCode);
        String _tmpStatusText = _cursor.isNull(_cursorIndexOfStatusText) ? null : _cursor.getString(_cursorIndexOfStatusText);
        String _tmpImageFlags = _cursor.isNull(_cursorIndexOfImageFlags) ? null : _cursor.getString(_cursorIndexOfImageFlags);
        // A NULL image_url stays null instead of becoming an empty list.
        List imageFlags = _tmpImageFlags == null ? null : StringListConverter.toList(_tmpImageFlags);
        String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
        String _tmpEntranceNum = _cursor.isNull(_cursorIndexOfEntranceNum) ? null : _cursor.getString(_cursorIndexOfEntranceNum);
        // A group becomes null only when all three of its columns are NULL. If any one is set, an
        // AccessInfo is built, and its other fields may still be null. For example, video_access 0
        // with a NULL reason and a comment of x gives AccessInfo(false, null, x).
        if (_cursor.isNull(_cursorIndexOfVideoAccess) && _cursor.isNull(_cursorIndexOfVideoReason) && _cursor.isNull(_cursorIndexOfVideoComment)) {
          videoInfo = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfVideoAccess)) {
            _tmpVideoAccess = null;
          } else {
            // The int is boxed into an Integer so that a NULL access column stays distinct from 0.
            _tmpVideoAccess = _cursor.getInt(_cursorIndexOfVideoAccess);
          }
          if (_tmpVideoAccess == null) {
            _tmpAccess = null;
          } else {
            // Any nonzero value maps to true: 1 and 2 both give true, 0 gives false, and NULL
            // stays null.
            _tmpAccess = (_tmpVideoAccess != 0);
          }
          if (_cursor.isNull(_cursorIndexOfVideoReason)) {
            _tmpReason = null;
          } else {
            _tmpReason = _cursor.getString(_cursorIndexOfVideoReason);
          }
          if (_cursor.isNull(_cursorIndexOfVideoComment)) {
            _tmpComment = null;
          } else {
            _tmpComment = _cursor.getString(_cursorIndexOfVideoComment);
          }
          videoInfo = new AccessInfo(_tmpAccess, _tmpReason, _tmpComment);
        }
        // The call columns follow the same all-NULL rule and the same nonzero-is-true conversion.
        if (_cursor.isNull(_cursorIndexOfCallAccess) && _cursor.isNull(_cursorIndexOfCallReason) && _cursor.isNull(_cursorIndexOfCallComment)) {
          _tmpCallInfo = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfCallAccess)) {
            _tmpCallAccess = null;
          } else {
            _tmpCallAccess = _cursor.getInt(_cursorIndexOfCallAccess);
          }
          if (_tmpCallAccess == null) {
            _tmpCallAccess2 = null;
          } else {
            _tmpCallAccess2 = (_tmpCallAccess != 0);
          }
          if (_cursor.isNull(_cursorIndexOfCallReason)) {
            _tmpCallReason = null;
          } else {
            _tmpCallReason = _cursor.getString(_cursorIndexOfCallReason);
          }
          if (_cursor.isNull(_cursorIndexOfCallComment)) {
            _tmpCallComment = null;
          } else {
            _tmpCallComment = _cursor.getString(_cursorIndexOfCallComment);
          }
          _tmpCallInfo = new AccessInfo(_tmpCallAccess2, _tmpCallReason, _tmpCallComment);
        }
        // The openBTN group stores its comment in _tmpArchiveComment. That value is passed to its
        // AccessInfo before the archive group reassigns the variable.
        if (_cursor.isNull(_cursorIndexOfOpenBtnAccess) && _cursor.isNull(_cursorIndexOfOpenBtnReason) && _cursor.isNull(_cursorIndexOfOpenBtnComment)) {
          _tmpOpenBtnInfo = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfOpenBtnAccess)) {
            _tmpAccess2 = null;
          } else {
            _tmpAccess2 = _cursor.getInt(_cursorIndexOfOpenBtnAccess);
          }
          if (_tmpAccess2 == null) {
            _tmpAccess3 = null;
          } else {
            _tmpAccess3 = (_tmpAccess2 != 0);
          }
          if (_cursor.isNull(_cursorIndexOfOpenBtnReason)) {
            _tmpReason2 = null;
          } else {
            _tmpReason2 = _cursor.getString(_cursorIndexOfOpenBtnReason);
          }
          if (_cursor.isNull(_cursorIndexOfOpenBtnComment)) {
            _tmpArchiveComment = null;
          } else {
            _tmpArchiveComment = _cursor.getString(_cursorIndexOfOpenBtnComment);
          }
          _tmpOpenBtnInfo = new AccessInfo(_tmpAccess3, _tmpReason2, _tmpArchiveComment);
        }
        // The archive group writes into the call group's temporaries, which are no longer needed
        // once _tmpCallInfo is built.
        if (_cursor.isNull(_cursorIndexOfArchiveAccess) && _cursor.isNull(_cursorIndexOfArchiveReason) && _cursor.isNull(_cursorIndexOfArchiveComment)) {
          _tmpArchiveInfo = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfArchiveAccess)) {
            _tmpCallAccess = null;
          } else {
            _tmpCallAccess = _cursor.getInt(_cursorIndexOfArchiveAccess);
          }
          if (_tmpCallAccess == null) {
            _tmpCallAccess2 = null;
          } else {
            _tmpCallAccess2 = (_tmpCallAccess != 0);
          }
          if (_cursor.isNull(_cursorIndexOfArchiveReason)) {
            _tmpReason = null;
          } else {
            _tmpReason = _cursor.getString(_cursorIndexOfArchiveReason);
          }
          if (_cursor.isNull(_cursorIndexOfArchiveComment)) {
            _tmpArchiveComment = null;
          } else {
            _tmpArchiveComment = _cursor.getString(_cursorIndexOfArchiveComment);
          }
          _tmpArchiveInfo = new AccessInfo(_tmpCallAccess2, _tmpReason, _tmpArchiveComment);
        }
        // The four AccessInfo values follow the scalar fields in video, call, openBTN, archive
        // order. They share one type, so swapping two would still compile and silently mislabel
        // the data.
        _result.add(new Entrance(_tmpId, _tmpAddress, _tmpEntranceId, _tmpStatusCode, _tmpStatusText, imageFlags, _tmpTitle, _tmpEntranceNum, videoInfo, _tmpCallInfo, _tmpOpenBtnInfo, _tmpArchiveInfo));
      }
      // The rows are returned only after the loop finishes; the finally block then closes the
      // cursor.
      return _result;
    } finally {
      _cursor.close();
    }
  }
}

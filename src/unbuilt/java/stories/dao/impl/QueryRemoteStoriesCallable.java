/*
 * Turns the rows of a Room query on the stories table into a list of StoryItem objects.
 * StoryDaoImpl builds it with the query for ids of zero or more ordered by position, and passes it
 * to CoroutinesRoom with the table name. call() opens a cursor on the dao's database, finds each
 * column by name, converts each row and closes the cursor even when a conversion throws. The list
 * keeps the cursor's order, so the position ordering survives.
 */
package stories.dao.impl;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import gk.StoryItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryRemoteStoriesCallable implements Callable {
    public final StoryDaoImpl dao;
    public final RoomSQLiteQuery query;

    public QueryRemoteStoriesCallable(StoryDaoImpl storyDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = storyDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        String title;
        String subtitle;
        String image;
        String url;
        Boolean isRead;
        Boolean isFavorite;
        Integer position;
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            // Each lookup throws if the result lacks that column, so a query selecting fewer than
            // these eight columns fails before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int subtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int isReadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_read");
            int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            // Sized from the row count so appending every row needs no regrowth. A result with no
            // rows returns an empty list, not null.
            ArrayList stories = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                // Text columns keep SQL NULL as a Java null rather than an empty string.
                if (cursor.isNull(titleIndex)) {
                    title = null;
                } else {
                    title = cursor.getString(titleIndex);
                }
                if (cursor.isNull(subtitleIndex)) {
                    subtitle = null;
                } else {
                    subtitle = cursor.getString(subtitleIndex);
                }
                if (cursor.isNull(imageIndex)) {
                    image = null;
                } else {
                    image = cursor.getString(imageIndex);
                }
                if (cursor.isNull(urlIndex)) {
                    url = null;
                } else {
                    url = cursor.getString(urlIndex);
                }
                // is_read is stored as an integer. NULL stays null, 0 becomes false and any other
                // value, for example 1 or 2, becomes true. isFavorite below follows the same rule.
                Integer storedIsRead = cursor.isNull(isReadIndex) ? null : Integer.valueOf(cursor.getInt(isReadIndex));
                if (storedIsRead == null) {
                    isRead = null;
                } else {
                    isRead = Boolean.valueOf(storedIsRead.intValue() != 0);
                }
                Integer storedIsFavorite = cursor.isNull(isFavoriteIndex) ? null : Integer.valueOf(cursor.getInt(isFavoriteIndex));
                if (storedIsFavorite == null) {
                    isFavorite = null;
                } else {
                    isFavorite = Boolean.valueOf(storedIsFavorite.intValue() != 0);
                }
                StoryItem storyItem = new StoryItem(id, title, subtitle, image, url, isRead, isFavorite);
                // position is not a constructor argument, so it is set on the item after
                // construction. A NULL column leaves the position null.
                if (cursor.isNull(positionIndex)) {
                    position = null;
                } else {
                    position = Integer.valueOf(cursor.getInt(positionIndex));
                }
                storyItem.setPosition(position);
                stories.add(storyItem);
            }
            return stories;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Release waits until the garbage collector finalizes this callable, so the query remains
        // bound for every call() made on it before then.
        this.query.release();
    }
}

package stories.dao.impl;

import android.database.Cursor;

import androidx.activity.b0_2;
import androidx.room.RoomSQLiteQuery;

import gk.StoryItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps each row of the query to a StoryItem; run again whenever the stories table changes.
 */
public final class QueryRemoteStoriesCallable implements Callable {
    public final StoryDaoImpl dao;
    public final RoomSQLiteQuery query;

    public QueryRemoteStoriesCallable(StoryDaoImpl storyDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = storyDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        String string;
        String string2;
        String string3;
        String string4;
        Boolean bool;
        Boolean bool2;
        Integer numValueOf;
        // Column indexes are looked up by name, so the order of SELECT * does not matter, but a
        // missing column throws.
        Cursor cursorQuery = b0_2.O(this.dao.database, this.query, false);
        try {
            int columnIndexOrThrow = b0_2.B(cursorQuery, "id");
            int columnIndexOrThrow2 = b0_2.B(cursorQuery, "title");
            int columnIndexOrThrow3 = b0_2.B(cursorQuery, "subtitle");
            int columnIndexOrThrow4 = b0_2.B(cursorQuery, "image");
            int columnIndexOrThrow5 = b0_2.B(cursorQuery, "url");
            int columnIndexOrThrow6 = b0_2.B(cursorQuery, "is_read");
            int columnIndexOrThrow7 = b0_2.B(cursorQuery, "position");
            int columnIndexOrThrow8 = b0_2.B(cursorQuery, "isFavorite");
            // Sizing the list to the row count avoids regrowth; an empty result gives an empty
            // list, not null.
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                int i = cursorQuery.getInt(columnIndexOrThrow);
                if (cursorQuery.isNull(columnIndexOrThrow2)) {
                    string = null;
                } else {
                    string = cursorQuery.getString(columnIndexOrThrow2);
                }
                if (cursorQuery.isNull(columnIndexOrThrow3)) {
                    string2 = null;
                } else {
                    string2 = cursorQuery.getString(columnIndexOrThrow3);
                }
                if (cursorQuery.isNull(columnIndexOrThrow4)) {
                    string3 = null;
                } else {
                    string3 = cursorQuery.getString(columnIndexOrThrow4);
                }
                if (cursorQuery.isNull(columnIndexOrThrow5)) {
                    string4 = null;
                } else {
                    string4 = cursorQuery.getString(columnIndexOrThrow5);
                }
                // Stored integers are read back as booleans: 0 is false, any other value true,
                // NULL stays null.
                Integer numValueOf2 = cursorQuery.isNull(columnIndexOrThrow6) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow6));
                if (numValueOf2 == null) {
                    bool = null;
                } else {
                    bool = Boolean.valueOf(numValueOf2.intValue() != 0);
                }
                Integer numValueOf3 = cursorQuery.isNull(columnIndexOrThrow8) ? null : Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow8));
                if (numValueOf3 == null) {
                    bool2 = null;
                } else {
                    bool2 = Boolean.valueOf(numValueOf3.intValue() != 0);
                }
                // position is not a constructor argument, so it is set after construction; NULL
                // stays null.
                StoryItem storyItem = new StoryItem(i, string, string2, string3, string4, bool, bool2);
                if (cursorQuery.isNull(columnIndexOrThrow7)) {
                    numValueOf = null;
                } else {
                    numValueOf = Integer.valueOf(cursorQuery.getInt(columnIndexOrThrow7));
                }
                storyItem.setPosition(numValueOf);
                arrayList.add(storyItem);
            }
            return arrayList;
        } finally {
            cursorQuery.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}

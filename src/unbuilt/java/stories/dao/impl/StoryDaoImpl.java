/*
 * Gives Room-backed access to the stories table, split by id sign: negative ids hold favourites
 * and ids of zero or more hold the ordinary list. The constructor binds an insert adapter and two
 * reusable delete statements to one database. Delete and query methods wrap callables from this
 * package that read these fields. The update methods run a block inside
 * RoomDatabaseKt.withTransaction, and insertStories writes synchronously in its own transaction.
 */
package stories.dao.impl;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import com.calmelor.stories.database.StoriesDatabase;

import gk.StoryItem;

import java.util.ArrayList;
import java.util.List;

import kq.n0_2;

public final class StoryDaoImpl implements StoryDao {
    /**
     * Shared with the callables in this package, which open cursors and transactions on it
     * directly.
     */
    public final RoomDatabase database;
    public final DeleteLocalStoriesStatement deleteLocalStatement;
    public final DeleteRemoteStoriesStatement deleteRemoteStatement;
    public final StoryInsertAdapter insertAdapter;

    public StoryDaoImpl(StoriesDatabase database) {
        this.database = database;
        this.insertAdapter = new StoryInsertAdapter(database);
        this.deleteRemoteStatement = new DeleteRemoteStoriesStatement(database);
        this.deleteLocalStatement = new DeleteLocalStoriesStatement(database);
    }

    public final Object deleteFavoriteStories(UpdateFavoriteStoriesContinuation continuation) {
        return CoroutinesRoom.p(this.database, new DeleteLocalStoriesCallable(this), continuation);
    }

    public final Object deleteStories(UpdateStoriesContinuation continuation) {
        return CoroutinesRoom.p(this.database, new DeleteRemoteStoriesCallable(this), continuation);
    }

    @Override
    public final Object updateFavoriteStories(ArrayList list, FavoriteStoriesCallerContinuation continuation) {
        // classId 0 makes DaoTransactionBlock call StoryDao.DefaultImpls.updateFavoriteStories
        // with this dao and list while the transaction is open.
        return RoomDatabaseKt.withTransaction(this.database, new DaoTransactionBlock(this, 0, list), continuation);
    }

    @Override
    public final void insertStories(List<StoryItem> list) {
        // Room's check rejects this blocking insert when it runs inside a suspending transaction.
        // If inserting any item throws, the transaction ends unmarked and none of the list is
        // kept.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final Object updateStories(List list, StoriesCallerContinuation continuation) {
        return RoomDatabaseKt.withTransaction(this.database, new StoryUpdateTransactionBlock(this, list), continuation);
    }

    // Favourite stories are the rows with negative ids.
    @Override
    public final n0_2 getFavoriteStories() {
        return CoroutinesRoom.l(this.database, new String[]{"stories"}, new QueryLocalStoriesCallable(this, RoomSQLiteQuery.c(0, "SELECT * FROM stories WHERE id < 0")));
    }

    @Override
    public final n0_2 getStories() {
        // SQLite sorts NULL ahead of every number in ascending order, so stories with no position
        // come first.
        return CoroutinesRoom.l(this.database, new String[]{"stories"}, new QueryRemoteStoriesCallable(this, RoomSQLiteQuery.c(0, "SELECT * FROM stories WHERE id >= 0 ORDER BY position")));
    }
}

/*
 * Runs the shared negative-id delete inside a database transaction and returns Kotlin's Unit, so
 * StoryDaoImpl.deleteFavoriteStories can pass it on as a Callable.
 */
package stories.dao.impl;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteLocalStoriesCallable implements Callable {
    public final StoryDaoImpl dao;

    public DeleteLocalStoriesCallable(StoryDaoImpl storyDao) {
        this.dao = storyDao;
    }

    @Override
    public final Object call() throws Exception {
        StoryDaoImpl storyDao = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = storyDao.deleteLocalStatement;
        androidx.sqlite.db.SupportSQLiteStatement statementAcquire = sharedSQLiteStatement.acquire();
        RoomDatabase roomDatabase = storyDao.database;
        roomDatabase.beginTransaction();
        try {
            statementAcquire.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
            // endTransaction rolls the delete back. The statement is released only after the
            // transaction closes, which leaves it free for the next acquire.
            roomDatabase.endTransaction();
            sharedSQLiteStatement.release(statementAcquire);
        }
    }
}

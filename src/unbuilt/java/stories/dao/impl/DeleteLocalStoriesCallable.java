package stories.dao.impl;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import hn.z_2;

import java.util.concurrent.Callable;

/**
 * Runs the shared delete of negative ids in its own transaction.
 */
public final class DeleteLocalStoriesCallable implements Callable {
    public final StoryDaoImpl dao;

    public DeleteLocalStoriesCallable(StoryDaoImpl storyDao) {
        this.dao = storyDao;
    }

    @Override
    public final Object call() throws Exception {
        StoryDaoImpl storyDao = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = storyDao.deleteLocalStatement;
        w5.f_2 statementAcquire = sharedSQLiteStatement.acquire();
        RoomDatabase roomDatabase = storyDao.database;
        roomDatabase.beginTransaction();
        try {
            statementAcquire.H();
            // Without this mark endTransaction rolls the delete back.
            roomDatabase.setTransactionSuccessful();
            return z_2.a;
        } finally {
            roomDatabase.endTransaction();
            sharedSQLiteStatement.release(statementAcquire);
        }
    }
}

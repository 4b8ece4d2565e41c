/*
 * Supplies the SQL for a reusable Room statement that removes story rows with an id of zero or
 * more, so a row with id 0 goes here and not with the favourites.
 */
package stories.dao.impl;

import androidx.room.SharedSQLiteStatement;

import com.calmelor.stories.database.StoriesDatabase;

public final class DeleteRemoteStoriesStatement extends SharedSQLiteStatement {
    public DeleteRemoteStoriesStatement(StoriesDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM stories WHERE id >= 0";
    }
}

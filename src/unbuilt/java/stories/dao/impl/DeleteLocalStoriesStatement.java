/*
 * Supplies the SQL for a reusable Room statement that removes every story row whose id is
 * negative, the rows StoryDaoImpl treats as favourites.
 */
package stories.dao.impl;

import androidx.room.SharedSQLiteStatement;

import com.calmelor.stories.database.StoriesDatabase;

public final class DeleteLocalStoriesStatement extends SharedSQLiteStatement {
    public DeleteLocalStoriesStatement(StoriesDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM stories WHERE id < 0";
    }
}

/*
 * Writes StoryItem objects into the stories table for StoryDaoImpl.insertStories. createQuery
 * gives an eight-placeholder INSERT OR REPLACE, and bind fills placeholders 1 to 8 from one item
 * in that column order, binding SQL NULL for each null field.
 */
package stories.dao.impl;

import androidx.room.EntityInsertionAdapter;

import com.calmelor.stories.database.StoriesDatabase;

import gk.StoryItem;

public final class StoryInsertAdapter extends EntityInsertionAdapter {
    public StoryInsertAdapter(StoriesDatabase database) {
        super(database);
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        boolean isFavorite;
        StoryItem item = (StoryItem) obj;
        // Placeholder numbers here must stay in step with the column list in createQuery. The id's
        // sign decides whether the row is read back as a favourite.
        statement.bindLong(1, item.getId());
        if (item.getTitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, item.getTitle());
        }
        if (item.getSubtitle() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, item.getSubtitle());
        }
        if (item.getImage() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, item.getImage());
        }
        if (item.getUrl() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, item.getUrl());
        }
        Integer storedIsFavorite = null;
        // is_read is stored as 1 for true and 0 for false, and a null flag binds NULL.
        Integer storedIsRead = item.getIsRead() == null ? null : Integer.valueOf(item.getIsRead().booleanValue() ? 1 : 0);
        if (storedIsRead == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, storedIsRead.intValue());
        }
        if (item.getPosition() == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, item.getPosition().intValue());
        }
        // isFavorite follows the same rule: true gives 1, false gives 0, null keeps storedIsFavorite null
        // and binds NULL.
        if (item.getIsFavorite() != null) {
            isFavorite = item.getIsFavorite().booleanValue();
            storedIsFavorite = Integer.valueOf(isFavorite ? 1 : 0);
        }
        if (storedIsFavorite == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, storedIsFavorite.intValue());
        }
    }

    @Override
    public final String createQuery() {
        // SQLite matches table names regardless of case, so `Stories` is the table the DAO's
        // queries call stories. A row that clashes on a unique key replaces the old row instead of
        // failing.
        return "INSERT OR REPLACE INTO `Stories` (`id`,`title`,`subtitle`,`image`,`url`,`is_read`,`position`,`isFavorite`) VALUES (?,?,?,?,?,?,?,?)";
    }
}

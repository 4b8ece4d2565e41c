package stories.dao.impl;

import androidx.room.EntityInsertionAdapter;

import com.calmelor.stories.database.StoriesDatabase;

import gk.StoryItem;

/**
 * Writes StoryItem rows; an existing row with the same id is replaced, not duplicated.
 */
public final class StoryInsertAdapter extends EntityInsertionAdapter {
    public StoryInsertAdapter(StoriesDatabase database) {
        super(database);
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        boolean booleanValue;
        StoryItem item = (StoryItem) obj;
        statement.bindLong(1, item.getId());
        if (item.getTitle() == null) {
            // A null field is bound as SQL NULL instead of being skipped, so replace clears the
            // old value.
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
        Integer iValueOf = null;
        // SQLite has no boolean type: true is stored as 1, false as 0, null stays NULL.
        Integer numValueOf = item.getIsRead() == null ? null : Integer.valueOf(item.getIsRead().booleanValue() ? 1 : 0);
        if (numValueOf == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, numValueOf.intValue());
        }
        if (item.getPosition() == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, item.getPosition().intValue());
        }
        // isFavorite follows the same rule: true gives 1, false gives 0, null keeps iValueOf null
        // and binds NULL.
        if (item.getIsFavorite() != null) {
            booleanValue = item.getIsFavorite().booleanValue();
            iValueOf = Integer.valueOf(booleanValue ? 1 : 0);
        }
        if (iValueOf == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, iValueOf.intValue());
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `Stories` (`id`,`title`,`subtitle`,`image`,`url`,`is_read`,`position`,`isFavorite`) VALUES (?,?,?,?,?,?,?,?)";
    }
}

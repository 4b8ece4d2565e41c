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
    public final void bind(w5.f_2 statement, Object obj) {
        boolean booleanValue;
        StoryItem Item = (StoryItem) obj;
        statement.a0(1, Item.getId());
        if (Item.getTitle() == null) {
            // A null field is bound as SQL NULL instead of being skipped, so replace clears the
            // old value.
            statement.A0(2);
        } else {
            statement.B(2, Item.getTitle());
        }
        if (Item.getSubtitle() == null) {
            statement.A0(3);
        } else {
            statement.B(3, Item.getSubtitle());
        }
        if (Item.getImage() == null) {
            statement.A0(4);
        } else {
            statement.B(4, Item.getImage());
        }
        if (Item.getUrl() == null) {
            statement.A0(5);
        } else {
            statement.B(5, Item.getUrl());
        }
        Integer iValueOf = null;
        // SQLite has no boolean type: true is stored as 1, false as 0, null stays NULL.
        Integer numValueOf = Item.getIsRead() == null ? null : Integer.valueOf(Item.getIsRead().booleanValue() ? 1 : 0);
        if (numValueOf == null) {
            statement.A0(6);
        } else {
            statement.a0(6, numValueOf.intValue());
        }
        if (Item.getPosition() == null) {
            statement.A0(7);
        } else {
            statement.a0(7, Item.getPosition().intValue());
        }
        // isFavorite follows the same rule: true gives 1, false gives 0, null keeps iValueOf null
        // and binds NULL.
        if (Item.getIsFavorite() != null) {
            booleanValue = Item.getIsFavorite().booleanValue();
            iValueOf = Integer.valueOf(booleanValue ? 1 : 0);
        }
        if (iValueOf == null) {
            statement.A0(8);
        } else {
            statement.a0(8, iValueOf.intValue());
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `Stories` (`id`,`title`,`subtitle`,`image`,`url`,`is_read`,`position`,`isFavorite`) VALUES (?,?,?,?,?,?,?,?)";
    }
}

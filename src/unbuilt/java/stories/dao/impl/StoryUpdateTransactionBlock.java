/*
 * Wraps StoryDao.DefaultImpls.updateStories for one dao and list as a function of the coroutine
 * continuation, so StoryDaoImpl.updateStories can run it inside RoomDatabaseKt.withTransaction.
 */
package stories.dao.impl;

import java.util.List;

public final class StoryUpdateTransactionBlock implements kotlin.jvm.functions.Function1 {
    public final StoryDaoImpl dao;
    public final List stories;

    public StoryUpdateTransactionBlock(StoryDaoImpl dao, List list) {
        this.dao = dao;
        this.stories = list;
    }

    @Override
    public final Object invoke(Object p1) {
        return StoryDao.DefaultImpls.updateStories(this.dao, this.stories, (kotlin.coroutines.Continuation) p1);
    }
}

/*
 * Packs one of two transactional suspend calls into a Function1 so it can be passed to
 * RoomDatabaseKt.withTransaction. classId picks the call, dao and argument supply its inputs, and
 * invoke's single parameter is the coroutine continuation.
 */
package stories.dao.impl;

import java.util.List;

import net.calmelor.partner.api.model.appeal.AppealAccess;
import net.calmelor.partner.common.data.database.dao.AppealAccessDao_Impl;

public final class DaoTransactionBlock implements kotlin.jvm.functions.Function1 {
    public final int classId;
    public final Object dao;
    public final Object argument;

    public DaoTransactionBlock(Object dao, int classId, Object argument) {
        this.classId = classId;
        this.dao = dao;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object p1) {
        // Only 0 goes to the story update. Any other value falls through to the appeal-access
        // call, so a StoryDaoImpl paired with a nonzero classId fails with a ClassCastException.
        switch (this.classId) {
            case 0:
                StoryDaoImpl storyDao = (StoryDaoImpl) this.dao;
                List stories = (List) this.argument;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p1;
                return StoryDao.DefaultImpls.updateFavoriteStories(storyDao, stories, continuation);
            default:
                return AppealAccessDao_Impl.runAppealAccessTransaction((AppealAccessDao_Impl) this.dao, (AppealAccess) this.argument, (kotlin.coroutines.Continuation) p1);
        }
    }
}

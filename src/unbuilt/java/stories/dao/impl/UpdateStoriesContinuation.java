/*
 * Continuation object for StoryDao.DefaultImpls.updateStories, with L$0 and L$1 typed to hold a
 * dao and a list.
 */
package stories.dao.impl;

import java.util.List;

@nn.e_2(c = "com.calmelor.stories.database.StoryDao$DefaultImpls", f = "StoryDao.kt", l = 33, m = "updateStories")
public final class UpdateStoriesContinuation extends nn.c_2 {
    public StoryDao L$0;
    public List L$1;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Resuming stores the result and sets label's sign bit, keeping its lower bits. It then
        // calls updateStories again with null arguments and this object.
        this.label |= Integer.MIN_VALUE;
        return StoryDao.DefaultImpls.updateStories(null, null, this);
    }

    protected UpdateStoriesContinuation() {
        super(null);
    }
}

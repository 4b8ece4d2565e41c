/*
 * Declares the story sync contract: download by channel list, display, upload of pending items and
 * two dispatcher getters. The companion helpers first fetch through a StoryDaoImpl and then
 * display the given items on it.
 */
package stories.dao.impl

import kq.n0_2
import stories.StoryItem

interface SyncRepository {
    suspend fun download(channels: List<String>): Result<List<StoryItem>>
    fun display(items: List<StoryItem>)
    suspend fun uploadPending(items: ArrayList<StoryItem>): Result<Unit>
    fun getMainDispatcher(): n0_2
    fun getIoDispatcher(): n0_2

    companion object SyncHelpers {
        suspend fun syncItems(owner: StoryDaoImpl, items: List<StoryItem>) {
            owner.fetchItems()
            owner.display(items)
        }

        suspend fun syncBookmarks(owner: StoryDaoImpl, items: List<StoryItem>) {
            owner.fetchBookmarks()
            owner.display(items)
        }
    }
}

/*
 * Collects the repository's stories flow and publishes each emission to the view model's stories
 * LiveData. Non-empty lists are mapped through StoriesMapper first.
 */
package app.stories2

import androidx.room.g_2
import app.stories.StoryViewType
import app.storiesmapper.StoriesMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

suspend fun loadHomeStories(
    scope: CoroutineScope,
    homeStoriesViewModel: HomeStoriesViewModel,
) {
    homeStoriesViewModel.repository.stories.collect(
        collector = object : FlowCollector<List<Any?>> {
            override suspend fun emit(value: List<Any?>) {
                // An empty emission replaces the placeholders with an empty list and skips the
                // mapper.
                if (value.isEmpty()) {
                    homeStoriesViewModel.stories.i(emptyList())
                } else {
                    val streams: List<StoryViewType> = StoriesMapper.map(value)
                    g_2.g?.S()
                    homeStoriesViewModel.stories.i(streams)
                }
            }
        }
    )
}

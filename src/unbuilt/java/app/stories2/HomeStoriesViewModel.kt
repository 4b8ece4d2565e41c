/*
 * Holds the home stories list. On creation it publishes six shimmer placeholders, then collects
 * the repository's stories into the same LiveData.
 */
package app.stories2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.stories.StoryViewType
import app.storiesdata.StoriesRepository
import kotlinx.coroutines.launch

class HomeStoriesViewModel(
    val repository: StoriesRepository,
) : ViewModel() {

    val stories: MutableLiveData<List<StoryViewType>> = MutableLiveData()

    init {
        viewModelScope.launch {
            // Six shimmer placeholders
            stories.i(mutableListOf<StoryViewType>().apply {
                for (cnt in 1..6) {
                    add(StoryViewType.ShimmerStory())
                }
            })
        }

        // Collection runs in its own coroutine for as long as the flow emits, and is cancelled
        // with viewModelScope when the ViewModel is cleared.
        viewModelScope.launch {
            loadHomeStories(
                scope = this@launch,
                homeStoriesViewModel = this@HomeStoriesViewModel,
            )
        }
    }
}

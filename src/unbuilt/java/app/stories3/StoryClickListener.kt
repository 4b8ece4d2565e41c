/*
 * Handles a click on a list row, with the branch chosen by type. Type 0 deletes an editable story
 * from the edit screen's list, and any other type passes the payload to the row's listener as an
 * AccessCode. Holder and payload are cast to the types each branch expects.
 */
package app.stories3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.entrance.code.AccessCode
import app.stories.editor.EditStoriesFragment
import app.stories.viewtype.StoryViewType
import app.viewmodel2.AccessCodeAdapter

class StoryClickListener(
    val holder: RecyclerView.ViewHolder,
    val payload: Any?,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (holder as EditableStoryViewHolder).apply {
                    val item = payload as StoryViewType.EditableStory
                    // Nothing happens when ref is null; otherwise its target must be the
                    // EditStoriesFragment that owns the view model.
                    ref?.let { owner ->
                        (owner.target as EditStoriesFragment).run {
                            val id = item.id
                            // A story without an id is left in the list.
                            id?.also {
                                val stories = viewModel.stories
                                // Works on a copy so the current value stays untouched until the
                                // new list is assigned.
                                val list = stories.value?.toMutableList() as MutableList<StoryViewType.EditableStory>
                                val index = list.indexOfFirst { story -> story.id == id }
                                list.removeAt(index)
                                // removed stories are remembered by their negated id
                                viewModel.removedIds.add(-id)
                                // Assigning the shortened copy replaces the story list as a whole.
                                stories.value = list
                            }
                        }
                    }
                }
            }
            else -> {
                (holder as AccessCodeAdapter.AccessCodeViewHolder).listener(payload as AccessCode)
            }
        }
    }
}

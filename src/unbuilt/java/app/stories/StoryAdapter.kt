/*
 * Shows a list of StoryViewType items in a RecyclerView, with one row layout and one view holder
 * per item kind. getItemViewType returns a layout resource id, onCreateViewHolder inflates the
 * matching binding and hands the adapter's optional handlers to the holder, and onBindViewHolder
 * fills titles, read-state backgrounds, click listeners and images. Rows with an image URL go
 * through loadStoryImage, which builds a tinted spinning placeholder and enqueues an image
 * request, adding an Authorization header when a token is found. StoryDiffCallback makes every
 * list update rebind rows of the same kind.
 */
package app.stories

import android.graphics.LightingColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.room.g_2
import actions.StoryActionHandler
import clicks.ViewClickListener
import com.domouprav.yard.R
import com.calmelor.stories.databinding.EditableStoryItemBinding
import com.calmelor.stories.databinding.FavoriteStoryItemBinding
import com.calmelor.stories.databinding.ShimmerStoryItemBinding
import com.calmelor.stories.databinding.SimpleStoryItemBinding
import editing.EditStoryHandler
import events.ItemClickListener
import favorites.FavoriteStoryListener
import headers.HeaderSet
import holders.EditableStoryViewHolder
import holders.FavoriteStoryViewHolder
import holders.ShimmerStoryViewHolder
import holders.SimpleStoryViewHolder
import holders.StoryClickListener
import holders.StoryViewHolder
import images.ImageLoaders
import progress.LoadingDrawable
import requests.ImageLoadRequest
import viewtype.StoryViewType
import viewtype.StoryViewType.EditableStory
import viewtype.StoryViewType.FavoriteStory
import viewtype.StoryViewType.ShimmerStory
import viewtype.StoryViewType.SimpleStory

/**
 * All three handlers default to null and are passed to the holders unchanged, so holders receive
 * null when the adapter is built without them.
 */
class StoryAdapter(
    @JvmField val viewPool: FavoriteStoryListener? = null,
    @JvmField val editHandler: EditStoryHandler? = null,
    @JvmField val simpleHandler: StoryActionHandler? = null
) : ListAdapter<StoryViewType, StoryViewHolder>(StoryDiffCallback()) {

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can switch on it
     * directly. The when has no else branch, so a new StoryViewType subtype will not compile until
     * it gets a layout here.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).let { item ->
            when (item) {
                is SimpleStory -> R.layout.simple_story_item
                is ShimmerStory -> R.layout.shimmer_story_item
                is FavoriteStory -> R.layout.favorite_story_item
                is EditableStory -> R.layout.editable_story_item
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryViewHolder {
        return parent.context.let { context -> LayoutInflater.from(context) }
            .let { inflater ->
                when (viewType) {
                    R.layout.shimmer_story_item -> ShimmerStoryItemBinding
                        .inflate(inflater, parent, false)
                        .let(::ShimmerStoryViewHolder)
                    R.layout.favorite_story_item -> FavoriteStoryItemBinding
                        .inflate(inflater, parent, false)
                        .let { viewPool.let { pool -> FavoriteStoryViewHolder(pool, it) } }
                    R.layout.editable_story_item -> EditableStoryItemBinding
                        .inflate(inflater, parent, false)
                        .let { editHandler.let { h -> EditableStoryViewHolder(h, it) } }
                    else -> SimpleStoryItemBinding
                        .inflate(inflater, parent, false)
                        .let { simpleHandler.let { h -> SimpleStoryViewHolder(h, it) } }
                }
            }
    }

    override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {
        // Shimmer rows need no binding, and favorite rows only get a click listener; neither reads
        // anything from the item.
        when (holder) {
            is EditableStoryViewHolder -> {
                // The cast holds because the holder was created for the view type of this
                // position's item kind; a mismatch would throw ClassCastException.
                val story = getItem(position) as EditableStory
                val binding = holder.binding
                binding.storyItem.storyTitle.text = story.title
                // The editable row wraps a SimpleStoryItemBinding, which lets it share
                // loadStoryImage with simple rows.
                val itemBinding = binding.storyItem
                val imageUrl = story.imageUrl
                if (imageUrl != null) {
                    loadStoryImage(itemBinding, imageUrl)
                }
                // isRead is compared with true, so both false and null pick the not-read gradient.
                if (story.isRead == true) {
                    itemBinding.storyBackground.setBackgroundResource(R.drawable.read_stories_gradient)
                } else {
                    itemBinding.storyBackground.setBackgroundResource(R.drawable.not_read_stories_gradient)
                }
                binding.editableStoryContainer.setOnClickListener(StoryClickListener(holder, story, 0))
            }
            is FavoriteStoryViewHolder -> holder.binding.root.setOnClickListener(ViewClickListener(1, holder))
            is ShimmerStoryViewHolder -> Unit
            is SimpleStoryViewHolder -> {
                val story = getItem(position) as SimpleStory
                val binding = holder.binding
                val imageUrl = story.imageUrl
                if (imageUrl != null) {
                    loadStoryImage(binding, imageUrl)
                } else {
                    // A recycled row must not keep the previous story's picture.
                    binding.storyImage.setImageDrawable(null)
                }
                if (story.isRead == true) {
                    binding.storyBackground.setBackgroundResource(R.drawable.read_stories_gradient)
                } else {
                    binding.storyBackground.setBackgroundResource(R.drawable.not_read_stories_gradient)
                }
                // The listener is replaced on every bind, so a recycled row reports the story now
                // bound to it, not an earlier one.
                binding.storyBackground.setOnClickListener(ItemClickListener(holder, 1, story))
                binding.storyTitle.text = story.title
            }
        }
    }

    // Loads the story image with a spinning placeholder while it downloads
    private fun loadStoryImage(itemBinding: SimpleStoryItemBinding, imageUrl: String) {
        val context = itemBinding.root.context
        val progress = LoadingDrawable(context)
        // getDimension returns pixels, and dividing by density turns them back into dp-sized
        // numbers: a 4dp dimension at density 2.0 reads as 8px and yields 4.
        val strokeWidth = context.resources.getDimension(R.dimen.default_progress_bar_width) /
            context.resources.displayMetrics.density
        val ring = progress.ring
        ring.strokeWidth = strokeWidth
        ring.paint.strokeWidth = strokeWidth
        // invalidateSelf follows each ring change so the drawable redraws with the new stroke
        // width and then with the new radius.
        progress.invalidateSelf()
        ring.centerRadius = context.resources.getDimension(R.dimen.default_progress_bar_size) /
            context.resources.displayMetrics.density
        progress.invalidateSelf()
        val color = context.getColor(R.color.colorBrandBlue)
        // The brand color is passed as the filter's add color, which LightingColorFilter adds to
        // each channel after the multiply step.
        progress.setColorFilter(LightingColorFilter(-16777216, color))
        // The spinner is started before the request is built, so it is already animating when it
        // becomes the placeholder.
        progress.start()
        val storyImage = itemBinding.storyImage
        val imageClient = ImageLoaders.loaderFor(storyImage.context)
        val request = ImageLoadRequest.RequestBuilder(storyImage.context)
        request.data = imageUrl
        request.target(storyImage)
        // Adds the stored auth token to the request when one is available
        val session = g_2.g
        // No header is added unless both the session and its token are non-null; otherwise the
        // request goes out without Authorization.
        if (session != null) {
            val token = session.Y()
            if (token != null) {
                // A header builder already on the request is reused, so headers set earlier are
                // kept and Authorization is added beside them.
                var headerBuilder = request.headers
                if (headerBuilder == null) {
                    headerBuilder = HeaderSet.HeaderBuilder()
                    request.headers = headerBuilder
                }
                headerBuilder.add("Authorization", token)
            }
        }
        request.prepare()
        request.placeholderDrawable = progress
        request.placeholderResId = 0
        imageClient.enqueue(request.build())
    }

    class StoryDiffCallback : DiffUtil.ItemCallback<StoryViewType>() {
        // Items of the same kind are always reported as changed
        override fun areContentsTheSame(
            oldItem: StoryViewType,
            newItem: StoryViewType
        ) = when {
            // Because contents never match within a kind, DiffUtil rebinds every such row on each
            // list update, which refreshes title, image and read state.
            oldItem is SimpleStory && newItem is SimpleStory -> false
            oldItem is EditableStory && newItem is EditableStory -> false
            oldItem is FavoriteStory && newItem is FavoriteStory -> false
            oldItem is ShimmerStory && newItem is ShimmerStory -> false
            else -> oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: StoryViewType, newItem: StoryViewType) = when {
            // Any two items of the same kind count as the same item, so DiffUtil pairs rows by
            // kind alone and never by story identity; items of different kinds fall back to
            // equals.
            oldItem is SimpleStory && newItem is SimpleStory -> true
            oldItem is EditableStory && newItem is EditableStory -> true
            oldItem is FavoriteStory && newItem is FavoriteStory -> true
            oldItem is ShimmerStory && newItem is ShimmerStory -> true
            else -> oldItem == newItem
        }
    }
}

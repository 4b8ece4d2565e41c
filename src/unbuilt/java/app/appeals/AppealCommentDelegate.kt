/*
 * Plugs AppealComment items into a delegate-based list adapter. isForViewType claims them, and
 * createViewHolder inflates the item binding and wraps it in a CommentViewHolder.
 * CommentDiffCallback lets DiffUtil match comments by id and compare their contents. On bind, the
 * holder shows the author and text, and shows the date reformatted without seconds.
 */
package app.appeals

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.adapter.BaseHolder
import app.adapter.BindingHolder
import app.adapter.ItemHolder
import app.adapter.ListItem
import com.domouprav.yard.R
import java.text.SimpleDateFormat
import java.util.Locale
import net.calmelor.feature.zhkh.databinding.AppealCommentItemBinding
import net.calmelor.partner.api.model.AppealComment

class AppealCommentDelegate : ItemHolder<AppealCommentItemBinding, AppealComment> {

    override val layoutId: Int = R.layout.appeal_comment_item

    override fun isForViewType(item: ListItem): Boolean = item is AppealComment

    override fun createDiffCallback(): DiffUtil.ItemCallback<AppealComment> = CommentDiffCallback()

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingHolder<AppealCommentItemBinding, AppealComment> {
        // The view is inflated with attachToParent false, because the RecyclerView adds the
        // holder's view to the parent itself.
        val binding = AppealCommentItemBinding.inflate(inflater, parent, false)
        return CommentViewHolder(binding)
    }

    class CommentViewHolder(
        binding: AppealCommentItemBinding
    ) : BaseHolder<AppealCommentItemBinding, AppealComment>(binding) {
        override fun bind(item: AppealComment, position: Int) {
            val author = item.userText
            val content = item.text
            val date = item.date
            // The stored date must start in dd.MM.yyyy HH:mm:ss form, so "05.03.2021 14:07:59" is
            // shown as "05.03.2021 14:07". Both formats use the default locale and time zone, so
            // the hour is not shifted. Text that cannot be parsed makes parse throw a
            // ParseException instead of returning null.
            val formattedDate = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())
                .parse(date)?.let { parsed ->
                    SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(parsed)
                }.orEmpty()

            with(binding) {
                commentAuthor.text = author
                commentText.text = content
                commentDate.text = formattedDate
            }
        }
    }

    class CommentDiffCallback : DiffUtil.ItemCallback<AppealComment>() {
        override fun areItemsTheSame(oldItem: AppealComment, newItem: AppealComment): Boolean {
            // Identity is the id and contents are full equality, so an edited comment is
            // updated in place.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: AppealComment, newItem: AppealComment): Boolean {
            return oldItem == newItem
        }
    }
}

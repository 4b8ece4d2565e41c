/*
 * Shows AppealAttachment items as photo tiles in a delegate-based list. The delegate passes its
 * delete flag and callbacks to each PhotoViewHolder it creates, and PhotoDiffCallback matches
 * tiles by id. Each holder builds its own Coil ImageLoader with an OkHttpClient from the supplied
 * provider. On bind, the holder shows an in-memory bitmap, loads the url, or clears the image.
 * Taps on the image and on the delete button report the bound attachment to the caller.
 */
package app.appeals

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.adapter.BaseHolder
import app.adapter.BindingHolder
import app.adapter.ItemHolder
import app.adapter.ListItem
import coil.ImageLoader
import coil.request.ImageRequest
import com.domouprav.yard.R
import net.calmelor.feature.zhkh.databinding.AppealPhotoItemBinding
import net.calmelor.partner.api.model.appeal.api.AppealAttachment
import okhttp3.OkHttpClient

class AppealPhotoDelegate(
    val canDelete: Boolean,
    val clientProvider: () -> OkHttpClient,
    val onClick: (AppealAttachment) -> Unit,
    val onDelete: (AppealAttachment) -> Unit
) :
    ItemHolder<AppealPhotoItemBinding, AppealAttachment> {

    override val layoutId: Int = R.layout.appeal_photo_item

    override fun isForViewType(item: ListItem): Boolean {
        return item is AppealAttachment
    }

    override fun createDiffCallback(): DiffUtil.ItemCallback<AppealAttachment> = PhotoDiffCallback()

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingHolder<AppealPhotoItemBinding, AppealAttachment> {
        val binding = AppealPhotoItemBinding.inflate(inflater, parent, false)
        // Every holder gets the same flag and callbacks. The argument order must match
        // PhotoViewHolder's constructor, with the binding last.
        return PhotoViewHolder(canDelete, clientProvider, onClick, onDelete, binding)
    }

    class PhotoViewHolder(
        val deletable: Boolean,
        val getOkHttpClient: () -> OkHttpClient,
        val onClick: (AppealAttachment) -> Unit,
        val onDelete: (AppealAttachment) -> Unit,
        binding: AppealPhotoItemBinding
    ) :
        BaseHolder<AppealPhotoItemBinding, AppealAttachment>(binding) {

        /**
         * Each holder has its own loader, created once in init and reused for every later bind of
         * that holder.
         */
        val imageLoader: ImageLoader
        init {
            // The application context is used, so the loader does not keep a reference to the
            // activity that hosts the list.
            val context = binding.root.context.applicationContext
            val builder = ImageLoader.Builder(context)
            // Coil receives the lambda as a deferred factory, not as a client, so the provider is
            // not called while the holder is being built.
            builder.okHttpClient { getOkHttpClient() }
            imageLoader = builder.build()
        }
        override fun bind(item: AppealAttachment, position: Int) {
            val context = binding.root.context
            val loaded: Bitmap? = item.bitmap
            val view = binding.appealImage

            // An in-memory bitmap takes precedence over the URL; with neither, the view is cleared,
            // so a recycled tile does not keep its earlier photo.
            if (loaded != null) {
                view.setImageBitmap(loaded)
            } else {
                val url: String? = item.url
                if (url != null) {
                    val request = ImageRequest.Builder(context).apply {
                        data(url)
                        target(view)
                    }.build()
                    // The request loads asynchronously through this holder's loader, and Coil
                    // writes the result into the view when it finishes.
                    imageLoader.enqueue(request)
                } else {
                    view.setImageDrawable(null)
                }
            }

            // Listeners are set again on every bind, so a recycled tile reports the item bound to
            // it now and not the one it showed first.
            view.setOnClickListener {
                onClick(item)
            }
            binding.btnAppealDeletePhoto.apply {
                // GONE is used instead of INVISIBLE, so the button takes no layout space when
                // deletion is turned off.
                visibility = if (deletable) View.VISIBLE else View.GONE
                setOnClickListener {
                    onDelete(item)
                }
            }
        }
    }

    class PhotoDiffCallback : DiffUtil.ItemCallback<AppealAttachment>() {
        override fun areItemsTheSame(oldItem: AppealAttachment, newItem: AppealAttachment): Boolean {
            // Identity is the id alone, so DiffUtil treats an attachment with new data under the
            // same id as the same tile.
            return oldItem.id == newItem.id
        }

        /**
         * Contents compare every field, so a changed bitmap or url under the same id rebinds the
         * tile.
         */
        override fun areContentsTheSame(oldItem: AppealAttachment, newItem: AppealAttachment): Boolean {
            return oldItem == newItem
        }
    }
}

/*
 * Shows a mixed list in a RecyclerView. Each item's view type comes from the first binder that
 * matches it, and that view type later picks the binder that inflates the holder. Diffing goes
 * through DiffCallback over the same binders.
 */
package multitype

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

internal class MultiTypeAdapter(private val binders: List<ItemBinder<*, *>>) :
    ListAdapter<Item, RecyclerView.ViewHolder>(DiffCallback(binders)) {
    override fun getItemViewType(i: Int): Int {
        val item = currentList[i]
        val binder = binders.find { it.matches(item) }
        return binder?.viewType() ?: error("View type not found: $item")
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast is unchecked, so binding depends on the holder from createViewHolder accepting
        // the item at this position.
        val viewHolder = holder as ItemViewHolder<Item>
        viewHolder.bind(currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // If two binders share a view type, the first one in the list wins.
        val binder = binders.find { it.viewType() == viewType }
        return binder?.createViewHolder(inflater, parent) ?: error("View type not found: $viewType")
    }
}

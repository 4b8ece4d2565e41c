/*
 * Hands DiffUtil comparisons to the callback of the binder that matches an item, and treats items
 * of different runtime classes as unrelated.
 */
package multitype

import androidx.recyclerview.widget.DiffUtil

internal class DiffCallback(private val binders: List<ItemBinder<*, *>>) :
    DiffUtil.ItemCallback<Item>() {
    /**
     * Takes the first matching binder in list order and throws IllegalStateException when none
     * matches.
     */
    private fun findCallback(item: Item): DiffUtil.ItemCallback<Item> {
        return binders.find { it.matches(item) }?.diffCallback()
            ?: error("DiffUtil not found for $item")
    }

    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
        // The class check comes first, so a binder's callback is only asked to compare two items
        // of the same class.
        return if (oldItem::class != newItem::class) {
            false
        } else {
            findCallback(oldItem).areContentsTheSame(oldItem, newItem)
        }
    }

    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
        return if (oldItem::class != newItem::class) {
            false
        } else {
            findCallback(oldItem).areItemsTheSame(oldItem, newItem)
        }
    }
}

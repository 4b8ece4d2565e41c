/*
 * Shows a list of strings, each in its own plain TextView row. ListAdapter compares every new list
 * with the old one through Diff and then binds each row by position.
 */
package debuglog

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The debug log's entries, a row each with its title.
 */
class DebugLogAdapter : ListAdapter<String, DebugLogAdapter.Holder>(Diff) {

    class Holder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.title.text = getItem(position)
    }

    /**
     * A string is its own identity, so equal text means both the same item and unchanged content.
     */
    private object Diff : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }
}

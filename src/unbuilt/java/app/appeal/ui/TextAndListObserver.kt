package app.appeal.ui

import androidx.lifecycle.Observer

// kind 0 sets the subtitle text; any other kind submits the list to the adapter
class TextAndListObserver(val fragment: AddAppealFragment, val kind: Int) : Observer<Any?> {

    override fun onChanged(newData: Any?) {
        when (kind) {
            0 -> {
                // A null value here throws, since the cast is to non-null String.
                val subtitle = newData as String
                fragment.binding.subtitle.text = subtitle
            }
            else -> {
                val items = newData as List<Any>?
                if (items != null) {
                    fragment.adapter.submitList(items)
                }
            }
        }
    }
}

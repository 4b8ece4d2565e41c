/*
 * Wraps one header row whose R.id.header TextView shows the label. The adapter uses it for day
 * headers, for time headers and for the sticky header copy. The text view is looked up on each
 * access.
 */
package net.calmelor.skyplayer.fragments.eventsLog.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import net.calmelor.skyplayer.R

class HeaderDayViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    var header: CharSequence
        get() = view.findViewById<TextView>(R.id.header).text
        set(value) {
            view.findViewById<TextView>(R.id.header).text = value
        }

    companion object {
        fun from(parent: ViewGroup): HeaderDayViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.events_header_day, parent, false)
            return HeaderDayViewHolder(view)
        }
    }
}

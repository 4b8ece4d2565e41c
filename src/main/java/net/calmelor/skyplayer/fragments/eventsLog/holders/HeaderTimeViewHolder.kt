/*
 * Inflates the time-header layout for the adapter. Because from returns a HeaderDayViewHolder, the
 * adapter binds time rows through its setHeader, and this class's own header property is not
 * reached from the adapter.
 */
package net.calmelor.skyplayer.fragments.eventsLog.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import net.calmelor.skyplayer.R

class HeaderTimeViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    var header: CharSequence
        get() = view.findViewById<TextView>(R.id.header).text
        set(value) {
            view.findViewById<TextView>(R.id.header).text = value
        }

    companion object {
        // Inflates the time header layout but binds it through HeaderDayViewHolder
        fun from(parent: ViewGroup): HeaderDayViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.events_header_time, parent, false)
            return HeaderDayViewHolder(view)
        }
    }
}

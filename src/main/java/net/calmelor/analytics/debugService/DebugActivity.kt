/*
 * Shows the events held in DebugLogStore as a vertical list. onCreate inflates the binding and
 * attaches the adapter and a LinearLayoutManager, and onResume submits the events again each time
 * the screen returns.
 */
package net.calmelor.analytics.debugService

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity as BaseActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.DebugLogStore
import debuglog.DebugLogAdapter
import net.calmelor.analytics.databinding.ActivityDebugBinding

class DebugActivity : BaseActivity() {

    private var binding: ActivityDebugBinding? = null
    private val adapter = DebugLogAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDebugBinding.inflate(layoutInflater)
        binding!!.list.adapter = adapter

        binding!!.list.layoutManager = LinearLayoutManager(this)
        setContentView(binding!!.container)
    }

    override fun onResume() {
        super.onResume()
        // toList hands the adapter a new list, so later changes to events do not alter what it
        // already holds.
        adapter.submitList(DebugLogStore.events.toList())
    }
}

package net.calmelor.analytics.debugService

import activity.BaseActivity
import android.os.Bundle
import androidx.recyclerview.widget.q_2
import collections.copyToList
import debuglog.DebugLogAdapter
import debuglog.DebugLogStore
import net.calmelor.analytics.databinding.ActivityDebugBinding

class DebugActivity : BaseActivity() {

    private var binding: ActivityDebugBinding? = null
    private val adapter = DebugLogAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDebugBinding.inflate(layoutInflater)
        binding!!.list.adapter = adapter

        val mLayoutManager = q_2(this)
        // The layout manager has to be set before the list can lay out any items.
        binding!!.list.g(mLayoutManager)
        setContentView(binding!!.container)
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded on every resume, so entries logged while the screen was hidden show
        // up.
        adapter.submitList(copyToList(DebugLogStore))
    }
}

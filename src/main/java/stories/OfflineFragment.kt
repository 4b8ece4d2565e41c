/*
 * Shows the offline layout with an update button that runs a callback supplied through
 * setUpdateCallback. That callback must be set before the button is pressed, since reading the
 * unset lateinit property throws.
 */
package stories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.domouprav.yard.R
import base.BaseFragment
import callbacks.UpdateCallback

class OfflineFragment : BaseFragment() {

    lateinit var callback: () -> Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_offline, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val updateButton = view.findViewById<Button>(R.id.updateBtn)
        // The lambda reads callback at click time, so a later setUpdateCallback call still takes
        // effect.
        updateButton.setOnClickListener { callback() }
    }

    override fun setUpdateCallback(function: UpdateCallback) {
        this.callback = function
    }
}

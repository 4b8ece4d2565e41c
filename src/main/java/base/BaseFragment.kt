package base

import androidx.fragment.app.Fragment
import callbacks.UpdateCallback

/**
 * A stories SDK screen whose owner hands it the update callback.
 */
abstract class BaseFragment : Fragment() {
    /**
     * The owner hands in the callback; the screen decides when to run it.
     */
    abstract fun setUpdateCallback(function: UpdateCallback)
}

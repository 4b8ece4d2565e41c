/*
 * Creates one of two objects depending on kind: with kind 0, b returns a new ScreenFragment and d
 * returns p_2.INSTANCE; any other kind gives a ContentFragment and
 * TransportRegistrar.b(container).
 */
package components

import androidx.fragment.app.w_2
import com.google.firebase.datatransport.TransportRegistrar
import fragments.ContentFragment
import screens.ScreenFragment
import ye.e_2
import ze.p_2

// kind selects which of the two creations this instance performs
class ComponentFactory(@JvmField val kind: Int) : v8.c_2, e_2 {
    override fun b(w: w_2): Any {
        return when (kind) {
            0 -> ScreenFragment()
            else -> ContentFragment()
        }
    }

    override fun d(container: ye.w_2?): Any? {
        return when (kind) {
            0 -> p_2.INSTANCE
            else -> TransportRegistrar.b(container)
        }
    }
}

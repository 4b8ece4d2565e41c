/*
 * Puts string, error message and color lookups behind an interface, with an implementation that
 * reads app resources through a Context.
 */
package app.resources

import android.content.Context
import androidx.core.content.ContextCompat
import com.domouprav.yard.R

interface StringProvider {
    fun getString(id: Int): String;

    fun getErrorString(vararg args: Any): String;

    fun getColor(id: Int) : Int;

    class ContextStringProvider(val context: Context) : StringProvider {
        override fun getColor(id: Int): Int = ContextCompat.getColor(context, id)

        /**
         * All args are formatted into the one unknown_error string, whatever the error was.
         */
        override fun getErrorString(vararg args: Any): String = context.getString(R.string.unknown_error, *args)

        override fun getString(id: Int): String = context.getString(id)
    }
}

/*
 * A text button that can swap its label for a progress bar. Its text, loading state, enabled state
 * and text color are set from attributes at construction. The click listener is kept in a field
 * rather than registered with the view. Both dispatch methods call it directly, gated by isEnabled
 * and by isClickable, which setLoading controls.
 */
package net.calmelor.corecomponents

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import button.OneButtonStyleable
import com.domouprav.yard.R

class OneButton(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    var clickListener: OnClickListener? = null

    val textView: TextView
    val progressBar: ProgressBar
    val rootBackground: View

    init {
        val root = LayoutInflater.from(context).inflate(
            R.layout.one_button_layout,
            this,
            true
        )

        textView = root.findViewById(R.id.button)
        progressBar = root.findViewById(R.id.progress)
        rootBackground = root.findViewById(R.id.root_bck)

        // Indices follow OneButtonStyleable.attrs: 0 is enabled (default true), 1 is the text
        // color, 2 is loading (default false) and 3 is the text.
        val ta = context.obtainStyledAttributes(
            attrs,
            OneButtonStyleable.attrs,
            0,
            0
        )

        val text = ta.getString(3)
        val isLoading = ta.getBoolean(2, false)
        val enabled = ta.getBoolean(0, true)
        val color = ta.getColorStateList(1)

        ta.recycle()
        isEnabled = enabled
        textView.isEnabled = enabled
        setText(text)
        // Besides setting the visibilities, this sets isClickable, which both dispatch methods
        // check before calling the listener.
        setLoading(isLoading)
        setColor(color)
    }

    fun setText(text: String?) {
        textView.text = text
    }

    fun setColor(color: ColorStateList?) {
        // A null color leaves the current text color unchanged.
        color?.let { textView.setTextColor(it) }
    }

    fun setLoading(loading: Boolean) {
        // Loading turns off the view's own clickability, and with it the stored listener's calls
        // from the dispatch methods.
        isClickable = !loading

        if (loading) {
            progressBar.visibility = View.VISIBLE
            // INVISIBLE, unlike GONE, keeps the text's space in the layout while the progress bar
            // shows.
            textView.visibility = View.INVISIBLE
        } else {
            progressBar.visibility = View.GONE
            textView.visibility = View.VISIBLE
        }
    }

    /**
     * Also passes the state to the label and the background view so all three share it; init
     * relies on this override.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        textView.isEnabled = enabled
        rootBackground.isEnabled = enabled
    }

    /**
     * Not passed to super, so the view's own click handling never sees the listener.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Fires on an ACTION_UP inside the view while it is enabled and not loading, before
        // children handle the event.
        if (event.action == MotionEvent.ACTION_UP && isEnabled && isClickable &&
            event.x in 0f..width.toFloat() && event.y in 0f..height.toFloat()
        ) {
            // The bounds are inclusive: with a width of 200, x values from 0 to 200 count and 201
            // does not. The event still goes on to super afterwards.
            clickListener?.onClick(this)
        }
        return super.dispatchTouchEvent(event)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Fires on release of a confirm key while the view is enabled and not loading.
        if (event.action == KeyEvent.ACTION_UP && isEnabled && isClickable && KeyEvent.isConfirmKey(event.keyCode)) {
            clickListener?.onClick(this)
        }
        return super.dispatchKeyEvent(event)
    }
}

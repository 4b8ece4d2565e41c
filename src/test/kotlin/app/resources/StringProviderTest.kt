/*
 * Checks two resource-backed behaviours under Robolectric: how the context-backed StringProvider
 * formats and looks up strings, and where SpacingItemDecoration puts its spacing in a horizontal
 * list. Each test builds its subjects from the application context. The spacing test lays out a
 * real RecyclerView at a fixed size, so the layout manager can report the decoration insets of
 * each attached child.
 */
package app.resources

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import app.ui.decoration.SpacingItemDecoration
import com.domouprav.yard.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StringProviderTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun errorStringFormatsArgumentsIntoTheUnknownErrorText() {
        val provider = StringProvider.ContextStringProvider(context)

        assertEquals(context.getString(R.string.unknown_error, "503"), provider.getErrorString("503"))
        // Pins the English text as well, so a change to the unknown_error resource's wording or
        // placeholder fails here, not only a change to the formatting call.
        assertEquals("Something went wrong: 503", provider.getErrorString("503"))
        assertEquals(context.getString(R.string.app_name), provider.getString(R.string.app_name))
    }

    @Test
    fun spacingGoesOnlyToTheOuterEndsOfTheList() {
        val spacing = context.resources.getDimension(R.dimen.spacing_ms).toInt()

        // Lays out count items of 10 by 10 in a 1000 by 100 horizontal list. It returns the left
        // and right decoration widths of each laid-out child, in child order.
        fun decorations(count: Int): List<Pair<Int, Int>> {
            val list = RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                addItemDecoration(SpacingItemDecoration())
                adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                    override fun getItemCount() = count
                    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
                    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                        object : RecyclerView.ViewHolder(View(context).apply { layoutParams = RecyclerView.LayoutParams(10, 10) }) {}
                }
                // Measuring and laying out by hand is what attaches the children. Without it
                // childCount stays 0 and the returned list would be empty.
                measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1000, 100)
            }
            val manager = list.layoutManager!!
            return (0 until list.childCount).map { list.getChildAt(it) }.map { manager.getLeftDecorationWidth(it) to manager.getRightDecorationWidth(it) }
        }

        // With three items, only the first gets spacing on its left and only the last on its
        // right. A single item is both ends, so it gets spacing on both sides.
        assertEquals(listOf(spacing to 0, 0 to 0, 0 to spacing), decorations(3))
        assertEquals(listOf(spacing to spacing), decorations(1))
    }
}

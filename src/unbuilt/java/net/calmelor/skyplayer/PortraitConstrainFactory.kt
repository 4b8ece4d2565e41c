/*
 * Builds a ConstraintSet from the layout's current constraints that places the player control
 * directly below time_bar_picker and spans it from start to end, with zero margins.
 * btn_full_screen is not reconnected here, so it keeps whatever constraint the cloned layout has;
 * the set is only returned, and the caller has to apply it.
 */
package net.calmelor.skyplayer

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Изменение макета контролов относительно контейнера для портретной ориентации
 */
class PortraitConstrainFactory : ConstraintSetFactory {
    override fun create(playerControlId: Int, layout: ConstraintLayout): ConstraintSet {
        return ConstraintSet().apply {
            clone(layout)
            connect(playerControlId, ConstraintSet.TOP, R.id.time_bar_picker, ConstraintSet.BOTTOM, 0)
            connect(playerControlId, ConstraintSet.START, R.id.time_bar_picker, ConstraintSet.START, 0)
            connect(playerControlId, ConstraintSet.END, R.id.time_bar_picker, ConstraintSet.END, 0)
        }
    }
}

/*
 * Builds a ConstraintSet from the layout's current constraints that puts the player on the end
 * side of time_bar_picker, with matching top and bottom, and pins the end of btn_full_screen to
 * the player's end, all with zero margins. The set is only returned; the caller has to apply it.
 */
package net.calmelor.skyplayer

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Изменяет макет контролов относительно контейнера для горизонтальной ориентации
 */
class LandscapeConstraintSetFactory : ConstraintSetFactory {

    override fun create(playerId: Int, layout: ConstraintLayout): ConstraintSet {
        return ConstraintSet().apply {
            clone(layout)
            connect(playerId, ConstraintSet.START, R.id.time_bar_picker, ConstraintSet.END, 0)
            connect(playerId, ConstraintSet.BOTTOM, R.id.time_bar_picker, ConstraintSet.BOTTOM, 0)
            connect(playerId, ConstraintSet.TOP, R.id.time_bar_picker, ConstraintSet.TOP, 0)
            connect(R.id.btn_full_screen, ConstraintSet.END, playerId, ConstraintSet.END, 0)
        }
    }
}

/*
 * Turns touches on a view into tap and swipe callbacks that a subclass implements. onTouch feeds
 * each event to a GestureDetector whose inner listener sorts flings by direction and taps by side
 * of the display.
 */
package app.gesture

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import kotlin.math.abs

abstract class SwipeGestureListener(context: Context, val touchEnabled: Boolean)
    : View.OnTouchListener {

    val swipeMinDistance = 100
    val swipeThresholdVelocity = 150
    val gestureDetector = GestureDetector(context, SwipeGestureDetector())
    val halfScreenWidth = context.resources.displayMetrics.widthPixels / 2

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    inner class SwipeGestureDetector : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            // When touchEnabled is false the down is reported as unhandled, so the view gets no
            // later events of that gesture and no tap or fling fires.
            return touchEnabled
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
            if (e1 != null && e2 != null) {
                val diffY = e2.y - e1.y
                val diffX = e2.x - e1.x

                // A horizontal swipe needs its axis to dominate: diffX -200, diffY 50 and
                // velocityX -300 pass all three tests and call onSwipeLeft. Otherwise the vertical
                // test runs, with the same 100 pixel and 150 pixels per second limits.
                if (abs(diffX) > abs(diffY) &&
                    abs(diffX) > swipeMinDistance &&
                    abs(velocityX) > swipeThresholdVelocity) {
                    if (diffX > 0) {
                        onSwipeRight()
                    } else {
                        onSwipeLeft()
                    }
                } else if (abs(diffY) > swipeMinDistance && abs(velocityY) > swipeThresholdVelocity) {
                    if (diffY > 0) {
                        onSwipeDown()
                    } else {
                        onSwipeUp()
                    }
                }
            }
            return false
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val x = e.x

            // x is relative to the touched view but is compared with half the display width, so on
            // a 1080 pixel wide display a tap at x 300 calls onLeftTap.
            if (x < halfScreenWidth) {
                onLeftTap()
            } else {
                onRightTap()
            }

            return false
        }
    }

    abstract fun onLeftTap()
    abstract fun onRightTap()
    abstract fun onSwipeRight()
    abstract fun onSwipeLeft()
    abstract fun onSwipeDown()
    abstract fun onSwipeUp()
}

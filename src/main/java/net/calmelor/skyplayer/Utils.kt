/*
 * Converts between dp and pixels by scaling the screen's densityDpi against the 160 dpi baseline.
 */
package net.calmelor.skyplayer

import android.content.Context

fun convertDpToPixel(dp: Float, context: Context): Float {
    return dp * context.resources.displayMetrics.densityDpi / 160
}

fun convertPixelsToDp(px: Float, context: Context): Float {
    return px / (context.resources.displayMetrics.densityDpi.toFloat() / 160)
}

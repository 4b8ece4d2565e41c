/*
 * Holds a Context and fetches the system LocationManager once at construction; the companion
 * supplies fixed fallback coordinates.
 */
package app.location

import android.content.Context
import android.location.LocationManager

class LocationProvider(val context: Context) {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    companion object {
        val DEFAULT_POSITION = Position(55.195480, 61.340658)
    }
}

/*
 * Base camera marker that carries the entrance id shared by the code and loading states.
 */
package app.entrance.code

import hs.CameraMarker

open class EntranceIdHolder(val entranceIdValue: String) : CameraMarker

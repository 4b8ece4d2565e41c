package selector

import entrance.Entrance

/**
 * An intercom the user can choose, at its entrance.
 */
data class Intercom(val entrance: Entrance)

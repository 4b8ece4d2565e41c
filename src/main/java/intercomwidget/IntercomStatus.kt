package intercomwidget

/**
 * Whether the user may open the intercom's door.
 */
enum class IntercomStatus { Locked, Unlocked }

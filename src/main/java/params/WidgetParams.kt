package params

import navigation.CameraDescriptor

/**
 * The home-screen widget being configured: its id and its kind's name.
 */
data class WidgetParams(val id: Int, val name: String) : CameraDescriptor

package params

import navigation.CameraDescriptor

/**
 * Chooses the bottom-navigation item the root screen starts on.
 */
data class MenuParams(val menuId: Int) : CameraDescriptor

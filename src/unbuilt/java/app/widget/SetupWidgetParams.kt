/*
 * Carries a widget's numeric id and display name as a CameraDescriptor.
 */
package app.widget

import app.navigation.CameraDescriptor

internal data class SetupWidgetParams(
    val widgetId: Int,
    val widgetName: String
) : CameraDescriptor

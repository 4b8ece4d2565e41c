/*
 * CameraDescriptor for a widget built from a url string; it declares no members.
 */
package app.widget

import app.navigation.CameraDescriptor

internal class UrlWidgetParams(url: String) : CameraDescriptor

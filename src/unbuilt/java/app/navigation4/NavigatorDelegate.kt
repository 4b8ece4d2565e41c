/*
 * Forwards ComponentNavigator calls to the navigator the application provides, fetched once at
 * construction.
 */
package app.navigation4

import android.app.Application

class NavigatorDelegate(app: Application): ComponentNavigator by (app as NavigatorProvider).provideNavigator()

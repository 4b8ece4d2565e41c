package providers

import app.sync.Syncable
import permissions.DependencyComponent

/**
 * What the Application offers every screen: the session's end and start, and the permission
 * lifecycle.
 */
interface DependencyProvider : Syncable {
    val permissionLifecycle: DependencyComponent

    fun logout()
}

/*
 * Checks runtime permissions through a PermissionHandler and, when any is missing, hands it a
 * PermissionResultCallback that routes the answer to one of three callbacks.
 */
package permissions

internal class PermissionRequester(private val permissionHandler: PermissionHandler) :
    PermissionRequesterContract {

    override fun hasPermissions(permissions: Array<String>): Boolean {
        // all stops at the first permission that is not granted; an empty array counts as granted,
        // so onGranted then runs directly.
        return permissions.all { permissionHandler.isGranted(it) }
    }

    override fun requestPermissions(
        permissions: Array<String>,
        onDenied: Function0<Unit>,
        onNeverAskAgain: Function0<Unit>,
        onGranted: Function0<Unit>
    ) {
        // When everything is already granted, onGranted runs at once and nothing is requested.
        if (hasPermissions(permissions)) {
            onGranted()
            return
        }
        // Positional arguments follow the constructor's order (denied, granted, never-ask-again),
        // which differs from this method's parameter order.
        val callback = PermissionResultCallback(
            permissions,
            onDenied,
            onGranted,
            onNeverAskAgain
        )
        permissionHandler.request(callback)
    }
}

package permissions

internal class PermissionRequester(private val permissionHandler: PermissionHandler) :
    PermissionRequesterContract {

    /**
     * Returns true for an empty array, because all() holds vacuously.
     */
    override fun hasPermissions(permissions: Array<String>): Boolean {
        return permissions.all { permissionHandler.isGranted(it) }
    }

    override fun requestPermissions(
        permissions: Array<String>,
        onDenied: Function0<Unit>,
        onNeverAskAgain: Function0<Unit>,
        onGranted: Function0<Unit>
    ) {
        // When everything is already granted, onGranted runs at once, before the request below is
        // sent.
        if (hasPermissions(permissions)) {
            onGranted()
        }
        // The request is issued even when the permissions are already granted.
        val callback = PermissionResultCallback(
            permissions,
            onDenied,
            onGranted,
            onNeverAskAgain
        )
        // The callback keeps the requested permissions and the three actions until the result
        // arrives.
        permissionHandler.request(callback)
    }
}

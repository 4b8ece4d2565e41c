/*
 * Routes each PermissionResult to the matching callback given at construction, running exactly one
 * callback per call.
 */
package permissions

import kotlin.random.Random

internal class PermissionResultCallback(
    private val permissions: Array<String>,
    private val onDenied: Function0<Unit>,
    private val onGranted: Function0<Unit>,
    private val onNeverAskAgain: Function0<Unit>
) : CameraController {

    // Random 16-bit request code.
    fun newRequestCode(): Int = Random.nextBits(16)

    /**
     * As an expression body, the when must cover every PermissionResult case, so any new case
     * needs its own branch here.
     */
    override fun onResult(result: PermissionResult) = when (result) {
        PermissionResult.Granted -> onGranted()
        PermissionResult.Denied -> onDenied()
        PermissionResult.NeverAskAgain -> onNeverAskAgain()
    }
}

/*
 * Exposes the InAppUpdateManager to code that needs the update flow.
 */
package update

interface UpdateManagerProvider {
    val inAppUpdateManager: InAppUpdateManager
}

package update

/**
 * Offers the Play Store's in-app update.
 */
interface InAppUpdateManager

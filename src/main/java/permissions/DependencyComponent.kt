package permissions

/**
 * Runs permission requests for the activity on screen.
 */
class DependencyComponent

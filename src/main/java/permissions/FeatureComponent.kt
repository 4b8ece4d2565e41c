package permissions

/**
 * Runs intents for the activity on screen.
 */
class FeatureComponent

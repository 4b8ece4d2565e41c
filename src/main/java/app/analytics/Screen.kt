package app.analytics

/**
 * A screen or event that analytics tracks, by its name.
 */
interface Screen {
    /**
     * The name that is tracked and saved as the last screen.
     */
    val value: String
}

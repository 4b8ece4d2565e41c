package app.analytics

/**
 * Events after which the remote config is fetched again; the app has no remote config yet.
 */
object RemoteConfigFlags {
    /**
     * Empty, so no event triggers a remote config fetch.
     */
    val refreshKeys = emptySet<String>()
}

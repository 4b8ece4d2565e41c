package config

/**
 * The backend's base URL. The system property "yard.api.url" overrides the default, so a run or a
 * test can point the app at a server on this machine.
 */
object ViewModelInitializers {
    private const val DEFAULT_URL = "https://mobile.example/api/"

    val DEFAULT: String
        get() = System.getProperty("yard.api.url") ?: DEFAULT_URL
}

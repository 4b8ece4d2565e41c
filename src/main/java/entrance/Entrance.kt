package entrance

/**
 * An entrance of the user's building, with the intercom at its door; accessInfo says whether the
 * user may open it.
 */
data class Entrance(val id: String, val name: String?, val address: String, val accessInfo: AccessInfo?) {
    /**
     * accessInfo may itself be null, so that case needs handling apart from enabled being false.
     */
    data class AccessInfo(val enabled: Boolean)
}

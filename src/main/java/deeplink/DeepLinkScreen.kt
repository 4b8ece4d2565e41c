package deeplink

import navigation.Destinations

/**
 * Screens a deep link or a "screen" query parameter may open, by key.
 */
enum class DeepLinkScreen(val key: String, val destination: Destinations) {
    /**
     * A link names a screen by its key, not by the constant's name.
     */
    NEWS("news", Destinations.NewsDestinations),
    YARD("yard", Destinations.YardDestinations),
    MAP("map", Destinations.MapDestinations),
    RATING("rating", Destinations.RatingDestinations),
    MORE("more", Destinations.MoreDestinations),
    ELVAVIO("elvavio", Destinations.ElvavioDestination),
}

/*
 * Pairs a URL with an optional authorization header value.
 */
package net.calmelor.skyplayer

data class SnapshotHeader(
    val url: String,
    val authorizationHeader: String?
)

/*
 * Wraps a StringProvider and exposes it unchanged as the public resourceProvider property.
 */
package app.resources2

import app.resources.StringProvider

class ResourceHolder(
    val resourceProvider: StringProvider
) {
}

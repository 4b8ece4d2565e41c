/*
 * Subclasses TypeToken with AccessCams as its type argument, fixing that generic type.
 */
package app.camera.cache;

import json.TypeToken;

import net.calmelor.cams.api.AccessCams;

public final class AccessCamsToken extends TypeToken<AccessCams> {
}

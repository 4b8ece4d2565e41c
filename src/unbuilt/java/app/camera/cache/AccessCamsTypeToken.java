/*
 * Supplies the AccessCams type that CameraQuery passes to Gson when parsing the accessInfo column.
 */
package app.camera.cache;

import json.TypeToken;

import net.calmelor.cams.api.AccessCams;

public final class AccessCamsTypeToken extends TypeToken<AccessCams> {
}

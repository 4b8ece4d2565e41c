/*
 * Supplies the ArchiveModel type that CameraQuery passes to Gson when parsing the archiveInfo
 * column.
 */
package app.camera.cache;

import json.TypeToken;

import net.calmelor.cams.api.ArchiveModel;

public final class ArchiveModelTypeToken extends TypeToken<ArchiveModel> {
}

package app.camera.cache;

import json.TypeToken;

import net.calmelor.cams.api.SnapshotModel;

/**
 * Type token for SnapshotModel that the camera query uses.
 */
public final class SnapshotModelTypeToken extends TypeToken<SnapshotModel> {
}

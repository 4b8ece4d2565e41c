package app.camera.cache;

import json.TypeToken;

import net.calmelor.cams.api.SnapshotModel;

/**
 * Type token for deserializing SnapshotModel.
 */
public final class SnapshotModelToken extends TypeToken<SnapshotModel> {
}

/*
 * Subclasses TypeToken with ArchiveModel as its type argument, fixing that generic type.
 */
package app.camera.cache;

import json.TypeToken;

import net.calmelor.cams.api.ArchiveModel;

public final class ArchiveModelToken extends TypeToken<ArchiveModel> {
}

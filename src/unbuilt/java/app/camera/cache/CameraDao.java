/*
 * Declares a data-access contract made of a QueryResult accessor, bulk insertion of a camera list,
 * and clearing.
 */
package app.camera.cache;

import java.util.List;

import net.calmelor.cams.api.Camera;

import query.QueryResult;

public interface CameraDao {

    public abstract QueryResult database();

    public abstract void insertAll(List<Camera> cameras);

    public abstract void clear();

}

/*
 * Runs a held query against the owner's database and turns each row into a Camera, rebuilding
 * three nested objects from JSON text columns with Gson. The owner supplies the database and the
 * converter, and the query object is kept until finalize hands it to e(). The call method resolves
 * all nine column indices once, then walks the cursor, reading nullable strings and parsing the
 * access, archive and snapshot JSON in that order. A null parse result for any of the three aborts
 * the whole call with IllegalStateException, and the cursor is closed on every path.
 */
package app.camera.cache;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.x_2;

import com.google.gson.Gson;

import converters.CameraConverters;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import net.calmelor.cams.api.AccessCams;
import net.calmelor.cams.api.ArchiveModel;
import net.calmelor.cams.api.Camera;
import net.calmelor.cams.api.SnapshotModel;

public final class CameraQuery implements Callable {
    public final x_2 database;
    public final CameraDao2 owner;

    public CameraQuery(CameraDao2 owner, x_2 query) {
        this.owner = owner;
        this.database = query;
    }

    /**
     * Calls e() on the held query once the garbage collector finalises this object.
     */
    @Override
    public final void finalize() {
        this.database.e();
    }

    @Override
    public final Object call() throws Exception {
        CameraConverters converter;
        AccessCams accessCams;
        CameraDao2 dao = this.owner;
        x_2 query = this.database;
        // With false, Room returns the query's cursor without first copying it into memory.
        Cursor cursor = DBUtil.query(dao.database, query, false);
        try {
            // Indices are looked up once before the loop, so a missing column throws
            // IllegalArgumentException before any row is read.
            int objectTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "objectType");
            int camIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "camId");
            int camNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "camName");
            int hlsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hls");
            int hlsRealtimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hlsRealtime");
            int accessInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accessInfo");
            int archiveInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archiveInfo");
            int snapshotIndex = CursorUtil.getColumnIndexOrThrow(cursor, "snapshot");
            int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            // Sized from the row count; a query with no rows returns this empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each text column maps SQL NULL to a Java null; only the three JSON columns turn
                // that into a failure later.
                String objectType = cursor.isNull(objectTypeIndex) ? null : cursor.getString(objectTypeIndex);
                String camId = cursor.isNull(camIdIndex) ? null : cursor.getString(camIdIndex);
                String camName = cursor.isNull(camNameIndex) ? null : cursor.getString(camNameIndex);
                String hls = cursor.isNull(hlsIndex) ? null : cursor.getString(hlsIndex);
                String hlsRealtime = cursor.isNull(hlsRealtimeIndex) ? null : cursor.getString(hlsRealtimeIndex);
                String accessInfo = cursor.isNull(accessInfoIndex) ? null : cursor.getString(accessInfoIndex);
                converter = dao.converter;
                // fails fast when the converter is missing
                converter.getClass();
                // Gson returns null for a null input string, so a NULL accessInfo column ends in
                // the AccessCams exception below.
                Object parsedAccess = new Gson().fromJson(accessInfo, new AccessCamsTypeToken().type);
                // Parsing is nested, so the first missing object decides the error; for example,
                // valid access with NULL archiveInfo throws the ArchiveModel exception and never
                // reads snapshot.
                if (parsedAccess != null) {
                    accessCams = (AccessCams) parsedAccess;
                    String archiveInfo = cursor.isNull(archiveInfoIndex) ? null : cursor.getString(archiveInfoIndex);
                    Object parsedArchive = new Gson().fromJson(archiveInfo, new ArchiveModelTypeToken().type);
                    if (parsedArchive != null) {
                        ArchiveModel archiveModel = (ArchiveModel) parsedArchive;
                        String snapshot = cursor.isNull(snapshotIndex) ? null : cursor.getString(snapshotIndex);
                        Object parsedSnapshot = new Gson().fromJson(snapshot, new SnapshotModelTypeToken().type);
                        if (parsedSnapshot != null) {
                            SnapshotModel snapshotModel = (SnapshotModel) parsedSnapshot;
                            String address = cursor.isNull(addressIndex) ? null : cursor.getString(addressIndex);
                            // Arguments follow the column order, with the three parsed objects in
                            // positions six to eight.
                            arrayList.add(new Camera(objectType, camId, camName, hls, hlsRealtime, accessCams, archiveModel, snapshotModel, address));
                        } else {
                            throw new IllegalStateException("Expected non-null net.calmelor.cams.api.SnapshotModel, but it was null.");
                        }
                    } else {
                        throw new IllegalStateException("Expected non-null net.calmelor.cams.api.ArchiveModel, but it was null.");
                    }
                } else {
                    throw new IllegalStateException("Expected non-null net.calmelor.cams.api.AccessCams, but it was null.");
                }
            }
            // The list is raw and leaves through the raw Callable as Object, so callers must cast
            // it.
            return arrayList;
        } finally {
            // Runs even when a column lookup or a parse check throws, so the cursor is never left
            // open.
            cursor.close();
        }
    }
}

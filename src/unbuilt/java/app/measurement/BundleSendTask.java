/*
 * As a Runnable, asks the connector's current measurement service to bundle one event for an app,
 * then hands the bytes to a callback. The service is read from the connector once. When no service
 * is bound or the remote call throws, an error is logged and the callback receives null.
 */
package app.measurement;

import android.os.RemoteException;

public final class BundleSendTask implements Runnable {

  public final EventParcel event;

  public final String appId;

  public final com.google.android.gms.internal.measurement.l1_2 callback;
  public final ServiceConnector helper;

  public BundleSendTask(ServiceConnector helper, EventParcel event, String appId,
      com.google.android.gms.internal.measurement.l1_2 callback) {
    this.event = event;
    this.appId = appId;
    this.callback = callback;
    this.helper = helper;
  }

  @Override
  public final void run() {
    com.google.android.gms.internal.measurement.l1_2 callback = this.callback;
    ServiceConnector connector = this.helper;

    byte[] bytes = null;

    try {
      // A local copy makes sure the reference checked for null is the same one used for the call.
      MeasurementService service = connector.service;
      if (service == null) {
        connector.getLogger().error.log("Discarding data. Failed to send event to service to bundle");
        return;
      }

      bytes = service.bundleEventData(this.event, this.appId);
      // Only reached when the remote call returned without throwing.
      connector.onServiceUsed();
    } catch (RemoteException e) {
      connector.getLogger().error
          .logWithArg("Failed to send event to the service to bundle", e);
      return;
    } finally {
      // The callback always gets an answer, null when nothing was bundled.
      connector.getUtils().returnBytes(callback, bytes);

    }
  }
}

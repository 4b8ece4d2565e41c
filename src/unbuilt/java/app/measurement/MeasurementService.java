/*
 * Declares the calls the measurement service accepts over binder, each of which may throw
 * RemoteException. Most identify the app through AppMetadata. A few take only strings, such as
 * bundleEventData, logWithTimestamp and the query methods. MeasurementServiceStub maps each method
 * to a transaction code and writes the result into the reply parcel.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface MeasurementService extends IInterface {
  void logEvent(EventParcel event, AppMetadata metadata) throws RemoteException;

  void setUserProperty(UserProperty property, AppMetadata metadata) throws RemoteException;

  /**
   * The stub writes the result with writeByteArray, so a null result reaches the caller as null.
   */
  byte[] bundleEventData(EventParcel event, String appId) throws RemoteException;

  List<ConditionalProperty> getConditionalPropertiesFiltered(String event, String name, AppMetadata metadata) throws RemoteException;

  List<ConditionalProperty> queryConditionalProperties(String first, String second, String third) throws RemoteException;

  String getAppInstanceId(AppMetadata metadata) throws RemoteException;

  /**
   * On the wire includeFiltered is an int, and any nonzero value means true.
   */
  List<UserProperty> getUserProperties(String appId, String name, boolean includeFiltered, AppMetadata metadata) throws RemoteException;

  void setConditionalProperty(ConditionalProperty conditionalProperty, AppMetadata metadata) throws RemoteException;

  void logWithTimestamp(long timestamp, String first, String second, String third) throws RemoteException;

  void flushQueue(AppMetadata metadata) throws RemoteException;

  void resetData(AppMetadata metadata) throws RemoteException;

  void setDefaultEventParameters(Bundle parameters, AppMetadata metadata) throws RemoteException;

  void clearStoredData(AppMetadata metadata) throws RemoteException;

  void resetAdvertisingId(AppMetadata metadata) throws RemoteException;

  void initializeApp(AppMetadata metadata) throws RemoteException;

  /**
   * The stub sends a null result as a 0 flag with no payload after it.
   */
  BundleResult getSessionInfo(AppMetadata metadata) throws RemoteException;

  void startSession(AppMetadata metadata) throws RemoteException;

  /**
   * Unlike getUserProperties, this carries no AppMetadata, so the app is named only by the
   * strings.
   */
  List<UserProperty> queryUserProperties(String app, String first, String second, boolean includeFiltered) throws RemoteException;

  List queryTriggeredEvents(Bundle bundle, AppMetadata metadata) throws RemoteException;


}

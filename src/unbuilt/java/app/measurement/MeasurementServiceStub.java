/*
 * Turns incoming binder transactions into calls on the MeasurementService methods. For each code,
 * the dispatch method reads the arguments from the data parcel in the exact order the caller wrote
 * them. It then makes the call and writes writeNoException, followed by any result, into the
 * reply. Codes 5, 7 and 13 do their work inline through MeasurementServiceImpl instead of an
 * interface method. Unknown codes return false and handled ones return true.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.t0_2;
import com.google.android.gms.internal.measurement.u0_2;

import common.Checks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Abstract because the MeasurementService methods come from a subclass; codes 5, 7 and 13 need
 * that subclass to be MeasurementServiceImpl for the casts to succeed.
 */
public abstract  class MeasurementServiceStub extends u0_2 implements MeasurementService {


    public MeasurementServiceStub() {
      super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

  @Override
  public final boolean a(int code, Parcel data, Parcel reply) throws RemoteException {
    // Codes 3, 8, 22 and 23 have no case, so like any code above 26 they fall to default.
    switch (code) {
      case 1: {
        EventParcel eventParcel = (EventParcel)t0_2.a(data, EventParcel.CREATOR);
        AppMetadata appMetadata = (AppMetadata)t0_2.a(data, AppMetadata.CREATOR);
        t0_2.d(data);
        this.logEvent(eventParcel, appMetadata);
        reply.writeNoException();
        break;
      }
      case 2: {
        UserProperty userProperty = (UserProperty)t0_2.a(data, UserProperty.CREATOR);
        AppMetadata appMetadata = (AppMetadata)t0_2.a(data, AppMetadata.CREATOR);
        t0_2.d(data);
        this.setUserProperty(userProperty, appMetadata);
        reply.writeNoException();
        break;
      }
      case 4: {
        AppMetadata appMetadata = (AppMetadata)t0_2.a(data, AppMetadata.CREATOR);
        t0_2.d(data);
        this.flushQueue(appMetadata);
        reply.writeNoException();
        break;
      }
      case 5: {
        EventParcel eventParcel = (EventParcel)t0_2.a(data, EventParcel.CREATOR);
        // The package name and then the origin follow the event as plain strings, and must be read
        // in that order.
        String packageName = data.readString();
        String origin = data.readString();
        t0_2.d(data);
        ((MeasurementServiceImpl) this).logEventForPackage(eventParcel, packageName, origin);
        reply.writeNoException();
        break;
      }
      case 6: {
        AppMetadata appMetadata = (AppMetadata)t0_2.a(data, AppMetadata.CREATOR);
        t0_2.d(data);
        this.resetData(appMetadata);
        reply.writeNoException();
        break;
      }
      case 7: {
        AppMetadata appMetadata = (AppMetadata)t0_2.a(data, AppMetadata.CREATOR);
        // Any nonzero int counts as true, which makes filtered user properties part of the result.
        boolean bindBack = data.readInt()!=0;
        t0_2.d(data);
        MeasurementServiceImpl service = (MeasurementServiceImpl)this;
        // The app is validated before its id is used or any task is submitted.
        service.validateApp(appMetadata);
        String packageName = appMetadata.appId;
        Checks.checkNotNull(packageName);

        Object result = null;
        try {
          // This binder thread blocks until the scheduler's task finishes, and that task's value
          // is the raw property list for the app.
          List<RawUserProperty> rawProperties = (List)service.manager.getScheduler().submit(new AppInstanceIdTask(service, packageName)).get();
          result = new ArrayList(rawProperties.size());
          Iterator iterator = rawProperties.iterator();

          while(iterator.hasNext()) {
            RawUserProperty rawUserProperty = (RawUserProperty) iterator.next();
            // Filtered names are left out unless the caller asked for them.
            if (!bindBack && UserPropertyFilter.isFiltered(rawUserProperty.name)) {
              continue;
            }

            ((List)result).add(new UserProperty(rawUserProperty));
          }
        } catch (InterruptedException | ExecutionException e) {
          // On interruption or task failure the error is logged with the app id, and result stays
          // null.
          MeasurementManager manager = service.manager;
          Logger logger = manager.getLogger();
          LogMessage logMessage2 = Logger.wrapAppId(packageName);
          logger.error.logWithArgs(logMessage2, e, "Failed to get user properties. appId");
        }

        reply.writeNoException();
        // A null result goes out as a null typed list, so the caller gets no list rather than an
        // empty one. For example, raw properties a, b, c with b filtered and the flag 0 give a
        // two-element list.
        reply.writeTypedList((List) result);
        break;
      }
      case 9: {
        EventParcel eventParcel = (EventParcel)t0_2.a(data, EventParcel.CREATOR);
        String appId = data.readString();
        t0_2.d(data);
        // A null array is carried through writeByteArray as null.
        byte[] bytes = this.bundleEventData(eventParcel, appId);
        reply.writeNoException();
        reply.writeByteArray(bytes);
        break;
      }
      case 10: {
        long timestamp = data.readLong();
        String first = data.readString();
        String second = data.readString();
        String third = data.readString();
        t0_2.d(data);
        this.logWithTimestamp(timestamp, first, second, third);
        reply.writeNoException();
        break;
      }
      case 11: {
        AppMetadata appMetadata = (AppMetadata)t0_2.a(data, AppMetadata.CREATOR);
        t0_2.d(data);
        // writeString accepts null, so a null instance id reaches the caller as null.
        String instanceId = this.getAppInstanceId(appMetadata);
        reply.writeNoException();
        reply.writeString(instanceId);
        break;
      }
      case 12: {
        ConditionalProperty conditionalProperty = (ConditionalProperty)t0_2.a(data, ConditionalProperty.CREATOR);
        AppMetadata appMetadata = (AppMetadata)t0_2.a(data, AppMetadata.CREATOR);
        t0_2.d(data);
        this.setConditionalProperty(conditionalProperty, appMetadata);
        reply.writeNoException();
        break;
      }
      case 13: {
        ConditionalProperty conditionalProperty = (ConditionalProperty)t0_2.a(data, ConditionalProperty.CREATOR);
        t0_2.d(data);
        MeasurementServiceImpl service = (MeasurementServiceImpl)this;
        // These checks run before the copy, so a missing property or an empty package name fails
        // the call before anything is handed to the worker.
        Checks.checkNotNull(conditionalProperty);
        Checks.checkNotNull(conditionalProperty.property);
        Checks.checkNotEmpty(conditionalProperty.packageName);
        service.verifyPackage(conditionalProperty.packageName, true);
        // The worker gets a fresh copy, not the instance read from the parcel.
        ConditionalProperty conditionalProperty2 = new ConditionalProperty(conditionalProperty);
        service.runOnWorker(
                new ConditionalPropertyTask(service, 1, conditionalProperty2));
        reply.writeNoException();
        break;
      }
      case 14: {
        String appId = data.readString();
        String name = data.readString();
        ClassLoader classLoader = t0_2.a;
        boolean includeFiltered;
        // On the wire this flag sits between the name and the metadata, so the reads cannot be
        // reordered.
        includeFiltered = data.readInt() != 0;

        AppMetadata appMetadata = (AppMetadata) t0_2.a(data, AppMetadata.CREATOR);
        t0_2.d(data);
        List properties = this.getUserProperties(appId, name, includeFiltered, appMetadata);
        reply.writeNoException();
        reply.writeTypedList(properties);
        break;
      }
      case 15: {
        String app = data.readString();
        String first = data.readString();
        String second = data.readString();
        ClassLoader classLoader = t0_2.a;
        // This code carries no AppMetadata, so the flag is the last field read.
        boolean includeFiltered = data.readInt() != 0;

        t0_2.d(data);
        List properties = this.queryUserProperties(app, first, second, includeFiltered);
        reply.writeNoException();
        reply.writeTypedList(properties);
        break;
      }
      case 16: {
        String first = data.readString();
        String second = data.readString();
        AppMetadata metadata = t0_2.a(data, AppMetadata.CREATOR);
        t0_2.d(data);
        List conditionalProperties = this.getConditionalPropertiesFiltered(first, second, metadata);
          reply.writeNoException();
        reply.writeTypedList(conditionalProperties);
        break;
      }
      case 17: {
        String first = data.readString();
        String middle = data.readString();
        String second = data.readString();
        t0_2.d(data);
        List conditionalProperties = this.queryConditionalProperties(first, middle, second);
          reply.writeNoException();
        reply.writeTypedList(conditionalProperties);
        break;
      }
      case 18: {
        AppMetadata appMetadata = (AppMetadata)t0_2.a(data, AppMetadata.CREATOR);
        t0_2.d(data);
        this.startSession(appMetadata);
        reply.writeNoException();
        break;
      }
      case 19: {
        Bundle bundle = (Bundle)t0_2.a(data, Bundle.CREATOR);
        AppMetadata appMetadata = (AppMetadata)t0_2.a(data, AppMetadata.CREATOR);
        t0_2.d(data);
        this.setDefaultEventParameters(bundle, appMetadata);
        reply.writeNoException();
        break;
      }
      case 20: {
        AppMetadata appMetadata = (AppMetadata)t0_2.a(data, AppMetadata.CREATOR);
        t0_2.d(data);
        this.initializeApp(appMetadata);
        reply.writeNoException();
        break;
      }
      case 21: {
        AppMetadata appMetadata = (AppMetadata)t0_2.a(data, AppMetadata.CREATOR);
        t0_2.d(data);
        BundleResult result = this.getSessionInfo(appMetadata);
        reply.writeNoException();
        // A leading int of 0 or 1 tells the caller whether a BundleResult follows. Flag 1 passed
        // to writeToParcel is Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
        if (result == null) {
          reply.writeInt(0);
        } else {
          reply.writeInt(1);
          result.writeToParcel(reply, 1);
        }
        break;
      }
      case 24: {
        // On the wire the metadata comes before the bundle, the reverse of the parameter order of
        // queryTriggeredEvents.
        AppMetadata appMetadata1 = (AppMetadata)t0_2.a(data, AppMetadata.CREATOR);
        Bundle bundle2 = (Bundle)t0_2.a(data, Bundle.CREATOR);

        t0_2.d(data);
        List triggeredEvents = this.queryTriggeredEvents(bundle2, appMetadata1);
          reply.writeNoException();
        reply.writeTypedList(triggeredEvents);
        break;
      }
      case 25: {
        AppMetadata appMetadata = (AppMetadata)t0_2.a(data, AppMetadata.CREATOR);
        t0_2.d(data);
        this.resetAdvertisingId(appMetadata);
        reply.writeNoException();
        break;
      }
      case 26: {
        AppMetadata appMetadata = (AppMetadata)t0_2.a(data, AppMetadata.CREATOR);
        t0_2.d(data);
        this.clearStoredData(appMetadata);
        reply.writeNoException();
        break;
      }
      default:
        // false tells the caller that this code was not handled here and nothing was written to
        // the reply.
        return false;
    }

    // Every handled code ends here after its reply has been written.
    return true;
  }
}

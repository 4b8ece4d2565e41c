/*
 * Runs one of three jobs, chosen by kind, casting owner and arg to the types that job needs. Kind
 * 0 makes sure the manager is initialized and wraps the app's session bundle in a BundleResult.
 * Kind 1 returns the app instance id only when both the stored consent and the consent carried in
 * the metadata allow analytics storage, and otherwise logs a warning and returns null. Kind 2
 * builds a d9_2 from the package name and app info.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.d9_2;

import common.Checks;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
  public final int kind;
  public final Object arg, owner;

  public CallableTask(Object owner, AppMetadata arg, int kind) {
    this.kind = kind;
    this.arg = arg;
    this.owner = owner;
  }

  @Override
  public final Object call() {
    int kind = this.kind;
    Object arg = this.arg, owner = this.owner;
    // Any kind other than 0 or 1 takes the default branch.
    switch (kind) {
      case 0: {
        String packageName;
        MeasurementServiceImpl serviceImpl = (MeasurementServiceImpl) owner;
        serviceImpl.manager.ensureInitialized();
        Object creator = BundleResult.CREATOR;
        packageName = ((AppMetadata) arg).appId;
        Bundle bundle = serviceImpl.manager.getSessionBundle(packageName);
        return new BundleResult(bundle);
      }

      case 1: {
        MeasurementManager manager = (MeasurementManager) owner;

        AppMetadata appMetadata = (AppMetadata) arg;
        String packageName = appMetadata.appId;
        Checks.checkNotNull(packageName);
        if (!manager.getConsent(packageName).isAnalyticsStorageAllowed() || !ConsentUtils.parse(appMetadata.consent).isAnalyticsStorageAllowed()) {
          manager.getLogger().warn.log("Analytics storage consent denied. Returning null app instance id");
          return null;
        }
        String str = manager.getAppRecord(appMetadata).getInstanceId();

        return str;
      }

      default: {
        AppInfo appInfo = (AppInfo) arg;
        String packageName2 = (String) owner;
        return new d9_2(new com.google.android.gms.internal.measurement.l0_2(packageName2, appInfo));
      }
    }
  }
  /**
   * This constructor always sets kind 2, with the package name as owner.
   */
  public CallableTask(AppInfo arg, String owner) {
    kind = 2;
    this.arg = arg;
    this.owner = owner;
  }
}

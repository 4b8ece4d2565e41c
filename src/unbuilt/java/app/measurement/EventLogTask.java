/*
 * Captures the arguments of one event-logging call so it can run later as a Runnable. run passes
 * them unchanged to the dispatcher's logEventInternal.
 */
package app.measurement;

import android.os.Bundle;

public final class EventLogTask implements Runnable {

  public final String origin;

  public final String name;
  public final long timestamp;
  public final Bundle params;
  public final boolean isRealtime;
  public final boolean isInternal;
  public final boolean isPriority;
  public final String userId;
  public final EventDispatcher service;

  public EventLogTask(EventDispatcher service, String origin, String name, long timestamp,
      Bundle params, boolean isRealtime, boolean isInternal, boolean isPriority) {
    // The constructor never takes a user id, so every run passes null for it.
    this.userId = null;
    this.origin = origin;
    this.name = name;
    this.timestamp = timestamp;
    this.params = params;
    this.isRealtime = isRealtime;
    this.isInternal = isInternal;
    this.isPriority = isPriority;
    this.service = service;
  }

  @Override
  public final void run() {
    service.logEventInternal(origin, name, timestamp, params, isRealtime, isInternal, isPriority, userId);
  }
}

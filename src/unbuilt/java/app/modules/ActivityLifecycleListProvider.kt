/*
 * Takes one object from each provider on every get, permission lifecycle first and intent runner
 * second, and wraps each in a LifecycleObserver.
 */
package app.modules

import dagger.internal.Factory
import javax.inject.Provider
import lifecycle.ActivityIntentRunnerLifecycle
import lifecycle.ActivityPermissionLifecycle
import lifecycle.LifecycleObserver
import permissions.LifecycleCallback

/**
 * Provides a list of:
 *  - LifecycleObserver(ActivityPermissionLifecycle)
 *  - LifecycleObserver(ActivityIntentRunnerLifecycle)
 */
class ActivityLifecycleListProvider(
    val permissionLifecycleProvider: Provider<ActivityPermissionLifecycle>,
    val intentRunnerLifecycleProvider: Provider<ActivityIntentRunnerLifecycle>
) : Factory<List<LifecycleObserver>> {
    /**
     * The explicit LifecycleCallback type lets both objects share one list, so map can pass each
     * one to the LifecycleObserver constructor.
     */
    override fun get() = listOf<LifecycleCallback>(
        permissionLifecycleProvider.get(),
        intentRunnerLifecycleProvider.get()
    ).map(::LifecycleObserver)
}

package androidx.lifecycle

import permissions.DependencyComponent
import permissions.FeatureComponent

/**
 * The module of the activity lifecycle helpers (the class name is the one MainApplication's
 * import gives): the permission lifecycle and the intent runner.
 */
class m_2 {
    fun providePermissionLifecycle() = DependencyComponent()

    fun provideIntentRunner() = FeatureComponent()
}

package permissions

/**
 * The module of the activity lifecycle helpers: the permission lifecycle and the intent runner.
 */
class LifecycleModule {
    fun providePermissionLifecycle() = DependencyComponent()

    fun provideIntentRunner() = FeatureComponent()
}

/*
 * Application entry point that builds one AppComponent at construction. In onCreate it pulls from
 * that component the objects its provider interfaces expose: the Android injector, navigator,
 * update manager, permission lifecycle and intent runner. Those getters, logout and sync read
 * lateinit fields assigned in onCreate, so onCreate must run first. logout and sync launch their
 * work on new IO scopes and return at once. The class also supplies Coil's image loader and
 * WorkManager's configuration, and publishes itself through a static instance.
 */
package com.calmelor.yard

import android.app.Application
import androidx.work.DelegatingWorkerFactory
import androidx.work.Configuration
import androidx.work.WorkerFactory
import base.CoreModule
import app.push.RegisterPushToken
import camera.CameraSdk
import coil.ComponentRegistry
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.BitmapFactoryDecoder
import com.google.common.collect.ImmutableSet
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import di.AppComponent
import extras.ExtraModule
import features.FeatureSdk
import imageloading.ImageLoaderCacheFactory
import inappupdate.InAppUpdateManagerImpl
import intercom.IntercomSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logout.LogoutManager
import modules.CoreWorkerProvider
import modules.DataModule
import modules.DomainModule
import navigation.ComponentNavigator
import navigation.NavigatorProvider
import net.calmelor.voiplib.VoipLib
import network.NetworkModule
import platform.PlatformModule
import profile.ProfileSdk
import providers.ActivityInjectorProvider
import providers.DependencyProvider
import providers.ReceiverInjectorProvider
import providers.ServiceInjectorProvider
import push.PushSdk
import permissions.DependencyComponent
import permissions.FeatureComponent
import permissions.LifecycleModule
import services.ServicesSdk
import session.YardSession
import storage.StorageModule
import app.push.Synchronizer
import timber.log.Timber
import update.InAppUpdateManager
import update.UpdateManagerProvider
import voip.VoipLogger
import voip.VoipSettings

class MainApplication : Application(),
    HasAndroidInjector,
    ImageLoaderFactory,
    ServiceInjectorProvider,
    ReceiverInjectorProvider,
    NavigatorProvider,
    UpdateManagerProvider,
    Configuration.Provider,
    DependencyProvider,
    ActivityInjectorProvider {

    /**
     * Created when the Application object is constructed, so getWorkManagerConfiguration can read
     * it whether or not onCreate has run.
     */
    private val appComponent = AppComponent(
        CoreModule(21),
        DataModule(),
        NetworkModule(),
        DomainModule(),
        StorageModule(20),
        PlatformModule(21),
        LifecycleModule(),
        ExtraModule(),
        this
    )
    /**
     * Each lateinit field from here on is assigned only in onCreate; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    private lateinit var voipSettings: VoipSettings
    private lateinit var voipLogger: VoipLogger
    private lateinit var yardSession: YardSession
    private lateinit var synchronizer: Synchronizer
    private lateinit var logoutManager: LogoutManager
    override lateinit var inAppUpdateManager: InAppUpdateManager
    override lateinit var componentNavigator: ComponentNavigator
    override lateinit var permissionLifecycle: DependencyComponent
    override lateinit var intentRunner: FeatureComponent

    /**
     * Returns the injector assigned in onCreate, so Android component injection must happen after
     * onCreate.
     */
    override fun androidInjector(): DispatchingAndroidInjector<Any> = this.dispatchingAndroidInjector

    override fun onCreate() {
        super.onCreate()

        dispatchingAndroidInjector = appComponent.dispatchingAndroidInjector()

        voipSettings = appComponent.voipSettings.get()
        voipLogger = VoipLogger(appComponent.analytics())
        yardSession = appComponent.yardSession.get()

        // The intercom component is used here for push-token registration and requested again
        // below as the logout manager's intercom widget DAO.
        val intercomComponent = IntercomSdk.componentOf(appComponent.application)
        val application = appComponent.application
        val profileComponent = ProfileSdk.componentOf(application)
        // Wraps a RegisterPushToken built from the intercom, push and profile components; sync()
        // invokes this object.
        synchronizer = Synchronizer(
            RegisterPushToken(intercomComponent, PushSdk.componentOf(application), profileComponent.loadSipAccountUseCase())
        )

        // Receives the session, the push component and the intercom, camera and services
        // components as widget DAOs, so logout can reach each of them.
        logoutManager = LogoutManager(
            session = appComponent.yardSession.get(),
            nativePush = PushSdk.componentOf(application),
            intercomWidgetDao = IntercomSdk.componentOf(appComponent.application),
            cameraWidgetDao = CameraSdk.componentOf(application),
            servicesWidgetDao = ServicesSdk.componentOf(application),
            dependencies = appComponent.dependencies(),
            context = appComponent.context.get()
        )

        inAppUpdateManager = InAppUpdateManagerImpl(appComponent.context.get(), appComponent.updateSource.get())
        componentNavigator = appComponent.componentNavigator()
        permissionLifecycle = appComponent.permissionLifecycle.get()
        intentRunner = appComponent.intentRunner.get()

        Timber.plant(Timber.DebugTree())
        // instance is published before VoipLib.init, so code reached from that call can already
        // read MainApplication.instance.
        instance = this
        // Needs voipSettings and voipLogger, which are assigned earlier in this method.
        VoipLib.init(this, voipSettings, voipLogger)
    }

    override fun logout() {
        // The field is read into a local before launching, so the coroutine holds that
        // LogoutManager object.
        val manager = logoutManager
        // A fresh IO scope: logout() returns at once and the work is not awaited or tied to any
        // lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            manager.logout()
        }
    }

    override fun sync() {
        val synchronizer = this.synchronizer
        CoroutineScope(Dispatchers.IO).launch {
            // Synchronizer is called as a function, which runs its push-token registration on the
            // IO dispatcher.
            synchronizer()
        }
    }

    override fun newImageLoader(): ImageLoader {
        // Uses a memory cache from ImageLoaderCacheFactory and adds BitmapFactoryDecoder.Factory
        // as the one extra component.
        val builder = ImageLoader.Builder(this)
        builder.memoryCache(ImageLoaderCacheFactory(this))
        val registry = ComponentRegistry.Builder()
        registry.add(BitmapFactoryDecoder.Factory())
        builder.components(registry.build())
        return builder.build()
    }

    /**
     * All three factories are wrapped by one delegating factory; the set cannot change after this,
     * so every worker type must be produced by one of them.
     */
    override fun getWorkManagerConfiguration(): Configuration {
        val application = appComponent.application
        val workerFactories = ImmutableSet.of<WorkerFactory>(
            CoreWorkerProvider.provide(appComponent.coreModule, application).workerComponent().workerFactory,
            FeatureSdk.componentOf(application).workerFactory(),
            appComponent.dependencies().workerFactory()
        )

        // DelegatingWorkerFactory asks its factories in the order added, and the first one that
        // produces a worker is used. ImmutableSet keeps insertion order, so the core provider is
        // tried first, then the feature SDK, then the dependencies factory.
        val workerFactory = DelegatingWorkerFactory().apply { workerFactories.forEach(::addFactory) }

        return Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
    }

    /**
     * Static access to the running Application. The setter is private and is called only in
     * onCreate, so reading instance earlier throws.
     */
    companion object InstanceAccessor {
        lateinit var instance: MainApplication
            private set
    }
}

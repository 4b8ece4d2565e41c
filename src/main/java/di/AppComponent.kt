/*
 * Builds the app's object graph by hand. singleton wraps each shared object in a DoubleCheck
 * provider, so the object is built on its first get and reused after that; the feature components
 * are Kotlin lazies instead. Builders mostly receive providers rather than built objects, so, for
 * example, no HTTP client exists until something asks for one. Construction registers the graph in
 * ComponentsHolder so the SDK objects can find it by application. dispatchingAndroidInjector maps
 * each activity, fragment or service class to an injector that sets its fields.
 */
package di

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import app.account.di.ComponentProvider
import app.analytics.Analytics
import app.cookies.CookieStore
import app.domain.AddCookieUrlUseCase
import app.domain.GetTokenByCodeUseCase
import app.domain.SaveCookiesAddressInfoUseCase
import app.elvavio.ElvavioFragment
import app.elvavio.ElvavioViewModel
import app.webbridge.AnalyticsBridge
import app.webbridge.AppAlertBridge
import app.webbridge.BrowserBridge
import app.webbridge.ErrorAlertBridge
import app.webbridge.GoToScreenBridge
import app.webbridge.JsCallHandler
import app.webbridge.NextScreenBridge
import app.webbridge.NoReloadErrorBridge
import app.webbridge.SystemAlertBridge
import app.webbridge.SystemToastBridge
import app.webbridge.ToastBridge
import app.oauth.OauthFragment
import app.oauth.OauthViewModel
import app.resources.StringProvider
import auth.api.ClientIdApiService
import auth.repository.AuthRepositoryImpl
import auth.repository.CookiesRepository
import auth.repository.CookiesRepositoryImpl
import app.analytics.DeviceInfoCollector
import app.di.ComponentsHolder
import app.di.main.BaseContextProvider
import app.messaging.MessagingHandler
import app.router.RootViewModel
import app.router.RouterViewModelFactory
import app.viewmodel.MapViewModelFactory
import app.widget.configurator.WidgetConfiguratorFragment
import selector.IntercomSelectorFragment
import base.CoreModule
import beacons.BeaconInfoGetter
import call.open.OpenByUrlUCImpl
import callviewmodel.CallViewModel
import com.calmelor.yard.ui.call.CallFragment
import dagger.android.HasAndroidInjector
import dl.CallApi
import camera.CameraComponent
import com.calmelor.yard.root.RootActivity
import com.calmelor.yard.services.messaging.MyFirebaseMessagingService
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import extras.ExtraModule
import features.FeaturesComponent
import intercom.IntercomComponent
import javax.inject.Provider
import net.calmelor.partner.common.HttpClientKeeper
import net.calmelor.partner.common.data.database.AppealAttachmentDatabase
import net.calmelor.partner.common.data.repository.FileLoaderImpl_Factory
import net.calmelor.partner.common.worker.AppealAttachmentUploadWorker
import net.calmelor.partner.common.worker.AppealAttachmentUploadWorker_Factory
import net.calmelor.partner.common.worker.AppealAttachmentUploadWorker_Factory_Impl
import modules.DataModule
import modules.DomainModule
import network.HttpClient
import network.NetworkModule
import permissions.LifecycleModule
import platform.PlatformModule
import profile.ProfileComponent
import result.ResultMapper
import push.PushComponent
import services.ServicesComponent
import startup.NavigationIntentHandler
import storage.StorageModule
import work.AppWorkerFactory

/**
 * The application's graph, wired by hand in the way Dagger generates it: each singleton is a
 * DoubleCheck provider, built on first use from the modules.
 */
class AppComponent(
    val coreModule: CoreModule,
    dataModule: DataModule,
    networkModule: NetworkModule,
    domainModule: DomainModule,
    storageModule: StorageModule,
    platformModule: PlatformModule,
    lifecycleModule: LifecycleModule,
    extraModule: ExtraModule,
    val application: Application,
) {
    /**
     * Wraps the application instance; every other provider that needs a context reads it through
     * this one.
     */
    val context: Provider<Context> = DoubleCheck.provider(BaseContextProvider(InstanceFactory.create(application) as InstanceFactory<Application>))
    /**
     * The OkHttp client below is built from this session, so the HTTP client and everything made
     * from it share one session.
     */
    val yardSession = singleton { storageModule.provideSession(context.get()) }
    val voipSettings = singleton { platformModule.provideVoipSettings() }
    val updateSource = singleton { platformModule.provideUpdateSource(context.get()) }
    val permissionLifecycle = singleton { lifecycleModule.providePermissionLifecycle() }
    val intentRunner = singleton { lifecycleModule.provideIntentRunner() }

    /**
     * On first get this builds the OkHttp client from the session and then the app's HTTP client
     * around it; the account component, auth repository, call API and feature components all use
     * that one client.
     */
    private val httpClient = singleton { networkModule.provideHttpClient(networkModule.provideOkHttpClient(yardSession)) }
    /**
     * The type argument makes this a Provider<ComponentProvider>, the form that
     * RouterViewModelFactory and MessagingHandler receive.
     */
    private val accountComponent = singleton<ComponentProvider> { domainModule.provideAccountComponent(httpClient, yardSession) }
    /**
     * One navigator serves the router, the sign-in and portal screens and every web bridge, so
     * commands from any of them go to the same instance.
     */
    private val navigator = singleton { extraModule.provideComponentNavigator() }
    private val analytics = singleton { coreModule.provideAnalytics(application, DeviceInfoCollector(context.get())) }
    /**
     * Built eagerly with the graph, so its init sets HttpClientKeeper at once; it gets only
     * providers, so no client or context is made yet.
     */
    private val dependencies = Dependencies(context, httpClient)
    private val authRepository = singleton {
        AuthRepositoryImpl(httpClient.get().create(ClientIdApiService::class.java), ResultMapper())
    }

    /**
     * intercom keeps analytics as a provider, so analytics is built only when the opener is first
     * used.
     */
    val intercom by lazy { IntercomComponent(httpClient.get(), context.get(), analytics) }
    val push by lazy { PushComponent(httpClient.get(), context.get()) }
    val profile by lazy { ProfileComponent(dataModule.provideSipAccountSource(httpClient.get())) }
    val camera by lazy { CameraComponent(context.get()) }
    val services by lazy { ServicesComponent(context.get()) }
    /**
     * Reading features builds intercom first if it does not exist yet, and gets an HTTP client for
     * the beacon lookup.
     */
    val features by lazy { FeaturesComponent(intercom, BeaconInfoGetter(httpClient.get())) }

    /**
     * The first get builds the intercom, push and profile components if needed, because the
     * synchronizer takes all three.
     */
    private val synchronizer = singleton {
        domainModule.provideSynchronizer(intercom, push, profile.loadSipAccountUseCase())
    }

    /**
     * RouterViewModelFactory is cast to Provider<ViewModel> to fit the map that
     * MapViewModelFactory reads by view model class. The intent handler is its own singleton, made
     * on first use.
     */
    @Suppress("UNCHECKED_CAST")
    private val rootViewModelFactory = singleton {
        val creator = RouterViewModelFactory(
            accountComponent, synchronizer, navigator, singleton { NavigationIntentHandler(context.get()) }
        ) as Provider<ViewModel>
        MapViewModelFactory(mapOf(RootViewModel::class.java to creator))
    }

    /**
     * The cookies repository is read once, when this factory is first built, so every
     * OauthViewModel it makes shares it. Each view model still gets new use cases and a new string
     * provider.
     */
    private val oauthViewModelFactory = singleton {
        val cookies = dependencies.webCookies()
        MapViewModelFactory(mapOf(OauthViewModel::class.java to Provider<ViewModel> {
            OauthViewModel(
                yardSession.get(),
                GetTokenByCodeUseCase(authRepository.get()),
                SaveCookiesAddressInfoUseCase(cookies),
                AddCookieUrlUseCase(cookies),
                navigator.get(),
                StringProvider.ContextStringProvider(context.get()),
                application,
            )
        }))
    }

    /**
     * Each ElvavioViewModel gets the one shared session and a new string provider.
     */
    private val elvavioViewModelFactory = singleton {
        MapViewModelFactory(mapOf(ElvavioViewModel::class.java to Provider<ViewModel> {
            ElvavioViewModel(StringProvider.ContextStringProvider(context.get()), yardSession.get())
        }))
    }

    /**
     * Each CallViewModel gets a new open-by-URL use case over a call API created from the shared
     * HTTP client.
     */
    private val callViewModelFactory = singleton {
        MapViewModelFactory(mapOf(CallViewModel::class.java to Provider<ViewModel> {
            CallViewModel(OpenByUrlUCImpl(httpClient.get().create(CallApi::class.java)))
        }))
    }

    /**
     * The calls a web page may make by name.
     */
    private val jsCallHandlers = singleton<Set<JsCallHandler>> {
        // The navigator is fetched once, so every bridge in the set holds the same instance; the
        // first get also builds analytics.
        val navigator = navigator.get()
        setOf(
            AnalyticsBridge(analytics.get()), AppAlertBridge(navigator), BrowserBridge(navigator),
            ErrorAlertBridge(navigator), NoReloadErrorBridge(navigator), GoToScreenBridge(navigator),
            NextScreenBridge(navigator), SystemAlertBridge(navigator), SystemToastBridge(navigator), ToastBridge(navigator),
        )
    }

    /**
     * Kotlin runs init after every property above it, so the graph is fully wired when
     * ComponentsHolder receives it. IntercomSdk and FeatureSdk cast what ComponentsHolder holds
     * back to AppComponent.
     */
    init {
        ComponentsHolder.put(application, this)
    }

    /**
     * Injects the activities and services that ask for it by AndroidInjection.inject.
     */
    fun dispatchingAndroidInjector(): DispatchingAndroidInjector<Any> = DispatchingAndroidInjector_Factory.newInstance(
        mapOf(
            RootActivity::class.java to injector<RootActivity> { it.viewModelFactory = rootViewModelFactory.get() },
            OauthFragment::class.java to injector<OauthFragment> { it.viewModelFactory = oauthViewModelFactory.get() },
            ElvavioFragment::class.java to injector<ElvavioFragment> {
                // Each injector reads its factory provider at injection time, so the factory is
                // built for the first screen that needs it and then reused.
                it.viewModelFactory = elvavioViewModelFactory.get()
                it.componentNavigator = navigator.get()
                it.jsCallHandlers = jsCallHandlers.get()
            },
            WidgetConfiguratorFragment::class.java to injector<IntercomSelectorFragment> {
                // Each injection makes a new selector and a new refresh use case, both over the
                // intercom component's one repository.
                it.stateSelector = intercom.stateSelector()
                it.refreshIntercoms = intercom.refreshUseCase()
            },
            CallFragment::class.java to injector<CallFragment> {
                it.analytics = analytics.get()
                it.factory = callViewModelFactory.get()
                // The fragment receives the application's injector, so anything it injects goes
                // through this same map; the cast throws if the application does not implement
                // HasAndroidInjector.
                @Suppress("UNCHECKED_CAST")
                it.androidInjector = (application as HasAndroidInjector).androidInjector() as DispatchingAndroidInjector<Any>
            },
            MyFirebaseMessagingService::class.java to injector<MyFirebaseMessagingService> {
                // Each service instance gets a new handler, but the context, account component and
                // analytics inside it are shared.
                it.messagingHandler = MessagingHandler(context.get(), accountComponent, analytics.get())
            },
        ),
        emptyMap(),
    )

    fun analytics(): Analytics = analytics.get()

    fun componentNavigator() = navigator.get()

    /**
     * This is the same Dependencies built with the graph, so its lazy database and cookie store
     * are shared by every caller.
     */
    fun dependencies() = dependencies

    /**
     * Whether the cookie notice is due.
     */
    fun cookiesRepository() = NavigationIntentHandler(context.get()).intentClassifier.preferences.cookies()

    /**
     * What the app's own parts share beyond the singletons above.
     */
    class Dependencies(context: Provider<Context>, httpClient: Provider<HttpClient>) {
        private val attachments by lazy { AppealAttachmentDatabase(context.get()) }
        // The DAO is read through a lambda, so building this factory does not open the lazy
        // database.
        private val fileLoader = FileLoaderImpl_Factory.create { attachments.appealAttachmentDao }
        private val uploadWorker = AppealAttachmentUploadWorker_Factory_Impl.create(AppealAttachmentUploadWorker_Factory.create { fileLoader.get() })
        // A bound method reference evaluates its receiver immediately, so uploadWorker.get() runs
        // while the graph is built; the map keeps only its make function, under the worker's class
        // name.
        private val workerFactory = AppWorkerFactory(mapOf(AppealAttachmentUploadWorker::class.java.name to uploadWorker.get()::make))
        // The cookie store is built on the first webCookies call, and that one repository is
        // returned every time after.
        private val webCookies by lazy { CookiesRepositoryImpl(CookieStore(context.get())) }

        init {
            // Building Dependencies publishes the graph's client provider to HttpClientKeeper; a
            // second Dependencies would replace it.
            HttpClientKeeper.httpClient = httpClient
        }

        fun workerFactory() = workerFactory

        fun webCookies(): CookiesRepository = webCookies
    }

    /**
     * DoubleCheck lets the lambda run at most once, even across threads, and every later get
     * returns that first result.
     */
    private fun <T> singleton(create: () -> T): Provider<T> = DoubleCheck.provider(Provider { create() })

    /**
     * Nothing is built until a provider's get is called; each get returns a new factory whose
     * injector only runs the given lambda on the instance.
     */
    private fun <T> injector(inject: (T) -> Unit): Provider<AndroidInjector.Factory<*>> =
        Provider { AndroidInjector.Factory<T> { AndroidInjector<T> { instance -> inject(instance) } } }
}

package com.calmelor.yard.root

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
import app.router.RootViewModel
import com.domouprav.yard.R
import dagger.android.AndroidInjection
import javax.inject.Inject
import navigation.ComponentNavigator
import navigation.NavigatorProvider

/**
 * The launcher screen. It keeps the splash until RootViewModel's first auth check is done, then
 * shows whatever the view model routes to.
 */
class RootActivity : AppCompatActivity() {
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    val componentNavigator: ComponentNavigator
        get() = (application as NavigatorProvider).componentNavigator

    val viewModelLazy = viewModels<RootViewModel> { viewModelFactory }

    private val navigator by lazy { ComponentNavigator.ScreenNavigator(this, R.id.root_container) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first, because the splash condition below reaches the view model, whose
        // factory is the injected field.
        AndroidInjection.inject(this)
        // The splash stays while authState is true. The splash API needs this call before
        // super.onCreate.
        installSplashScreen().setKeepOnScreenCondition { viewModelLazy.value.authState.value }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_root)
        // The intent that started the app is routed once the auth check is done; a recreated
        // activity keeps its screens instead.
        if (savedInstanceState == null) {
            viewModelLazy.value.pendingIntent = intent
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent replaces any pending one, and the auth check runs again so it is routed
        // once that check is done.
        viewModelLazy.value.pendingIntent = intent
        viewModelLazy.value.refreshAuth()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // The navigator is attached only from here until onPause, which removes it, so it is
        // attached only while the activity is resumed.
        componentNavigator.navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        componentNavigator.navigatorHolder.removeNavigator()
        super.onPause()
    }
}

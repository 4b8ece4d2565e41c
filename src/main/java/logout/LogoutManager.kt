package logout

import android.content.Context
import androidx.work.WorkManager
import di.AppComponent
import net.calmelor.voiplib.VoipLib
import push.PushComponent
import session.YardSession

/**
 * Ends the session on this device: the tokens, the web cookies, the push registration, the SIP account, the user's
 * widget data and the user's pending work.
 */
class LogoutManager(
    private val session: YardSession,
    private val nativePush: PushComponent,
    private val intercomWidgetDao: WidgetDao,
    private val cameraWidgetDao: WidgetDao,
    private val servicesWidgetDao: WidgetDao,
    private val dependencies: AppComponent.Dependencies,
    private val context: Context,
) {
    /**
     * Steps run one after another. If one throws, every step after it is skipped and its data is
     * left in place.
     */
    suspend fun logout() {
        session.clear()
        dependencies.webCookies().onLogout()
        nativePush.deleteToken()
        VoipLib.clear()
        intercomWidgetDao.clear()
        cameraWidgetDao.clear()
        servicesWidgetDao.clear()
        // cancelAllWork cancels all unfinished work of the app, not only this user's.
        WorkManager.getInstance(context).cancelAllWork()
    }
}

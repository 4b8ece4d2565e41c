package profile

import android.app.Application
import app.di.ComponentsHolder
import app.session.SipAccountSource
import di.AppComponent
import sip.LoadSipAccountUseCase

object ProfileSdk {
    fun componentOf(application: Application) = (ComponentsHolder.get(application) as AppComponent).profile
}

/**
 * The user profile's graph: the account data the session carries, such as the SIP accounts.
 */
class ProfileComponent(private val sipAccountSource: SipAccountSource) {
    fun loadSipAccountUseCase() = LoadSipAccountUseCase(sipAccountSource)
}

/*
 * Holds the OAuth screen's dependencies and mutable state as public properties for helpers such as
 * GetTokenRoutine and OauthStateObserver. screenState starts at Loading, and that is the first
 * state the observer renders.
 */
package app.oauth

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.domain.AddCookieUrlUseCase
import app.domain.GetTokenByCodeUseCase
import app.domain.SaveCookiesAddressInfoUseCase
import app.resources.StringProvider
import com.domouprav.yard.R
import navigation.ComponentNavigator
import session.YardSession

internal class OauthViewModel(
    val yardSession: YardSession,
    val getTokenByCode: GetTokenByCodeUseCase,
    val saveCookiesAddressInfoUseCase: SaveCookiesAddressInfoUseCase,
    val addCookieUrlUseCase: AddCookieUrlUseCase,
    val componentNavigator: ComponentNavigator,
    private val resourceProvider: StringProvider,
    val app: Application
) : ViewModel() {

    val screenState: MutableLiveData<OauthState> = MutableLiveData(OauthState.Loading)
    var tokenRequested = false
    var authCode = ""
    /**
     * Read once from a string resource at construction; because it is a var, it can be replaced
     * afterwards.
     */
    var clientId = resourceProvider.getString(R.string.auth_client)
}

/*
 * Holds the client's token, app id, version, API URL and offline fragment, and hands each back
 * through the b_2 overrides; S, X, Z and a0 do nothing.
 */
package stories

import android.support.v4.media.b_2
import base.BaseFragment

data class StoryClientData(
    private val token: String,
    val appId: String,
    private val appVersion: String = "2.3.4",
    private val apiUrl: String,
    private val offlinePlaceholder: BaseFragment
) : b_2() {

    override fun O(): String = apiUrl

    override fun P(): String = appId

    override fun Q(): String = appVersion

    override fun S() {}

    override fun T(): BaseFragment = offlinePlaceholder

    override fun X() {}

    override fun Y(): String = token

    override fun Z() {}

    override fun a0() {}

}

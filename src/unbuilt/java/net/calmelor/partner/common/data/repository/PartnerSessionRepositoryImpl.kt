/*
 * Exposes the stored access token and user id through the repository interface. Each read and
 * update passes the held Context straight to SessionKeeper, and nothing is cached here.
 */
package net.calmelor.partner.common.data.repository

import android.content.Context
import net.calmelor.partner.common.SessionKeeper

class PartnerSessionRepositoryImpl(private val context: Context) : PartnerSessionRepository {

    override fun getAccessToken(): String {
        return SessionKeeper.getAccessToken(context)
    }

    override fun getUserId(): Long {
        return SessionKeeper.getUserId(context)
    }

    override fun updateAccessToken(accessToken: String) {
        SessionKeeper.updateAccessToken(context, accessToken)
    }

    override fun updateUserId(userId: Long) {
        SessionKeeper.updateUserId(context, userId)
    }
}

package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Stand-in for Firebase Cloud Messaging's service (not served by the registry). The host delivers
 * a push by calling onMessageReceived and a new token by calling onNewToken.
 */
abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}

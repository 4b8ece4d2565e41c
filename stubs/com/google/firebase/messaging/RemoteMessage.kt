package com.google.firebase.messaging

import android.content.Intent
import android.os.Bundle

/**
 * Stand-in for Firebase's push message: the data pairs and the optional notification block.
 */
class RemoteMessage(val data: Map<String, String>, val notification: Notification? = null) {

    class Notification(val title: String?, val body: String?)

    /**
     * Puts the data pairs into the intent's extras.
     */
    fun populateSendMessageIntent(intent: Intent) {
        intent.putExtras(Bundle().apply { data.forEach { (key, value) -> putString(key, value) } })
    }
}

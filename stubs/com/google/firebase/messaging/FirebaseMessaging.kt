package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

/**
 * Stand-in for Firebase Cloud Messaging's token source: a registration token made on this device,
 * kept until it is deleted.
 */
class FirebaseMessaging private constructor() {
    private var currentToken: String? = null

    val token: Task<String>
        get() = synchronized(this) {
            // A local random UUID; Firebase fetches tokens from its servers.
            Tasks.forResult(currentToken ?: UUID.randomUUID().toString().also { currentToken = it })
        }

    fun deleteToken(): Task<Void> {
        synchronized(this) { currentToken = null }
        return Tasks.forResult(null)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}

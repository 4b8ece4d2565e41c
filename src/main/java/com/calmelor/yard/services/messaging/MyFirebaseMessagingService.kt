/*
 * Receives Firebase Cloud Messaging pushes and sends each one to the injected MessagingHandler
 * according to its data payload. onCreate injects the handler and, on Android O and later, creates
 * the default notification channel. A data push whose callType is exactly "SIP" starts a token
 * update on an IO coroutine before the call. A data push whose type is "notification", or a push
 * with no data, goes straight to handlePush. Any other data push is only logged. onNewToken saves
 * each new token locally, and the companion getToken suspends until the current token can be read.
 */
package com.calmelor.yard.services.messaging

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import com.domouprav.yard.R
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import compat.ApiCompat
import dagger.android.AndroidInjection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.messaging.MessagingHandler
import app.messaging.UpdateTokenCoroutine

class MyFirebaseMessagingService : FirebaseMessagingService() {
	@Inject lateinit var messagingHandler: MessagingHandler


	override fun onCreate() {
		super.onCreate()
		// Injection has to run before any message arrives, because onMessageReceived reads the
		// lateinit handler and would throw if it were still unset.
		AndroidInjection.inject(this)
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// The safe cast together with the ?. call below means the channel is simply not
			// created when no NotificationManager is returned.
			val notificationManager = getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
			val channel = ApiCompat.notificationChannel(
					getString(R.string.default_notification_channel_id),
					getString(R.string.push_message_channel)
			)
			notificationManager?.createNotificationChannel(channel)
		}
	}


	override fun onMessageReceived(message: RemoteMessage) {
		Timber.tag(MyFirebaseMessagingService::class.java.simpleName)
				.d("TEST_FCM  msg ${Intent().apply { message.populateSendMessageIntent(this) }.extras}")
		if (messagingHandler.extractPushData(message).isNotEmpty()) {
			Timber.tag(MessagingHandler::class.java.simpleName).d("Handling data push ...")

			// This is the nullable String equals extension with ignoreCase false, so a missing key
			// gives false and only an exact, case-sensitive "SIP" matches.
			if (messagingHandler.extractPushData(message)["callType"].equals("SIP", false))
			{
				// The update runs in a new scope that nothing here keeps or cancels, so
				// onMessageReceived returns without waiting for it.
				CoroutineScope(Dispatchers.IO).launch {
						UpdateTokenCoroutine.updateTokenBeforeCallStart(messagingHandler, message)
				}
			} else if (messagingHandler.extractPushData(message)["type"].equals("notification", false)) {
				messagingHandler.handlePush(message)
			}


		} else if (messagingHandler.extractPushData(message).isEmpty()) {
			messagingHandler.handlePush(message)
		}
	}


	override fun onNewToken(token: String) {
		// The token is stored in the private preferences file "_" under the key "token", and
		// apply() writes it to disk asynchronously.
		val sharedPref = getSharedPreferences("_", Context.MODE_PRIVATE)
		val ed = sharedPref.edit()
		ed.putString("token", token)
		ed.apply()
		super.onNewToken(token)
	}

	companion object {
		// Waits for the token task to complete; null when it did not succeed.
		suspend fun getToken(): String? {
			// The continuation resumes with the finished task whether it succeeded or failed, so
			// the success check below decides the result.
			val tokenTask = suspendCoroutine<Task<String>> { continuation ->
				FirebaseMessaging.getInstance().token.addOnCompleteListener { continuation.resume(it) }
			}
			return if (tokenTask.isSuccessful) {
				tokenTask.result
			} else {
				null
			}
		}
	}

}

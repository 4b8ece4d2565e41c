/*
 * Shows a call screen that can appear over the lock screen and wake the device, with a transparent
 * window drawn behind the status and navigation bars. The window is configured first, and then the
 * layout is set and a fresh CallFragment is placed into its frame.
 */
package com.calmelor.yard.ui.call

import android.app.KeyguardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.commit
import com.domouprav.yard.R
import net.calmelor.voiplib.ui.VoipCallActivity
import timber.log.Timber

class CallActivity : VoipCallActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		Timber.tag("CallActivity").d("CallActivity initializing")
		// Window features must be requested before setContentView further down, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE)

		// From API 27 the activity methods replace the window flags, and the keyguard is asked to
		// dismiss without a result callback.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
			setShowWhenLocked(true)
			setTurnScreenOn(true)
			val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
			keyguardManager.requestDismissKeyguard(this, null)
		} else {
			window.addFlags(
					WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
							WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
							WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
			)
		}
		window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		// While this activity has focus, the hardware volume keys adjust the voice-call stream.
		volumeControlStream = AudioManager.STREAM_VOICE_CALL
		window.decorView.keepScreenOn = true
		// This flag is needed for the transparent status and navigation bar colours below to take
		// effect.
		window.addFlags(
				WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
		)
		window.statusBarColor = Color.TRANSPARENT
		window.navigationBarColor = Color.TRANSPARENT
		window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
		setContentView(R.layout.activity_call)
		val callFragment = CallFragment()
		// replace swaps out whatever fragment is in the frame, so a recreated activity also gets a
		// new CallFragment.
		supportFragmentManager.commit {
			replace(R.id.call_activity_frame, callFragment)
		}
	}
}

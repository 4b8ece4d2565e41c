/*
 * Runs the screen of a VoIP call. State broadcasts from the VoIP service arrive in onReceive,
 * which writes call status, media type and caller address into CallViewModel. Observers registered
 * in onViewCreated then switch the button panels, show the address and start snapshot loading.
 * Accepting goes through a Dexter permission check, whose report either accepts the call or
 * finishes it. Snapshots load in the view lifecycle scope and refresh through a one-shot Timer
 * that setSnapshot reschedules after each load; onPause and onDestroy cancel it.
 */
package com.calmelor.yard.ui.call

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import app.analytics.Analytics

import callmodel.CallMedia
import callmodel.CallStatus
import callviewmodel.CallViewModel

import com.domouprav.yard.R
import com.calmelor.yard.databinding.FragmentCallBinding
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import gesture.ZoomGestureHandler
import gesture.ZoomGestureListener

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import kotlinx.coroutines.launch

import logging.Logger

import net.calmelor.voiplib.service.VoipManager
import net.calmelor.voiplib.ui.VoipCallFragment
import net.calmelor.voiplib.utils.Utils

import tracking.AnalyticsScreen

import app.viewmodel.MapViewModelFactory

/**
 * The fragment is its own listener for clicks, the volume toggle, zoom gestures and the permission
 * result, so each callback branches on view id or report content.
 */
class CallFragment : VoipCallFragment(), HasAndroidInjector, View.OnClickListener, CompoundButton.OnCheckedChangeListener, ZoomGestureListener,
        MultiplePermissionsListener {

    companion object {
        private val TAG = CallFragment::class.java.simpleName
    }

    /**
     * State tracking model
     */
    private val viewModel: CallViewModel by viewModels { factory }

    /**
     * View binding
     */
    private lateinit var binding: FragmentCallBinding

    /**
     * Copy of the last isBanned value, kept so onClick can refuse to open the door; it is false
     * until the first emission.
     */
    private var isBanned = false

    /**
     * Components
     */
    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var factory: MapViewModelFactory

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): DispatchingAndroidInjector<Any> = androidInjector

    /**
     * Accept call from notification action flag
     */
    private val acceptFromNotification = lazy {
        // Yields false when there is no activity, no extras or no such key; being lazy, it is read
        // once, on first access in onResume.
        activity?.intent?.extras?.getBoolean("accept_from_notification", false) ?: false
    }

    /**
     * Keeps later resumes from requesting permissions, and so accepting, a second time.
     */
    private var acceptRequested = false

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so factory and analytics are set before any
        // lifecycle code reads them; viewModel is lazy and is first built through factory in
        // onViewCreated.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Observers and the snapshot coroutine later use the binding, so they must not run before
        // this assignment.
        return FragmentCallBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackScreen(AnalyticsScreen.EXT_CALL_START_SCREEN)
        binding.callBtnsPanel.run {
            callBtnOpen.setOnClickListener(this@CallFragment)
            callBtnFinish.setOnClickListener(this@CallFragment)
            callBtnAccept.setOnClickListener(this@CallFragment)
            callBtnDeny.setOnClickListener(this@CallFragment)
            // CHANGING makes the two button containers animate size changes of their children, not
            // only children appearing and disappearing.
            callBtnsAccept.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            callBtnsFinish.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        }
        // The handler gets this fragment as its ZoomGestureListener, whose callbacks are
        // showZoomHint and toggleZoom below.
        binding.callVideoView.setOnClickListener(ZoomGestureHandler(this))
        binding.callBtnVolume.setOnCheckedChangeListener(this)
        Utils.withOS(21) {
            setVideo(binding.callVideoView)
        }
        // Observers tied to viewLifecycleOwner stop when the view is destroyed, so they never
        // touch the binding of a view that is gone.
        val owner = viewLifecycleOwner
        viewModel.callStatus.observe(owner, stateObserver)
        viewModel.mediaType.observe(owner, mediaObserver)
        viewModel.showSnapshot.observe(owner, snapshotObserver)
        // A null address is ignored, which leaves the previous text on screen.
        viewModel.address.observe(owner) { callerId ->
            if (callerId != null) {
                binding.callAddress.text = callerId
            }
        }
        viewModel.isBanned.observe(owner) { isBanned ->
            if (isBanned) {
                showBannedDialog()
            }
            // The dialog appears on each true emission, and the stored value is what later button
            // clicks check.
            this.isBanned = isBanned
        }
    }

    /**
     * OnClick + OnCheckedChange
     */

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.id == R.id.callBtnVolume) {
            changeSoundOutput(isChecked)
        }
    }

    override fun onClick(v: View) {
        val current = VoipManager.currentCall
        // With no current call, an empty URL is passed to openDoor.
        val openUrl = current?.openUrl ?: ""
        when (v.id) {
            // While banned, a tap shows the dialog again instead of opening.
            R.id.callBtnOpen -> if (isBanned) {
                showBannedDialog()
            } else viewModel.openDoor(openUrl)
            // Accepting always goes through the permission check; acceptCall runs only once every
            // permission is granted.
            R.id.callBtnAccept -> requestPermissions()
            R.id.callBtnDeny -> denyCall()
            R.id.callBtnFinish -> finishCall()
        }
    }

    /**
     * Lifecycle
     */

    override fun onReceive(intent: Intent) {
        val state = intent.getStringExtra("com.calmelor.voip.VoipService.STATE")
        // A missing or empty state is only logged, and nothing changes.
        if (!TextUtils.isEmpty(state)) {
            Logger.tag(TAG).d("VoipStatusReceiver onReceive state=$state")
            when (state) {
                "STATE_CALL_RELEASED", "STATE_CALL_DISCONNECTED", "REGISTRATION_CLEARED" -> viewModel.callStatus.value = CallStatus.CALL_STATUS_RELEASED
                "STATE_CONNECTED" -> {
                    viewModel.callStatus.value = CallStatus.CALL_STATUS_CONNECTED
                    // Status is set first; if there is no current call, the elvis return leaves
                    // the address unchanged and ends onReceive.
                    viewModel.address.value = VoipManager.currentCall?.address ?: return
                }
                "STATE_INCOMING" -> {
                    // Media type is set before status, so mediaObserver makes the image view
                    // visible before the panels switch.
                    viewModel.mediaType.value = CallMedia.CALL_MEDIA_IMAGE
                    viewModel.callStatus.value = CallStatus.CALL_STATUS_INCOMING
                    viewModel.address.value = VoipManager.currentCall?.address ?: return
                }
                "STATE_STREAM_READY" -> viewModel.setStreamNotReady(false)
                "STATE_STREAM_NOT_READY" -> viewModel.setStreamNotReady(true)
                "STATE_OUTGOING" -> viewModel.callStatus.value = CallStatus.CALL_STATUS_OUTGOING
            }
        } else {
            Logger.tag(TAG).d("VoipStatusReceiver onReceive state is null")
        }
    }

    override fun onResume() {
        super.onResume()
        // When the user accepts from the notification action, permissions are requested the first
        // time the screen is shown, which then accepts the call. The flag is read once, lazily, so
        // it does not change later; a later resume, such as after the permission dialog, asks
        // nothing.
        if (acceptFromNotification.value && !acceptRequested) {
            // The flag is set before the request, so a resume during the permission dialog cannot
            // start a second request.
            acceptRequested = true
            requestPermissions()
        }
    }

    override fun onPause() {
        // Cancelling here stops timed refreshes while the screen is not in the foreground.
        stopSnapshotRetry()
        super.onPause()
    }

    override fun onDestroy() {
        stopSnapshotRetry()
        // Clears the loader's firstSnapshot so that nothing from this call is kept after the
        // fragment is destroyed.
        voipPhotoLoader.firstSnapshot = null
        super.onDestroy()
    }

    /**
     * Permission requests
     */

    private fun requestPermissions() {
        Dexter.withContext(requireContext())
                .withPermissions("android.permission.READ_PHONE_STATE", "android.permission.RECORD_AUDIO")
                .withListener(this)
                .onSameThread()
                .check()
    }

    override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken) {
        // Continues straight away, with no rationale shown to the user.
        token.continuePermissionRequest()
    }

    /**
     * For example, both granted: the call is accepted and changeSoundOutput(true) runs. Audio
     * denied but not permanently: the loop calls finishCall once and breaks. Both denied
     * permanently: toast, then finishCall.
     */
    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        if (report.areAllPermissionsGranted()) {
            acceptCall()
            changeSoundOutput(true)
        } else {
            var closeCall = true
            for (response in report.deniedPermissionResponses) {
                if (!response.isPermanentlyDenied) {
                    finishCall()
                    closeCall = false
                    break
                }
            }
            // The toast is shown when every denial was permanent, whether or not another
            // permission was granted.
            if (closeCall) {
                showToast(R.string.permission_denied)
                finishCall()
            }
        }
    }

    /**
     * Alerting
     */

    private fun showBannedDialog() {
        // Without a context nothing is shown; the OK button only dismisses.
        context?.let { context ->
            AlertDialog.Builder(context)
                    .setTitle(getString(R.string.alert))
                    .setMessage(getString(R.string.banner_callkit_ban))
                    .setPositiveButton(android.R.string.ok) { _, _ -> }
                    .create()
                    .show()
        }
    }

    /**
     * Toasts
     */

    private fun showToast(messageRes: Int) {
        // Toasts appear only while the fragment has a view, so a timer or coroutine firing after
        // view teardown shows nothing.
        if (view != null) {
            Toast.makeText(requireContext(), getString(messageRes), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Snapshot
     */

    private var firstSnapshot = true

    /**
     * At most one pending refresh; stopSnapshotRetry cancels it before a new one is made.
     */
    private var snapshotRetryTimer: Timer? = null

    /**
     * Only true starts a load; false leaves any running refresh loop alone.
     */
    private val snapshotObserver = Observer<Boolean> { showSnapshot ->
        if (showSnapshot) {
            setSnapshot()
        }
    }

    private fun stopSnapshotRetry() {
        // Cancelling discards the pending task, and the null lets the next schedule start fresh.
        snapshotRetryTimer?.cancel()
        snapshotRetryTimer = null
    }

    private fun scheduleSnapshotRetry() {
        // keeps refreshing the snapshot until the timer is cancelled
        stopSnapshotRetry()

        // first snapshot after half a second, later ones after 5.5 seconds
        val delay = if (firstSnapshot) 500L else 5500L
        // Each Timer runs one task; the loop continues only because setSnapshot calls
        // scheduleSnapshotRetry again after each load. The task runs on the timer thread and posts
        // to the UI thread, and nothing happens if the activity is gone.
        Timer().apply {
            snapshotRetryTimer = this
            schedule(
                    object : TimerTask() {
                        override fun run() {
                            activity?.runOnUiThread { setSnapshot() }
                        }
                    }, delay
            )
        }
    }

    private fun setSnapshot() {
        // Guards against a refresh arriving after the fragment has left its activity.
        if (activity == null) {
            return
        }

        val uri = imageUri
        // No URI means the static image is shown and no retry is scheduled, so the refresh loop
        // ends here.
        if (uri == null || uri.isEmpty()) {
            showToast(R.string.entrances_list_camera_load_failed)
            binding.callImageView.setImageResource(R.drawable.player_static_image)
            binding.callProgress.visibility = View.GONE
            return
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // loadSnapshot suspends; the coroutine is cancelled with the view lifecycle, which
            // drops a load still in flight.
            val bitmap = voipPhotoLoader.loadSnapshot(uri, firstSnapshot)
            Logger.tag(TAG).d("handleNewSnapshot")
            binding.callProgress.visibility = View.GONE
            // If the image view is hidden, the result is dropped and no retry is scheduled, which
            // stops the loop.
            if (binding.callImageView.visibility == View.VISIBLE) {
                if (bitmap != null) {
                    val current = binding.callImageView
                    // The crossfade runs from the current drawable, or from transparent when there
                    // is none, to the new bitmap over 200 ms.
                    val transitionDrawable = TransitionDrawable(
                            arrayOf<Drawable>(current.drawable
                                    ?: ColorDrawable(ContextCompat.getColor(requireContext(), android.R.color
                                            .transparent)), BitmapDrawable(current.context.resources, bitmap))
                    )
                    binding.callImageView.setImageDrawable(transitionDrawable)
                    transitionDrawable.startTransition(200)
                    // The retry is scheduled while firstSnapshot is still true, so after the first
                    // load the next one comes in 500 ms; the flag then clears, and later loads
                    // wait 5500 ms.
                    scheduleSnapshotRetry()
                    if (firstSnapshot) {
                        firstSnapshot = false
                    }
                } else {
                    showToast(R.string.entrances_list_camera_load_failed)
                    binding.callImageView.setImageResource(R.drawable.player_static_image)
                    binding.callProgress.visibility = View.GONE
                    // A failed load still schedules a retry, so a camera that was briefly
                    // unavailable is tried again.
                    scheduleSnapshotRetry()
                    if (firstSnapshot) {
                        firstSnapshot = false
                    }
                }
            }
        }
    }

    /**
     * Video
     */

    override fun showZoomHint(view: View) {
        // The hint toast is shown once per fragment instance.
        if (showZoomToast) {
            showToast(R.string.call_zoom_toast)
            showZoomToast = false
        }
    }

    /**
     * True while the video is at scale 1.0; toggleZoom flips it.
     */
    private var scaled = true

    private var showZoomToast = true

    override fun toggleZoom(view: View) {
        // Each toggle alternates between 1.0 and 2.4 on both axes, scaling the view about its
        // pivot.
        if (!scaled) {
            binding.callVideoView.scaleX = 1.0f
            binding.callVideoView.scaleY = 1.0f
            scaled = true
        } else {
            binding.callVideoView.scaleX = 2.4f
            binding.callVideoView.scaleY = 2.4f
            scaled = false
        }
    }

    // Fades the button in while swapping its background, keeping its padding
    fun animateButton(button: ImageButton, backgroundRes: Int) {
        // The button fades in from 0.8 to full alpha over 300 ms, and the background is swapped at
        // the start.
        val animator = ObjectAnimator.ofFloat(button, View.ALPHA, 0.8f, 1.0f)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                if (button.context == null) {
                    return
                }
                // Setting a background can replace padding with the drawable's own, so
                // paddingStart is reapplied to all four sides.
                val padding = button.paddingStart
                button.background = ContextCompat.getDrawable(requireContext(), backgroundRes)
                button.setPadding(padding, padding, padding, padding)
            }
        })
        animator.duration = 300L
        animator.start()
    }

    /**
     * Only the image type changes visibility; other types leave the views as they are.
     */
    private val mediaObserver = Observer<CallMedia> { type ->
        if (type == CallMedia.CALL_MEDIA_IMAGE) {
            // Snapshot
            binding.callImageView.visibility = View.VISIBLE
            binding.callProgress.visibility = View.VISIBLE
        }
    }

    /**
     * Incoming calls show the accept/deny panel; outgoing and connected calls show the finish
     * panel; released and other states leave both panels as they were.
     */
    private val stateObserver = Observer<CallStatus> { state ->
        binding.callBtnsPanel.run {
            when (state) {
                CallStatus.CALL_STATUS_INCOMING -> {
                    callBtnsAccept.visibility = View.VISIBLE
                    callBtnsFinish.visibility = View.GONE
                }
                CallStatus.CALL_STATUS_OUTGOING, CallStatus.CALL_STATUS_CONNECTED -> {
                    callBtnsAccept.visibility = View.GONE
                    callBtnsFinish.visibility = View.VISIBLE
                }
                else -> Unit
            }
        }
    }
}

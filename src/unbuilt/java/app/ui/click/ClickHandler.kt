/*
 * Serves as a single click listener for many screens, choosing the action from id and treating
 * target as the object that action needs. Each id expects one target type, and a mismatched target
 * fails the cast with a ClassCastException. Most branches call into the target fragment's
 * navigator, camera, view model or dialog. Any id outside 0 to 9 is treated as an offline retry.
 */
package app.ui.click

import android.view.View
import androidx.appcompat.app.AlertController
import androidx.camera.core.CameraSelector
import androidx.lifecycle.m_2
import app.access.AccessCodeFragment
import app.analytics.AnalyticsEvent
import app.appeal.ui.AddAppealFragment
import app.appeal.ui.AttachmentTypeListener
import app.appeal.ui.AttachmentsFragment
import app.appeal.ui.ConnectionRequestFragment
import app.camera.CameraFragment
import app.camera.CameraSession
import app.coroutines.CoroutineLauncher
import app.navigation.Destinations
import app.scope.ViewModelScopes
import app.ui.navigation.NavigationFragment
import app.ui.toolbar.BaseFragment
import app.ui.toolbar.ToolbarFragment
import app.upload.UploadBlock
import app.upload.UploadFragment
import com.domouprav.yard.R
import net.calmelor.common.ui.OneUiEntranceButton
import stories.OfflineFragment

class ClickHandler(
    val id: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                val fragment = target as ComponentFragment
                fragment.componentNavigator.back()
            }

            1 -> {
                val fragment: BaseFragment = target as ToolbarFragment
                fragment.componentNavigator.back()
            }

            2 -> {
                val fragment = target as CameraFragment
                // Toggle between the back and front camera
                fragment.lensCamera =
                    if (fragment.lensCamera == CameraSelector.DEFAULT_BACK_CAMERA) CameraSelector.DEFAULT_FRONT_CAMERA
                    else CameraSelector.DEFAULT_BACK_CAMERA
                // Any lens other than the default back camera is replaced by the back camera, and
                // restarting applies the new selector.
                fragment.startCamera()
            }

            3 -> {
                val btn = target as OneUiEntranceButton
                // Nothing happens when the button has no listener.
                btn.listener?.onButtonClick()
            }

            4 -> {
                val fragment = target as AccessCodeFragment
                // With access unavailable the click does nothing. Otherwise an unselected intercom
                // gets an alert, and a selected one is tracked, opens the yard access code screen
                // and closes this fragment.
                if (fragment.viewModel.isAccessAvailable()) {
                    if (!fragment.isIntercomSelected) {
                        fragment.showAlert(R.string.bottom_sheet_alert_description_another)
                    } else {
                        val viewModel = fragment.viewModel
                        viewModel.analytics.track(AnalyticsEvent.EXT_YARD_ACCESS_CODE_CLICKED_BY_CHOOSE_INTERCOM)
                        fragment.componentNavigator.navigate(Destinations.YardAccessCode, null)
                        fragment.dismiss()
                    }
                }
            }

            5 -> {
                val fragment = target as UploadFragment
                val attachment = fragment.attachment
                // Without an attachment no upload is launched.
                if (attachment != null) {
                    val viewModel = fragment.viewModelLazy.value
                    CoroutineLauncher.launch(
                        ViewModelScopes.scopeOf(viewModel),
                        null,
                        0,
                        UploadBlock(viewModel, attachment, null),
                        3
                    )
                }
                // This runs whether or not an upload started, and with no attachment the string
                // passed is "null".
                m_2.N(fragment, fragment.attachment.toString())
            }

            6 -> {
                val fragment = target as AddAppealFragment
                // Builds a dialog on the hosting activity. The appeal_types_attachments text array
                // and an AttachmentTypeListener bound to this fragment are placed on the builder's
                // params before the dialog is created and shown.
                val builder = androidx.appcompat.app.b_2.a_2(fragment.requireActivity())
                val listener = AttachmentTypeListener(fragment)
                val params: AlertController.b_2 = builder.a
                params.o = params.a.resources.getTextArray(R.array.appeal_types_attachments)
                params.q = listener
                builder.create().show()
            }

            7 -> {
                val fragment = target as AttachmentsFragment
                // Starts the fragment's camera session, using its lazily held value.
                CameraSession.start(fragment.cameraSession.value)
            }

            8 -> {
                val fragment = target as ConnectionRequestFragment
                fragment.componentNavigator.navigate(Destinations.RequestForm, null)
            }

            9 -> {
                val fragment = target as NavigationFragment
                fragment.componentNavigator.back()
            }

            else -> {
                // Every id not matched above lands here, and nothing happens when no retry
                // callback is set.
                val fragment = target as OfflineFragment
                fragment.onRetryClick?.invoke()
            }
        }
    }
}

/*
 * Reacts to values observed for a fragment, picking the branch by kind and casting both the
 * fragment and the value without checks. So the fragment type and the LiveData type must match the
 * kind. A mismatch throws ClassCastException.
 */
package app.appeal.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import attachments.AttachmentsFragment
import attachments.AttachmentsRetryAction
import state.ConnectionRequestState

// kind 0 toggles the agreement group against the no-internet message; any other kind handles attachment errors
class AgreementStateObserver(val fragment: Fragment, val kind: Int) : Observer<Any?> {

    override fun onChanged(newData: Any?) {
        when (kind) {
            0 -> {
                // This cast fails if kind 0 is paired with any fragment other than
                // AddAppealFragment.
                val addAppealFragment = fragment as AddAppealFragment
                val isAcceptedAgreement = newData as Boolean
                addAppealFragment.binding.apply {
                    // The two views always have opposite visibility: true hides the group and
                    // shows the message, and false does the reverse.
                    agreementGroup.visibility = if (isAcceptedAgreement) View.GONE else View.VISIBLE
                    noInternetMessage.visibility = if (isAcceptedAgreement) View.VISIBLE else View.GONE
                }
            }
            else -> {
                val attachmentsFragment = fragment as AttachmentsFragment
                run {
                    // A null state skips handle through the safe call. Only an error callback is
                    // given, so other states do nothing here.
                    val requestState = newData as ConnectionRequestState?
                    requestState?.handle(onError = AttachmentsRetryAction(attachmentsFragment))
                }
            }
        }
    }
}

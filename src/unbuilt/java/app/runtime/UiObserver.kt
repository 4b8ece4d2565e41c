/*
 * Reacts to LiveData changes in one of four ways chosen by kind: forwarding to a mediator source,
 * switching call-screen controls by call state, filling the connection request list, or handing a
 * single request's state to a shared handler. Each branch casts owner to the fragment or source it
 * serves and the new value to the state type it expects. Visibility changes go through the
 * fragment's view binding, so the observer must only receive values while that binding exists.
 * Null or unmatched values leave the screen unchanged in the branches that check for them.
 */
package app.runtime

import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.m_2
import anim.ViewAnimationListener
import callstate.CallUiState
import com.domouprav.yard.R
import com.calmelor.yard.ui.call.CallFragment
import common.Utils
import requestdetails.ConnectionRequestFragment
import requestlist.ConnectionRequestsFragment
import uistate.ConnectionRequestState

/**
 * Observer whose reaction to a new value is chosen by [kind].
 */
class UiObserver(
    val kind: Int,
    val owner: Any
) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (kind) {
            // Passes the new value straight to the mediator source.
            0 -> {
                (owner as LiveDataMediator.Source).onSourceValue(o)
            }

            1 -> {
                val fragment = owner as CallFragment
                val UIState = o as CallUiState
                // Branches on the state's ordinal, so reordering CallUiState changes which layout
                // each state gets. Ordinals above 3 change nothing.
                when (UIState.ordinal) {
                    // Shows the tab area and hides the calling group. The accept button slides
                    // left by its own width and fades to half opacity over 100 ms, and the
                    // animation starts on its own.
                    0 -> {
                        fragment.getBinding2().btnsPannel.run {
                            fragmentCallTabsAreaVisibilityGroup.setVisibility(View.VISIBLE)
                            callingStateGroup.setVisibility(View.GONE)
                            callAcceptBtnContainer
                                .animate()
                                .translationX(-callAcceptBtnContainer.width.toFloat())
                                .alpha(0.5f)
                                .setListener(ViewAnimationListener(callAcceptBtnContainer))
                                .setDuration(100L)
                        }
                        fragment.getBinding2().callChangeScaleView.setVisibility(View.VISIBLE)
                    }

                    // Shows the calling group, the accept button and the overlap container, and
                    // hides the tab area, the scale view and the hang-up view.
                    1 -> {
                        fragment.getBinding2().btnsPannel.run {
                            fragmentCallTabsAreaVisibilityGroup.setVisibility(View.GONE)
                            callingStateGroup.setVisibility(View.VISIBLE)
                            callAcceptBtnContainer.setVisibility(View.VISIBLE)
                            callTabsAreaContainerOverlap.setVisibility(View.VISIBLE)
                        }
                        fragment.getBinding2().run {
                            callChangeScaleView.setVisibility(View.GONE)
                            callHangUpView.setVisibility(View.GONE)
                        }
                    }

                    // This state closes the whole hosting activity, not just the fragment.
                    2 -> {
                        fragment.requireActivity().finish()
                    }

                    // Switches to the active-call controls and shows the connected view. The
                    // hang-up view becomes INVISIBLE rather than GONE, so it keeps its layout
                    // space.
                    3 -> {
                        fragment.getBinding2().btnsPannel.run {
                            callActiveStateGroup.setVisibility(View.VISIBLE)
                            callControlsGroup.setVisibility(View.GONE)
                            callSwitchAudioBtn.setVisibility(View.GONE)
                            callShowHideTextBtn.setVisibility(View.VISIBLE)
                            switchFromOpenLockToHangUpText.setVisibility(View.VISIBLE)
                            callIncomingControlsGroup.setVisibility(View.GONE)
                            callOpenLockBtn.setVisibility(View.GONE)
                        }
                        fragment.getBinding2().run {
                            callConnectedView.setVisibility(View.VISIBLE)
                            callHangUpView.setVisibility(View.INVISIBLE)
                        }
                    }
                }
            }

            // Only Success and Error states do anything; null and other states leave the list as
            // it is.
            2 -> {
                val fragment = owner as ConnectionRequestsFragment
                val it = o as ConnectionRequestState?
                if (it is ConnectionRequestState.Success) {
                    val items = it.data
                    // A non-empty list shows the list group and hides the empty-state group.
                    if (items.isNotEmpty()) {
                        fragment.adapter.submitList(items)
                        val damagesGroup: Group = fragment.getBinding().damagesGroup
                        damagesGroup.setVisibility(if (items.isEmpty()) 8 else View.VISIBLE)
                        fragment.getBinding().noDamagesGroup.setVisibility(View.GONE)
                    } else {
                        fragment.adapter.submitList(items)
                        fragment.getBinding().damagesGroup.setVisibility(View.GONE)
                        fragment.getBinding().noDamagesGroup.setVisibility(View.VISIBLE)
                    }
                } else if (it is ConnectionRequestState.Error) {
                    // Calls m_2.N with the fragment and the error-state string.
                    m_2.N(fragment, fragment.getString(R.string.error_state))
                }
            }

            else -> {
                // Any other kind handles a single request's state: a non-null value goes to the
                // shared handler with the retry and cancel handlers, two null arguments and 19.
                val fragment = owner as ConnectionRequestFragment
                val it = o as ConnectionRequestState?
                if (it != null) {
                    ConnectionRequestState.handle(
                        it,
                        null,
                        ConnectionRequestFragment.RetryHandler(fragment),
                        ConnectionRequestFragment.CancelHandler(fragment),
                        null,
                        19
                    )
                    // The progress bar is hidden only after a non-null state is handled; a null
                    // value leaves it showing.
                    Utils.hide(fragment.getBinding().progressBar)
                }
            }
        }
    }
}

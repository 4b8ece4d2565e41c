/*
 * Configures home-screen intercom widgets through the inherited selector screen. On each resume it
 * rewrites every single-intercom widget's stored item and asks UpdateRelayScheduler to refresh it.
 * On save it reads the widget id and kind from the arguments and turns the chosen entrances into
 * IntercomItems. It stores them as that widget's Glance state, runs the matching scheduler, then
 * closes the hosting activity.
 */
package app.widget.configurator

import android.appwidget.AppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.lifecycle.lifecycleScope
import com.domouprav.yard.R
import entrance.Entrance
import intercomwidget.IntercomStatus
import intercomwidget.SingleWidgetSource
import kotlinx.coroutines.launch
import model.IntercomItem
import intercom.widget.multiple.MultipleIntercomWidgetState
import multiwidget.MultipleWidgetSource
import intercom.widget.multiple.RelayWorkScheduler
import selector.Intercom
import selector.IntercomSelectorFragment
import singlewidget.UpdateRelayScheduler

class WidgetConfiguratorFragment : IntercomSelectorFragment() {

    override fun onIntercomReady(intercom: Intercom) {}

    override fun onResume() {
        super.onResume()

        // Re-saves the state of every single-intercom widget and redraws it
        lifecycleScope.launch {
            val widgetManager = GlanceAppWidgetManager(requireContext())
            // Only widgets found under the UpdateRelayScheduler class are visited here.
            val singleWidgetRefs = widgetManager.getGlanceIds(UpdateRelayScheduler::class.java)

            for (widgetRef in singleWidgetRefs) {
                // Each field is copied unchanged, and this suspending write finishes before update
                // is called.
                updateAppWidgetState(requireContext(), SingleWidgetSource, widgetRef) { item: IntercomItem ->
                    IntercomItem(item.entranceId, item.name, item.address, item.status)
                }
                UpdateRelayScheduler.instance.update(requireContext(), widgetRef)
            }
        }
    }

    /**
     * True only for the exact string "MultipleIntercomWidget"; missing arguments or a missing key
     * give false, so single mode is the default.
     */
    override val isMultiWidget: Boolean get() = arguments?.getString("widgetNameIntentParam") == "MultipleIntercomWidget"

    override val saveButtonText get() = requireContext().getString(R.string.intercom_widget_configurator_save)

    override val descriptionText
        get() = requireContext().getString(
            when {
                isMultiWidget -> R.string.intercom_widget_configurator_description_multi
                else -> R.string.intercom_widget_configurator_description_single
            }
        )

    override val listTitle get() = requireContext().getString(R.string.intercom_selector_list_title)

    override fun onButtonClick(entrances: ArrayList<Entrance>) {
        val widgetManager = GlanceAppWidgetManager(requireContext())
        // Missing arguments fall back to INVALID_APPWIDGET_ID, while a Bundle without the key
        // makes getInt return 0.
        val appWidgetId = arguments?.getInt("appWidgetId") ?: AppWidgetManager.INVALID_APPWIDGET_ID

        // Throws IllegalArgumentException("Invalid AppWidget ID.") when no widget has this id
        val appWidgetRef = widgetManager.getGlanceIdBy(appWidgetId)

        lifecycleScope.launch {
            when {
                isMultiWidget -> {
                    updateAppWidgetState(
                        requireContext(),
                        MultipleWidgetSource,
                        appWidgetRef
                    ) { MultipleIntercomWidgetState(entrances.map(::toIntercomItem)) }

                    RelayWorkScheduler.instance.update(requireContext(), appWidgetRef)
                }

                else -> {
                    updateAppWidgetState(requireContext(), SingleWidgetSource, appWidgetRef) {
                        // Only the first selection is kept, and first() throws
                        // NoSuchElementException on an empty list.
                        toIntercomItem(entrances.first())
                    }
                    UpdateRelayScheduler.instance
                        .update(requireContext(), appWidgetRef)

                }
            }
            // The activity closes only after the state write and the scheduler call have both run.
            requireActivity().finish()
        }
    }

    /**
     * A null name becomes "Домофон". The status is Locked only when accessInfo exists and enabled
     * is false; a null accessInfo or null enabled gives Unlocked.
     */
    private fun toIntercomItem(entrance: Entrance) = IntercomItem(
        entranceId = entrance.id,
        name = entrance.name ?: "Домофон",
        address = entrance.address,
        status = if (entrance.accessInfo?.enabled == false) IntercomStatus.Locked
        else IntercomStatus.Unlocked
    )

    companion object {
        const val defaultState = 0
    }

}

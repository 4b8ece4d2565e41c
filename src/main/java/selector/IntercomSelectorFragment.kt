/*
 * Shows a checkbox list of intercoms built from StateSelector's flow and lets the user pick
 * entrances for a widget. When the view is created, refreshIntercoms starts alongside the
 * collection of that flow, and render rebuilds the whole list on every emitted state. The chosen
 * set is shared by render, choose and the save button, and it outlives those rebuilds. The
 * subclass sets the texts, whether several intercoms may be picked, and what is done with each
 * ready intercom and with the final choice.
 */
package selector

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.calmelor.yard.databinding.FragmentIntercomSelectorBinding
import com.domouprav.yard.R
import dagger.android.support.AndroidSupportInjection
import ds.ApiResult
import entrance.Entrance
import intercom.domain.State
import intercom.domain.StateSelector
import intercomwidget.IntercomStatus
import javax.inject.Inject
import kotlinx.coroutines.launch
import model.IntercomItem
import usecase.UseCase

/**
 * Lists the signed-in user's intercoms to choose from, several or one as the subclass says, and
 * hands the chosen entrances to onButtonClick.
 */
abstract class IntercomSelectorFragment : Fragment(R.layout.fragment_intercom_selector) {
    @Inject lateinit var stateSelector: StateSelector
    @Inject lateinit var refreshIntercoms: UseCase<Unit, Unit>

    abstract val isMultiWidget: Boolean
    abstract val saveButtonText: String
    abstract val descriptionText: String
    abstract val listTitle: String

    abstract fun onIntercomReady(intercom: Intercom)

    abstract fun onButtonClick(entrances: ArrayList<Entrance>)

    private val binding by viewBinding(FragmentIntercomSelectorBinding::bind)
    /**
     * Insertion-ordered, so the saved list follows the order in which boxes were ticked; it
     * outlives list rebuilds and restores the ticks.
     */
    private val chosen = linkedSetOf<IntercomItem>()

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach and so before onViewCreated reads stateSelector
        // and refreshIntercoms.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.description.text = descriptionText
        binding.listTitle.text = listTitle
        binding.save.text = saveButtonText
        // Stays disabled until choose leaves at least one item chosen.
        binding.save.isEnabled = false
        binding.save.setOnClickListener { onButtonClick(ArrayList(chosen.map(::toEntrance))) }
        viewLifecycleOwner.lifecycleScope.launch {
            // A child coroutine, so collection starts without waiting for the refresh; both end
            // with the view's lifecycle.
            launch { refreshIntercoms(Unit) }
            stateSelector(Unit).collect(::render)
        }
    }

    private fun render(state: State<List<IntercomItem>?>?) {
        // Progress shows while there is no state yet or it is Loading; a Failure also toasts its
        // message on every such emission and, like Loading, leaves the list empty.
        binding.progress.visibility = if (state == null || state is ApiResult.Loading) View.VISIBLE else View.GONE
        if (state is ApiResult.Failure) Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
        binding.list.removeAllViews()
        (state as? ApiResult.Success)?.data.orEmpty().forEach { item ->
            onIntercomReady(Intercom(toEntrance(item)))
            binding.list.addView(CheckBox(requireContext()).apply {
                tag = item
                text = getString(R.string.intercom_selector_item, item.name, item.address)
                // Set before the listener is attached, so restoring a tick does not run choose
                // again.
                isChecked = item in chosen
                setOnCheckedChangeListener { _, checked -> choose(item, checked) }
            })
        }
    }

    /**
     * A single widget takes one intercom: choosing another lets the first go.
     */
    private fun choose(item: IntercomItem, checked: Boolean) {
        if (checked) {
            // Unticking the other boxes fires their listeners, which drop them from chosen before
            // this item is added; a box that is already unticked fires nothing.
            if (!isMultiWidget) binding.list.children.filter { it.tag != item }.forEach { (it as CheckBox).isChecked = false }
            chosen += item
        } else {
            chosen -= item
        }
        binding.save.isEnabled = chosen.isNotEmpty()
    }

    private fun toEntrance(item: IntercomItem) =
        Entrance(item.entranceId, item.name, item.address, Entrance.AccessInfo(item.status == IntercomStatus.Unlocked))
}

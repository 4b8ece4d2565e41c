/*
 * Handles clicks on the appeal details screen and picks its action from the kind it was built
 * with. Kind 0 opens the appeal description screen, and any other kind asks the view model to
 * change the appeal status.
 */
package appeal.ui

import android.view.View
import description.AppealDescriptionArgs
import navigation.Destinations
import net.calmelor.partner.api.model.appeal.AppealDetails
import presentation.UIState

class AppealClickListener(val fragment: AppealDetailsFragment, val kind: Int) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Navigation happens only after details have loaded successfully, so a click
                // during loading or after an error does nothing. The description passed on is null
                // when the loaded details are null.
                if (fragment.viewModel.appealDetails.value is UIState.Success<*>) {
                    val details = (fragment.viewModel.appealDetails.value as UIState.Success<AppealDetails?>).data
                    fragment.componentNavigator.navigate(
                        Destinations.AppealDescription,
                        AppealDescriptionArgs(fragment.appealId, details?.description)
                    )
                }
            }
            else -> fragment.viewModel.changeAppealStatus()
        }
    }
}

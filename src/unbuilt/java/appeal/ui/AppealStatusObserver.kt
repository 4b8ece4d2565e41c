/*
 * Updates the appeal header of the details fragment from a LiveData value, and the kind it was
 * built with selects the update. Kind 0 toggles the edit button from a Boolean. Any other kind
 * redraws the status line and icon from an AppealStatus. It then switches the comment and "actual"
 * sections according to whether the status maps to AppealType.DONE.
 */
package appeal.ui

import android.text.Spanned
import android.view.View
import androidx.core.text.toSpanned
import androidx.lifecycle.Observer
import com.domouprav.yard.R
import com.google.android.gms.internal.measurement.d1_2
import net.calmelor.partner.api.model.appeal.AppealType
import net.calmelor.partner.api.model.appeal.api.AppealStatus

class AppealStatusObserver(val fragment: AppealDetailsFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // The value must be a non-null Boolean. True shows the edit button and false removes
            // it. The status branch below also sets this button, so whichever observer fires last
            // decides its visibility.
            0 -> fragment.binding.appealLayout.appealEdit.setVisibility(if (value as Boolean) View.VISIBLE else View.GONE)
            else -> (value as AppealStatus?)?.apply {
                val view = fragment.requireView()
                var spanned: Spanned = "".toSpanned()
                // The status text comes from b_2.M, which is given the appeal_status resource, the
                // view and this status's text.
                spanned = android.support.v4.media.b_2.M(R.string.appeal_status, view, text)
                val statusIcon = AppealType.getAppealIconId(id)

                fragment.binding.appealLayout.appealStatus.text = spanned
                // The icon is updated only when the status id maps to a non-null icon id.
                // Otherwise the previous icon stays.
                statusIcon?.let { d1_2.P(fragment.binding.appealLayout.appealIcon, it.toInt()) }

                // For DONE, the comment group and edit button are hidden and the actual group
                // becomes INVISIBLE, so it keeps its space. For any other type, the actual group's
                // visibility is left as it was and only its texts switch to the "not actual"
                // strings.
                val type = AppealType.getType(id)
                fragment.binding.addCommentGroup.setVisibility(if (type != AppealType.DONE) View.VISIBLE else View.GONE)
                fragment.binding.appealLayout.appealEdit.setVisibility(if (type == AppealType.DONE) View.GONE else View.VISIBLE)
                if (type == AppealType.DONE) {
                    fragment.binding.actualGroup.setVisibility(View.INVISIBLE)
                    fragment.binding.actualTitle.text = fragment.resources.getString(R.string.actual_title)
                    fragment.binding.actualDescription.text = fragment.resources.getString(R.string.appeal_actual)
                } else {
                    fragment.binding.actualTitle.text = fragment.resources.getString(R.string.not_actual_title)
                    fragment.binding.actualDescription.text = fragment.resources.getString(R.string.appeal_not_actual)
                }
            }
        }
    }
}

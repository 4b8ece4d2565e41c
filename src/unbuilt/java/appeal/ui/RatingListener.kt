/*
 * Forwards every rating change to the view model, whether or not the user made it.
 */
package appeal.ui

import android.widget.RatingBar

class RatingListener(val fragment: AppealDetailsFragment) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        fragment.viewModel.setRating(rating)
    }
}

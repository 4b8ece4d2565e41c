/*
 * Delegates a data refresh to the view model's repository update call.
 */
package app.stories2

suspend fun updateData(homeStoriesViewModel: HomeStoriesViewModel) {
    homeStoriesViewModel.repository.update()
}

/*
 * A Refresher whose invocation asks the repository to refresh.
 */
package app.sync

import app.data.Repository

class RepositoryRefresher(val repository: Repository) : Refresher {
    override fun invoke() {
        repository.refresh()
    }
}

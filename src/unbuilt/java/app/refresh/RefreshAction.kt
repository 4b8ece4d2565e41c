/*
 * Fulfils the refresh use case by forwarding each invocation directly to the repository's refresh.
 */
package app.refresh

import data.Repository

class RefreshAction(
    val repository: Repository
) : RefreshUseCase {
    override operator fun invoke() {
        repository.refresh()
    }
}

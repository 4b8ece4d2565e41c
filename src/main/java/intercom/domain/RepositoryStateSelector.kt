/*
 * Ignores its input and returns the repository's mutable state flow directly, without copying or
 * wrapping it.
 */
package intercom.domain

import kotlinx.coroutines.flow.MutableStateFlow
import model.IntercomItem
import repository.IntercomRepository

internal class RepositoryStateSelector(private val repository: IntercomRepository) : StateSelector {
    override fun invoke(input: Unit?): MutableStateFlow<State<List<IntercomItem>?>?> = repository.state
}

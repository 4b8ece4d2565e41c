/*
 * Fetches intercom state from the repository for the given string, substituting an empty string
 * for null input.
 */
package intercom.domain

import model.IntercomItem
import repository.IntercomIdRepository
import usecase.UseCase

class IntercomIdAdapter(private val repository: IntercomIdRepository) : UseCase<String, State<List<IntercomItem>?>> {
    override suspend fun invoke(input: String?) = repository.fetchIntercom(input ?: "")
}

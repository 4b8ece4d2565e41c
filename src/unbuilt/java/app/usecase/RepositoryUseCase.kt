/*
 * Invoking it with Unit returns whatever the repository's observe call yields.
 */
package app.usecase

import app.contracts.ContractsSource
import kotlin.jvm.functions.Function1

class RepositoryUseCase(
    private val repository: ContractsSource
) : Function1<Unit, Any?> {

    override fun invoke(p1: Unit) = repository.observe()

}

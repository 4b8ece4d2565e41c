/*
 * Passes the given factory straight to the common feature's HTTP-client update use case. All of
 * the work happens there.
 */
package net.calmelor.partner.domain

import net.calmelor.partner.common.CommonUpdateHttpClientUseCase
import network.ViewModelFactory

internal class UpdateHttpClientUseCaseImpl(private val commonUpdateHttpClientUseCase: CommonUpdateHttpClientUseCase) : UpdateHttpClientUseCase {

    override fun invoke(httpClientFactory: ViewModelFactory) {
        commonUpdateHttpClientUseCase(httpClientFactory)
    }
}

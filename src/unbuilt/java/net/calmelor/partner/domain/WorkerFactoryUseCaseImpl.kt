/*
 * Returns the WorkerFactory given at construction on every call and creates nothing.
 */
package net.calmelor.partner.domain

import worker.WorkerFactory

internal class WorkerFactoryUseCaseImpl(
    private val factory: WorkerFactory
): WorkerFactoryUseCase {
    override fun invoke(): WorkerFactory {
        return factory
    }

}

/*
 * Suspending call that loads the attachments of one appeal and completes with Unit, so it carries
 * no result.
 */
package net.calmelor.partner.domain.usecase.attachment;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface LoadAttachmentsUseCase {
    Object invoke(long appealId, Continuation<? super Unit> $completion);
}

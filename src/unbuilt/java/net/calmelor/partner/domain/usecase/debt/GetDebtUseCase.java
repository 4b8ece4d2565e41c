/*
 * Suspending call that returns a Debt wrapped in ApiResult, and takes no arguments.
 */
package net.calmelor.partner.domain.usecase.debt;

import ds.ApiResult;

import kotlin.coroutines.Continuation;

import net.calmelor.partner.api.model.Debt;

public interface GetDebtUseCase {
    Object invoke(Continuation<? super ApiResult<Debt>> $completion);
}

/*
 * Declares a single suspend fetch of the Debt value, wrapped in ApiResult.
 */
package net.calmelor.partner.common.data.repository;

import ds.ApiResult;

import kotlin.coroutines.Continuation;

import net.calmelor.partner.api.model.Debt;

public interface DebtRepository {
    Object getDebt(Continuation<? super ApiResult<Debt>> continuation);
}

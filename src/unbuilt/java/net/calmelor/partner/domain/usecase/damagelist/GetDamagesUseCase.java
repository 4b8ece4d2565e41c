/*
 * Suspending call that fetches damages. The Continuation receives an ApiResult that holds a list
 * of Damage.
 */
package net.calmelor.partner.domain.usecase.damagelist;

import ds.ApiResult;

import java.util.List;

import kotlin.coroutines.Continuation;

import net.calmelor.partner.api.model.Damage;

public interface GetDamagesUseCase {
    Object invoke(Continuation<? super ApiResult<? extends List<Damage>>> $completion);
}

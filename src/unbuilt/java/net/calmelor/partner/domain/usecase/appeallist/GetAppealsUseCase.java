/*
 * Suspending call that fetches appeals. The Continuation receives an ApiResult that wraps a list
 * of Appeal.
 */
package net.calmelor.partner.domain.usecase.appeallist;

import ds.ApiResult;

import java.util.List;

import kotlin.coroutines.Continuation;

import net.calmelor.partner.api.model.appeal.api.Appeal;

public interface GetAppealsUseCase {
    Object invoke(Continuation<? super ApiResult<? extends List<? extends Appeal>>> $completion);
}

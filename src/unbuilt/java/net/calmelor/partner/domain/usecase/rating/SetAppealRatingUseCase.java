/*
 * Contract for submitting an appeal rating request.
 */
package net.calmelor.partner.domain.usecase.rating;

import ds.ApiResult;

import kotlin.coroutines.Continuation;

import net.calmelor.partner.api.model.IncidentRequest;

public interface SetAppealRatingUseCase {
    /**
     * Java form of a Kotlin suspend function: the ApiResult arrives through the continuation, or
     * the return value may be the suspension marker.
     */
    Object invoke(IncidentRequest incidentRequest, Continuation<? super ApiResult<String>> continuation);
}

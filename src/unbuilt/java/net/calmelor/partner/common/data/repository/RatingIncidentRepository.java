/*
 * Declares per-appeal rating storage, read as a Flow of integers and written by a suspend setter,
 * plus a suspend incident vote that returns an ApiResult of String.
 */
package net.calmelor.partner.common.data.repository;

import ds.ApiResult;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import net.calmelor.partner.api.model.IncidentRequest;

public interface RatingIncidentRepository {
    Flow<Integer> getAppealRating(long appealId);

    Object setAppealRating(long appealId, int rating, Continuation<? super Unit> continuation);

    Object voteIncident(IncidentRequest incidentRequest, Continuation<? super ApiResult<String>> continuation);
}

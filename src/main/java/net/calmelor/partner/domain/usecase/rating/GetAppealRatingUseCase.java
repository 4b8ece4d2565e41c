/*
 * Contract that exposes the rating for an appeal id as a Flow of Integer values.
 */
package net.calmelor.partner.domain.usecase.rating;

import kotlinx.coroutines.flow.Flow;

public interface GetAppealRatingUseCase {
    Flow<Integer> invoke(long appealId);
}

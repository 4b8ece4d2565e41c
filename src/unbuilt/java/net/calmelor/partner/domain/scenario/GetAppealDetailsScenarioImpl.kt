/*
 * Gathers four appeal use cases behind the details scenario, and each method passes the appeal id
 * straight through. Only getAppeal suspends, and it yields a single ApiResult. Comments, rating
 * and type are returned as Flows without suspending, so they can be obtained outside a coroutine.
 */
package net.calmelor.partner.domain.scenario

import api.ApiResult
import kotlinx.coroutines.flow.Flow
import net.calmelor.partner.api.model.AppealComment
import net.calmelor.partner.api.model.appeal.AppealDetails
import net.calmelor.partner.api.model.appeal.api.AppealStatus
import net.calmelor.partner.domain.usecase.appealdetails.GetAppealCommentsUseCase
import net.calmelor.partner.domain.usecase.appealdetails.GetAppealTypeUseCase
import net.calmelor.partner.domain.usecase.appealdetails.GetAppealUseCase
import net.calmelor.partner.domain.usecase.rating.GetAppealRatingUseCase

internal class GetAppealDetailsScenarioImpl(
    private val getAppealUseCase: GetAppealUseCase,
    private val getCommentsUseCase: GetAppealCommentsUseCase,
    private val getAppealRatingUseCase: GetAppealRatingUseCase,
    private val getAppealTypeUseCase: GetAppealTypeUseCase,
) : GetAppealDetailsScenario {

    override suspend fun getAppeal(appealId: Long): ApiResult<AppealDetails> {
        return getAppealUseCase(appealId)
    }

    override fun getComments(appealId: Long): Flow<List<AppealComment>> {
        return getCommentsUseCase(appealId)
    }

    override fun getAppealRating(appealId: Long): Flow<Int> {
        return getAppealRatingUseCase(appealId)
    }

    /**
     * The flow's element type is nullable, so collectors must handle a missing status.
     */
    override fun getAppealType(appealId: Long): Flow<AppealStatus?> {
        return getAppealTypeUseCase(appealId)
    }
}

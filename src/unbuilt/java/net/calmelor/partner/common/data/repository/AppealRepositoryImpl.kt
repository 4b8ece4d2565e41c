/*
 * Serves appeal data by calling the remote API on the IO dispatcher and copying successful results
 * into local DAOs, so that later reads and failed requests can use the cache. The read calls
 * getAppeals, getAppeal and getAccess write fresh data into the appeal, comment and access tables
 * when the request succeeds, and read those tables back when it fails. getAppealType and
 * getAppealComments return flows straight from those tables, so they reflect whatever the other
 * methods last wrote. Changes (sendAppeal, editAppeal, sendComment) turn failures into results
 * through handleFailureChangeAppeal, while the pass-through calls use resultMapper.
 */
package net.calmelor.partner.common.data.repository

import result.ApiResult
import result.ResultMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import net.calmelor.partner.api.model.AppealComment
import net.calmelor.partner.api.model.Incident
import net.calmelor.partner.api.model.appeal.AppealAccess
import net.calmelor.partner.api.model.appeal.AppealAgreement
import net.calmelor.partner.api.model.appeal.AppealCommentRequest
import net.calmelor.partner.api.model.appeal.AppealCommentSentResult
import net.calmelor.partner.api.model.appeal.AppealCompany
import net.calmelor.partner.api.model.appeal.AppealInfo
import net.calmelor.partner.api.model.appeal.AppealRequest
import net.calmelor.partner.api.model.appeal.AppealResponse
import net.calmelor.partner.api.model.appeal.AppealStatusResponse
import net.calmelor.partner.api.model.appeal.AppealWantRequest
import net.calmelor.partner.api.model.appeal.AppealWantResponse
import net.calmelor.partner.api.model.appeal.api.Appeal
import net.calmelor.partner.api.model.appeal.api.AppealStatus
import net.calmelor.partner.api.model.appeal.api.Category
import net.calmelor.partner.common.HttpClientKeeper
import net.calmelor.partner.common.data.api.CommonApiService
import net.calmelor.partner.common.data.database.dao.AppealAccessDao
import net.calmelor.partner.common.data.database.dao.AppealCommentDao
import net.calmelor.partner.common.data.database.dao.AppealDao
import net.calmelor.partner.common.data.database.model.toDomainModel
import net.calmelor.partner.common.data.database.model.toEntity
import net.calmelor.partner.common.data.mappers.HandleFailureChangeAppeal
import net.calmelor.partner.common.data.mappers.appeal.AppealEntityToAppealInfoMapper
import net.calmelor.partner.common.data.mappers.appeal.comment.AppealCommentToEntityMapper
import response.ApiResponse

internal class AppealRepositoryImpl(
    private val appealDao: AppealDao,
    private val appealAccessDao: AppealAccessDao,
    private val appealCommentDao: AppealCommentDao,
    private val resultMapper: ResultMapper,
    private val appealCommentToEntityMapper: AppealCommentToEntityMapper,
    private val handleFailureChangeAppeal: HandleFailureChangeAppeal
) : AppealRepository {

    /**
     * Every suspend method switches to this dispatcher, so network and DAO work runs off the
     * caller's thread.
     */
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Passes the API response through resultMapper and caches nothing; getCategories, sendRequest
     * and getCompany follow the same pattern.
     */
    override suspend fun getAppealAgreement(): ApiResult<AppealAgreement> = withContext(ioDispatcher) {
        resultMapper.map(commonApiService.getAppealAgreement())
    }

    override suspend fun getCategories(): ApiResult<List<Category>> = withContext(ioDispatcher) {
        resultMapper.map(commonApiService.getCategories())
    }

    /**
     * A success wraps the body as it is, and nothing is cached here; the list cache changes only
     * when getAppeals runs.
     */
    override suspend fun sendAppeal(appealRequest: AppealRequest): ApiResult<AppealResponse> = withContext(ioDispatcher) {
        val response = commonApiService.postAppeal(appealRequest)
        when (response) {
            is ApiResponse.Success -> ApiResult.Success(response.data)
            is ApiResponse.Failure -> handleFailureChangeAppeal(response)
        }
    }

    override suspend fun getAppeals(): ApiResult<List<Appeal>> = withContext(ioDispatcher) {
        val response = commonApiService.getAppeals()
        when (response) {
            is ApiResponse.Success -> {
                // A null body leaves the cache untouched, while a non-null list, even an empty
                // one, goes to refreshAppeals.
                response.data?.map { it.toEntity() }
                    ?.let { appealDao.refreshAppeals(it) }
                // A null body is still reported as success, with an empty list.
                ApiResult.Success(response.data ?: emptyList())
            }

            // Fall back to the cached appeals when the request fails
            is ApiResponse.Failure -> {
                val appeals = appealDao.getAll()
                // An empty cache counts as failure and carries the exception message, which may
                // itself be null.
                if (appeals.isEmpty())
                    ApiResult.Failure(message = response.exception?.message)
                else
                    ApiResult.Success(appeals.map { it.toDomainModel() })
            }
        }
    }

    override suspend fun changeAppealType(
        appealId: Long,
        appealTypeId: Long,
        comment: String
    ): ApiResult<AppealStatusResponse> = withContext(ioDispatcher) {
        // The change is sent first, then getAppeal runs whether or not the change succeeded. Its
        // own result is discarded, so the returned value reflects only the change response.
        val response = commonApiService.changeAppealType(appealId, appealTypeId, comment)
        // Reload the appeal so the cached type is updated
        getAppeal(appealId)
        resultMapper.map(response)
    }

    /**
     * Reads only from the cache; the flow follows the updateAppealType writes made in getAppeal.
     */
    override fun getAppealType(appealId: Long): Flow<AppealStatus> = appealDao.getAppealType(appealId)

    override suspend fun getAppeal(appealId: Long): ApiResult<AppealInfo> = withContext(ioDispatcher) {
        val appealResponse = commonApiService.getAppeal(appealId)
        // On failure the result is rebuilt from the cached appeal row by getAppealFromLocal.
        when (appealResponse) {
            is ApiResponse.Success -> {
                // Each cache write below runs only when its part of the body is non-null; the
                // server's comments are mapped to entities and handed to refreshComments for this
                // appeal.
                appealResponse.data?.comments?.map(appealCommentToEntityMapper::map)?.let {
                    appealCommentDao.refreshComments(appealId, it)
                }
                appealResponse.data?.let {
                    // Uses the id from the response body, not the appealId argument.
                    appealDao.updateAppealType(it.id, it.status.id, it.status.text)
                }
                appealResponse.data?.incidents?.let {
                    // Only the first incident's description is stored. For example, incidents with
                    // descriptions "leak" and "noise" store "leak", and an empty incident list
                    // stores an empty string. A null description on the first incident leaves the
                    // stored one unchanged.
                    val description = if (it.isNotEmpty()) it.first().description else ""
                    if (description != null) {
                        appealDao.setDescription(appealId, description)
                    }
                }
                appealResponse.data?.rating?.let {
                    // Stores only the rating's state value on the cached appeal row.
                    appealDao.setAppealRating(appealId, it.state)
                }
                ApiResult.Success(appealResponse.data)
            }

            is ApiResponse.Failure -> getAppealFromLocal(appealId, appealResponse.exception?.message)
        }
    }

    override suspend fun editAppeal(
        appealId: Long,
        appealRequest: AppealRequest
    ): ApiResult<AppealResponse> =
        withContext(ioDispatcher) {
            // Same handling as sendAppeal, but it sends a PUT for the existing appealId; nothing
            // is cached.
            val response = commonApiService.putAppeal(appealId, appealRequest)
            when (response) {
                is ApiResponse.Success -> ApiResult.Success(response.data)
                is ApiResponse.Failure -> handleFailureChangeAppeal(response)
            }
        }

    override suspend fun sendComment(request: AppealCommentRequest): ApiResult<AppealCommentSentResult> =
        withContext(ioDispatcher) {
            val response = commonApiService.postComment(request.appealId, request.comment)
            when (response) {
                is ApiResponse.Success -> {
                    // Only the newly sent comment is passed to refreshComments. It is built from
                    // the server's id and text together with the date and user fields taken from
                    // the request, because the response carries only the id and text.
                    response.data?.let {
                        appealCommentDao.refreshComments(
                            request.appealId,
                            listOf(
                                AppealComment(
                                    it.id,
                                    it.text,
                                    request.date,
                                    request.userId,
                                    request.userText,
                                )
                            )
                        )
                    }
                    ApiResult.Success(response.data)
                }

                is ApiResponse.Failure -> handleFailureChangeAppeal(response)
            }
        }

    /**
     * Served from the cache only, so it shows comments written by getAppeal and sendComment.
     */
    override fun getAppealComments(appealId: Long): Flow<List<AppealComment>> =
        appealCommentDao.getComments(appealId)

    override suspend fun sendRequest(appealRequest: AppealWantRequest): ApiResult<AppealWantResponse> =
        withContext(ioDispatcher) {
            resultMapper.map(commonApiService.sendRequest(appealRequest))
        }

    override suspend fun getCompany(id: Long): ApiResult<AppealCompany> = withContext(ioDispatcher) {
        resultMapper.map(commonApiService.getCompany(id))
    }

    override suspend fun getAccess(buildingId: Long): ApiResult<AppealAccess> = withContext(ioDispatcher) {
        // The fallback uses getAppealAccess, which takes no buildingId, so a failure returns
        // whatever access record was stored last, whichever building it belongs to.
        when (val accessResponse = commonApiService.getAccess(buildingId)) {
            is ApiResponse.Success -> {
                accessResponse.data?.let {
                    appealAccessDao.refreshAppealAccess(it)
                }
                ApiResult.Success(accessResponse.data)
            }

            // Fall back to the cached access when the request fails
            is ApiResponse.Failure -> appealAccessDao.getAppealAccess()?.let {
                ApiResult.Success(it)
            } ?: ApiResult.Failure(
                message = accessResponse.exception?.message
            )
        }
    }

    /**
     * Rebuilds an AppealInfo from the cached row and adds one Incident with DEFAULT_ID, the row's
     * description, created time and address, and an empty list. If there is no cached row, the
     * result is a Failure carrying the network error message.
     */
    private suspend fun getAppealFromLocal(appealId: Long, message: String?) = appealDao.getAppeal(appealId)?.let {
        ApiResult.Success(
            AppealEntityToAppealInfoMapper().map(
                it,
                Incident(DEFAULT_ID, it.description, it.createdTime, it.address, emptyList())
            )
        )
    } ?: ApiResult.Failure(message = message)

    /**
     * A getter rather than a stored field, so each call reads HttpClientKeeper's current service.
     */
    private val commonApiService: CommonApiService
        get() = HttpClientKeeper.commonApiService

    companion object {
        /**
         * Id given to the single incident built from cached data in getAppealFromLocal.
         */
        private const val DEFAULT_ID = 0L
    }
}

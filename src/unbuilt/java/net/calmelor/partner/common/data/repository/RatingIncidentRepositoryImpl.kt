/*
 * Sends an incident vote to the rating API, records the chosen rating in the local appeal table,
 * and turns the outcome into a core Result. Reading and writing the stored rating go straight to
 * AppealDao, with the write on the IO dispatcher.
 */
package net.calmelor.partner.common.data.repository

import androidx.room.g_2
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import net.calmelor.core.data.Result
import net.calmelor.partner.api.model.IncidentRequest
import net.calmelor.partner.common.HttpClientKeeper
import net.calmelor.partner.common.data.api.RatingIncidentApiService
import net.calmelor.partner.common.data.database.dao.AppealDao
import retrofit2.HttpException

class RatingIncidentRepositoryImpl(
    private val appealDao: AppealDao,
) : RatingIncidentRepository {

    companion object {
        private const val DEFAULT_MESSAGE = ""
    }

    private val ioDispatcher = Dispatchers.IO

    private val ratingIncidentApiService: RatingIncidentApiService
        get() = HttpClientKeeper.getRatingIncidentService()

    override fun getAppealRating(appealId: Long) = appealDao.getAppealRating(appealId)

    override suspend fun setAppealRating(appealId: Long, rating: Int) =
        withContext(ioDispatcher) { appealDao.setAppealRating(appealId, rating) }

    override suspend fun voteIncident(incidentRequest: IncidentRequest): Result<String> = withContext(ioDispatcher) {
        try {
            val responseBody = ratingIncidentApiService.voteIncident(
                idIncident = incidentRequest.idIncident.toString(),
                rating = incidentRequest.state,
                comment = incidentRequest.comment,
            )
            // The rating is stored as soon as the call returns, before the body is checked, so a
            // null body still records it locally.
            setAppealRating(incidentRequest.appealId, incidentRequest.state)
            // A non-null body yields success with an empty message, while a null body yields
            // Failure code 7.
            if (responseBody != null) {
                Result.Success(DEFAULT_MESSAGE)
            } else {
                Result.Failure(7, null, null)
            }
        } catch (exception: Exception) {
            // An HTTP error returns code 6, with the error body string passed through g_2.r as the
            // message. If that step throws, it is logged and falls through to code 7, as do other
            // exceptions except UnknownHostException, which yields Result.Loading.
            if (exception is HttpException) {
                try {
                    val errorMessage = g_2.r(exception.response()?.errorBody()?.string())
                    return@withContext Result.Failure(6, errorMessage, null)
                } catch (e: java.lang.Exception) {
                    Logger.e(e, "Error on get error message in send appeal rating")
                }
            } else if (exception is UnknownHostException) {
                return@withContext Result.Loading
            }
            Result.Failure(7, null, null)
        }
    }
}

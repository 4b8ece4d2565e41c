/*
 * Retrofit declarations for deleting and uploading appeal attachments; both paths are relative to
 * the client's base URL and both calls suspend.
 */
package net.calmelor.partner.common.data.api

import okhttp3.MultipartBody
import retrofit2.http.DELETE
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import wg.ApiResponse

/**
 * The housing-services API's attachment calls.
 */
interface CommonApiService {
    @DELETE("zhkh/attachments/{id}")
    suspend fun deleteAttachment(@Path("id") id: Long): ApiResponse<Unit>

    /**
     * Sent as a multipart request with the file as its single part.
     */
    @Multipart
    @POST("zhkh/incidents/{incidentId}/attachments")
    suspend fun postAttachment(@Path("incidentId") incidentId: Long, @Part file: MultipartBody.Part): ApiResponse<Void>
}

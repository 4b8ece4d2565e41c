/*
 * Publishes intercom data to connected nodes as Wear OS Data Layer items: one path carries the
 * outcome of an open attempt with its contract, another carries the intercom list as Gson JSON or
 * an unauthorized error. Each item is stamped with the current time, so two puts with the same
 * payload still differ. Both methods suspend until the put task completes and rethrow its failure.
 */
package wearos.intercom

import android.annotation.SuppressLint
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.gson.Gson
import intercom.domain.OpenResult
import kotlinx.coroutines.tasks.await
import model.IntercomItem
import net.calmelor.feature.wearos_companion.data.model.IntercomHolder
import network.ApiResult

internal class IntercomResultSender(
    private val dataClient: DataClient,
) : IntercomResultPublisher {

    @SuppressLint("VisibleForTests")
    override suspend fun sendOpenResult(contract: Int, openResult: OpenResult?) {
        val initialRequest = PutDataMapRequest.create("/intercomRelayResult")
        val initialRequestMap = initialRequest.dataMap
        val timeStamp = System.currentTimeMillis()
        initialRequestMap.putLong("TIMESTAMP", timeStamp)
        initialRequestMap.putInt("INTERCOM_CONTRACT_KEY", contract)

        // A missing result is reported to the watch as a failure
        val openResultValue = when (openResult?.result) {
            is ApiResult.Success -> "success"
            is ApiResult.Failure -> "failure"
            is ApiResult.Loading -> "noInternet"
            null -> "failure"
        }
        // Loading is reported as noInternet, and only this label is sent, not the response code or
        // message.
        initialRequestMap.putString("INTERCOM_OPEN_RESULT", openResultValue)
        val initialRequestData = initialRequest.asPutDataRequest()

        val finalRequest = dataClient.putDataItem(initialRequestData)
        finalRequest.await()
    }

    @SuppressLint("VisibleForTests")
    override suspend fun sendIntercomList(list: List<IntercomItem>, authorized: Boolean) {
        val gson = Gson()
        val timeStamp = System.currentTimeMillis()
        val listToSend = mutableListOf<IntercomHolder>().apply {
            addAll(list.map(IntercomHolder::from))
        }

        val initialRequest = PutDataMapRequest.create("/intercomListResult").apply {
            dataMap.putLong("TIMESTAMP", timeStamp)
            // Only one key is written: INTERCOMS with the list when authorized, otherwise ERRORS,
            // so an unauthorized call sends no items.
            if (authorized) {
                dataMap.putString("INTERCOMS", gson.toJson(listToSend))
            } else {
                dataMap.putString("ERRORS", "ERROR_UNAUTHORIZED")
            }
        }
        dataClient.putDataItem(initialRequest.asPutDataRequest()).await()
    }
}

/*
 * Sends an open request for a relay through IntercomSource, logs failures to analytics with the
 * request and response details, and publishes every outcome, paired with its contract, in a state
 * flow read through getState.
 */
package intercom.domain

import app.analytics.Analytics
import androidx.core.os.bundleOf
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ds.ApiResult
import repository.IntercomSource
import timber.log.Timber

internal class IntercomOpenerImpl(
    private val source: IntercomSource,
    private val analytics: Analytics,
) : IntercomOpener {
    /**
     * Null until the first open attempt finishes; each later result replaces the previous one.
     */
    private val state = MutableStateFlow<OpenResult?>(null)
    override fun getState(): MutableStateFlow<OpenResult?> = state

    /**
     * Suspends until the launched request is done, since coroutineScope waits for its children,
     * and an exception thrown inside reaches the caller.
     */
    override suspend fun open(relay: String, contract: Int): Unit = coroutineScope {
        launch {
            val openResult = sendOpenRequest(relay)
            Timber.tag("DRYRUN DEBUG").d(openResult.toString())

            if (openResult is ApiResult.Failure) {
                logError(relay, contract, openResult)
            }

            // Set after logging, so observers never see a failure before analytics has been
            // called.
            state.value = OpenResult(contract, openResult)
        }
    }

    private fun logError(relay: String, contract: Int, openResult: ApiResult.Failure) {
        analytics.logEvent(
            bundleOf(
                "requestedRelay" to relay,
                "requestedContract" to contract,
                "responseCode" to openResult.code,
                "responseMessage" to openResult.message,
                "responseBody" to openResult.body,
            ),
            "AndroidIntercomOpenerFailure",
        )
    }

    override suspend fun sendOpenRequest(relay: String): ApiResult<Unit> {
        val request = source.openRequest(relay)
        return source.caller.call(request)
    }
}

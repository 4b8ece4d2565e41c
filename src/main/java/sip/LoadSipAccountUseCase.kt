/*
 * Turns SipAccountSource's result into a Resource: a success keeps the account list, and an HTTP
 * or network failure keeps only the error message.
 */
package sip

import app.data.LoadResult
import app.session.SipAccountSource
import common.Resource
import net.calmelor.voiplib.models.SipAccount

/**
 * Loads the user's SIP accounts from the session backend.
 */
class LoadSipAccountUseCase(private val source: SipAccountSource) {
    suspend operator fun invoke(): Resource<List<SipAccount>> = when (val result = source.loadSipAccount()) {
        is LoadResult.Success -> Resource.Success(result.data)
        is LoadResult.HttpError -> Resource.Error(result.error.message)
        is LoadResult.NetworkError -> Resource.Error(result.throwable.message)
    }
}

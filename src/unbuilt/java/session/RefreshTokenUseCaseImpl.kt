package session

import kotlinx.coroutines.flow.flow
import java.net.UnknownHostException
import sessionapi.ApiService
import sessionmodel.RefreshTokenRequest
import sessionresult.RefreshTokenResult
import sessionstorage.YardSession

class RefreshTokenUseCaseImpl(
  private val apiService: ApiService,
  private val sessionStorage: YardSession
) {
  operator fun invoke() = flow {
    val refreshToken = sessionStorage.getRefreshToken()
    // With neither token stored there is no session at all, which is reported apart from a missing
    // refresh token.
    if (refreshToken == null &&
      sessionStorage.getAccessToken() == null
    ) {
      emit(RefreshTokenResult.UNAUTHORIZED)
      return@flow
    }
    if (refreshToken == null) {
      emit(RefreshTokenResult.FAIL_REFRESH_TOKEN)
      return@flow
    }
    apiService.refreshToken(RefreshTokenRequest(refreshToken))
      .onSuccess {
        // Both tokens are overwritten from the response, and a null body stores null for each.
        sessionStorage.setAccessToken(it?.accessToken)
        sessionStorage.setToken(it?.refreshToken)
        emit(RefreshTokenResult.SUCCESS)
      }
      .onFailure {
        onNetworkFailure {
          val noInternetResult =
            if (sessionStorage.isInternetDenied()) {
              RefreshTokenResult.FAIL_NO_INTERNET_DENY
            } else {
              RefreshTokenResult.FAIL_NO_INTERNET_ALLOW
            }
          // Only UnknownHostException emits a result; other network failures end the flow without
          // emitting.
          if (throwable is UnknownHostException) {
            emit(noInternetResult)
          }
        }

        onHttpFailure {
          // A 401 rejects the refresh token, so it is cleared after FAIL_REFRESH_TOKEN is emitted.
          if (error.code == 401) {
            emit(RefreshTokenResult.FAIL_REFRESH_TOKEN)
            sessionStorage.setToken(null)
          } else {
            emit(RefreshTokenResult.FAIL_SERVER)
          }
        }
      }
  }
}

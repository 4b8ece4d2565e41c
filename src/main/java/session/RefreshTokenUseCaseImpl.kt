package session

import kotlinx.coroutines.flow.flow
import sessionapi.ApiService
import sessionmodel.RefreshTokenRequest
import auth.RefreshTokenResult
import session.YardSession
import wg.onHttpFailure
import wg.onNetworkFailure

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
      emit(RefreshTokenResult.REFRESH_TOKEN_NOT_FOUND)
      return@flow
    }
    if (refreshToken == null) {
      emit(RefreshTokenResult.REFRESH_TOKEN_INVALID)
      return@flow
    }
    apiService.refreshToken(RefreshTokenRequest(refreshToken))
      .onSuccess {
        // Both tokens are overwritten from the response, and a null body stores null for each.
        sessionStorage.setAccessToken(it?.accessToken)
        sessionStorage.setToken(it?.refreshToken)
        emit(RefreshTokenResult.AUTHORIZED)
      }
      .onFailure {
        onNetworkFailure {
          // Offline, or with the server out of reach, the app still opens its default screen with
          // the stored session.
          emit(RefreshTokenResult.NOT_AUTHORIZED)
        }

        onHttpFailure {
          // A 401 rejects the refresh token, so it is cleared after REFRESH_TOKEN_INVALID is emitted.
          if (error.code == 401) {
            emit(RefreshTokenResult.REFRESH_TOKEN_INVALID)
            sessionStorage.setToken(null)
          } else {
            emit(RefreshTokenResult.NOT_AUTHORIZED)
          }
        }
      }
  }
}

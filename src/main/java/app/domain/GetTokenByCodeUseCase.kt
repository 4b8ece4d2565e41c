package app.domain

import auth.repository.AuthRepository

/**
 * Exchanges the sign-in page's authorisation code for the session's tokens.
 */
class GetTokenByCodeUseCase(private val authRepository: AuthRepository) {
    /**
     * Argument order flips here: the repository takes clientId before the code.
     */
    suspend operator fun invoke(code: String, clientId: String) = authRepository.getTokenByCode(clientId, code)
}

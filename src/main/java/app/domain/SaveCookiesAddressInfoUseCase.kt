package app.domain

import auth.repository.CookiesRepository

/**
 * Gives the web pages the app's language and, where known, the user's address.
 */
class SaveCookiesAddressInfoUseCase(private val cookiesRepository: CookiesRepository) {
    /**
     * Any argument may be null; the sign-in screen passes all three as null.
     */
    operator fun invoke(id: String?, address: String?, buildingId: String?) =
        cookiesRepository.setLocationCookies(id, address, buildingId)
}

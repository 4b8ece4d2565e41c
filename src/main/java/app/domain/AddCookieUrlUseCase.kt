package app.domain

import auth.repository.CookiesRepository

/**
 * Remembers a web page's domain, so logout clears the cookies it set.
 */
class AddCookieUrlUseCase(private val cookiesRepository: CookiesRepository) {
    /**
     * Runs on every page start, so the same URL may arrive repeatedly.
     */
    operator fun invoke(url: String) = cookiesRepository.saveCookiesUrl(url)
}

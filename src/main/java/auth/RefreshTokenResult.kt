package auth

/**
 * The outcome of the start-up session check, which RootViewModel routes on.
 */
enum class RefreshTokenResult {
    /**
     * Reordering values changes their ordinals for any code relying on them; append new ones.
     */
    AUTHORIZED,
    OVERDUE,
    CREDENTIALS_INVALID,
    REFRESH_TOKEN_NOT_FOUND,
    NOT_AUTHORIZED,
    REFRESH_TOKEN_INVALID,
    NOT_INITIALIZED,
}

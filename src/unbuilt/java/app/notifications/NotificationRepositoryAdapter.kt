package app.notifications

import app.notifications.repository.NotificationRepository
import app.result.RepositoryResult
import hn.z_2
import notification.NotificationRead

/**
 * Satisfies the notification port by delegating directly to the repository, returning its result
 * unchanged.
 */
class NotificationRepositoryAdapter(
    val notificationRepository: NotificationRepository
) : NotificationRepositoryPort {

    override suspend fun markAsRead(notificationRead: NotificationRead): RepositoryResult<z_2> {
        return notificationRepository.markAsRead(notificationRead)
    }
}

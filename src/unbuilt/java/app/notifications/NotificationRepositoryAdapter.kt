/*
 * Implements NotificationRepositoryPort by passing markAsRead straight to NotificationRepository
 * and returning its RepositoryResult as is, with no mapping or error handling added.
 */
package app.notifications

import app.notifications.repository.NotificationRepository
import app.result.RepositoryResult
import notification.NotificationRead

class NotificationRepositoryAdapter(
    val notificationRepository: NotificationRepository
) : NotificationRepositoryPort {

    override suspend fun markAsRead(notificationRead: NotificationRead): RepositoryResult<Unit> {
        return notificationRepository.markAsRead(notificationRead)
    }
}

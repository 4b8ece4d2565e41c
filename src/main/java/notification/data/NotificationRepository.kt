package notification.data

class NotificationRepository(val remoteDataSource: NotificationRemoteDataSource)

/*
 * Loads the notification list once, when the view model is created, and publishes Loading, then a
 * mapped Success, a Failure or null through notificationsLiveData. markRead asks the server to
 * mark one notification read and, on success, clears that item's unread flag in the published
 * list, republishes it and refreshes the notification count. That in-place update relies on the
 * Success list built in init being mutable.
 */
package app.ui.click

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.notifications.MarkReadNotificationUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import notification.NotificationRead
import notificationcount.UpdateCountNotificationsUseCase
import notificationlist.GetNotificationsUseCase
import notificationmapper.NotificationsMapper
import notificationmodel.NotificationItem
import result.ApiResult
import state.ConnectionRequestState

class NotificationsViewModel(
  private val getNotificationsUseCase: GetNotificationsUseCase,
  private val markReadNotificationUseCase: MarkReadNotificationUseCase,
  private val updateCountNotificationsUseCase: UpdateCountNotificationsUseCase,
  private val notificationsMapper: NotificationsMapper,
  private val analytics: Analytics
) : ViewModel() {

  val notificationsLiveData = MutableLiveData<ConnectionRequestState<List<NotificationItem>>>()

  init {
    // The empty handler drops any exception thrown here, so the state may stay at Loading.
    viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
      notificationsLiveData.value = ConnectionRequestState.Loading

      when (val apiResult = getNotificationsUseCase()) {
        is ApiResult.Success -> {
          // Kept mutable so that markRead can update items in place
          notificationsLiveData.value =
            ConnectionRequestState.Success(
              apiResult.data?.map { entity ->
                notificationsMapper.run { entity.toAppModel() }
              }?.toMutableList()
            )
        }

        is ApiResult.Error -> {
          notificationsLiveData.value =
            ConnectionRequestState.Failure(exception = null)
        }

        else -> {
          // Any result other than Success or Error clears the state to null.
          notificationsLiveData.value = null
        }
      }
    }
  }

  fun markRead(notificationId: Int, notificationKey: String) {
    viewModelScope.launch {
      when (
        val result =
          markReadNotificationUseCase.invoke(
            NotificationRead(
              notificationId = notificationId,
              notificationKey = notificationKey
            )
          )
      ) {
        is ApiResult.Success -> {
          notificationsLiveData.value?.onSuccess { list ->
            if (list != null) {
              val items = list as MutableList<NotificationItem>
              // A missing id gives -1 here, and getOrNull(-1) returns null.
              val idx = items.indexOfFirst { it.notificationId == notificationId }
              // A notification no longer in the list leaves it as it is.
              val item = items.getOrNull(idx) ?: return@onSuccess
              item.isUnread = false
              items[idx] = item
              // A new Success wrapper is set so observers are notified even though the list object
              // is the same.
              notificationsLiveData.value = ConnectionRequestState.Success(items)
            }
          }
          // The count refresh runs in its own coroutine, and its exceptions are dropped without
          // affecting the list update.
          viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            updateCountNotificationsUseCase.invoke()
          }
        }
        else -> {
          // Do nothing
        }
      }
    }
  }
}

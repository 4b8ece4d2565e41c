package net.calmelor.partner.common.worker

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.calmelor.partner.api.model.appeal.api.AppealAttachment

class AppealAttachmentUploader constructor(private val context: Context) {

    companion object {
        private const val CLEAR_DELAY = 3000L
    }

    private val dataProvider = AppealAttachmentUploadDataProvider()

    // Вью получает результат загрузки аттачей с помощью этого LiveData
    private val _sentAttachments = MutableLiveData<List<AppealAttachment>>(null)
    val sentAttachments: LiveData<List<AppealAttachment>> = _sentAttachments

    // Вью получает результат удаления аттачей с помощью этого LiveData
    private val _removedAttachments = MutableLiveData<List<AppealAttachment>>(null)
    val removedAttachments: LiveData<List<AppealAttachment>> = _removedAttachments

    /**
     * Resets the LiveData to null after CLEAR_DELAY (3000 ms), so a later observer does not replay
     * the old result.
     */
    private fun clearAttachmentObserver(liveData: MutableLiveData<List<AppealAttachment>>) =
        Handler(Looper.getMainLooper()).postDelayed({
            liveData.value = null
        }, CLEAR_DELAY)

    // Runs on the main thread, as observeForever requires
    private fun createWorkManager(
        workRequest: OneTimeWorkRequest,
        observeDelegate: (data: AppealAttachmentsWorkerData?) -> Unit
    ) = CoroutineScope(Dispatchers.Main).launch {
        val workManager = WorkManager
            .getInstance(context)
            .apply { enqueue(workRequest) }
        val data = workManager.getWorkInfoByIdLiveData(workRequest.id)

        // The observer is never removed. It only reacts to SUCCEEDED, so a failed or cancelled job
        // never reaches the delegate.
        data.observeForever {
            if (it?.state == WorkInfo.State.SUCCEEDED) {
                observeDelegate(dataProvider.getData(it.outputData))
            }
        }
    }

    internal fun upload(appealId: Long, incidentId: Long, attachments: List<AppealAttachment>) {
        // An empty list marks an upload in progress, null means idle, and a non-empty list is the
        // finished result.
        _sentAttachments.value = emptyList()

        val inputData = dataProvider.createData(
            appealId = appealId,
            incidentId = incidentId,
            attachments = attachments
        )
        val request = OneTimeWorkRequestBuilder<AppealAttachmentUploadWorker>()
            .setInputData(inputData)
            .build()

        // The delegate runs on the main thread, which allows the direct assignment to value.
        createWorkManager(request) { data ->
            _sentAttachments.value = data?.attachments

            clearAttachmentObserver(
                liveData = _sentAttachments
            )
        }
    }

    internal fun remove(appealId: Long, incidentId: Long, attachments: List<AppealAttachment>) {
        // An empty list marks a removal in progress, null means idle, and the result comes from
        // AppealAttachmentRemoveWorker.
        _removedAttachments.value = emptyList()

        val inputData = dataProvider.createData(
            appealId = appealId,
            incidentId = incidentId,
            attachments = attachments
        )
        val request = OneTimeWorkRequestBuilder<AppealAttachmentRemoveWorker>()
            .setInputData(inputData)
            .build()

        createWorkManager(request) { data ->
            _removedAttachments.value = data?.attachments

            clearAttachmentObserver(
                liveData = _removedAttachments
            )
        }
    }
}

package net.calmelor.partner.common.worker

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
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

    private val clearHandler = Handler(Looper.getMainLooper())

    /**
     * Resets the LiveData to null after CLEAR_DELAY (3000 ms), so a later observer does not replay
     * the old result. The reset is posted with the LiveData as its token, so a new job on the same
     * LiveData cancels it.
     */
    private fun clearAttachmentObserver(liveData: MutableLiveData<List<AppealAttachment>>) =
        HandlerCompat.postDelayed(clearHandler, {
            liveData.value = null
        }, liveData, CLEAR_DELAY)

    // Runs on the main thread, as observeForever requires
    private fun createWorkManager(
        workRequest: OneTimeWorkRequest,
        observeDelegate: (data: AppealAttachmentsWorkerData?) -> Unit
    ) = CoroutineScope(Dispatchers.Main).launch {
        val workManager = WorkManager
            .getInstance(context)
            .apply { enqueue(workRequest) }
        val data = workManager.getWorkInfoByIdLiveData(workRequest.id)

        // The observer is removed once the job has finished. A failed or cancelled job has no
        // output, so the delegate gets null and the LiveData goes back to idle.
        data.observeForever(object : Observer<WorkInfo?> {
            override fun onChanged(value: WorkInfo?) {
                if (value?.state?.isFinished == true) {
                    data.removeObserver(this)
                    observeDelegate(dataProvider.getData(value.outputData))
                }
            }
        })
    }

    internal fun upload(appealId: Long, incidentId: Long, attachments: List<AppealAttachment>) {
        // An empty list marks an upload in progress, null means idle, and a non-empty list is the
        // finished result.
        clearHandler.removeCallbacksAndMessages(_sentAttachments)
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
        clearHandler.removeCallbacksAndMessages(_removedAttachments)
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

package work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

/**
 * Creates the workers whose constructors take more than the context and parameters, by class
 * name; for any other class it returns null, so WorkManager asks the next factory.
 */
class AppWorkerFactory(
    private val creators: Map<String, (Context, WorkerParameters) -> ListenableWorker>,
) : WorkerFactory() {
    /**
     * Keys are the worker class names WorkManager passes; a null result hands the class to the
     * next factory.
     */
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
        creators[workerClassName]?.invoke(appContext, workerParameters)
}

package di

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/**
 * Makes one kind of worker from what WorkManager hands over; the app's worker factory holds one
 * per worker class.
 */
interface WorkerFactory {
    /**
     * There is one implementation per worker class, found by that class's name.
     */
    fun make(context: Context, params: WorkerParameters): ListenableWorker
}

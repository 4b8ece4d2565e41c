package testing

import android.app.Application
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor

/**
 * WorkManager keeps its first instance for the whole process, while Robolectric makes a new
 * Application for each test: give this test's application its own WorkManager, built from the
 * configuration the application provides, as WorkManager does on first use.
 */
fun freshWorkManager(app: Application) {
    // Throws ClassCastException if the Application does not implement Configuration.Provider.
    val configuration = (app as Configuration.Provider).workManagerConfiguration
    // Replaces the process-wide instance that WorkManager.getInstance returns.
    WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
}

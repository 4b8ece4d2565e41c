package modules

import android.app.Application
import androidx.work.WorkerFactory
import base.CoreModule

/**
 * The core's worker graph, built for the module and the application it is asked with.
 */
object CoreWorkerProvider {
    /**
     * Returns a new component on each call; nothing is cached here.
     */
    fun provide(module: CoreModule, application: Application) = CoreWorkerComponent(module, application)

    class CoreWorkerComponent(private val module: CoreModule, private val application: Application) {
        // Each call asks the module for a worker factory at that moment and wraps it in a new
        // component.
        fun workerComponent() = WorkerComponent(module.provideWorkerFactory())
    }

    class WorkerComponent(val workerFactory: WorkerFactory)
}

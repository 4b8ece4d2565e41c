/*
 * When onComplete gets the finished task, it resumes the stored continuation with it; resuming the
 * same continuation twice throws IllegalStateException.
 */
package tasks

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import vc.Task
import vc.d_2

class TaskResumer<TResult>(
    private val continuation: Continuation<Task<TResult>>
) : d_2<TResult> {

    override fun onComplete(task: Task<TResult>) {
        continuation.resume(task)
    }
}

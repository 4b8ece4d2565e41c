/*
 * Builds ProcessInfo records for processes, either by hand or from the running processes that the
 * ActivityManager reports.
 */
package app.process

import android.app.ActivityManager
import android.content.Context
import process.ProcessInfo

object ProcessUtils {

    /**
     * isCurrentApp is always false here, and pid and importance default to 0.
     */
    fun createProcessInfo(
        name: String,
        pid: Int = 0,
        importance: Int = 0
    ): ProcessInfo {
        return ProcessInfo(
            name = name,
            pid = pid,
            importance = importance,
            isCurrentApp = false
        )
    }

    /**
     * Keeps only processes with this app's uid and marks as current the one whose name matches the
     * application's process name. A missing ActivityManager gives an empty list, and a process
     * with a null name throws.
     */
    fun getAppProcesses(context: Context): List<ProcessInfo> {
        val processName = context.applicationInfo.processName
        val packageUid = context.applicationInfo.uid

        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        return (activityManager?.runningAppProcesses ?: emptyList())
            .filterNotNull()
            .filter { it.uid == packageUid }
            .map {
                ProcessInfo(
                    name = it.processName ?: throw NullPointerException("Null processName"),
                    pid = it.pid,
                    importance = it.importance,
                    isCurrentApp = it.processName == processName
                )
            }
    }
}

/*
 * Holds a context and a Play Core AppUpdateManager for InAppUpdateManager, and declares no members
 * of its own.
 */
package inappupdate

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import update.InAppUpdateManager

class InAppUpdateManagerImpl(
    private val context: Context,
    private val appUpdateManager: AppUpdateManager,
) : InAppUpdateManager

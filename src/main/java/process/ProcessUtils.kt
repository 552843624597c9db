/*
 * Builds Crashlytics process records for the app: one record for each running process that shares
 * the app's uid, or a fallback record for the current process. getCurrentProcess asks
 * getRunningProcesses first and matches on pid. When the activity manager gives no match, it
 * builds a record from the pid and the process name read from the OS. Every record goes through
 * the ProcessDetails builder, and createProcessInfo simply forwards to buildProcessInfo.
 */
package process

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.ProcessDetails
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

internal object ProcessUtils {

    private val processName: String
        get() {
            // API 33 and up ask Process directly, API 28 to 32 use Application, and older versions
            // get an empty name.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Process.myProcessName()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Application.getProcessName() ?: ""
            } else {
                ""
            }
        }

    fun createProcessInfo(processName: String, pid: Int, level: Int): ProcessDetails {
        return buildProcessInfo(processName, pid, level)
    }

    @JvmOverloads
    fun buildProcessInfo(
            processName: String,
            pid: Int = 0,
            importance: Int = 0,
            isDefaultProcess: Boolean = false
    ): ProcessDetails {
        return ProcessDetails.builder()
                .setProcessName(processName)
                .setPid(pid)
                .setImportance(importance)
                .setDefaultProcess(isDefaultProcess)
                .build()
    }

    fun getRunningProcesses(context: Context): List<ProcessDetails> {
        val uid = context.applicationInfo.uid
        val packageProcessName = context.applicationInfo.processName
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing ActivityManager or a null list both give an empty list rather than failing.
        val processes = activityManager?.runningAppProcesses.orEmpty().filterNotNull()
        val ourProcesses = processes.filter { it.uid == uid }

        return ourProcesses.map { proc ->
            ProcessDetails.builder()
                    .setProcessName(proc.processName)
                    .setPid(proc.pid)
                    .setImportance(proc.importance)
                    .setDefaultProcess(proc.processName == packageProcessName)
                    .build()
        }
    }

    fun getCurrentProcess(context: Context): ProcessDetails {
        val currentPid = Process.myPid()
        val current = getRunningProcesses(context).firstOrNull { it.pid == currentPid }
        if (current != null) {
            return current
        }

        // The fallback keeps importance 0 and marks the process as not default.
        return buildProcessInfo(processName, currentPid)
    }

}

package process

import N0.F_2
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

internal object ProcessUtils {

    /**
     * The process name can only be read this way on Android P and later; older versions get an
     * empty string.
     */
    private val processName: String
        get() {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Process.myProcessName()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Application.getProcessName() ?: ""
            } else {
                ""
            }
        }

    fun createProcessInfo(processName: String, pid: Int, level: Int): F_2.e_2.d.a_2.c {
        return buildProcessInfo(processName, pid, level)
    }

    @JvmOverloads
    fun buildProcessInfo(
            processName: String,
            pid: Int = 0,
            importance: Int = 0,
            isDefaultProcess: Boolean = false
    ): F_2.e_2.d.a_2.c {
        return F_2.e_2.d.a_2.c.a()
                .e(processName)
                .d(pid)
                .c(importance)
                .b(isDefaultProcess)
                .a()
    }

    fun getRunningProcesses(context: Context): List<F_2.e_2.d.a_2.c> {
        val uid = context.applicationInfo.uid
        val packageProcessName = context.applicationInfo.processName
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // runningAppProcesses may be null or hold null entries; either way the result is a plain
        // non-null list.
        val processes = activityManager?.runningAppProcesses.orEmpty().filterNotNull()
        // Keeps only processes that share this app's uid.
        val ourProcesses = processes.filter { it.uid == uid }

        // A process counts as default when its name equals the application's main process name.
        return ourProcesses.map { proc ->
            F_2.e_2.d.a_2.c.a()
                    .e(proc.processName)
                    .d(proc.pid)
                    .c(proc.importance)
                    .b(proc.processName == packageProcessName)
                    .a()
        }
    }

    /**
     * Falls back to a record built from processName and the current pid, with importance 0 and
     * isDefaultProcess false, when no running entry matches.
     */
    fun getCurrentProcess(context: Context): F_2.e_2.d.a_2.c {
        val currentPid = Process.myPid()
        val current = getRunningProcesses(context).firstOrNull { it.c() == currentPid }
        if (current != null) {
            return current
        }

        return buildProcessInfo(processName, currentPid)
    }

}

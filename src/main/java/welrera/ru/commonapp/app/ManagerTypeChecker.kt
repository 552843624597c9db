package welrera.ru.commonapp.app

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager

/**
 * Finds the vendor apps that manage background start of other apps (autostart and battery
 * managers). The app only gets pushes in the background once the user allows it there, so the
 * first start offers to open each manager found on the device.
 */
class ManagerTypeChecker(
    private val packageManager: PackageManager,
    private val listener: ManagerTypeListener
) {

    interface ManagerTypeListener {
        /** Called once per check with the managers installed; the set is empty when there are none. */
        fun onComponentsDetected(managerTypeSet: Set<ManagerType>)
    }

    /** A manager screen, named by its package and activity. */
    enum class ManagerType(private val packageName: String, private val activityName: String) {
        XIAOMI("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
        HUAWEI("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"),
        OPPO("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
        VIVO("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
        LETV("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"),
        ASUS("com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity");

        /** An explicit intent for the manager's screen, started as a new task. */
        fun toIntent(): Intent =
            Intent().setComponent(ComponentName(packageName, activityName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /** Reports the managers whose screen resolves to an installed activity. */
    fun checkInstalled() {
        val installed = ManagerType.values().filterTo(LinkedHashSet()) { type ->
            packageManager.resolveActivity(type.toIntent(), PackageManager.MATCH_DEFAULT_ONLY) != null
        }
        listener.onComponentsDetected(installed)
    }
}

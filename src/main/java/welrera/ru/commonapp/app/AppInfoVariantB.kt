package welrera.ru.commonapp.app

import android.content.Context
import android.content.pm.PackageInfo
import app.appinfo.AppInfo

/**
 * The test variant, chosen once its key is saved: debug builds trust the test server's
 * certificates and the trackers are told they run in a test build.
 */
class AppInfoVariantB(context: Context) : AppInfo {
    private val packageInfo: PackageInfo? = readPackageInfo(context)

    override val isDebug: Boolean = true
    override val appId: String = backendAddress()
    override val versionName: String = packageInfo?.versionName.orEmpty()
    override val build: String = packageInfo?.let { versionCodeOf(it) }.orEmpty()
    override val flavor: String = "dev"
    override val key: String = "ExternalMidAppInfo"
    override val isTest: Boolean = true
    override val environment: String = "test"
}

package welrera.ru.commonapp.app

import android.content.Context
import android.content.pm.PackageInfo
import app.appinfo.AppInfo

/**
 * The release variant, first in ContextModuleList and so the one used until another is saved:
 * no debug trust, no test flags.
 */
class AppInfoVariantA(context: Context) : AppInfo {
    private val packageInfo: PackageInfo? = readPackageInfo(context)

    override val isDebug: Boolean = false
    override val appId: String = backendAddress()
    override val versionName: String = packageInfo?.versionName.orEmpty()
    override val build: String = packageInfo?.let { versionCodeOf(it) }.orEmpty()
    override val flavor: String = "prod"
    override val key: String = "ProdAppInfo"
    override val isTest: Boolean = false
    override val environment: String = "prod"
}

/**
 * The backend address, with the trailing slash Retrofit needs. It is read from the system
 * property "welrera.backend.url" so the host that runs the app can point it at its own server;
 * without it the server on this machine is used.
 */
internal fun backendAddress(): String {
    val address = System.getProperty(BACKEND_URL_PROPERTY)?.trim().orEmpty()
        .ifEmpty { DEFAULT_BACKEND_URL }
    return if (address.endsWith("/")) address else "$address/"
}

internal fun readPackageInfo(context: Context): PackageInfo? = try {
    context.packageManager.getPackageInfo(context.packageName, 0)
} catch (e: Exception) {
    null
}

@Suppress("DEPRECATION")
internal fun versionCodeOf(packageInfo: PackageInfo): String = packageInfo.versionCode.toString()

private const val BACKEND_URL_PROPERTY = "welrera.backend.url"
private const val DEFAULT_BACKEND_URL = "http://localhost:8080/"

/*
 * Narrows a list of deep-link strings to those that some installed activity can open. It builds a
 * VIEW intent for each link and asks the PackageManager for default-category matches. The lookups
 * run on the IO dispatcher and keep the input order.
 */
package welrera.ru.commonapp.utils.packageManager

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import app.payments.deeplinks.DeepLinkFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PackageManagerUtilsImpl(
    private val applicationContext: Context
) : DeepLinkFilter {

    override suspend fun filterDeepLinks(deepLinksToFilter: List<String>): List<String> = withContext(Dispatchers.IO) {
        val packageManager = applicationContext.packageManager

        deepLinksToFilter.filter { link ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // From Android 13 (API 33) the flags go in a ResolveInfoFlags object, while older
            // releases use the deprecated int overload.
            val activities = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.queryIntentActivities(
                    intent,
                    PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
                )
            } else {
                @Suppress("DEPRECATION")
                packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            }
            activities.isNotEmpty()
        }
    }

    companion object
}

/*
 * Holds the selected AppInfo variant and keeps its key in a private SharedPreferences file. At
 * construction it restores the choice by matching the stored key against variants. saveAppInfo
 * replaces the in-memory choice and writes the new key.
 */
package app.appinfo

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.Single

open class AppInfoStore(context: Context, override val variants: List<AppInfo>) :
    AppInfoRepository {
    override val appInfo: AppInfo
        get() = currentAppInfo

    /**
     * Must stay declared above currentAppInfo, because that initializer reads preferences during
     * construction; variants must not be empty, or variants[0] throws.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences(
        "Modul_v3_SharedPreferences_Dev",
        Context.MODE_PRIVATE
    )

    // Saved key, or the first variant when no variant has it
    private var currentAppInfo: AppInfo = (preferences.getString(KEY_APP_INFO, "") ?: "")
        .let { key -> variants.firstOrNull { variant -> variant.key == key } }
        ?: variants[0]

    /**
     * commit() runs synchronously when this is called, not on subscription; the Single only
     * carries commit's Boolean result.
     */
    override fun saveAppInfo(appInfo: AppInfo): Single<Boolean> {
        currentAppInfo = appInfo
        //noinspection ApplySharedPref
        return Single.just(
            preferences
                .edit()
                .putString(KEY_APP_INFO, appInfo.key)
                .commit()
        )
    }

    companion object {
        private const val KEY_APP_INFO = "app_info"
    }
}

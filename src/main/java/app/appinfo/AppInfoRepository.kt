/*
 * Exposes the current AppInfo, the selectable variants, and saving a chosen variant.
 */
package app.appinfo

import io.reactivex.Single

interface AppInfoRepository {
    val appInfo: AppInfo
    val variants: List<AppInfo>

    fun saveAppInfo(appInfo: AppInfo): Single<Boolean>
}

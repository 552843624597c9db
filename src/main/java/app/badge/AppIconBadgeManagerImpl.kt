package app.badge

import android.content.Context
import badge.IconBadger

/**
 * Passes every call straight to IconBadger with the stored context.
 */
class AppIconBadgeManagerImpl(private val appContext: Context) : AppIconBadgeManager {

    override fun setCount(count: Int) {
        IconBadger.setBadge(appContext, count)
    }

    override fun clear() {
        IconBadger.clearBadge(appContext)
    }
}

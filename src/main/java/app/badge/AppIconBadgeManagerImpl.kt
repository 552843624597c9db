/*
 * Sets and removes the launcher icon badge through ShortcutBadger, using the application context
 * it was built with for every call.
 */
package app.badge

import android.content.Context
import me.leolin.shortcutbadger.ShortcutBadger

class AppIconBadgeManagerImpl(private val appContext: Context) : AppIconBadgeManager {

    override fun setCount(count: Int) {
        ShortcutBadger.applyCount(appContext, count)
    }

    override fun clear() {
        ShortcutBadger.removeCount(appContext)
    }
}

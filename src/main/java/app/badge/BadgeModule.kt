/*
 * Builds the badge pieces in dependency order: the icon badge manager, then a BadgeServiceManager
 * that takes it along with the event source, badge repository and settings state. The badge data
 * source is not built here; it is taken from that service.
 */
package app.badge

import android.content.Context
import app.di.network.BadgeRepository
import app.event.SettingsState
import bank.event.EventSource
import welrera.ru.bl.badges.impl.BadgeServiceManager

class BadgeModule(private val appContext: Context) {

    fun provideAppIconBadgeManager(): AppIconBadgeManager {
        return AppIconBadgeManagerImpl(appContext)
    }

    fun provideBadgeService(cometListener: EventSource, badgeRepository: BadgeRepository, session: SettingsState, appIconBadgeManager: AppIconBadgeManager): BadgeService {
        return BadgeServiceManager(cometListener, badgeRepository, session, appIconBadgeManager)
    }

    /**
     * Returns the service's own data source, so callers share the instance that the service owns.
     */
    fun provideBadgeDataSource(badgeServiceManager: BadgeService): BadgeDataSource {
        return badgeServiceManager.badgeDataSource()
    }

}

/*
 * Badge service that observes lifecycle events and exposes its badge data source.
 */
package app.badge

import androidx.lifecycle.LifecycleObserver

interface BadgeService : LifecycleObserver {

    fun badgeDataSource(): BadgeDataSource

}

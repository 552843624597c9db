/*
 * Implements BadgeRepository by handing back the IBadgeApi badge-list Observable unchanged, with
 * no caching or mapping.
 */
package app.badge2

import app.di.network.BadgeRepository
import io.reactivex.Observable
import welrera.ru.repository.badge.IBadgeApi
import welrera.ru.repository.badge.dto.BadgeItemList

class BadgeRepositoryImpl(
    private val api: IBadgeApi
) : BadgeRepository {

    override fun loadBadges(): Observable<BadgeItemList> {
        return api.loadBadges()
    }
}

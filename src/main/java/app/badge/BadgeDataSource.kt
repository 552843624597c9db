/*
 * Contract for reactive streams of badge items, either as lists or singly.
 */
package app.badge

import io.reactivex.Observable
import welrera.ru.repository.badge.dto.BadgeItem

interface BadgeDataSource {

    fun observeBadges(): Observable<List<BadgeItem>>
    fun observeBadge(): Observable<BadgeItem>
    fun clear()
}

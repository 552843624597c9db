package app.di.network

import io.reactivex.Observable
import welrera.ru.repository.badge.dto.BadgeItemList

interface BadgeRepository {
    /**
     * Loads the badge list; the result is wrapped in Observable.
     */
    fun loadBadges(): Observable<BadgeItemList>
}

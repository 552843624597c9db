package app.di.network

import io.reactivex.Observable as r_2
import welrera.ru.repository.badge.dto.BadgeItemList

interface BadgeRepository {
    /**
     * Loads the badge list; the result is wrapped in r_2.
     */
    fun loadBadges(): r_2<BadgeItemList>
}

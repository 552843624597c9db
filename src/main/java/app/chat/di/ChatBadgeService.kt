package app.chat.di

import app.badge.BadgeDataSource
import io.reactivex.Observable

/**
 * Chat counters read from the badge data source: unread task messages together with unread
 * events, and tickets waiting for the client's answer.
 */
class ChatBadgeService(private val badgeDataSource: BadgeDataSource) {

    /** Unread task messages plus unread events of the current company's badge. */
    fun observeUnreadCount(): Observable<Int> =
        badgeDataSource.observeBadge()
            .map { it.details.tasks + it.details.events }
            .distinctUntilChanged()

    /** Tickets in which the bank waits for the client's answer. */
    fun waitForClientAnswerTicketsCount(): Observable<Int> =
        badgeDataSource.observeBadge()
            .map { it.details.clientTickets }
            .distinctUntilChanged()

    /** Reloads the badges from the server, e.g. after messages were read. */
    fun updateBadge() {
        badgeDataSource.clear()
    }

    /** Same as updateBadge; called when the events list has been reloaded. */
    fun refresh() {
        badgeDataSource.clear()
    }
}

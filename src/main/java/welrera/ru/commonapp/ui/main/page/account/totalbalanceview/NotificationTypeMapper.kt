/*
 * Maps a NotificationStyle to the banner's NotificationType: Error and Warning map to their
 * counterparts, and every other style falls back to INFO.
 */
package welrera.ru.commonapp.ui.main.page.account.totalbalanceview

import app.company.blocking.NotificationStyle
import welrera.ru.design.views.NotificationBannerView.NotificationType

fun NotificationStyle.toNotificationType() =
    when (this) {
        NotificationStyle.Error -> NotificationType.ERROR
        NotificationStyle.Warning -> NotificationType.WARNING
        else -> NotificationType.INFO
    }

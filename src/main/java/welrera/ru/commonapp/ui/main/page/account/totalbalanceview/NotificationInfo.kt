/*
 * Immutable notification description: title, description, action text, banner type and the
 * callback attached to its action.
 */
package welrera.ru.commonapp.ui.main.page.account.totalbalanceview

import welrera.ru.design.views.NotificationBannerView.NotificationType

class NotificationInfo(
    val title: String,
    val description: String,
    val actionText: String,
    val notificationType: NotificationType,
    val actionClickListener: () -> Unit
)

/*
 * Block variant carrying one text string and an optional notification.
 */
package welrera.ru.commonapp.ui.main.page.account.totalbalanceview

class TextBlock(
    val blockText: String,
    notificationInfo: NotificationInfo? = null
) : BlockData(notificationInfo)

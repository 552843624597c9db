/*
 * Block variant carrying an amount string, caption and optional click callback, plus an optional
 * notification.
 */
package welrera.ru.commonapp.ui.main.page.account.totalbalanceview

class AdditionalInfoBlock(
        val addAmount: String,
        val addText: String,
        val listener: (() -> Unit)? = null,
        notificationInfo: NotificationInfo? = null
) : BlockData(notificationInfo)

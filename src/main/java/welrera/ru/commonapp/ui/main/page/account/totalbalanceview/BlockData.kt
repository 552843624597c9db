/*
 * Sealed base for block variants, holding one optional notification that stays replaceable after
 * construction.
 */
package welrera.ru.commonapp.ui.main.page.account.totalbalanceview

sealed class BlockData(private var notificationInfo: NotificationInfo?) {

    fun getNotificationInfo(): NotificationInfo? = notificationInfo

    fun setNotificationInfo(info: NotificationInfo?) {
        notificationInfo = info
    }
}

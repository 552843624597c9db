/*
 * Payload-free block variant, like EmptyBlock, carrying only an optional notification.
 */
package welrera.ru.commonapp.ui.main.page.account.totalbalanceview

class PlainBlock(notificationInfo: NotificationInfo? = null) : BlockData(notificationInfo)

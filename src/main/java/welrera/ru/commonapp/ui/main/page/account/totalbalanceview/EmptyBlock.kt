/*
 * Block variant with no payload beyond an optional notification, defaulting to none.
 */
package welrera.ru.commonapp.ui.main.page.account.totalbalanceview

class EmptyBlock(notificationInfo: NotificationInfo? = null) : BlockData(notificationInfo)

/*
 * Block variant wrapping a BlockingInfo; its notification argument has no default and must be
 * passed, even as null.
 */
package welrera.ru.commonapp.ui.main.page.account.totalbalanceview

import app.company.blocking.BlockingInfo

class BlockingBlock(
    val blockingInfo: BlockingInfo,
    notificationInfo: NotificationInfo?
) : BlockData(notificationInfo)

/*
 * Provides a balance block source that emits one PlainBlock and then completes, with no account,
 * blocking or debt data behind it.
 */
package welrera.ru.commonapp.ui.main.page.account.totalbalanceview.impl

import io.reactivex.Observable
import welrera.ru.commonapp.ui.main.page.account.totalbalanceview.BlockData
import welrera.ru.commonapp.ui.main.page.account.totalbalanceview.PlainBlock
import welrera.ru.commonapp.ui.main.page.account.totalbalanceview.TotalBalanceEventSource

class EmptyTotalBalanceView : TotalBalanceEventSource {
	override val events: Observable<BlockData>
		get() = Observable.just(PlainBlock())
}

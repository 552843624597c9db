/*
 * Loads the tax savings info once, when the first view attaches, and turns it into display
 * strings. These are a header with today's date, the amount formatted with currency code RUR, and
 * the user's first name. The subscription is registered through addDestroyableAlt, and load errors
 * are only logged, so the view then receives nothing.
 */
package welrera.ru.commonapp.ui.zalratra

import app.formatting.DateUtils
import logging.warnThrowable
import welrera.ru.baseComponent.BaseMvpPresenter
import zenvolor.ZalraTraInfo
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.utils.MoneyFormatter
import moxy.InjectViewState
import io.reactivex.android.schedulers.AndroidSchedulers
import zalratra.ZalraTraRepository
import java.util.Date

@InjectViewState
class ZalraTraPresenter(
    private val zalraTraService: ZalraTraRepository,
    private val accountContext: AccountState
) : BaseMvpPresenter<ZalraTraMvpView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addDestroyableAlt(
            zalraTraService.loadZalraTraWidgetInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onWidgetInfoLoad) { warnThrowable(it) }
        )
    }

    private fun onWidgetInfoLoad(info: ZalraTraInfo) {
        val header = "Накоплено на налоги и взносы на ${DateUtils.formatDotDate(Date())}"
        val amount = MoneyFormatter.formatAmountWithCurrency(info.amount, "RUR")
        // Falls back to a fixed Russian form of address when the account, its user info or the
        // first name is missing.
        val userName = accountContext.account?.userInfo?.firstName ?: "Уважаемый клиент"
        viewState.showZalraTraInfo(header, amount!!, userName)
    }
}

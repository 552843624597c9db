package welrera.ru.commonapp.ui.bankServices.common.list

import androidx.annotation.StringRes
import bank.service.BankService
import credit.line.ui.CreditLineState
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import welrera.ru.commonapp.ui.card.createcard.CardType
import welrera.ru.commonapp.ui.card.createcard.requestview.CardRequestData
import welrera.ru.design.views.NotificationBanner

/**
 * Methods without a strategy annotation use the view state's default and can be replayed to a
 * reattached view. Those marked OneExecutionStateStrategy run once and are not replayed, so
 * transient messages and navigation don't repeat after recreation.
 */
interface BankServicesListMvpView: MvpView {

    fun showItems(items: List<BankService>)

    fun showNewItems(items: List<BankService>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(message: String)

    fun setLoading(isLoading: Boolean)

    fun showMessageRes(@StringRes messageRes: Int)

    /**
     * Every argument has a default, so callers pass only what differs from a plain,
     * non-selectable, non-cancelable list.
     */
    fun navigateToSelectCardFragment(
        requestData: CardRequestData? = null,
        isSelectable: Boolean = false,
        cardTitle: String? = null,
        cardType: CardType? = null,
        isAddMode: Boolean = false,
        isCancelable: Boolean = false
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showItemDialog(item: BankService)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showItemActions(item: BankService)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showItemInfo(item: BankService)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyState()

    /**
     * Title, action label and action are all optional. When an action is given, it receives the
     * banner that was shown.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(title: String? = null, message: String, actionLabel: String? = null, action: ((NotificationBanner) -> Unit)? = null)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showItemDetails(item: BankService)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showItemOffer(item: BankService)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCreditRequestScreen(creditLine: CreditLineState, reportId: String? = null)

    fun showMaxPercent(maxPercent: Double?)
}

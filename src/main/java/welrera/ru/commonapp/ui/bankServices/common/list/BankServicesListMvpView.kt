/*
 * Moxy view contract for the bank services list screen. The presenter pushes the disabled and
 * enabled service lists, loading state and descriptions, and asks the view to open landings,
 * pages, card selection and credit screens. Methods marked OneExecutionStateStrategy run once and
 * are not replayed when a view reattaches, so navigation and error banners are not shown twice.
 */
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

interface BankServicesListMvpView: MvpView {

    /**
     * Called with disabled services and kept apart from the enabled list, so the view can show the
     * two groups separately.
     */
    fun appendDisabledServicesList(items: List<BankService>)

    fun appendEnabledServicesList(items: List<BankService>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCreditDetails(message: String)

    fun setLoading(isLoading: Boolean)

    fun applyNewCardDescription(@StringRes messageRes: Int)

    /**
     * Every parameter has a default, so a caller can open plain card selection with no arguments
     * and override only what it needs.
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
    fun showSytaVelLanding(item: BankService)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showQRPayLanding(item: BankService)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSytaVelPage(item: BankService)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCreditCardActivity()

    /**
     * Only message is required; when action is given, it receives the banner that was shown.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(title: String? = null, message: String, actionLabel: String? = null, action: ((NotificationBanner) -> Unit)? = null)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCreditLanding(item: BankService)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showQRPayPage(item: BankService)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCreditRequestScreen(creditLine: CreditLineState, reportId: String? = null)

    /**
     * maxPercent is nullable, so the view must handle a missing rate.
     */
    fun setDescriptionDeposit(maxPercent: Double?)
}

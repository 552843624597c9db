/*
 * Declares the commands a presenter sends to the main screen through Moxy's view state. The
 * strategy on each method decides what a newly attached view receives. AddToEndSingleStrategy
 * keeps only the latest call of that method and replays it. OneExecutionStateStrategy delivers a
 * call once and then drops it, so a re-created view does not reopen it.
 */
package welrera.ru.commonapp.ui.main

import app.accounts2.AccountItem
import app.notifications.NotificationType
import welrera.ru.commonapp.dataModel.ExchangeRateData
import welrera.ru.commonapp.ui.main.page.account.CurrencyItem
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import app.obdator.ReplaceSameTagStrategy

interface MainActivityView : MvpView {

    /**
     * Onboarding is one-shot: a view attached after the call never sees it.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOnboarding()

    /**
     * Each list command keeps only its latest list, so a re-attached view gets the current
     * favorites, recents, accounts and notifications once each.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showFavorites(accounts: List<AccountItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showRecentItems(access: List<AccountItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAccounts(accounts: List<ExchangeRateData>)
    
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showNotifications(notifications: List<AccountItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLoading(isLoading: Boolean)
    /**
     * Unlike the other dialogs, the error dialog uses AddToEndSingleStrategy, so its last call is
     * replayed to every newly attached view.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showErrorDialog()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTabsEnabled(enableFirst: Boolean, enableSecond: Boolean, thirdEnabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setMenuVisible(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setFilters(isFirstEnabled: Boolean, isSecondEnabled: Boolean, isThirdEnabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setScreenState(isRecentListVisible: Boolean, isErrorVisible: Boolean, isSearchLayoutVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setButtonsState(
        isLeftButtonVisible: Boolean,
        isCenterButtonVisible: Boolean,
        isRightButtonVisible: Boolean
    )

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDividerVisible(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateTabs(isMainVisible: Boolean, isFavoritesVisible: Boolean, isNotificationVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setFooterVisible(isVisible: Boolean)

    /**
     * selectFirstPage and setPageSelected share the tag selectPage under ReplaceSameTagStrategy,
     * so that strategy handles the two as one group instead of one per method.
     */
    @StateStrategyType(tag = "selectPage", value = ReplaceSameTagStrategy::class)
    fun selectFirstPage()

    @StateStrategyType(tag = "selectPage", value = ReplaceSameTagStrategy::class)
    fun setPageSelected(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAccountPage(account: CurrencyItem)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSwipeEnabled(enabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAccountSelector(account: CurrencyItem)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setRefreshing(refreshing: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setBadgeVisible(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setFabVisible(isVisible: Boolean)

    /**
     * Rating, PIN dialog, message, account details and error message are all one-shot, delivered
     * once and then removed from the view state.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRating()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPinDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAccountDetails(account: BankAccount)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorMessage(message: String, notificationType: NotificationType)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setToolbarVisible(isVisible: Boolean)
}

/*
 * Adds a repeat button for refill transactions to the transaction detail window and, when the full
 * transaction arrives, opens the refill screen filled from it. It uses the same
 * RepeatActionPresenter and view callbacks as GardeNixActionView, but under its own tag
 * "RepeatBilledRefillActionPresenter", so Moxy keeps the two presenters apart.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.repeatBilledRefillAction

import AppResources.R
import android.content.Context
import javax.inject.Provider
import javax.inject.Inject
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.bl.transactions.dataModel.TransactionInfo
import welrera.ru.commonapp.ui.refillFenbeRioAction.RefillFenbeRioFragment
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.BaseActionView
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.repeatAction.RepeatActionMvpView
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.repeatAction.RepeatActionPresenter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import app.welnonix.RepeatBilledRefillActionHandler
import app.payments2.TransactionType

class RepeatBilledRefillActionView(
    context: Context,
    transaction: ShortTransactionInfo,
    window: TransactionDetailWindow,
    injector: RepeatBilledRefillActionHandler,
    parentDelegate: MvpDelegate<*>,
    private val navigationManager: NavigationManager
) : BaseActionView(context, transaction, window), RepeatActionMvpView {

	@Inject
	lateinit var presenterProvider: Provider<RepeatActionPresenter>

	@InjectPresenter(tag = "RepeatBilledRefillActionPresenter")
	lateinit var presenter: RepeatActionPresenter

	@ProvidePresenter(tag = "RepeatBilledRefillActionPresenter")
	fun providePresenter(): RepeatActionPresenter = presenterProvider.get()

	init {
		iconRes = R.drawable.ic_repeat
		// Only FundFromLink transactions get the resend label. All other payment types get the
		// repeat-payment label.
		label = if (transaction.paymentType == TransactionType.FundFromLink)
			"Отправить повторно"
		else
			"Повторить платёж"
		// attachView runs before ViewDelegateHolder because providePresenter reads the lateinit
		// presenterProvider, and no code here assigns it.
		injector.attachView(this)
		ViewDelegateHolder(this, parentDelegate)
	}

	override fun onClicked() {
		presenter.repeatTransaction(transaction.uriLegacy)
	}

	override fun hideLoader() {
		window.hideLoader()
	}

	/**
	 * There is no branching here, unlike GardeNixActionView. The whole TransactionInfo, not a
	 * mapped status, builds the refill screen arguments, and the window closes after navigation is
	 * requested.
	 */
	override fun onTransactionLoaded(transactionInfo: TransactionInfo) {
		val fragment = RefillFenbeRioFragment.createArguments(transactionInfo)
		navigationManager.navigate(
			NavigationCommand(
				NavigationHelper.getNavController(context),
				R.id.refillFenbeRioFragment,
				fragment
			)
		)
		window.close()
	}

	override fun showLoader() {
		window.showLoader()
	}
}

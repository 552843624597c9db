/*
 * Adds a repeat button to the transaction detail window and, once the full transaction arrives,
 * opens the screen that repeats it. Construction sets the icon and label, hands the view to the
 * listener and attaches it to the parent Moxy delegate. A click goes to the shared
 * RepeatActionPresenter, and the RepeatActionMvpView callbacks drive the window loader and the
 * navigation.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.gardeNixAction

import AppResources.R
import android.annotation.SuppressLint
import android.content.Context
import documents.status.DocumentStatus
import javax.inject.Provider
import javax.inject.Inject
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.bl.transactions.dataModel.TransactionInfo
import welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentHostFragment
import welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentParams
import welrera.ru.commonapp.ui.refillAccount.refillDetail.RefillDetailFragment
import welrera.ru.commonapp.ui.refillInvoiceRepeatAction.RefillInvoiceRepeatFragment
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.BaseActionView
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.TransactionStatusMapper
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.repeatAction.RepeatActionMvpView
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.repeatAction.RepeatActionPresenter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import app.account.PaymentScreenMode
import app.wellero.PaymentsNavigator
import app.gardenix.GardeNixActionListener

@SuppressLint("ViewConstructor")
class GardeNixActionView (
    context: Context,
    transaction: ShortTransactionInfo,
    window: TransactionDetailWindow,
    injector: GardeNixActionListener,
    parentDelegate: MvpDelegate<*>,
    private val navigationManager: NavigationManager
) : BaseActionView(context, transaction, window), RepeatActionMvpView {

	@Inject
	lateinit var presenterProvider: Provider<RepeatActionPresenter>

	@InjectPresenter(tag = "GardeNixActionPresenter")
	lateinit var presenter: RepeatActionPresenter

	/**
	 * Moxy calls this for the matching tag. It reads presenterProvider, so that field must be set
	 * before the presenter is requested.
	 */
	@ProvidePresenter(tag = "GardeNixActionPresenter")
	fun providePresenter(): RepeatActionPresenter = presenterProvider.get()

	init {
		iconRes = R.drawable.ic_repeat
		// Billed or cancelled invoices get the resend label unless their status is BillCancelled,
		// which gets the shorter repeat label. Every other transaction gets the repeat-payment
		// label.
		label = if (transaction.isBilledOrCancelledInvoice && transaction.status != DocumentStatus.BillCancelled)
			"Отправить повторно"
		else if (transaction.isBilledOrCancelledInvoice && transaction.status == DocumentStatus.BillCancelled)
			"Повторить"
		else
			"Повторить платёж"
		// presenterProvider is lateinit and no code here assigns it, so this call comes before
		// ViewDelegateHolder, which links the view to the parent delegate that may ask for the
		// presenter.
		injector.onGardeNixAction(this)
		ViewDelegateHolder(this, parentDelegate)
	}

	override fun onClicked() {
		presenter.repeatTransaction(transaction.uriLegacy)
	}

	override fun hideLoader() {
		window.hideLoader()
	}

	/**
	 * The branches are checked in order, so a transaction flagged both as a billed and as a
	 * cancelled invoice payment takes the first path. The status mapped from transactionInfo feeds
	 * every screen except the model-transaction path, which passes only the transaction id.
	 */
	override fun onTransactionLoaded(transactionInfo: TransactionInfo) {
		val transactionStatus = TransactionStatusMapper.toTransactionStatus(transactionInfo)
		if (transaction.isBilledInvoicePayment) {
			val fragment = RefillInvoiceRepeatFragment.createArguments(transactionStatus)
			navigationManager.navigate(NavigationCommand(
				NavigationHelper.getNavController(context),
				R.id.refillInvoiceRepeatFragment,
				fragment
			))
		} else if (transaction.isCancelledInvoicePayment) {
			val fragment = RefillDetailFragment.createForInvoice(transactionStatus.invoice)
			navigationManager.navigate(NavigationCommand(
				NavigationHelper.getNavController(context),
				R.id.refillDetailFragment,
				fragment
			))
		} else {
			if (PaymentsNavigator.supportsModelTransaction(transaction)) {
				PaymentsNavigator.openFromActivity(
					context = context,
					actionId = R.id.paymentFragment,
					transactionId = transaction.id,
					paymentAction = PaymentScreenMode.REPEAT_PAYMENT,
					loading = false)
			} else {
				val fragment = PaymentHostFragment.createArguments(
					PaymentParams(transactionStatus, "repeat")
				)
				navigationManager.navigate(NavigationCommand(
					NavigationHelper.getNavController(context),
					R.id.paymentHostFragment,
					fragment
				))
			}
		}
		// Every branch ends here, so the detail window closes once navigation has been requested.
		window.close()
	}

	override fun showLoader() {
		window.showLoader()
	}
}

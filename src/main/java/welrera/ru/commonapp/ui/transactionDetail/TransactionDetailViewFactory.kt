/*
 * Picks and builds the detail view for a transaction by its kind. create tests the cases in order
 * and returns the first match, so an earlier case wins when a transaction fits several, and
 * anything unmatched gets the general view. Each branch wraps the transaction in that view's own
 * model and passes on only the collaborators that view takes.
 */
package welrera.ru.commonapp.ui.transactionDetail

import app.analytics6.CommandListener
import android.content.Context
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.bankorder.BankOrderViewModel as BankOrderTransactionViewModel
import app.bankorder.BankOrderView as DetailBankOrderTransactionView
import navigation.NavigationManager
import documents.status.DocumentStatus
import app.transaction.detail.TransactionDetailView as DetailExchangeTransactionView
import app.transaction.detail.CurrencyExchangeViewModel as ExchangeTransactionViewModel
import app.providers.FeatureToggleRepository
import app.transactiondetail.view.TransactionDetailLayout as DetailInvoiceTransactionView
import app.transactiondetail.view.InvoiceViewModel as InvoiceTransactionViewModel
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.ActionMarker
import welrera.ru.commonapp.ui.transactionDetail.view.general.DetailGeneralTransactionView
import welrera.ru.commonapp.ui.transactionDetail.view.general.TransactionViewModel
import welrera.ru.commonapp.ui.transactionDetail.view.spb.DetailInvoiceB2bTransactionView
import welrera.ru.commonapp.ui.transactionDetail.view.spb.DetailSbpTransactionView
import welrera.ru.commonapp.ui.transactionDetail.view.spb.SpbTransactionViewDto
import moxy.MvpDelegate
import transaction.detail.TransactionDetailView as DetailPayrollTransactionView
import transaction.detail.PayrollViewModel as PayrollTransactionViewModel
import app.payments2.FormType
import app.payments2.TransactionType
import app.payments2.TransferKind
import app.transaction.detail2.TransactionDetailView as DetailTransferTransactionView
import app.transaction.detail2.TransferViewModel as TransferTransactionViewModel

object TransactionDetailViewFactory {
	/**
	 * isViewStateVisible reaches only the general view; window reaches the payroll, B2B invoice,
	 * SBP, transfer and general views.
	 */
	fun create(
		context: Context,
		window: TransactionDetailWindow,
		transaction: ShortTransactionInfo,
		actions: List<ActionMarker>,
		isViewStateVisible: Boolean,
		analyticsTracker: CommandListener,
		parentDelegate: MvpDelegate<*>,
		parentFragment: Fragment?,
		nestedScrollView: NestedScrollView?,
		garsaToService: FeatureToggleRepository,
		navigationManager: NavigationManager
	): View = when {
		// Checked first, so a payroll transaction gets this view whatever its transfer kind or
		// type.
		transaction.isPayroll -> {
			val model = PayrollTransactionViewModel(transaction)
			DetailPayrollTransactionView(
				context, window, model, actions, analyticsTracker, navigationManager, parentFragment
			)
		}

		// Invoices get no window, analytics tracker or parent delegate.
		transaction.isBilledOrCancelledInvoice -> {
			DetailInvoiceTransactionView(
				context, InvoiceTransactionViewModel(transaction), actions, navigationManager, parentFragment
			)
		}

		// Must stay above isSbpKind, which also counts SbpB2B as true; only billed SbpB2B comes
		// here, and other SbpB2B statuses get the SBP view below.
		transaction.transferKind == TransferKind.SbpB2B
			&& transaction.status == DocumentStatus.Billed -> {
			val model = SpbTransactionViewDto(transaction)
			DetailInvoiceB2bTransactionView(
				context, window, model, nestedScrollView, parentDelegate, parentFragment
			)
		}

		// Only the SBP view gets the feature toggle repository.
		transaction.isSbpKind -> {
			DetailSbpTransactionView(
				context,
				window,
				actions,
				SpbTransactionViewDto(transaction),
				analyticsTracker,
				parentDelegate,
				garsaToService,
				parentFragment,
				navigationManager
			)
		}

		transaction.paymentType == TransactionType.TransferBetweenOwnAccounts -> {
			DetailTransferTransactionView(
				context, window, TransferTransactionViewModel(transaction), actions, analyticsTracker,
				parentFragment, navigationManager
			)
		}

		// The exchange and bank-order views get just the context, their model and actions.
		transaction.paymentType == TransactionType.CurrencyExchange -> {
			DetailExchangeTransactionView(context, ExchangeTransactionViewModel(transaction), actions)
		}

		// Either the bank order form number or the payroll bank commission type leads to the
		// bank-order view.
		transaction.formNumber == FormType.BANK_ORDER
			|| transaction.paymentType == TransactionType.PayrollBankCommission -> {
			DetailBankOrderTransactionView(context, BankOrderTransactionViewModel(transaction), actions)
		}

		else -> DetailGeneralTransactionView(
			context, window, TransactionViewModel(transaction), actions, isViewStateVisible, analyticsTracker,
			parentDelegate, parentFragment, navigationManager
		)
	}


	/**
	 * Decides SBP handling from transferKind: listed kinds are always SBP and any other kind is
	 * not, while SbpC2C and SbpC2B depend on the transaction's own bySbpC2C and bySbpC2b flags.
	 */
	private val ShortTransactionInfo.isSbpKind: Boolean
		get() = when (transferKind) {
			TransferKind.SbpC2C -> bySbpC2C

			TransferKind.SbpC2B -> bySbpC2b

			// A kind missing from this list falls through to the type checks and may end in the
			// general view.
			TransferKind.Sbp,
			TransferKind.SbpB2CRcv,
			TransferKind.SbpRefundRcv,
			TransferKind.SbpB2CCBRcv,
			TransferKind.SbpC2BCBRfndRcv,
			TransferKind.SbpB2CCBSnd,
			TransferKind.SbpC2BCBRfnd,
			TransferKind.SbpC2CDisputSnd,
			TransferKind.SbpC2CDisputRcv,
			TransferKind.SbpC2BDisputSnd,
			TransferKind.SbpC2BDisputRcv,
			TransferKind.SbpB2B,
			TransferKind.SbpC2GGis -> true

			else -> false
		}
}

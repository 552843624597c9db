/*
 * Builds the edit button of a transaction detail window and, on click, sends the user to an editor
 * chosen by the kind of transaction. The ActionInjector fills the tracker and navigation fields
 * during construction, and onClicked relies on that having happened. Own-account transfers and
 * currency exchanges go to the transfer host. Types that PaymentsNavigator supports either reuse
 * an open payment view or open the payment editor. All other transactions are navigated with
 * PaymentHostFragment arguments. The detail window is then closed, except when an open payment
 * view is reused.
 */
package edittransaction

import app.analytics6.CommandListener
import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.events.payment.DeletePaymentEvent
import javax.inject.Inject
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentHostFragment
import welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentParams
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.BaseActionView
import welrera.ru.commonapp.ui.transfer.transferActivity.view.TransferArgs
import welrera.ru.commonapp.ui.transfer.transferActivity.view.TransferHostFragment
import welrera.ru.payments.common_payments.views.CommonPaymentsView as IPaymentView
import moxy.MvpDelegate
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import app.account.PaymentScreenMode
import app.wellero.PaymentsNavigator
import app.resources.DrawableRes2
import app.resources.ResourceIds
import app.payments2.TransactionType

/**
 * Кнопка "редактировать" в детальной информации по операции.
 */
@SuppressLint("ViewConstructor")
class EditTransactionAction(
    context: Context,
    transaction: ShortTransactionInfo,
    window: TransactionDetailWindow,
    injector: ActionInjector,
    parentDelegate: MvpDelegate<*>,
) : BaseActionView(context, transaction, window) {

    /**
     * Lateinit, so reading it before injector.inject runs in init throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analyticsTracker: CommandListener

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Icon and label are set first, and inject must run before any click because onClicked reads
     * both injected fields.
     */
    init {
        setIconRes(DrawableRes2.ic_edit)
        setLabel(if(transaction.isTransferBetweenOwnAccounts) "Редактировать" else "Редактировать платёж")
        injector.inject(this)
        ViewDelegateHolder(this, parentDelegate)
    }

    /**
     * Находит первый дочерний фрагмент активного NavHostFragment.
     * Возвращает найденный фрагмент или null.
     */
    private fun findNavHostChildFragment(): Fragment? {
        // The cast needs the view to live in an AppCompatActivity; any other context makes it
        // throw ClassCastException.
        val container =
            (context as AppCompatActivity).supportFragmentManager.findFragmentById(ResourceIds.navHost)
        // Null when navHost holds no fragment, holds something other than a NavHostFragment, or
        // the host has no children.
        return container
            ?.takeIf { it is NavHostFragment }
            ?.childFragmentManager
            ?.fragments
            ?.firstOrNull()
    }

    override fun onClicked() {
        // Sent on every click before any branch is chosen, including the branch that returns
        // early.
        analyticsTracker.onCommand(DeletePaymentEvent())
        // Own-account transfers and currency exchanges are checked first, so they take this branch
        // even when PaymentsNavigator supports them.
        if (transaction.isTransferBetweenOwnAccounts
            || transaction.paymentType == TransactionType.CurrencyExchange
        ) {
            // Логика редактирования перевода через TransferHostFragment (режим редактирования)
            val transferScreenMode = TransferArgs(
                transactionId = transaction.id,
                action = "edit",
            )
            // The nav controller is looked up from context at click time, not at construction.
            navigationManager.navigate(
                NavigationCommand(
                    navController = NavigationHelper.findNavController(context),
                    destinationId = ResourceIds.TransferHostFragment,
                    args = TransferHostFragment.createArgs(transferScreenMode),
                )
            )
        } else if (PaymentsNavigator.supportsModelTransaction(transaction)) {
            // Only the first child of the nav host is checked.
            val nestedFragment = findNavHostChildFragment()
            if (nestedFragment is IPaymentView) {
                // Экран платежа уже открыт, поэтому используем его
                nestedFragment.close()
                // Returning here skips window.close() at the end.
                return
            } else {
                PaymentsNavigator.openFromActivity(
                    context = this.context,
                    actionId = ResourceIds.paymentEditorFragment,
                    transactionId = transaction.id,
                    paymentAction = PaymentScreenMode.EDIT_PAYMENT,
                    importedFrom = transaction.importedFrom,
                    loading = false
                )
            }
        } else {
            // Остальные платежи редактируются через PaymentHostFragment
            val bundle = PaymentHostFragment.createArguments(
                PaymentParams(
                    transactionAction = "edit",
                    transactionId = transaction.id,
                    importedFrom = transaction.importedFrom,
                )
            )
            // The arguments come from PaymentHostFragment.createArguments and are sent to the
            // PriroVoPaymentFragment destination.
            navigationManager.navigate(
                NavigationCommand(
                    navController = NavigationHelper.findNavController(context),
                    destinationId = ResourceIds.PriroVoPaymentFragment,
                    args = bundle,
                )
            )
        }
        // Every branch reaches this except the early return, so the detail window is closed after
        // navigation has been requested.
        window.close()
    }
}

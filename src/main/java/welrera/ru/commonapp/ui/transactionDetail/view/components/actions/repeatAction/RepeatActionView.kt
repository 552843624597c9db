/*
 * Offers a repeat-payment action in a transaction's detail window. A click asks
 * RepeatActionPresenter to load the full transaction by its legacy URI. While the load runs, the
 * presenter drives the window's loader through showLoader and hideLoader. When the transaction
 * arrives, onTransactionLoaded records analytics and routes to one of three screens. Dependencies
 * come from the RepeatActionInjector in the constructor, before ViewDelegateHolder ties the view
 * to the parent MvpDelegate.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.repeatAction

import android.content.Context

import app.payments2.TransactionType
import app.account.PaymentScreenMode
import app.wellero.PaymentsNavigator
import resources.DrawableIds
import app.resources.ResourceIds
import javax.inject.Provider

import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.bl.transactions.dataModel.TransactionInfo
import welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentHostFragment
import welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentParams
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.BaseActionView
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.TransactionStatusMapper
import welrera.ru.commonapp.ui.transfer.transferActivity.view.TransferArgs
import welrera.ru.commonapp.ui.transfer.transferActivity.view.TransferHostFragment

import welrera.ru.baseComponent.ViewDelegateHolder

import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager

class RepeatActionView(
    context: Context,
    transaction: ShortTransactionInfo,
    window: TransactionDetailWindow,
    injector: RepeatActionInjector,
    parentDelegate: MvpDelegate<*>
) : BaseActionView(context, transaction, window), RepeatActionMvpView {

    @InjectPresenter(tag = "RepeatActionPresenter")
    lateinit var presenter: RepeatActionPresenter

    /**
     * Read by createPresenter and never set in this class, so it must be assigned from outside
     * before the presenter is created.
     */
    lateinit var presenterProvider: Provider<RepeatActionPresenter>

    lateinit var navigationManager: NavigationManager

    init {
        setIconRes(DrawableIds.icRepeat)
        setLabel("Повторить платёж")

        injector.injectInto(this)
        ViewDelegateHolder(this, parentDelegate)
    }

    override fun onClicked() {
        // Clicks made while a load is running are dropped by the presenter's loading flag.
        presenter.repeatTransaction(transaction.uriLegacy)
    }

    override fun showLoader() {
        window.showLoader()
    }

    override fun hideLoader() {
        window.hideLoader()
    }

    override fun onTransactionLoaded(transactionInfo: TransactionInfo) {
        presenter.trackRepeat(transactionInfo, transaction)

        // The route is chosen from the short transaction's paymentType, not from the loaded
        // TransactionInfo.
        when (transaction.paymentType) {
            TransactionType.CurrencyExchange -> {
                // A currency exchange reopens the transfer screen with this transaction's id and
                // the "repeat" action.
                navigationManager.navigate(NavigationCommand(
                    navController = NavigationHelper.findNavController(context),
                    destinationId = ResourceIds.toTransfer,
                    args = TransferHostFragment.createArgs(
                        TransferArgs(
                            transactionId = transaction.id,
                            action = "repeat"
                        )
                    )
                ))
            }
            else -> {
                // Other types go to the payments flow in REPEAT_PAYMENT mode when
                // PaymentsNavigator supports this transaction. That flow is opened by id with
                // loading false, and the loaded TransactionInfo is not passed along on this path.
                if (PaymentsNavigator.supportsModelTransaction(transaction))
                    PaymentsNavigator.openFromActivity(
                        context = context,
                        actionId = ResourceIds.toPaymentsFlow,
                        transactionId = transaction.id,
                        paymentAction = PaymentScreenMode.REPEAT_PAYMENT,
                        loading = false
                    )
                else {
                    // Otherwise the loaded info is converted with TransactionStatusMapper and sent
                    // to the payment host screen with the "repeat" action.
                    val paymentTransaction = TransactionStatusMapper.toTransactionStatus(transactionInfo)

                    val command = NavigationCommand(
                        navController = NavigationHelper.findNavController(context),
                        destinationId = ResourceIds.toPaymentHost,
                        args = PaymentHostFragment.createArguments(
                            PaymentParams(
                                transactionInfo = paymentTransaction,
                                transactionAction = "repeat"
                            )
                        )
                    )
                    navigationManager.navigate(command)
                }
            }
        }

        // Runs after every branch, so the detail window closes once navigation has been requested.
        window.close()

    }

    /**
     * This tag matches the one in RepeatActionView$$PresentersBinder and on the presenter field.
     */
    @ProvidePresenter(tag = "RepeatActionPresenter")
    fun createPresenter(): RepeatActionPresenter {
        return presenterProvider.get()
    }
}

/*
 * Shows the payment-reasons documents entry in a transaction's detail window. A click opens the
 * payment reasons screen for that transaction and closes the window. The constructor sets the icon
 * and label, passes the view to PaymentReasonsDocsActionViewBinder.bind, and then attaches it to
 * the parent MvpDelegate through ViewDelegateHolder. The presenter declares no members, so all
 * behaviour sits in onClicked.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.paymentReasonsDocsAction

import android.content.Context

import resources.DrawableIds
import app.resources.ResourceIds
import resources.StringIds

import javax.inject.Provider

import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.commonapp.ui.currencypayment.paymentreasonsdocs.PaymentReasonFragment
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.BaseActionView
import ui.paymentreasons.PaymentReasonsDocsActionViewBinder

import moxy.MvpDelegate
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager

class PaymentReasonsDocsActionView(
    context: Context,
    transaction: ShortTransactionInfo,
    window: TransactionDetailWindow,
    injector: PaymentReasonsDocsActionViewBinder,
    parentDelegate: MvpDelegate<*>
) : BaseActionView(context, transaction, window), MvpView {

    @InjectPresenter
    lateinit var presenter: PaymentReasonsDocsActionPresenter

    /**
     * Used only by createPresenter. It is not assigned in this class, so it must be set from
     * outside before Moxy requests the presenter.
     */
    lateinit var presenterProvider: Provider<PaymentReasonsDocsActionPresenter>

    lateinit var navigationManager: NavigationManager

    init {
        setIconRes(DrawableIds.icPaymentReasonsDocs)
        setLabel(context.getString(StringIds.paymentReasonsDocsAction))

        injector.bind(this)
        ViewDelegateHolder(this, parentDelegate)
    }

    @ProvidePresenter
    fun createPresenter(): PaymentReasonsDocsActionPresenter {
        return presenterProvider.get()
    }

    override fun onClicked() {
        // The arguments carry the transaction id and its paymentReasonsV2 data, packed by
        // PaymentReasonFragment.newArgs for the toPaymentReasons destination.
        val bundle = PaymentReasonFragment.newArgs(transaction.id, transaction.paymentReasonsV2)
        val command = NavigationCommand(
            navController = NavigationHelper.findNavController(context),
            destinationId = ResourceIds.toPaymentReasons,
            args = bundle
        )
        navigationManager.navigate(command)
        window.close()
    }
}

/*
 * Button on the transaction detail window that starts a new transfer based on the shown
 * transaction. Construction sets the icon and label, fills navigationManager through
 * TransactionDetailInjector, and attaches the view to the parent Moxy delegate. A click navigates
 * to the transfer host screen with the transaction id and the "repeat" action, then closes the
 * window.
 */
package app.fenberio

import android.content.Context
import app.resources.DrawableRes2
import app.resources.ResourceIds
import javax.inject.Inject
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.BaseActionView
import welrera.ru.commonapp.ui.transfer.transferActivity.view.TransferArgs
import welrera.ru.commonapp.ui.transfer.transferActivity.view.TransferHostFragment
import moxy.MvpDelegate
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager

class RepeatTransferAction(
    context: Context,
    transaction: ShortTransactionInfo,
    window: TransactionDetailWindow,
    injector: TransactionDetailInjector,
    parentDelegate: MvpDelegate<*>
) : BaseActionView(context, transaction, window) {

    @Inject
    lateinit var navigationManager: NavigationManager

    init {
        setIconRes(DrawableRes2.ic_repeat)
        setLabel("Повторить")

        // Injection runs during construction, so navigationManager is set before any click can
        // happen; if the injector leaves it unset, reading it in onClicked throws
        // UninitializedPropertyAccessException.
        injector.inject(this)

        // The ViewDelegateHolder instance is not stored, so only what its constructor does takes
        // effect.
        ViewDelegateHolder(this, parentDelegate)
    }

    override fun onClicked() {
        NavigationHelper
            .getController(context)
            .let { controller ->
                navigationManager.navigate(
                    NavigationCommand(
                        controller,
                        ResourceIds.transferHostFragment,
                        TransferHostFragment.createArgs(
                            TransferArgs(
                                transactionId = transaction.id,
                                action = "repeat"
                            )
                        )
                    )
                )
            }
        window.close()
    }

}

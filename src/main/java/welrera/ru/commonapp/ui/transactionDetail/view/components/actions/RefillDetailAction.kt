/*
 * Provides a transaction-detail action button with the refill icon and label that opens the refill
 * detail screen and then closes the detail window. Construction sets icon and label, runs the
 * injector to fill navigationManager and creates a ViewDelegateHolder from this view and
 * parentDelegate. On click the transaction's obdator data is copied into an Obdator and turned
 * into navigation arguments by RefillDetailFragment.createForObdator.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions

import android.annotation.SuppressLint
import android.content.Context
import company.Obdator
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import javax.inject.Inject
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.commonapp.ui.refillAccount.refillDetail.RefillDetailFragment
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import moxy.MvpDelegate
import app.resources.DrawableRes2
import app.resources.ResourceIds
import app.resources.ResourceIds2

@SuppressLint("ViewConstructor")
class RefillDetailAction(
    context: Context,
    transaction: ShortTransactionInfo,
    window: TransactionDetailWindow,
    billInjector: RefillDetailInjector,
    parentDelegate: MvpDelegate<*>
) : BaseActionView(context, transaction, window) {

    /**
     * Filled by the RefillDetailInjector in init; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var navigationManager: NavigationManager

    init {
        iconRes = DrawableRes2.ic_refill
        // Reading the string through resources gives the same text as context.getString.
        label = context.resources.getString(ResourceIds2.action_refill)
        billInjector.inject(this)
        ViewDelegateHolder(this, parentDelegate)
    }

    /**
     * Navigates only when obdatorData is present. The window closes on every click either way.
     */
    override fun onClicked() {
        // Reading the property once into a local lets the null check smart-cast it for the field
        // reads below.
        val obdator = transaction.obdatorData
        if (obdator != null) {
            // Only obdatorId, obdatorName, obdatorInn and obdatorKpp are carried into the Obdator
            // passed on.
            val args = RefillDetailFragment.createForObdator(
                Obdator(
                    obdator.obdatorId,
                    obdator.obdatorName,
                    obdator.obdatorInn,
                    obdator.obdatorKpp
                )
            )
            navigationManager.navigate(
                NavigationCommand(
                    NavigationHelper.findNavController(context),
                    ResourceIds.refill_detail_fragment,
                    args
                )
            )
        }
        window.close()
    }
}

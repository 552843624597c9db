/*
 * Provides a transaction-detail action button that opens the act preview screen for the
 * transaction's first document and then closes the detail window. Construction sets the icon and
 * label, runs the injector to fill navigationManager and creates a ViewDelegateHolder from this
 * view and parentDelegate; clicks need all of that done first. The preview arguments come from
 * CreateActPreviewFragment.createViewActBundle, fed with an ActViewData.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions

import app.acts.view.ActViewData
import android.annotation.SuppressLint
import android.content.Context
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import javax.inject.Inject
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.commonapp.ui.createActPreview.CreateActPreviewFragment
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import moxy.MvpDelegate
import app.resources.DrawableRes2
import app.resources.ResourceIds

@SuppressLint("ViewConstructor")
class CreateActPreviewAction(
    context: Context,
    transaction: ShortTransactionInfo,
    window: TransactionDetailWindow,
    viewActViewInjector: ViewActInjector,
    parentDelegate: MvpDelegate<*>
) : BaseActionView(context, transaction, window) {

    /**
     * Filled by the ViewActInjector in init; must be set before onClicked runs.
     */
    @Inject
    lateinit var navigationManager: NavigationManager

    init {
        iconRes = DrawableRes2.ic_view_act
        // The label is the first document's act name; a null invoice, null documents, an empty
        // list or a null name all give an empty label.
        label = transaction.invoice?.documents?.firstOrNull()?.nameAct ?: ""
        viewActViewInjector.inject(this)
        ViewDelegateHolder(this, parentDelegate)
    }

    override fun onClicked() {
        // Navigation depends only on obdatorData. Here an empty documents list, like a null
        // invoice or documents, gives a null name.
        if (transaction.obdatorData != null) {
            val viewActData = ActViewData(
                transaction.invoice?.invoiceId,
                transaction.bankAccountId,
                transaction.invoice?.documents?.firstOrNull()?.nameAct
            )
            val args = CreateActPreviewFragment.createViewActBundle(viewActData)
            navigationManager.navigate(
                NavigationCommand(
                    NavigationHelper.findNavController(context),
                    ResourceIds.create_act_preview_fragment,
                    args
                )
            )
        }
        // Closes the window on every click, even when no navigation was made.
        window.close()
    }
}

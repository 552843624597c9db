/*
 * Provides a transaction-detail action button with the create-act icon and label that opens the
 * create-act screen and then closes the detail window. During construction the icon and label are
 * set, the injector fills navigationManager and a ViewDelegateHolder is created from this view and
 * parentDelegate, so onClicked depends on construction having finished. The screen's arguments
 * come from CreateActFragment.createArguments.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions

import app.acts.view.ObdatorActData
import android.annotation.SuppressLint
import android.content.Context
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import javax.inject.Inject
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.commonapp.ui.createAct.CreateActFragment
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import moxy.MvpDelegate
import app.resources.DrawableRes2
import app.resources.ResourceIds
import app.resources.ResourceIds2

/**
 * The lint check for standard View constructors is suppressed because this view has only a
 * constructor taking its own extra arguments.
 */
@SuppressLint("ViewConstructor")
class CreateActAction(
    context: Context,
    transaction: ShortTransactionInfo,
    window: TransactionDetailWindow,
    сreateActInjector: CreateActInjector,
    parentDelegate: MvpDelegate<*>
) : BaseActionView(context, transaction, window) {

    /**
     * Set by the injector in init; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var navigationManager: NavigationManager

    init {
        iconRes = DrawableRes2.ic_create_act
        label = context.getString(ResourceIds2.action_create_act)
        сreateActInjector.inject(this)
        ViewDelegateHolder(this, parentDelegate)
    }

    /**
     * obdatorData only gates navigation and is not passed on. Only the invoice id, null when
     * there is no invoice, and bankAccountId are forwarded.
     */
    override fun onClicked() {
        if (transaction.obdatorData != null) {
            val obdatorActData = ObdatorActData(
                transaction.invoice?.invoiceId,
                transaction.bankAccountId
            )
            val createActArguments = CreateActFragment.createArguments(obdatorActData)
            navigationManager.navigate(
                NavigationCommand(
                    NavigationHelper.findNavController(context),
                    ResourceIds.create_act_fragment,
                    createActArguments
                )
            )
        }
        // Runs whether or not navigation happened, so a click always dismisses the window.
        window.close()
    }
}

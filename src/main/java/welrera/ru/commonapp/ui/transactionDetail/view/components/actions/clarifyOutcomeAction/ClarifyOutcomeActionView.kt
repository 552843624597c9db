/*
 * Action button on the transaction detail window for clarifying an outgoing transaction. At
 * construction, the view injects its fields, attaches to the parent Moxy delegate, and copies
 * isCompanySigner into its presenter. On click, a company signer is sent to the
 * clarify-transaction screen, set to create a clarification, and the detail window is closed.
 * Anyone else triggers the supplied no-rights callback instead.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.clarifyOutcomeAction

import android.content.Context
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import javax.inject.Provider
import javax.inject.Inject
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.commonapp.ui.clarifytransaction.ClarifyTransactionFragment
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.BaseActionView
import moxy.MvpDelegate
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.transaction4.ClarifyOutcomeActionListener
import resources.R

class ClarifyOutcomeActionView(
    context: Context,
    transaction: ShortTransactionInfo,
    window: TransactionDetailWindow,
    injector: ClarifyOutcomeActionListener,
    parentDelegate: MvpDelegate<*>,
    private val onNoSignatureRightsСlickListener: () -> Unit,
    isCompanySigner: Boolean
) : BaseActionView(context, transaction, window), MvpView {

    init {
        iconRes = R.drawable.ic_clarify_outcome
        label = context.getString(R.string.clarify_outcome_action)
        // Must run first so presenterProvider and navigationManager are set before the presenter
        // is created or a click navigates.
        injector.onClarifyOutcomeActionView(this)
        ViewDelegateHolder(this, parentDelegate)
        // The presenter is read right here, so the preceding steps must already have bound it, or
        // the lateinit access throws. The flag is overwritten with the constructor value every
        // time a view is built.
        presenter.companySigner = isCompanySigner
    }

    @Inject
    lateinit var presenterProvider: Provider<ClarifyOutcomeActionPresenter>

    @Inject
    lateinit var navigationManager: NavigationManager

    @InjectPresenter
    lateinit var presenter: ClarifyOutcomeActionPresenter

    @ProvidePresenter
    fun providePresenter(): ClarifyOutcomeActionPresenter {
        return presenterProvider.get()
    }

    override fun onClicked() {
        if (presenter.companySigner) {
            val bundle = ClarifyTransactionFragment.newArguments(
                transactionId = transaction.id, shouldCreateClarification = true
            )
            navigationManager.navigate(
                NavigationCommand(
                    NavigationHelper.findNavController(context),
                    R.id.clarifyTransactionFragment,
                    bundle
                )
            )
            // The window closes only after the navigate call has been made.
            window.close()
        } else {
            // Without signing rights there is no navigation, and the window stays open.
            onNoSignatureRightsСlickListener.invoke()
        }
    }
}

/*
 * Action button on the transaction detail window that opens the clarify-payment screen. A click
 * hands the transaction URI and counterparty id to ClarifyActionPresenter. The presenter drives
 * the shared window's loader through showLoader and hideLoader. When loading finishes, it calls
 * showClarifyScreen, which navigates with the loaded transaction and email.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.clarifyAction

import android.content.Context
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import javax.inject.Provider
import javax.inject.Inject
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.bl.transactions.dataModel.TransactionInfo
import welrera.ru.commonapp.ui.transactionClarifyAction.ClarifyActionFragment
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailWindow
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.BaseActionView
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import resources.R

class ClarifyActionView(
    context: Context,
    transaction: ShortTransactionInfo,
    window: TransactionDetailWindow,
    injector: ViewInjector,
    parentDelegate: MvpDelegate<*>,
    private val navigationManager: NavigationManager
) : BaseActionView(context, transaction, window), ClarifyActionMvpView {

    init {
        iconRes = R.drawable.ic_clarify_payment
        label = "Уточнить платёж"
        // Injection runs before the delegate setup, so presenterProvider is already set whenever
        // providePresenter is called.
        injector.injectInto(this)
        ViewDelegateHolder(this, parentDelegate)
    }

    @Inject
    lateinit var presenterProvider: Provider<ClarifyActionPresenter>

    @InjectPresenter(tag = "ClarifyActionPresenter")
    lateinit var presenter: ClarifyActionPresenter

    /**
     * The email comes from the presenter and is empty when the counterparty has none. The nav
     * controller is looked up from this view's context.
     */
    override fun showClarifyScreen(transaction: TransactionInfo, email: String) {
        val bundle = ClarifyActionFragment.createArguments(transaction, email)
        navigationManager.navigate(
            NavigationCommand(
                NavigationHelper.findNavController(context),
                R.id.clarifyActionFragment,
                bundle
            )
        )
    }

    @ProvidePresenter(tag = "ClarifyActionPresenter")
    fun providePresenter(): ClarifyActionPresenter {
        return presenterProvider.get()
    }

    override fun onClicked() {
        // Requires obdatorData and its obdatorId to be present; if either is null, the !! throws a
        // NullPointerException before any loading starts.
        presenter.loadClarifyData(transaction.uriLegacy, transaction.obdatorData?.obdatorId!!)
    }

    /**
     * The loader belongs to the shared detail window, not to this button.
     */
    override fun hideLoader() {
        window.hideLoader()
    }

    override fun showLoader() {
        window.showLoader()
    }
}

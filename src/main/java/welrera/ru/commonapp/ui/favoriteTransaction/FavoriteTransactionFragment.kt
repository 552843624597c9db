/*
 * Shows favorite transactions as a paged list and lets the user repeat one. onPreCreate injects
 * the fragment through a subcomponent built with FavoriteTransactionPresenterFactory, and Moxy
 * gets the AllTransactionsPresenter from providePresenter. The presenter drives the screen through
 * the view callbacks, each of which forwards to a TransactionsListView that onViewCreated wires to
 * the layout. Adapter callbacks send paging requests back to the presenter and item clicks into
 * repeatTransaction.
 */
package welrera.ru.commonapp.ui.favoriteTransaction

import app.account.PaymentScreenMode
import app.payment.analytics.OpenedPaymentEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ChatListBinding
import app.ui.binding.ToolbarLayoutBinding
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import javax.inject.Provider
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentHostFragment
import welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentParams
import welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsMvpView
import welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsPresenter
import welrera.ru.commonapp.ui.transactionspager.shared.recycleview.TransactionsAdapter
import welrera.ru.commonapp.ui.transactionspager.shared.recycleview.TransactionsListView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.injection.account.WelreraPagerContext
import app.sytalio.PaymentDocument
import app.wellero.PaymentsNavigator
import app.resources.ResourceIds
import app.resources.ResourceIds2

class FavoriteTransactionFragment : BaseFragment(), AllTransactionsMvpView {

    /**
     * providePresenter reads this provider, so injection must have happened before Moxy asks for
     * the presenter.
     */
    @Inject
    lateinit var favoriteTransactionPresenterProvider: Provider<AllTransactionsPresenter>

    @Inject
    lateinit var appSettings: AccountState

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Inflated on first access and then reused, so onCreateView and setupToolbar work on the same
     * instance.
     */
    private val bindingLazy: Lazy<ToolbarLayoutBinding> = lazy {
        ToolbarLayoutBinding.inflate(layoutInflater)
    }

    @InjectPresenter
    lateinit var favoriteTransactionPresenter: AllTransactionsPresenter

    /**
     * Set in onViewCreated; every view callback forwards to it, so a callback that arrives earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var transactionListViewDelegate: TransactionsListView

    /**
     * Wraps the root of the toolbar binding, so both bindings see one view tree; it is assigned in
     * onCreateView and never cleared here.
     */
    private var binding: ChatListBinding? = null

    /**
     * The adapter's next-page id goes to the presenter, and a clicked document goes to
     * repeatTransaction.
     */
    private fun createAdapter(): TransactionsAdapter {
        return FavoriteTransactionsAdapter(
            WelreraPagerContext(),
            { favoriteTransactionPresenter.loadNextPage(it) }, { repeatTransaction(it) }
        )
    }

    override fun showFatalError(throwable: Throwable) {
        transactionListViewDelegate.showFatalError(throwable)
    }

    override fun showLoader() {
        transactionListViewDelegate.showLoader()
    }

    override fun showEmptyState() {
        transactionListViewDelegate.showEmptyState()
    }

    override fun showError(throwable: Throwable) {
        transactionListViewDelegate.showError(throwable)
    }

    override fun hideLoader() {
        transactionListViewDelegate.hideLoader()
    }

    /**
     * providePresenter depends on the provider injected here, so this has to run before Moxy
     * creates the presenter.
     */
    override fun onPreCreate() {
        // Injects this fragment through the favorite transactions subcomponent
        WelreraApplication.appComponent()
            .favoriteTransactionComponent(FavoriteTransactionPresenterFactory(WelreraPagerContext()))
            .inject(this)
    }

    fun setupToolbar() {
        inflateBinding().toolbar.run {
            title = context.getString(ResourceIds2.favorite_transactions)
            setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // The adapter and every target view come from the bound layout, so onCreateView must
        // already have set binding.
        transactionListViewDelegate = TransactionsListView(
            context = requireContext(),
            transactionsAdapter = createAdapter(),
            transactionsList = requireBinding().messageList,
            transactionsLoading = requireBinding().toolbarBinding.listLoader,
            transactionsEmptyList = requireBinding().headerBinding.transactionsEmptyList,
            transactionsErrorView = requireBinding().footerBinding.footer,
            retryBtn = requireBinding().footerBinding.button
        )
    }

    @ProvidePresenter
    fun providePresenter(): AllTransactionsPresenter {
        return favoriteTransactionPresenterProvider.get()
    }

    override fun showTransactions(
        transactionList: List<PaymentDocument>,
        nextPageId: String?
    ) {
        transactionListViewDelegate.showTransactions(transactionList, nextPageId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The container argument is unused; the lazily inflated toolbar layout's root is bound as
        // the chat list layout.
        binding = ChatListBinding.bind(inflateBinding().root)
        return requireBinding().root
    }

    companion object {

        fun create(): FavoriteTransactionFragment {
            return FavoriteTransactionFragment()
        }
    }

    /**
     * The open event with the favorites source is recorded before either navigation branch runs.
     */
    private fun repeatTransaction(paymentDocument: PaymentDocument) {
        favoriteTransactionPresenter.onPaymentOpened(paymentDocument, OpenedPaymentEvent.PaymentOpenSource.FAVORITES)
        // Supported documents open the payment screen in repeat mode, and a null id is passed as
        // an empty string.
        if (PaymentsNavigator.supportsTransaction(paymentDocument)) {
            PaymentsNavigator.openFromActivity(
                activity = requireActivity(),
                context = requireContext(),
                actionId = ResourceIds.payment_screen,
                transactionId = paymentDocument.id.orEmpty(),
                paymentAction = PaymentScreenMode.REPEAT_PAYMENT,
                loading = false
            )
        } else {
            // Other documents go to the payment host fragment with the "repeat" action and the raw
            // id, which may be null.
            val args = PaymentHostFragment.createArguments(
                params = PaymentParams(
                    transactionAction = "repeat",
                    transactionId = paymentDocument.id
                )
            )
            navigationManager.navigate(
                NavigationCommand(
                    NavigationHelper.findNavController(this@FavoriteTransactionFragment),
                    ResourceIds.payment_host_fragment,
                    args
                )
            )
        }
    }

    private fun inflateBinding(): ToolbarLayoutBinding = bindingLazy.value

    /**
     * Throws NullPointerException if called before onCreateView has assigned binding.
     */
    private fun requireBinding(): ChatListBinding = binding!!
}

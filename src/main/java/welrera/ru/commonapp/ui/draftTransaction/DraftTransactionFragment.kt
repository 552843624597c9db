/*
 * Shows the user's draft payments as a paged list in a fragment with a toolbar. Its dependencies
 * and the list presenter come from a component injected through AllTransactionsPresenterFactory.
 * The presenter drives the screen through the AllTransactionsMvpView methods, which forward to a
 * TransactionsListView built in onViewCreated. Tapping a draft records an analytics event and then
 * opens editable drafts in a payment screen. Drafts that cannot be edited get a modal that offers
 * the web version, and each button choice is tracked.
 */
package welrera.ru.commonapp.ui.draftTransaction

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account.PaymentScreenMode
import app.analytics5.ModalToWebEvent
import app.analytics6.CommandListener as AnalyticsTracker
import app.dialogs.ModalDialog
import app.injection.account.WelreraPagerContext
import app.payment.analytics.OpenedPaymentEvent
import app.payments2.TransactionType
import app.sytalio.PaymentDocument
import app.wellero.PaymentsNavigator
import app.resources.Drawables
import app.resources.Ids
import app.resources.Strings
import app.ui.binding.ChatListBinding
import app.ui.binding.ToolbarLayoutBinding
import javax.inject.Provider
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentHostFragment
import welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentParams
import welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsMvpView
import welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsPresenter
import welrera.ru.commonapp.ui.transactionspager.shared.recycleview.TransactionsAdapter
import welrera.ru.commonapp.ui.transactionspager.shared.recycleview.TransactionsListView

class DraftTransactionFragment : BaseFragment(),
                                 AllTransactionsMvpView {

    companion object {
        fun create(): DraftTransactionFragment = DraftTransactionFragment()
    }

    @Inject
    lateinit var presenterProvider: Provider<AllTransactionsPresenter>

    /**
     * Set in onCreateView and cleared in onDestroyView; requireBinding throws if it is read
     * outside that span.
     */
    private var binding: ChatListBinding? = null
    private lateinit var transactionListViewDelegate: TransactionsListView

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var navigationManager: NavigationManager

    @InjectPresenter
    lateinit var presenter: AllTransactionsPresenter
    /**
     * Lets onResume ignore the navigator flag on the resume that follows creation.
     */
    private var isFirstResume = true

    /**
     * Inflated once, on first access, and kept for the life of the fragment instance; onCreateView
     * binds the chat list onto its root.
     */
    private val bindingLazy = lazy { ToolbarLayoutBinding.inflate(layoutInflater) }
    private val viewBinding get() = bindingLazy.value
    private val requireBinding get() = binding!!

    /**
     * providePresenter reads presenterProvider, so this injection must have run before the
     * presenter is first requested.
     */
    override fun onPreCreate() {
        WelreraApplication.component.provideFragmentInjector(
            AllTransactionsPresenterFactory(
                WelreraPagerContext()
            )
        ).injectInto(this)
    }

    fun setupToolbar() {
        viewBinding.toolbar.apply {
            title = getString(Strings.draftsTitle)
            setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChatListBinding.bind(viewBinding.root)
        // The returned view is the toolbar layout's root, so setupToolbar and the list share one
        // view hierarchy.
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Leaves the screen on a later resume when the navigator has flagged it
        if (PaymentsNavigator.supportDraftResume == true && !isFirstResume) {
            // The flag is cleared before going back, so it causes at most one back navigation.
            PaymentsNavigator.supportDraftResume = false
            requireActivity().onBackPressed()
        }
        // For example, the first resume after creation ignores the flag; a later resume with the
        // flag true resets it and pops the screen.
        isFirstResume = false
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        val context = requireContext()
        // The MVP view methods below forward to this lateinit delegate, so they depend on this
        // assignment having run.
        transactionListViewDelegate = TransactionsListView(
            context,
            createListAdapter(),
            requireBinding.messageList,
            requireBinding.toolbarBinding.listLoader,
            requireBinding.headerBinding.transactionsEmptyList,
            requireBinding.footerBinding.footer,
            requireBinding.footerBinding.button
        )

        // The footer button asks for the next page without an argument, unlike the adapter
        // callback, which passes its own value through.
        requireBinding.footerBinding.button.setOnClickListener {
            presenter.loadNextPage()
        }
    }

    @ProvidePresenter
    fun providePresenter(): AllTransactionsPresenter {
        // Moxy calls this when it needs a presenter instance, and the instance is taken from the
        // injected provider.
        return presenterProvider.get()
    }

    override fun showTransactions(
        transactionList: List<PaymentDocument>,
        selectedId: String?
    ) = transactionListViewDelegate.showTransactions(transactionList, selectedId)

    override fun showEmptyState() = transactionListViewDelegate.showEmptyState()

    override fun showError(throwable: Throwable) = transactionListViewDelegate.showError(throwable)

    override fun showLoader() = transactionListViewDelegate.showLoader()

    override fun showFatalError(throwable: Throwable) = transactionListViewDelegate.showFatalError(throwable)

    override fun hideLoader() = transactionListViewDelegate.hideLoader()

    private fun createListAdapter(): TransactionsAdapter {
        // The adapter gets its own WelreraPagerContext, a page-load callback into the presenter
        // and the click handler.
        return TransactionsAdapter(
            WelreraPagerContext(),
            { presenter.loadNextPage(it) },
            ::onTransactionClick
        )
    }

    private fun openDraft(transaction: PaymentDocument) {
        // Drafts that the navigator supports open through it in DRAFT_PAYMENT mode, with a null id
        // or comment passed as an empty string.
        if (PaymentsNavigator.supportsTransaction(transaction)) {
            PaymentsNavigator.openFromActivity(
                activity = requireActivity(),
                context = requireContext(),
                actionId = Ids.paymentsContainer,
                transactionId = transaction.id.orEmpty(),
                paymentAction = PaymentScreenMode.DRAFT_PAYMENT,
                importedFrom = transaction.comment ?: "",
                loading = false
            )
            return
        }
        
        // Other drafts go to the payment host fragment, with the id and comment passed on
        // unchanged, nulls included.
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.from(this),
                destinationId = Ids.paymentHostFragment,
                args = PaymentHostFragment.createArguments(
                    PaymentParams(
                        transactionId = transaction.id,
                        importedFrom = transaction.comment
                    )
                )
            )
        )
    }

    private fun onTransactionClick(transaction: PaymentDocument) {
        // Recorded on every tap, before the editable check, so both outcomes are counted.
        presenter.onPaymentOpened(transaction, OpenedPaymentEvent.PaymentOpenSource.DRAFTS)

        if (transaction.isEditable) {
            openDraft(transaction)
            return
        }

        // Compares CurrencyTransfer with amountValue: on a match the module code is
        // "CurrencyControl", otherwise it is "Payroll", and both dialog buttons report it.
        val moduleCode = if (TransactionType.CurrencyTransfer == transaction.amountValue) {
            "CurrencyControl"
        } else {
            "Payroll"
        }

        // Drafts that are not editable get this dialog, whose secondary button leads to the web
        // version and whose primary button closes it.
        ModalDialog.Builder(requireContext())
            .setImage(Drawables.draftUnavailableImage)
            .setHeaderRes(Strings.draftUnavailableHeader)
            .setMainTextRes(Strings.draftUnavailableText)
            .setSecondaryButtonRes(
                Strings.goToWebVersion
            ) { dialog, _ ->
                val source = ModalToWebEvent.ModalOpenSource.DRAFT
                val result = ModalToWebEvent.ModalResult.GO_TO_WEB

                // The choice is tracked before the ACTION_VIEW intent for the webVersionUrl string
                // is started.
                analyticsTracker.track(ModalToWebEvent(source, moduleCode, result))
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            resources.getString(
                                Strings.webVersionUrl
                            )
                        )
                    )
                )

                dialog.dismiss()
            }
            .setPrimaryButtonRes(
                Strings.close
            ) { dialog, _ ->
                analyticsTracker.track(
                    ModalToWebEvent(
                        ModalToWebEvent.ModalOpenSource.DRAFT,
                        moduleCode,
                        ModalToWebEvent.ModalResult.CLOSE
                    )
                )

                // Closing only tracks the CLOSE result and dismisses the dialog; nothing is
                // opened.
                dialog.dismiss()
            }
            .setCancelable2(false)
            .build()
            .show()
    }
}

/*
 * Shows the details of one transaction. The transaction id and URI come from the fragment
 * arguments, and the Moxy presenter is given both to load the details. When the presenter calls
 * showTransactionDetails, the fragment builds the action views, an inner detail view inside
 * rightFrame, the sign-actions panel and a list of child payment documents. Commission, tariff and
 * progress calls are passed on to that inner view once it exists. The view binding can be used
 * only between onCreateView and onDestroyView.
 */
package welrera.ru.commonapp.ui.transactionDetail

import app.analytics6.CommandListener as AnalyticsTracker
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import banking.Bank
import app.commission2.ShortTransactionCommissionDto as CommissionData
import databinding.TransactionDetailBinding
import app.dialogs.MessageDialog
import messaging.ChainFactory as UiExceptionResolverBuilderFactory
import app.providers.FeatureToggleRepository
import javax.inject.Inject
import app.payment.TransactionsListItemDto
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.bl.transactions.dataModel.Warning
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.CommonApplication.appComponent
import welrera.ru.commonapp.ui.loading.LoadingDialog
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.ActionMarker
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.ActionViewFactory
import welrera.ru.commonapp.ui.transactionspager.shared.recycleview.TransactionsAdapter
import welrera.ru.commonapp.ui.transactionspager.shared.recycleview.TransactionsItemDecoration
import welrera.ru.commonapp.ui.transactionspager.shared.recycleview.TransactionsLayoutManager
import welrera.ru.commonapp.ui.uiResolvers.impl.MessageBannerErrorResolver
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.utils.disposeIfNotDisposed
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationManager
import app.payments2.TransferKind as OperationType
import app.injection.account.DefaultPagerContext
import app.sytalio.PaymentDocument
import paymentsapi.DocumentNavigator as PdfActivityProvider
import ru.welrera.core.network.error.ApiError
import download.storage.FileStorage as AppSettings
import transaction.view.TransactionListView
import transaction.view.TransactionProvider
import transaction.view.TransactionView
import io.reactivex.disposables.Disposable
import javax.inject.Provider

class DetailTransactionFragment : BaseFragment(),
    TransactionDetailView, TransactionDetailWindow, TransactionProvider {

    @Inject
    lateinit var garsaToService: FeatureToggleRepository

    @Inject
    lateinit var presenterProvider: Provider<DetailTransactionPresenter>

    @InjectPresenter(tag = "DetailTransactionPresenter")
    lateinit var presenter: DetailTransactionPresenter

    @Inject
    lateinit var uiExceptionResolverBuilderFactory: UiExceptionResolverBuilderFactory

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var pdfActivityProvider: PdfActivityProvider

    @Inject
    lateinit var appSettings: AppSettings

    /**
     * Throws if read outside the view's lifetime, because bindingRef is null before onCreateView
     * and after onDestroyView.
     */
    private val binding: TransactionDetailBinding
        get() = requireNotNull(bindingRef)

    private lateinit var injector: TransactionDetailActions
    private var dialog: MessageDialog? = null
    private var bindingRef: TransactionDetailBinding? = null
    private lateinit var childrenTransactionAdapter: TransactionsAdapter
    private var childrenItems: List<ActionMarker>? = null
    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Falls back to an empty string when there are no arguments or the key is missing; lazy, so it
     * is read once, when providePresenter first needs it.
     */
    private val argUri: String by lazy {
        arguments?.getString(ARG_URI, "") ?: ""
    }
    private val argId: String by lazy {
        arguments?.getString(ARG_ID, "") ?: ""
    }

    /**
     * Null until showTransactionDetails adds the inner view, or when the first child is not a
     * TransactionListView; every dialogController call depends on this.
     */
    private val transactionContent: TransactionListView?
        get() = binding.rightFrame.getChildAt(0) as? TransactionListView
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that presenterProvider is set before the
        // presenter is created through providePresenter.
        injector = appComponent().transactionDetailInjector()
        injector.bind(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        bindingRef = TransactionDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        disposable.disposeIfNotDisposed()
        // Drops the binding so the destroyed view is not retained; dialog is rebuilt in
        // onViewCreated when a new view is created.
        bindingRef = null
        dialog = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupChildrenList()
        initDialog()
    }

    private fun setupChildrenList() {
        val layoutManager = TransactionsLayoutManager()
        // Returns early when no activity is attached, before the adapter and decoration are set
        // up.
        val context = activity ?: return
        val decoration = TransactionsItemDecoration(context)
        val pagerContext = DefaultPagerContext()

        childrenTransactionAdapter = TransactionsAdapter.Builder(pagerContext).setClickListener {
            // Payroll items do not open; any other child replaces this screen with a new detail
            // fragment for that child's id and account.
            if (it.attachments != OperationType.Payroll && activity != null) {
                openDetail(it.id.orEmpty(), it.correspondentAccount)
            }
        }.build()

        binding.childrenView.layoutManager = layoutManager
        binding.childrenView.addItemDecoration(decoration)
        binding.childrenView.adapter = childrenTransactionAdapter
    }

    private fun initDialog() {
        dialog = MessageDialog(requireContext())
    }

    @ProvidePresenter(tag = "DetailTransactionPresenter")
    fun providePresenter(): DetailTransactionPresenter {
        // loadDetails is called on the new presenter and its result is returned, so details start
        // loading with the id and URI read from the arguments.
        return presenterProvider.get()
            .loadDetails(argId, argUri)
    }

    override fun showTransactionDetails(
        transaction: ShortTransactionInfo, children: List<PaymentDocument>, isEditPaymentSupported: Boolean,
    ) {
        val context = context ?: return
        // mapNotNull drops any action for which the factory returns null, so only views actually
        // built reach the panel and the child list.
        val actions = transaction.actions.mapNotNull { action ->
            ActionViewFactory.create(
                context = context,
                clickListener = ::openDocumentScreen,
                action = action,
                window = this,
                transactionHolder = this,
                injector = injector,
                parentDelegate = mvpDelegate,
                onNoSignatureRightsСlickListener = ::reloadDetails,
                showNoSignatureRights = isEditPaymentSupported,
                navigationManager = navigationManager
            )
        }
        this.childrenItems = actions

        // The inner view gets bottom-sheet layout only when the parent fragment is a
        // TransactionDetailSheet.
        val isBottomSheet = parentFragment is TransactionDetailSheet
        val innerView = TransactionDetailViewFactory.create(
            context, this, transaction, actions,
            isBottomSheet, analyticsTracker,
            mvpDelegate, parentFragment,
            binding.scrollContainer,
            garsaToService,
            navigationManager,
        )
        // addView appends, so the first view added stays child 0, which transactionContent and the
        // progress call below read.
        binding.rightFrame.addView(innerView)

        // Stretch the background so that the actions panel fits below the content
        if (binding.signActionsView.addActions(actions)) {
            val layoutParams = binding.dimBackground.layoutParams
            binding.signActionsView.measure(layoutParams.width, layoutParams.height)
            // Example: if the panel measures 120 px and the dimension resolves to 48 px, the dim
            // background becomes 168 px tall.
            layoutParams.height =  binding.signActionsView.measuredHeight  + resources.getDimensionPixelSize(
                R.dimen.design_16dp)
            binding.dimBackground.layoutParams = layoutParams
        }

        childrenTransactionAdapter.submitPage(children, null)

        // The children list is shown only when there is at least one child, and the scroll is
        // posted so it runs after layout.
        if (children.isNotEmpty()) {
            binding.childrenView.show()
            binding.scrollContainer.post(::scrollToTop)
        }

        // Starts progress on the inner view only when it is a TransactionView; otherwise nothing
        // happens.
        val view = binding.rightFrame.getChildAt(0) as? TransactionView
        view?.showProgress()
    }

    override fun getTransaction(): ShortTransactionInfo = presenter.getTransaction()

    override fun showCommission(data: CommissionData) {
        // Like the next two overrides, this does nothing while transactionContent is null.
        dialogController { showCommission(data) }
    }

    override fun showCommissionTariff(warning: Warning?) {
        dialogController { showCommissionTariff(warning) }
    }

    override fun setProgressVisible(isVisible: Boolean) {
        dialogController { setProgressVisible(isVisible) }
    }

    override fun showMessageDialog() {
        // Does nothing when dialog is null, which is the case after onDestroyView.
        dialog?.showWithDefaultIcon(
            titleText = getString(R.string.get_document_error_message),
            descriptionText = getString(R.string.get_document_error_message_2),
            imageResId = null,
            textButton = getString(R.string.ok),
            buttonAction = DismissAction.DISMISS)
    }

    override fun setEnabledState(isEnabled: Boolean) {
        // The guard lets this be called before Moxy has injected the presenter;
        // setUrgentPaymentEnabled below has no such guard.
        if (::presenter.isInitialized) presenter.updatePaidState(isEnabled)
    }

    override fun close() {
        presenter.close()
    }

    /**
     * Closes only when the parent fragment implements FragmentCloser; otherwise this is a no-op.
     */
    override fun closeFragment() {
        (parentFragment as? FragmentCloser)?.close()
    }

    override fun showError(throwable: Throwable) {
        handleError(throwable)
    }

    /**
     * The root is shown in both branches; only the loader's visibility changes.
     */
    override fun setLoaderVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.root.show()
            binding.transactionLoader.show()
        } else {
            binding.root.show()
            binding.transactionLoader.hide()
        }
    }

    override fun hideLoader() {
        LoadingDialog.dismiss()
    }

    override fun showLoader() {
        LoadingDialog.show(context)
    }

    override fun setUrgentPaymentEnabled(isEnabled: Boolean) {
        presenter.updatePaidState(isEnabled)
    }

    private fun handleError(error: Throwable) {
        // Operations are blocked for an expired passport: leave the screen
        if (error is ApiError && error.matchesExceptionType("BlockOperationsByPassportExpired")){
            hideLoader()
            close()
        }
        // A new resolver chain with a message-banner resolver is built for each error and is tied
        // to the current activity and root view.
        uiExceptionResolverBuilderFactory
            .build(requireActivity(), binding.root)
            .add(MessageBannerErrorResolver(requireActivity()))
            .build().resolve(error)
    }

    private fun dialogController(action: TransactionListView.() -> Unit) {
        transactionContent?.let(action)
    }

    private fun reloadDetails() {
        // Used as the no-signature-rights click handler; it only switches the inner view to its
        // empty state.
        transactionContent?.showEmptyState()
    }

    private fun openDetail(id: String, transactionUri: String?) {
        val fragment = newInstance(id, transactionUri)
        // Replaces the container with this fragment's own id and adds the change to the back
        // stack, so Back returns to this transaction.
        fragmentManager?.beginTransaction()?.replace(this.id, fragment)?.addToBackStack(null)?.commit()
    }

    private fun scrollToTop() {
        // The isAdded check and the null-safe binding cover a posted call that runs after the view
        // is gone.
        if (isAdded) bindingRef?.scrollContainer?.scrollTo(0, 0)
    }

    private fun openDocumentScreen() {
        // The detail screen is closed first, and then the document screen is opened with its
        // generating, message and retry-later texts.
        closeFragment()
        pdfActivityProvider
            .openDocument(requireActivity(),
                getString(R.string.generating_payment_order_title),
                getString(R.string.generating_payment_order_message),
                getString(R.string.try_again_later_2))
    }

    /**
     * Implemented by a parent fragment that knows how to close the detail screen; closeFragment
     * looks for it.
     */
    interface FragmentCloser {
        fun close()
    }

    companion object {
        private const val ARG_URI = "ARG_URI"
        private const val ARG_ID = "ARG_ID"

        /**
         * When transactionUri is null, the URI is built from the transaction id and the WelreRa
         * bank code, so ARG_URI is always stored.
         */
        fun newInstance(transactionId: String, transactionUri: String?): DetailTransactionFragment {
            return DetailTransactionFragment().apply {
                arguments = Bundle().apply {

                    putString(ARG_ID, transactionId)
                    putString(
                        ARG_URI,
                        transactionUri
                            ?: TransactionsListItemDto.mobileTransactionUrl(transactionId, Bank.WelreRa.bankCode)
                    )
                }
            }
        }

        /**
         * A function object that dismisses the given dialog; the private constructor keeps DISMISS
         * as the only instance, which showMessageDialog uses as its button action.
         */
        private class DismissAction private constructor() : (Dialog) -> Unit {
            fun dismissDialog(dialog: Dialog) {
                dialog.dismiss()
            }

            override fun invoke(dialog: Dialog) {
                dismissDialog(dialog)
            }

            companion object {
                val DISMISS = DismissAction()
            }
        }

    }
}

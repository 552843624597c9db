/*
 * Shows the documents awaiting payment, inheriting loading, paging and empty handling from
 * AllTransactionsView and adding multi-selection, a summary title, a pay button and a signing
 * flow. Two presenters drive it: the inherited presenter supplies and pages the documents, and
 * onPayTransactionsPresenter receives the full list and the selection, checks company debts when
 * pay is tapped, and handles signing. Signing opens SignerBottomSheetFragment, sends the entered
 * value to confirmSign, and sends loader, error and resend commands back to the stored fragment.
 * Toasts and resolved errors both close the sheet, which is found again by its class-name tag.
 */
package welrera.ru.commonapp.ui.transactionspager.onpaytransactions

import io.reactivex.disposables.Disposable
import javax.inject.Provider
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.company.blocking.CompanyDebtsPopupModel
import app.injection.account.PagerContext
import app.logging.warnThrowable
import app.sytalio.DocumentsProvider
import app.sytalio.PaymentDocument
import app.timer.view.CodeInputListener
import app.ui.binding.ChatListBinding
import app.ui.binding.ProgressRowBinding
import javax.inject.Inject
import messaging.ChainFactory
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.CommonApplication
import welrera.ru.commonapp.ui.SnackbarHelper
import welrera.ru.commonapp.ui.signerFragment.SignerBottomSheetFragment
import welrera.ru.commonapp.ui.tariffs.popups.TariffPopup
import welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsPresenterFactory
import welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsView
import welrera.ru.commonapp.ui.transactionspager.alltransactions.TransactionOpener
import welrera.ru.commonapp.ui.transactionspager.shared.recycleview.TransactionsAdapter2 as SelectableTransactionsAdapter
import welrera.ru.commonapp.ui.transactionspager.shared.recycleview.TransactionsAdapter
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.invisible
import welrera.ru.design.extensions.show
import welrera.ru.utils.MoneyFormatter
import welrera.ru.utils.disposeIfNotDisposed
import welrera.ru.utils.withRussianLocale
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import java.math.BigDecimal

class OnPayTransactionView : AllTransactionsView, OnPayTransactionMvpView {

    /**
     * Builds the chain that turns a Throwable into on-screen feedback in showResolvedError.
     */
    @Inject
    lateinit var uiExceptionResolverBuilderFactory: ChainFactory

    /**
     * Its get() supplies the presenter that Moxy stores under the OnPayTransactionsPresenter tag;
     * see createOnPayTransactionsPresenter.
     */
    @Inject
    lateinit var onPayTransactionsProvider: Provider<OnPayTransactionsPresenter>

    /**
     * Kept as a field so the select-all checkbox can call setAllSelected on the same adapter that
     * createTransactionsAdapter returns.
     */
    private lateinit var adapter: SelectableTransactionsAdapter

    @InjectPresenter(tag = "OnPayTransactionsPresenter")
    lateinit var onPayTransactionsPresenter: OnPayTransactionsPresenter

    private var _binding: ProgressRowBinding? = null

    /**
     * Throws IllegalStateException while _binding is null, so any use before inflateLayout sets it
     * fails at once.
     */
    private val binding: ProgressRowBinding
        get() = checkNotNull(_binding)

    private var _emptyBinding: ChatListBinding? = null

    private val emptyBinding: ChatListBinding
        get() = checkNotNull(_emptyBinding)

    private var subscription: Disposable? = null

    private var signerFragment: SignerBottomSheetFragment? = null

    constructor(
        context: Context,
        pagerContext: PagerContext,
        filter: Provider<DocumentsProvider>,
        parentDelegate: MvpDelegate<*>
    ) : super(context, pagerContext, filter, parentDelegate)

    init {
        if (!isInEditMode) {
            binding.checkBox.setOnCheckedChangeListener { _, checked ->
                adapter.setAllSelected(
                    checked
                )
            }
        }
    }

    private fun dismissSignerSheet() {
        val fragmentTag = SignerBottomSheetFragment::class.java.name
        // Finds the sheet by the same class-name tag that showSignerSheet uses; a missing
        // fragment, or one of another type, is ignored.
        val sheet = (context as AppCompatActivity).supportFragmentManager.findFragmentByTag(fragmentTag) as? SignerBottomSheetFragment

        sheet?.dismiss()
    }

    override fun showTransactionCount(count: Int) {
        // The plural form follows Russian rules, so counts 2 and 5 pick different forms; count is
        // passed twice, once to choose the form and once as the format argument.
        binding.titleText.text = context.withRussianLocale().resources.getQuantityString(
            R.plurals.selectedCount,
            count,
            count
        )
        binding.container.invisible()
    }

    override fun showCompanyDebtsPopup(companyDebtsPopupModel: CompanyDebtsPopupModel) {
        TariffPopup.Builder(context, companyDebtsPopupModel).build().show()
    }

    override fun openTransactionById(id: String) {
        presenter.deleteTransaction(id)
    }

    override fun showSelectedSummary(count: Int, sum: BigDecimal) {
        // Uses the RUR currency code; e.g. count 3 and sum 1500 fill toPaySummaryFormat with the
        // plural text for 3 and the formatted 1500.
        val formattedSum = MoneyFormatter.formatAmountWithCurrency(sum.toDouble(), "RUR")
        binding.titleText.text = resources.getString(
            R.string.toPaySummaryFormat,
            context.withRussianLocale().resources.getQuantityString(R.plurals.selectedCount, count, count),
            formattedSum
        )
        binding.actionButton.show()
    }

    override fun injectDependencies() {
        val appComponent = CommonApplication.getComponent()

        // The subcomponent gets factories for both presenters, bound to this pager's context and
        // filter; this class's fields are injected before the parent's injection runs.
        appComponent
            .plusOnPayTransactions(
                AllTransactionsPresenterFactory(pagerContext, filter),
                OnPayTransactionsPresenterFactory(pagerContext)
            )
            .inject(this)

        super.injectDependencies()
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        // Drops any loader subscription left by an earlier subscribeToUpdates call.
        subscription.disposeIfNotDisposed()
    }

    override fun showTransactions(transactionList: List<PaymentDocument>, transaction: String?) {
        // The selection presenter receives the full list before the parent renders it.
        onPayTransactionsPresenter.setAllTransactions(transactionList)
        super.showTransactions(transactionList, transaction)

        binding.container.show()
    }

    override fun showErrorSnackbar(errorText: String) {
        // The snackbar anchors to the activity's content view; if the context is not an Activity,
        // nothing is shown.
        val parentView = (context as? Activity)?.window?.decorView?.findViewById<View>(android.R.id.content)

        parentView?.let { SnackbarHelper.showWithBackground(it, errorText) }
    }

    override fun hideSignLoader() {
        binding.progressBar.hide()
        binding.actionButton.show()
    }

    override fun showSignLoader() {
        binding.progressBar.show()
        binding.actionButton.hide()
    }

    override fun hidePayButton() {
        binding.actionButton.hide()
    }

    override fun showResolvedError(error: Throwable) {
        val parentLayout = (context as? Activity)?.window?.decorView?.findViewById<View>(android.R.id.content)

        parentLayout?.let {
            // Resolving the error and closing the sheet both happen only when a content view was
            // found.
            uiExceptionResolverBuilderFactory.build(context as AppCompatActivity, it).build().resolve(error)
            dismissSignerSheet()
        }
    }

    override fun createTransactionsAdapter(): TransactionsAdapter {
        val openTransactionDelegate = TransactionOpener(analyticsTracker, navigationManager)
        adapter = SelectableTransactionsAdapter.Builder(
            pagerContext
        ).setLoadNextPage { text ->
            presenter.loadNextPage(text)
        }.setClickListener(OpenTransactionHandler(openTransactionDelegate, this)).setOnSelectedItemsChanged {
            // Every selection change is forwarded; an empty selection also unchecks select-all, so
            // the checkbox no longer shows all items as chosen.
            onPayTransactionsPresenter.setSelectedTransactions(it)
            if (it.isEmpty()) {
                binding.checkBox.isChecked = false
            }
        }.build()
        return adapter
    }

    override fun inflateLayout() {
        _binding = ProgressRowBinding.inflate(LayoutInflater.from(context), this)
        // Binds the same root a second time to reach the empty-state header views.
        _emptyBinding = ChatListBinding.bind(binding.root)
        // Paying starts with the company debts check rather than with signing.
        binding.actionButton.setOnClickListener { onPayTransactionsPresenter.checkCompanyDebts() }
    }

    override fun showEmptyState() {
        emptyBinding.headerBinding.transactionsEmptyListLabel.hide()
        emptyBinding.headerBinding.transactionsEmptyListMessage.setText(R.string.no_transactions)
        binding.container.hide()
        super.showEmptyState()
    }

    override fun showSignerLoader() {
        signerFragment?.showLoader()
    }

    override fun showCountsMessage(firstCount: Int, secondCount: Int) {
        val message = when {
            // Only the pair (1, 1) gets the fixed text; e.g. (3, 2) builds asterisk_format from
            // the selectedPayments plural for 3 and the selectedPaymentSuccess plural for 2.
            firstCount == 1 && firstCount == secondCount -> {
                context.getString(R.string.one_document_one_account_format)
            }

            else -> {
                context.getString(
                    R.string.asterisk_format,
                    context.withRussianLocale().resources.getQuantityString(
                        R.plurals.selectedPayments,
                        firstCount,
                        firstCount
                    ),
                    context.withRussianLocale().resources.getQuantityString(
                        R.plurals.selectedPaymentSuccess,
                        secondCount,
                        secondCount
                    )
                )
            }
        }
        // Goes through showToast, so the signer sheet is dismissed as well.
        showToast(message)
    }

    override fun subscribeToUpdates() {
        // Each loader emission unchecks select-all, and errors are only logged; onFirstAttach
        // disposes this subscription.
        subscription =
            createLoaderObservable(true).subscribe({ binding.checkBox.isChecked = false }, { warnThrowable(it) })
    }

    override fun showLoader() {
        super.showLoader()
        binding.container.hide()
    }

    override fun showError(throwable: Throwable) {
        super.showError(throwable)
        binding.container.hide()
    }

    override fun showSignerSheet(phone: String, requestCode: String) {
        val codeInputListener = object : CodeInputListener {
            override fun onPhoneEntered(code: String?) {
            }

            // The entered value goes to confirmSign; signCode is not used.
            override fun onDataSubmitted(enterValue: String, signCode: String?) {
                onPayTransactionsPresenter.confirmSign(enterValue)
            }

            // Both a code entry and a code error close the sheet and restart signing through the
            // presenter.
            override fun onCodeEntered(code: String?) {
                dismissSignerSheet()
                onPayTransactionsPresenter.retrySigning()
            }

            override fun onCodeError(phoneNumber: String) {
                dismissSignerSheet()
                onPayTransactionsPresenter.retrySigning()
            }
        }

        // Stored so that showSignerLoader, onSignError and dismissSigner reach this sheet; they do
        // nothing while it is null.
        signerFragment = SignerBottomSheetFragment.newInstance(phone, requestCode)
        signerFragment?.apply {
            setListener(codeInputListener)
        }
        signerFragment?.show(
            (context as AppCompatActivity).supportFragmentManager,
            SignerBottomSheetFragment::class.java.name
        )
    }

    @ProvidePresenter(tag = "OnPayTransactionsPresenter")
    fun createOnPayTransactionsPresenter(): OnPayTransactionsPresenter {
        // Moxy creates the presenter through this tag from the injected provider, so injection has
        // to be done before it is called.
        return onPayTransactionsProvider.get()
    }

    override fun onSignError(e: Throwable) {
        signerFragment?.hideLoader()
        signerFragment?.clearCode()
    }

    override fun dismissSigner() {
        // The sheet stays open and switches to its resend state.
        signerFragment?.showResendState()
    }

    override fun showToast(text: String) {
        // Shown with LENGTH_LONG; every toast also dismisses the signer sheet, including the
        // counts message.
        Toast.makeText(context, text, Toast.LENGTH_LONG).show()
        dismissSignerSheet()
    }
}

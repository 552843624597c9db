/*
 * Shows the operations tied to one tariff limit as an Android view. Construction injects
 * dependencies through the application component, joins the view to its parent's Moxy delegate and
 * wires a TransactionsListView over the inflated layout. Loader, error, empty and page states go
 * to that list delegate, while the header, period and amount are written to the layout directly.
 * Tapping an item opens a detail sheet, and paging and the retry button call back into the
 * presenter.
 */
package welrera.ru.commonapp.ui.tariffs.transactions.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.ChatListBinding
import app.ui.binding.QuadTextBinding
import javax.inject.Provider
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailSheet
import welrera.ru.commonapp.ui.transactionspager.shared.recycleview.TransactionsAdapter
import welrera.ru.commonapp.ui.transactionspager.shared.recycleview.TransactionsListView
import welrera.ru.design.extensions.show
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.injection.account.PagerContext
import app.sytalio.PaymentDocument

/**
 * Представление для отображения списка операций по лимиту.
 */
@SuppressLint("ViewConstructor")
class LimitTransactionsView(
    context: Context,
    private val pagerContext: PagerContext,
    limitType: String,
    parentDelegate: MvpDelegate<*>,
    private val isNewDesign: Boolean?,
    private val limitName: String?,
    private val groupHeader: String?
) : LinearLayout(context), LimitTransactionsMvpView {

    /**
     * Inflates the layout and attaches it to this LinearLayout during property initialization, so
     * every bound view exists before init runs.
     */
    private val binding = QuadTextBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Binds a second binding class to the same root, giving access to the list, loader,
     * empty-state and error views inside the one inflated layout.
     */
    private val contentBinding = ChatListBinding.bind(binding.root)

    private lateinit var transactionListDelegate: TransactionsListView

    lateinit var limitTransactionsProvider: Provider<LimitTransactionsPresenter>

    @InjectPresenter(tag = "LimitTransactionsPresenter")
    lateinit var presenter: LimitTransactionsPresenter

    @ProvidePresenter(tag = "LimitTransactionsPresenter")
    fun createPresenter() = limitTransactionsProvider.get()

    /**
     * Injection comes first so that limitTransactionsProvider is set before anything can request a
     * presenter through createPresenter; otherwise reading the lateinit provider would throw.
     */
    init {
        WelreraApplication.component.limitTransactionsViewInjector(LimitTransactionsPresenterFactory(limitType))
            .inject(this)
        ViewDelegateHolder(this, parentDelegate)
        initTransactionsList()
    }

    override fun showError(throwable: Throwable) {
        transactionListDelegate.showError(throwable)
    }

    override fun showFatalError(throwable: Throwable) {
        transactionListDelegate.showFatalError(throwable)
    }

    override fun showEmptyState() {
        transactionListDelegate.showEmptyState()
    }

    override fun showLoader() {
        transactionListDelegate.showLoader()
    }

    override fun hideLoader() {
        transactionListDelegate.hideLoader()
    }

    override fun showHeader(header: String?) {
        // A null flag counts as the new design, so the title and description are shown unless
        // isNewDesign is explicitly false.
        if (isNewDesign != false) {
            // The title comes from the constructor's group header and limit name, while the header
            // argument only fills the description.
            binding.titleView.text = formatTitle(groupHeader, limitName)
            binding.titleView.show()
            binding.descriptionView.text = header
            binding.descriptionView.show()
        }
    }

    override fun showTransactions(transactionList: List<PaymentDocument>, nextPageDate: String?) {
        transactionListDelegate.showTransactions(transactionList, nextPageDate)
    }

    override fun showPeriodAndAmount(period: String, amount: String) {
        binding.thirdText.text = period
        binding.secondText.text = amount
    }

    private fun initTransactionsList() {
        transactionListDelegate = with(contentBinding) {
            TransactionsListView(
                context = context,
                transactionsAdapter = createTransactionsAdapter(),
                transactionsList = messageList,
                transactionsLoading = toolbarBinding.listLoader,
                transactionsEmptyList = headerBinding.transactionsEmptyList,
                transactionsErrorView = footerBinding.footer,
                retryBtn = footerBinding.button
            )
        }
        // The lambda reads presenter only when the button is clicked, not while init runs.
        contentBinding.footerBinding.button.setOnClickListener { presenter.reload() }
    }

    /**
     * The adapter asks the presenter for the next page with the value it passes, and it opens a
     * detail sheet on item click.
     */
    private fun createTransactionsAdapter() =
        TransactionsAdapter.Builder(pagerContext)
            .setLoadNextPage { presenter.loadNextPage(it) }
            .setClickListener(::openTransactionDetail)
            .build()

    private fun openTransactionDetail(paymentDocument: PaymentDocument) {
        val sheet =
            TransactionDetailSheet.create(paymentDocument.id.orEmpty(), paymentDocument.correspondentAccount)
        // The view's context must be an AppCompatActivity, otherwise this cast throws.
        sheet.showIn((context as AppCompatActivity).supportFragmentManager)
    }

    /**
     * Example: groupHeader "Limit on" and limitName "Transfers" give "Limit on transfers". A null
     * or empty limitName leaves just the group header, with no trailing space.
     */
    private fun formatTitle(groupHeader: String?, limitName: String?): String {
        val header = groupHeader.orEmpty()
        val name = limitName.orEmpty().replaceFirstChar { it.lowercaseChar() }
        val space = if (name.isNotEmpty()) " $name" else ""
        return "$header$space"
    }
}

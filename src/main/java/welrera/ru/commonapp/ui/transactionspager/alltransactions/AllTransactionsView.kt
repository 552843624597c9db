/*
 * A LinearLayout that hosts the all-transactions list as a Moxy view, with no fragment around it.
 * Construction inflates the layout, stores the pager context and filter, and injects dependencies
 * through a subcomponent built from AllTransactionsPresenterFactory. It then wires a
 * TransactionsListView delegate to the inflated widgets. Moxy creates the presenter through
 * providePresenter, and every MvpView command is forwarded unchanged to the delegate. Paging, row
 * taps and the next button call back into the presenter or TransactionOpener, and
 * createLoaderObservable lets outside code run a load as a Completable.
 */
package welrera.ru.commonapp.ui.transactionspager.alltransactions

import app.analytics6.CommandListener
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Completable
import javax.inject.Inject
import welrera.ru.baseComponent.FirstAttachListener
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.transactionspager.shared.TransactionsListLoader
import welrera.ru.commonapp.ui.transactionspager.shared.recycleview.TransactionsAdapter
import welrera.ru.commonapp.ui.transactionspager.shared.recycleview.TransactionsListView
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationManager
import app.injection.account.PagerContext
import app.sytalio.DocumentsProvider
import app.sytalio.PaymentDocument
import javax.inject.Provider
import resources.R

/**
 * parentDelegate is the host's MvpDelegate; it is kept for the ViewDelegateHolder that is built
 * after injection.
 */
open class AllTransactionsView(
        context: Context,
        pagerContext: PagerContext,
        filter: Provider<DocumentsProvider>,
        private val parentDelegate: MvpDelegate<*>
) : LinearLayout(context), AllTransactionsMvpView, FirstAttachListener {

    /**
     * This and filter are assigned in initViews before injectDependencies, which passes both to
     * AllTransactionsPresenterFactory.
     */
    protected lateinit var pagerContext: PagerContext

    protected lateinit var filter: Provider<DocumentsProvider>

    /**
     * Filled by Moxy, which builds it through providePresenter under the same tag.
     */
    @InjectPresenter(tag = PRESENTER_TAG)
    lateinit var presenter: AllTransactionsPresenter

    @Inject
    lateinit var presenterProvider: Provider<AllTransactionsPresenter>
    private lateinit var transactionListViewDelegate: TransactionsListView

    @Inject
    lateinit var analyticsTracker: CommandListener

    @Inject
    lateinit var navigationManager: NavigationManager

    protected lateinit var mvpViewDelegate: ViewDelegateHolder

    /**
     * Order matters: the layout must be inflated before initViews calls findViewById. Open methods
     * called here also run before any subclass property initializers.
     */
    init {
        orientation = VERTICAL
        inflateLayout()
        initViews(pagerContext, filter)
    }

    private fun initViews(pagerContext: PagerContext, filter: Provider<DocumentsProvider>) {
        this.pagerContext = pagerContext
        this.filter = filter
        // Must run before createTransactionsAdapter, which reads the lateinit analyticsTracker and
        // navigationManager; swapping them throws UninitializedPropertyAccessException.
        injectDependencies()
        val nextTransactionsButton = findViewById<Button>(R.id.nextTransactionsButton)
        val adapter = createTransactionsAdapter()
        val transactionsRecyclerView: RecyclerView = findViewById(R.id.transactionsRecyclerView)
        val transactionsListLoader = findViewById<TransactionsListLoader>(R.id.transactionsListLoader)
        val emptyViewFrame = findViewById<View>(R.id.emptyViewFrame)
        val scrollErrorView = findViewById<View>(R.id.scrollErrorView)

        // The delegate owns every widget state change; the MvpView methods below only forward to
        // it.
        transactionListViewDelegate = TransactionsListView(context, adapter, transactionsRecyclerView,
                transactionsListLoader, emptyViewFrame, scrollErrorView, nextTransactionsButton)
        nextTransactionsButton.setOnClickListener { presenter.reload() }
    }

    protected open fun injectDependencies() {
        // Builds a subcomponent from a factory holding this view's pager context and filter and
        // fills the @Inject fields. It then creates the holder that links this view to
        // parentDelegate.
        WelreraApplication.getComponent().plus(AllTransactionsPresenterFactory(pagerContext, filter)).inject(this)
        this.mvpViewDelegate = ViewDelegateHolder(this, parentDelegate)
    }

    /**
     * Moxy calls this when it must create the presenter for PRESENTER_TAG; each call takes a fresh
     * instance from the injected Provider.
     */
    @ProvidePresenter(tag = PRESENTER_TAG)
    fun providePresenter() = presenterProvider.get()

    /**
     * Page requests go to presenter.loadNextPage with the value the adapter supplies, and row taps
     * go to TransactionOpener.
     */
    protected open fun createTransactionsAdapter(): TransactionsAdapter {
        val openTransactionDelegate = TransactionOpener(analyticsTracker, navigationManager)
        return TransactionsAdapter.Builder(pagerContext)
                .setLoadNextPage { presenter.loadNextPage(it) }
                .setClickListener {
                    // The casts require the view to be built with an AppCompatActivity context;
                    // with any other context, a tap throws ClassCastException.
                    openTransactionDelegate.openTransaction(context as AppCompatActivity, it, (context as AppCompatActivity).supportFragmentManager)

                }
                .build()
    }

    protected open fun inflateLayout() {
        View.inflate(context, R.layout.view_transactions_list, this)
    }

    override fun onFirstAttach() {
        mvpViewDelegate.destroy()
    }

    override fun showTransactions(transactionList: List<PaymentDocument>, nextCursorId: String?) {
        transactionListViewDelegate.showTransactions(transactionList, nextCursorId)
    }

    override fun showEmptyState() {
        transactionListViewDelegate.showEmptyState()
    }

    override fun hideLoader() {
        transactionListViewDelegate.hideLoader()
    }

    override fun showError(throwable: Throwable) {
        transactionListViewDelegate.showError(throwable)
    }

    override fun showLoader() {
        transactionListViewDelegate.showLoader()
    }

    override fun showFatalError(throwable: Throwable) {
        transactionListViewDelegate.showFatalError(throwable)
    }

    companion object {
        private const val PRESENTER_TAG = "AllTransactionsPresenter"
    }

    /**
     * Nothing loads until subscription. Each subscriber starts a new presenter load and hands over
     * its emitter, so the Completable ends only when the presenter signals that emitter.
     */
    fun createLoaderObservable(showLoader: Boolean) = Completable.create {
        presenter.loadTransactionsAndComplete(showLoader, it)
    }
}

/*
 * Shows a credit line screen as the passive view of a Moxy presenter. The presenter pushes the
 * limits, payment options, bank and cash-box sources, overdue warning and loading states through
 * the CreditLineView methods, and the fragment only fills the bindings. The credit line id travels
 * in the bundle built by createArgs and is read in onPreCreate to build the injection module,
 * which must happen before Moxy calls providePresenter. Clicks on payment options, the conditions
 * PDF link and the tariffs link lead through NavigationManager to other destinations.
 */
package welrera.ru.commonapp.ui.redesignrequisites.creditline

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.appinfo.AppInfo
import app.creditline2.CreditLinePayment
import app.creditline2.CreditLineSource
import app.creditline3.CreditLinePaymentItem
import app.creditline3.CreditLineSourceItem
import app.events.CreditAccount
import io.reactivex.disposables.Disposable
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Provider
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.AppComponent
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentCreditLineBinding
import welrera.ru.commonapp.ui.SnackbarHelper
import welrera.ru.commonapp.ui.bankServices.common.webview.BankServicesWebViewFragment
import welrera.ru.commonapp.ui.creditLineDebt.mainFragment.MainRepayFragment
import welrera.ru.commonapp.ui.pdf.PDFFragment
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.utils.disposeIfNotDisposed
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import ui.adapter.list.ListAdapter2

class CreditLineFragment : BaseFragment(R.layout.fragment_credit_line), CreditLineView {

    @Inject
    lateinit var presenterProvider: Provider<CreditLinePresenter>

    @Inject
    lateinit var appInfo: AppInfo

    @Inject
    lateinit var navigationManager: NavigationManager

    @InjectPresenter
    lateinit var presenter: CreditLinePresenter

    /**
     * The binding is tied to the fragment's view, so it is usable only while that view exists.
     */
    private val binding by viewBinding(FragmentCreditLineBinding::bind)

    private var subscription: Disposable? = null

    override fun onPreCreate() {
        val appComponent: AppComponent = WelreraApplication.getComponent()
        // A missing argument becomes an empty id rather than null, so the presenter factory always
        // gets a string.
        val creditLineId = arguments?.getString(ARG_CREDIT_LINE_ID).orEmpty()
        appComponent.buildCreditLineModule(CreditLinePresenterFactory(creditLineId))
            .inject(this)
    }

    @ProvidePresenter
    fun providePresenter(): CreditLinePresenter = presenterProvider.get()

    override fun onDestroy() {
        subscription.disposeIfNotDisposed()

        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        // The new-limit block stays hidden until showNewLimit fills it and reveals it.
        binding.newLimitLayout.hide()
    }

    override fun showAvailableLimit(freeLimit: String, limit: String, creditLine: CreditAccount) {
        with(binding) {
            titleText.text = freeLimit
            footerText.text = limit
            // The first callback asks the presenter for the conditions PDF. The second opens the
            // tariffs web page and reports the action for tracking.
            conditionsView.showConditions(creditLine,
                {
                    presenter.downloadPdf()
                },
                {
                    openBankServicesWebView()
                    presenter.trackRequisitesAction()
                }
            )
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            navigationManager.navigateUp(this)
        }
    }

    override fun showBanks(bankSources: List<CreditLineSource>) {
        binding.sourcesLayout.show()

        with(binding.bankRecyclerView) {
            show()
            // One span with orientation 1 (StaggeredGridLayoutManager.VERTICAL) gives a plain
            // vertical list. Nested scrolling is off so the enclosing layout does the scrolling.
            layoutManager = StaggeredGridLayoutManager(1, 1)
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            setAdapter(
                ListAdapter2<CreditLineSourceItem>().addItems(
                    bankSources.map { CreditLineSourceItem(it, appInfo.baseUrl) }
                )
            )
        }

        binding.sourcesBankTitle.show()
    }

    override fun showCashboxes(cashBoxSources: List<CreditLineSource>) {
        binding.sourcesLayout.show()
        binding.sourcesCashBoxTitle.show()

        with(binding.cashBoxRecyclerView) {
            show()
            // Uses the same single-column vertical setup as the bank list.
            layoutManager = StaggeredGridLayoutManager(1, 1)
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            setAdapter(
                ListAdapter2<CreditLineSourceItem>().addItems(
                    cashBoxSources.map { CreditLineSourceItem(it, appInfo.baseUrl) }
                )
            )
        }
    }

    override fun showOverdueDebt(titleText: String) {
        with(binding.notificationBannerView) {
            // Builds an error-styled banner from the presenter's title and a fixed overdue
            // subtitle, then shows it.
            Builder().apply {
                type = NotificationBannerView.NotificationType.ERROR
                title = titleText
                description = getString(R.string.credit_line_overdue_payment_sub_title)
            }.show()
        }
    }

    override fun showPaymentItems(paymentVariants: List<CreditLinePayment>) {
        // An empty list hides the whole payments section instead of leaving an empty row.
        if (paymentVariants.isEmpty()) {
            binding.paymentsLayout.hide()
        } else {
            with(binding.thirdList) {
                // Payment options scroll sideways in a single row.
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                setHasFixedSize(false)
                isNestedScrollingEnabled = false
                setAdapter(
                    ListAdapter2<CreditLinePaymentItem>().addItems(
                        paymentVariants.map(::CreditLinePaymentItem)
                    ).withOnClickListener { view, adapterContext, item, position ->
                        val args = when (item.creditLinePayment.type) {
                            "gracepayment" -> MainRepayFragment.createArgs(presenter.getCreditLineId(), "gracepayment")
                            "minpayment" -> MainRepayFragment.createArgs(presenter.getCreditLineId(), "minpayment")
                            "totaldebtpayment" -> MainRepayFragment.createArgs(presenter.getCreditLineId(), "totaldebtpayment")
                            else -> MainRepayFragment.createArgs(presenter.getCreditLineId())
                        }

                        navigationManager.navigate(NavigationCommand(NavigationHelper.getNavController(this@CreditLineFragment), R.id.mainRepayFragment, args))
                        true
                    }
                )
            }
        }
    }

    override fun hideBanksLoading() { binding.sourcesCashBoxTitle.hide(); binding.cashBoxRecyclerView.hide() }

    override fun hideCashboxesLoading() { binding.sourcesBankTitle.hide(); binding.bankRecyclerView.hide() }

    override fun showEmptySources() {
        binding.sourcesLayout.hide()
    }

    override fun showPdf(fileBytes: ByteArray) {
        // The downloaded bytes are handed to the PDF screen, with the requisites header as its
        // title.
        val args = PDFFragment.createBundle(requireContext(), fileBytes, getString(R.string.requisite_header_name))
        navigationManager.navigate(
            NavigationCommand(
                NavigationHelper.getNavController(this),
                R.id.pdfFragment,
                args
            )
        )
    }

    override fun showError(text: String) {
        SnackbarHelper.showWithBackground(binding.mainLayout, text)
    }

    override fun showLoading() {
        // The info block and the loader are swapped so only one shows at a time; hideLoading
        // reverses this.
        binding.creditLineInfo.hide()
        binding.loader.show()
    }

    override fun hideLoading() {
        binding.loader.hide()
        binding.creditLineInfo.show()
    }

    override fun setTitle(titleRes: Int) {
        binding.toolbar.title = getString(titleRes)
    }

    override fun resetSources() {
        // Only makes the info block visible again; the source lists keep whatever state they
        // already had.
        binding.creditLineInfo.show()
    }

    override fun setCashboxVisibility(visibility: Int) {
        // Looks up the cash-box text inside conditionsView. If that view has no such child, the
        // safe call does nothing. The visibility argument takes View constants such as View.GONE.
        binding.conditionsView.findViewById<TextView>(R.id.cashBoxText)?.visibility = visibility
    }

    override fun showNewLimit(colorRes: Int, newLimit: String, newLimitDate: String) {
        with(binding) {
            // colorRes is a color resource id and is resolved against the current context before
            // use.
            valueText.setTextColor(ContextCompat.getColor(requireContext(), colorRes))
            valueText.text = newLimit
            labelText.text = newLimitDate
            newLimitLayout.show()
        }
    }

    private fun openBankServicesWebView() {
        // Opens the web view with a fixed relative path and the tariffs title.
        val args = BankServicesWebViewFragment.createArgs(
            "alvalix/",
            getString(R.string.tariffs_more_info)
        )

        navigationManager.navigate(
            NavigationCommand(
                NavigationHelper.getNavController(this@CreditLineFragment),
                R.id.bankServicesWebViewFragment,
                args
            )
        )
    }

    /**
     * Callers should build this fragment's arguments through createArgs, since the key is private
     * and is read back in onPreCreate.
     */
    companion object CreditLineArgs {
        private const val ARG_CREDIT_LINE_ID = "credit_line_id"

        fun createArgs(creditLineId: String) = bundleOf(
            ARG_CREDIT_LINE_ID to creditLineId
        )
    }
}

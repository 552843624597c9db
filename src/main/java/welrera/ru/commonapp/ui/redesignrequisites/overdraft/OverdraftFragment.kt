/*
 * Bottom sheet that shows an overdraft's amounts, limits, next limit and overdue debt, and opens
 * its statement PDF. Moxy creates OverdraftPresenter through providePresenter from an injected
 * Provider, and the presenter drives the sheet through the OverdraftView callbacks, each of which
 * writes to the view binding. Tapping the statement label calls presenter.downloadPdf, and the
 * bytes come back through showFile, which closes the sheet and navigates to the PDF screen. The
 * binding exists only between onCreateView and onDestroyView, and the initial expand state comes
 * from arguments set by the companion factories.
 */
package welrera.ru.commonapp.ui.redesignrequisites.overdraft

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import databinding.CoordinatorScreenBinding
import app.formatting.DateUtils
import javax.inject.Provider
import javax.inject.Inject
import welrera.ru.commonapp.app.CommonApplication
import welrera.ru.commonapp.ui.SnackbarHelper
import welrera.ru.commonapp.ui.pdf.PDFFragment
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import resources.R
import app.ui.sheet.BottomSheetMvpFragment
import visibility.VisibilityUtils
import java.util.Calendar

class OverdraftFragment : BottomSheetMvpFragment(), OverdraftView {

    /**
     * This tag ties the field to providePresenter, so both must keep the same string.
     */
    @InjectPresenter(tag = "OverdraftPresenter")
    lateinit var presenter: OverdraftPresenter

    @Inject
    lateinit var presenterProvider: Provider<OverdraftPresenter>

    @Inject
    lateinit var navigationManager: NavigationManager

    private var binding: CoordinatorScreenBinding? = null

    private var overdraft: BankAccount? = null

    /**
     * Initial BottomSheetBehavior state passed to createDialog; it stays STATE_EXPANDED when the
     * fragment has no arguments.
     */
    private var behavior = BottomSheetBehavior.STATE_EXPANDED

    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val safeBinding get() = binding!!

    @ProvidePresenter(tag = "OverdraftPresenter")
    fun providePresenter(): OverdraftPresenter = presenterProvider.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs ahead of super.onCreate, so presenterProvider and navigationManager are
        // already set when the base class's onCreate runs.
        CommonApplication.getComponent()
                .overdraftComponent(OverdraftPresenterFactory())
                .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.let {
            // A missing key, or a value of another type, leaves overdraft null. A missing behavior
            // key reads as 0 from getInt, but both factories always put it.
            overdraft = it.getSerializable("overdraft") as? BankAccount
            behavior = it.getInt("behavior")
        }

        return createDialog(savedInstanceState, behavior)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CoordinatorScreenBinding.inflate(inflater, container, false)
        return safeBinding.root
    }

    override fun onDestroyView() {
        // The view hierarchy is released together with the view, and safeBinding cannot be used
        // again until the next onCreateView.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        safeBinding.seventhLabel.setOnClickListener {
            presenter.downloadPdf()
        }
    }

    override fun showError(text: String) {
        SnackbarHelper.showWithBackground(safeBinding.root, text)
    }

    override fun hideLoader() {
        safeBinding.loadingView.visibility = View.GONE
    }

    override fun showLoader() {
        safeBinding.loadingView.visibility = View.VISIBLE
    }

    override fun showAmounts(amount: String, minPayment: String) {
        safeBinding.firstLabel.text = amount
        safeBinding.ninthLabel.text = minPayment
    }

    override fun showOverdueDebt(overdueDebt: String) {
        // The banner text is built as title, line break, the amount in bold, line break, then the
        // description. SPAN_EXCLUSIVE_EXCLUSIVE keeps the bold from spreading to text appended
        // after the amount.
        val description =
                SpannableStringBuilder().append(getString(R.string.overdraft_overdue_debt_title))
                        .append(System.lineSeparator())
                        .append(overdueDebt, StyleSpan(Typeface.BOLD), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        .append(System.lineSeparator())
                        .append(getString(R.string.overdraft_overdue_debt_description))

        welrera.ru.design.views.NotificationBanner(requireContext()).Builder().apply {
            setType(NotificationBannerView.NotificationType.WARNING)
            setMessage(description)
            show(true)
        }
    }

    override fun showFile(fileBytes: ByteArray) {
        // The sheet is dismissed before navigating, so the PDF screen opens on its own and is
        // titled with the credit limit statement string.
        dismiss()
        navigationManager.navigate(
                NavigationCommand(
                        navController = NavigationHelper.getNavController(this),
                        destinationId = R.id.pdfFragment,
                        args = PDFFragment.createBundle(
                                requireContext(),
                                fileBytes,
                                getString(R.string.credit_limit_statement)
                        )
                )
        )
    }

    override fun showLimits(allLimit: String, availableLimit: String, rate: String, date: String, debt: String, infoDate: String) {
        safeBinding.eighthLabel.text = allLimit
        safeBinding.fifthLabel.text = availableLimit
        safeBinding.twelfthLabel.text = rate
        safeBinding.thirdLabel.text = date
        safeBinding.fourthLabel.text = debt
        // The debt label always carries the device's current date, not a date supplied by the
        // presenter.
        safeBinding.sixthLabel.text = getString(R.string.overdraft_debt_on_date, DateUtils.formatDotDate(Calendar.getInstance().time))
        safeBinding.seventhLabel.text = infoDate
        // seventhLabel holds the statement text and is the click target for downloadPdf, so it
        // appears only once limits arrive.
        safeBinding.seventhLabel.visibility = View.VISIBLE
    }

    override fun showNextLimit(label: String, amount: String) {
        // The container shows only when both strings are non-empty. An empty amount hides it, but
        // the texts are still set.
        safeBinding.contentContainer.visibility = VisibilityUtils.toVisibility(label.isNotEmpty() && amount.isNotEmpty())
        safeBinding.eleventhLabel.text = label
        safeBinding.tenthLabel.text = amount
    }

    companion object Factory {

        fun newInstance(): OverdraftFragment {
            return OverdraftFragment().apply {
                arguments = Bundle().apply {
                    putInt("behavior", BottomSheetBehavior.STATE_EXPANDED)
                }
            }
        }

        fun newInstanceWithAccount(behavior: Int?, overdraftAccount: BankAccount?): OverdraftFragment {
            return OverdraftFragment().apply {
                arguments = Bundle().apply {
                    // behavior must be non-null here. The account is stored only when given;
                    // otherwise onCreateDialog leaves overdraft null.
                    putInt("behavior", behavior!!)
                    overdraftAccount?.let { putSerializable("overdraft", overdraftAccount) }
                }
            }
        }
    }
}

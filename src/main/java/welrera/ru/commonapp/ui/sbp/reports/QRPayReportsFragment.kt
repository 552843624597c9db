/*
 * Screen for requesting reports, arranged as two pager pages: a single-report page with a period
 * picker and a create button, and a periodic page with an email-report switch. User input goes to
 * SbpReportsViewModel. Its stateLiveData is redrawn into both pages by renderState, and its events
 * stream of ReportAction drives downloads, dialogs and banners through handleAction. The period is
 * chosen on a separate filter screen and comes back as a fragment result. The three view bindings
 * are inflated in onCreateView and must exist before onViewCreated wires listeners and observers;
 * they are cleared again in onDestroyView.
 */
package welrera.ru.commonapp.ui.sbp.reports

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import bottomsheet.BaseBottomSheetFragment
import bottomsheet.BottomSheetConfig
import com.google.android.material.textfield.TextInputLayout
import app.ui.binding.FooterBinding
import databinding.ReportsBinding
import app.ui.binding.SwitchOptionBinding
import app.dialogs.MessageDialog
import app.dialogs.ModalDialog
import app.filters.DateRangeFormatter
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import app.messagedialog.MessageDialogView
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.customView.StatementFormatView
import welrera.ru.commonapp.service.download.DownloadService
import welrera.ru.commonapp.ui.filters.periodFilter.PeriodFilterFragment
import welrera.ru.commonapp.ui.sytavel.utils.ValidationUtils
import welrera.ru.commonapp.utils.MenuUtils
import welrera.ru.design.R as DesignR
import welrera.ru.design.extensions.setClickableLink
import welrera.ru.design.extensions.visibleOr
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.utils.DateRange
import moxy.MvpView
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import app.ui.pager.ViewPagerAdapter
import com.tbruyelle.rxpermissions2.RxPermissions
import evdatia.ReportAction
import evdatia.ReportsViewState
import formats.StatementFormat
import download.storage.FileStorage

class QRPayReportsFragment : BaseFragment(), MvpView {

    /**
     * Read lazily by the viewModels delegate, so it must be injected before viewModel is first
     * touched, which onPreCreate does.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var externalStorage: FileStorage

    /**
     * Prefix of the download URL built in startDownload.
     */
    @Inject
    lateinit var baseUrl: String

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * The three bindings are non-null only between onCreateView and onDestroyView; the require
     * getters below throw NullPointerException if used outside that window, for example from a
     * late callback.
     */
    private var binding: ReportsBinding? = null
    private var switchBinding: SwitchOptionBinding? = null
    private var footerBinding: FooterBinding? = null

    private var pagerAdapter: ViewPagerAdapter? = null
    /**
     * Holds the subscription from the most recent permission request; each new request replaces
     * the reference.
     */
    private var permissionDisposable: Disposable? = null

    private val viewModel: SbpReportsViewModel by viewModels { viewModelFactory }

    private val requireReportsBinding get() = binding!!
    private val requireSwitchBinding get() = switchBinding!!
    private val requireFooterBinding get() = footerBinding!!

    override fun onPreCreate() {
        // Runs before the view model or any injected field is used, because every @Inject field is
        // lateinit.
        WelreraApplication.getComponent().sbpComponent().inject(this)
    }

    override fun onPreDestroy() {
        pagerAdapter = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Footer and switch layouts are inflated without a parent; they become pages of the pager
        // in setupPager rather than children of the reports layout.
        binding = ReportsBinding.inflate(layoutInflater)
        footerBinding = FooterBinding.inflate(layoutInflater)
        switchBinding = SwitchOptionBinding.inflate(layoutInflater)
        return requireReportsBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulled so the fragment instance, which can outlive its view on the back stack, does not
        // keep destroyed views alive.
        binding = null
        footerBinding = null
        switchBinding = null
    }

    override fun onResume() {
        // Runs on every resume, before super, so notification settings are fetched again each time
        // the screen returns to the foreground.
        viewModel.loadNotificationsSettings()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every step below uses the bindings created in onCreateView; state and events are
        // observed only after all listeners are attached.
        bindToolbar()
        setupPager()
        bindFooter()
        bindSwitchOptions()
        observeState()
        observeActions()
        listenPeriodFilter()
    }

    private fun bindToolbar() {
        requireReportsBinding.toolbar.setNavigationOnClickListener {
            navigationManager.navigateBack(this)
        }
    }

    private fun setupPager() {
        val adapter = ViewPagerAdapter()

        // Page order matters: index 0 is the single-report footer page, which showStatusDialog
        // switches back to, and index 1 is the periodic switch page.
        adapter.addPage(requireFooterBinding.root, getString(R.string.commonapp_sbp_report_option_single))
        adapter.addPage(requireSwitchBinding.root, getString(R.string.commonapp_sbp_report_option_periodic))
        adapter.notifyDataSetChanged()

        requireReportsBinding.pager.adapter = adapter
        // Tabs take their titles from the page titles given to addPage above.
        requireReportsBinding.tabs.setupWithViewPager(requireReportsBinding.pager)

        pagerAdapter = adapter
    }

    private fun bindFooter() {
        requireFooterBinding.buttonCreate.setOnClickListener {
            showReportOptions()
        }

        requireFooterBinding.layoutPeriod.root.setOnClickListener {
            openPeriodFilter()
        }

        // The listener also fires when renderFooter sets isChecked from state, so a rendered
        // change is sent back to the view model with the same value.
        requireFooterBinding.checkBoxAddToPeriodicReports.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setSingleReportChecked(isChecked)
        }
    }

    private fun bindSwitchOptions() {
        with(requireSwitchBinding) {
            actionButton.setOnClickListener {
                viewModel.saveSbpSettings()
            }
            // As with the footer checkbox, a programmatic isChecked change in renderEmailSection
            // also reaches this listener.
            switchControl.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setEmailReportSwitcherChecked(isChecked)
            }
        }
    }

    private fun observeState() {
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            renderState(state)
        }
    }

    private fun renderState(state: ReportsViewState) {
        renderFooter(state)
        renderEmailSection(state)
    }

    private fun renderFooter(state: ReportsViewState) {
        requireReportsBinding.progressFullscreen.visibility = state.fullscreenLoading.visibleOr()
        requireFooterBinding.layoutPeriod.textPeriod.text = DateRangeFormatter.format(state.selectedDatePeriod)
        requireFooterBinding.checkBoxAddToPeriodicReports.isChecked = state.isSeparateReportEnabled
    }

    private fun renderEmailSection(state: ReportsViewState) {
        requireSwitchBinding.container.visibility = state.scheduledPageLoading.visibleOr()

        requireSwitchBinding.actionButton.isEnabled = state.isScheduledReportButtonEnabled
        // The switch stays disabled until the email is confirmed; only then is its checked state
        // taken from state.
        requireSwitchBinding.switchControl.isEnabled = state.isEmailConfirmed

        if (state.isEmailConfirmed) {
            requireSwitchBinding.switchControl.isChecked = state.isEmailReportSwitcherChecked
            requireSwitchBinding.label.text = buildHintText(getString(R.string.commonapp_mail_reports_description))
        } else {
            // LinkMovementMethod is needed for the clickable span from buildHintText to receive
            // taps; tapping the link calls loadAccountEmail.
            requireSwitchBinding.label.movementMethod = LinkMovementMethod.getInstance()
            requireSwitchBinding.label.text = buildHintText(
                text = getString(R.string.commonapp_sbp_email_not_confirmed),
                onClick = { viewModel.loadAccountEmail() }
            )
        }
    }

    private fun openPeriodFilter() {
        // Value is null before the first state emission, in which case createArguments receives a
        // null period.
        val state = viewModel.stateLiveData.value
        val arguments = PeriodFilterFragment.createArguments(state?.selectedDatePeriod)

        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.navController(this),
                destinationId = R.id.action_full_reports_to_period_filter,
                args = arguments
            )
        )
    }

    private fun showReportOptions() {
        val bottomSheet = BaseBottomSheetFragment.newInstance(
            BottomSheetConfig(
                contentLayoutRes = R.layout.bottom_sheet_sbp_report_options,
                title = getString(R.string.commonapp_sbp_report_options)
            )
        )

        // showNow commits the fragment transaction synchronously, so bottomSheet.view is already
        // created on the next line; an asynchronous show would leave it null and no listeners
        // would be attached.
        bottomSheet.showNow(parentFragmentManager, bottomSheet.javaClass.name)

        val contentView = bottomSheet.view

        // Lookups are null-safe: if the sheet has no view or lacks the id, no listener is set and
        // the button does nothing.
        contentView?.findViewById<View>(R.id.button_create)?.setOnClickListener {
            // The options sheet is dismissed before the next sheet is shown, so only one sheet is
            // open at a time.
            bottomSheet.dismiss()
            showStatementSheet()
        }

        contentView?.findViewById<View>(R.id.button_create_via_email)?.setOnClickListener {
            bottomSheet.dismiss()
            showEmailSheet()
        }
    }

    private fun showStatementSheet() {
        val bottomSheet = BaseBottomSheetFragment.newInstance(
            BottomSheetConfig(
                contentLayoutRes = R.layout.bottom_sheet_sbp_report_download,
                title = getString(R.string.commonapp_sbp_report_download_format)
            )
        )

        bottomSheet.showNow(parentFragmentManager, bottomSheet.javaClass.name)

        val contentView = bottomSheet.view
        // Format picker found in the sheet and preset to Pdf; it is null if the layout has no such
        // view.
        val container: StatementFormatView? = findStatementFormatView(contentView)

        contentView?.findViewById<View>(R.id.button_create)?.setOnClickListener {
            // The request and the dismissal run only after storage access is granted; on denial
            // the sheet stays open and a toast is shown.
            requestStoragePermission {
                viewModel.requestReportDownload(
                    statementFormat = container?.selectedFormat
                )
                bottomSheet.dismiss()
            }
        }
    }

    private fun showEmailSheet() {
        val bottomSheet = BaseBottomSheetFragment.newInstance(
            BottomSheetConfig(
                contentLayoutRes = R.layout.bottom_sheet_sbp_report_email,
                title = getString(R.string.commonapp_sbp_report_download_email)
            )
        )

        bottomSheet.showNow(parentFragmentManager, bottomSheet.javaClass.name)

        val contentView = bottomSheet.view
        val container: StatementFormatView? = findStatementFormatView(contentView)
        val emailView = contentView?.findViewById<EditText>(R.id.edit_text_email)
        val emailInputLayout = contentView?.findViewById<TextInputLayout>(R.id.email_input_layout)
        val messageEditText = contentView?.findViewById<EditText>(R.id.edit_text_message)

        contentView?.findViewById<View>(R.id.button_send)?.setOnClickListener {
            // Validation runs on each tap. On success the error is cleared, the report is
            // requested with the emailing flag set to true, the typed address and the message, and
            // the sheet closes; on failure the sheet stays open with the error shown.
            ValidationUtils.validateEmail(
                email = emailView?.text.toString(),
                onSuccessValidation = {
                    emailInputLayout?.isErrorEnabled = false
                    emailInputLayout?.error = ""
                    viewModel.requestReportDownload(
                        container?.selectedFormat,
                        true,
                        emailView?.text.toString(),
                        messageEditText?.text.toString()
                    )
                    bottomSheet.dismiss()
                },
                onErrorValidation = {
                    emailInputLayout?.isErrorEnabled = true
                    emailInputLayout?.error = getString(R.string.design_invalid_email_format)
                }
            )
        }
    }

    private fun handleAction(action: ReportAction) {
        // Specific actions are matched first; Sent and Dismiss share one dialog, and every other
        // action, including Retry, Open and Close, falls through to showStatusDialog.
        when (action) {
            is ReportAction.DownloadReport -> startDownload(action)
            is ReportAction.ShowConfirmEmailDialog -> showConfirmEmailDialog(action)
            is ReportAction.ReportActionSent,
            is ReportAction.ReportActionDismiss -> showDismissDialog(action)

            is ReportAction.FailedReportRequest -> showErrorBanner(action)
            else -> showStatusDialog(action)
        }
    }

    private fun showConfirmEmailDialog(action: ReportAction.ShowConfirmEmailDialog) {
        ModalDialog.Builder(requireContext())
            .setHeaderRes(R.string.commonapp_statement_confirm_email_title)
            .setMainText(getString(R.string.commonapp_statement_confirm_email_message, action.email))
            .setPrimaryButtonRes(R.string.commonapp_statement_confirm) { dialog, _ ->
                viewModel.confirmEmail()
                dialog.dismiss()
            }
            .setSecondaryButtonRes(R.string.design_cancel) { dialog, _ -> dialog.dismiss() }
            .setCancelable2(true)
            .build()
            .show()
    }

    private fun showDismissDialog(action: ReportAction) {
        // Equality check against the Sent object; any other action reaching here, which
        // handleAction limits to Dismiss, gets the email dialog.
        if (action == ReportAction.ReportActionSent) {
            MessageDialog(requireContext()).showWithDefaultIcon(
                titleText = getString(R.string.commonapp_sbp_create_report_success),
                descriptionText = getString(R.string.commonapp_sbp_create_report_request_accepted),
                textButton = getString(R.string.design_lang_ok),
                buttonAction = { dialog -> dialog.dismiss() }
            )
        } else {
            MessageDialog(requireContext()).showWithIcon(
                titleText = getString(R.string.commonapp_to_email),
                descriptionText = getString(R.string.commonapp_to_email_description),
                textButton = getString(R.string.commonapp_to_email_ok),
                buttonAction = { dialog -> dialog.dismiss() }
            )
        }
    }

    private fun showErrorBanner(action: ReportAction.FailedReportRequest) {
        NotificationBanner(requireContext())
            .Builder()
            .setMessage(action.errorMessage ?: getString(R.string.commonapp_exception_internet))
            .setType(NotificationBannerView.NotificationType.ERROR)
            .setDismissable(true)
            .show(true)
    }

    private fun showStatusDialog(action: ReportAction) {
        // Header and body come from resolveStatusDialogMessage as a pair.
        val (header, message) = resolveStatusDialogMessage(action)

        MessageDialogView(requireContext()).Builder(
            imageResId = R.drawable.svg_info,
            title = MessageDialogView.Title(header),
            description = message,
            mainActionText = getString(R.string.commonapp_got_it),
            mainActionClickListener = {
                requireReportsBinding.pager.currentItem = 0
                it.dismiss()
            }
        ).show()
    }

    private fun resolveStatusDialogMessage(
        action: ReportAction
    ): Pair<String, String> {
        // Maps each status object to its title and message; for example ReportActionOpen gives the
        // redirected pair, and any action not listed gets the unknown-status pair.
        return when (action) {
            ReportAction.ReportActionRetry -> Pair(
                getString(R.string.commonapp_sbp_report_status_retry_title),
                getString(R.string.commonapp_sbp_report_status_retry_message)
            )

            ReportAction.ReportActionOpen -> Pair(
                getString(R.string.commonapp_sbp_report_status_redirected_title),
                getString(R.string.commonapp_sbp_report_status_redirected_message)
            )

            ReportAction.ReportActionClose -> Pair(
                getString(R.string.commonapp_sbp_report_status_in_progress_title),
                getString(R.string.commonapp_sbp_report_status_in_progress_message)
            )

            else -> Pair(
                getString(R.string.commonapp_sbp_report_status_unknown_title),
                getString(R.string.commonapp_sbp_report_status_unknown_message)
            )
        }
    }

    private fun startDownload(action: ReportAction.DownloadReport) {
        // The statement id is used twice: appended to baseUrl plus the download path to build the
        // URL, and passed on as the next argument.
        DownloadService.startFileDownload(
            requireActivity().applicationContext,
            "$baseUrl/api/sbp/report/download/${action.statementId}",
            action.statementId,
            "statements"
        )
    }

    private fun requestStoragePermission(onGranted: () -> Unit) {
        // Storage permissions are requested only when legacy external storage is in use.
        if (externalStorage.usesLegacyStorage()) {
            // RxPermissions emits a single result that is true only when both permissions are
            // granted.
            permissionDisposable = RxPermissions(this).request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).subscribe { isGranted ->
                if (isGranted) {
                    onGranted()
                } else {
                    Toast.makeText(context, getString(R.string.commonapp_permission_denied_storage), Toast.LENGTH_LONG).show()
                }
            }
        } else {
            // Without legacy storage no permission is needed, so the action runs immediately.
            onGranted()
        }
    }

    private fun findStatementFormatView(reportActionView: View?): StatementFormatView? {
        // With a null view the container is null and both setup calls below are skipped.
        val container = reportActionView?.findViewById<StatementFormatView>(R.id.statement_format_view)

        container?.setFormatsVisible(
            listOf(
                StatementFormat.OneC,
                StatementFormat.Html
            )
        )

        // Pdf is selected by default, so selectedFormat starts as Pdf unless the user changes it.
        container?.selectFormat(StatementFormat.Pdf)

        return container
    }

    private fun listenPeriodFilter() {
        // The request and result keys must match those used when the filter screen sets its
        // result; otherwise this listener never fires or finds no period.
        setFragmentResultListener("PERIOD_FILTER_REQUEST") { _, bundle ->
            val selectedPeriod = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("PERIOD_FILTER_RESULT", DateRange::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("PERIOD_FILTER_RESULT") as? DateRange
            }
            viewModel.applyReportSettings(selectedPeriod)
        }
    }

    private fun observeActions() {
        // Observed with viewLifecycleOwner so events are handled only while the view exists, when
        // the require bindings are safe to use.
        viewModel.events.observe(viewLifecycleOwner) { action ->
            handleAction(action)
        }
    }

    private fun buildHintText(
        text: String,
        onClick: (() -> Unit)? = null
    ): SpannableString {
        // Body text is placed after the heading and a blank line; spans start at prefix.length so
        // only the body is styled. Example: a heading of 8 characters gives a prefix of 10, so
        // spans cover index 10 to the end.
        val prefix = getString(R.string.common_optional_heading) + "\n\n"
        val result = SpannableString(prefix + text)

        val gray = ForegroundColorSpan(
            MenuUtils.resolveThemeColor(context, DesignR.attr.textColorSecondary)
        )

        if (onClick != null) {
            // With a click handler the body becomes a link, and the gray color and font size are
            // not applied.
            result.setClickableLink(text, onClick)
        } else {
            // Size 14 with dip set to true means 14 density-independent pixels.
            val fontSize = AbsoluteSizeSpan(14, true)
            // INCLUSIVE_INCLUSIVE makes the color and size spans also cover text inserted at
            // either end of the range.
            result.setSpan(gray, prefix.length, result.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            result.setSpan(fontSize, prefix.length, result.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

        return result
    }
}

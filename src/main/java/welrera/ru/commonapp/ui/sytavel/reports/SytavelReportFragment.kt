/*
 * Shows the reports tab of a retail point as two pager pages, one for a single report over a
 * chosen period and one for the periodic email reports switch, and passes the user's choices to
 * ReportDownloadViewModel. The view model's state is drawn in onState. Its events are handled in
 * onEvent, which opens dialogs, banners, permission requests or a file download. The three view
 * bindings live only between onViewCreated and onDestroyView. The single report flow runs through
 * chained bottom sheets: report options first, then either a format sheet for download or a
 * format-and-email sheet.
 */
package welrera.ru.commonapp.ui.sytavel.reports

import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.EditText
import android.widget.Toast
import app.dialogs.MessageDialog
import app.dialogs.ModalDialog
import app.filters.DateRangeFormatter
import app.ui.binding.FooterBinding
import app.ui.binding.SwitchOptionBinding
import app.ui.pager.ViewPagerAdapter
import bottomsheet.BaseBottomSheetFragment
import bottomsheet.BottomSheetConfig
import com.google.android.material.textfield.TextInputLayout
import com.tbruyelle.rxpermissions2.RxPermissions
import databinding.ReportsBinding
import formats.StatementFormat
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import navigation.NavigationCommand
import navigation.NavigationHelper
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.customView.StatementFormatView
import welrera.ru.commonapp.service.download.DownloadService
import welrera.ru.commonapp.ui.filters.periodFilter.PeriodFilterFragment
import welrera.ru.commonapp.ui.sytavel.utils.ValidationUtils
import welrera.ru.design.extensions.setClickableLink
import welrera.ru.design.extensions.visibleOr
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.utils.DateRange

/**
 * The reports tab of a retail point: a single report for a period (downloaded or sent by email)
 * and the periodic email reports switch. The work is done by ReportDownloadViewModel; the screen
 * only shows its state and answers its events.
 */
class SytavelReportFragment :
    MvvmFragment<ReportsEvent, SytaVelReportsViewState, ReportDownloadViewModel>(R.layout.reports) {

    /**
     * Base address for report downloads; startDownload appends the reports path to it. It is set
     * by the injection in onPrepare and is read only when a DownloadReport event arrives.
     */
    @Inject
    lateinit var baseUrl: String

    /**
     * The three bindings exist only from onViewCreated until onDestroyView sets them back to null,
     * so no view is held once the fragment's view is gone.
     */
    private var binding: ReportsBinding? = null
    private var footerBinding: FooterBinding? = null
    private var switchBinding: SwitchOptionBinding? = null
    /**
     * Subscription to the pending permission request. It is disposed before a new request and in
     * onDestroyView, so a late result never reaches the view model.
     */
    private var permissionDisposable: Disposable? = null

    /**
     * These getters throw NullPointerException when called outside that window; onState checks the
     * two page bindings itself instead.
     */
    private val requireReportsBinding get() = binding!!
    private val requireFooterBinding get() = footerBinding!!
    private val requireSwitchBinding get() = switchBinding!!

    override fun getViewModelClass(): Class<ReportDownloadViewModel> = ReportDownloadViewModel::class.java

    override fun onPrepare() {
        // Fills the fields marked @Inject, baseUrl among them.
        WelreraApplication.component.sytaVelComponent().injectReports(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The pages are built before the base class starts observing, so the first state finds them.
        binding = ReportsBinding.bind(view)
        // The two pages are inflated without a parent; setupPager hands their roots to the pager
        // adapter.
        footerBinding = FooterBinding.inflate(layoutInflater)
        switchBinding = SwitchOptionBinding.inflate(layoutInflater)
        super.onViewCreated(view, savedInstanceState)

        requireReportsBinding.toolbar.setNavigationOnClickListener {
            navigationManager.navigateBack(this)
        }
        setupPager()
        bindFooter()
        bindSwitchOptions()
        listenPeriodFilter()
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen resumes, so the email settings are read again on every return.
        viewModel.loadNotificationSettings()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        permissionDisposable?.dispose()
        permissionDisposable = null
        binding = null
        footerBinding = null
        switchBinding = null
    }

    override fun onDestroy() {
        // Pushes that arrive after the screen is gone no longer start downloads.
        viewModel.markDetached()
        super.onDestroy()
    }

    private fun setupPager() {
        val adapter = ViewPagerAdapter()
        // Page order decides tab order: index 0 is the single report and index 1 the periodic
        // switch. The titles become the tab labels through setupWithViewPager.
        adapter.addPage(requireFooterBinding.root, getString(R.string.commonapp_sbp_report_option_single))
        adapter.addPage(requireSwitchBinding.root, getString(R.string.commonapp_sbp_report_option_periodic))
        adapter.notifyDataSetChanged()
        requireReportsBinding.pager.adapter = adapter
        requireReportsBinding.tabs.setupWithViewPager(requireReportsBinding.pager)
    }

    private fun bindFooter() {
        requireFooterBinding.buttonCreate.setOnClickListener { showReportOptions() }
        requireFooterBinding.layoutPeriod.root.setOnClickListener { openPeriodFilter() }
        // When onState changes the box, this listener fires as well and passes the state's own
        // value back to the view model.
        requireFooterBinding.checkBoxAddToPeriodicReports.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setSingleReportChecked(isChecked)
        }
    }

    private fun bindSwitchOptions() {
        requireSwitchBinding.actionButton.setOnClickListener { viewModel.updateSbpSettings() }
        // As with the checkbox, a change that onState makes to the switch comes back through this
        // listener.
        requireSwitchBinding.switchControl.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setEmailChecked(isChecked)
        }
    }

    override fun onState(state: SytaVelReportsViewState) {
        // A state that arrives while either page binding is null is dropped, and the next state
        // sets every field again.
        val footer = footerBinding ?: return
        val switch = switchBinding ?: return
        requireReportsBinding.progressFullscreen.visibility = state.fullscreenLoading.visibleOr()
        footer.layoutPeriod.textPeriod.text = DateRangeFormatter.format(state.selectedDatePeriod)
        footer.checkBoxAddToPeriodicReports.isChecked = state.isSeparateReportEnabled

        switch.actionButton.isEnabled = state.isScheduledReportButtonEnabled
        switch.switchControl.isEnabled = state.isEmailConfirmed
        // Only a confirmed email copies the switch's checked value from the state; otherwise the
        // disabled switch keeps whatever it showed before.
        if (state.isEmailConfirmed) {
            switch.switchControl.isChecked = state.isEmailReportSwitcherChecked
            switch.label.text = getString(R.string.commonapp_mail_reports_description)
        } else {
            // An unconfirmed email turns the hint into a link that asks to confirm it.
            switch.label.movementMethod = LinkMovementMethod.getInstance()
            // The movement method set above is what lets the span in this text react to taps.
            val text = getString(R.string.commonapp_sbp_email_not_confirmed)
            switch.label.text = SpannableString(text).apply {
                setClickableLink(text) { viewModel.emitAccountEmail() }
            }
        }
    }

    override fun onEvent(event: ReportsEvent) {
        super.onEvent(event)
        // The base class sees every event first, and then each event maps to exactly one reaction
        // here.
        when (event) {
            is ReportsEvent.DownloadReport -> startDownload(event)
            is ReportsEvent.ShowConfirmEmailDialog -> showConfirmEmailDialog(event.email)
            is ReportsEvent.FailedReportRequest -> showErrorBanner(event.errorMessage)
            is ReportsEvent.PermissionsNeeded<*> -> requestPermissions(event)
            // ReportsClosed shows a toast about denied storage permission; the four events below
            // it each open a one-button dialog built from a title string and a message string.
            ReportsEvent.ReportsClosed -> Toast.makeText(
                context, getString(R.string.commonapp_permission_denied_storage), Toast.LENGTH_LONG
            ).show()
            ReportsEvent.ReportsReloaded -> showMessage(
                R.string.commonapp_to_email, R.string.commonapp_to_email_description
            )
            ReportsEvent.ReportsCancelled -> showMessage(
                R.string.commonapp_sbp_create_report_success, R.string.commonapp_sbp_create_report_request_accepted
            )
            ReportsEvent.ReportsShown -> showMessage(
                R.string.commonapp_sbp_report_status_redirected_title, R.string.commonapp_sbp_report_status_redirected_message
            )
            ReportsEvent.ReportsOpened -> showMessage(
                R.string.commonapp_sbp_report_status_in_progress_title, R.string.commonapp_sbp_report_status_in_progress_message
            )
            // After a confirmation (sent or failed) the email state is asked for again.
            ReportsEvent.ReportsSubmitted,
            ReportsEvent.ReportsRefresh -> viewModel.loadNotificationSettings()
        }
    }

    /**
     * Every dialog opened from onEvent has a single OK button that only dismisses it.
     */
    private fun showMessage(titleRes: Int, messageRes: Int) {
        MessageDialog(requireContext()).showWithDefaultIcon(
            titleText = getString(titleRes),
            descriptionText = getString(messageRes),
            textButton = getString(R.string.design_lang_ok),
            buttonAction = { dialog -> dialog.dismiss() }
        )
    }

    private fun requestPermissions(event: ReportsEvent.PermissionsNeeded<*>) {
        permissionDisposable?.dispose()
        // The event's data is handed back unchanged, together with the grant result, so the view
        // model gets its own data back.
        permissionDisposable = RxPermissions(this)
            .request(*event.permissions.toTypedArray())
            .subscribe { isGranted -> viewModel.onPermissionResult(isGranted, event.data) }
    }

    private fun openPeriodFilter() {
        // The current state's period goes into the filter screen's arguments; it is null if no
        // state has been set yet.
        val arguments = PeriodFilterFragment.createArguments(viewModel.getStateLiveData().value?.selectedDatePeriod)
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.navController(this),
                destinationId = R.id.action_full_reports_to_period_filter,
                args = arguments
            )
        )
    }

    private fun listenPeriodFilter() {
        // The listener sits on the parent fragment's own manager with this fragment as lifecycle
        // owner, so it is dropped when this fragment is destroyed. The request and result keys
        // must match those the filter screen uses when it sets its result.
        requireParentFragment().parentFragmentManager.setFragmentResultListener("PERIOD_FILTER_REQUEST", this) { _, bundle ->
            val selectedPeriod = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed getSerializable is used; on older versions the value is
                // cast, and anything that is not a DateRange becomes null. In both cases a null
                // period still goes to setProfile.
                bundle.getSerializable("PERIOD_FILTER_RESULT", DateRange::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("PERIOD_FILTER_RESULT") as? DateRange
            }
            viewModel.setProfile(selectedPeriod)
        }
    }

    private fun showReportOptions() {
        // First of a chain of sheets: the options sheet leads to either the download format sheet
        // or the email sheet, and each button dismisses its own sheet before opening the next.
        val bottomSheet = BaseBottomSheetFragment.newInstance(
            BottomSheetConfig(
                contentLayoutRes = R.layout.bottom_sheet_sbp_report_options,
                title = getString(R.string.commonapp_sbp_report_options)
            )
        )
        // showNow commits at once, so the sheet's view exists on the next line.
        bottomSheet.showNow(parentFragmentManager, bottomSheet.javaClass.name)
        // If the view or a button is missing, the ?. calls skip wiring it, and the sheet offers no
        // action for that button.
        val contentView = bottomSheet.view
        contentView?.findViewById<View>(R.id.button_create)?.setOnClickListener {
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
        // selectedFormat is read when the button is tapped, so the format the user picked last is
        // the one sent.
        val formatView = findStatementFormatView(contentView)
        contentView?.findViewById<View>(R.id.button_create)?.setOnClickListener {
            // The view model asks for storage permissions itself where they are needed.
            viewModel.downloadReport(formatView?.selectedFormat)
            bottomSheet.dismiss()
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
        val formatView = findStatementFormatView(contentView)
        val emailView = contentView?.findViewById<EditText>(R.id.edit_text_email)
        val emailInputLayout = contentView?.findViewById<TextInputLayout>(R.id.email_input_layout)
        val messageEditText = contentView?.findViewById<EditText>(R.id.edit_text_message)
        contentView?.findViewById<View>(R.id.button_send)?.setOnClickListener {
            // On success the field's error is cleared, the report is sent by email with the
            // entered address and message, and the sheet closes. On failure the format error is
            // shown and the sheet stays open for correction.
            ValidationUtils.validateEmail(
                email = emailView?.text.toString(),
                onSuccessValidation = {
                    emailInputLayout?.isErrorEnabled = false
                    emailInputLayout?.error = ""
                    viewModel.downloadReport(
                        format = formatView?.selectedFormat,
                        sendEmail = true,
                        email = emailView?.text.toString(),
                        emailText = messageEditText?.text.toString()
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

    private fun findStatementFormatView(contentView: View?): StatementFormatView? {
        // Both format sheets are set up the same way, with Pdf selected each time a sheet opens; a
        // missing format view gives downloadReport a null format.
        val formatView = contentView?.findViewById<StatementFormatView>(R.id.statement_format_view)
        formatView?.setFormatsVisible(listOf(StatementFormat.OneC, StatementFormat.Html))
        formatView?.selectFormat(StatementFormat.Pdf)
        return formatView
    }

    private fun showConfirmEmailDialog(email: String?) {
        // Confirm asks the view model to confirm the email and then closes the dialog; cancel only
        // closes it.
        ModalDialog.Builder(requireContext())
            .setHeaderRes(R.string.commonapp_statement_confirm_email_title)
            .setMainText(getString(R.string.commonapp_statement_confirm_email_message, email))
            .setPrimaryButtonRes(R.string.commonapp_statement_confirm) { dialog, _ ->
                viewModel.confirmEmail2()
                dialog.dismiss()
            }
            .setSecondaryButtonRes(R.string.design_cancel) { dialog, _ -> dialog.dismiss() }
            .setCancelable2(true)
            .build()
            .show()
    }

    private fun showErrorBanner(errorMessage: String?) {
        // A null message falls back to the commonapp_exception_internet text, and the user can
        // dismiss the banner.
        NotificationBanner(requireContext())
            .Builder()
            .setMessage(errorMessage ?: getString(R.string.commonapp_exception_internet))
            .setType(NotificationBannerView.NotificationType.ERROR)
            .setDismissable(true)
            .show(true)
    }

    /**
     * With statementId 42 the address ends in /sytavel/api/reports/42. An empty statementFileName
     * is replaced by the id, so the name passed becomes 42.
     */
    private fun startDownload(event: ReportsEvent.DownloadReport) {
        // The report made by the push is fetched by its id under the reports path of the same API.
        DownloadService.startFileDownload(
            requireActivity().applicationContext,
            "$baseUrl/sytavel/api/reports/${event.statementId}",
            event.statementFileName.ifEmpty { event.statementId },
            "statements"
        )
    }
}

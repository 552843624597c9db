/*
 * Drives a screen for building a bank statement, with a tabbed pager that holds a one-shot page
 * for download, email or request and a schedule page. The presenter drives the screen through the
 * view callbacks: showDialogInfo fills the pages from the current StatementFilter, the progress
 * bar shows while work runs, and results end either in an animated success layout or in errors
 * passed to the injected ChainFactory. The pages and DetailsBinding are built once in onCreate,
 * right after injection, so they outlive view recreation, while the toolbar, pager and listeners
 * are wired on every onViewCreated. The back button and the toolbar arrow share handleBack, which
 * first closes the success layout. The bank account id given to createArguments reaches the
 * presenter when providePresenter builds it.
 */
package welrera.ru.commonapp.ui.statement.ui.fragment

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.Toast

import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager

import app.analytics6.CommandListener
import bottomsheet.BaseBottomSheetFragment
import bottomsheet.BottomSheetConfig
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.DetailsBinding
import app.ui.binding.TabbedPagerBinding
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import io.reactivex.disposables.Disposable
import messaging.ChainFactory
import statement.events.ChooseActionEvent
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import app.filters.DateRangeFormatter
import app.filters.FilterPresenterProvider as FilterScope
import javax.inject.Inject
import app.di.statement.StatementPresenterModule
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.filters.fragment.BankAccountFilterFragment
import welrera.ru.commonapp.ui.filters.fragment.ObdatorFilterFragment
import welrera.ru.commonapp.ui.filters.fragment.StatementPeriodFilterFragment
import welrera.ru.commonapp.ui.SnackbarHelper.showWithBackground
import welrera.ru.utils.hideKeyboard
import welrera.ru.commonapp.ui.statement.presentation.presenter.CreateStatementPresenter
import welrera.ru.commonapp.ui.statement.ui.dialog.StatementDownloadBottomSheet
import welrera.ru.commonapp.ui.statement.ui.dialog.StatementEmailBottomSheet
import welrera.ru.commonapp.ui.statement.ui.dialog.StatementEmailParameters
import welrera.ru.commonapp.ui.statement.ui.view.ScheduleStatementPage
import welrera.ru.commonapp.utils.MenuUtils.tintMenuIcon
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.utils.disposeIfNotDisposed
import welrera.ru.utils.withRussianLocale
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.ui.pager.ViewPagerAdapter
import com.tbruyelle.rxpermissions2.RxPermissions
import app.statements.StatementFilter
import formats.StatementFormat
import download.storage.FileStorage
import app.filter.view.ArchiveDialogView

/**
 * Implements both bottom sheets' listener interfaces, so a chosen format or email form comes back
 * here and is passed on to the presenter unchanged.
 */
class CreateStatementFragment :
        BaseFragment(R.layout.fragment_create_statement), ArchiveDialogView,
        StatementDownloadBottomSheet.DownloadListener, StatementEmailBottomSheet.SendEmailListener {

    @InjectPresenter
    lateinit var presenter: CreateStatementPresenter

    /**
     * Bound to the fragment's view, so it is usable only while the view exists; rootBinding below
     * is inflated in onCreate and is not tied to the view lifecycle.
     */
    private val binding by viewBinding(TabbedPagerBinding::bind)

    private lateinit var rootBinding: DetailsBinding
    @Inject
    lateinit var garsaToService: FeatureToggleRepository
    @Inject
    lateinit var uiExceptionResolver: ChainFactory
    @Inject
    lateinit var analyticTracker: CommandListener
    @Inject
    lateinit var externalStorage: FileStorage
    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Registering with viewLifecycleOwner removes the callback when the view is destroyed, so each
     * onViewCreated adds exactly one live callback instead of stacking them.
     */
    private fun registerBackCallback() {
        val activity: FragmentActivity = requireActivity()
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner) { handleBack() }
    }

    private lateinit var oneShotStatementPage: ViewGroup
    private lateinit var scheduleStatementPage: ScheduleStatementPage

    private val pagerAdapter = ViewPagerAdapter()
    /**
     * Last selected tab; it starts at 0 to match the pager's first page, so analytics fire only on
     * a real tab change.
     */
    private var pageIndex = 0

    /**
     * Kept so onDestroy can dispose a permission request still pending from the history menu item.
     */
    private var permissionSubscription: Disposable? = null

    private var statementFilter = StatementFilter()

    /**
     * Pages are inflated without a parent because the adapter attaches them; the order they are
     * added in fixes the tab positions, 0 for download and 1 for schedule, that the page listener
     * reports.
     */
    private fun initPages() {
        rootBinding = DetailsBinding.inflate(layoutInflater, null, false)
        oneShotStatementPage = rootBinding.root
        scheduleStatementPage = ScheduleStatementPage(requireContext())

        scheduleStatementPage.bindParentMvpDelegate(mvpDelegate)
        pagerAdapter.addPage(oneShotStatementPage, getString(R.string.statement_tab_download))
        pagerAdapter.addPage(scheduleStatementPage, getString(R.string.statement_tab_schedule))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val applicationComponent = WelreraApplication.getComponent()
        // Must run before initPages and before any @Inject field is read, since those fields are
        // lateinit and would throw if unset.
        applicationComponent.inject(this)
        initPages()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposed here rather than on view destruction, so a permission result that arrives while
        // the view is being recreated can still open the history.
        disposeIfNotDisposed(permissionSubscription)
    }

    override fun onStart() {
        super.onStart()
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        registerBackCallback()
    }

    /**
     * setupViewPager runs first so the adapter and tabs exist; bindClickListeners relies on
     * rootBinding, which onCreate has already built.
     */
    private fun setupViews() {
        setupViewPager()
        bindClickListeners()
        setupToolbar()
        updateEasterEggIcon()
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener { handleBack() }
        binding.toolbar.inflateMenu(R.menu.history_toolbar)
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_history -> {

                    val action =
                            {
                                navigationManager.navigate(
                                    NavigationCommand(
                                        navController = NavigationHelper.tagOf(this),
                                        destinationId = R.id.statementHistoryFragment
                                    )
                                )
                            }

                    // Legacy storage needs the storage permissions before the history opens
                    if (externalStorage.usesLegacyStorage()) {
                        // RxPermissions emits a single true only when every requested permission
                        // is granted, so refusing either one shows the toast instead of
                        // navigating.
                        permissionSubscription =
                                RxPermissions(this)
                                        .request(
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.READ_EXTERNAL_STORAGE
                                        )
                                        .subscribe {
                                            if (it) {
                                                action()
                                            } else {
                                                Toast.makeText(
                                                                context,
                                                                getString(R.string.statement_cant_save_permissions_denied),
                                                                Toast.LENGTH_LONG
                                                        )
                                                        .show()
                                            }
                                        }
                    } else {
                        action()
                    }

                    // Returning true marks the history item as handled even while the permission
                    // request is still pending.
                    true
                }
                else -> false
            }
        }
        // Tinting happens after inflateMenu, because the action_history item must already exist in
        // the menu.
        tintMenuIcon(requireContext(), binding.toolbar.menu, R.id.action_history)
    }

    private fun setupViewPager() {
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // The adapter was filled in onCreate before it was attached, so it is refreshed once the
        // tabs are linked to the pager.
        pagerAdapter.notifyDataSetChanged()
        binding.viewPager.addOnPageChangeListener(
                object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        // Example: moving from tab 0 to 1 logs "Schedule" and then stores 1; a
                        // later move back to 0 logs "Download"; selecting the tab already stored
                        // logs nothing.
                        if (pageIndex != position && position == 0) {
                            analyticTracker.onCommand(ChooseActionEvent("Download"))
                        } else if (pageIndex != position && position == 1) {
                            analyticTracker.onCommand(ChooseActionEvent("Schedule"))
                        }
                        pageIndex = position
                    }
                }
        )
    }

    private fun showFormatDialog() {
        val name = CreateStatementFragment::class.java.name
        StatementDownloadBottomSheet
                .create(name)
                .show(childFragmentManager, StatementDownloadBottomSheet::class.java.name)
    }

    override fun onStatementDownloadClick(format: StatementFormat, includeDocuments: Boolean) {
        presenter.requestStatementDownload(format, includeDocuments)
    }

    private fun showEmailDialog() {
        val name = CreateStatementFragment::class.java.name
        StatementEmailBottomSheet
                .newInstance(name)
                .show(childFragmentManager, StatementEmailBottomSheet::class.java.name)
    }

    override fun onStatementSendEmailClick(parameters: StatementEmailParameters) {
        presenter.sendStatementByEmail(
                parameters.email,
                parameters.message,
                parameters.statementFormat,
                parameters.includeDocuments
        )
    }

    /**
     * The FeatureToggle.NewYearEasterEggInMobileAndroid flag is read once per view setup, so a
     * change to the toggle appears only when the view is recreated.
     */
    private fun updateEasterEggIcon() {
        if (garsaToService.isEnabled(FeatureToggle.NewYearEasterEggInMobileAndroid)) {
            binding.iconView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_statement_new_year))
        } else {
            binding.iconView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_statement))
        }
    }

    /**
     * Restores the pager and stops the progress before showing the fixed send-error snackbar
     * anchored to the pager; the error itself is not inspected.
     */
    override fun showError(error: Throwable) {
        binding.viewPager.show()
        binding.progressBar.hide()
        showWithBackground(
                binding.viewPager,
                getString(R.string.statement_send_error)
        )
    }

    override fun showTransferDone() {
        binding.progressBar.hide()
        val subtitle =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    getString(R.string.statement_email_sended_check_on)
                } else {
                    getString(R.string.statement_email_sended_check_inbox)
                }
        showSuccessLayout(getString(R.string.statement_title_ready), subtitle)
    }

    override fun showTransferError(error: Throwable) {
        binding.progressBar.hide()
        // Errors go through a chain built for this activity with the pager as the anchor view;
        // showLoadError handles load failures the same way.
        uiExceptionResolver.build(requireActivity(), binding.viewPager).build().resolve(error)
    }

    override fun showReturnedMessage() {
        binding.progressBar.show()
    }

    private fun showSuccessLayout(title: String, subtitle: String) {
        // The local copy reads the view-binding delegate once for the block and the animation that
        // follows.
        val binding = binding
        with(binding) {
            successLayout.show()
            titleView.text = title
            subtitleView.text = subtitle
        }

        // The container starts at 80 percent size and fully transparent, then grows to full size
        // and opacity over 1000 ms; the overshoot tension of 1.2 makes it pass full size briefly
        // before settling.
        binding.container.scaleX = 0.8f
        binding.container.scaleY = 0.8f
        binding.container.alpha = 0f
        binding.container.animate().apply {
            scaleX(1f)
            scaleY(1f)
            alpha(1f)
            interpolator = OvershootInterpolator(1.2f)
            duration = 1000L
        }.start()
    }

    /**
     * While the success layout is visible, back only hides it and the user stays on the screen; a
     * second back then leaves.
     */
    private fun handleBack() {
        if (binding.successLayout.visibility == View.VISIBLE) {
            binding.successLayout.hide()
        } else {
            navigationManager.navigateBack(this)
        }
    }

    /**
     * The filter is stored and also pushed into the schedule page, so both tabs show the same
     * accounts, period and syvinor.
     */
    override fun showDialogInfo(statementFilter: StatementFilter) {
        this.statementFilter = statementFilter
        scheduleStatementPage.setStatementFilter(statementFilter)
        binding.viewPagerLayout.show()
        binding.progressBar.hide()

        // Example: two accounts with numberSuffix values "1234" and "5678" show as "1234 5678"; no
        // accounts give an empty subtitle.
        rootBinding.subtitle.text =
                statementFilter.bankAccounts.joinToString(" ") { account -> account.numberSuffix }

        rootBinding.label.text =
                when {
                    // The plural form is chosen with a Russian-locale context, so the Russian
                    // count rules apply whatever the device language is. For example, 1, 3 and 5
                    // syvinor each take a different form.
                    statementFilter.syvinor.isNotEmpty() -> requireContext().withRussianLocale().resources
                            .getQuantityString(
                                    R.plurals.syvinor,
                                    statementFilter.syvinor.size,
                                    statementFilter.syvinor.size
                            )
                    else -> getString(R.string.statement_syvinor_all)
                }
        // The hint, whose click clears the presenter's statement cache, is hidden only when the
        // filter reports isSingleAccountMonthly.
        rootBinding.hint.visibility =
                if (statementFilter.isSingleAccountMonthly) View.GONE else View.VISIBLE

        rootBinding.details.valueView.text = DateRangeFormatter.format(statementFilter.dateRange)
    }

    override fun showLoadError(error: Throwable) {
        binding.progressBar.hide()
        uiExceptionResolver.build(requireActivity(), binding.viewPager).build().resolve(error)
    }

    /**
     * Each filter row opens its filter screen with FilterType.STATEMENTS, so the edited filter
     * belongs to statements; the screens pass no filter values themselves.
     */
    private fun bindClickListeners() {
        rootBinding.topRow.setOnClickListener {
            navigationManager.navigate(
                NavigationCommand(
                    navController = NavigationHelper.tagOf(this),
                    destinationId = R.id.bankAccountFilterFragment,
                    args = BankAccountFilterFragment.createArguments(FilterScope.FilterType.STATEMENTS)
                )
            )
        }

        rootBinding.details.root.setOnClickListener {
            navigationManager.navigate(
                NavigationCommand(
                    navController = NavigationHelper.tagOf(this),
                    destinationId = R.id.statementPeriodFilterFragment,
                    args = StatementPeriodFilterFragment.newArgs(FilterScope.FilterType.STATEMENTS)
                )
            )
        }

        rootBinding.bottomRow.setOnClickListener {
            navigationManager.navigate(
                NavigationCommand(
                    navController = NavigationHelper.tagOf(this),
                    destinationId = R.id.obdatorFilterFragment,
                    args = ObdatorFilterFragment.createArguments(FilterScope.FilterType.STATEMENTS)
                )
            )
        }

        rootBinding.button.setOnClickListener {
            val bottomSheetDialog =
                    BaseBottomSheetFragment.newInstance(
                        BottomSheetConfig(
                            R.layout.statement_action_sheet,
                            getString(R.string.statement_download_from_range)
                        )
                    )

            // showNow commits at once, so the sheet's view exists on the next line; with show()
            // the view would still be null and no button would get a listener.
            bottomSheetDialog.showNow(childFragmentManager, bottomSheetDialog::class.java.name)

            // If the sheet has no view, or the layout lacks one of the buttons, that button simply
            // gets no listener.
            bottomSheetDialog.view?.apply {
                findViewById<View>(R.id.downloadButton)?.setOnClickListener {
                    // Each action dismisses the action sheet first, so the sheet it opens next is
                    // not stacked on top of it.
                    bottomSheetDialog.dismiss()
                    showFormatDialog()
                }
                findViewById<View>(R.id.emailButton)?.setOnClickListener {
                    bottomSheetDialog.dismiss()
                    showEmailDialog()
                }
                findViewById<View>(R.id.requestButton)?.setOnClickListener {
                    bottomSheetDialog.dismiss()
                    navigationManager.navigate(
                        NavigationCommand(
                            navController = NavigationHelper.tagOf(this@CreateStatementFragment),
                            destinationId = R.id.statementRequestFragment
                        )
                    )
                }
            }
        }

        // This button belongs to the pager binding, not the download page, and always leaves the
        // screen without the success-layout check that handleBack makes.
        binding.button.setOnClickListener { navigationManager.navigateBack(this) }

        rootBinding.hint.setOnClickListener { presenter.clearStatementCache() }
    }

    /**
     * Despite its name, it hides the pager content and shows the progress bar, the loading state
     * that showDialogInfo later reverses.
     */
    override fun hideProgress() {
        binding.viewPagerLayout.hide()
        binding.progressBar.show()
    }

    override fun showArchivedMessage() {
        binding.progressBar.hide()
        showSuccessLayout(
                getString(R.string.statement_data_ready),
                getString(R.string.statement_data_ready_open_document)
        )
    }

    /**
     * Only turns the progress bar on; the success layout is shown later by showTransferDone or
     * showArchivedMessage.
     */
    override fun showSuccess() {
        binding.progressBar.show()
    }

    /**
     * Moxy calls this to create the presenter, building it from a subcomponent with
     * StatementPresenterModule and giving it the account id from the fragment arguments.
     */
    @ProvidePresenter
    fun providePresenter(): CreateStatementPresenter {
        val applicationComponent = WelreraApplication.getComponent()
        return applicationComponent.plus(StatementPresenterModule()).createStatementPresenter.apply {
            selectedAccountId = bankAccountId
        }
    }

    /**
     * Bundle.getString with a default returns "" when the key is missing or maps to null, so
     * createArguments(null) gives "" here; only missing arguments give null.
     */
    private val bankAccountId: String?
        get() = arguments?.getString("key_bank_account_id", "")

    companion object {

        // The key must match the one read by bankAccountId, or the presenter gets no account id.
        fun createArguments(bankAccountId: String?): Bundle =
                bundleOf("key_bank_account_id" to bankAccountId)
    }
}

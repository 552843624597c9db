/*
 * A FrameLayout page that lists scheduled statement requests and lets the user pick accounts,
 * repeat type and export format before asking the presenter to create a schedule. The host must
 * call bindParentMvpDelegate before the view is attached to a window, because the lazily built
 * Moxy delegate hangs off that parent and the window callbacks drive presenter attach, save and
 * detach. setStatementFilter copies the filter into both the presenter and local state, and that
 * local copy then decides whether the secondary switch and the OneC format are usable. The
 * presenter answers through the ChatListView callbacks, which toggle the list, the banner, the
 * action button and the progress bar.
 */
package welrera.ru.commonapp.ui.statement.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.filter.view.ChatListView
import app.filters.FilterPresenterProvider.FilterType
import res.R
import app.statements.StatementFilter
import formats.StatementFormat
import app.ui.binding.StatementBinding
import app.di.statement.StatementPresenterModule
import ui.adapter.list.ListAdapter2
import ui.statements.ScheduledStatementItem
import ui.statements.StatementRequest
import messaging.ChainFactory
import navigation.NavigationCommand
import navigation.NavigationManager
import navigation.findNavigationTarget
import ru.welrera.core.network.error.ApiError
import welrera.ru.commonapp.app.CommonApplication as AppInjector
import welrera.ru.commonapp.ui.SnackbarHelper
import welrera.ru.commonapp.ui.filters.fragment.BankAccountFilterFragment
import welrera.ru.commonapp.ui.filters.fragment.RepeatTypeFilterFragment
import welrera.ru.commonapp.ui.statement.presentation.presenter.ScheduleStatementPagePresenter
import welrera.ru.commonapp.ui.statement.ui.fragment.ChangeScheduledStatementFragment
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBannerView
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ScheduleStatementPage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ChatListView {

    /**
     * Filled by the component's inject call in init and used for error handling and navigation.
     */
    lateinit var uiExceptionResolver: ChainFactory
    lateinit var navigationManager: NavigationManager

    private lateinit var parentMvpDelegate: MvpDelegate<*>
    /**
     * Built lazily in getMvpDelegate, so it only exists once parentMvpDelegate has been set.
     */
    private var mvpDelegate: MvpDelegate<ScheduleStatementPage>? = null

    private val binding = StatementBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts as a default filter until setStatementFilter replaces it.
     */
    private var statementFilter: StatementFilter = StatementFilter()
    private val adapter = ListAdapter2<ScheduledStatementItem>()
    /**
     * Keeps the user's last switch choice so updateCheckbox can restore it after the switch was
     * forced off.
     */
    private var checked = false

    @InjectPresenter
    lateinit var presenter: ScheduleStatementPagePresenter

    /**
     * Moxy calls this to build the presenter from the app component with a fresh
     * StatementPresenterModule.
     */
    @ProvidePresenter
    fun createPresenter(): ScheduleStatementPagePresenter {
        return AppInjector.getComponent()
            .statementComponent(StatementPresenterModule())
            .scheduleStatementPagePresenter
    }

    init {
        with(binding) {
            // Injection runs first in init so navigationManager and uiExceptionResolver are set
            // before any listener can fire.
            AppInjector.getComponent().inject(this@ScheduleStatementPage)

            setupRecyclerView()

            firstPanel.setOnClickListener {
                navigationManager.navigate(
                    NavigationCommand(
                        navController = this@ScheduleStatementPage.findNavigationTarget(),
                        destinationId = R.id.bankAccountFilterFragment,
                        args = BankAccountFilterFragment.createArguments(
                            FilterType.STATEMENTS
                        )
                    )
                )
            }

            secondPanel.setOnClickListener {
                navigationManager.navigate(
                    NavigationCommand(
                        navController = this@ScheduleStatementPage.findNavigationTarget(),
                        destinationId = R.id.repeatTypeFilterFragment,
                        args = RepeatTypeFilterFragment.createArgs(FilterType.STATEMENTS)
                    )
                )
            }

            // The choice is recorded only while the switch is meaningful; when updateCheckbox
            // forces it off, this listener fires with the condition false, so the saved choice
            // survives.
            secondarySwitch.setOnCheckedChangeListener { _, isChecked ->
                if (isSingleAccountExportable()) {
                    checked = isChecked
                }
            }

            statementView.setOnFormatSelectedListener { updateCheckbox() }
            statementView.selectFormat(StatementFormat.Pdf)

            actionButton.setOnClickListener {
                exportStatement()
            }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.run {
            adapter = this@ScheduleStatementPage.adapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        // Tapping an item opens the change screen with that item's scheduled statement as its
        // argument.
        adapter.withOnClickListener { _, _, item, _ ->
            navigationManager.navigate(
                NavigationCommand(
                    navController = findNavigationTarget(),
                    destinationId = R.id.changeScheduledStatementFragment,
                    args = ChangeScheduledStatementFragment.createArguments(
                        item.scheduledStatement
                    )
                )
            )
            true
        }
    }

    /**
     * Also used when the list has items but is under the limit, so it re-enables the action button
     * as well as showing the hint.
     */
    private fun showEmptyListBanner() {
        with(binding) {
            binding.bannerView.Builder().apply {
                type = NotificationBannerView.NotificationType.INFO
                description = context.getString(R.string.schedule_statement_hint)
                show()
            }
            actionButton.isEnabled = true
        }
    }

    /**
     * True only for Pdf, Html or Xlsx with exactly one bank account; for example, Pdf with two
     * accounts gives false, and so does any other format with one account.
     */
    private fun isSingleAccountExportable() = (binding.statementView.selectedFormat == StatementFormat.Pdf
            || binding.statementView.selectedFormat == StatementFormat.Html ||
            binding.statementView.selectedFormat == StatementFormat.Xlsx
            ) && statementFilter.bankAccounts.size == 1

    /**
     * The switch is unchecked before it is disabled, and the saved choice is restored only when it
     * becomes usable again.
     */
    private fun updateCheckbox() {
        if (isSingleAccountExportable()) {
            binding.secondarySwitch.isEnabled = true
            binding.secondarySwitch.isChecked = checked
        } else {
            binding.secondarySwitch.isChecked = false
            binding.secondarySwitch.isEnabled = false
        }
    }

    /**
     * OneC is turned off whenever more than one account is chosen; zero or one account leaves it
     * on.
     */
    private fun updateOneCAvailability() =
        if (statementFilter.bankAccounts.size > 1) {
            binding.statementView.setFormatEnabled(StatementFormat.OneC, false)
        } else {
            binding.statementView.setFormatEnabled(StatementFormat.OneC, true)
        }

    private fun getSelectedFormat(): StatementFormat =
        binding.statementView.selectedFormat

    /**
     * Storing the parent first matters because onCreate goes through getMvpDelegate, which builds
     * the child delegate from it.
     */
    fun bindParentMvpDelegate(parentMvpDelegate: MvpDelegate<*>) {
        this.parentMvpDelegate = parentMvpDelegate
        getMvpDelegate().onCreate()
    }

    /**
     * Passes the format, then the secondary switch state, then the primary switch state.
     */
    private fun exportStatement() =
        presenter.exportStatements(
            getSelectedFormat(),
            binding.secondarySwitch.isChecked,
            binding.primarySwitch.isChecked
        )

    /**
     * An empty list hides the recycler and shows the hint; otherwise the items are replaced, and
     * the count picks the banner: 4 items give the info hint with the button enabled, while 5 or
     * more give a warning with the button disabled.
     */
    override fun showItems(scheduledStatementList: List<StatementRequest>) {
        if (scheduledStatementList.isEmpty()) {
            binding.recyclerView.hide()
            showEmptyListBanner()
        } else {
            adapter.clearItems()

            binding.recyclerView.show()
            adapter.setNewItems(scheduledStatementList.map(::ScheduledStatementItem))
            adapter.notifyAdapterDataSetChanged()

            if (scheduledStatementList.size >= 5) {
                with(binding) {
                    binding.bannerView.Builder().apply {
                        description = context.getString(R.string.schedule_statement_limit_reached)
                        type = NotificationBannerView.NotificationType.WARNING
                        show()
                    }

                    actionButton.isEnabled = false
                }
            } else {
                showEmptyListBanner()
            }
        }
    }

    override fun hideEmpty() {}

    /**
     * Hides the progress bar that showCompleted shows.
     */
    override fun showNoData() {
        binding.progressBar.hide()
    }

    /**
     * Casts the context to FragmentActivity, so the page must sit in such an activity or this
     * throws ClassCastException.
     */
    override fun showError(throwable: Throwable) {
        uiExceptionResolver.build(
            context as FragmentActivity,
            this
        ).build().resolve(throwable)
    }

    /**
     * Three outcomes: with no accounts, or with accounts but not exactly one, a matching warning
     * shows, the button is disabled and the list hidden; with a single account the banner is
     * hidden and the button enabled.
     */
    override fun setButtonsEnabled(
        hasAccounts: Boolean,
        hasSingleAccount: Boolean
    ) {
        if (!hasAccounts) {
            binding.bannerView.Builder().apply {
                type = NotificationBannerView.NotificationType.WARNING
                description = context.getString(R.string.schedule_statement_no_accounts)
                show()
            }

            binding.actionButton.isEnabled = false
            binding.recyclerView.hide()
        } else if (hasAccounts && !hasSingleAccount) {
            binding.bannerView.Builder().apply {
                type = NotificationBannerView.NotificationType.WARNING
                description = context.getString(R.string.schedule_statement_unavailable)
                show()
            }

            binding.actionButton.isEnabled = false
            binding.recyclerView.hide()
        } else {
            binding.bannerView.hide()
            binding.actionButton.isEnabled = true

        }
    }

    override fun showCompleted() {
        binding.progressBar.show()
    }

    /**
     * An ApiError whose message contains the duplicate-schedule marker becomes a snackbar; every
     * other failure goes through the same resolver chain as showError.
     */
    override fun showFailure(throwable: Throwable) {
        binding.progressBar.hide()
        if (throwable is ApiError
            && throwable.message?.contains("ScheduleAlreadyExists") == true
        ) {
            SnackbarHelper.showWithBackground(
                this,
                context.getString(
                    R.string.schedule_already_exists
                )
            )
        } else {
            uiExceptionResolver.build(
                context as FragmentActivity,
                this
            ).build().resolve(throwable)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        getMvpDelegate().onAttach()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // State is saved before detaching so the presenter's view state is kept for the next
        // attach.
        getMvpDelegate().onSaveInstanceState()
        getMvpDelegate().onDetach()
    }

    /**
     * Requires parentMvpDelegate to be set, otherwise the lateinit access throws; the child is
     * registered under a fixed key so the same presenter is found again.
     */
    private fun getMvpDelegate(): MvpDelegate<ScheduleStatementPage> {
        if (mvpDelegate == null) {
            mvpDelegate = MvpDelegate(this)
            mvpDelegate?.setParentDelegate(parentMvpDelegate, "ScheduleStatementPagePresenter")
        }
        return mvpDelegate!!
    }

    /**
     * Sets the presenter's filter, so bindParentMvpDelegate must have run first for Moxy to have
     * filled the presenter; local state is then updated before the OneC and switch checks read it.
     */
    fun setStatementFilter(
        statementFilter: StatementFilter
    ) {
        with(statementFilter) {
            presenter.statementFilter = statementFilter
            this@ScheduleStatementPage.statementFilter = statementFilter
            updateOneCAvailability()
            updateCheckbox()

            // Account suffixes are joined with spaces, so suffixes 1234 and 5678 give "1234 5678".
            binding.subtitleText.text = bankAccounts.joinToString(" ") {
                it.numberSuffix
            }

            // Maps each of the four repeat types to its label.
            binding.statusText.text = when (repeatType) {
                StatementFilter.RepeatType.Monthly -> context.getString(R.string.repeat_monthly)
                StatementFilter.RepeatType.Quarterly -> context.getString(R.string.repeat_quarterly)
                StatementFilter.RepeatType.Weekly -> context.getString(R.string.repeat_weekly)
                StatementFilter.RepeatType.Daily -> context.getString(R.string.repeat_daily)
            }
        }
    }
}

/*
 * Screen for editing or deleting the scheduled statement passed in its arguments. Moxy builds the
 * presenter with the schedule's accounts and repeat type, and the presenter answers through the
 * ArchiveView callbacks. Each showDialogInfo stores the filter, fills the account and repeat
 * labels, applies the saved schedule values once, and then refreshes the OneC option and the
 * include-documents switch. Save and the toolbar delete action go to the presenter. Progress is
 * shown by showArchiveDialog and hidden by every other callback, and success leaves the screen.
 */
package welrera.ru.commonapp.ui.statement.ui.fragment

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.FragmentChangeScheduledStatementBinding
import app.filters.FilterPresenterProvider
import formats.StatementFormat
import ui.statements.StatementRequest as ScheduledStatementViewModel
import javax.inject.Inject
import messaging.ChainFactory
import app.di.statement.StatementPresenterModule
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.SnackbarHelper
import welrera.ru.commonapp.ui.filters.fragment.BankAccountFilterFragment
import welrera.ru.commonapp.ui.filters.fragment.RepeatTypeFilterFragment
import welrera.ru.commonapp.ui.statement.presentation.presenter.ChangeScheduledStatementPresenter
import welrera.ru.commonapp.utils.MenuUtils
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import app.resources.ResIdsPrimary
import app.resources.ResIdsSecondary
import app.resources.ResourceIds
import app.resources.ResourceIds2
import ru.welrera.core.network.error.ApiError
import app.statements.StatementFilter
import app.statements.StatementFilter.RepeatType
import app.filter.view.ArchiveView

class ChangeScheduledStatementFragment : BaseFragment(
        ResIdsPrimary.fragment_change_scheduled_statement
), ArchiveView {

    /**
     * Created by Moxy through providePresenter below.
     */
    @InjectPresenter
    lateinit var presenter: ChangeScheduledStatementPresenter

    /**
     * Set by the injection calls in onPreCreate and onCreate, and used by handleError for every
     * error except the schedule-exists case.
     */
    @Inject
    lateinit var uiExceptionResolver: ChainFactory

    private val binding by viewBinding(FragmentChangeScheduledStatementBinding::bind)
    /**
     * Replaced by each showDialogInfo before any code here reads it.
     */
    private var statementFilter = StatementFilter()

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Read again from arguments on every access. A fragment without this argument throws on the
     * cast.
     */
    private val scheduledStatement: ScheduledStatementViewModel
        get() = arguments?.getSerializable(
                "key_scheduled_statement") as ScheduledStatementViewModel
    /**
     * Include-documents value to restore when the switch becomes available again. It is seeded
     * from the schedule on the first bind and saved from the switch when the switch gets disabled.
     */
    private var includeDocumentsPending: Boolean = false
    /**
     * Lets bindScheduledStatement apply the saved schedule values only once per fragment instance,
     * so later showDialogInfo calls keep the user's edits.
     */
    private var isScheduleBound: Boolean = false
    /**
     * Kept here, not read from the views, because a view made again after the filter screens holds
     * no format and its include-documents switch starts enabled.
     */
    private var selectedFormat: StatementFormat = StatementFormat.Pdf
    /**
     * Mirrors whether the switch is enabled, so updateIncludeDocumentsSwitch acts only when
     * availability changes. It starts true because the switch starts enabled.
     */
    private var isIncludeDocumentsEnabled: Boolean = true

    /**
     * valueOf throws if the stored repeatType is not a RepeatType name.
     */
    @ProvidePresenter
    fun providePresenter(): ChangeScheduledStatementPresenter {
        val scheduledStatement = scheduledStatement
        val presenter = WelreraApplication.getComponent()
                .plus(StatementPresenterModule())
                .changeScheduledStatementPresenter

        presenter.accounts = scheduledStatement.bankAccountList
        presenter.period = StatementFilter.RepeatType.valueOf(
                scheduledStatement.model.repeatType)
        return presenter
    }

    /**
     * Injects members through the statement presenter module before the fragment is created.
     */
    override fun onPreCreate() {
        WelreraApplication.getComponent()
                .plus(StatementPresenterModule())
                .injectChangeScheduledStatement(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WelreraApplication.getComponent().inject(this)
    }

    /**
     * Only wires listeners here; the data arrives later through showDialogInfo.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.actionButton.setOnClickListener { onSaveClick(view = it) }
        binding.firstRow.setOnClickListener { onBankAccountClick(view = it) }
        binding.secondRow.setOnClickListener { onRepeatTypeClick(view = it) }
    }

    private fun onSaveClick(view: View) {
        submitChanges()
    }

    /**
     * Opens the bank account filter in the statements filter mode.
     */
    private fun onBankAccountClick(view: View) {
        navigationManager.navigate(
                NavigationCommand(
                        navController = NavigationHelper.from(this),
                        destinationId = ResourceIds.action_bank_account_filter,
                        args = BankAccountFilterFragment.createArguments(
                                FilterPresenterProvider.FilterType.STATEMENTS
                        )
                )
        )
    }

    private fun onRepeatTypeClick(view: View) {
        navigationManager.navigate(
                NavigationCommand(
                        navController = NavigationHelper.from(this),
                        destinationId = ResourceIds.action_repeat_type_filter,
                        args = RepeatTypeFilterFragment.createArgs(
                                FilterPresenterProvider.FilterType.STATEMENTS
                        )
                )
        )
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            inflateMenu(ResIdsSecondary.menu_change_scheduled_statement)
            setOnMenuItemClickListener { onMenuItemSelected(it) }
            setNavigationOnClickListener { onNavigationClick(view = it) }
            MenuUtils.tintMenuIcon(requireContext(), menu, ResourceIds.action_delete_schedule)
        }
    }

    /**
     * Returning false for any other item leaves it unhandled by this listener.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ResourceIds.action_delete_schedule) {
            requestUpdate()
            return true
        }

        return false
    }

    private fun onNavigationClick(view: View) {
        navigationManager.navigateBack(this@ChangeScheduledStatementFragment)
    }

    /**
     * Deletion is keyed by the schedule's account number. Progress and errors come back through
     * showArchiveDialog and showArchiveError.
     */
    private fun requestUpdate() {
        presenter.deleteScheduledStatement(
                scheduledStatement.model.accountNumber)
    }

    /**
     * The saved values are restored only on the first call. The format is reselected on every call
     * because a recreated view holds no format.
     */
    private fun bindScheduledStatement() {
        with(binding) {
            val scheduledStatement = scheduledStatement

            if (!isScheduleBound) {
                includeDocumentsPending = scheduledStatement.model.includeDocuments
                secondSwitch.isChecked = scheduledStatement.model.includeDocuments
                firstSwitch.isChecked = scheduledStatement.model.sendEmail

                // valueOf throws if the stored format is not a StatementFormat name.
                selectedFormat = StatementFormat.valueOf(scheduledStatement.model.format)
                isScheduleBound = true
            }
            // The listener is detached for this selection, so selecting cannot reset the switch
            // values loaded from the schedule.
            statementView.setOnFormatSelectedListener(null)
            statementView.selectFormat(selectedFormat)
            statementView.setOnFormatSelectedListener {
                selectedFormat = it
                updateIncludeDocumentsSwitch()
            }
        }
    }

    /**
     * Example: with Pdf, one account and the switch checked, picking a format outside Pdf, Html
     * and Xlsx stores true as pending, then unchecks and disables the switch. Picking Pdf again
     * re-enables the switch and checks it again.
     */
    private fun updateIncludeDocumentsSwitch() {
        if (isIncludeDocumentsAvailable()) {
            if (!isIncludeDocumentsEnabled) {
                isIncludeDocumentsEnabled = true
                binding.secondSwitch.isEnabled = true
                binding.secondSwitch.isChecked = includeDocumentsPending
            }
        } else {
            if (isIncludeDocumentsEnabled) {
                // Saved only on the enabled-to-disabled change. On a repeated disable the switch
                // already shows the forced false, which would overwrite the user's value.
                includeDocumentsPending = binding.secondSwitch.isChecked
            }
            isIncludeDocumentsEnabled = false
            binding.secondSwitch.isChecked = false
            binding.secondSwitch.isEnabled = false
        }
    }

    /**
     * For example, Html with two accounts gives false, and Xlsx with one account gives true.
     */
    private fun isIncludeDocumentsAvailable(): Boolean {
        var isAvailable = false

        // Pdf, Html and Xlsx allow documents only with exactly one account. Every other format
        // never does. Syvinor are not checked here.
        when (binding.statementView.selectedFormat) {
            StatementFormat.Pdf,
            StatementFormat.Html,
            StatementFormat.Xlsx -> {
                if (statementFilter.bankAccounts.size == 1) {
                    isAvailable = true
                }
            }
            else -> {
            }
        }

        return isAvailable
    }

    /**
     * Called by the presenter with the current filter. It also ends any progress shown.
     */
    override fun showDialogInfo(statementFilter: StatementFilter) {
        binding.progress.hide()

        this.statementFilter = statementFilter

        with(binding) {

            // Shows each account's number suffix, joined by spaces.
            subtitleView.text = statementFilter.bankAccounts.joinToString(" ") { it.numberSuffix }
            // The when covers every RepeatType, so no else branch is needed.
            balanceView.text = when (statementFilter.repeatType) {
                RepeatType.Daily -> getString(ResourceIds2.repeat_type_daily)
                RepeatType.Weekly -> getString(ResourceIds2.repeat_type_weekly)
                RepeatType.Monthly -> getString(ResourceIds2.repeat_type_monthly)
                RepeatType.Quarterly -> getString(ResourceIds2.repeat_type_quarterly)
            }

        }
        // Order matters: the saved schedule values are applied once, first.
        // The include-documents switch is then updated for the current format and accounts.
        bindScheduledStatement()
        updateOneCOption()
        updateIncludeDocumentsSwitch()
    }

    /**
     * Two or more accounts disable OneC, and zero or one account enables it.
     */
    private fun updateOneCOption() {
        if (statementFilter.bankAccounts.size > 1) {
            binding.statementView.setFormatEnabled(StatementFormat.OneC, false)
        } else {
            binding.statementView.setFormatEnabled(StatementFormat.OneC, true)
        }
    }

    /**
     * Sends what is currently selected, keyed by the schedule's account number, the same key used
     * for deletion.
     */
    private fun submitChanges() {
        presenter.updateScheduledStatement(
                statementId = scheduledStatement.model.accountNumber,
                format = binding.statementView.selectedFormat,
                sendEmail = binding.secondSwitch.isChecked,
                enable = binding.firstSwitch.isChecked
        )
    }

    /**
     * Shown while a presenter request runs. Each other callback hides it.
     */
    override fun showArchiveDialog() {
        binding.progress.show()
    }

    override fun showArchiveError(ex: Throwable) {
        binding.progress.hide()
        handleError(ex)
    }

    override fun hideProgress() {
        binding.progress.hide()
    }

    override fun showError(ex: Throwable) {
        binding.progress.hide()
        handleError(ex)
    }

    /**
     * After success, the screen closes by navigating back.
     */
    override fun showArchiveSuccess() {
        binding.progress.hide()
        navigationManager.navigateBack(this)
    }

    /**
     * Only an ApiError whose message contains the schedule-exists text gets the specific snackbar.
     * A null message compares as not true, so that error goes to the generic resolver.
     */
    private fun handleError(ex: Throwable) {
        if (ex is ApiError && ex.message?.contains("ScheduleAlreadyExists") == true) {
            SnackbarHelper.showWithBackground(
                    requireView(),
                    requireContext().getString(ResourceIds2.schedule_already_exists_error))
        } else {
            uiExceptionResolver.build(requireActivity(), requireView())
                    .build()
                    .resolve(ex)
        }
    }

    /**
     * Builds the bundle that the scheduledStatement getter reads, under the same key.
     */
    companion object Factory {
        fun createArguments(scheduledStatement: ScheduledStatementViewModel) = bundleOf(
                "key_scheduled_statement" to scheduledStatement
        )
    }
}

/*
 * A vertical LinearLayout that shows the action buttons for one bank account and routes their taps
 * to navigation, bottom sheets or dialogs. Its dependencies are field-injected in init from the
 * application component, and init also copies the two SBP flags once. A host calls one of the
 * show* methods for a currency, bank, refill, payment or deposit account. Each of these first
 * wires the shared click listeners through bindClicks and then makes its own subset of header
 * views visible. showActions separately lays out the payment-type buttons. The setters change
 * flags that are read only when the refill sheet opens, and disposeRequisites cancels a pending
 * requisites load.
 */
package welrera.ru.commonapp.ui.redesignrequisites.view

import app.analytics6.CommandListener
import android.Manifest
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import banking.StatementSource
import analytics.card.CardDepositLayerEvent
import app.ui.binding.CurrencyExchangeBinding
import app.ui.binding.TwoRowTextBinding
import paymentsapi.PaymentFragmentFactory
import app.dispatch.IntentHelper
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import logging.warnThrowable
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.bankServices.deposit.DepositFragment
import welrera.ru.commonapp.ui.bankServices.deposit.DepositParams
import welrera.ru.commonapp.ui.redesignrequisites.bankaccounthost.BankAccountHostFragment
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.BankRequisitesLoader
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.depositrequisites.DepositRequisites
import welrera.ru.commonapp.ui.refillAccount.RefillActionsSheet
import welrera.ru.commonapp.ui.statement.ui.fragment.CreateStatementFragment
import welrera.ru.commonapp.ui.transfer.transferActivity.view.TransferArgs
import welrera.ru.commonapp.ui.transfer.transferActivity.view.TransferHostFragment
import welrera.ru.commonapp.ui.transfer.transferActivity.view.TransferOpenedFrom
import welrera.ru.commonapp.ui.transfer.transferFragment.TransferFragmentViewParams
import welrera.ru.commonapp.utils.setDebouncedClickListener
import welrera.ru.design.extensions.show
import welrera.ru.design.extensions.visibleOr
import welrera.ru.payments.telephone_payments.ui.main.RallaRoFragmentParams
import welrera.ru.repository.bankaccounts.datamodel.BankAccount2
import welrera.ru.repository.bankaccounts.datamodel.PaymentType
import welrera.ru.utils.disposeIfNotDisposed
import moxy.MvpDelegate
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import app.account.PaymentScreenMode
import app.wellero.PaymentsNavigator
import wellero.R as WelleRoR
import com.tbruyelle.rxpermissions2.RxPermissions
import app.evmeren.PointOwnerType
import app.api.StatusFlags
import statement.events.OpenedStatementLayerEvent

/**
 * UI-компонент с действиями для счета
 */
class BankAccountActionsView : LinearLayout {

    /**
     * Property initializers and the init block run in source order after this super call, so
     * binding is inflated before injection happens in init.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Loads requisites for an account key and emits an item that onRequisitesClick shows with a
     * fragment manager.
     */
    @Inject
    lateinit var requisitesRouter: BankRequisitesLoader

    @Inject
    lateinit var analyticsTracker: CommandListener

    @Inject
    lateinit var intentHelper: IntentHelper

    @Inject
    lateinit var paymentFragmentFactory: PaymentFragmentFactory
    @Inject
    lateinit var navigationManager: NavigationManager
    /**
     * Read only when the refill sheet opens. The sheet gets an SBP option only if this and the
     * copied isSbpEnabled are both true. It is set through setExtraActionsVisible.
     */
    var sbpPaymentAvailable = false
    /**
     * Holds the current requisites load so that a new tap or disposeRequisites can cancel it.
     */
    private var requisitesDisposable: Disposable? = null
    /**
     * Holds the latest camera-permission request subscription, and each tap on the pelneTro view
     * assigns it again.
     */
    private var cameraPermissionDisposable: Disposable? = null
    /**
     * Chooses the refill action list in refillActions and is also passed to the refill sheet as
     * isPhysical.
     */
    var isPhysicalAccount = false
    var isMainCheckingAccount = false
    /**
     * Inflated with this view as parent during construction, so the header and currencyView exist
     * before init runs and before any show* call.
     */
    private val binding = CurrencyExchangeBinding.inflate(LayoutInflater.from(context), this)
    /**
     * This binds to the already inflated currencyView, so firstContainer and
     * secondContainer are children of that view.
     */
    private val binding2 = TwoRowTextBinding.bind(binding.currencyView)
    /**
     * Passed to the refill sheet as isB2bEnabled when the refill button is tapped.
     */
    var isCardsAvailable = false

    @Inject
    lateinit var sbpFeatureAccessInteractor: StatusFlags

    /**
     * Read from sbpFeatureAccessInteractor once in init, so this view keeps the values it saw at
     * construction.
     */
    private var isSbpEnabled = false
    private var isSbpConfirmed = false

    init {
        orientation = VERTICAL

        // Injection has to come before the flag reads below, because reading an unassigned
        // lateinit property throws UninitializedPropertyAccessException.
        WelreraApplication.getComponent().fragmentSubComponent().inject(this)

        isSbpEnabled = sbpFeatureAccessInteractor.isEnabled
        isSbpConfirmed = sbpFeatureAccessInteractor.isConfirmed
    }

    /**
     * Opens the new-payment screen for the chosen account in NEW_PAYMENT mode, going through
     * PaymentsNavigator instead of navigationManager.
     */
    private val onPaymentClick: (id: String) -> Unit = { selectedBankAccountId ->
        // The payments screen is a destination of the activity's graph, not of the account page's own.
        PaymentsNavigator.openFromView(
            context = context,
            actionId = R.id.newPaymentFragment,
            openedFrom = PointOwnerType.OfficeOfCompany,
            paymentAction = PaymentScreenMode.NEW_PAYMENT,
            bankAccountId = selectedBankAccountId,
        )
    }
    /**
     * Sends the statement-layer analytics event before navigating. The nav controller is found
     * from this view's place in the hierarchy.
     */
    private val onStatementClick: (id: String) -> Unit = { bankAccountId ->
        analyticsTracker.onCommand(OpenedStatementLayerEvent())
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.fromView(this),
                destinationId = R.id.createStatementFragment,
                args = CreateStatementFragment.createArguments(bankAccountId),
            ),
        )
    }
    /**
     * Either account may be null. The first container passes this account as the source and the
     * second passes it as the target, so the same currency-exchange TransferArgs serve both
     * directions. The nav controller is looked up from the context here, not from the view.
     */
    private val onTransferClick: (toBankAccountId: String?, fromBankAccountId: String?) -> Unit =
        { toBankAccountId, fromBankAccountId ->
            val fragmentParams = TransferArgs(
                action = "sign",
                isCurrencyExchange = true,
                toAccountId = toBankAccountId,
                fromAccountId = fromBankAccountId,
            )
            val navCommand = NavigationCommand(
                navController = NavigationHelper.fromContext(context),
                destinationId = R.id.transferHostFragment,
                args = TransferHostFragment.createArgs(fragmentParams),
            )

            navigationManager.navigate(navCommand)
        }
    /**
     * Builds the refill sheet from the current flags at tap time, so setters called after
     * bindClicks still take effect. Example: sbpPaymentAvailable true with isSbpEnabled false
     * gives sbpActive false.
     */
    private val onRefillClick: (bankAccount: BankAccount2) -> Unit = { bankAccount ->
        val bankAccountId = bankAccount.id

        val sbpActive = if (sbpPaymentAvailable) isSbpEnabled else false

        val actions = refillActions(isPhysicalAccount)

        val sheet = RefillActionsSheet.Factory.create(
            bankAccountId,
            actions = actions,
            openFrom = "Card Layer",
            sbpPaymentAvailable = sbpActive,
            isPhysical = isPhysicalAccount,
            isMainCheckingAccount = isMainCheckingAccount,
            bankAccountInfo = bankAccount,
            isB2bEnabled = isCardsAvailable,
        )

        sheet.show((context as AppCompatActivity).supportFragmentManager, null)
    }

    /**
     * Disposes any pending load first, so repeated taps leave only the latest subscription alive.
     * A loaded result is shown through the given fragment manager.
     */
    private val onRequisitesClick: (requisitesUri: String, fragmentManager: FragmentManager, lifecycleOwner: LifecycleOwner) -> Unit =
        { bankAccountUri, fragmentManager, _ ->
            requisitesDisposable.disposeIfNotDisposed()
            requisitesDisposable = requisitesRouter.loadBankRequisites(bankAccountUri)
                .subscribe({
                    it.show(fragmentManager, null)
                }, {
                    // A failed load is only logged as a warning, and nothing is shown to the user.
                    this@BankAccountActionsView.warnThrowable(it)
                })
        }

    /**
     * Sends the deposit-layer analytics event, then shows the deposit requisites dialog for the
     * account through the given fragment manager.
     */
    private val onDepositInfoClick: (bankAccountId: String, fragmentManager: FragmentManager) -> Unit =
        { bankAccountId, fragmentManager ->
            analyticsTracker.onCommand(CardDepositLayerEvent())

            DepositRequisites.newInstance(bankAccountId).show(fragmentManager, null)
        }

    /**
     * Navigates to the deposit screen with actionType 1 for this account. In bindClicks it is
     * wired to depositCloseView.
     */
    private val onDepositClick: (bankAccountId: String) -> Unit = { bankAccountId ->
        val fragmentParams = DepositParams(
            actionType = 1,
            accountId = bankAccountId,
        )
        val navCommand = NavigationCommand(
            navController = NavigationHelper.fromView(this),
            destinationId = R.id.depositFragment,
            args = DepositFragment.createArguments(fragmentParams),
        )

        navigationManager.navigate(navCommand)
    }

    /**
     * Sets the shared listeners on every call. Because setOnClickListener replaces any earlier
     * listener, a later show* call rebinds each view to the new account. Listeners are attached
     * even to hidden views, and the calling show* method decides visibility.
     */
    private fun bindClicks(
        bankAccount: BankAccount2,
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
    ) {
        // region тип счета
        val header = binding.header

        header.depositCloseView.setOnClickListener {
            onDepositClick(bankAccount.id)
        }

        header.depositInfoView.setOnClickListener {
            onDepositInfoClick(bankAccount.id, fragmentManager)
        }
        header.statementView.setOnClickListener {
            onStatementClick(bankAccount.id)
        }

        header.paymentView.setOnClickListener {
            onPaymentClick(bankAccount.id)
        }

        header.requisitesView.setOnClickListener {
            // Requisites are loaded by the account's cacheKey, not by its id.
            onRequisitesClick(bankAccount.cacheKey, fragmentManager, lifecycleOwner)
        }

        header.refillView.setOnClickListener {
            onRefillClick(bankAccount)
        }
        // endregion

        // region действия
        binding2.firstContainer.setOnClickListener {
            // With the first container, this account is the source of the transfer and no target
            // is set.
            onTransferClick(null, bankAccount.id)
        }

        // Navigates to the ATM cash-in screen with no arguments, using the nav controller found
        // from the context.
        header.cashInAtmView.setOnClickListener {
            val navCommand =
                NavigationCommand(
                    navController = NavigationHelper.fromContext(context),
                    destinationId = R.id.cashInAtmFragment,
                )

            navigationManager.navigate(navCommand)
        }

        // With the second container, this account is the target of the transfer and no source is
        // set.
        binding2.secondContainer.setOnClickListener {
            onTransferClick(bankAccount.id, null)
        }
        // endregion
    }

    /**
     * Shows and sizes one header view for each payment type in the filtered list, in list order.
     * Types without a case below are skipped. The fragment is used only for the camera permission
     * request.
     */
    private fun bindActions(
        bankAccount: BankAccount2,
        fragment: BankAccountHostFragment,
        actions: List<PaymentType>,
    ) {
        // CashInAtm is dropped when more than two types arrive, so the counts and positions below
        // come from the filtered list.
        val paymentActions = filterActions(actions)

        paymentActions.forEach {
            val header = binding.header

            when (it) {
                PaymentType.TelephonePayment -> {
                    val telephonePayment = header.telephonePaymentView

                    // The margin depends on this type's position. indexOf returns the first
                    // occurrence, so a type listed twice is sized by its first entry.
                    telephonePayment.applyLayoutParams(
                        paymentActions.size,
                        paymentActions.indexOf(it),
                    )

                    telephonePayment.show()

                    // Opens the rallaRo screen with its params serialized under ARG_PARAM, with
                    // the opening point set to OfficeOfIndividuals.
                    telephonePayment.setDebouncedClickListener {
                        val fragmentParams = RallaRoFragmentParams(
                            openedFrom = PointOwnerType.OfficeOfIndividuals,
                        )
                        val navCommand = NavigationCommand(
                            navController = NavigationHelper.fromView(telephonePayment),
                            destinationId = R.id.rallaRoFragment,
                            args =
                            Bundle().apply {
                                putSerializable("ARG_PARAM", fragmentParams)
                            },
                        )

                        navigationManager.navigate(navCommand)
                    }
                }

                // The abroad view is only shown and sized, and no click handler is set for it
                // here.
                PaymentType.AbroadPayment -> {
                    val abroadPaymentView = header.abroadPaymentView

                    abroadPaymentView.applyLayoutParams(
                        paymentActions.size,
                        paymentActions.indexOf(it),
                    )

                    abroadPaymentView.show()
                }

                PaymentType.BetweenAccount -> {
                    val betweenAccountView = header.betweenAccountView

                    betweenAccountView.applyLayoutParams(
                        paymentActions.size,
                        paymentActions.indexOf(it),
                    )

                    betweenAccountView.show()

                    // The transfer screen receives this account as toAccountId and
                    // INDIVIDUAL_OFFICE as its opening point.
                    betweenAccountView.setDebouncedClickListener {
                        val fragmentParams = TransferFragmentViewParams(
                            openedFrom = TransferOpenedFrom.INDIVIDUAL_OFFICE,
                            toAccountId = bankAccount.id,
                        )
                        val navCommand = NavigationCommand(
                            navController = NavigationHelper.fromView(betweenAccountView),
                            destinationId = R.id.transferFragment,
                            args =
                            Bundle().apply {
                                putSerializable("ARG_PARAM", fragmentParams)
                            },
                        )

                        navigationManager.navigate(navCommand)
                    }
                }

                PaymentType.CashInAtm -> {
                    val cashInAtmView = header.cashInAtmView

                    cashInAtmView.applyLayoutParams(
                        paymentActions.size,
                        paymentActions.indexOf(it),
                    )

                    cashInAtmView.show()

                    // Replaces the ATM cash-in tap handling with a debounced listener that takes
                    // the nav controller from the view's context.
                    cashInAtmView.setDebouncedClickListener {
                        val navCommand = NavigationCommand(
                            navController = NavigationHelper.fromContext(cashInAtmView.context),
                            destinationId = R.id.cashInAtmFragment,
                        )

                        navigationManager.navigate(navCommand)
                    }
                }

                PaymentType.PelneTro -> {
                    val pelneTroView = header.pelneTroView

                    pelneTroView.applyLayoutParams(
                        paymentActions.size,
                        paymentActions.indexOf(it),
                    )

                    pelneTroView.show()

                    // Each tap requests the camera permission through the host fragment. The QR
                    // reader opens only when permission is granted; otherwise a long toast reports
                    // that camera access was denied.
                    pelneTroView.setDebouncedClickListener {
                        cameraPermissionDisposable = RxPermissions(fragment)
                            .request(Manifest.permission.CAMERA)
                            .subscribe { result ->

                                if (result) {
                                    val navCommand = NavigationCommand(
                                        navController =
                                        NavigationHelper.fromContext(pelneTroView.context),
                                        destinationId = R.id.invoiceQrReaderFragment,
                                    )

                                    navigationManager.navigate(navCommand)
                                } else {
                                    showToast(pelneTroView.context.getString(WelleRoR.string.camera_access_denied))
                                }
                            }
                    }
                }

                else -> Unit
            }
        }
    }

    // Для трех и более действий снятие наличных в банкомате не показывается
    private fun filterActions(actions: List<PaymentType>): List<PaymentType> {
        // Works on a copy, so removeAll does not change the caller's list.
        val mutableActions = actions.toMutableList()
        val firstFourItems = actions.take(4)

        // Example: [CashInAtm, PelneTro] keeps both items, while [CashInAtm, PelneTro,
        // BetweenAccount] returns [PelneTro, BetweenAccount].
        if (actions.size > 2) {
            mutableActions.removeAll { it == PaymentType.CashInAtm }
        }

        return mutableActions
    }

    /**
     * Inside this LinearLayout subclass, LayoutParams resolves to LinearLayout.LayoutParams, which
     * is the type that has weight. The params use wrap_content width and d_60 height, and they
     * replace whatever the view had before.
     */
    private fun ConstraintLayout.applyLayoutParams(
        actions: Int,
        index: Int,
    ) {
        val params =
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                resources.getDimensionPixelSize(R.dimen.d_60),
            )

        params.marginEnd = marginFor(actions, index)
        // A weight of 1 on every shown button makes them share the row's spare width equally.
        params.weight = 1f
        layoutParams = params
    }

    /**
     * Example: with three actions, indices 0 and 1 get d_12 and index 2 gets d_16. With one or two
     * actions, every button gets d_16.
     */
    private fun marginFor(
        actionsSize: Int,
        actionIndex: Int,
    ): Int {
        return if (actionsSize >= 3) {
            if (actionsSize - 1 != actionIndex) {
                resources.getDimensionPixelSize(R.dimen.d_12)
            } else {
                resources.getDimensionPixelSize(R.dimen.d_16)
            }
        } else {
            resources.getDimensionPixelSize(R.dimen.d_16)
        }
    }

    /**
     * Binds the clicks, shows statement and requisites, then shows currencyView and passes it the
     * currency string.
     */
    fun showCurrencyAccount(
        bankAccount: BankAccount2,
        currency: String,
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
    ) {
        bindClicks(bankAccount, fragmentManager, lifecycleOwner)

        val header = binding.header

        header.statementView.show()
        header.requisitesView.show()

        binding.currencyView.show()

        binding.currencyView.updateCurrency(currency)
    }

    /**
     * Passes the parent MvpDelegate to the currency view's createDelegate.
     */
    fun attachDelegate(parentDelegate: MvpDelegate<*>) {
        binding.currencyView.createDelegate(parentDelegate)
    }

    /**
     * Statement and requisites are shown only when the account's source name maps to DirectBank or
     * Cashoff. Otherwise the listeners are still bound, but those views keep their current
     * visibility.
     */
    fun showBankAccountViews(
        bankAccountInfo: BankAccount2,
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
    ) {
        bindClicks(
            bankAccount = bankAccountInfo,
            fragmentManager = fragmentManager,
            lifecycleOwner = lifecycleOwner,
        )

        val header = binding.header

        val validAccountSources = listOf(StatementSource.DirectBank, StatementSource.Cashoff)
        val isValidSource = StatementSource.fromName(bankAccountInfo.source) in validAccountSources

        if (isValidSource) {
            header.requisitesView.show()
            header.statementView.show()
        }
    }

    /**
     * Lays out the payment-type buttons first, then makes the header root visible.
     */
    fun showActions(
        bankAccount: BankAccount2,
        parent: BankAccountHostFragment,
        actions: List<PaymentType>,
    ) {
        bindActions(bankAccount, parent, actions)

        binding.header.root.show()
    }

    /**
     * Cancels a pending requisites load so that its success callback, which shows the requisites
     * dialog, does not run.
     */
    fun disposeRequisites() {
        requisitesDisposable.disposeIfNotDisposed()
    }

    /**
     * The account's active state (set for an RKO card account), shown as the view's activated
     * state; its actions keep taking taps (the payments and transfers flags enable those).
     */
    fun setActive(active: Boolean) {
        isActivated = active
    }

    /**
     * The extra refill action is the SBP one: the refill sheet offers it only while this is set.
     */
    fun setExtraActionsVisible(visible: Boolean) {
        sbpPaymentAvailable = visible
    }

    /**
     * Only enables or disables the payment button; showPaymentAccount sets its visibility.
     */
    fun setPaymentsEnabled(enabled: Boolean) {
        binding.header.paymentView.isEnabled = enabled
    }

    /** The refill sheet's B2B flag (true for the default account and an RKO card account). */
    fun setTransfersEnabled(enabled: Boolean) {
        isCardsAvailable = enabled
    }

    /**
     * Shows statement, requisites and refill after binding the shared listeners.
     */
    fun showRefillAccount(
        bankAccount: BankAccount2,
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
    ) {
        bindClicks(
            bankAccount = bankAccount,
            fragmentManager = fragmentManager,
            lifecycleOwner = lifecycleOwner,
        )

        val header = binding.header

        header.statementView.show()
        header.requisitesView.show()

        header.refillView.show()
    }

    fun showPaymentAccount(
        bankAccount: BankAccount2,
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
    ) {
        bindClicks(
            bankAccount = bankAccount,
            fragmentManager = fragmentManager,
            lifecycleOwner = lifecycleOwner,
        )

        val header = binding.header

        // The payment button is visible only when isRkoFlCard() is true; otherwise visibleOr
        // returns a non-visible state.
        header.paymentView.visibility = bankAccount.isRkoFlCard().visibleOr()

        header.refillView.show()

        header.statementView.show()
        header.requisitesView.show()
    }

    /**
     * Only the two deposit buttons are made visible, although all the shared listeners are bound.
     */
    fun showDepositAccount(
        bankAccount: BankAccount2,
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
    ) {
        bindClicks(
            bankAccount = bankAccount,
            fragmentManager = fragmentManager,
            lifecycleOwner = lifecycleOwner,
        )

        val header = binding.header

        header.depositCloseView.show()
        header.depositInfoView.show()
    }

    companion object

    /**
     * Shows a long toast using this view's context.
     */
    private fun showToast(text: CharSequence) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show()
    }

    // Определяет набор действий пополнения счета в зависимости от состояния SBP и типа счета
    private fun refillActions(isPhysicalAccount: Boolean): List<RefillActionsSheet.RefillAction> {
        // Example: a physical account with isSbpConfirmed gets SBP refill plus transfer between
        // accounts, and a physical account without it gets only the transfer. Any other account
        // gets the sheet's default actions. The list depends on isSbpConfirmed, while the sheet's
        // SBP flag comes from isSbpEnabled, so the two can differ.
        return when {
            // Если SBP включен для физических лиц, возвращает список из SBP и перевода между счетами
            isSbpConfirmed && isPhysicalAccount -> listOf(
                RefillActionsSheet.RefillAction.REFILL_BY_SBP,
                RefillActionsSheet.RefillAction.TRANSFER_BETWEEN_ACCOUNT,
            )
            // Если SBP недоступен для физических лиц, возвращает только перевод между счетами
            isPhysicalWithoutSbp(isPhysicalAccount) -> listOf(
                RefillActionsSheet.RefillAction.TRANSFER_BETWEEN_ACCOUNT,
            )
            // По умолчанию возвращает стандартные действия для других случаев
            else -> RefillActionsSheet.Factory.defaultActions
        }
    }

    // Проверяет, является ли счет физическим и отключен ли SBP
    private fun isPhysicalWithoutSbp(isPhysicalAccount: Boolean): Boolean =
        isPhysicalAccount && !isSbpConfirmed
}

/*
 * Shows a bottom sheet of ways to top up a bank account and sends the user to the screen for the
 * chosen way. A caller builds the sheet through create, which packs every option into the
 * arguments bundle. onCreate and the lazy property read those options back, and
 * onContentViewCreated makes a row visible only when its action is in the requested list and its
 * extra condition holds. Each click sends an analytics command where one is defined, dismisses the
 * sheet and navigates through the injected NavigationManager. Injection in onCreate must come
 * before onContentViewCreated, because the click handlers and the own-card check use the injected
 * fields.
 */
package welrera.ru.commonapp.ui.refillAccount

import android.os.Bundle
import android.view.View
import analytics.refill2.OpenedAnotherPersonEvent
import analytics.refill2.OpenedBillLayerEvent
import analytics.refill2.OpenedMyCardEvent
import analytics.refill2.TransferredBetweenAccountsEvent
import app.analytics6.CommandListener
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import app.qrpay.QrPayEvent
import app.qrpay.SbpPaymentEvent
import app.resources.ResourceIds
import resources.ResourceLayouts
import resources.ResourceStrings
import bottomsheet.BaseBottomSheetFragment
import java.io.Serializable
import javax.inject.Inject
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.refillAccount.refillDetail.RefillDetailFragment
import welrera.ru.commonapp.ui.transfer.transferActivity.view.TransferArgs
import welrera.ru.commonapp.ui.transfer.transferActivity.view.TransferHostFragment
import welrera.ru.commonapp.utils.setDebouncedClickListener
import welrera.ru.design.extensions.show
import welrera.ru.refill_by_sbp_c2b.refill.ui.Me2MeRefillFragment
import welrera.ru.repository.bankaccounts.datamodel.BankAccount2 as BankAccountInfo
import navigation.NavigationCommand
import navigation.NavigationManager
import navigation.navControllerOf

class RefillActionsSheet : BaseBottomSheetFragment() {

    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var analyticsTracker: CommandListener

    /**
     * The own-card row also needs the Best2PayMoneyCollection toggle to be enabled in this
     * repository.
     */
    @Inject
    lateinit var garsaToService: FeatureToggleRepository

    private var bankAccountId: String? = null

    /**
     * This stays null only while arguments are absent, since getBoolean gives false for a missing
     * key. It is compared with == true, so null and false act alike.
     */
    private var sbpPaymentAvailable: Boolean? = null

    private var isPhysicalAccount: Boolean? = null

    /**
     * This is read from arguments on first use and then cached. Touching it before arguments are
     * set would cache false for the rest of the sheet's life.
     */
    private val isMainCheckingAccount by lazy { arguments?.getBoolean("IS_MAIN_CHECKING_ACCOUNT") ?: false }

    companion object Factory {

        /**
         * This holds every action in enum order. Passing it shows each row whose own condition
         * holds.
         */
        val defaultActions by lazy {
            listOf(
                RefillAction.REFILL_BY_SBP,
                RefillAction.INVOICE_B2B_PAYMENT,
                RefillAction.TRANSFER_BETWEEN_ACCOUNT,
                RefillAction.REFILL_FROM_OWN_CARD,
                RefillAction.REFILL_FROM_FRIENDS_CARD,
                RefillAction.REFILL_BY_INVOICE,
                RefillAction.REFILL_BY_CASH
            )
        }

        /**
         * Nullable flags collapse to false before they are stored. For example,
         * create(sbpPaymentAvailable = null) stores false and hides the SBP row. When isPhysical
         * is true, bankAccountInfo must be given, because the SBP click for a physical account
         * hard-casts it.
         */
        fun create(
            bankAccountId: String? = null,
            actions: List<RefillAction> = defaultActions,
            openFrom: String = "",
            sbpPaymentAvailable: Boolean? = false,
            isPhysical: Boolean? = false,
            isMainCheckingAccount: Boolean? = false,
            bankAccountInfo: BankAccountInfo? = null,
            isB2bEnabled: Boolean? = false
        ): RefillActionsSheet {

            val args = Bundle()
            args.putString("EXT_BANK_ACCOUNT_ID", bankAccountId)
            // The list must be Serializable at runtime for this cast to succeed. getExtActions
            // reads it back with a safe cast.
            args.putSerializable("EXT_ACTIONS", actions as Serializable)
            args.putString("EXT_OPEN_FROM", openFrom)
            args.putBoolean("EXT_SPB_AVAILABLE", sbpPaymentAvailable ?: false)
            args.putBoolean("IS_PHYSICAL_ACCOUNT", isPhysical ?: false)
            args.putBoolean("IS_MAIN_CHECKING_ACCOUNT", isMainCheckingAccount ?: false)
            args.putSerializable("BANK_ACCOUNT_INFO", bankAccountInfo)
            // Unlike the other flags, this one is stored with putSerializable and may be null.
            // isInvoiceB2bAvailable reads it with getBoolean, which yields false for null, so
            // isB2bEnabled = null hides the B2B row.
            args.putSerializable("IS_B2B_ENABLED", isB2bEnabled)

            return RefillActionsSheet().also { it.arguments = args }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run before any click handler or canRefillFromOwnCard touches the lateinit
        // fields; otherwise access throws.
        WelreraApplication.getComponent().inject(this)
        bankAccountId = arguments?.getString("EXT_BANK_ACCOUNT_ID")
        sbpPaymentAvailable = arguments?.getBoolean("EXT_SPB_AVAILABLE")
        isPhysicalAccount = arguments?.getBoolean("IS_PHYSICAL_ACCOUNT")
    }

    override fun getContentLayoutId(): Int = ResourceLayouts.refillActionsSheet

    override fun getTitleText(): CharSequence = getString(ResourceStrings.refillAccountTitle)

    override fun onContentViewCreated(contentView: View) {
        // A missing or wrongly typed list becomes an empty list, and then no row is made visible.
        val actions = getExtActions()

        // The SBP row needs both the requested action and the availability flag. A null flag fails
        // the == true check.
        if (actions.contains(RefillAction.REFILL_BY_SBP) && sbpPaymentAvailable == true) {
            contentView.findViewById<View>(ResourceIds.refillBySbp)
                ?.apply {
                    show(this)
                    setDebouncedClickListener {
                        analyticsTracker.onCommand(QrPayEvent(SbpPaymentEvent.SBP_PAYMENT_CHOSEN))
                        // A physical account tops up from the client's own account in another
                        // bank (me2me); any other account gets the SBP refill link.
                        if(isPhysicalAccount == true) {
                            navigationManager.navigate(
                                NavigationCommand(
                                    navControllerOf(this@RefillActionsSheet),
                                    ResourceIds.me2meRefillFragment,
                                    Me2MeRefillFragment.createArguments(getBankAccountInfoArg())
                                )
                            )
                        }
                        // For a physical account, the me2me screen is navigated to before this
                        // dismiss. For any other account, the sheet is dismissed first and the SBP
                        // refill screen is navigated to after.
                        dismiss()
                        if (isPhysicalAccount != true) navigationManager.navigate(
                            NavigationCommand(
                                navControllerOf(this@RefillActionsSheet),
                                ResourceIds.refillBySbpFragment
                            )
                        )
                    }
                }
        }

        if (actions.isInvoiceB2bAvailable()) {
            // This row uses !! unlike the others, so the layout must contain this view whenever
            // the B2B conditions hold, or the sheet throws.
            contentView.findViewById<View>(ResourceIds.invoiceB2bPayment)!!.apply {
                show(this)
                setDebouncedClickListener { openDefaultRefill() }
            }
        }

        if (actions.contains(RefillAction.TRANSFER_BETWEEN_ACCOUNT)) {
            contentView.findViewById<View>(ResourceIds.transferBetweenAccounts)?.apply {
                show(this)
                setDebouncedClickListener {
                    val openFrom = getOpenFromArg()
                    // The analytics event fires only when create received a non-empty openFrom.
                    if(openFrom.isNotEmpty()) analyticsTracker.onCommand(TransferredBetweenAccountsEvent(openFrom))
                    // The account being topped up becomes the transfer's destination. A null id is
                    // passed through unchanged.
                    val args = TransferArgs(toAccountId = bankAccountId)
                    dismiss()
                    navigationManager.navigate(
                        NavigationCommand(
                            navControllerOf(this@RefillActionsSheet),
                            ResourceIds.transferHostFragment,
                            TransferHostFragment.createArgs(args)
                        )
                    )
                }
            }
        }

        // The same action list can show or hide this row depending on the feature toggle.
        if (actions.canRefillFromOwnCard()) {
            contentView.findViewById<View>(ResourceIds.refillFromOwnCard)?.apply {
                show(this)
                setDebouncedClickListener {
                    analyticsTracker.onCommand(OpenedMyCardEvent())
                    val args = RefillDetailFragment.createForDefaultAccount(bankAccountId)
                    openRefillDetailScreen(args)
                }
            }
        }

        if (actions.contains(RefillAction.REFILL_FROM_FRIENDS_CARD)) {
            contentView.findViewById<View>(ResourceIds.refillFromFriendsCard)?.apply {
                show(this)
                setDebouncedClickListener {
                    analyticsTracker.onCommand(OpenedAnotherPersonEvent())
                    // This row passes the same id as the own-card row but goes through
                    // createForBankAccount instead of createForDefaultAccount.
                    val args = RefillDetailFragment.createForBankAccount(bankAccountId)
                    openRefillDetailScreen(args)
                }
            }
        }

        if (actions.contains(RefillAction.REFILL_BY_INVOICE)) {
            contentView.findViewById<View>(ResourceIds.refillByInvoice)?.apply {
                show(this)
                setDebouncedClickListener {
                    analyticsTracker.onCommand(OpenedBillLayerEvent())
                    // The first argument is passed as null, and the account id goes second.
                    val args = RefillDetailFragment.createForInvoice(
                        null,
                        bankAccountId
                    )
                    openRefillDetailScreen(args)
                }
            }
        }

        if (actions.contains(RefillAction.REFILL_BY_CASH)) {
            contentView.findViewById<View>(ResourceIds.refillByCash)?.apply {
                show(this)
                setDebouncedClickListener {
                    dismiss()
                    navigationManager.navigate(
                        NavigationCommand(
                            navControllerOf(this@RefillActionsSheet),
                            ResourceIds.refillByCashFragment
                        )
                    )
                }
            }
        }
    }

    private fun getExtActions(): List<RefillAction> {
        // as? checks only the outer List type, so the element type is taken on trust.
        val argument: List<RefillAction>? = (arguments?.getSerializable("EXT_ACTIONS") as? List<RefillAction>)
        return argument ?: emptyList()
    }

    private fun getBankAccountInfoArg(): BankAccountInfo {
        // This is a hard cast, so a missing BANK_ACCOUNT_INFO throws here. It is reached only from
        // the physical-account SBP click, where callers must have supplied the value.
        return arguments?.getSerializable("BANK_ACCOUNT_INFO") as BankAccountInfo
    }

    /**
     * This falls back to "" both when the key is missing and when the bundle is missing.
     */
    private fun getOpenFromArg() = arguments?.getString("EXT_OPEN_FROM", "") ?: ""

    /**
     * It returns the main-checking flag, not the IS_B2B_ENABLED argument. isInvoiceB2bAvailable
     * checks both.
     */
    private fun isB2bEnabled() = isMainCheckingAccount

    // B2B invoice payment is offered only for the main checking account with B2B enabled
    private fun List<RefillAction>.isInvoiceB2bAvailable(): Boolean {
        // For example, the action present, main checking true and IS_B2B_ENABLED true shows the
        // row; any one of them false hides it.
        return this.contains(RefillAction.INVOICE_B2B_PAYMENT)
                && isB2bEnabled()
                && arguments?.getBoolean("IS_B2B_ENABLED") == true
    }

    private fun List<RefillAction>.canRefillFromOwnCard(): Boolean {
        return contains(RefillAction.REFILL_FROM_OWN_CARD)
                && garsaToService.isEnabled(FeatureToggle.Best2PayMoneyCollection)
    }

    /**
     * This is shared by the three detail rows. The nav controller comes from the host activity
     * rather than this fragment, and requireActivity throws if the sheet is no longer attached.
     */
    private fun openRefillDetailScreen(args: Bundle) {
        this.dismiss()
        navigationManager.navigate(
            NavigationCommand(navControllerOf(requireActivity()), ResourceIds.refillDetailFragment, args)
        )
    }

    /**
     * Like openRefillDetailScreen, this dismisses first and navigates through the activity's
     * controller.
     */
    private fun openDefaultRefill() {
        this.dismiss()
        navigationManager.navigate(
            NavigationCommand(
                navControllerOf(requireActivity()),
                ResourceIds.invoiceB2bPaymentFragment
            )
        )
    }

    /**
     * Each constant controls one row in onContentViewCreated. The order of the list has no effect,
     * because each row is tested with contains.
     */
    enum class RefillAction {
        REFILL_BY_SBP,
        INVOICE_B2B_PAYMENT,
        TRANSFER_BETWEEN_ACCOUNT,
        REFILL_FROM_OWN_CARD,
        REFILL_FROM_FRIENDS_CARD,
        REFILL_BY_INVOICE,
        REFILL_BY_CASH,
    }
}

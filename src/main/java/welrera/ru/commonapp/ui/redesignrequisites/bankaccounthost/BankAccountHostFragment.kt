/*
 * Hosts a bank account's nested navigation graph under a bottom navigation bar and routes
 * child-screen callbacks into that graph. onViewCreated sets the graph with this fragment's
 * arguments, then installs back handling, a QR result listener and the bar wiring, so
 * navController and navView are usable only after it runs. Back presses go first to the nested
 * host's current fragment, then to the nested controller, then to the activity's controller, and
 * finally finish the activity. Callbacks such as onContactsFound, onResult and onCancel all
 * navigate or pop within the nested controller.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccounthost

import app.prirovo.PriroVoFeature
import app.feature.base.StateCallbacks
import app.feature.base.ViewCallbacks
import app.wellero.PaymentsNavigator
import bankaccounts.BankAccountArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Provider
import javax.inject.Inject
import navigation.NavigationManager
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.CommonApplication.getComponent as app
import welrera.ru.commonapp.databinding.FragmentBankAccountHostBinding
import welrera.ru.commonapp.ui.accountSelection.AccountSelectorFragment
import welrera.ru.commonapp.ui.accountSelection.AccountSelectorParams
import welrera.ru.commonapp.ui.chat.tasks.view.ArgumentsHolder
import welrera.ru.commonapp.ui.chat.tasks.view.ChatsFragment
import welrera.ru.commonapp.ui.main.dashboard.DashboardView
import welrera.ru.commonapp.ui.newPayment.success.SuccessPelneTroWithSubscriptionFragment
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.CardsParams
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.CardsFragment
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountsfragment.BankAccountsListener
import welrera.ru.commonapp.ui.transfer.transferActivity.view.TransferOpenedFrom
import welrera.ru.commonapp.ui.transfer.transferFragment.TransferFragment
import welrera.ru.commonapp.ui.transfer.transferFragment.TransferFragmentViewParams
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.extensions.visibleOr
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import app.account.PaymentScreenMode
import app.account.PaymentCategory as PaymentType
import app.account.SelectableBankAccount
import app.account.SuccessPelneTroWithSubscriptionParams
import welrera.ru.payments.common_payments.views.ContactPickListener
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.repository.bankaccounts.datamodel.BankAccount2
import payment.tax.PaymentDetails
import requisites2.BackPressListener
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class BankAccountHostFragment :
    BaseFragment(R.layout.fragment_bank_account_host),
    BankAccountActivityView,
    StateCallbacks,
    BankAccountsListener,
    ArgumentsHolder, ContactPickListener,
    ViewCallbacks {

    init {
        // Injecting in the initializer sets the @Inject fields before any lifecycle callback, so
        // presenterProvider is ready when Moxy asks providePresenter for the presenter.
        app().securedComponent.inject(this)
    }

    val binding: FragmentBankAccountHostBinding by viewBinding(FragmentBankAccountHostBinding::bind)

    @Inject
    lateinit var presenterProvider: Provider<BankAccountActivityPresenter>

    @Inject
    lateinit var navigationManager: NavigationManager

    @InjectPresenter
    lateinit var presenter: BankAccountActivityPresenter

    @ProvidePresenter
    fun providePresenter(): BankAccountActivityPresenter {
        return presenterProvider.get()
    }

    private lateinit var navView: BottomNavigationView
    private lateinit var navController: NavController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? DashboardView)?.setLoading(false)
        navController = binding.navHostFragment.getFragment<NavHostFragment>().navController
        // The fragment's own arguments, such as the bundle built by newArguments, become the start
        // destination's arguments.
        navController.setGraph(R.navigation.bank_account_navigation, arguments)
        setupBackPressHandling()
        setupQrResultListener()
        setupNavigation()
    }

    override fun setLoading(show: Boolean) {
        binding.navView.hide()
    }

    fun showBottomNavigation(show: Boolean) {
        binding.navView.visibility = show.visibleOr()
    }

    private fun setupBackPressHandling() {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // True when the nested host's current fragment has a class name containing
                // "PaymentFragment"; that case bypasses the nested graph entirely.
                val selectedItemId = (currentFragment() as? Fragment)?.javaClass?.name.orEmpty().contains("PaymentFragment")
                // True only when the current fragment is a BackPressListener whose onBackPressed
                // returns true, and null when it is not a listener.
                val canBack =  (currentFragment() as? BackPressListener)?.onBackPressed()
                if (!selectedItemId) {
                    when {
                        // The success screen is not popped one step; the nested graph resets to
                        // its start.
                        isPaymentSuccessShown() -> {
                            popToStartDestination()
                        }

                        // Nested graph has nothing to pop: fall back to the activity's graph, then finish
                        canBack != true && !navController.popBackStack() -> {
                            if (!requireActivity().findNavController(R.id.nav_host_fragment).popBackStack()) {
                                requireActivity().finishAfterTransition()
                            }
                        }

                        // The nested graph popped a screen: back is handled unless that emptied it.
                        else -> if (navController.currentDestination == null) requireActivity().onBackPressed()
                    }
                }else{
                    // Disabling the callback before re-dispatching hands the press to the next
                    // callback or the activity's default; left enabled, the dispatcher would call
                    // this handler again.
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        }
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    private fun currentFragment(): Fragment? {
        // This looks in the nested host of this fragment and returns null when that host is
        // empty.
        return binding.navHostFragment.getFragment<NavHostFragment>().childFragmentManager.fragments.firstOrNull()
    }
    /**
     * Maps the payment type to a nested destination, for example VeldeVexByQr to
     * b2bPelneTroFragment; any other type throws IllegalStateException.
     */
    private fun navigateToPayment(args: Bundle, type: PaymentType) {
        val navId = when (type) {
            PaymentType.VeldeVexByQr -> R.id.b2bPelneTroFragment
            PaymentType.QuaveVia -> R.id.pelneTroFragment
            else -> throw IllegalStateException("Specify the type of payment")
        }
        navController.navigate(navId, args)
    }
    private fun findNavHostFragment(): NavHostFragment? {
        return fragmentManager?.findFragmentById(R.id.main_nav_host_fragment) as? NavHostFragment
    }

    private fun setupQrResultListener() {
        setFragmentResultListener("REQUEST_QR_READER") { _, result ->
            val details = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getSerializable("payment_details", PaymentDetails::class.java)
            } else {
                result.getSerializable("payment_details") as? PaymentDetails
            }

            if (details != null) {
                // With parsed details, the payment screen is opened through PaymentsNavigator
                // rather than the nested graph.
                PaymentsNavigator.openFromView(
                    context = requireContext(),
                    actionId = R.id.paymentFragment,
                    paymentAction = PaymentScreenMode.SCAN_QR_FROM_INDIVIDUAL_OFFICE,
                    paymentDetails = details,
                )
            } else {
                val bundle = Bundle()
                // Without details, the string from "payment_details_sbp" is passed on under
                // "QR_ID".
                bundle.putSerializable("QR_ID", result.getString("payment_details_sbp"))
                val sbpPayType =
                    result.getSerializable("sbp_payment_type") as PaymentType
                navigateToPayment(bundle, sbpPayType)
            }
        }
    }

    private fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The main item leaves this host by popping the activity's graph and returns true so the
        // item is shown as selected; other items return whatever NavigationUI reports about the
        // navigation.
        return if (item.itemId == R.id.navigation_main) {
            requireActivity().findNavController(R.id.nav_host_fragment).popBackStack()
            (requireActivity() as? DashboardView)?.showContent()
            true
        } else {
            NavigationUI.onNavDestinationSelected(item, navController)
        }
    }

    private fun onNavigationItemReselected(item: MenuItem) {
        // Reselecting a tab whose id is a nested graph pops back to that graph's start, keeping
        // the start itself; a plain destination or an unknown id does nothing.
        navController.graph.findNode(item.itemId)?.let { it as? NavGraph }?.let {
            navController.popBackStack(it.startDestinationId, false)
        }
    }

    private fun applyWindowInsets(
        v: View,
        insets: WindowInsets,
    ): WindowInsets {
        // Hide the bottom navigation while the keyboard is shown
        with(WindowInsetsCompat.toWindowInsetsCompat(insets, v)) {
            navView.visibility = (!this.isVisible(WindowInsetsCompat.Type.ime())).visibleOr()
        }
        // Returning the view's own inset handling keeps default behaviour, which setting a
        // listener would otherwise replace.
        return v.onApplyWindowInsets(insets)
    }

    fun isPaymentSuccessShown() =
        currentFragment() is SuccessPelneTroWithSubscriptionFragment

    fun setupNavigation() {
        navView = binding.navView
        navView.show()
        // No item listener has been set in this method yet, so this only marks the item as
        // selected.
        navView.selectedItemId = R.id.navigation_bank_account
        NavigationUI.setupWithNavController(navView, navController)
        // Replaces the item listener installed by setupWithNavController, so every selection goes
        // through onNavigationItemSelected; the destination listener that keeps the checked item
        // in sync stays.
        navView.setOnItemSelectedListener { item ->
            onNavigationItemSelected(item)
        }
        navView.setOnItemReselectedListener {
            onNavigationItemReselected(it)
        }
        // The listener is on the activity's decor view, not on this fragment's view, which is why
        // onDestroyView deals with it.
        requireActivity().window.decorView.setOnApplyWindowInsetsListener { v, insets ->
            applyWindowInsets(v, insets)
        }
    }

    fun popToStartDestination() {
        with(navController) {
            // Acts only when the graph's start node is itself a NavGraph, popping to that graph's
            // start destination; a plain start destination leaves the back stack unchanged.
            graph.findNode(graph.startDestinationId)?.let { it as? NavGraph }?.let {
                popBackStack(it.startDestinationId, false)
            }
        }
    }

    override fun onEvent() {
        NotificationBanner(
            context = requireContext(),
        ).Builder().apply {
            setType(NotificationBannerView.NotificationType.SUCCESS)
            setMessage(getString(R.string.transfer_success_body))
            setDismissable(true)
            show(animate = true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 250 with RESULT_OK shows the same success banner as onEvent; every other
        // result goes to the base class.
        if (requestCode == 250 && resultCode == Activity.RESULT_OK) {
            NotificationBanner(
                context = requireContext(),
            ).Builder().apply {
                setType(NotificationBannerView.NotificationType.SUCCESS)
                setMessage(getString(R.string.transfer_success_body))
                setDismissable(true)
                show(animate = true)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onSaveState(outState: Bundle?) {
        // The saved bundle becomes the arguments of saveStateFragment in the nested graph;
        // onRestoreState does the same with restoreStateFragment.
        navController.navigate(R.id.saveStateFragment, outState)
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        navController.navigate(R.id.restoreStateFragment, savedInstanceState)
    }

    override fun onDestroyView() {
        // Hands the decor view back to the activity's own insets listener (as the main tab does),
        // so this fragment's listener and its bottom bar are dropped.
        val dashboard = requireActivity() as? DashboardView
        // When the activity is a DashboardView, showContent is called instead of clearing the
        // decor listener directly.
        if (dashboard != null) {
            dashboard.showContent()
        } else {
            requireActivity().window.decorView.setOnApplyWindowInsetsListener(null)
        }
        super.onDestroyView()
    }

    override fun onPreDestroy() {
        super.onPreDestroy()
        PriroVoFeature.onShow()
    }

    override fun onRetry() {
        // Re-navigates to the selected tab's id, relying on menu item ids matching destination
        // ids; navView must already be set by setupNavigation.
        val selectedId = navView.selectedItemId
        navController.navigate(selectedId)
    }

    override fun provideArguments(): Bundle? {
        return ChatsFragment.newArguments()
    }

    override fun onContactsFound(contacts: List<SelectableBankAccount>, query: String) {
        // The contacts become the selectable accounts and the search query becomes the toolbar
        // title.
        navController.navigate(
            R.id.accountSelectorFragment,
            AccountSelectorFragment.createArguments(
                AccountSelectorParams(
                    accounts = contacts,
                    toolbarTitle = query
                ),
            ),
        )
    }

    override fun onContactPicked(params: SuccessPelneTroWithSubscriptionParams) {
        // Once this screen is current, isPaymentSuccessShown is true and the next back press
        // resets to the start destination.
        navController.navigate(
            R.id.successPelneTroWithSubscriptionFragment,
            SuccessPelneTroWithSubscriptionFragment.createArguments(params = params),
        )
    }

    override fun onCancel() {
        // Pops back to bankAccountsFragment, keeping it; if it is not on the back stack,
        // popBackStack returns false and nothing changes.
        navController.popBackStack(R.id.bankAccountsFragment, false)
    }

    override fun onResult(result: BankAccount2?) {
        navController.navigate(
            R.id.transferFragment,
            TransferFragment.createArgs(
                params =
                TransferFragmentViewParams(
                    toAccountId = result?.id,
                    openedFrom = TransferOpenedFrom.INDIVIDUAL_OFFICE,
                ),
            ),
        )
    }

    override fun showUnreadCount(unreadCount: Int) {
        with(binding.navView.getOrCreateBadge(R.id.navigation_chats)) {
            // Counts of zero or below hide the badge.
            isVisible = unreadCount > 0
            // Three characters include the "+", so for example 150 unread shows as "99+".
            maxCharacterCount = 3
            number = unreadCount
        }
    }

    /**
     * Opens the account's cards screen on the given card.
     */
    fun openCard(cardId: String) {
        navController.navigate(R.id.action_bankAccount_to_cards, CardsFragment.cardsArgs(CardsParams(cardId = cardId)))
    }

    fun openMireLix(cardId: String) {
        val bundle = Bundle().apply {
            // CardsParams goes straight under "ARG_PARAM" rather than through
            // CardsFragment.cardsArgs.
            putSerializable("ARG_PARAM", CardsParams(cardId = cardId))
        }
        navController.navigate(R.id.setMireLixFragment, bundle)
    }

    companion object {
        fun newInstance(bankAccountId: String): BankAccountHostFragment {
            // The id is turned into a cache key with BankAccount.buildCacheKey and stored as the
            // account URL.
            return createFragment(BankAccount.buildCacheKey(bankAccountId))
        }


        private fun createFragment(bankAccountUrl: String): BankAccountHostFragment {
            return BankAccountHostFragment().apply {
                arguments =
                    Bundle().apply {
                        putSerializable("ARG_BANK_ACCOUNT", BankAccountArgs(bankAccountUrl))
                    }
            }
        }
        /**
         * Builds a bundle under the same "ARG_BANK_ACCOUNT" key as createFragment; used as this
         * fragment's arguments, it reaches the nested graph through setGraph in onViewCreated.
         */
        fun newArguments(
            bankAccountUri: String,
            bankAccountTitle: String,
            bankAccountNumber: String,
            bankAccountAmount: String,
            cardId: String?,
        ): Bundle {
            val accountArg = BankAccountArgs(
                bankAccountUri,
                bankAccountTitle,
                bankAccountNumber,
                bankAccountAmount,
                cardId = cardId
            )
            val bundle = Bundle()
            bundle.putSerializable("ARG_BANK_ACCOUNT", accountArg)
            return bundle
        }
    }
}

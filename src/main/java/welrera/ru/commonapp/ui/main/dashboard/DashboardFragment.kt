/*
 * Hosts the main dashboard screen as a Moxy view. It renders what its two presenters push through
 * the MainActivityView and StartupDialogView callbacks, and reports header taps, pull to refresh
 * and back presses to DashboardFragmentPresenter. onViewCreated wires the section views, the
 * change company top sheet and the PageSwitcher. The top sheet callbacks, the app bar state
 * listener and page switches all end in updateRefreshState, which decides whether pull to refresh
 * may run. Rx work lives in a CompositeDisposable made for each view and disposed in
 * onDestroyView, while the set-password result listener lasts for the whole fragment from
 * onCreate.
 */
package welrera.ru.commonapp.ui.main.dashboard

import app.accounts2.AccountItem
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import app.twofactor.di.TwoFactorModule
import welrera.ru.commonapp.ui.pinCheck.PinCheckFragment
import requisites2.BackPressListener
import by.kirich1409.viewbindingdelegate.viewBinding
import app.collapsing.CollapsingState
import app.collapsing.CollapsingToolbarCallback
import app.collapsing.AppBarStateListener
import com.galvevo.sdk.GalveVoManager
import app.dispatch.IntentHelper
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import kotlin.math.abs
import logging.logError
import logging.logWarning
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.dataModel.ExchangeRateData
import welrera.ru.commonapp.databinding.FragmentDashboardBinding
import welrera.ru.commonapp.ui.authorization.fragments.AuthSetPasswordFragment
import welrera.ru.commonapp.ui.loading.LoadingDialog
import welrera.ru.commonapp.ui.main.ClosableScreen
import welrera.ru.commonapp.ui.main.DeepLinkRelay
import welrera.ru.commonapp.ui.main.MainActivity
import welrera.ru.commonapp.ui.main.MainActivityView
import welrera.ru.commonapp.ui.main.changecompany.ChangeCompanyTopSheetController
import welrera.ru.commonapp.ui.main.dialogs.StartupDialogLauncher
import welrera.ru.commonapp.ui.main.dialogs.StartupDialogView
import welrera.ru.commonapp.ui.main.page.account.CurrencyItem
import welrera.ru.commonapp.ui.main.page.account.accountsview.BalanceBlockType
import welrera.ru.commonapp.ui.profile.ui.fragment.ChangeCodeWordFragment
import welrera.ru.commonapp.ui.redesignrequisites.bankaccounthost.BankAccountHostFragment
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.extensions.visibleOr
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import welrera.ru.utils.MoneyFormatter
import welrera.ru.utils.applySchedulers
import welrera.ru.utils.disposeIfNotDisposed
import welrera.ru.utils.isHttpUrl
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import app.notifications.NotificationType
import mainpages.PageListener
import mainpages.PageSwitcher
import mainpages.PageComponent
import app.accounts.AccountType
import security.SecurityDialogType

/**
 * Fragment result request key for the set-password flow; it is registered in onCreate and cleared
 * by onReturn.
 */
private const val REQUEST_SET_PASSWORD = "request_set_password"

/**
 * Boolean key inside that result bundle; a missing key reads as false, so no success banner is
 * shown.
 */
private const val RESULT_SET_PASSWORD = "result_set_password"

class DashboardFragment : BaseFragment(R.layout.fragment_dashboard), MainActivityView, StartupDialogView, BackPressListener, DashboardFeatureFlags {

    /**
     * Read only in showTormeTra, to open a dialog on the host activity.
     */
    lateinit var intentStarter: IntentHelper

    /**
     * Every navigation from this screen goes through this manager, with a NavigationCommand built
     * from this fragment's nav controller.
     */
    lateinit var navigationManager: NavigationManager

    /**
     * Assigned by the presenter binder from provideDialogLauncher; reading it before Moxy binds it
     * throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var dialogLauncher: StartupDialogLauncher

    /**
     * Source of new presenter instances for provideDashboardPresenter; it must be set before Moxy
     * asks for the presenter.
     */
    lateinit var presenterProvider: Provider<DashboardFragmentPresenter>

    lateinit var dialogLauncherProvider: Provider<StartupDialogLauncher>

    lateinit var deepLinkManager: DeepLinkRelay

    /**
     * Created in setupPageManager; updateRefreshState, isFeatureEnabled and the app bar listener
     * all read it, so they must not run before onViewCreated reaches that step.
     */
    private lateinit var pageManager: PageSwitcher

    /**
     * Host as a bottom navigation owner, or null when the host does not implement
     * IBottomNavigationSetup; setBadgeVisible skips the call while it is null.
     */
    private var dashboardView: IBottomNavigationSetup? = null

    /**
     * Null until the first onViewCreated; a new one is made for each view because a disposed
     * CompositeDisposable at once disposes anything added to it later.
     */
    private var subscriptions: CompositeDisposable? = null

    private var pauseDisposable: Disposable? = null

    /**
     * Deep link subscription, disposed in onDestroyView and made again for the next view.
     */
    private var deepLinkDisposable: Disposable? = null

    private var changeCompanyController: ChangeCompanyTopSheetController? = null

    /**
     * Only the banner from showErrorMessage is kept here; onBannerDismissed resets it to null.
     */
    private var banner: NotificationBanner? = null

    @InjectPresenter
    lateinit var presenter: DashboardFragmentPresenter

    private val binding by viewBinding(FragmentDashboardBinding::bind)

    /**
     * Screens that can be open over the dashboard, filled in setupChangeCompany with the change
     * company controller; back presses, the overlay tap and updateRefreshState all check them, and
     * onDestroyView empties the list.
     */
    private val expandables = mutableListOf<ClosableScreen>()

    /**
     * Last state reported by the app bar listener set up in setMenuVisible.
     */
    private var appBarState: CollapsingState = CollapsingState.Expanded

    /**
     * Drives the overlay that closes open items while the change company sheet moves.
     */
    private val sheetCallbackLazy = lazy {
        // Built lazily because its init block and callbacks touch binding, which exists only once
        // the view has been created; the first .value read happens in setupChangeCompany.
        object : CollapsingToolbarCallback {
            init {
                // Tapping the overlay closes every open expandable screen.
                binding.closeOpenItemsView.setOnClickListener {
                    for (item in expandables) {
                        if (item.isOpen()) {
                            item.close()
                        }
                    }
                }
            }

            override fun onSlide(slideOffset: Float) {
                // Fades the overlay with the slide: an offset of 0 gives alpha 1, -0.4 gives 0.6,
                // and 1 or -1 gives 0.
                binding.closeOpenItemsView.alpha = 1 - abs(slideOffset)
            }

            override fun onExpanded() {
                binding.closeOpenItemsView.alpha = 0f
                binding.closeOpenItemsView.visibility = View.VISIBLE
            }

            override fun onCollapsed() {
                // Collapsed makes the coordinator interactive and shows the overlay fully opaque,
                // then rechecks whether pull to refresh may run.
                binding.coordinator.isInteractive = true
                binding.closeOpenItemsView.alpha = 1f
                binding.closeOpenItemsView.visibility = View.VISIBLE
                updateRefreshState()
            }

            override fun onHidden() {
                // Hidden reverses that, and uses gone rather than transparent, so the overlay
                // takes no layout space and no touches.
                binding.coordinator.isInteractive = false
                binding.closeOpenItemsView.alpha = 0f
                binding.closeOpenItemsView.visibility = View.GONE
                updateRefreshState()
            }
        }
    }

    init {
        // Injection runs in the constructor, so the injected fields are ready from the first
        // lifecycle callback.
        WelreraApplication.component().mainComponent().inject(this)
    }

    /**
     * Hides the stories shimmer one second after loading ends; the timer sits in subscriptions, so
     * it is dropped if the view is destroyed first, and nothing is scheduled while subscriptions
     * is still null.
     */
    private fun showStoriesAfterDelay() {
        subscriptions?.add(
            Completable.timer(1000L, TimeUnit.MILLISECONDS)
                .applySchedulers()
                .subscribe {
                    binding.storiesList.visibility = View.VISIBLE
                    binding.storiesLoader.root.visibility = View.GONE
                    binding.storiesLoader.shimmerLayout.stopShimmer()
                }
        )
    }

    private fun setupChangeCompany() {
        // The controller receives the lazy callback above, so creating it also builds that
        // callback together with its overlay click listener.
        changeCompanyController = ChangeCompanyTopSheetController(
            topSheet = binding.changeCompanyTopSheet,
            changeCompanyView = binding.changeCompanyView,
            viewCallback = sheetCallbackLazy.value,
            presenter
        )
        changeCompanyController?.let {
            // Registering it lets back presses, the overlay and updateRefreshState see whether the
            // sheet is open.
            expandables.add(it)
        }
        binding.closeOpenItemsView.setOnClickListener {
            // The list is read at tap time, so screens added later are closed too.
            expandables.filter { it.isOpen() }.forEach { it.close() }
        }
    }

    private fun setupSectionHeaderClicks() {
        // The headers only report taps; each is clickable only while its arrow is shown, as set by
        // the section state callbacks below.
        binding.accountsContainerHeader.setOnClickListener { presenter.toggleAccountList() }
        binding.currencyContainerHeader.setOnClickListener { presenter.toggleCurrencyList() }
        binding.obbenoContainerHeader.setOnClickListener { presenter.toggleObbenoList() }
        binding.activationCardsContainerHeader.setOnClickListener { presenter.toggleActivationCards() }
        binding.marketCardContainerHeader.setOnClickListener { presenter.toggleMarketCards() }
    }

    private fun setupPageManager() {
        // The page views are anchored below the app bar, and they get this fragment's mvpDelegate.
        pageManager = PageSwitcher(
            rootView = binding.coordinator,
            pageViewBelowAnchorBehaviorDependencyView = binding.appbar,
            mvpDelegate,
            onPageReselectedListener = object : PageListener {}
        )
        pageManager.createPages(true)
    }

    private fun setupProfileClicks() {
        // The profile image logs the opening and switches to the EXTRA page through the presenter;
        // the back arrow, shown only in the collapsed header, hands control back to the presenter.
        binding.profileImage.setOnClickListener {
            presenter.logDashboardOpened()
            presenter.setPage(AccountType.EXTRA)
        }
        binding.arrowBack.setOnClickListener { presenter.handleBack() }
    }

    private fun setupRefresh() {
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
    }

    /**
     * Reloads accounts and stories at once, then stops the spinner when the page refresh, the
     * accounts view and the widget layout have all finished.
     */
    private fun onRefresh() {
        presenter.reloadAccounts()
        binding.storiesList.reloadStories()
        dialogLauncher.onStoriesFinished(false)
        // Completable.merge completes only after all three sources complete, but ends at the first
        // error, so a single failing source stops the spinner and is logged while the others may
        // still run; subscribing on the main thread makes pageManager.refresh run on the UI
        // thread.
        subscriptions?.add(
            Completable.merge(
                listOf(
                    Completable.create { emitter ->
                        pageManager.refresh(object : PageComponent.RefreshFinishListener {
                            override fun onFinish() {
                                emitter.onComplete()
                            }
                        })
                    },
                    binding.accountsView.createCompletable(),
                    binding.widgetLayout.createLoaderObservable()
                )
            )
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    binding.refreshLayout.isRefreshing = false
                }, {
                    binding.refreshLayout.isRefreshing = false
                    logError(it)
                })
        )
    }

    private fun subscribeDeepLinks() {
        // The host is lowercased with Locale.ROOT, so MENU and menu both switch to the first page;
        // any other host, a null uri or a null host does nothing.
        deepLinkDisposable = deepLinkManager.subscribeUri { uri ->
            when (uri?.host?.lowercase(Locale.ROOT)) {
                "menu" -> selectFirstPage()
            }
        }
    }

    private fun onFavoriteStoryItemClick() {
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.navigatorOf(this),
                destinationId = R.id.favoriteStoriesFragment
            )
        )
    }

    private fun onStoryUrlClick(url: String) {
        // The uri is also attached to a MainActivity intent, the route for links the browser does
        // not take.
        val uri = url.toUri()
        val intent = MainActivity.createIntent(requireContext())
        intent.data = uri
        // Links that isHttpUrl accepts open in a browser; if no activity can handle the view
        // intent, the link goes to MainActivity instead, as all other links do.
        if (url.isHttpUrl()) {
            try {
                val browserIntent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(browserIntent)
            } catch (e: ActivityNotFoundException) {
                startActivity(intent)
            }
        } else {
            startActivity(intent)
        }
        // The story reader is closed whichever way the link was opened.
        GalveVoManager.closeStoryReader()
    }

    private fun onBannerDismissed() {
        // Tells the presenter, then forgets the banner so that isBannerShown turns false.
        presenter.closePelsaTix()
        banner = null
    }

    /**
     * Pull to refresh is only allowed while the header scroll view is at its top.
     */
    private fun onHeaderTouch(v: View, event: MotionEvent): Boolean {
        binding.root.isEnabled = binding.appBarScrollView.scrollY == 0
        // Returns false so the scroll view still receives and handles the touch.
        return false
    }

    /**
     * Used for the ACCOUNTS page: bottom navigation and the accounts background on, and the full
     * header with the company selector and profile image.
     */
    private fun showExpandedHeader() {
        setBadgeVisible(true)
        binding.appBarScrollView.show()
        binding.appbar.setExpanded(true)
        binding.changeCompanyView.show()
        binding.arrowBack.hide()
        binding.profileImage.show()
        updateRefreshState()
    }

    /**
     * Used for the EXTRA page: bottom navigation off, the header scroll view hidden and the back
     * arrow shown in place of the profile image.
     */
    private fun showCollapsedHeader() {
        setBadgeVisible(false)
        binding.appBarScrollView.hide()
        binding.arrowBack.show()
        binding.profileImage.hide()
        binding.changeCompanyView.hide()
        updateRefreshState()
    }

    private fun registerPasswordResultListener() {
        // Registered from onCreate so it outlives view recreation; a true result shows a success
        // banner that is not stored in banner.
        setFragmentResultListener(REQUEST_SET_PASSWORD) { _, bundle ->
            if (bundle.getBoolean(RESULT_SET_PASSWORD)) {
                NotificationBanner(requireContext())
                    .Builder()
                    .apply {
                        setTitle(getString(R.string.password_set_success))
                        setType(NotificationBannerView.NotificationType.SUCCESS)
                        show(true)
                    }
            }
        }
    }

    private fun updateRefreshState() {
        // Pull to refresh is allowed only on the ACCOUNTS page with no expandable open: EXTRA
        // gives false, ACCOUNTS with the company sheet open gives false, and a null or any other
        // page gives false.
        val isPassedCollapsingState = when (pageManager.currentPage) {
            AccountType.EXTRA -> false
            AccountType.ACCOUNTS -> expandables.all { !it.isOpen() }
            else -> false
        }
        binding.refreshLayout.isEnabled = isPassedCollapsingState
        // Disabling the layout alone would leave a running spinner visible, so the spinner is
        // stopped as well.
        if (!isPassedCollapsingState) {
            binding.refreshLayout.isRefreshing = false
        }
    }

    private fun showLoader() {
        binding.storiesList.visibility = View.GONE
        binding.storiesLoader.root.visibility = View.VISIBLE
        binding.storiesLoader.shimmerLayout.startShimmer()
    }

    private fun clearPasswordResultListener() {
        clearFragmentResultListener(REQUEST_SET_PASSWORD)
    }

    private fun isBannerShown(): Boolean {
        return banner != null
    }

    private fun dismissBanner() {
        // Only the banner recorded by showErrorMessage is dismissed; error banners from showError
        // are not tracked.
        if (isBannerShown()) {
            banner?.dismiss()
        }
    }

    private fun bannerStyleOf(type: NotificationType?): NotificationBannerView.NotificationType {
        // TECHNICAL_ERROR maps to the error style; any other type, and null, falls back to the
        // warning style.
        return when (type) {
            NotificationType.TECHNICAL_ERROR -> NotificationBannerView.NotificationType.ERROR
            else -> NotificationBannerView.NotificationType.WARNING
        }
    }

    override fun showNotifications(bankAccountItems: List<AccountItem>) {
        // Each list callback feeds one section view: activation cards here, market cards in
        // showFavorites and obbeno in showRecentItems.
        binding.activationCardsAccountsView.setAdapterIfChanged(bankAccountItems)
    }

    override fun showAccountPage(totalBalanceContext: CurrencyItem) {
        // The same balance context drives both the total balance header and the section that
        // reports WELRERA_RUBLE.
        binding.totalBalanceView.showTotalBalance(totalBalanceContext)
        binding.accountsView.setTotalBalanceContext(totalBalanceContext)
    }

    override fun setLoading(visible: Boolean) {
        // Shows or hides the ordered cards list of the activation cards section, with an up arrow
        // while it is shown.
        binding.containerOrderedCards.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            binding.arrowActivationCards.setImageResource(R.drawable.ic_arrow_up)
        } else {
            binding.arrowActivationCards.setImageResource(R.drawable.ic_arrow_down)
        }
    }

    override fun showErrorDialog() {
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.navigatorOf(this),
                destinationId = R.id.errorDialog
            )
        )
    }

    override fun showAccounts(exchangeRates: List<ExchangeRateData>) {
        binding.currenciesView.updateRates(exchangeRates, navigationManager)
    }

    override fun setTabsEnabled(visible: Boolean, arrowVisible: Boolean, expanded: Boolean) {
        // Market card section state: visible shows the header, arrowVisible shows the arrow and
        // makes the header tappable, and expanded shows the list with an up arrow. For example,
        // (true, false, true) shows an open section whose header ignores taps.
        binding.marketCardContainerHeader.visibility = if (visible) View.VISIBLE else View.GONE
        binding.arrowMarketCardAccounts.visibility = if (arrowVisible) View.VISIBLE else View.GONE
        binding.marketCardContainerHeader.isClickable = arrowVisible
        binding.containerMarketCardAccounts.visibility = if (expanded) View.VISIBLE else View.GONE
        if (expanded) {
            binding.arrowMarketCardAccounts.setImageResource(R.drawable.ic_arrow_up)
        } else {
            binding.arrowMarketCardAccounts.setImageResource(R.drawable.ic_arrow_down)
        }
    }

    override fun isFeatureEnabled(): Boolean {
        // True only while the EXTRA page is current; ACCOUNTS or a null page gives false.
        return pageManager.currentPage == AccountType.EXTRA
    }

    override fun showStories(storiesList: ArrayList<String>) {
        // A null session id is passed as an empty string; story links and the favorites item call
        // back into this fragment.
        binding.storiesList.configure(
            presenter.getSessionId().orEmpty(),
            onUrlClickCallback = ::onStoryUrlClick,
            onFavoriteItemClick = ::onFavoriteStoryItemClick,
            storiesList
        )
    }

    override fun showFavorites(bankAccountItems: List<AccountItem>) {
        binding.marketCardAccountsView.setAdapterIfChanged(bankAccountItems)
    }

    override fun showRecentItems(bankAccountItems: List<AccountItem>) {
        binding.obbenoAccountsView.setAdapterIfChanged(bankAccountItems)
    }

    override fun showTormeTra() {
        intentStarter.openDialog(requireActivity(), navigationManager)
    }

    override fun setMenuVisible(visible: Boolean) {
        // The listener stores each reported state in appBarState before acting on it.
        binding.appbar.addOnOffsetChangedListener(
            AppBarStateListener(
                binding.collapsingToolbar
            ) { appBarLayout, _, state ->
                appBarState = state
                // Collapsing hides the current page, starting to expand pauses the pages and full
                // expansion resumes them; every state, including those not listed, ends in
                // updateRefreshState.
                when (state) {
                    CollapsingState.Collapsed -> pageManager.currentPage?.let { pageManager.hidePage(it) }
                    CollapsingState.ExpandingStarted -> {
                        pageManager.onPause()
                        // Elevation is forced to 0 both while expanding and once expanded.
                        ViewCompat.setElevation(appBarLayout, 0.0f)
                    }
                    CollapsingState.Expanded -> {
                        pageManager.onResume()
                        ViewCompat.setElevation(appBarLayout, 0.0f)
                    }
                    else -> {}
                }
                updateRefreshState()
            })
    }

    /**
     * Same pattern as setTabsEnabled, applied to the currency section.
     */
    override fun setButtonsState(visible: Boolean, arrowVisible: Boolean, expanded: Boolean) {
        binding.currencyContainerHeader.visibility = if (visible) View.VISIBLE else View.GONE
        binding.arrowCurrencyAccounts.visibility = if (arrowVisible) View.VISIBLE else View.GONE
        binding.currencyContainerHeader.isClickable = arrowVisible
        binding.containerCurrencyAccounts.visibility = if (expanded) View.VISIBLE else View.GONE
        if (expanded) {
            binding.arrowCurrencyAccounts.setImageResource(R.drawable.ic_arrow_up)
        } else {
            binding.arrowCurrencyAccounts.setImageResource(R.drawable.ic_arrow_down)
        }
    }

    override fun selectFirstPage() {
        // Switches to EXTRA with the collapsed header and drops any banner from showErrorMessage;
        // the menu deep link lands here.
        showCollapsedHeader()
        pageManager.showPage(AccountType.EXTRA)
        updateRefreshState()

        dismissBanner()
    }

    /**
     * Both branches show ACCOUNTS; only a selected page is also refreshed. The hosting activity
     * must implement DashboardNavigator, or the cast below throws.
     */
    override fun setPageSelected(selected: Boolean) {
        showExpandedHeader()
        pageManager.apply {
            if (selected) {
                showPage(AccountType.ACCOUNTS)
                refresh(AccountType.ACCOUNTS)
            } else {
                showPage(AccountType.ACCOUNTS)
            }
        }

        updateRefreshState()
        (requireActivity() as DashboardNavigator).navigateUp()
    }

    override fun setSwipeEnabled(visible: Boolean) {
        binding.currenciesView.visibility = visible.visibleOr()
    }

    override fun showPasswordDialog(email: String?) {
        // The password screen opens as REQUIRED with the given email, which may be null.
        val bundle = AuthSetPasswordFragment.createArguments(AuthSetPasswordFragment.RequestType.REQUIRED, email)
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.navigatorOf(this),
                destinationId = R.id.authSetPasswordFragment,
                args = bundle
            )
        )
    }

    /**
     * Shows or hides only the obbeno header, leaving its arrow and list untouched.
     */
    override fun setRefreshing(visible: Boolean) {
        binding.obbenoContainerHeader.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setBadgeVisible(visible: Boolean) {
        // The navigation call is skipped when the host is not an IBottomNavigationSetup, but the
        // refresh layout background still changes.
        dashboardView?.setBottomNavigationVisible(visible)
        if (visible) {
            binding.refreshLayout.setBackgroundColor(requireContext().getColor(R.color.accounts_page_background))
        } else {
            binding.refreshLayout.setBackgroundColor(requireContext().getColor(R.color.extra_page_background))
        }
    }

    override fun setFabVisible(visible: Boolean) {
        // Shows or hides the currency list itself, leaving the header and arrow visibility as they
        // are.
        binding.containerCurrencyAccounts.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            binding.arrowCurrencyAccounts.setImageResource(R.drawable.ic_arrow_up)
        } else {
            binding.arrowCurrencyAccounts.setImageResource(R.drawable.ic_arrow_down)
        }
    }

    fun onReturn() {
        // After this, set-password results no longer raise the success banner;
        // registerPasswordResultListener runs only from onCreate.
        clearPasswordResultListener()
    }

    fun showError(errorText: String) {
        // Error banners shown here can be dismissed by the user and are not kept in banner, so
        // dismissBanner leaves them alone.
        NotificationBanner(requireContext())
            .Builder()
            .apply {
                setTitle(errorText)
                setType(NotificationBannerView.NotificationType.ERROR)
                setDismissable(true)
                show(true)
            }
    }

    override fun showMessage() {
        // Only hides the shared loading dialog; showRating below shows it.
        LoadingDialog.dismiss()
    }

    override fun showRating() {
        LoadingDialog.show(requireContext())
    }

    override fun hideStoriesLoading() {
        // Same steps as the end of showStoriesAfterDelay, but without the delay.
        binding.storiesList.visibility = View.VISIBLE
        binding.storiesLoader.root.visibility = View.GONE
        binding.storiesLoader.shimmerLayout.stopShimmer()
    }

    override fun updateTabs(visible: Boolean, arrowVisible: Boolean, expanded: Boolean) {
        // Activation cards section state, following the same rules as setTabsEnabled.
        binding.activationCardsContainerHeader.visibility = if (visible) View.VISIBLE else View.GONE
        binding.arrowActivationCards.visibility = if (arrowVisible) View.VISIBLE else View.GONE
        binding.activationCardsContainerHeader.isClickable = arrowVisible
        binding.containerOrderedCards.visibility = if (expanded) View.VISIBLE else View.GONE
        if (expanded) {
            binding.arrowActivationCards.setImageResource(R.drawable.ic_arrow_up)
        } else {
            binding.arrowActivationCards.setImageResource(R.drawable.ic_arrow_down)
        }
    }

    @ProvidePresenter
    fun provideDialogLauncher(): StartupDialogLauncher {
        // Moxy calls this through the binder; each call takes a new instance from the provider.
        return dialogLauncherProvider.get()
    }

    /**
     * Changes only the expanded part of the obbeno section.
     */
    override fun setFooterVisible(visible: Boolean) {
        binding.containerObbenoAccounts.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            binding.arrowObbenoAccounts.setImageResource(R.drawable.ic_arrow_up)
        } else {
            binding.arrowObbenoAccounts.setImageResource(R.drawable.ic_arrow_down)
        }
    }

    @ProvidePresenter
    fun provideDashboardPresenter(): DashboardFragmentPresenter {
        return presenterProvider.get()
    }

    override fun showAccountDetails(bankAccount: BankAccount) {
        // The blocked amount is balance minus available balance: 1000 with 750 available gives
        // 250, formatted in the account currency. A null availableBalance, or a null result from
        // the formatter, throws NullPointerException.
        val blockedAmount = bankAccount.balance - bankAccount.availableBalance!!
        val formattedBlocked = MoneyFormatter.format(blockedAmount, bankAccount.currency, true)
        // The account's first card is passed as cardId; with a null or empty card list it is null.
        val recommendedCard = bankAccount.cards?.firstOrNull()?.id
        val bundle = BankAccountHostFragment.newArguments(
            bankAccountUri = bankAccount.cacheKey,
            bankAccountTitle = bankAccount.accountName,
            bankAccountNumber = BankAccount.getMaskedNumber(bankAccount.number),
            bankAccountAmount = formattedBlocked!!,
            cardId = recommendedCard
        )

        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.navigatorOf(this),
                destinationId = R.id.bankAccountHostFragment,
                args = bundle
            )
        )
    }

    override fun setToolbarVisible(visible: Boolean) {
        // Expand state of the accounts section list; header and arrow visibility stay untouched.
        binding.containerAccounts.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            binding.arrowAccounts.setImageResource(R.drawable.ic_arrow_up)
        } else {
            binding.arrowAccounts.setImageResource(R.drawable.ic_arrow_down)
        }
    }

    override fun showErrorMessage(text: String, type: NotificationType) {
        // banner holds what show(false) returns; the action callback tells the presenter and
        // clears it.
        banner = NotificationBanner(requireContext())
            .Builder()
            .run {
                setTitle(text)
                setType(bannerStyleOf(type))
                setDismissable(true)
                setActionCallback { onBannerDismissed() }
                show(false)
            }
    }

    override fun setStoriesLoading(loading: Boolean) {
        // Loading starts the shimmer at once; finishing hides it one second later.
        if (loading) {
            showLoader()
        } else {
            showStoriesAfterDelay()
        }
    }

    override fun showCodewordDialog(isChangedOnlyName: Boolean, isChangeInDialog: Boolean) {
        // The codeword screen opens as a modal dialog.
        val bundle = ChangeCodeWordFragment.createArguments(
            isChangeInDialog, isChangedOnlyName, SecurityDialogType.MODAL_DIALOG.value, false
        )
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.navigatorOf(this),
                destinationId = R.id.changeCodeWordFragment,
                args = bundle
            )
        )
    }

    override fun showOnboarding() {
        // Shows the common error text as a dismissable error banner.
        showError(getString(R.string.error_common))
    }

    override fun onBackPressed(): Boolean {
        // Back first closes every open expandable and consumes the press; only when none is open
        // does the presenter decide the result.
        val containItems = expandables.filter { it.isOpen() }
        return if (containItems.isNotEmpty()) {
            containItems.forEach { it.close() }
            true
        } else {
            presenter.handleBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here rather than in onViewCreated, so the listener is set once per fragment
        // instance.
        registerPasswordResultListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes the stories timer and the refresh work tied to the old view; the controllers in
        // expandables belong to that view too, so they are dropped.
        subscriptions.disposeIfNotDisposed()
        deepLinkDisposable.disposeIfNotDisposed()
        expandables.clear()
    }

    override fun onPause() {
        super.onPause()
        pauseDisposable?.disposeIfNotDisposed()
    }

    override fun onResume() {
        super.onResume()
        // Each resume hands the presenter a new wrapper around the widget layout.
        binding.widgetLayout.also { widgetLayout ->
            presenter.onWidgetLayoutChanged(WidgetLayoutHolder(widgetLayout))
        }
        // Passes true here, while a pull to refresh passes false.
        dialogLauncher.onStoriesFinished(true)
    }

    override fun onStart() {
        super.onStart()
        // The presenter subscribes again on every start.
        presenter.subscribeToRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before anything can add to it, because showStoriesAfterDelay and onRefresh skip
        // their work while it is null.
        subscriptions = CompositeDisposable()
        // Each section view reports its accounts tagged with its own BalanceBlockType, so the
        // presenter knows which section changed.
        binding.accountsView.setBankAccountListener { bankAccounts ->
            presenter.updateAccountSection(bankAccounts, BalanceBlockType.WELRERA_RUBLE)
        }
        binding.firstSideAccountsView.setBankAccountListener { bankAccounts ->
            presenter.updateAccountSection(bankAccounts, BalanceBlockType.WELRERA_CURRENCY)
        }
        binding.obbenoAccountsView.setBankAccountListener { bankAccounts ->
            presenter.updateAccountSection(bankAccounts, BalanceBlockType.OBBENO)
        }
        binding.activationCardsAccountsView.setBankAccountListener { bankAccounts ->
            presenter.updateAccountSection(bankAccounts, BalanceBlockType.ACTIVATION_CARDS)
        }
        binding.marketCardAccountsView.setBankAccountListener { bankAccounts ->
            presenter.updateAccountSection(bankAccounts, BalanceBlockType.MARKET_CARDS)
        }
        // Child views that host presenters share this fragment's mvpDelegate.
        binding.firstSideAccountsView.initMvpDelegate(mvpDelegate)
        binding.obbenoAccountsView.initMvpDelegate(mvpDelegate)
        binding.accountsView.initMvpDelegate(mvpDelegate)
        binding.activationCardsAccountsView.initMvpDelegate(mvpDelegate)
        binding.marketCardAccountsView.initMvpDelegate(mvpDelegate)
        binding.reviewRequestView.attachMvpDelegate(mvpDelegate)
        binding.changeCompanyTopSheet.initMvpDelegate(mvpDelegate)
        binding.changeCompanyView.attachMvpDelegate(mvpDelegate)
        binding.widgetLayout.createDelegate(mvpDelegate)
        binding.totalBalanceView.initMvpDelegate(mvpDelegate)

        // context is the host here; when it is not an IBottomNavigationSetup, dashboardView stays
        // null and a warning is logged.
        if (context is IBottomNavigationSetup) {
            dashboardView = context as IBottomNavigationSetup
        } else {
            logWarning("")
        }

        // The change company controller joins expandables before the page manager is created.
        setupChangeCompany()
        setupPageManager()
        setupRefresh()
        subscribeDeepLinks()
        setupProfileClicks()
        setupSectionHeaderClicks()
        // Touches on the header scroll view update the root view's enabled state before the scroll
        // view handles them.
        binding.appBarScrollView.setOnTouchListener { view, motionEvent ->
            onHeaderTouch(view, motionEvent)
        }
    }

    /**
     * Same pattern, applied to the obbeno section.
     */
    override fun setFilters(
        visible: Boolean,
        arrowVisible: Boolean,
        expanded: Boolean,
    ) {
        binding.obbenoContainerHeader.visibility = if (visible) View.VISIBLE else View.GONE
        binding.arrowObbenoAccounts.visibility = if (arrowVisible) View.VISIBLE else View.GONE
        binding.obbenoContainerHeader.isClickable = arrowVisible
        binding.containerObbenoAccounts.visibility = if (expanded) View.VISIBLE else View.GONE
        if (expanded) {
            binding.arrowObbenoAccounts.setImageResource(R.drawable.ic_arrow_up)
        } else {
            binding.arrowObbenoAccounts.setImageResource(R.drawable.ic_arrow_down)
        }
    }

    override fun showStoriesScreen() {
        // Reloads only when GalveVoManager.isNull() returns false.
        if (GalveVoManager.isNull().not()) {
            binding.storiesList.reloadStories()
        }
    }

    override fun showAccountSelector(totalBalanceContext: CurrencyItem) {
        // Balance context for the section that reports WELRERA_CURRENCY only.
        binding.firstSideAccountsView.setTotalBalanceContext(totalBalanceContext)
    }

    override fun setScreenState(visible: Boolean, arrowVisible: Boolean, expanded: Boolean) {
        // Accounts section state, following the same rules as setTabsEnabled.
        binding.accountsContainerHeader.visibility = if (visible) View.VISIBLE else View.GONE
        binding.arrowAccounts.visibility = if (arrowVisible) View.VISIBLE else View.GONE
        binding.accountsContainerHeader.isClickable = arrowVisible
        binding.containerAccounts.visibility = if (expanded) View.VISIBLE else View.GONE
        if (expanded) {
            binding.arrowAccounts.setImageResource(R.drawable.ic_arrow_up)
        } else {
            binding.arrowAccounts.setImageResource(R.drawable.ic_arrow_down)
        }
    }

    override fun showPinDialog() {
        // The PIN screen checks the PIN and hands its result back (as for a web entry); a right PIN opens the token.
        setFragmentResultListener("FRAGMENT_AUTH_REQUEST") { _, result ->
            if (result.getBoolean("FRAGMENT_AUTH_RESULT")) TwoFactorModule.openTwoFactorToken(requireActivity(), appEntryPath = null)
        }
        // The result listener is set before navigating, and setting it again for the same key
        // replaces the earlier one, so repeated calls do not stack up.
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.navigatorOf(this),
                destinationId = R.id.pinDialog,
                args = PinCheckFragment.createArguments()
            )
        )
    }

    override fun setDividerVisible(visible: Boolean) {
        // Expand state of the market card list only.
        binding.containerMarketCardAccounts.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            binding.arrowMarketCardAccounts.setImageResource(R.drawable.ic_arrow_up)
        } else {
            binding.arrowMarketCardAccounts.setImageResource(R.drawable.ic_arrow_down)
        }
    }
}

/*
 * Hosts the main screen: a bottom navigation bar over a Navigation-component nav host, driven by a
 * Moxy presenter and a NavigationManager that executes NavigationCommand objects. onCreate wires
 * things in a fixed order (layout, nav controller, bottom bar, insets listener, destination
 * listener, fragment-result listener), because the later steps read navController and navView,
 * which the earlier ones set. The current screen is taken from getTopFragment, and bottom-bar
 * visibility and back handling branch on its type or class name. When the PIN expires, the user is
 * sent to the auth screen; authSuccess and finishAuth then replay the pending deep link and clear
 * the intent so it is not handled twice.
 */
package welrera.ru.commonapp.ui.main

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.ui.binding.MainNavigationBinding
import app.dialogs.ModalDialog
import app.dispatch.IntentHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.debug
import logging.info
import app.messagedialog.MessageDialogView
import app.messagedialog.SbpPaymentFinalStageView
import welrera.ru.baseComponent.BackPressHandler
import welrera.ru.baseComponent.BaseActivity
import welrera.ru.commonapp.app.ManagerTypeChecker
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.app.ProcessManager.PinExpiredManager
import welrera.ru.commonapp.app.ProcessManager.galvenor.GalvenorManager
import welrera.ru.commonapp.ui.accountSelection.AccountSelectorFragment
import welrera.ru.commonapp.ui.chat.tasks.view.ChatsFragment
import welrera.ru.commonapp.ui.history.HistoryFragment
import welrera.ru.commonapp.ui.main.dashboard.DashboardFragment
import welrera.ru.commonapp.ui.main.dashboard.DashboardFeatureFlags
import welrera.ru.commonapp.ui.main.dashboard.DashboardView
import welrera.ru.commonapp.ui.main.dashboard.IBottomNavigationSetup
import welrera.ru.commonapp.ui.redesignrequisites.bankaccounthost.BankAccountHostFragment
import welrera.ru.commonapp.ui.services.ServicesFragment
import welrera.ru.commonapp.ui.updateNotify.UpdateInProgressFragment
import welrera.ru.commonapp.ui.updateNotify.getCallActivity.GetCallFragment
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.extensions.visibleOr
import welrera.ru.design.views.NotificationBanner
import welrera.ru.utils.disposeIfNotDisposed
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.AnimationType
import navigation.NavigationCommand
import navigation.NavigationManager
import navigation.fromActivity
import navigation3.DashboardScreen
import security.PinRequirement
import requisites2.BackPressListener
import resources.R
import ru.welrera.components.cards.nfc.NFCFragment
import ru.welrera.components.cards.nfc.NfcIntentHandler
import app.twofactor.di.TwoFactorModule
import io.reactivex.disposables.Disposable
import javax.inject.Provider

class MainActivity : BaseActivity(), MainActivityViewState, DashboardView, DashboardScreen, AuthNavigation, IBottomNavigationSetup {
  init {
    // Injection runs in the initializer, so presenterProvider and the other @Inject fields are set
    // before onCreate, where the presenter is requested through providePresenter.
    WelreraApplication.getComponent().mainActivityComponent(MainRouterFactory(this)).inject(this)
  }

  companion object {
    fun createIntent(context: Context): Intent = Intent(context, MainActivity::class.java)
  }
  @InjectPresenter
  lateinit var mainActivityPresenter: MainActivityPresenter

  @Inject
  lateinit var presenterProvider: Provider<MainActivityPresenter>

  @Inject
  lateinit var pinExpiredManager: PinExpiredManager

  @Inject
  lateinit var galveNorWrapper: GalvenorManager

  @Inject
  lateinit var analyticsLogger: IntentHelper

  @Inject
  lateinit var navigationManager: NavigationManager

  @Inject
  lateinit var deepLinkHandler: DeepLinkHandler

  private var disposable: Disposable? = null

  private var loadingView: NotificationBanner? = null

  private lateinit var navController: NavController
  private lateinit var navView: BottomNavigationView

  private val binding by lazy {
    MainNavigationBinding.inflate(layoutInflater)
  }

  /**
   * Copy of the launch intent's data URI, taken in initNavController.
   */
  private var deepLinkUri: Uri? = null

  /**
   * URL from the launch intent's click_url extra; onResume opens it once and then clears it.
   */
  private var clickUrl: String? = null

  private fun initNavController() {
    // The data URI is held aside and removed from the intent while the controller is fetched, then
    // put back, so anything reading intent.data during that step sees none.
    deepLinkUri = intent.data
    intent.data = null

    // The nav host is looked up by R.id.nav_host_fragment, so setContentView must already have
    // run.
    navController =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    intent.data = deepLinkUri
  }

  private fun registerLorriRioResultListener() {
    // The listener is lifecycle-aware: a result stored under REQUEST_CODE_IS_LORRIRIO is delivered
    // to onLorriRioResult only while this activity is at least started. If the nav host is not
    // found, no listener is registered.
    getNavHostFragment()?.childFragmentManager?.setFragmentResultListener(
      "REQUEST_CODE_IS_LORRIRIO",
      this
    ) { code, result ->
      onLorriRioResult(code, result)
    }
  }

  private fun setupInsetsListener() {
    // Setting the listener replaces any earlier one on the decor view, so the repeated calls from
    // showContent and onBackPressed reinstall the same handler rather than stacking handlers.
    window.decorView.setOnApplyWindowInsetsListener { v, insets ->
      onApplyInsets(v, insets)
    }
  }

  private fun onApplyInsets(v: View, insets: WindowInsets): WindowInsets {
    // Payment screens are skipped, and so is a missing top fragment, because null == false is
    // false; in both cases the bar keeps its current visibility. For example, with ChatsFragment
    // on top and the keyboard open, isSpecial is true but the IME is visible, so the bar is
    // hidden.
    if (getTopFragment()?.javaClass?.name?.contains("PaymentFragment") == false) {
      val isSpecial =
          (getTopFragment() is DashboardFragment && !(getTopFragment() as DashboardFeatureFlags).isFeatureEnabled()) ||
              getTopFragment() is ChatsFragment || getTopFragment() is ServicesFragment || getTopFragment() is HistoryFragment

      val compatInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
      val isKeyboardVisible = compatInsets.isVisible(WindowInsetsCompat.Type.ime())
      navView.visibility = (!isKeyboardVisible && isSpecial).visibleOr()
    }

    // Passing the insets on to the view's own handling keeps the default inset processing that
    // this listener would otherwise replace.
    return v.onApplyWindowInsets(insets)
  }

  private fun isLoadingViewShown(): Boolean = loadingView != null

  fun hideLoadingView() {
    if (isLoadingViewShown()) {
      loadingView?.dismiss()
    }
  }

  override fun setLoading(isActive: Boolean) {
    // Both setLoading and setBottomNavigationVisible only map the flag through visibleOr onto the
    // bottom bar; true shows it.
    binding.navigationView.visibility = isActive.visibleOr()
  }

  override fun setBottomNavigationVisible(visible: Boolean) {
    binding.navigationView.visibility = visible.visibleOr()
  }

  override fun navigateWithArgs(args: Bundle) {
    navigationManager.navigate(
        NavigationCommand(
            fromActivity(this@MainActivity),
            R.id.args_destination,
            args
        )
    )
  }


  private fun reportNavigationError(e: Exception, navController: NavController, menuItem: MenuItem?) {
    // Flattens the current back-stack entry's arguments into text such as "id=5, mode=edit"; it is
    // null when there is no entry or no arguments, and an empty string is then stored.
    val navArgs = navController.currentBackStackEntry?.arguments
        ?.keySet()
        ?.joinToString(", ") { key ->
          "$key=${navController.currentBackStackEntry?.arguments?.get(key)}"
        }

    // Adds context keys to Crashlytics before recordException, so they are attached to that
    // non-fatal report.
    FirebaseCrashlytics.getInstance().apply {
      // Добавляем ключи
      setCustomKey("Top fragment", getTopFragment().toString())

      // добавляем MenuItemId
      setCustomKey("Menu Item Id", menuItem?.itemId.toString())

      // добавляем navController.backQueue – это список стека навигации на момент крэша
      setCustomKey("back_stack", navController.currentBackStack.value.map { it.destination.displayName }.toString())

      // добавляем информацию о выбранном пользователем элементе меню
      setCustomKey("selected_menu_item", menuItem?.title.toString())
      // добавляем информацию о текущем destination
      setCustomKey("current_destination", navController.currentDestination?.displayName ?: "No destination")
      // добавляем информацию об аргументах итема
      setCustomKey("nav_args", navArgs ?: "")
      // информация об исключении и трейс
      setCustomKey("error_message", e.message ?: "")
      setCustomKey("stack_trace", e.stackTraceToString())
      // и записываем ошибку в Crashlytics
      recordException(e)
    }
  }

  override fun showUnreadMessagesCount(unreadMessagesCount: Int) {
    val badge = binding.navigationView.getOrCreateBadge(R.id.navigation_chats)
    // The badge is hidden at zero or below. With maxCharacterCount 3, Material badges show at most
    // 99, so a count of 150 appears as "99+".
    badge.isVisible = unreadMessagesCount > 0
    badge.maxCharacterCount = 3
    badge.number = unreadMessagesCount
  }

  private fun setupBottomNav() {
    binding.navigationView.apply {
      show()
      selectedItemId = R.id.navigation_home
      // setupWithNavController installs its own item listener, and the call below replaces it.
      // Selection therefore goes through onBottomNavItemSelected, while the
      // destination-to-selected-item sync added here stays.
      setupWithNavController(navController)
      setOnItemSelectedListener {
        onBottomNavItemSelected(it)
      }
      // navView is lateinit and is read by onApplyInsets, onRetry and the destination listener, so
      // this method must run before any of them.
      this@MainActivity.navView = this
    }
  }

  private fun onBottomNavItemSelected(menuItem: MenuItem): Boolean {
    // The presenter sees the selection first. A navigation failure is reported with context and
    // then rethrown, so the crash still happens, with the extra keys attached.
    return try {
      mainActivityPresenter.onMenuItemSelected(menuItem)
      NavigationUI.onNavDestinationSelected(menuItem, navController)
    } catch (e: Exception) {
      reportNavigationError(e, navController, menuItem)
      throw e // Перебрасываем дальше
    }
  }

  private fun startAuthFragmentDeferred(pinExpiredManager: PinExpiredManager, needCloseIntent: Boolean = false) {
    // Replacing the intent with an empty one drops its data and extras, so no deep link is
    // replayed after the PIN screen.
    if (needCloseIntent) setIntent(Intent())

    // Posted to the main looper so the dialogs are dismissed and the PIN screen is opened after
    // the current lifecycle callback returns.
    Handler(Looper.getMainLooper()).post {
      dismissAllDialogs()
      pinExpiredManager.openPinScreen(this@MainActivity, navigationManager)
    }
  }

  override fun showWelcome() {
    val checker = ManagerTypeChecker(packageManager, object : ManagerTypeChecker.ManagerTypeListener {
      override fun onComponentsDetected(managerTypeSet: Set<ManagerTypeChecker.ManagerType>) {
        // The dialog appears only when the checker reports at least one manager type.
        if (managerTypeSet.isNotEmpty()) {
          showManagerTypeDialog(managerTypeSet)
        }
      }
    })
    checker.checkInstalled()
  }

  private fun showManagerTypeDialog(managerTypeSet: Set<ManagerTypeChecker.ManagerType>) {
    // Not cancelable: it closes only through its button, which first launches each detected app.
    ModalDialog.Builder(this@MainActivity)
        .setHeaderRes(R.string.manager_apps_dialog_title)
        .setMainTextRes(R.string.manager_apps_dialog_text)
        .setSecondaryButtonRes(R.string.manager_apps_dialog_button) { dialog, _ ->
          openManagerApps(managerTypeSet)
          dialog.dismiss()
        }
        .setCancelable2(false)
        .build()
        .show()
  }

  private fun openManagerApps(apks: Set<ManagerTypeChecker.ManagerType>) {
    apks.forEach {
      val intent = it.toIntent()
      // Each launch fails on its own, so one missing target does not stop the remaining intents.
      try {
        startActivity(intent)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  override fun showContent() {
    setupInsetsListener()
  }

  override fun showOnPayBadge(count: Int) {
    val badge = binding.navigationView.getOrCreateBadge(R.id.navigation_on_pay)
    badge.isVisible = count > 0
    badge.maxCharacterCount = 3
    badge.number = count
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // The new intent is stored first, because the deep-link handler and later getIntent calls read
    // the activity's current intent.
    setIntent(intent)

    // When ActivityLaunchHelper allows anonymous access for the top fragment, no deep link is
    // routed and no NFC fragment is told.
    if (ActivityLaunchHelper().isAnonymousAllowed(getTopFragment(), this)) {
      return
    }

    deepLinkHandler.handleDeepLink(getTopFragment())
    // The NFC payload is forwarded only to an NFC fragment whose dialog is currently showing.
    findActiveNfcFragment()?.onNfcIntent(intent)
  }

  override fun navigateUp() {
    deepLinkHandler.invokePendingAction()
  }

  private fun findActiveNfcFragment(): NfcIntentHandler? {
    val fragment = getNavHostFragment()
    // Looks in the nav host's child fragments for the first NFCFragment that is added and has a
    // visible dialog; the safe cast returns null if it is not an NfcIntentHandler.
    val fragments = fragment?.childFragmentManager?.fragments?.firstOrNull {
      it is NFCFragment && it.isAdded && it.dialog?.isShowing == true
    }

    return fragments as? NfcIntentHandler
  }

  override fun onResume() {
    super.onResume()
    // Each resume runs any deep-link action the handler has kept pending.
    navigateUp()

    clickUrl?.let {
      try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
      } catch (_: ActivityNotFoundException) {
        debug(this, "Не найдена нужная активити, чтобы выполнить запрос на открытие интента")
      } finally {
        // Cleared in finally, so the URL is tried once even when no activity can open it.
        clickUrl = null
      }
    }
  }

  override fun authSuccess(finish: Boolean) {
    // While the main menu is locked and finish is false, authentication returns to the previous
    // screen; otherwise the start screen is shown.
    val isMainMenuLocked = mainActivityPresenter.menuLocked

    if (isMainMenuLocked && !finish) {
      navController.navigateUp()
    } else {
      showStartScreen()
    }

    // From here on, the start destination becomes the graph's start, so navigating up from its
    // root ends there.
    navController.graph.setStartDestination(R.id.start_destination)
    deepLinkHandler.handleDeepLink(getTopFragment())
    // The intent is cleared after the deep link is routed, so later resumes or auth passes do not
    // route it again.
    setIntent(Intent())
  }

  private fun showStartScreen() {
    navigationManager.navigate(
        NavigationCommand(
            fromActivity(this@MainActivity),
            R.id.start_destination,
            animationType = AnimationType.ZOOM_FADE
        )
    )
    // Locking the menu makes the next authSuccess(false) navigate up instead of opening the start
    // screen again.
    mainActivityPresenter.menuLocked = true
  }

  override fun onStart() {
    try {
      super.onStart()
    } catch (e: ConcurrentModificationException) {
      // The intent's type and data are logged before rethrowing, so a
      // ConcurrentModificationException in super.onStart carries the launch context.
      info(this, "DelegateStory ${intent.type} ${intent.data}")
      throw e
    }
  }

  override fun onRestart() {
    super.onRestart()
    // On return from the background, the PIN screen is scheduled if the manager says a PIN is
    // needed, given whether the top fragment is special.
    if (pinExpiredManager.isPinRequired(ActivityLaunchHelper().isSpecialFragment(getTopFragment()))) {
      startAuthFragmentDeferred(pinExpiredManager)
    }
  }

  override fun onSupportNavigateUp(): Boolean =
      navController.navigateUp() || super.onSupportNavigateUp()

  private fun showLorriRioConnectionRequestSentDialog() {
    lifecycleScope.launch {
      // Waits 500 ms before showing the dialog; because this runs in lifecycleScope, it is
      // cancelled if the activity is destroyed first.
      delay(500)
      ModalDialog.Builder(this@MainActivity)
          .setMainText(getString(R.string.lorririo_request_sent))
          .setPrimaryButtonRes(R.string.lorririo_request_sent_button, ::dismissDialog)
          .build()
          .show()
    }
  }

  private fun dismissDialog(dialog: DialogInterface, i: Int) = dialog.dismiss()

  override fun navigateTo(actionId: Int, args: Bundle?, navOptions: NavOptions?) {
    navigationManager.navigate(
        NavigationCommand(
            fromActivity(this@MainActivity),
            actionId,
            args,
            navOptions
        )
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Only on recreation from saved state: the PIN check runs before the layout is set, and the
    // intent is cleared. The PIN screen itself opens later, from the posted runnable.
    if (savedInstanceState != null && pinExpiredManager.isPinRequired(getTopFragment() is PinRequirement)) {
      startAuthFragmentDeferred(pinExpiredManager, true)
    }

    setContentView(binding.root)

    TwoFactorModule.twoFactorManager.onForeground()

    // Runs after setContentView, which creates the nav host fragment it looks up.
    initNavController()

    // The notification handler sees the launch intent before the click_url extra is read; that URL
    // is opened in onResume.
    galveNorWrapper.handleNotificationClick(intent)
    clickUrl = intent?.getStringExtra("click_url")

    observeAuthExpiration()
    // setupBottomNav must precede setupInsetsListener and addDestinationListener, because both
    // read navView.
    setupBottomNav()
    setupInsetsListener()
    addDestinationListener()
    registerLorriRioResultListener()
    ActivityLaunchHelper().handleAnonymousIntent(this)
  }

  private fun addDestinationListener() {
    val fragments = listOf(
        R.id.first_hidden_nav_destination,
        R.id.second_hidden_nav_destination,
        R.id.third_hidden_nav_destination
    )

    // The listener only hides the bar on these destinations; it is shown again through
    // onApplyInsets or setBottomNavigationVisible.
    navController.addOnDestinationChangedListener { controller, destination, arguments ->
      updateBottomNavVisibility(fragments, controller, destination, arguments)
    }
  }

  private fun updateBottomNavVisibility(fragmentsWithNoBottomNavView: List<Int>, controller: NavController, destination: NavDestination, arguments: Bundle?) {
    if (fragmentsWithNoBottomNavView.contains(destination.id)) {
      navView.hide()
    }
  }

  private fun observeAuthExpiration() {
    // The listener's callback is moved onto the main dispatcher within lifecycleScope, so
    // navigation happens on the UI thread and stops once the activity is destroyed.
    pinExpiredManager.addListener {
      lifecycleScope.launch(Dispatchers.Main) {
        navigationManager.navigate(NavigationCommand(fromActivity(this@MainActivity), R.id.auth_expired_destination))
      }
    }
  }

  override fun navigateBack() {
    setLoading(false)
  }

  /**
   * Runs the base activity's back handling and bypasses all the branching in this class's
   * onBackPressed.
   */
  fun onSuperBackPressed() {
    super.onBackPressed()
  }

  override fun finishAuth() {
    // Same replay-then-clear order as in authSuccess, without changing the start destination or
    // the screen.
    deepLinkHandler.handleDeepLink(getTopFragment())
    setIntent(Intent())
  }

  override fun onDestroy() {
    super.onDestroy()
    disposable.disposeIfNotDisposed()
  }

  override fun onRetry() {
    // Re-navigates to the destination whose id matches the selected bottom item, as
    // setupWithNavController requires of menu ids.
    navController.navigate(navView.selectedItemId)
  }

  override fun onCancel() {
    // A screen that could not step back itself cancels: the back stack is popped, and with
    // nothing left to pop the activity finishes.
    if (!navController.popBackStack()) {
      finish()
    }
  }

  override fun onDismiss() {
    dismissAllDialogs()
  }

  override fun onRefresh() {
    navController.navigate(R.id.refresh_destination)
  }

  override fun onReturn() {
    navController.navigate(R.id.return_destination)
  }

  override fun openCompanyChooser() {
    navController.navigate(R.id.navigation_home)
  }

  fun openStartDestination() {
    navController.navigate(R.id.start_destination)
  }

  private fun getNavHostFragment(): NavHostFragment? =
      supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment

  @ProvidePresenter
  fun providePresenter(): MainActivityPresenter = presenterProvider.get()

  private fun dismissAllDialogs() {
    // Dialog fragments are closed at both levels (the activity's and the nav host's child
    // manager). Update-in-progress and get-call dialogs are kept, and overlay views are removed
    // afterwards.
    supportFragmentManager.fragments
        .filterIsInstance<DialogFragment>()
        .filter(::isDismissableDialog)
        .forEach(DialogFragment::dismiss)
    getNavHostFragment()
        ?.childFragmentManager
        ?.fragments
        ?.filterIsInstance<DialogFragment>()
        ?.filter(::isDismissableDialog)
        ?.forEach(DialogFragment::dismiss)
    dismissPopups()
  }

  private fun dismissPopups() {
    val rootContainer = window.decorView.findViewById<ViewGroup>(android.R.id.content)
    val targetClass = MessageDialogView::class.java

    // Walks from the last child down to the first, so removing a popup does not shift the indices
    // of children not yet visited.
    for (e in rootContainer.childCount - 1 downTo 0) {
      val childAt = rootContainer.getChildAt(e)

      val isTargetClass = targetClass.isInstance(childAt)

      when {
        isTargetClass -> (childAt as MessageDialogView).dismiss()
        childAt is SbpPaymentFinalStageView -> childAt.hide()
      }
    }
  }

  /**
   * These two dialogs are excluded from every bulk dismissal.
   */
  private fun isDismissableDialog(it: DialogFragment): Boolean =
      it !is UpdateInProgressFragment && it !is GetCallFragment

  override fun onBackPressed() {
    // A screen added over the nav host into main_container with a back-stack entry closes first,
    // popped by its id: an unnamed pop would go to the nav host, the primary navigation fragment.
    with(supportFragmentManager) {
      if (backStackEntryCount > 0) {
        popBackStack(getBackStackEntryAt(backStackEntryCount - 1).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        return
      }
    }
    // The top fragment's own handler runs first in every case; it is null when the fragment
    // implements neither interface. The branches below then use or ignore its result.
    val isBackHandled = when (val top = getTopFragment()) {
      is BackPressListener -> {
        top.onBackPressed()
      }
      is BackPressHandler -> {
        top.onBackPressed()
      }
      else -> null
    }

    // Screens are matched by substring of the class name, so any class whose name contains, for
    // example, "PaymentFragment" qualifies.
    val isTopPaymentFragment = getTopFragment()?.javaClass?.name?.contains("PaymentFragment") == true
    val isTopFullscreenExceptPayment = getTopFragment()?.javaClass?.name?.contains("DashboardFragment") == true
    val isTopSelector = getTopFragment()?.childFragmentManager?.fragments?.lastOrNull() is AccountSelectorFragment
    val isTopHistoryBankAccountFilter =
        getTopFragment()?.javaClass?.name?.contains("FilteredTransactionsFragment") == true
    val isTopBanned = getTopFragment()?.javaClass?.name?.contains("AccessBlockedFragment") == true

    // The first matching branch wins. The filtered-transactions screen shows the bottom bar again
    // before the default back action.
    if (isTopHistoryBankAccountFilter) {
      setLoading(true)
      super.onBackPressed()
    } else if (isTopSelector) {
      getTopFragment()?.childFragmentManager?.popBackStack()
    } else if (isFullScreenFragment()) {
      if (getTopFragment() is BankAccountHostFragment) {
        setupInsetsListener()
      }
      super.onBackPressed()
      return
    } else if (isTopFullscreenExceptPayment) {
      // On the dashboard, an unhandled back closes the activity and removes its task.
      if (isBackHandled != true) {
        finishAndRemoveTask()
      }
    } else if (isTopBanned) {
      if (isBackHandled != true) {
        finish()
      }
    } else if (isBackHandled != true) {
      if (!navController.popBackStack()) {
        super.onBackPressed()
      }
    } else if (!isTopFullscreenExceptPayment && !isTopPaymentFragment) {
      if (navView.visibility == View.VISIBLE) {
        if (findNavController(R.id.nav_host_fragment).currentBackStack.value.any { it.destination.id == R.id.navigation_home }) {
          navController.popBackStack(R.id.navigation_home, false)
        } else {
          navController.navigate(R.id.navigation_home, bundleOf(), buildNavOptions())
        }
      }
    } else {
      navController.popBackStack()
    }
  }

  private fun isFullScreenFragment(): Boolean {
    val fullscreenFragments = setOf(
        "PaymentFragment",
        "MessagesFragment",
        "BankAccountHostFragment",
        "DocsStorageHostFragment",
        "SuccessPelneTroWithSubscriptionFragment",
        "CardLockFragment",
        "CreateStatementFragment",
        "ECPReleasingFragment",
        "ThirdStepSytaVelFragment",
        "ModulKassaQrPaymentInstructionFragment",
        "QRPayFragment",
        "SelteViaFragment",
        "CreditConnectedFragment",
        "PaymentReasonFragment",
        "ClarifyTransactionFragment",
        "SytaVelTradeAcquiringStatementFragment",
        "SytaVelStatementOnlinePaymentFragment",
        "DetailTransactionContainer",
        "BankServicesWebViewFragment",
        "PaymentPurposeFragment",
        "AuthEnterPasswordFragment",
        "PinCheckFragment",
        "ReplenishmentPointsFragment",
        "NewRegistrationFragment"
    )
    // True when the top fragment's class name contains any of the listed names.
    return fullscreenFragments.any { getTopFragment()?.javaClass?.name?.contains(it) == true }
  }

  private fun buildNavOptions(): NavOptions =
      navigationManager.createNavOptions(navController, false, true, false)

  /**
   * The first fragment in the nav host's child fragment manager is taken as the current screen;
   * this is null before the nav host exists.
   */
  private fun getTopFragment(): Fragment? = getNavHostFragment()
      ?.childFragmentManager
      ?.fragments
      ?.firstOrNull()

  private fun onLorriRioResult(requestCode: String, data: Bundle) {
    // A missing RESULT_LORRIRIO_REQUEST key reads as false, so no dialog is shown.
    if (data.getBoolean("RESULT_LORRIRIO_REQUEST")) {
      showLorriRioConnectionRequestSentDialog()
    }
  }

  override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    // The saved bundle is not handed to the superclass; an empty one is passed instead, so the
    // default view-hierarchy restore finds no saved state.
    super.onRestoreInstanceState(Bundle())
  }
}

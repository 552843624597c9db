/*
 * Renders the extra page as a scrollable list of rows, sends row taps to navigation, analytics and
 * host callbacks, and applies the Moxy presenter's visibility and error commands. Construction
 * runs in declaration order: the binding inflates the layout, the first init block attaches the
 * view to the application component and creates the delegate holder, and the second registers
 * click listeners. Those listeners read the injected fields only when tapped. Moxy builds the
 * presenter through createPresenter, and onShow and refresh call into it. Each setter changes one
 * row, and updateContainerVisibility works out the footer from four of them.
 */
package welrera.ru.commonapp.ui.main.page.extra

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import app.analytics6.CommandListener
import app.badge.AppIconBadgeManager
import app.ui.binding.KeypadBinding
import app.contacts2.ContactsOpenedEvent
import app.contacts2.OpenedLayerEvent
import navigation3.DashboardCallbacks
import app.dispatch.IntentHelper
import javax.inject.Provider
import javax.inject.Inject
import mainpages.PageComponent
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.authorization.baseActivity.AuthBaseFragment
import welrera.ru.commonapp.utils.setDebouncedClickListener
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBannerView
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationManager
import navigation.findNavigationHost
import app.providers.FeatureToggleRepository
import app.resources.ResourceIds
import resources.StringIds
import visibility.toVisibility

/**
 * The only constructor needs a parent Moxy delegate, so the view cannot be built through the
 * standard XML inflation constructors, and the lint warning is silenced.
 */
@SuppressLint("ViewConstructor")
class ExtraPageView(
    context: Context,
    parentDelegate: MvpDelegate<*>,
) : NestedScrollView(context), ExtraPageMvpView, PageComponent {

    /**
     * Passing this as the parent puts the inflated rows inside the scroll view. It must come
     * before the init blocks because they reach the rows through binding.
     */
    private val binding = KeypadBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Assigned only outside edit mode, so in a layout preview any read of it, such as the one in
     * onFirstAttach, throws UninitializedPropertyAccessException.
     */
    private lateinit var mvpViewDelegate: ViewDelegateHolder

    init {
        if (!isInEditMode) {
            // None of the @Inject fields below is assigned anywhere else in this class, so every
            // click handler that uses them depends on this call having run first.
            WelreraApplication.getComponent().extraPageViewCallback().attachTo(this)
            mvpViewDelegate = ViewDelegateHolder(this, parentDelegate)
        }
    }

    @Inject
    lateinit var presenterProvider: Provider<ExtraPagePresenter>

    @Inject
    lateinit var analyticsTracker: CommandListener

    @Inject
    lateinit var intentStarter: IntentHelper

    @Inject
    lateinit var appIconBadgeManager: AppIconBadgeManager

    @Inject
    lateinit var pageTransitionHelper: FeatureToggleRepository

    @Inject
    lateinit var navigationManager: NavigationManager

    @InjectPresenter
    lateinit var presenter: ExtraPagePresenter

    init {
        binding.digit1Button.setOnClickListener {
            callSupport()
        }
        // The safe cast means a host context that does not implement DashboardCallbacks turns this
        // tap into a no-op.
        binding.digit9Button.setOnClickListener {
            (context as? DashboardCallbacks)?.onReturn()
        }
        // The navigation command is issued before the presenter records the tap.
        binding.btnPoints.setOnClickListener {
            navigationManager.navigate(NavigationCommand(findNavigationHost(this), ResourceIds.SBP_SETTINGS))
            presenter.trackSettingsTap()
        }
        binding.btnCompany.setDebouncedClickListener {
            openCompanyDetails()
        }
        binding.btnTariff.setDebouncedClickListener {
            openTariffs()
        }
        binding.btnSbpSettings.setDebouncedClickListener {
            openOffers()
        }
        binding.btnOffers.setDebouncedClickListener {
            openContacts()
        }
        binding.btnInviteContacts.setDebouncedClickListener {
            // The event records SETTINGS as its open source and is sent before navigation starts.
            analyticsTracker.onCommand(OpenedLayerEvent(OpenedLayerEvent.OpenSource.SETTINGS))
            navigationManager.navigate(NavigationCommand(findNavigationHost(this), ResourceIds.INVITE_CONTACTS))
        }
        binding.digit3Button.setOnClickListener {
            analyticsTracker.onCommand(ContactsOpenedEvent)
            (context as DashboardCallbacks).onRefresh()
        }
        binding.digit5Button.setOnClickListener {
            showExitDialog()
        }
        binding.digit4Button.setOnClickListener {
            navigationManager.navigate(NavigationCommand(findNavigationHost(this), ResourceIds.PAYMENT_GUIDE))
        }
    }

    @ProvidePresenter
    fun createPresenter(): ExtraPagePresenter {
        return presenterProvider.get()
    }

    /**
     * The presenter is asked to render every time the page is shown, not only on first display.
     */
    override fun onShow() {
        presenter.renderState()
    }

    /**
     * These PageComponent lifecycle hooks do no work here. Page state is driven only by onShow and
     * refresh.
     */
    override fun onHide() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    /**
     * Like the setters that follow, this changes a single row and leaves the footer as it is until
     * updateContainerVisibility runs.
     */
    override fun setCompanyVisible(visible: Boolean) {
        binding.btnCompany.visibility = visible.toVisibility()
    }

    override fun setExitLayoutVisible(visible: Boolean) {
        binding.layoutExit.visibility = visible.toVisibility()
    }

    override fun setInviteContactsVisible(visible: Boolean) {
        binding.btnInviteContacts.visibility = visible.toVisibility()
    }

    override fun setCashbackVisible(visible: Boolean) {
        // The cashback row is digit3Button, whose tap sends ContactsOpenedEvent and calls the
        // host's onRefresh.
        binding.digit3Button.visibility = visible.toVisibility()
    }

    override fun setPaymentGuideVisible(visible: Boolean) {
        binding.digit4Button.visibility = visible.toVisibility()
    }

    override fun setTariffVisible(visible: Boolean) {
        binding.btnTariff.visibility = visible.toVisibility()
    }

    override fun setTariffText(tarifBtnText: String) {
        binding.btnTariff.title = tarifBtnText
    }

    override fun setSbpSettingsVisible(visible: Boolean) {
        binding.btnSbpSettings.visibility = visible.toVisibility()
    }

    override fun setSupportVisible(visible: Boolean) {
        // The support row is digit9Button, the one whose tap calls the host's onReturn.
        binding.digit9Button.visibility = visible.toVisibility()
    }

    /**
     * isVisible is true only for VISIBLE, so an INVISIBLE row counts as hidden. Example: company
     * and tariff gone, cashback visible, invite gone gives a visible footer, and all four hidden
     * gives a hidden footer.
     */
    override fun updateContainerVisibility() {
        binding.footer.visibility = (
            binding.btnCompany.isVisible || binding.btnTariff.isVisible ||
                    binding.digit3Button.isVisible || binding.btnInviteContacts.isVisible
        ).toVisibility()
    }

    /**
     * The message is always set and the banner type is always ERROR. A title is added only when
     * withTitle is true, and a retry action only when withAction is true.
     */
    override fun showError(reason: String, withAction: Boolean, withTitle: Boolean) {
        binding.notificationBanner.show()
        val builder = binding.notificationBanner.Builder()
        if (withTitle) {
            builder.setTitle(context.getString(StringIds.ERROR_TITLE))
        }
        builder.setMessage(reason)
        builder.setType(NotificationBannerView.NotificationType.ERROR)
        if (withAction) {
            builder.setActionLabel(context.getString(StringIds.RETRY))
            builder.setActionCallback {
                // Tapping retry navigates to the RETRY destination from the nearest navigation
                // host.
                navigationManager.navigate(NavigationCommand(findNavigationHost(this), ResourceIds.RETRY))
            }
        }
        builder.show(true)
        // Whatever the flags, an error reveals the exit layout and hides the points row, and no
        // method in this class shows btnPoints again.
        binding.layoutExit.show()
        binding.btnPoints.hide()
    }

    /**
     * The finish listener fires right after presenter.refresh() returns, within the same call.
     */
    override fun refresh(finishListener: PageComponent.RefreshFinishListener) {
        presenter.refresh()
        finishListener.onFinish()
    }

    override fun scrollToTop() {
    }

    override fun onFirstAttach() {
        mvpViewDelegate.destroy()
    }

    private fun callSupport() {
        intentStarter.openLink(context, "80000000000")
    }

    /**
     * Each open helper navigates from the nearest navigation host first. The company, tariff and
     * contacts helpers then notify the presenter, while the offers helper sends nothing.
     */
    private fun openCompanyDetails() {
        navigationManager.navigate(NavigationCommand(findNavigationHost(this), ResourceIds.COMPANY_DETAILS))
        presenter.trackScreenOpened()
    }

    private fun openTariffs() {
        navigationManager.navigate(NavigationCommand(findNavigationHost(this), ResourceIds.TARIFFS))
        presenter.trackBackPressed()
    }

    private fun openOffers() {
        navigationManager.navigate(NavigationCommand(findNavigationHost(this), ResourceIds.OFFERS))
    }

    private fun openContacts() {
        navigationManager.navigate(NavigationCommand(findNavigationHost(this), ResourceIds.CONTACTS))
        presenter.trackPrimaryAction()
    }

    private fun showExitDialog() {
        // Confirming runs the presenter's process, clears the app icon badge, navigates to LOGOUT
        // with the bundle from AuthBaseFragment.createBundle(), and only then dismisses.
        // Cancelling only dismisses.
        val dialog = AlertDialog.Builder(context)
            .setTitle(context.getString(StringIds.EXIT_TITLE))
            .setMessage(context.getString(StringIds.EXIT_MESSAGE))
            .setPositiveButton(context.getString(StringIds.EXIT_CONFIRM)) { dialog, _ ->
                presenter.runProcess()
                appIconBadgeManager.clear()
                navigationManager.navigate(
                    NavigationCommand(
                        findNavigationHost(this),
                        ResourceIds.LOGOUT,
                        AuthBaseFragment.createBundle()
                    )
                )
                dialog.dismiss()
            }
            .setNegativeButton(context.getString(StringIds.EXIT_CANCEL)) { dialog, _ ->
                dialog.dismiss()
            }
            .create()

        // Each tap builds a new dialog and no reference to it is kept, so this view cannot dismiss
        // it later.
        dialog.show()
    }
}

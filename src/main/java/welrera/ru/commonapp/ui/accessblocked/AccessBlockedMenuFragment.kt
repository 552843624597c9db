/*
 * Shows the menu of the access-blocked screen as a Moxy fragment whose presenter comes from an
 * injected Provider. The presenter drives an error banner and, once the dashboard is available, a
 * jump to the company chooser. Injection runs in the constructor, so the Provider and helpers
 * exist before Moxy asks for the presenter. In onViewCreated the change-company view and top sheet
 * join the fragment's MVP delegate, and a ChangeCompanyTopSheetController links them to the
 * presenter and to a callback that fades a header frame as the sheet moves. One button opens a
 * link; the other confirms logout.
 */
package welrera.ru.commonapp.ui.accessblocked

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.app.AlertDialog
import app.badge.AppIconBadgeManager
import by.kirich1409.viewbindingdelegate.viewBinding
import app.collapsing.CollapsingToolbarCallback
import navigation.NavigationCommand
import navigation.NavigationManager
import navigation.screenOf
import app.dispatch.IntentHelper
import javax.inject.Inject
import javax.inject.Provider
import kotlin.math.abs
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentAccessBlockedMenuBinding
import welrera.ru.commonapp.ui.main.changecompany.ChangeCompanyTopSheetController
import welrera.ru.commonapp.ui.main.dashboard.DashboardNavigator
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.design.views.NotificationBanner
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class AccessBlockedMenuFragment : BaseFragment(R.layout.fragment_access_blocked_menu),
    AccessBlockedMenuView {

    private val binding by viewBinding(FragmentAccessBlockedMenuBinding::bind)

    /**
     * Lazy because TopSheetCallback's init reads binding.frame, so the first access must come
     * after the view exists; setUpChangeCompany, run from onViewCreated, is that first access.
     */
    private val sheetCallback: CollapsingToolbarCallback by lazy { TopSheetCallback(this) }
    /**
     * Assigned only in setUpChangeCompany; TopSheetCallback.onHeaderClick reads it, so the header
     * frame must not be clickable before onViewCreated has run.
     */
    private lateinit var changeCompanyTopSheetDelegate: ChangeCompanyTopSheetController

    @Inject
    lateinit var intentStarter: IntentHelper

    @Inject
    lateinit var presenterProvider: Provider<AccessBlockedMenuPresenter>

    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var appIconBadgeManager: AppIconBadgeManager

    @InjectPresenter
    lateinit var presenter: AccessBlockedMenuPresenter

    @ProvidePresenter
    fun providePresenter(): AccessBlockedMenuPresenter = presenterProvider.get()

    /**
     * Injecting here, in the constructor, sets presenterProvider before providePresenter can be
     * called and before any lifecycle callback reads the injected fields.
     */
    init {
        WelreraApplication.component.fragmentComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both change-company views are bound to this fragment's MVP delegate before the
        // controller in setUpChangeCompany wires them together.
        binding.changeCompanyView.attachMvpDelegate(mvpDelegate)
        binding.changeCompanyTopSheet.initMvpDelegate(mvpDelegate)
        setUpChangeCompany()
        binding.primaryButton.setOnClickListener(this::onCallClicked)
        binding.secondaryButton.setOnClickListener(this::onLogoutClicked)
    }

    private fun onCallClicked(view: View) {
        callSupport()
    }

    private fun callSupport() {
        intentStarter.openLink(context = requireContext(), url = "80000000000")
    }

    private fun onLogoutClicked(view: View) {
        showCallConfirmDialog()
    }

    private fun showCallConfirmDialog() {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(requireContext().getString(R.string.text_logout))
            .setMessage(requireContext().getString(R.string.text_after_logout))
            .setPositiveButton(requireContext().getString(R.string.text_exit)) { di, _ ->
                presenter.logout()
                // The presenter is told of the logout first. Then the icon badge is cleared and
                // the user goes back through the logout graph, set on the host of the blocked
                // screen (this menu is inside the blocked screen's own host).
                appIconBadgeManager.clear()
                navigationManager.navigateToGraph(
                    requireParentFragment().requireParentFragment(),
                    R.navigation.nav_graph_logout
                )
                di.dismiss()
            }
            .setNegativeButton(requireContext().getString(R.string.text_stay)) { di, _ ->
                di.dismiss()
            }
            .create()

        dialog.show()
    }

    /**
     * Builds the banner from the presenter's flags: hasTitle adds the no-access title, and
     * hasAction adds an action whose callback opens case_details. The message is always the given
     * reason, and the type is always ERROR.
     */
    override fun showErrorBanner(reason: String, hasAction: Boolean, hasTitle: Boolean) {
        NotificationBanner(requireActivity())
            .Builder()
            .apply {
                if (hasTitle) setTitle(getString(R.string.text_no_access))
                setMessage(reason)
                setType(NotificationBannerView.NotificationType.ERROR)
                if (hasAction) {
                    setActionLabel(getString(R.string.text_if_error))
                    setActionCallback {
                        navigateToDestination()
                    }
                }
            }
            .show(true)
    }

    /**
     * Building the controller reads sheetCallback, which creates TopSheetCallback and sets the
     * header frame's click listener at this point. The presenter serves as the change-company
     * listener, so it must already exist when onViewCreated runs.
     */
    private fun setUpChangeCompany() = with(binding) {
        changeCompanyTopSheetDelegate = ChangeCompanyTopSheetController(
            topSheet = changeCompanyTopSheet,
            changeCompanyView = changeCompanyView,
            viewCallback = sheetCallback,
            changeCompanyListener = presenter,
        )
    }

    private fun navigateToDestination() {
        navigationManager.navigate(
            NavigationCommand(screenOf(this), R.id.case_details)
        )
    }

    /**
     * Maps the top sheet's states onto the header frame: opaque and interactive when collapsed,
     * invisible when expanded, removed when hidden.
     */
    private class TopSheetCallback(val fragment: AccessBlockedMenuFragment) :
        CollapsingToolbarCallback {
        init {
            fragment.binding.frame.setOnClickListener(this::onHeaderClick)
        }

        /**
         * A tap on the header closes the change-company sheet only if it is open; otherwise the
         * tap does nothing.
         */
        private fun onHeaderClick(view: View) {
            if (fragment.changeCompanyTopSheetDelegate.isOpen()) {
                fragment.changeCompanyTopSheetDelegate.close()
            }
        }

        /**
         * Alpha falls as the sheet moves away from rest: an offset of 0 gives 1, -0.25 gives 0.75,
         * and ±1 gives 0.
         */
        override fun onSlide(slideOffset: Float) {
            fragment.binding.frame.alpha = 1f - abs(slideOffset)
        }

        /**
         * Visible but fully transparent, so the frame still takes taps such as the header click
         * while it cannot be seen.
         */
        override fun onExpanded() {
            fragment.binding.frame.alpha = 0f
            fragment.binding.frame.visibility = VISIBLE
        }

        override fun onCollapsed() {
            fragment.binding.coordinator.isInteractive = true
            fragment.binding.frame.alpha = 1f
            fragment.binding.frame.visibility = VISIBLE
        }

        /**
         * GONE also removes the frame from layout and touch, and the coordinator stops being
         * interactive until onCollapsed turns it back on.
         */
        override fun onHidden() {
            fragment.binding.coordinator.isInteractive = false
            fragment.binding.frame.alpha = 0f
            fragment.binding.frame.visibility = GONE
        }
    }

    /**
     * The hosting activity must implement DashboardNavigator, or this cast throws
     * ClassCastException.
     */
    override fun navigateToDashboard() {
        (requireActivity() as DashboardNavigator).openCompanyChooser()
    }
}

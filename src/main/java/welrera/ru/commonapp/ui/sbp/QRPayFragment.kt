/*
 * Entry screen for SBP QR payments: on first creation with a selected account it passes its
 * arguments to the view model's availability check. The view model answers with PointsRoute
 * events, which routeEvent turns into navigation. Arguments are read through getters on each
 * access rather than cached. Injection in onPrepare must come before the account lookup in
 * onViewCreated.
 */
package welrera.ru.commonapp.ui.sbp

import app.analytics.agents.AgentsNavigation
import app.analytics6.CommandListener
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavGraph
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.FragmentQrPayBinding
import analytics.qrpay.StartedRegistrationEvent
import javax.inject.Inject
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.baseComponent.mvvm.ViewEvent
import welrera.ru.baseComponent.mvvm.ViewState
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.ui.sbp.connect.ConnectQRPayFragment
import welrera.ru.commonapp.ui.sbp.registeredPoints.RegisteredPointsFragment
import welrera.ru.commonapp.ui.sbp.viewModel.SbpEntryViewModel
import welrera.ru.commonapp.ui.lorririo.service.LorriRioServiceFragment
import navigation.NavigationCommand
import navigation.NavigationHelper
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import app.evmeren.registration.PointsRoute

class QRPayFragment : MvvmFragment<ViewEvent, ViewState, SbpEntryViewModel>(ResIdsPrimary.fragment_qr_pay) {

    /**
     * buildArgs and buildMerchantArgs set disjoint keys. A bundle from buildArgs leaves merchantId
     * null, and one from buildMerchantArgs leaves the initial navigation and redirect URL null.
     */
    companion object Arguments {
        private const val ARG_INITIAL_LORRIRIO_NAVIGATE = "ARG_INITIAL_LORRIRIO_NAVIGATE"
        private const val REDIRECT_URL = "REDIRECT_URL"
        private const val MERCHANT_ID = "MERCHANT_ID"

        fun buildArgs(
            initialNavigation: AgentsNavigation,
            redirectUrl: String? = null
        ): Bundle = bundleOf(
            ARG_INITIAL_LORRIRIO_NAVIGATE to initialNavigation,
            REDIRECT_URL to redirectUrl,
        )

        fun buildMerchantArgs(merchantId: String?) = bundleOf(
            MERCHANT_ID to merchantId
        )
    }

    override fun getViewModelClass(): Class<SbpEntryViewModel> = SbpEntryViewModel::class.java

    private val binding by viewBinding(FragmentQrPayBinding::bind)

    @Inject
    lateinit var analyticsTracker: CommandListener

    @Inject
    lateinit var accountContext: AccountState

    /**
     * Read from arguments on every access; null when there are no arguments or the key was never
     * set.
     */
    private val merchantId: String?
        get() = arguments?.getString(MERCHANT_ID)

    private val redirectUrl: String?
        get() = arguments?.getString(REDIRECT_URL)

    /**
     * Навигация на фрагмент с подключением вновь эмитента.
     */
    private fun navigateToConnect() {
        val args = ConnectQRPayFragment.createArguments(redirectUrl)
        navigateIntoQrPayGraph(ResourceIds.connectQRPayFragment, args)
    }

    /**
     * Навигация вновь эмитента + логирование аналитики.
     */
    private fun navigateToConnectWithAnalytics() {
        // Navigates first, then records that registration started; the plain NewPointRegistration
        // route skips this tracking.
        navigateToConnect()
        analyticsTracker.track(
            StartedRegistrationEvent()
        )
    }

    /**
     * Навигация на фрагмент с зарегистрированными точками.
     */
    private fun navigateToRegisteredPoints() {
        // Entered through the QR pay graph so the points screen gets that graph's shared view
        // models; the merchant id comes from this fragment's arguments and may be null.
        navigateIntoQrPayGraph(
            ResourceIds.registeredPointsFragment,
            RegisteredPointsFragment.newInstance(merchantId = merchantId)
        )
    }

    /**
     * The connect and points screens share the view models of connect_qr_pay_graph and sit inside
     * it, where an id from outside does not reach: the graph is entered, starting at [destinationId] this once.
     */
    private fun navigateIntoQrPayGraph(destinationId: Int, args: Bundle?) {
        val navController = NavigationHelper.navigatorFor(this)
        // Null when there is no controller, no node with that id, or the node is not a graph; then
        // both start changes are skipped and the command is still sent.
        val graph = navController?.graph?.findNode(R.id.connect_qr_pay_graph) as? NavGraph
        graph?.setStartDestination(destinationId)
        navigationManager.navigate(
            NavigationCommand(navController = navController, destinationId = R.id.connect_qr_pay_graph, args = args)
        )
        // The graph's own start stays the connect screen, which the connectQRPayFragment action opens later.
        graph?.setStartDestination(R.id.connectQRPayFragment)
    }

    /**
     * Навигация на фрагмент ЛК LorriRio.
     */
    private fun openDefaultScreen() {
        // Unlike the connect and points screens, this screen and the service screen are reached
        // directly by id, not through the QR pay graph.
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.navigatorFor(this),
                destinationId = ResourceIds.lorriRioPointsFragment
            )
        )
    }

    /**
     * Навигация на фрагмент LorriRio.
     */
    private fun navigateToLorriRio(pointId: String) {
        val args = LorriRioServiceFragment.createArguments(pointId)
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.navigatorFor(this),
                destinationId = ResourceIds.lorriRioServiceFragment,
                args = args
            )
        )
    }

    /**
     * On API 33 and later the typed getSerializable returns null for a value of another class;
     * older versions use the untyped call, and the safe cast does the same, so a missing or
     * mismatched value yields null.
     */
    private fun getInitialLorriRioNavigate(): AgentsNavigation? {
        @Suppress("DEPRECATION")
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arguments?.getSerializable(
                ARG_INITIAL_LORRIRIO_NAVIGATE,
                AgentsNavigation::class.java
            )
            else -> arguments?.getSerializable(ARG_INITIAL_LORRIRIO_NAVIGATE) as? AgentsNavigation
        } as? AgentsNavigation?
    }

    override fun onPrepare() {
        // Fills analyticsTracker and accountContext; this must run before onViewCreated or a route
        // handler touches them, since reading a lateinit field before injection throws.
        WelreraApplication.component.sbpComponent().inject(this)
    }

    override fun onEvent(event: ViewEvent) {
        // Every event from this view model is expected to be a PointsRoute; any other ViewEvent
        // makes the cast throw ClassCastException.
        routeEvent(event as PointsRoute)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The availability check runs only on first creation, not when the fragment is restored
        // from saved state, and only when an account is selected; otherwise nothing is requested.
        if (savedInstanceState == null) {
            if (accountContext.getSelectedAccountInfo() != null) {
                viewModel.checkSbpAvailability(
                    result = getInitialLorriRioNavigate(),
                    startService = merchantId,
                    showAgents = redirectUrl
                )
            }
        }
    }

    /**
     * Управление навигацией.
     */
    fun routeEvent(event: PointsRoute) {
        // Of these routes only LorriRioService is matched by type and carries data, and its
        // pointId is passed on to the service screen.
        when (event) {
            PointsRoute.NewPointRegistration ->
                navigateToConnect()
            PointsRoute.NewPointRegistrationFromLanding ->
                navigateToConnectWithAnalytics()
            PointsRoute.RegisteredPoints ->
                navigateToRegisteredPoints()
            PointsRoute.LorriRioPoints -> openDefaultScreen()
            is PointsRoute.LorriRioService -> navigateToLorriRio(event.pointId)
        }
    }
}

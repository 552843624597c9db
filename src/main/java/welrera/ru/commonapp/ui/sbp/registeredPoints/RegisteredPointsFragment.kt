/*
 * Lists the company's retail points from a RetailPointsViewModel scoped to the
 * connect_qr_pay_graph navigation graph. The fragment observes the model's points state, toggles a
 * loading stub and error banner from its status, and maps each point to a list item by status,
 * with a registration row after them. Row buttons are wired through FastAdapter click hooks. The
 * hooks either call the view model to start or retry a registration, or open the QR code screen,
 * the device binding dialog or the service screen. One-shot events from the model open the connect
 * screen or show an error.
 */
package welrera.ru.commonapp.ui.sbp.registeredPoints

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.evmeren.registration.RetailPointsLoadState
import app.evmeren.registration.RetailPointsViewState
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import app.resources.ResourceIds
import app.retail.EvmeRenStatusType
import app.retail.RegisteredEvmeRen
import by.kirich1409.viewbindingdelegate.viewBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import databinding.FragmentPointsBinding
import javax.inject.Inject
import model.RetailPointsViewEvent
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import ui.adapter.list.ListAdapter2
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.CommonApplication as App
import welrera.ru.commonapp.ui.sbp.connect.ConnectQRPayFragment
import welrera.ru.commonapp.ui.lorririo.service.LorriRioServiceFragment
import welrera.ru.commonapp.ui.sbp.dialogs.BindEvmeRenDialog
import app.evmeren.registration.QRCodeParams
import welrera.ru.commonapp.ui.sbp.qr.ShowQRCodeFragment
import welrera.ru.commonapp.ui.sbp.registeredPoints.item.EvmeRenErrorItem
import welrera.ru.commonapp.ui.sbp.registeredPoints.item.EvmeRenItem
import welrera.ru.commonapp.ui.sbp.registeredPoints.item.PlaceholderPointItem
import welrera.ru.commonapp.ui.sbp.registeredPoints.item.RedirectPointItem
import welrera.ru.commonapp.ui.sbp.registeredPoints.item.RegisterPointItem
import welrera.ru.commonapp.ui.sbp.registeredPoints.item.RegisteredPointItem
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.commonapp.ui.sbp.viewModel.RetailPointsViewModel

/**
 * The SBP retail points of the company: registered points with their QR code and device binding,
 * points still in registration or rejected, and a row that starts registering a new point.
 */
class RegisteredPointsFragment : BaseFragment(resources.R.layout.fragment_points) {

    /**
     * Read on every render, so the QR payment and LorriRio flags given to registered rows follow
     * the current toggle values.
     */
    @Inject
    lateinit var garsaToService: FeatureToggleRepository

    /**
     * Performs every screen change started here, except the binding dialog, which goes through the
     * child fragment manager.
     */
    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Injected in onPreCreate; it must be set before viewModel is first read, because the delegate
     * below calls for it then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding by viewBinding(FragmentPointsBinding::bind)

    /**
     * Shared with the connect screen of the same graph, so a point it has just registered is
     * already in the list.
     */
    private val viewModel: RetailPointsViewModel by navGraphViewModels(R.id.connect_qr_pay_graph) {
        // Evaluated only when the graph has no view model yet; later reads reuse the instance the
        // graph already holds.
        viewModelFactory
    }

    /**
     * Holds rows of mixed item types; each render replaces the whole list through setNewItems.
     */
    private val adapter = ListAdapter2<IItem<*, *>>()

    /**
     * True when the screen is opened right after a point was registered.
     */
    private val afterRegistration: Boolean by lazy {
        // Missing arguments or a missing key both give false.
        arguments?.getBoolean(ARG_AFTER_REGISTRATION) ?: false
    }

    private val redirectUrl: String? by lazy {
        // Null when the screen was opened through newInstance or without a URL.
        arguments?.getString(ARG_REDIRECT_URL)
    }

    private val merchantId: String? by lazy {
        // Only newInstance sets this key, so after createArguments it is null and no scrolling
        // happens.
        arguments?.getString(ARG_MERCHANT_ID)
    }

    override fun onPreCreate() {
        // Fills the injected fields from the SBP component before the view model is first touched
        // in onViewCreated.
        App.getComponent().sbpComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter and hooks are set up before observing, so any state that arrives finds them
        // in place.
        setupRecycler()
        // Both observers are tied to the view lifecycle, so they stop with the view and are added
        // again when the view is recreated.
        viewModel.points.observe(viewLifecycleOwner) { state -> renderState(state) }
        viewModel.getEvents().observe(viewLifecycleOwner) { event -> handleEvent(event) }
    }

    private fun setupRecycler() = with(binding.recyclerView) {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = this@RegisteredPointsFragment.adapter
        // Each hook picks its target view in onBind and ignores view holders of other types, so
        // one handler serves every row of its item type.
        this@RegisteredPointsFragment.adapter.withEventHook(RegisterClickHook())
        this@RegisteredPointsFragment.adapter.withEventHook(RetryClickHook())
        this@RegisteredPointsFragment.adapter.withEventHook(ShowQrClickHook())
        this@RegisteredPointsFragment.adapter.withEventHook(BindDeviceClickHook())
        this@RegisteredPointsFragment.adapter.withEventHook(LorriRioClickHook())
    }

    private fun renderState(state: RetailPointsViewState) {
        // Initial and Loading show the stub; a failed load hides it and shows the error banner;
        // every other status only hides it.
        when (state.status) {
            RetailPointsLoadState.Loading, RetailPointsLoadState.Initial -> binding.loadingStub.show()
            is RetailPointsLoadState.FailedLoadingPoints -> {
                binding.loadingStub.hide()
                showError(getString(R.string.loading_error))
            }
            else -> binding.loadingStub.hide()
        }
        // Points are drawn whenever data is present, whatever the status, so a failed status that
        // still carries data shows both the banner and the list.
        state.data?.let { points -> showPoints(points, state.scrollToPointByMerchantId) }
    }

    private fun showPoints(points: List<RegisteredEvmeRen>, scrollToMerchant: Boolean) {
        // Toggle values are read here, so a change shows up on the next state rendered.
        val qrPayAvailable = garsaToService.isEnabled(FeatureToggle.SbpQrPay)
        val lorririoAvailable = garsaToService.isEnabled(FeatureToggle.LorriRio)
        val items = points.map { point -> createItem(point, qrPayAvailable, lorririoAvailable) }
        // The register row is always last. With points A and B the adapter holds A, B, register;
        // with an empty list it holds only the register row.
        adapter.setNewItems(items + RegisterPointItem())

        // The point of the merchant the screen was opened for is scrolled to once.
        if (scrollToMerchant && merchantId != null) {
            // Point rows come first, one per point, so a list index equals the adapter position.
            // indexOfFirst gives -1 when no point matches, and then no scroll is made.
            val position = points.indexOfFirst { it.merchantId == merchantId }
            if (position >= 0) {
                binding.recyclerView.scrollToPosition(position)
            }
            // The flag is reset whether or not the point was found, so the scroll is not tried
            // again on later states.
            viewModel.resetFlag()
        }
    }

    private fun createItem(
        point: RegisteredEvmeRen,
        qrPayAvailable: Boolean,
        lorririoAvailable: Boolean
    ): IItem<*, *> = when (point.status?.type) {
        EvmeRenStatusType.REGISTERED ->
            if (afterRegistration && !redirectUrl.isNullOrEmpty()) {
                RedirectPointItem(point, redirectUrl)
            } else {
                RegisteredPointItem(point, qrPayAvailable, lorririoAvailable)
            }
        // These rows carry the register button that RetryClickHook binds to, which retries the
        // point's registration.
        EvmeRenStatusType.ERROR -> EvmeRenItem(point)
        // Rejected, rejected FBR and blocked points share one error row; no hook in this fragment
        // handles clicks on it.
        EvmeRenStatusType.REJECTED, EvmeRenStatusType.REJECTED_FBR, EvmeRenStatusType.BLOCKED ->
            EvmeRenErrorItem(point)
        else -> PlaceholderPointItem()
    }

    private fun handleEvent(event: RetailPointsViewEvent) {
        when (event) {
            is RetailPointsViewEvent.NewRegistrationSuccess -> openConnectScreen()
            is RetailPointsViewEvent.RegistrationFailed -> showError(event.message)
            // Idle needs no action.
            RetailPointsViewEvent.Idle -> Unit
        }
    }

    private fun openConnectScreen() {
        // Forwards the redirect URL this screen was opened with to the connect screen.
        navigationManager.navigate(
            NavigationCommand(
                NavigationHelper.navigatorFor(this),
                ResourceIds.connectQRPayFragment,
                ConnectQRPayFragment.createArguments(redirectUrl)
            )
        )
    }

    private fun openQrCode(point: RegisteredEvmeRen) {
        // A null name or address is passed as an empty string.
        val params = QRCodeParams(
            id = point.id,
            pointType = point.type,
            name = point.name.orEmpty(),
            address = point.address.orEmpty()
        )
        navigationManager.navigate(
            NavigationCommand(
                NavigationHelper.navigatorFor(this),
                R.id.showQrCode,
                ShowQRCodeFragment.newArguments(params)
            )
        )
    }

    private fun openLorriRioService(point: RegisteredEvmeRen) {
        navigationManager.navigate(
            NavigationCommand(
                NavigationHelper.navigatorFor(this),
                ResourceIds.lorriRioServiceFragment,
                LorriRioServiceFragment.createArguments(point.id)
            )
        )
    }

    private fun openBindDevice(point: RegisteredEvmeRen) {
        // The dialog gets the point through its arguments, and its class name serves as the
        // fragment tag.
        BindEvmeRenDialog().apply {
            arguments = BindEvmeRenDialog.createArguments(point)
        }.show(childFragmentManager, BindEvmeRenDialog::class.java.name)
    }

    private fun showError(message: String) {
        // Every error goes through this single banner style, whether it comes from a failed load
        // or a registration event.
        NotificationBanner(requireContext()).Builder().apply {
            setType(NotificationBannerView.NotificationType.ERROR)
            setMessage(message)
            show(true)
        }
    }

    /**
     * Binds to the register row's button; a click asks the view model for registration info, and
     * what follows is left to the model.
     */
    private inner class RegisterClickHook : ClickEventHook<IItem<*, *>>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? =
            (viewHolder as? RegisterPointItem.RegisterPointViewHolder)?.getRegisterButton()

        override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<IItem<*, *>>, item: IItem<*, *>) {
            viewModel.loadRegistrationInfo()
        }
    }

    /**
     * Binds to the button of rows for points in the ERROR status.
     */
    private inner class RetryClickHook : ClickEventHook<IItem<*, *>>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? =
            (viewHolder as? EvmeRenItem.EvmeRenViewHolder)?.getRegisterButton()

        /**
         * The as? cast ignores clicks on items that are not EvmeRenItem; otherwise the point's id
         * is sent for a retry.
         */
        override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<IItem<*, *>>, item: IItem<*, *>) {
            (item as? EvmeRenItem)?.let { viewModel.retryRegisterPoint(it.getPoint().id) }
        }
    }

    /**
     * Opens the QR code screen for a registered point, with parameters built in openQrCode.
     */
    private inner class ShowQrClickHook : ClickEventHook<IItem<*, *>>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? =
            (viewHolder as? RegisteredPointItem.RegisteredPointViewHolder)?.getShowQrButton()

        override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<IItem<*, *>>, item: IItem<*, *>) {
            (item as? RegisteredPointItem)?.let { openQrCode(it.getPoint()) }
        }
    }

    /**
     * Uses the row's info view, not a button, to open the device binding dialog.
     */
    private inner class BindDeviceClickHook : ClickEventHook<IItem<*, *>>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? =
            (viewHolder as? RegisteredPointItem.RegisteredPointViewHolder)?.getInfoView()

        override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<IItem<*, *>>, item: IItem<*, *>) {
            (item as? RegisteredPointItem)?.let { openBindDevice(it.getPoint()) }
        }
    }

    /**
     * Binds to the LorriRio view of registered rows and opens the service screen for the point's
     * id.
     */
    private inner class LorriRioClickHook : ClickEventHook<IItem<*, *>>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? =
            (viewHolder as? RegisteredPointItem.RegisteredPointViewHolder)?.getLorririoView()

        override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<IItem<*, *>>, item: IItem<*, *>) {
            (item as? RegisteredPointItem)?.let { openLorriRioService(it.getPoint()) }
        }
    }

    /**
     * The keys below are shared by the two argument builders and the lazy properties that read
     * them back.
     */
    companion object {
        private const val ARG_AFTER_REGISTRATION = "AFTER_REGISTRATION"
        /**
         * createArguments stores null here when no URL is given, which reads back as null.
         */
        private const val ARG_REDIRECT_URL = "REDIRECT_URL"
        private const val ARG_MERCHANT_ID = "MERCHANT_ID"

        /**
         * Opened from the connect screen once a point is registered.
         */
        fun createArguments(afterRegistration: Boolean, redirectUrl: String? = null): Bundle =
            bundleOf(
                ARG_AFTER_REGISTRATION to afterRegistration,
                ARG_REDIRECT_URL to redirectUrl
            )

        /**
         * Opened for a merchant, whose point the list scrolls to.
         */
        fun newInstance(merchantId: String?): Bundle =
            bundleOf(ARG_MERCHANT_ID to merchantId)
    }
}

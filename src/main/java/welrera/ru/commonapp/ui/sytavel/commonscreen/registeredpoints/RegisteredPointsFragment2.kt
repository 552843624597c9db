/*
 * Screen listing registered points: once the view is created, it builds the list adapter and asks
 * CommonScreenViewModel to load retail points. Each emitted view state replaces the adapter's
 * points when data is present and toggles the loading stub by status. Tapping a point gathers its
 * id, name, mcc, address and QR-payment product details and navigates to point settings, while the
 * new-point cell navigates to the add-point screen.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.registeredpoints

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.FragmentPointsBinding
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.baseRecyclerView.SpacingItemDecoration
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.sytavel.commonscreen.CommonScreenViewModel
import welrera.ru.commonapp.ui.sytavel.commonscreen.SytaVelRetailPointsStatus
import welrera.ru.commonapp.ui.sytavel.commonscreen.SytaVelRetailPointsViewState
import welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.SytaVelPointSettingsFragment
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import navigation.NavigationCommand
import navigation.NavigationHelper
import resources.R

class RegisteredPointsFragment2 :
    MvvmFragment<Any, SytaVelRetailPointsViewState, CommonScreenViewModel>(
        R.layout.fragment_points
    ) {
    /**
     * Product code and status values matched against a point's products when building the settings
     * arguments.
     */
    private val paymentMethodType = "qr_pay"
    private val enabledValue = "enabled"

    override fun onPrepare() {
        WelreraApplication.appComponent().sytaVelComponent().injectRegisteredPoints(this)
    }

    override fun getViewModelClass() = CommonScreenViewModel::class.java
    /**
     * The binding is resolved from the fragment's view, so it is usable only while that view
     * exists.
     */
    val binding by viewBinding(FragmentPointsBinding::bind)
    private lateinit var pointsAdapter: PointsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is assigned before loading starts because onState writes into pointsAdapter,
        // and reading a lateinit property before assignment throws.
        pointsAdapter = setupPointsAdapter(binding.recyclerView)
        // Results arrive later through onState.
        viewModel.loadRetailPoints()
    }

    override fun onState(pointsViewState: SytaVelRetailPointsViewState) {
        renderPoints(pointsViewState)
        renderLoadingState(pointsViewState.status)
    }

    private fun renderPoints(pointsViewState: SytaVelRetailPointsViewState) {
        // A null data leaves the current list as it is rather than clearing it.
        pointsViewState.data?.let { pointsAdapter.setPoints(it) }
    }

    private fun renderLoadingState(state: SytaVelRetailPointsStatus) {
        // Loading shows the stub over the loading background color, Loaded hides it, and any other
        // status leaves the stub untouched.
        when (state) {
            is SytaVelRetailPointsStatus.SytaVelPointsLoading -> {
                binding.loadingStub.show()
                binding.loadingStub.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.loading_background
                    )
                )
            }

            is SytaVelRetailPointsStatus.SytaVelPointsLoaded -> binding.loadingStub.hide()
            else -> Unit
        }
    }

    private fun setupPointsAdapter(recyclerView: RecyclerView): PointsAdapter {
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                0,
                30,
                0,
                0
            )
        )
        // Fixed size is off, so adapter changes may resize the RecyclerView and trigger a full
        // relayout.
        recyclerView.setHasFixedSize(false)

        // Clicking a point that has no id does nothing.
        return PointsAdapter(
            onClickListener = { point ->
                point.id?.let { id ->
                    val title = point.name
                    val category = point.mcc
                    val address = point.address
                    // The merchant id comes from the first qr_pay product whatever its status and
                    // falls back to an empty string.
                    val merchantId =
                        point.products.firstOrNull { it.code == paymentMethodType }?.attributes?.merchantId
                            ?: ""
                    // Unlike merchantId, productId needs the qr_pay product to be enabled, so a
                    // disabled QR product yields a merchant id but an empty product id.
                    val productId = point.products.firstOrNull {
                        it.code == paymentMethodType && it.status == enabledValue
                    }?.id ?: ""
                    // The subcategory falls back to empty when mccInfo is null.
                    val subcategory = point.mccInfo?.name ?: ""
                    navigateToPointSettings(
                        id,
                        title,
                        category,
                        address,
                        merchantId,
                        productId,
                        subcategory
                    )
                }
            },
            onNewPointClick = { navigateToAddPoint() }
        ).also {
            recyclerView.adapter = it
        }
    }

    /**
     * The add-point screen is opened without arguments.
     */
    private fun navigateToAddPoint() {
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.from(this),
                destinationId = R.id.nav_add_point,
            )
        )
    }

    /**
     * Packs the seven values into the settings fragment's arguments in the order createArguments
     * takes them.
     */
    private fun navigateToPointSettings(
        id: String,
        title: String,
        category: String,
        address: String,
        merchantId: String,
        productId: String,
        subcategory: String
    ) {
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.from(this),
                destinationId = R.id.nav_point_settings,
                args = SytaVelPointSettingsFragment.createArguments(
                    id,
                    title,
                    category,
                    address,
                    merchantId,
                    productId,
                    subcategory
                ),
            )
        )
    }
}

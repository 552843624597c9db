/*
 * Shows the settings screen for one retail point: a header with its name, address, merchant id and
 * MCC caption, and a two-page pager of employees and payment methods with matching tabs. Point
 * data arrives only as string arguments built by createArguments and read lazily, with absent
 * values becoming empty strings. onViewCreated fills the header, wires the toolbar, attaches the
 * pager and then has the view model build the point's QR parameters. The QR icon uses those
 * parameters to open the QR code screen, flagged as coming from settings.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.resources.LayoutIds
import app.resources.StringIds
import app.resources.ViewIds
import app.evmeren.registration.QRCodeParams
import app.ui.binding.TabsScreenBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.commonapp.app.CommonApplication.appComponent
import welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.adapter.PointPagerAdapter
import welrera.ru.commonapp.ui.sbp.qr.ShowQRCodeFragment
import welrera.ru.design.extensions.hide
import navigation.NavigationCommand
import navigation.NavigationHelper

class SytaVelPointSettingsFragment :
    MvvmFragment<Any, Any, SytaVelPointSettingsViewModel>(LayoutIds.fragmentSettingsPoint) {

    val binding by viewBinding(TabsScreenBinding::bind)

    /**
     * Each argument is read once on first use. A missing key, or one stored as null (merchantId,
     * idQrCode and mccInfoName may be null in createArguments), yields an empty string rather than
     * null.
     */
    private val evmeRenId: String by lazy { arguments?.getString(RETAIL_POINT_ID) ?: "" }
    private val namePoint: String by lazy { arguments?.getString(NAME_POINT) ?: "" }
    private val mccPoint: String by lazy { arguments?.getString(MCC) ?: "" }
    private val merchantIdPoint: String by lazy { arguments?.getString(MERCHANT_ID) ?: "" }
    private val address: String by lazy { arguments?.getString(ADDRESS) ?: "" }
    private val idQrCode: String by lazy { arguments?.getString(ID_QRCODE) ?: "" }
    private val mccInfoName: String by lazy { arguments?.getString(MCC_INFO_NAME) ?: "" }

    /**
     * Index of the tab labelled as employees. It stays 0 here, matching position 0 of
     * PointPagerAdapter.
     */
    private var selectedTab = 0

    override fun getViewModelClass() = SytaVelPointSettingsViewModel::class.java

    override fun onPrepare() {
        appComponent().sytaVelComponent().injectPointSettings(this)
    }

    private fun fillViews() {
        // Example: a merchantId passed as null to createArguments is read back as an empty string,
        // so the id row is hidden instead of showing blank text.
        if (merchantIdPoint.isNotEmpty()) {
            binding.idPointView.text = merchantIdPoint
        } else {
            binding.idPointView.hide()
        }
        binding.toolbar.title = namePoint
        binding.titleView.text = address
        // The format string receives mccInfoName first and mccPoint second.
        binding.captionView.text = resources.getString(StringIds.mccInfoFormat, mccInfoName, mccPoint)
    }

    private fun setupToolbar() = binding.toolbar.setNavigationOnClickListener { navigationManager.back(this) }

    private fun initPoint() {
        viewModel.createPoint(
            evmeRenId = evmeRenId,
            namePoint = namePoint,
            address = address,
            idQrCode = idQrCode
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fillViews()
        setupToolbar()
        setupPager()
        // Runs before the click listener below is set, so viewModel.point is filled by the time
        // the icon can be tapped. If point were still null, the tap would do nothing.
        initPoint()

        binding.iconView.setOnClickListener {
            viewModel.point?.let { pointOrder ->
                openQrCode(pointOrder, movePointSettings = true)
            }
        }
    }

    private fun openQrCode(point: QRCodeParams, movePointSettings: Boolean) {
        val args = ShowQRCodeFragment.newArguments(
            params = point,
            isMovedFromSettings = movePointSettings
        )
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.from(
                    current = this
                ),
                destinationId = ViewIds.showQrCode,
                args = args
            )
        )
    }

    private fun setupPager() {
        val adapter = PointPagerAdapter(this, evmeRenId = evmeRenId, namePoint = namePoint)
        binding.pager.adapter = adapter
        // Tab labels mirror the adapter's page order: position 0 gets the employees title, and any
        // other position gets the payment methods title.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = if (position == selectedTab) {
                getString(StringIds.employeesTab)
            } else {
                getString(StringIds.paymentMethodsTab)
            }
        }.attach()
    }

    companion object {
        private const val NAME_POINT = "namePoint"
        private const val RETAIL_POINT_ID = "evmeRenId"
        private const val MCC = "mccPoint"
        private const val MERCHANT_ID = "merchantId"
        private const val ADDRESS = "addressPoint"
        private const val ID_QRCODE = "ID_QRCODE"
        private const val MCC_INFO_NAME = "MCC_INFO_NAME"

        /**
         * These keys must match the ones the lazy properties read. Changing one side alone makes
         * the screen show empty values.
         */
        fun createArguments(
            evmeRenId: String,
            namePoint: String,
            mccPoint: String,
            addressPoint: String,
            merchantId: String?,
            idQrCode: String?,
            mccInfoName: String?
        ): Bundle = bundleOf(
            RETAIL_POINT_ID to evmeRenId,
            NAME_POINT to namePoint,
            MCC to mccPoint,
            MERCHANT_ID to merchantId,
            ADDRESS to addressPoint,
            ID_QRCODE to idQrCode,
            MCC_INFO_NAME to mccInfoName
        )
    }
}

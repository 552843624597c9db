/*
 * Displays a point's QR code, using a presenter that loads the image and calls back through the
 * loading, image and error methods of this view. The point comes from serialized QRCodeParams in
 * the arguments, built by newArguments, and its id, QR id and the settings flag go to the
 * presenter both on first display and on retry. Sharing reads the bitmap already shown, opens a
 * system chooser and then logs an analytics event keyed by the point's service type. The
 * decorative icons switch on a feature toggle.
 */
package welrera.ru.commonapp.ui.sbp.qr

import analytics.qrpay.QrDownloadedEvent
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import javax.inject.Provider
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.CommonApplication as MainApplication
import welrera.ru.commonapp.databinding.FragmentQrCodeBinding
import welrera.ru.commonapp.utils.BitmapShareHelper
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.evmeren.registration.QRCodeParams
import app.resources.DrawableRes2
import app.resources.ResIdsPrimary
import app.resources.ResourceIds2
import app.retail.SbpService
import app.analytics6.CommandListener

class ShowQRCodeFragment :
    BaseFragment(ResIdsPrimary.fragment_qr_code),
    ShowQRCodeView {

    private val binding by viewBinding(FragmentQrCodeBinding::bind)

    private val params by lazy {
        // The lazy block throws IllegalArgumentException on first access when the arguments are
        // missing or hold no QRCodeParams under ARG_PARAMS.
        arguments?.let {
            // The typed getSerializable overload is only available from API 33
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(ARG_PARAMS, QRCodeParams::class.java)
            } else {
                it.getSerializable(ARG_PARAMS) as? QRCodeParams
            }
        } ?: throw IllegalArgumentException("no QRCodeParams")
    }

    /**
     * Arguments without the flag are treated as not coming from settings.
     */
    private val movedFromSettings by lazy { arguments?.getBoolean(IS_MOVED_FROM_SETTINGS) ?: false }

    @Inject
    lateinit var garsaToService: FeatureToggleRepository

    @Inject
    lateinit var presenterProvider: Provider<ShowQRCodePresenter>

    @Inject
    lateinit var sharingHelper: BitmapShareHelper

    @Inject
    lateinit var analyticsTracker: CommandListener

    @InjectPresenter
    lateinit var presenter: ShowQRCodePresenter

    private fun setupListeners() = with(binding) {
        toolbar.setNavigationOnClickListener(::onBackClick)
        actionButton.setOnClickListener(::onRetryClick)
        shareIcon.setOnClickListener(::onShareClick)
    }

    private fun onBackClick(v: View) {
        activity?.onBackPressed()
    }

    private fun onRetryClick(v: View) {
        // Asks for the code again with the same values as the first load in bindData.
        presenter.showQrCode(params.id, params.idQrCode, movedFromSettings)
    }

    private fun onShareClick(v: View) {
        shareQrCode()
    }

    private fun bindData() = with(binding) {
        footerText.text = params.name
        titleText.text = params.address
        // The presenter call comes after both texts are set, so the name and address appear before
        // the image loads.
        presenter.showQrCode(params.id, params.idQrCode, movedFromSettings)
    }

    private fun applyIcons() {
        if (garsaToService.isEnabled(FeatureToggle.NewYearEasterEggInMobileAndroid)) {
            binding.trailingIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), DrawableRes2.ic_new_year))
            binding.leadIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), DrawableRes2.ic_new_year))
        } else {
            binding.trailingIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), DrawableRes2.ic_qr_trailing))
            binding.leadIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), DrawableRes2.ic_qr_lead))
        }
    }

    private fun shareQrCode() = with(binding) {
        // When the image has not loaded or is not a bitmap, nothing is shared and no analytics
        // event is sent.
        val bitmap = (statusIcon.drawable as? BitmapDrawable)?.bitmap ?: return@with
        val intent = sharingHelper.createShareIntent(bitmap).let {
            Intent.createChooser(it, getString(ResourceIds2.share_chooser_title))
        }
        startActivity(intent)
        // Used as an expression, this when must be exhaustive, so these four branches cover every
        // SbpService value, and the event is sent only after the chooser has been started.
        val tradeType = when (params.pointType) {
            SbpService.PAYMENTS -> QrDownloadedEvent.TradeType.Payments
            SbpService.MODULKASSA -> QrDownloadedEvent.TradeType.CashBox
            SbpService.INTERNET_ACQUIRING -> QrDownloadedEvent.TradeType.IE
            SbpService.QR_PAY -> QrDownloadedEvent.TradeType.Other
        }
        analyticsTracker.onCommand(QrDownloadedEvent(tradeType))
    }

    override fun showQRImage(imageBase64: String) = with(binding) {
        // The share icon is shown before decoding, so it stays visible even when the bytes do not
        // decode to a bitmap.
        shareIcon.show()

        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null for bytes that are not an image, which leaves the view without a picture.
        Base64.decode(imageBase64, Base64.DEFAULT).let {
            val bitmap = BitmapFactory.decodeByteArray(it, 0, it.size)
            statusIcon.setImageBitmap(bitmap)
        }
    }

    override fun onPreCreate() {
        MainApplication.getComponent().fragmentInjector().inject(this)
    }

    override fun showNetworkError() = with(binding) {
        // A network failure shows only the retry stub, whose action button calls onRetryClick.
        errorStub.hide()
        retryStub.show()
    }

    override fun showError(message: String) = with(binding) {
        errorStub.show()
        retryStub.hide()

        // The message shows in subtitleText, in the error state.
        subtitleText.text = message
    }

    override fun hideLoading() = with(binding) {
        // Only the loader is hidden here, and the image or error state is set by the other
        // callbacks.
        loadingStub.hide()
    }

    override fun showLoading() = with(binding) {
        // Both error states are hidden, so a retry starts from a plain loading view.
        errorStub.hide()
        retryStub.hide()
        loadingStub.show()
    }

    @ProvidePresenter
    fun providePresenter(): ShowQRCodePresenter {
        // A new presenter comes from the injected provider, which onPreCreate must have set before
        // this method is called.
        return presenterProvider.get()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        applyIcons()
        // bindData goes last because it starts the load, whose callbacks expect the listeners and
        // views to be ready.
        bindData()
    }

    companion object {

        private const val ARG_PARAMS = "ARG_PARAMS"
        private const val IS_MOVED_FROM_SETTINGS = "IS_MOVED_FROM_SETTINGS"

        /**
         * isMovedFromSettings defaults to false, the same value used when the flag is absent.
         */
        fun newArguments(params: QRCodeParams, isMovedFromSettings: Boolean = false) = bundleOf(
            ARG_PARAMS to params,
            IS_MOVED_FROM_SETTINGS to isMovedFromSettings
        )
    }
}

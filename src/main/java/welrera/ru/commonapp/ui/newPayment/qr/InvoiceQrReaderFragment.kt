/*
 * Runs a back-camera barcode and QR scanner, passes the decoded payloads to a presenter, and shows
 * what the presenter reports back. The single-thread executor is created in onCreate and shut down
 * in onDestroy. Each onStart asks CameraX for the camera provider and binds a preview and an
 * analysis use case to the fragment's lifecycle, and onStop unbinds them. The injected analyzer
 * gets frames on that executor and sends lists of raw byte arrays to the presenter. The presenter
 * answers through InvoiceQrView: showResult posts a fragment result and goes back, while the other
 * callbacks show dialogs, banners or the SBP settings screen.
 */
package welrera.ru.commonapp.ui.newPayment.qr

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraX
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavOptions
import app.account.PaymentCategory
import app.dialogs.ModalDialog
import app.logging.errorThrowableMessage
import app.messagedialog.MessageDialogView
import app.resources.DrawableRes2
import app.resources.ResIdsPrimary
import app.resources.ResIdsSecondary
import app.resources.ResourceIds
import app.resources.ResourceIds2
import bill.recognition.dialog.RecognitionDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.common.util.concurrent.ListenableFuture
import javax.inject.Provider
import payment.tax.PaymentDetails
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.ActivityInvoiceQrReaderBinding
import welrera.ru.commonapp.ui.mediaChooser.MediaChoice
import welrera.ru.commonapp.ui.sbp.settings.GeneralSbpSettingsHostFragment
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject

/**
 * Фрагмент - сканер штрихкода/qr-кода
 *
 */
class InvoiceQrReaderFragment : BaseFragment(ResIdsPrimary.activity_invoice_qr_reader), InvoiceQrView {

    private val binding by viewBinding(ActivityInvoiceQrReaderBinding::bind)

    /**
     * Set in onStart through subscribeCameraProvider, and read again in onStop, so onStop depends
     * on onStart having run first.
     */
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider> // CameraX API

    /**
     * Runs the analyzer off the main thread. It lives from onCreate to onDestroy, across every
     * stop and start of the camera.
     */
    private lateinit var cameraExecutor: ExecutorService

    /**
     * Holds one dialog at a time: showIssueDialog and showFinalStage dismiss the current one
     * before anything new appears, and onStop dismisses it too.
     */
    private var dialog: ModalDialog? = null

    /**
     * Kept so that hideLoading dismisses the same dialog instance that showLoading created.
     */
    private var loadingDialog: RecognitionDialogFragment? = null

    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var imageAnalyzer: QrCodeAnalyzer

    @Inject
    lateinit var presenterProvider: Provider<InvoiceQrReaderPresenter>

    @InjectPresenter
    lateinit var presenter: InvoiceQrReaderPresenter

    /**
     * Built only once; the null check in showFinalStage keeps the screen from being created a
     * second time.
     */
    private var finalStageView: MessageDialogView? = null

    /**
     * Moxy calls this to create the presenter, so presenterProvider must already be injected by
     * onPreCreate.
     */
    @ProvidePresenter
    fun providePresenter(): InvoiceQrReaderPresenter = presenterProvider.get()

    override fun onPreCreate() {
        WelreraApplication
                .getComponent()
                .getViewregisterComponent()
                .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupListeners()
    }

    private fun subscribeCameraProvider() {
        cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // The listener runs on the main executor only after the future completes, so get() here
        // returns the provider without waiting.
        cameraProviderFuture.addListener(Runnable {
            val cameraProvider = cameraProviderFuture.get()
            bindCameraUseCases(cameraProvider)
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun bindCameraUseCases(cameraProvider: ProcessCameraProvider) {
        val previewUseCase = createPreview()
        val imageAnalysisUseCase = createImageAnalysis()

        // The use cases bound by an earlier onStart are cleared first, so each start binds exactly
        // one preview and one analysis.
        cameraProvider.unbindAll()

        try {
            // Binding to this fragment's lifecycle lets CameraX open and close the camera together
            // with it. If this throws, for example when there is no back camera, the error is only
            // logged and no preview appears.
            val camera = cameraProvider.bindToLifecycle(this,
                    CameraSelector.DEFAULT_BACK_CAMERA,
                    previewUseCase,
                    imageAnalysisUseCase)

            previewUseCase.setSurfaceProvider(
                    binding.previewView.surfaceProvider)

            // The torch menu needs the bound Camera, so it can only be set up after a successful
            // bind.
            setupTorchMenu(camera)
        } catch (e: Exception) {
            errorThrowableMessage(e, "Не удалось запустить работу с камерой")
        }
    }

    private fun createPreview(): Preview {
        return Preview.Builder()
                .setTargetName("Preview")
                .build()
    }

    /**
     * STRATEGY_KEEP_ONLY_LATEST drops frames while the analyzer is busy, so results come from the
     * newest frame and frames do not queue up.
     */
    private fun createImageAnalysis(): ImageAnalysis {
        return ImageAnalysis.Builder()
                .setTargetName("Barcode scanning analyzer")
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
                .apply {
                    setAnalyzer(cameraExecutor, imageAnalyzer)
                }
    }

    private fun setupListeners() {
        binding.actionButton.setOnClickListener(::onGalleryClick)
        // The listener is cleared again in onDestroy, so the analyzer stops calling into this
        // fragment's presenter.
        imageAnalyzer.setBarcodesListener { dataList: List<ByteArray> ->
            presenter.onBarcodesScanned(dataList)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setTitle(ResourceIds2.qr_reader_title)
        binding.toolbar.setNavigationOnClickListener(::onBackClick)
    }

    private fun setupTorchMenu(camera: Camera) {
        val info = camera.cameraInfo
        // The torch item appears only when the camera has a flash unit. The menu is cleared before
        // inflating so that repeated starts do not add the same item twice.
        if (info.hasFlashUnit()) {
            binding.toolbar.menu.clear()
            binding.toolbar.inflateMenu(ResIdsSecondary.menu_torch)

            val action = binding.toolbar.menu.findItem(ResourceIds.action_torch)
            action.setOnMenuItemClickListener {
                onTorchToggle(camera, it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    override fun onDestroy() {
        // shutdown() accepts no new analysis tasks, but one that is already running can still
        // finish.
        cameraExecutor.shutdown()
        imageAnalyzer.setBarcodesListener(null)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        subscribeCameraProvider()
    }

    override fun onStop() {
        dialog?.dismiss()
        // Frees the camera while the screen is hidden; the next onStart binds it again.
        cameraProviderFuture.get().unbindAll()
        super.onStop()
    }

    override fun showResult(paymentDetails: PaymentDetails?,
                            sbpQrId: String,
                            paymentType: PaymentCategory?) {

        val bundle = Bundle()

        // Only one case is bundled. With sbpQrId equal to "" only payment_details goes in. With a
        // non-empty id, the id and paymentType go in under their SBP keys and paymentDetails is
        // left out.
        if (sbpQrId.isEmpty()) bundle.putSerializable("payment_details", paymentDetails)
        else {
            bundle.putSerializable("payment_details_sbp", sbpQrId)
            bundle.putSerializable("sbp_payment_type", paymentType)
        }

        // The screen that opened the scanner has to listen for this request key to get the bundle.
        setFragmentResult("REQUEST_QR_READER", bundle)
        navigationManager.navigateBack(this)
    }

    /**
     * показать диалог с ошибкой по выбранному документу
     */
    override fun showIssueDialog(
            issueType: QrIssueType,
            picChooserMediaChoiceExtra: String?
    ) {
        dialog?.dismiss()

        dialog = ModalDialog.Builder(requireContext())
                .setHeader(getString(issueType.getHeaderRes()))
                .setMainText(getString(issueType.getMessageRes()))
                .setPrimaryButton(getString(ResourceIds2.qr_issue_dialog_close)
                ) { diag: DialogInterface, _: Int -> diag.dismiss() }
                .setSecondaryButton(getString(ResourceIds2.qr_issue_dialog_choose_file)
                ) { diag: DialogInterface, _: Int ->
                    diag.dismiss()

                    // The same media choice string that the presenter passed in is sent on to the
                    // file chooser.
                    openMediaChooser(picChooserMediaChoiceExtra)
                }
                .setCancelable2(true)
                .build()
        dialog?.show()
    }

    private fun openMediaChooser(picChooserMediaChoiceExtra: String?) {
        // A non-null extra must exactly match the name of a MediaChoice constant, or valueOf
        // throws IllegalArgumentException; a null extra gives a null choice.
        val mediaChooserDialog = InvoiceQrReaderFragment2.newInstance(
                "pick_file_for_qr_scan",
                picChooserMediaChoiceExtra
                        ?.let { MediaChoice.valueOf(it) }
        )

        mediaChooserDialog.show(childFragmentManager, "MediaChooserFragment")
    }

    /**
     * показать диалог с загрузкой
     */
    override fun showLoading() {
        loadingDialog = RecognitionDialogFragment()
        loadingDialog?.show(childFragmentManager, RecognitionDialogFragment::class.java.name)
    }

    /**
     * спрятать показанный диалог с загрузкой
     */
    override fun hideLoading() {
        loadingDialog?.dismiss()
        // Clearing the field makes a second hideLoading call do nothing.
        loadingDialog = null
    }

    /**
     * Отображение сообщения об ошибке
     */
    override fun showError() {
        // The error is shown as a banner rather than a dialog, so it does not affect the dialog
        // field.
        NotificationBanner(requireContext())
                .Builder()
                .apply {
                    setType(NotificationBannerView.NotificationType.ERROR)
                    setMessage(getString(ResourceIds2.qr_reader_error_message))
                    show(true)
                }
    }

    override fun openSbpSettings(sbpQrId: String?) {
        // With inclusive set to true, the pop-up target is removed from the back stack as well,
        // before the SBP settings destination opens.
        val options = NavOptions.Builder()
                .setPopUpTo(ResourceIds.sbp_settings_pop_up_target, true)
                .build()

        navigationManager.navigate(NavigationCommand(
                navController = NavigationHelper.from(this),
                destinationId = ResourceIds.sbp_settings_destination,
                args = GeneralSbpSettingsHostFragment.createArguments(
                    sbpQrId,
                    true
                ),
                navOptions = options
        ))
    }

    //region private
    private fun onGalleryClick(view: View) {
        // The gallery button uses the same chooser as the issue dialog, with the gallery choice
        // already selected.
        openMediaChooser("GET_PHOTO_FROM_GALLERY")
    }

    private fun onBackClick(view: View) {
        navigationManager.navigateBack(this)
    }

    // camera torch/flash
    private fun onTorchToggle(camera: Camera, item: MenuItem): Boolean {
        // The toggle follows the current torch state: ON switches it off, and any other value,
        // including null, switches it on. Returning true marks the menu click as handled.
        val isFlashOn = camera.cameraInfo.torchState.value == TorchState.ON
        camera.cameraControl.enableTorch(!isFlashOn)
        return true
    }
    // endregion

    override fun showFinalStage() {
        // The issue dialog is closed before the final stage is shown.
        dialog?.dismiss()
        if (finalStageView == null) {
            finalStageView = MessageDialogView(requireContext())
                    .apply { setBackgroundResource(DrawableRes2.qr_final_stage_background) }
                    .Builder(
                            imageResId = DrawableRes2.qr_final_stage_image,
                            title = MessageDialogView.Title(getString(ResourceIds2.qr_final_stage_title)),
                            description = getString(ResourceIds2.qr_final_stage_text),
                            mainActionText = getString(ResourceIds2.qr_final_stage_button),
                            mainActionClickListener = { finalStageView: MessageDialogView ->
                                finalStageView.dismiss()
                                navigationManager.navigateBack(this@InvoiceQrReaderFragment)
                            })
                    .buildAndShow()
        }
    }

    companion object {
        /**
         * Reads the same key that showResult uses for a non-SBP result. The non-null cast means
         * the extra must be present.
         */
        fun getPaymentDetails(intent: Intent): PaymentDetails {
            return intent.getSerializableExtra("payment_details") as PaymentDetails
        }
    }
}

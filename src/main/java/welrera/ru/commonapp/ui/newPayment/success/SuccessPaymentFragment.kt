/*
 * Shows the result screen after a payment for the transaction whose id comes in the fragment
 * arguments. Its presenter drives it through the SuccessPaymentView callbacks. fillLayer fills in
 * the amount, title and buttons and wires the click handlers, and other callbacks swap icons for
 * progress bars, show a blocking dialog, toasts, an error banner or a PDF, or start a download.
 * Injection in onPreCreate must run before Moxy asks providePresenter for the presenter, because
 * the provider only exists after it. A download click may first go through an RxPermissions
 * storage request and then asks the presenter to share the form, which later answers with
 * startService or showPdf.
 */
package welrera.ru.commonapp.ui.newPayment.success

import android.Manifest
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import app.dialogs.MessageDialog
import documents.status.DocumentStatus
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import javax.inject.Provider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.bl.transactions.dalnoMex.impl.DalnoMexInfo
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentSuccessPaymentBinding
import welrera.ru.commonapp.service.download.DownloadService
import welrera.ru.commonapp.ui.pdf.PDFFragment
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.design.views.NotificationBanner
import welrera.ru.utils.MoneyFormatter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import app.wellero.PaymentsNavigator
import com.tbruyelle.rxpermissions2.RxPermissions
import app.resources.DrawableRes2
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import app.resources.ResourceIds2
import download.storage.FileStorage
import app.payments2.TransactionType
import visibility.toVisibility
import java.io.File

class SuccessPaymentFragment : BaseFragment(ResIdsPrimary.fragment_success_payment), SuccessPaymentView {

    /**
     * Moxy calls this to create the presenter under the same tag as the field below, so one
     * instance is kept per tag; it reads presenterProvider, which is only set after onPreCreate
     * has injected this fragment.
     */
    @ProvidePresenter(tag = "SuccessPaymentPresenter")
    fun providePresenter(): SuccessPaymentPresenter = presenterProvider.get()

    @Inject
    lateinit var presenterProvider: Provider<SuccessPaymentPresenter>

    @InjectPresenter(tag = "SuccessPaymentPresenter")
    lateinit var presenter: SuccessPaymentPresenter

    @Inject
    lateinit var garsaToService: FeatureToggleRepository

    @Inject
    lateinit var externalStorage: FileStorage

    @Inject
    lateinit var navigationManager: NavigationManager

    private val binding by viewBinding(FragmentSuccessPaymentBinding::bind)
    /**
     * Resolved lazily from the arguments and falls back to an empty string when arguments or the
     * key are missing; it is first read in onPreCreate, so the arguments must be set before the
     * fragment is created.
     */
    private val transactionId: String by lazy { arguments?.getString(TRANSACTION_ID_ARG) ?: "" }

    /**
     * One dialog is reused while it is showing; it is set back to null when dismissed, so the next
     * showLoader builds a fresh one.
     */
    private var currentDialog: MessageDialog? = null
    /**
     * Holds only the latest permission subscription; each download click on legacy storage
     * overwrites it.
     */
    private var permissionSubscription: Disposable? = null

    companion object {
        private const val TRANSACTION_ID_ARG = "TRANSACTION_ID"
        /**
         * Callers should build the arguments here so the key matches what transactionId reads.
         */
        fun createArgs(transactionId: String): Bundle = bundleOf(TRANSACTION_ID_ARG to transactionId)
    }

    override fun onPreCreate() {
        // The presenter factory gets transactionId here, which forces the lazy argument read
        // during injection.
        WelreraApplication.getComponent()
            .buildSuccessModule(SuccessPaymentPresenterFactory(transactionId))
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the default icon; fillLayer may replace it later for currency-control documents.
        updateHeaderIcon()
    }

    private fun updateHeaderIcon() {
        // The feature toggle picks the festive success icon over the plain one.
        if (garsaToService.isEnabled(FeatureToggle.NewYearEasterEggInMobileAndroid)) {
            binding.footerIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), DrawableRes2.ic_success_new_year))
        } else {
            binding.footerIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    DrawableRes2.ic_success
                )
            )
        }
    }

    private fun bindTransactionDetails(
        amount: String,
        obdatorName: String,
        isCardTransaction: Boolean,
        showDownloadLoader: Boolean = false,
        showSuccessIcon: Boolean,
        status: DocumentStatus
    ) {
        with(binding) {
            // For currency-control documents both the icon and the title change, and obdatorName
            // is not shown.
            if (status == DocumentStatus.NonResidentCurrencyControl) {
                footerIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), DrawableRes2.ic_currency_control))
                titleText.text = getString(ResourceIds2.currency_control_payment_title)
            } else {
                titleText.text = getString(ResourceIds2.success_payment_title, obdatorName)
            }
            footerText.text = amount

            buttonFavorite.visibility = isCardTransaction.toVisibility()
            // fillLayer never passes showDownloadLoader, so from there contentLayout always gets
            // the visibility for false.
            contentLayout.visibility = showDownloadLoader.toVisibility()
            buttonsLayout.visibility = showSuccessIcon.toVisibility()
            // The entrance animation plays again on every call, so each fillLayer replays it.
            animateIn()
        }
    }

    override fun fillLayer(transactionInfo: ShortTransactionInfo) {
        val amount = MoneyFormatter.formatMoneyWithCurrencySymbol(transactionInfo.amount, true)
        // The short name is preferred, then the full name, then an empty string when
        // obdatorData or both names are null.
        val obdatorName = transactionInfo.obdatorData?.obdatorShortName
            ?: transactionInfo.obdatorData?.obdatorName ?: ""
        // For example, a currency transfer gives isCardTransaction false, and the favorite button
        // visibility follows that.
        val isCardTransaction = !transactionInfo.isCurrencyTransfer
        // An incoming currency transfer hides buttonsLayout, which is also the download click
        // target set below.
        val showSuccessIcon = transactionInfo.paymentType != TransactionType.CurrencyTransferIncome
        bindTransactionDetails(
            amount = amount,
            obdatorName = obdatorName,
            isCardTransaction = isCardTransaction,
            showSuccessIcon = showSuccessIcon,
            status = transactionInfo.status
        )

        // Listeners are attached only after the first fillLayer, so clicks do nothing before the
        // presenter supplies data; later calls replace them.
        binding.buttonFavorite.setOnClickListener(::onFavoriteClick)
        binding.buttonsLayout.setOnClickListener(::onDownloadClick)
        binding.actionButton.setOnClickListener(::onShareClick)

    }

    private fun onFavoriteClick(view: View) {
        presenter.onFavoriteToggle()
    }

    private fun onDownloadClick(view: View) {
        // The storage mode decides whether a permission prompt comes before the presenter is asked
        // to share the form.
        val isLegacyStorageAccess = externalStorage.usesLegacyStorage()

        // Legacy storage needs the runtime permissions before the form is requested
        if (isLegacyStorageAccess) {
            requestPdfDownload()
        } else {
            presenter.onShareDalnoMex()
        }
    }

    private fun onShareClick(view: View) {
        // Both PaymentsNavigator flags are set before navigating back, so they are in place when
        // the previous screen resumes.
        PaymentsNavigator.enabledFlag = true
        PaymentsNavigator.enabledOverride = true
        navigationManager.navigateBack(this)
    }

    private fun animateIn() {
        binding.footerLayout.apply {
            // Starts at 80% size and fully transparent, then grows to full size and opacity over
            // one second; the overshoot tension of 1.2 carries it slightly past full size before
            // it settles.
            scaleX = 0.8f
            scaleY = 0.8f
            alpha = 0f
        }
        binding.footerLayout.animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .setInterpolator(OvershootInterpolator(1.2f))
            .setDuration(1000L)
            .start()
    }

    private fun requestPdfDownload() {
        requestStoragePermission()

        // RxPermissions emits true only when every requested permission is granted; on denial a
        // long toast is shown and the presenter is not called.
        permissionSubscription = requestStoragePermission()
            .subscribe { granted ->
                if (granted) {
                    presenter.onShareDalnoMex()
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(ResourceIds2.storage_permission_denied),
                        Toast.LENGTH_LONG
                    )
                        .apply { show() }
                }
            }
    }

    private fun requestStoragePermission(): Observable<Boolean> {
        // From Android 11 on only read access is requested
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            RxPermissions(this).request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    override fun hideFavorites() {
        binding.buttonFavorite.hide()
    }

    /**
     * The flag picks both the icon and its label, so the two never disagree.
     */
    override fun showInFavorites(isFavorite: Boolean) {
        with(binding) {
            if (isFavorite) {
                favoriteIcon.setImageResource(DrawableRes2.ic_favorite_active)
                messageText.text = getText(ResourceIds2.favorite_active_label)
            } else {
                favoriteIcon.setImageResource(DrawableRes2.ic_favorite_inactive)
                messageText.text = getText(ResourceIds2.favorite_inactive_label)
            }
        }
    }

    /**
     * The favourite loader pair swaps the icon and the progress bar so that only one of them shows
     * at a time.
     */
    override fun hideFavouriteLoader() {
        with(binding) {
            favouriteProgressBar.hide()
            favoriteIcon.show()
        }
    }

    override fun showFavouriteLoader() {
        with(binding) {
            favoriteIcon.hide()
            favouriteProgressBar.show()
        }
    }

    /**
     * Same swap for the share action, with its own icon and progress bar.
     */
    override fun hideShareLoader() {
        with(binding) {
            shareProgressBar.hide()
            shareIcon.show()
        }
    }

    override fun showShareLoader() {
        with(binding) {
            shareIcon.hide()
            shareProgressBar.show()
        }
    }

    override fun hideLoader() {
        // Dismissing fires onDialogDismissed, which clears currentDialog; with no dialog this does
        // nothing.
        currentDialog?.dismiss()
    }

    override fun makeToast(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    override fun startService(dalnoMexInfo: DalnoMexInfo) {
        // Hands the URL and file name from the presenter to the download service, together with
        // the fixed "transactions" argument.
        DownloadService.startFileDownload(
            requireContext(),
            dalnoMexInfo.url,
            dalnoMexInfo.name,
            "transactions"
        )
    }

    override fun showPdf(pdfFile: File, number: String) {
        // A number such as "42" gives the numbered title, and an empty number gives the plain PDF
        // title.
        val name = if (number.isNotEmpty()) {
            getString(ResourceIds2.pdf_title_with_number, number)
        } else {
            getString(ResourceIds2.pdf_title)
        }

        // Opens the PDF screen through the fragment's own nav controller, passing the file, the
        // title and an empty last argument.
        navigationManager.navigate(
            NavigationCommand(
                NavigationHelper.findNavController(this),
                ResourceIds.pdf_fragment,
                PDFFragment.createBundleFromFile(requireContext(), pdfFile, name, "")
            )
        )
    }

    override fun showError(error: String) {
        // Errors show as a banner with a fixed title and the presenter's message.
        NotificationBanner(requireContext()).Builder().apply {
            setType(NotificationBannerView.NotificationType.ERROR)
            setTitle(getString(ResourceIds2.error_title))
            setMessage(error)
            show(true)
        }
    }

    override fun showLoader(title: String, description: String) {
        // An existing dialog is reused with its dismiss listener set again, so repeated calls
        // update the text without stacking dialogs.
        if (currentDialog == null) {
            currentDialog = MessageDialog(requireContext())
        }

        currentDialog?.apply {
            setOnDismissListener(::onDialogDismissed)
            showTextOnly(titleText = title, descriptionText = description)
        }
    }

    private fun onDialogDismissed(dialog: DialogInterface?) {
        currentDialog = null
    }

    override fun closeLayer() {
        // Same back navigation as the action button, but without setting the PaymentsNavigator
        // flags.
        navigationManager.navigateBack(this)
    }
}

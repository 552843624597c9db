/*
 * Shows a payment card's requisites in a bottom sheet and serves as the Moxy view for
 * CardRequisitesPresenter. create() packs the card, sheet behavior and optional phone-change
 * result into serializable arguments. onCreate reads them to build the injection module, which
 * supplies the presenter. The presenter then calls back through RequisitesView to fill text
 * fields, switch the PAN and CVC between masked and revealed, show banners or open the
 * phone-change screen. Tapping the rules link starts a download, gated by a storage permission,
 * whose file arrives in shareFile and opens the PDF screen; binding is usable only between
 * onCreateView and onDestroyView.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.requisites

import resources.R

import app.ui.sheet.BottomSheetMvpFragment

import databinding.CardRequisitesBinding

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.StringRes

import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager

import java.io.File

import javax.inject.Inject

import welrera.ru.commonapp.app.CommonApplication
import welrera.ru.commonapp.ui.SnackbarHelper
import welrera.ru.commonapp.ui.pdf.PDFFragment
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.changephone.ChangePhoneFragment
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.changephone.ChangePhoneResult
import welrera.ru.design.extensions.invisible
import welrera.ru.design.extensions.setClickableLink
import welrera.ru.design.extensions.show
import welrera.ru.design.extensions.toInvertedVisibility
import welrera.ru.design.extensions.toVisibility
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.utils.SeparatorInserter
import welrera.ru.utils.copyToClipboard

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import app.card2.CardInfo
import app.dialogs.MessageDialog
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import download.storage.FileStorage
import javax.inject.Provider
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable

class CardRequisitesFragment : BottomSheetMvpFragment(), RequisitesView {
    companion object {
        private const val PARAMS = "params"

        /**
         * Builds the only kind of instance that params can read. behavior is later handed to
         * createDialog, and changePhoneResult stays null unless a caller passes one.
         */
        fun create(
            behavior: Int,
            cardInfoById: CardInfo,
            changePhoneResult: ChangePhoneResult? = null
        ): CardRequisitesFragment {
            return CardRequisitesFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(PARAMS, CardRequisitesArgs(cardInfoById, behavior, changePhoneResult))
                }
            }
        }
    }

    /**
     * Throws if the fragment was built without create(), because the arguments then hold no
     * CardRequisitesArgs.
     */
    private val params: CardRequisitesArgs by lazy {
        arguments?.getSerializable(PARAMS) as CardRequisitesArgs
    }

    /**
     * Nullable backing field for the view binding; it is set in onCreateView and cleared in
     * onDestroyView.
     */
    private var _binding: CardRequisitesBinding? = null
    /**
     * Non-null accessor; reading it outside the view lifecycle throws through the !! operator.
     */
    private val binding: CardRequisitesBinding
        get() = _binding!!

    @Inject
    lateinit var externalStorage: FileStorage
    /**
     * Holds the pending storage-permission request so it can be disposed before a new request and
     * when the view is destroyed.
     */
    private var subscription: Disposable? = null
    /**
     * Current progress dialog; its dismiss listener resets it to null.
     */
    private var progressDialog: MessageDialog? = null

    @Inject
    lateinit var garsaToService: FeatureToggleRepository

    @Inject
    lateinit var presenterProvider: Provider<CardRequisitesPresenter>

    @Inject
    lateinit var navigationManager: NavigationManager

    @InjectPresenter
    lateinit var presenter: CardRequisitesPresenter

    @ProvidePresenter
    fun providePresenter(): CardRequisitesPresenter {
        return presenterProvider.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so presenterProvider is set before the superclass
        // can ask for a presenter; a missing card in the arguments throws at the !! operator.
        CommonApplication.getComponent().buildCardRequisitesModule(CardRequisitesPresenterFactory(params.cardInfoById!!))
            .inject(this)
        super.onCreate(savedInstanceState)
        // Fills the rules fields once per fragment; they are read only when the rules link is
        // tapped.
        initRules()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.createDialog(savedInstanceState, params.behavior)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CardRequisitesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops a late permission result from touching the binding after it has
        // been cleared.
        subscription?.dispose()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Runs each time the sheet leaves the foreground, so a revealed PAN or CVC does not stay
        // visible.
        presenter.hideSensitiveData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLinkText()
        setupCvc()
    }

    /**
     * Default to empty strings until initRules assigns them in onCreate.
     */
    private var rulesTitle = ""
    private var rulesFileName = ""
    private var rulesFolder = ""

    /** Правила использования карт */
    private fun setupLinkText() {
        with(binding.linkText) {
            movementMethod = LinkMovementMethod.getInstance()
            val linkText = SpannableString(getString(R.string.ci_rules_of_use_cards))
            // The span text matches the whole string, so the entire label is clickable; a tap
            // downloads the rules using the values from initRules.
            linkText.setClickableLink(getString(R.string.ci_rules_of_use_cards)) {
                downloadWithPermission(rulesFileName, rulesTitle, rulesFolder)
            }
            text = linkText
        }
    }

    private fun initRules() {
        rulesTitle = getString(R.string.ci_service_rules)
        rulesFileName = "Card_service_rules.pdf"
        rulesFolder = "other"
    }

    /** Иконка изменения номера телефона. */
    private fun setupEditPhone(isShare: Boolean) {
        // With sharing allowed, tapping the icon calls onCloseClick; otherwise the icon is hidden
        // and has no listener.
        if (isShare) binding.editPhoneImageView.setOnClickListener { presenter.onCloseClick() }
        else binding.editPhoneImageView.invisible()
    }

    private fun createProgressDialog(): MessageDialog? {
        // Reuses an open dialog if one exists, or creates a new one; dismissal clears the field,
        // so the next call builds a fresh dialog.
        return (progressDialog ?: MessageDialog(requireContext()))?.apply {
            setOnDismissListener { progressDialog = null }
            showWithDefaultIcon()
        }
    }

    private fun showBanner(
        text: String,
        type: NotificationBannerView.NotificationType = NotificationBannerView.NotificationType.ERROR
    ) {
        // Skips the banner when the fragment is detached. The banner is hosted in the grandparent
        // of bannerAnchor, which must be a ViewGroup or the cast throws.
        context?.let {
            NotificationBanner(requireContext(), hostContainer = binding.bannerAnchor.parent.parent as ViewGroup).Builder()
                .apply {
                    setMessage(text)
                    setType(type)
                    show(true)
                }
        }
    }

    private fun setupCvc() {
        // Reveal controls exist only with this toggle on; otherwise the eye icons get no
        // listeners. A missing card id is sent as an empty string.
        if (garsaToService.isEnabled(FeatureToggle.GetPanCvcCardsViaPc)) {
            binding.cvcLayout.show()
            binding.eyePanImageView.show()
            binding.eyePanImageView.setOnClickListener { presenter.requestPan(params.cardInfoById?.id ?: "") }
            binding.eyeCvcImageView.setOnClickListener { presenter.requestCvv(params.cardInfoById?.id ?: "") }
            binding.panText.setOnClickListener { presenter.restorePan() }
        }
    }

    override fun showBankName(text: String) {
        showBanner(text)
    }

    override fun showAccountNumber(text: String) {
        showBanner(text)
    }

    override fun showRequisitesDetails(
        title: String,
        number: String,
        type: String,
        limit: String,
        status: String,
        holder: String,
        issueDate: String,
        validThru: String,
        phone: String,
        isShare: Boolean
    ) {
        // Fills each field directly from the presenter's strings, and the edit-phone icon then
        // follows isShare.
        binding.panText.text = number
        binding.cardType.text = type
        binding.limitText.text = limit
        binding.statusText.text = status
        binding.holderText.text = holder
        binding.issueDateText.text = issueDate
        binding.validThruText.text = validThru
        binding.phoneText.text = phone
        setupEditPhone(isShare)
    }

    override fun setPanVisible(visible: Boolean) {
        // Shows the PAN group and hides its eye icon, or the reverse, so exactly one of the two is
        // visible.
        binding.panGroup.visibility = visible.toVisibility()
        binding.eyePanImageView.visibility = visible.toInvertedVisibility()
    }

    @SuppressLint("CommitTransaction")
    override fun showShareDialog() {
        // Does nothing without a card. Otherwise it replaces main_container with the phone-change
        // screen on the back stack, then closes the sheet. dismissAllowingStateLoss does not throw
        // if state was already saved.
        params.cardInfoById?.let { card ->
            val fragment = ChangePhoneFragment.newInstance(card)
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.main_container, fragment, fragment.javaClass.name)
                .addToBackStack(ChangePhoneFragment::class.java.name)
                .commit()
            dismissAllowingStateLoss()
        }
    }

    override fun closeScreen() {
        dismiss()
    }

    fun showRequisitesError() {
        val message = getString(R.string.ci_card_requisites_error)
        showBanner(message)
    }

    override fun setCvcVisible(visible: Boolean) {
        binding.cvcGroup.visibility = visible.toVisibility()
        binding.eyeCvcImageView.visibility = visible.toInvertedVisibility()
    }

    override fun showCopiedMessage() {
        val message = getString(R.string.ci_copied_to_clipboard)
        showBanner(message)
    }

    override fun setCardPan(visible: Boolean, cardPan: String) {
        // When visible is true, the icon becomes the closed eye and the text shows the card's own
        // masked PAN. Otherwise it shows cardPan with three spaces inserted at
        // SeparatorInserter.secondIndexes.
        if (visible) {
            binding.eyePanImageView.setImageResource(R.drawable.cd_ic_close_eye)
            binding.panText.text = params.cardInfoById?.maskPan("   ")
        } else {
            binding.eyePanImageView.setImageResource(R.drawable.cd_ic_view_eye)
            binding.panText.text =
                SeparatorInserter.insertSeparators(
                    cardPan,
                    "   ",
                    SeparatorInserter.secondIndexes
                )
        }
    }

    override fun setCardCvc(visible: Boolean, cardCvc: String) {
        // Same pattern as the PAN: true shows the CVC mask string, and false shows cardCvc as
        // given.
        if (visible) {
            binding.eyeCvcImageView.setImageResource(R.drawable.cd_ic_close_eye)
            binding.cvcText.text = getString(R.string.cd_cvc_mask)
        } else {
            binding.eyeCvcImageView.setImageResource(R.drawable.cd_ic_view_eye)
            binding.cvcText.text = cardCvc
        }
    }

    override fun showError(text: String) {
        SnackbarHelper.showWithBackground(binding.root, text)
    }

    override fun showMessage(@StringRes stringRes: Int, amount: String, number: String) {
        // The message text comes from the resource id, while number and amount are shown as
        // passed.
        binding.messageText.text = requireActivity().getString(stringRes)
        binding.numberText.text = number
        binding.amountText.text = amount
    }

    override fun shareFile(file: File) {
        // Hides the progress dialog and closes the sheet, then navigates to the PDF screen with a
        // bundle built from the downloaded file and the rules title.
        setProgressVisible(false)
        val title = getString(R.string.ci_service_rules_title)
        dismiss()
        navigationManager.navigate(
            NavigationCommand(
                NavigationHelper.findNavController(this),
                R.id.pdf_fragment,
                PDFFragment.createBundleFromFile(requireContext(), file, title, "")
            )
        )
    }

    private fun showPermissionDenied() {
        Toast.makeText(
            requireContext(),
            requireContext().getString(R.string.ci_storage_permission_required),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun showInfo(cardPan: String) {
        // Shows the success banner before copying cardPan to the clipboard.
        showBanner(getString(R.string.ciLibrary_idCopied), NotificationBannerView.NotificationType.SUCCESS)
        copyToClipboard(cardPan)
    }

    private fun setProgressVisible(visible: Boolean) {
        if (visible) {
            // Only true creates or reuses a dialog. false just dismisses it, and the dismiss
            // listener clears the field.
            progressDialog = createProgressDialog()
        } else {
            progressDialog?.dismiss()
        }
    }

    private fun copyToClipboard(s: String) {
        // Skips the copy when no context is attached.
        context?.let { it.copyToClipboard(s) }
    }

    private fun downloadWithPermission(fileName: String, fileUrl: String, destinationDir: String) {
        // Со старым режимом хранилища сначала запрашиваются права на внешнюю память
        if (externalStorage.usesLegacyStorage()) {
            // Drops an earlier request so repeated taps leave at most one active subscription.
            subscription?.dispose()
            subscription = RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe { allGranted ->
                    if (allGranted) {
                        setProgressVisible(true)
                        presenter.downloadCardFile(fileName, fileUrl, destinationDir)
                    } else {
                        showPermissionDenied()
                    }
                }
        } else {
            setProgressVisible(true)
            presenter.downloadCardFile(fileName, fileUrl, destinationDir)
        }
    }
}

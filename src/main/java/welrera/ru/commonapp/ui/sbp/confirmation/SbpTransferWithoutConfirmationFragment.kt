/*
 * Runs a fast-payment transfer screen as a Moxy fragment: it shows the source account, the
 * receiving bank and the agreement links, and sends user actions to
 * SbpTransferWithoutConfirmationPresenter, which reports back through the SbpTransferView methods.
 * Input comes either as a serialized TransferWithoutConfirmationParams under "TRANSFER_PARAMS" or
 * as a Uri under "uri", whose "id" query parameter gives a bank id. On view creation, initParams
 * either shows the passed account data at once or asks the presenter to load bank info by that id.
 * Status and error dialogs, and the toolbar's navigation action, all end in showCommentRequired,
 * which pops the back stack.
 */
package welrera.ru.commonapp.ui.sbp.confirmation

import android.net.Uri
import visibility.visibleOr
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import app.resources.DrawableRes2
import commonres.LayoutIds
import app.resources.ResourceIds2
import app.limits.DocumentType
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import app.messagedialog.MessageDialogView
import javax.inject.Provider
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.CommonApplication as AppComponents
import welrera.ru.commonapp.databinding.FragmentSbpTransferWithoutConfirmationBinding
import welrera.ru.design.extensions.invisibleOr
import welrera.ru.design.extensions.setClickableLink
import welrera.ru.design.extensions.visibleOr
import welrera.ru.payments.common_payments.views.bankAccountSelector.BankAccountSelectorView
import welrera.ru.utils.MoneyFormatter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import paymentsapi.DocumentNavigator
import app.sbp.info.C2cErrorInfo
import app.sbp.status.SbpTransactionStatus
import app.resources4.DrawableIds
import app.resources4.StringIds

class SbpTransferWithoutConfirmationFragment :
    BaseFragment(LayoutIds.fragmentSbpTransferWithoutConfirmation),
    SbpTransferView {
    companion object {
        /**
         * Uses the same key that transferParams reads back. If the keys differ, transferParams is
         * null and the screen falls back to the Uri path.
         */
        fun createArgs(params: TransferWithoutConfirmationParams): Bundle {
            return bundleOf(
                "TRANSFER_PARAMS" to params
            )
        }
        /**
         * Read back by getIdFromUri. A null uri there yields an empty id.
         */
        fun createUriArgs(uri: Uri?): Bundle {
            return bundleOf(
                "uri" to uri
            )
        }
    }

    /**
     * Binds to the fragment's root view, so it is usable only while that view exists.
     */
    private val binding: FragmentSbpTransferWithoutConfirmationBinding by viewBinding(
        FragmentSbpTransferWithoutConfirmationBinding::bind
    )

    /**
     * Read once on first access and then cached. It is null when there are no arguments or when
     * they hold no params, as with createUriArgs. The API 33 branch uses the typed getSerializable
     * overload. Older versions use the untyped call with a safe cast.
     */
    private val transferParams by lazy {
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable("TRANSFER_PARAMS", TransferWithoutConfirmationParams::class.java)
            } else {
                args.getSerializable("TRANSFER_PARAMS") as? TransferWithoutConfirmationParams
            }
        }
    }

    /**
     * Feature-toggle source, queried by isNspkC2cEnabled.
     */
    @Inject
    lateinit var garsaToService: FeatureToggleRepository

    /**
     * Opens the rules and tariffs documents for showRulesDocument and showTariffsDocument.
     */
    @Inject
    lateinit var pdfActivityProvider: DocumentNavigator

    /**
     * Supplies the presenter instance that providePresenter configures.
     */
    @Inject
    lateinit var presenterProvider: Provider<SbpTransferWithoutConfirmationPresenter>

    @InjectPresenter
    lateinit var presenter: SbpTransferWithoutConfirmationPresenter

    /**
     * Holds the last status dialog, so that a new status or an error message dismisses it first.
     * It is never reset to null, so dismiss may be called on a dialog that is already closed.
     */
    private var currentStageView: MessageDialogView? = null

    override fun onPreCreate() = AppComponents.getComponent().inject(this)

    /**
     * The checkbox stays disabled for 500 ms after each toggle, so repeated taps cannot send a
     * burst of connectToSbp calls. The coroutine runs in the view lifecycle scope, so the
     * re-enable is cancelled if the view is destroyed first.
     */
    private fun disableCheckBoxTemporarily() = with(binding) {
        saveCheckBox.isEnabled = false
        viewLifecycleOwner.lifecycleScope.launch {
            delay(500)
            saveCheckBox.isEnabled = true
        }
    }

    private fun setupButtons() = with(binding) {
        confirmButton.setOnClickListener(::onConfirmClick)
        cancelButton.setOnClickListener(::onCancelClick)
    }

    private fun setupDocumentLinks() = with(binding) {

        // Without LinkMovementMethod the TextView does not pass taps to the clickable spans added
        // below.
        titleText.movementMethod = LinkMovementMethod.getInstance()

        val spannable = SpannableString(getString(ResourceIds2.sbpAgreementText))
        val rulesPhrase = getString(ResourceIds2.sbpRulesLink)
        // Links do not open documents themselves. They report a DocumentType to the presenter,
        // which decides what to show.
        spannable.setClickableLink(rulesPhrase) {
            presenter.onDocumentTypeSelected(DocumentType.DOC_TYPE_RULES)
        }

        val tariffsPhrase = getString(ResourceIds2.sbpTariffsLink)
        spannable.setClickableLink(tariffsPhrase) {
            presenter.onDocumentTypeSelected(DocumentType.DOC_TYPE_TARIFFS)
        }
        // Assigned after both links are attached, so the TextView receives the spannable with both
        // spans.
        titleText.text = spannable
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first, so account and bank views are filled, or a load is requested, before the
        // buttons and links become active.
        initParams(transferParams)
        setupToolbar()
        setupButtons()
        setupDocumentLinks()
    }

    private fun updateAccount(operationId: String?, bankAccountId: String?) {
        presenter.switchToAnotherBank(operationId, bankAccountId)
    }

    override fun setLoading(isLoading: Boolean) {
        binding.progressContainer.visibility = visibleOr(isLoading)
    }

    /**
     * Sets the form and title visibility and ties the confirm button's enabled state to
     * isConfirmed through showConnectionState.
     */
    override fun setConfirmed(isConfirmed: Boolean) = with(binding) {
        formContainer.visibility = isConfirmed.invisibleOr()
        titleText.visibility = isConfirmed.invisibleOr()

        showConnectionState(isConfirmed)
    }

    override fun showBankNotFound() {
        showErrorDialog(
            getString(ResourceIds2.sbpErrorTitle),
            getString(ResourceIds2.sbpBankNotFoundDescription),
            getString(ResourceIds2.sbpErrorButton)
        )
    }

    /**
     * Dismisses any earlier status dialog, then picks title, text, button label and icon by
     * status. A null or unlisted status falls to the else branch, with the unknown title and the
     * pending icon. OK, PENDING, REJECT and the fallback put nameRu into the description. FAIL
     * uses a fixed description.
     */
    override fun showTransferStatus(status: SbpTransactionStatus?) {
        currentStageView?.dismiss()
        // The values are taken from a List<Any> by position, so each branch must list them in the
        // order title, text, button, image to match the casts below.
        val (title, text, buttonText, image) =
            when (status) {
                SbpTransactionStatus.OK -> {
                    listOf<Any>(
                        getString(ResourceIds2.sbpStatusSuccessTitle),
                        getString(ResourceIds2.sbpStatusSuccessDescription, transferParams?.nameRu),
                        getString(StringIds.successButtonText),
                        DrawableRes2.icStatusSuccess
                    )
                }

                SbpTransactionStatus.PENDING -> {
                    listOf<Any>(
                        getString(ResourceIds2.sbpStatusPendingTitle),
                        getString(ResourceIds2.sbpStatusProcessingDescription, transferParams?.nameRu),
                        getString(StringIds.defaultButtonText),
                        DrawableRes2.icStatusPending
                    )
                }

                SbpTransactionStatus.REJECT -> {
                    listOf<Any>(
                        getString(ResourceIds2.sbpStatusRejectedTitle),
                        getString(ResourceIds2.sbpStatusProcessingDescription, transferParams?.nameRu),
                        getString(StringIds.defaultButtonText),
                        DrawableRes2.icStatusError
                    )
                }

                SbpTransactionStatus.FAIL -> {
                    listOf<Any>(
                        getString(StringIds.defaultErrorTitle),
                        getString(ResourceIds2.sbpStatusFailedDescription),
                        getString(StringIds.defaultButtonText),
                        DrawableRes2.icStatusError
                    )
                }

                else -> {
                    listOf<Any>(
                        getString(ResourceIds2.sbpStatusUnknownTitle),
                        getString(ResourceIds2.sbpStatusProcessingDescription, transferParams?.nameRu),
                        getString(StringIds.defaultButtonText),
                        DrawableRes2.icStatusPending
                    )
                }
            }
        // The dialog's button closes it and then pops the back stack. The new dialog is kept in
        // currentStageView for the next dismissal.
        currentStageView =
            MessageDialogView(requireContext()).Builder(
                imageResId = image as Int,
                title = MessageDialogView.Title(title as String),
                description = text as String,
                mainActionText = buttonText.toString(),
                mainActionClickListener = {
                    it.dismiss()
                    showCommentRequired()
                }
            ).buildAndShow()
    }

    override fun showFailure() {
        showErrorDialog(
            getString(ResourceIds2.sbpErrorTitle),
            getString(ResourceIds2.sbpFailureDescription),
            getString(ResourceIds2.sbpErrorButton)
        )
    }

    /**
     * Each missing field falls back to its default on its own. For example, errorInfo with only a
     * title shows that title with the default description and button text.
     */
    override fun showErrorMessage(errorInfo: C2cErrorInfo?) {
        currentStageView?.dismiss()
        val errTitle = errorInfo?.title ?: getString(StringIds.defaultErrorTitle)
        val errDescription = errorInfo?.description ?: getString(StringIds.defaultErrorDescription)
        val errText = errorInfo?.actionText ?: getString(StringIds.defaultButtonText)

        showErrorDialog(
            errTitle,
            errDescription,
            errText
        )
    }

    override fun showBankInfo(params: TransferWithoutConfirmationParams) {
        binding.accountSelector.apply {
            // The chevron is shown only while the NSPKScreenC2C toggle is enabled, read at call
            // time.
            setChevronVisible(isNspkC2cEnabled)
            setAmount(
                MoneyFormatter
                    .formatAmountWithCurrency(params.balance, params.currency),
                params.subSumText.orEmpty()
            )

            setAccount(
                params.accountName.orEmpty(),
                params.ending.orEmpty()
            )
        }
    }

    override fun showBankName(name: String?) {
        binding.amountText.text = getString(ResourceIds2.sbpBankNameFormat, name)
    }

    /**
     * Every dialog close path and the toolbar navigation end here, leaving this screen.
     */
    override fun showCommentRequired() {
        findNavController().popBackStack()
    }

    override fun showConnectionState(isConnected: Boolean) {
        binding.confirmButton.isEnabled = isConnected
    }

    override fun showRulesDocument() {
        pdfActivityProvider.run {
            openDocument(
                requireActivity(),
                getString(ResourceIds2.sbpRulesDocumentTitle),
                getString(ResourceIds2.sbpRulesDocumentUrl),
                getString(ResourceIds2.sbpRulesDocumentName)
            )
        }
    }

    override fun showTariffsDocument() {
        pdfActivityProvider.run {
            openDocument(
                requireActivity(),
                getString(ResourceIds2.sbpTariffsDocumentTitle),
                getString(ResourceIds2.sbpTariffsDocumentUrl),
                getString(ResourceIds2.sbpTariffsDocumentName)
            )
        }
    }

    /**
     * Closing by the button or any other way fires onDismissListener, so every error dialog leaves
     * the screen. These dialogs are not stored in currentStageView, so showTransferStatus does not
     * dismiss them.
     */
    private fun showErrorDialog(title: String, description: String, buttonText: String) {
        MessageDialogView(requireContext()).Builder(
            imageResId = DrawableIds.errorImage,
            title = MessageDialogView.Title(title),
            description = description,
            mainActionText = buttonText,
            mainActionClickListener = { it.dismiss() },
            onDismissListener = { showCommentRequired() },
        ).show()
    }

    private fun onConfirmClick(view: View) {
        // Prefers the passed params. If they are absent, the bank id comes from the Uri, and may
        // be an empty string.
        val bankMemberId = transferParams?.bankMemberId ?: getIdFromUri()
        presenter.addBankAccount(bankMemberId)
    }

    private fun onCancelClick(view: View) {
        // The cancel button sends confirmTransfer to the presenter.
        presenter.confirmTransfer()
    }

    /**
     * The listener is attached only by hideBankError, so the checkbox has no effect until that
     * runs.
     */
    private fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        presenter.connectToSbp(checked)
        disableCheckBoxTemporarily()
    }

    private fun setupToolbar() = with(binding) {
        toolbar.setNavigationOnClickListener(::onNavigationClick)
    }

    private fun onNavigationClick(view: View) {
        showCommentRequired()
    }

    /**
     * Re-read on every access, so a toggle change shows up the next time showBankInfo runs.
     */
    private val isNspkC2cEnabled: Boolean
        get() = garsaToService.isEnabled(FeatureToggle.NSPKScreenC2C)

    /**
     * Moxy calls this to build the presenter. It sets searchQuery from operationId and commentText
     * from the Uri id before the presenter is used.
     */
    @ProvidePresenter
    fun providePresenter() =
        presenterProvider
            .get()
            .apply {
                searchQuery = transferParams?.operationId
                commentText = getIdFromUri()
            }

    override fun hideBankError() {
        // Attaches the checkbox listener. Until this runs, toggling the checkbox sends nothing to
        // the presenter.
        binding.saveCheckBox.setOnCheckedChangeListener(::onCheckedChanged)
    }

    private fun getIdFromUri(): String {
        val uri = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable("uri", Uri::class.java)
            } else {
                args.getParcelable<Parcelable>("uri") as? Uri
            }
        }
        // A missing uri or id parameter gives "".
        val id = uri?.getQueryParameter("id") ?: ""
        // For example, "bank123" becomes "123" and "42" stays "42". "xbank1" contains "bank" but
        // does not start with it, so removePrefix leaves "xbank1".
        return if (id.contains("bank")) id.removePrefix("bank") else id
    }

    private fun initParams(transferParams: TransferWithoutConfirmationParams?) {
        // A non-null bankAccountId also shows that transferParams is non-null, so the branch can
        // read its fields directly. Otherwise the bank data must be requested using the Uri id.
        if (transferParams?.bankAccountId != null) {
            updateAccount(transferParams.operationId, transferParams.bankAccountId)
            showBankInfo(transferParams)
            showBankName(transferParams.nameRu)
            hideBankError()
        }
        else {
            presenter.requestBankInfo(getIdFromUri())
        }
    }
}

/*
 * Runs a credit-line application screen: it reads a credit request and a tariff from its
 * arguments, builds its presenter through an injected component, and reacts to the presenter's
 * view callbacks. Tapping the primary button asks the presenter to load the statement, which opens
 * a PDF screen and records that it was viewed; only after that does the sign button ask the
 * presenter to sign. The presenter then drives an SMS bottom sheet, found again by its tag, whose
 * entered or rejected code leads back to another sign request. Statement text from the presenter
 * moves the user on to the connected screen, and API errors appear as a banner.
 */
package welrera.ru.commonapp.ui.creditline.fragments.creditstatementfragment

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import app.events.CreditLineSettings
import app.events.TariffInfo
import databinding.FragmentCreditStatementBinding
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import app.dialogs.MessageDialog
import app.dialogs.ModalDialog
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.creditline.fragments.successfragment.CreditConnectedFragment
import welrera.ru.commonapp.ui.pdf.PDFFragment
import welrera.ru.commonapp.ui.refillAccount.RefillActionsSheet
import welrera.ru.commonapp.ui.signerFragment.SignerBottomSheetFragment
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import app.creditline.CreditStatementPresenterFactory
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Provider
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import app.resources.ResourceIds2
import ru.welrera.core.network.error.ApiError
import app.timer.view.CodeInputListener

class CreditStatementFragment : BaseFragment(ResIdsPrimary.fragment_credit_statement), CreditStatementView, CodeInputListener {

    private val binding by viewBinding(FragmentCreditStatementBinding::bind)

    /**
     * Read lazily from the arguments; API 33 and above use the typed getSerializable overload,
     * older versions cast with as?, and a missing bundle, key or wrong type throws
     * IllegalArgumentException. onPreCreate reads it first, so bad arguments fail there.
     */
    private val creditRequest: CreditLineSettings by lazy {
        val args = arguments
        val request = if (args != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable(Arg.CREDIT_REQUEST, CreditLineSettings::class.java)
            } else {
                args.getSerializable(Arg.CREDIT_REQUEST) as? CreditLineSettings
            }
        } else {
            null
        }
        request ?: throw IllegalArgumentException(getString(ResourceIds2.argument_missing_error))
    }
    /**
     * Read the same way as creditRequest, from the CREDIT_OFFER key, with the same exception when
     * absent or of another type.
     */
    private val creditOffer: TariffInfo by lazy {
        val args = arguments
        val offer = if (args != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable(Arg.CREDIT_OFFER, TariffInfo::class.java)
            } else {
                args.getSerializable(Arg.CREDIT_OFFER) as? TariffInfo
            }
        } else {
            null
        }
        offer ?: throw IllegalArgumentException(getString(ResourceIds2.argument_missing_error))
    }

    @InjectPresenter
    lateinit var presenter: CreditStatementPresenter

    /**
     * Moxy calls this to create the presenter, so presenterProvider must already be injected by
     * onPreCreate.
     */
    @ProvidePresenter
    fun providePresenter(): CreditStatementPresenter = presenterProvider.get()

    @Inject
    lateinit var presenterProvider: Provider<CreditStatementPresenter>

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Mirrors the checkbox state through setAgreementChecked.
     */
    private var agreementChecked: Boolean = true
    private var signDialog: MessageDialog? = null
    /**
     * Gates signing in showSignDialog; set only in showStatement and never reset here.
     */
    private var pdfShown:Boolean = false

    /**
     * Builds the presenter factory from both arguments, so this is where the lazy argument reads
     * happen and where missing arguments throw.
     */
    override fun onPreCreate() {
        WelreraApplication.component
            .creditStatementComponent(CreditStatementPresenterFactory(creditRequest, creditOffer))
            .inject(this)
    }

    override fun showTitle(text: String) {
        binding.checkBox.text = text
    }

    override fun showDescription(text: String) {
        binding.conditionDescription.show()
        binding.conditionDescription.text = text
    }

    override fun showSignedSummary(phone: String, requestId: String) {
        showSignDialog(phone, requestId)
    }

    /**
     * The SMS sheet is dismissed before navigating so it is not left open over the next screen.
     */
    override fun showStatementText(statementText: String) {
        dismissSignDialog()
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.findNavController(this),
                destinationId = ResourceIds.action_to_credit_connected,
                args = CreditConnectedFragment.createArguments(statementText)
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        clearStatus()
    }

    override fun clearStatus() {
        binding.conditionDescription.hide()
    }

    /**
     * Checking the box before hiding it fires the checked-change listener, which enables the sign
     * button even though the box is no longer visible.
     */
    override fun hideOffer() {
        binding.checkBox.isChecked = true
        binding.checkBox.hide()
    }

    /**
     * Does nothing when the SMS sheet is not currently shown.
     */
    override fun showSmsLimitReached() {
        getSignCreditSms()?.showResendState()
    }

    override fun showAccountRestricted() {
        binding.signCreditButton.hide()

        binding.notificationView.show()
        binding.notificationView.Builder().apply {
            type = NotificationBannerView.NotificationType.ERROR
            description = getString(ResourceIds2.account_restricted_message)
        }.show()
    }

    override fun showRateHint(hint: String) {
        binding.notificationView.Builder().apply {
            type = NotificationBannerView.NotificationType.WARNING
            description = hint
            actionText = getString(ResourceIds2.refill_action)
            actionListener = {
                RefillActionsSheet.create(bankAccountId = null)
                    .show(childFragmentManager, null)
            }
        }.show()
    }

    /**
     * Reuses a dialog that is still open, or creates one; the dismiss listener clears signDialog
     * so the next call starts fresh.
     */
    override fun showSubscribed() {
        (signDialog ?: MessageDialog(requireContext())).apply {
            setOnDismissListener { onSignDialogDismissed(it) }
            showWithDefaultIcon()
            signDialog = this
        }
    }

    override fun onPhoneEntered(phone: String) {}

    /**
     * The typed code is passed to the presenter; the phone argument is not used.
     */
    override fun onDataSubmitted(enterValue: String, phoneNumber: String) {
        presenter.confirmSms(enterValue)
    }

    /**
     * The sheet is closed and signing is requested again after a code has been entered.
     */
    override fun onCodeEntered(code: String) {
        dismissSignDialog()
        presenter.signCreditRequest()
    }

    override fun showSmsRetry() {
        getSignCreditSms()?.clearCode()
    }

    /**
     * A null throwable shows nothing.
     */
    override fun onError(throwable: Throwable?) {
        if (throwable == null) return
        NotificationBanner(requireContext()).Builder().apply {
            setType(NotificationBannerView.NotificationType.ERROR)
            setMessage(ApiError.create(throwable).getUserFriendlyMessage())
        }.show(true)
    }

    /**
     * A code error is handled exactly like onCodeEntered: the sheet closes and signing is
     * requested again.
     */
    override fun onCodeError(message: String) {
        dismissSignDialog()
        presenter.signCreditRequest()
    }

    /**
     * Dismissing also triggers onSignDialogDismissed, which clears signDialog.
     */
    override fun hideProgress() {
        signDialog?.dismiss()
    }

    /**
     * Wires the four controls: load statement, sign, back, and the agreement checkbox that enables
     * the sign button.
     */
    private fun bindClickListeners() = with(binding) {
        primaryButton.setOnClickListener { onConfirmClick() }
        signCreditButton.setOnClickListener { onSignClick() }
        toolbar.setNavigationOnClickListener { onBackClick() }
        checkBox.setOnCheckedChangeListener { _, value -> setAgreementChecked(value) }
    }

    /**
     * Marks the statement as viewed before navigating, which unlocks signing on return.
     */
    override fun showStatement(bytes: ByteArray) {
        pdfShown = true

        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.findNavController(this),
                destinationId = ResourceIds.action_to_pdf,
                args = PDFFragment.createBundle(
                    requireContext(),
                    bytes,
                    getString(ResourceIds2.credit_statement_title)
                )
            )
        )
    }

    private fun onBackClick() = navigationManager.navigateBack(this)

    /**
     * The presenter answers through showStatement with the PDF bytes or through onError.
     */
    private fun onConfirmClick() {
        presenter.loadStatement()
    }

    private fun onSignClick() {
        showSignDialog()
    }

    /**
     * Before the PDF has been opened, this shows a modal with only a dismiss button and returns
     * without contacting the presenter.
     */
    private fun showSignDialog() {
        // Signing is only allowed once the statement PDF has been opened
        if (!pdfShown) {
            val dialog = ModalDialog.Builder(requireContext()).setHeaderRes(ResourceIds2.sign_dialog_title).setMainTextRes(ResourceIds2.sign_dialog_message)
                .setSecondaryButtonRes(ResourceIds2.sign_dialog_dismiss) { dialog, _ -> dialog.dismiss() }
                .setCancelable2(true)
                .build()
            dialog.show()
            return
        }
        presenter.signCreditRequest()
    }

    /**
     * Opens the SMS sheet under SIGN_SMS_SHEET_TAG so getSignCreditSms can find it later, with
     * this fragment as its listener for code events.
     */
    private fun showSignDialog(phone: String, requestId: String) {
        val sheet = SignerBottomSheetFragment.newInstance(phone, requestId)
        sheet.setListener(this)
        sheet.show(childFragmentManager, SIGN_SMS_SHEET_TAG)
    }

    /**
     * Returns null when no sheet is attached under the tag or the tag holds another type; callers
     * use ?. so they do nothing then.
     */
    private fun getSignCreditSms(): SignerBottomSheetFragment? {
        return childFragmentManager.findFragmentByTag(SIGN_SMS_SHEET_TAG) as? SignerBottomSheetFragment
    }

    private fun dismissSignDialog() {
        getSignCreditSms()?.dismiss()
    }

    /**
     * Unchecking the agreement disables the sign button; checking it enables the button again.
     */
    private fun setAgreementChecked(value: Boolean) {
        agreementChecked = value
        binding.signCreditButton.isEnabled = value
    }

    /**
     * Clears the reference so showSubscribed builds a new dialog next time.
     */
    private fun onSignDialogDismissed(dialog: DialogInterface?) {
        signDialog = null
    }

    /**
     * Keys shared by createArguments and the lazy argument readers; changing one side breaks the
     * other.
     */
    object Arg {
        const val CREDIT_REQUEST = "credit_request"
        const val CREDIT_OFFER = "credit_offer"
    }

    companion object {
        /**
         * Builds the bundle this fragment expects; both values must be non-null, or the lazy
         * readers throw during onPreCreate.
         */
        fun createArguments(creditRequestDto: CreditLineSettings, creditOffer: TariffInfo): Bundle {
            return bundleOf(
                Arg.CREDIT_REQUEST to creditRequestDto,
                Arg.CREDIT_OFFER to creditOffer
            )
        }

        /**
         * Tag used both to show and to look up the SMS bottom sheet in childFragmentManager.
         */
        private const val SIGN_SMS_SHEET_TAG = "SignCreditSms"
    }
}

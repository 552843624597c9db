/*
 * Shows the refund screen for a QR payment transaction and forwards user input to
 * QrPayRefundPresenter. Transaction params come from the "ARG_PARAM" argument or, when it is
 * absent, from the deep link. onPreCreate feeds them into QrPayRefundModule before injection, so
 * presenterProvider is set when the presenter is requested. The presenter drives the view through
 * the QrPayRefundView callbacks: transaction details, amount errors, loading and an SMS
 * confirmation sheet kept under signerTag. The sheet gets its listener when it attaches, and its
 * submissions and errors go back to the presenter.
 */
package welrera.ru.commonapp.ui.sbp.refund

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import navigation.NavigationManager
import javax.inject.Provider
import javax.inject.Inject
import keyboard.KeyboardHeightPopup
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentQrPayRefundBinding
import welrera.ru.commonapp.ui.SnackbarHelper
import welrera.ru.commonapp.ui.signerFragment.SignerBottomSheetFragment
import welrera.ru.design.extensions.show
import welrera.ru.utils.showKeyboardAndSelect
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.timer.view.CodeInputListener
import text.mask.BaseTextWatcher
import visibility.toVisibility

class QRPayRefundFragment : BaseFragment(R.layout.fragment_qr_pay_refund), QrPayRefundView {

    companion object

    private val binding by viewBinding(FragmentQrPayRefundBinding::bind)
    /**
     * Set in setupListeners, so it exists only after onViewCreated has run.
     */
    private lateinit var keyboardHeightProvider: KeyboardHeightPopup

    @Inject
    lateinit var presenterProvider: Provider<QrPayRefundPresenter>

    @Inject
    lateinit var navigationManager: NavigationManager

    @InjectPresenter
    lateinit var presenter: QrPayRefundPresenter

    /**
     * The SMS sheet is shown under this tag and looked up by it later, so every sheet callback
     * below reaches the sheet that showCodeInput added.
     */
    private val signerTag = SignerBottomSheetFragment::class.java.name
    /**
     * Resolved on first use. API 33 and later use the typed getSerializable, and older versions
     * cast the result. On older versions a value of another type becomes null, and the deep link
     * is tried instead.
     */
    private val params by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("ARG_PARAM", QrPayRefundFragmentParams::class.java)
            } else {
                it.getSerializable("ARG_PARAM") as? QrPayRefundFragmentParams
            }
        } ?: readDeepLinkParams()
    }

    private fun findSignerFragment(): SignerBottomSheetFragment? {
        return childFragmentManager.findFragmentByTag(signerTag) as? SignerBottomSheetFragment
    }

    // Builds the params from the transactionId query parameter of the navigation deep link
    private fun readDeepLinkParams(): QrPayRefundFragmentParams {
        arguments
            ?.let {
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelable("android-support-nav:controller:deepLinkIntent", Intent::class.java)
                } else {
                    it.getParcelable<Parcelable>("android-support-nav:controller:deepLinkIntent") as? Intent
                }
            }
            ?.data
            ?.getQueryParameter("transactionId")
            ?.let {
                return QrPayRefundFragmentParams(it)
            }
        // Reached when there are no arguments, no deep-link intent, no URI or no transactionId, so
        // no params can be built.
        throw IllegalArgumentException(getString(R.string.malformed_url))
    }

    private fun setupListeners() = with(binding) {
        // Turning the partial-refund switch on tells the presenter and reveals the amount field.
        // The keyboard call is posted so that it runs after the visibility change is applied.
        toggle.setOnCheckedChangeListener { _, isChecked ->
            presenter.setPartialEnabled(isChecked)
            binding.amount.visibility = isChecked.toVisibility()
            if (isChecked) {
                binding.amount.post {
                    binding.amount.showKeyboardAndSelect()
                }
            }
        }

        amount.addTextChangedListener(object : BaseTextWatcher() {
            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // When getNumericValue returns null, the presenter is sent 0.0, so it still hears
                // about every edit.
                val value = binding.amount.getNumericValue() ?: 0.0
                presenter.onSumChanged(value)
            }
        })

        secondaryButton.setOnClickListener { navigationManager.back(this@QRPayRefundFragment) }

        // Every keyboard height change scrolls the form to the bottom. Height and orientation are
        // not used.
        keyboardHeightProvider =
            KeyboardHeightPopup(requireActivity()) { height, orientation ->
                binding.scrollView.fullScroll(View.FOCUS_DOWN)
            }

        // The fragment only forwards the tap. Whether the button can be pressed is set by the
        // presenter through setButtonEnabled.
        primaryButton.setOnClickListener {
            presenter.confirmRefund()
        }
    }

    private fun setupToolbar() = with(binding) {
        toolbar.setNavigationOnClickListener { navigationManager.back(this@QRPayRefundFragment) }
    }

    override fun setAmountError(text: String?) {
        binding.amountLayout.error = text
    }

    override fun showPaymentId(senderName: String) {
        binding.transactionDetails.setSenderName(senderName)
    }

    override fun showErrorMessage(text: String) {
        SnackbarHelper.showWithBackground(binding.scrollContainer, text)
    }

    override fun showDate(recipientName: String) {
        binding.transactionDetails.setReceiverName(recipientName)
    }

    /**
     * This callback and the other sheet callbacks act only while the sheet is present. With no
     * sheet under signerTag they do nothing.
     */
    override fun showInvalidated() {
        findSignerFragment()?.showResendState()
    }

    override fun setCodeInputEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            findSignerFragment()?.showLoader()
        } else {
            findSignerFragment()?.hideLoader()
        }
    }

    override fun showPayerName(recipientBankName: String) {
        binding.transactionDetails.setRecipientBankName(recipientBankName)
    }

    override fun showExceededError() {
        navigationManager.back(this)
    }

    override fun setPartialChecked(isChecked: Boolean) {
        binding.amountLayout.visibility = isChecked.toVisibility()
    }

    /**
     * Injection needs params, so this is the first read of the lazy value. A missing transactionId
     * throws here.
     */
    override fun onPreCreate() {
        WelreraApplication.getComponent()
            .qrPayRefundModule(QrPayRefundModule(params))
            .inject(this)
    }

    override fun setLoading(isLoading: Boolean) = with(binding) {
        frame.visibility = isLoading.toVisibility()
    }

    /**
     * The sheet is added to the child fragment manager under signerTag, and onAttachFragment then
     * gives it the listener.
     */
    override fun showCodeInput(phone: String, smsRequestId: String) {
        SignerBottomSheetFragment.newInstance(phone, smsRequestId)
            .show(childFragmentManager, signerTag)
    }

    override fun setButtonEnabled(isEnabled: Boolean) {
        binding.primaryButton.isEnabled = isEnabled
    }

    override fun showResendHint() {
        findSignerFragment()?.clearCode()
    }

    /**
     * Runs for every child that attaches, including a sheet restored after recreation. That way a
     * new sheet instance gets its listener again.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        when (childFragment) {
            is SignerBottomSheetFragment -> {
                childFragment.setListener(object : CodeInputListener {
                    override fun onDataSubmitted(code: String?, senderId: String?) {
                        // A null code returns early, and nothing is submitted.
                        presenter.submitSmsCode(code ?: return)
                    }

                    override fun onCodeEntered(code: String?) {
                        presenter.cancel()
                    }

                    override fun onPhoneEntered(phoneDigits: String?) {
                        //не нужно
                    }

                    override fun onCodeError(errorDetail: String?) {
                        presenter.cancel()
                    }
                })
            }
        }
    }

    override fun onDestroyView() {
        // The popup is made again in onViewCreated, so each view gets its own.
        keyboardHeightProvider.dismiss()
        super.onDestroyView()
    }

    override fun onDestroy() {
        keyboardHeightProvider.dismiss()
        super.onDestroy()
    }

    override fun showRefundedAmount(text: String) {
        binding.titleText.text = text
        // The success layout is revealed here and is not hidden again anywhere in this class.
        binding.successLayout.show()
    }

    override fun showCardMask(purchaseAmount: String) {
        binding.transactionDetails.setPurchaseAmount(purchaseAmount)
    }

    override fun hideCodeScreen() {
        findSignerFragment()?.dismiss()
    }

    override fun showBankName(bankAccountName: String) {
        binding.transactionDetails.setRefundAccount(bankAccountName)
    }

    /**
     * super runs first so the view exists before binding is used, and the listeners and keyboard
     * popup are then set up once for each view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupListeners()
    }

    @ProvidePresenter
    fun providePresenterForView(): QrPayRefundPresenter = presenterProvider.get()
}

/*
 * Collects a new phone number for a card, sends it through ChangePhonePresenter and confirms the
 * change with an SMS code in a SignerBottomSheetFragment. The card info arrives as a serializable
 * argument and is given to the presenter when Moxy asks for it. The submit button calls
 * changePhone, and the presenter answers through ChangePhoneView. showPhoneChanged opens the code
 * sheet, and the sheet's callbacks feed the code back to confirmSmsCode. The sheet is found again
 * by its tag, so later results can clear or dismiss it.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.changephone

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.card2.CardInfo
import app.timer.view.CodeInputListener
import databinding.LoadingFormBinding
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.CommonApplication as AppInjector
import welrera.ru.commonapp.ui.signerFragment.SignerBottomSheetFragment
import welrera.ru.commonapp.utils.PhoneTextWatcher
import welrera.ru.design.extensions.makeInvisible
import welrera.ru.design.extensions.runDelayed
import welrera.ru.design.extensions.setOnTextChangedListener
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView.NotificationType as BannerStyle
import welrera.ru.utils.showKeyboardAndSelect
import welrera.ru.utils.hideKeyboard
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import resources.R
import javax.inject.Provider

class ChangePhoneFragment : BaseFragment(), ChangePhoneView, CodeInputListener {

    @InjectPresenter
    lateinit var presenter: ChangePhonePresenter

    /**
     * Set by the injector in onCreate and read only in createPresenter.
     */
    lateinit var presenterProvider: Provider<ChangePhonePresenter>

    private var binding: LoadingFormBinding? = null

    @ProvidePresenter
    fun createPresenter(): ChangePhonePresenter {
        val changePhonePresenter = presenterProvider.get()

        // A missing argument, or one of another type, gives null, and the presenter is then
        // returned without card info.
        val cardInfo = arguments?.get(CHANGE_PHONE_FRAGMENT_CARD_INFO) as? CardInfo

        cardInfo?.let {
            changePhonePresenter.setCardInfo(it)
        }

        return changePhonePresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that presenterProvider is already set for
        // createPresenter.
        AppInjector.component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = LoadingFormBinding.inflate(layoutInflater)
        return binding().root
    }

    override fun onDestroyView() {
        // Drops the binding together with the view; binding() throws if called after this and
        // before the next onCreateView.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding().toolbar.setNavigationOnClickListener { onBackClick(it) }

        binding().submitButton.isEnabled = false
        binding().submitButton.setOnClickListener { onConfirmClick(it) }

        binding().phoneEditText.addTextChangedListener(PhoneTextWatcher(binding().phoneEditText))
        binding().phoneEditText.setOnTextChangedListener {
            // Spaces from formatting are stripped, and the button is enabled only at exactly 12
            // characters; for example, "+7 900 000 00 00" becomes "+79000000000", which has 12.
            val text = it.replace(" ", "")
            binding().submitButton.isEnabled = text.length == 12
        }

        val phoneEditText = binding().phoneEditText
        // Shows the keyboard and selects the field after a 100 ms delay instead of at once.
        phoneEditText.runDelayed(100L) {
            phoneEditText.showKeyboardAndSelect()
        }
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) binding().loader.show() else binding().loader.makeInvisible()
    }

    /**
     * No dialog is shown here: the keyboard and code sheet are closed and this fragment is popped.
     */
    override fun showErrorDialog() {
        hideKeyboard()
        dismissSignerFragment()
        closeFragment()
    }

    override fun showPhoneInputError() {
        showBanner(getString(R.string.send_sms_confirmation_code_error), BannerStyle.ERROR)
    }

    override fun showPhoneChanged(phone: String, requestId: String) {
        showSmsDialog(phone, requestId)
    }

    override fun showSmsSent() {
        showBanner(getString(R.string.send_sms_confirmation_code_success), BannerStyle.SUCCESS)
    }

    override fun showAccessDenied() {
        showGenericError()
        dismissSignerFragment()
    }

    /**
     * Keeps the sheet open and only clears the typed code, so the user can retry.
     */
    override fun showWrongSmsCode() {
        findSignerFragment()?.clearCode()
    }

    override fun onPhoneEntered(phoneNumber: String) {
        requireActivity().onBackPressed()
    }

    override fun onCodeEntered(phoneNumber: String) {
    }

    override fun onDataSubmitted(enterValue: String, phoneNumber: String) {
        presenter.confirmSmsCode(enterValue)
    }

    /**
     * Closes the sheet and resends changePhone with the current field text; if the presenter
     * answers with showPhoneChanged, a fresh sheet opens.
     */
    override fun onCodeError(phoneNumber: String) {
        dismissSignerFragment()
        presenter.changePhone(binding().phoneEditText.text.toString())
    }

    private fun showSmsDialog(phone: String, operationId: String) {
        // The fragment is registered as the sheet's listener, and the tag lets findSignerFragment
        // reach the sheet later. The activity cast fails if the host is not an AppCompatActivity.
        SignerBottomSheetFragment.newInstance(phone, operationId)
            .apply { setListener(this@ChangePhoneFragment) }
            .show((activity as AppCompatActivity).supportFragmentManager, SMS_FRAGMENT_TAG)
    }

    private fun showBanner(text: String, style: BannerStyle) {
        val parentView = requireActivity()
        NotificationBanner(parentView).Builder().apply {
            setType(style)
            setMessage(text)
            setDismissable(true)
            show(true)
        }
    }

    private fun showGenericError() {
        showBanner(getString(R.string.common_error), BannerStyle.ERROR)
    }

    @SuppressLint("CommitTransaction")
    private fun closeFragment() {
        // Pops back to and including the entry named with this class name; if no entry has that
        // name, nothing is popped.
        requireActivity().supportFragmentManager.popBackStack(ChangePhoneFragment::class.java.name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    private fun dismissSignerFragment() {
        findSignerFragment()?.dismiss()
    }

    private fun findSignerFragment(): SignerBottomSheetFragment? {
        return (activity as AppCompatActivity).supportFragmentManager
            .findFragmentByTag(SMS_FRAGMENT_TAG) as? SignerBottomSheetFragment
    }

    private fun onBackClick(view: View) {
        // Toolbar navigation goes to the presenter rather than popping the fragment directly.
        presenter.showSmsDialog()
    }

    private fun onConfirmClick(view: View) {
        hideKeyboard()
        presenter.changePhone(binding().phoneEditText.text.toString())
    }

    private fun binding(): LoadingFormBinding = binding!!

    companion object {
        private const val CHANGE_PHONE_FRAGMENT_CARD_INFO = "CHANGE_PHONE_FRAGMENT_CARD_INFO"
        private const val SMS_FRAGMENT_TAG = "SMS_FRAGMENT_TAG"

        fun newInstance(cardInfoById: CardInfo): ChangePhoneFragment {
            val bundle = Bundle()
            // Stored as Serializable under the key that createPresenter reads back.
            bundle.putSerializable(CHANGE_PHONE_FRAGMENT_CARD_INFO, cardInfoById)

            val fragment = ChangePhoneFragment()
            fragment.arguments = bundle

            return fragment
        }
    }
}

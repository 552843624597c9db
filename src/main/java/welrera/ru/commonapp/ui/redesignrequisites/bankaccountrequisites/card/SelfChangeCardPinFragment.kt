/*
 * Drives a two-step card PIN change screen: the user types a new PIN on a custom keypad, confirms
 * it, and the fragment then hands it to SelfChangeCardPinPresenter and reacts to the presenter
 * through the CardRequisitesStatusView callbacks. The state lives in pin, confirmPin and
 * attemptCount: a null pin means the first entry is expected, and the back-press callback is
 * enabled only after a first PIN has been accepted. After a matching confirmation,
 * requestChangePin starts the request; on success a SignerBottomSheetFragment collects the SMS
 * code and forwards it with the request id to confirmChangePin. Progress, failure and wrong-code
 * callbacks switch between one shared MessageDialog and that sheet, and final success sends an
 * empty "PIN" fragment result before leaving the screen.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.attachments.PickerCallback
import app.dialogs.MessageDialog
import app.dispatch.IntentHelper
import app.messagedialog.MessageDialogView
import app.timer.view.CodeInputListener
import app.ui.binding.SmsPinFormBinding
import javax.inject.Provider
import javax.inject.Inject
import messaging.ChainFactory
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.chat.messages.view.MessagesFragment
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.CardsParams
import welrera.ru.commonapp.ui.signerFragment.SignerBottomSheetFragment
import welrera.ru.design.extensions.animateTextChange
import welrera.ru.design.extensions.clearTextAnimated
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import ru.welrera.core.network.error.ApiError

/**
 * Argument keys written by createArguments and read back by the lazy cardPanMask, cardId and
 * isSetup properties.
 */
private const val ARGS_CARD_PAN = "EXT_CARD_PAN"
private const val ARGS_CARD_ID = "EXT_CARD_ID"
private const val ARGS_IS_SETUP = "EXT_IS_SETUP"

class SelfChangeCardPinFragment : BaseFragment(),
        PickerCallback,
        CardRequisitesStatusView {

    companion object {
        /**
         * Builds the bundle this fragment expects: cardPan is only shown masked, cardId feeds the
         * component built in onPreCreate, and isSetup picks the setup or the change wording.
         */
        fun createArguments(cardPan: String, cardId: String, isSetup: Boolean): Bundle = Bundle().apply {
            putString(ARGS_CARD_PAN, cardPan)
            putString(ARGS_CARD_ID, cardId)
            putBoolean(ARGS_IS_SETUP, isSetup)
        }
    }

    @Inject
    lateinit var presenterProvider: Provider<SelfChangeCardPinPresenter>
    @Inject
    lateinit var dependency: ChainFactory
    @Inject
    lateinit var intentStarter: IntentHelper
    @Inject
    lateinit var navigationManager: NavigationManager

    @InjectPresenter
    lateinit var presenter: SelfChangeCardPinPresenter

    /**
     * Holds the accepted first PIN; null means the screen is on the first entry, and non-null
     * means it is waiting for the confirmation.
     */
    private var pin: String? = null
    private var confirmPin: String? = null
    /**
     * Counts mismatched confirmations since the last reset; reaching 3 sends the user back to the
     * first entry.
     */
    private var attemptCount: Int = 0

    /**
     * Created in onCreate and reused for every progress and error dialog, so it must exist before
     * any presenter callback arrives.
     */
    private lateinit var progressDialog: MessageDialog
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding and bindClickListeners fail
     * outside that window.
     */
    private var binding: SmsPinFormBinding? = null

    private val cardPanMask: String by lazy {
        val cardPan = arguments?.getString(ARGS_CARD_PAN) ?: ""
        val cardIdMask = if (cardPan.length > 4) {
            cardPan.substring(cardPan.length - 4)
        } else {
            cardPan
        }
        "••••\u00a0$cardIdMask"
    }

    private val cardId: String by lazy {
        arguments?.getString(ARGS_CARD_ID) ?: ""
    }

    /**
     * Bundle.getBoolean returns false for a missing key, so the true fallback applies only when
     * there are no arguments at all.
     */
    private val isSetup: Boolean by lazy {
        arguments?.getBoolean(ARGS_IS_SETUP) ?: true
    }

    /**
     * One shared listener serves every keypad key; onDigitClick reads the digit from whichever
     * view was tapped.
     */
    private val digitClickListener = View.OnClickListener { view -> onDigitClick(view) }

    // Returns to the first PIN entry on back press once the first PIN has been entered
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        // While it is enabled and pin is set, back returns the user to the first entry instead of
        // leaving the screen.
        override fun handleOnBackPressed() {
            if (pin != null) {
                resetPinInput()
            }
        }
    }

    /**
     * Opens the support chat with a title naming the masked card and with a fixed initial topic
     * and visible-topic list; the failure dialogs use it as their button action.
     */
    private fun navigateToMessages() {
        val options = MessagesFragment.ARGS
                .buildChatBundle(
                        title = getString(R.string.chat_topic_about_card, cardPanMask),
                        initialTopic = "Бригада",
                        visibleTopics = listOf("Карты")
                )
        navigationManager.navigate(
            NavigationCommand(NavigationHelper.from(this), R.id.messagesActivity, options)
        )
    }

    /**
     * Throws when no view exists, that is, before onCreateView or after onDestroyView.
     */
    private fun getBinding(): SmsPinFormBinding = binding!!

    /**
     * Finds the sheet by the same class-name tag that showSignerSheet uses in the activity's
     * fragment manager, and returns null when no sheet is attached under that tag.
     */
    private fun findSignerSheet(): SignerBottomSheetFragment? {
        return (requireContext() as AppCompatActivity).supportFragmentManager.findFragmentByTag(SignerBottomSheetFragment::class.java.name) as? SignerBottomSheetFragment
    }


    private fun dismissSignerSheet() {
        findSignerSheet()?.dismiss()
    }

    /**
     * phone and requestSmsId come from onChangePinRequestSuccess; the listener captures the id so
     * the SMS code is confirmed against that same request.
     */
    private fun showSignerSheet(phone: String, requestSmsId: String) {
        val codeInputListener = object : CodeInputListener {
            override fun onCodeEntered(smsCode: String) {}

            // Only this callback and onCodeError act. The submitted value goes to the presenter,
            // and checkSum is ignored.
            override fun onDataSubmitted(enterValue: String, checkSum: String) {
                presenter.confirmChangePin(enterValue, requestSmsId)
            }

            override fun onPhoneEntered(s: String) {}

            override fun onCanceled() {}

            override fun onCodeError(phoneNumber: String){
                dismissSignerSheet()
            }
        }
        SignerBottomSheetFragment.newInstance(phone, requestSmsId).apply {
            setListener(codeInputListener)
        }.show(
            (this.context as AppCompatActivity).supportFragmentManager,
            SignerBottomSheetFragment::class.java.name
        )
    }

    /**
     * These text views act as keypad keys, and each digit is the first character of the view's
     * text. smsPinContentLayout acts as backspace.
     */
    private fun bindClickListeners() = with(binding!!) {
        smsPinAmountErrorTextView.setOnClickListener(digitClickListener)
        smsPinAmountTextView.setOnClickListener(digitClickListener)
        smsPinBalanceTextView.setOnClickListener(digitClickListener)
        smsPinCreatedDateTextView.setOnClickListener(digitClickListener)
        smsPinCreatedDateTitleTextView.setOnClickListener(digitClickListener)
        smsPinDescriptionTitleTextView.setOnClickListener(digitClickListener)
        smsPinBalanceErrorTextView.setOnClickListener(digitClickListener)
        smsPinResendCodeTextView.setOnClickListener(digitClickListener)
        smsPinDescriptionTextView.setOnClickListener(digitClickListener)
        smsPinHelpTextView.setOnClickListener(digitClickListener)
        smsPinContentLayout.setOnClickListener { onBackspaceClick(it) }
    }

    private fun onBackspaceClick(view: View) {
        getBinding().smsPinFields.deleteLast()
    }

    private fun onDigitClick(view: View) {
        getBinding().smsPinFields.addDigit((view as TextView).text[0])
    }

    /**
     * Goes through the activity's back dispatcher, so while backPressedCallback is enabled the
     * toolbar arrow resets to the first entry rather than closing the screen.
     */
    private fun onNavigationClick(view: View) {
        requireActivity().onBackPressed()
    }

    /**
     * Passes the confirmed PIN to the presenter together with the masked card label.
     */
    private fun submitPin(pinSetting: String) {
        presenter.requestChangePin(pinSetting, cardPanMask)
    }

    /**
     * Puts the screen back to the first entry: it disables the back callback, forgets both PINs
     * and the mismatch count, and restores the first-step title, hint and empty fields.
     */
    private fun resetPinInput() {
        backPressedCallback.isEnabled = false
        attemptCount = 0
        pin = null
        confirmPin = null

        getBinding().smsPinMessageTextView.clearTextAnimated()
        // subSequence(5, …) drops the four dots and the non-breaking space, leaving only the
        // trailing digits, such as "5678".
        getBinding().smsPinTitleTextView.setText(
            getString(R.string.card_self_change_pin_title, cardPanMask.subSequence(5, cardPanMask.length))
        )
        getBinding().smsPinSubtitleTextView.animateTextChange(
            getString(R.string.card_self_change_pin_hint, cardPanMask)
        )
        getBinding().smsPinFields.reset()
    }

    /**
     * Rejects weak PINs and shows the reason in smsPinMessageTextView, or clears that message when
     * the PIN passes; returns true only for an acceptable PIN.
     */
    private fun validatePin(password: CharArray): Boolean {
        // All characters are equal, as in "1111" or "0000".
        if (password.distinct().size == 1) {
            getBinding().smsPinMessageTextView.animateTextChange(
                getString(R.string.card_self_change_pin_fake_same)
            )
            return false
        }
        // Builds the rising and falling runs that start at the first digit. With first digit 3 and
        // length 4 they are "3456" and "3210". The runs do not wrap, so "9012" passes, because its
        // rising run becomes "9101112".
        val startDigit = Character.digit(password.first(), 10)
        val increasePWord = generateSequence(startDigit) { it + 1 }.take(password.size).joinToString(separator = "") { "$it" }
        val decreasePWord = generateSequence(startDigit) { it - 1 }.take(password.size).joinToString(separator = "") { "$it" }

        return if (increasePWord == String(password) || decreasePWord == String(password)) {
            getBinding().smsPinMessageTextView.animateTextChange(
                getString(R.string.card_self_change_pin_fake_increase)
            )
            false
        } else if (cardPanMask.contains(String(password))) {
            getBinding().smsPinMessageTextView.animateTextChange(
                getString(R.string.card_self_change_pin_fake_card_number)
            )
            false
        } else {
            getBinding().smsPinMessageTextView.clearTextAnimated()
            true
        }
    }

    override fun onCancelClicked() {}

    /**
     * Runs when the SMS code was not accepted; in either case the sheet's loader stops and its
     * code is cleared.
     */
    override fun onWrongCode(isLoading: Boolean){
        progressDialog.dismiss()
        findSignerSheet()?.hideLoader()
        findSignerSheet()?.clearCode()
        // With isLoading true the sheet closes and a loading dialog appears whose button only
        // dismisses it; otherwise the sheet is reset so the code can be typed again.
        if (isLoading) {
            dismissSignerSheet()
            progressDialog.showWithIcon(
                titleText = getString(R.string.card_self_change),
                descriptionText = getString(R.string.card_self_change_pin_loading),
                textButton = getString(R.string.card_self_change_pin_loading_cancel),
                buttonAction = { it.dismiss() }
            )
        } else {
            findSignerSheet()?.resetState()
        }
    }

    /**
     * Receives the entered characters from smsPinFields, which gets this fragment as its listener
     * in onViewCreated; whether pin is already set chooses the branch.
     */
    override fun onInputChanged(enterValue: CharArray) {
        if (pin == null) {
            // First input of the new PIN-code
            if (validatePin(enterValue)) {
                backPressedCallback.isEnabled = true
                pin = String(enterValue)

                getBinding().smsPinSubtitleTextView.animateTextChange(
                    getString(R.string.card_self_change_pin_hint_second, cardPanMask)
                )
                getBinding().smsPinTitleTextView.setText(R.string.card_self_change_pin_title_second)
            } else {
                getBinding().smsPinFields.shake()
            }

            // The fields are cleared after both an accepted and a rejected first entry, so the
            // next typing starts empty.
            getBinding().smsPinFields.reset()
        } else {
            // Second input of the new PIN-code to confirm
            confirmPin = String(enterValue)

            // A mismatch keeps the first PIN and asks again. After the first mismatch attemptCount
            // is 1 and the message reports 3 - 1 = 2 tries left; the third mismatch calls
            // resetPinInput instead.
            if (pin != confirmPin) { // PIN-codes are not equal
                getBinding().smsPinFields.shake()
                getBinding().smsPinFields.reset()
                confirmPin = null
                attemptCount++
                if (attemptCount >= 3) {
                    resetPinInput()
                } else {
                    getBinding().smsPinMessageTextView.animateTextChange(
                        getString(R.string.card_self_change_pin_not_matched, resources.getQuantityString(R.plurals.plural_repets, 3 - attemptCount, 3 - attemptCount))
                    )
                }
            } else {
                // A match leaves the fields and pin as they are; resetPinInput runs when
                // onChangePinRequestProgress is called.
                submitPin(String(enterValue))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this fragment as lifecycle owner ties the callback to the fragment's
        // lifecycle, and it starts out disabled.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        progressDialog = MessageDialog(requireContext())    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment system adds the returned root view
        // itself.
        binding = SmsPinFormBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // instance survives.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getBinding().smsPinToolbar.setNavigationOnClickListener { onNavigationClick(it) }
        // The toolbar title, like the progress dialogs, uses the setup wording when isSetup is
        // true.
        getBinding().smsPinToolbar.setTitle(getString(if (isSetup) R.string.card_change_pin_setup_title else R.string.card_change_pin_title))
        getBinding().smsPinFields.setListener(this)
        getBinding().smsPinSubtitleTextView.setText(
            getString(R.string.card_self_change_pin_hint, cardPanMask)
        )
        // Sets the same title and hint that resetPinInput restores, here without animation for the
        // first display.
        getBinding().smsPinTitleTextView.setText(
            getString(R.string.card_self_change_pin_title, cardPanMask.subSequence(5, cardPanMask.length))
        )

        bindClickListeners()
    }

    /**
     * Clears the entered PIN before showing a text-only progress dialog, so any return to the
     * keypad starts at the first entry.
     */
    override fun onChangePinRequestProgress() {
        resetPinInput()

        progressDialog.showTextOnly(
            titleText = getString(if (isSetup) R.string.card_change_pin_setup_title else R.string.card_change_pin_title),
            descriptionText = getString(R.string.card_self_change_pin_retry_message)
        )
    }

    /**
     * Replaces the progress dialog with the SMS sheet for the request just made.
     */
    override fun onChangePinRequestSuccess(phone: String, requestSmsId: String) {
        progressDialog.dismiss()
        showSignerSheet(phone, requestSmsId)
    }

    /**
     * Closes the dialog and the sheet and shows an in-processing message. Its OK button clears the
     * PINs, sends an empty "PIN" result to any parent listener and leaves through the back
     * dispatcher.
     */
    override fun onConfirmChangePinSuccess() {
        progressDialog.dismiss()
        dismissSignerSheet()
        MessageDialogView(requireContext())
                .Builder(
                    imageResId = R.drawable.modul_svg_24_time,
                    title = MessageDialogView.Title(getString(R.string.submit_request_in_processing)),
                    description = if (isSetup) {
                        getString(R.string.card_self_change_pin_setup_success_message, cardPanMask)
                    } else {
                        getString(R.string.card_self_change_pin_success_message,cardPanMask)
                    },
                    mainActionText = getString(R.string.btn_ok),
                    mainActionClickListener = {
                        it.dismiss()

                        pin = null
                        confirmPin = null
                        setFragmentResult("PIN", bundleOf())
                        requireActivity().onBackPressed()
                    })
                .show(withAnimation = true)
    }

    override fun onConfirmClicked() {
    }

    /**
     * Request failures close the sheet. An ApiError whose message is "TooManyRequests" shows the
     * server's default text with a button that opens an external link; any other error offers the
     * support chat.
     */
    override fun onChangePinRequestFailed(tr: Throwable) {
        dismissSignerSheet()
        if (tr is ApiError && tr.message  == "TooManyRequests") {
            progressDialog.showWithIcon(
                titleText = if (isSetup) getString(R.string.card_self_change) else getString(R.string.card_change_pin_retry_title),
                descriptionText = tr.getDefaultText(),
                textButton = getString(R.string.card_self_change_pin_failed_build_code),
                buttonAction = {
                    it.dismiss()
                    intentStarter.openLink(requireContext(), getString(R.string.link_saving_account))
                }
            )
        } else {
            progressDialog.showWithIcon(
                titleText = if (isSetup) getString(R.string.card_self_change) else getString(R.string.card_change_pin_retry_title),
                descriptionText = getString(R.string.card_self_change_pin_failed),
                textButton = getString(R.string.card_self_change_pin_failed_action),
                buttonAction = {
                    it.dismiss()
                    navigateToMessages()
                }
            )
        }
    }

    /**
     * A failed confirmation also resets the keypad to the first entry, so a new attempt starts
     * from scratch, and the dialog offers the support chat.
     */
    override fun onConfirmChangePinFailed(throwable: Throwable) {
        resetPinInput()
        dismissSignerSheet()
        progressDialog.showWithIcon(
            titleText = getString(R.string.card_self_change),
            descriptionText = getString(if (isSetup) R.string.card_self_change_pin_setup_submit_failed else R.string.card_self_change_pin_submit_failed),
            textButton = getString(R.string.card_self_change_pin_failed_action),
            buttonAction = {
                it.dismiss()
                navigateToMessages()
            }
        )
    }

    /**
     * Applies the same reset and text-only dialog as onChangePinRequestProgress, for the SMS
     * confirmation step.
     */
    override fun onConfirmChangePinProgress() {
        resetPinInput()
        progressDialog.showTextOnly(
            titleText = getString(if (isSetup) R.string.card_change_pin_setup_title else R.string.card_change_pin_title),
            descriptionText = getString(R.string.card_self_change_pin_retry_message)
        )
    }

    /**
     * Moxy obtains the presenter here; the injected provider supplies it, and the presenter is
     * told whether this is an initial PIN setup.
     */
    @ProvidePresenter
    fun providePresenter(): SelfChangeCardPinPresenter {
        return presenterProvider.get().apply {
            setInitialPinSet(isSetup)
        }
    }

    /**
     * Injects presenterProvider and the other fields from a subcomponent built for this card id.
     * Because presenterProvider is lateinit, this must run before providePresenter reads it.
     */
    override fun onPreCreate() {
        WelreraApplication
                .getComponent()
                .plus(
                        CardPresenterFactory(
                        CardsParams(cardId, null),
                        null
                ))
                .inject(this)
    }
}

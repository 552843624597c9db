/*
 * Drives a card activation screen as the view of a Moxy presenter. The presenter calls back the
 * view methods, which update the form, show dialogs, banners and toasts, or navigate to the
 * result, PDF and chat destinations. Injection happens in onPreCreate, which also wires the input
 * callbacks into the presenter and builds the list of wizard steps. The wizard itself is created
 * only when showToast runs, and only then are click listeners attached. Tapping an input jumps the
 * wizard to its step, and back presses first try to close the picker panel before leaving the
 * screen.
 */
package welrera.ru.commonapp.ui.card.activatecard.fragments.activatecardfragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import app.card2.PaymentSystem
import app.dialogs.MessageDialog
import app.dialogs.ModalDialog
import app.resources.AppResources
import app.timer.view.CodeInputListener
import app.ui.binding.WizardPickerBinding
import app.ui.binding.WizardScreenBinding
import app.cardnumber.CardNumberSearchForm
import app.activatecard.di.ActivateCardModule
import javax.inject.Provider
import javax.inject.Inject
import welrera.ru.baseComponent.BackPressHandler
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.baseComponent.BaseMvpActivity
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.card.activatecard.fragments.resultfragment.ActivationResultFragment
import welrera.ru.commonapp.ui.pdf.PDFFragment
import welrera.ru.commonapp.ui.signerFragment.SignerBottomSheetFragment
import welrera.ru.commonapp.ui.wizard.cardnumber.CardNumberWizardStep
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.extensions.toVisibility
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import ui.callbacks.IndexCallback
import ui.wizard.WizardProgress
import ui.wizard.WizardViewHandler
import wizard2.WizardInputController

class ActivateCardFragment :
    BaseFragment(),
    ActivateCardView,
    CodeInputListener,
    BackPressHandler {

    /**
     * Nulled in onDestroyView; getBinding() unwraps it with !!, so a view method called after the
     * view is gone throws.
     */
    private var binding: WizardScreenBinding? = null
    /**
     * Binds the picker layout inside wizardContainer; it holds the step container and the picker
     * that the wizard callbacks drive.
     */
    private var includedBinding: WizardPickerBinding? = null

    @Inject
    lateinit var presenterProvider: Provider<ActivateCardPresenter>

    @Inject
    lateinit var cardNumberWizardStep: Provider<CardNumberWizardStep>

    @Inject
    lateinit var keyWordWizardStep: Provider<WizardInputController>

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Built in onPreCreate with the card number step first and the keyword step second;
     * showContent may drop the keyword step, and the click listeners look steps up by identity
     * with indexOf.
     */
    private lateinit var steps: MutableList<Provider<out WizardViewHandler>>

    /**
     * Null until showToast creates it; the index callback dereferences it with !!, so the picker
     * must not report indexes before then.
     */
    private var formWizard: WizardProgress? = null

    /**
     * Forward text from the search form to the presenter; they read presenter only when called, so
     * assigning them before injection is enough.
     */
    private lateinit var onCardNumberChanged: (String) -> Unit
    private lateinit var onKeyWordChanged: (String) -> Unit

    @InjectPresenter
    lateinit var presenter: ActivateCardPresenter

    /**
     * Null when the argument is absent, in which case showToast skips the analytics call.
     */
    private val openFrom: String? by lazy {
        arguments?.getString("open_from")
    }

    /**
     * Empty when the screen was opened with bundleForCard, which writes only card_id; cardId is
     * empty in the reverse case.
     */
    private val requestId: String by lazy {
        arguments?.getString("request_id") ?: ""
    }

    private val cardId: String by lazy {
        arguments?.getString("card_id") ?: ""
    }

    /**
     * Mirrors the checkbox; every path that re-enables the primary button reads it, so the button
     * stays off until the agreement is ticked.
     */
    private var agreementChecked: Boolean = false

    private val isAgreementChecked: Boolean
        get() = agreementChecked

    /**
     * Kept between setLoading calls so one dialog is reused; its dismiss listener clears the
     * field, so the next call builds a new one.
     */
    private var progressDialog: MessageDialog? = null

    // Either closes the wizard panel or opens the step at previousPosition and locks the buttons
    private val wizardStepListener: (WizardProgress, Int, Int) -> Unit = { wizardProgress, currentPosition, previousPosition ->
        if (wizardProgress.isStepValid(previousPosition)) {
            // Previous step is valid: the current step's handler gets the container, the keyboard
            // is hidden and the buttons return to their normal state.
            steps[currentPosition].get()?.canAttach(includedBinding!!.container)
            (activity as BaseMvpActivity).hideKeyboard()
            getBinding().primaryButton.isEnabled = isAgreementChecked
            getBinding().tertiaryButton.isEnabled = true
            getBinding().secondaryButton.isEnabled = true
            includedBinding!!.root.hide()
        } else {
            // Previous step is not valid: it is rebound into the container under the name the
            // presenter gives it, the buttons are locked and the picker is moved back to it.
            steps[currentPosition].get()?.canAttach(includedBinding!!.container)
            steps[previousPosition].get()?.bind(includedBinding!!.container, getStepName(steps[previousPosition].get()))
            getBinding().primaryButton.isEnabled = false
            getBinding().tertiaryButton.isEnabled = false
            getBinding().secondaryButton.isEnabled = false
            includedBinding!!.root.show()
            includedBinding!!.picker.setProgress(previousPosition, formWizard!!.totalSteps, indexCallback)
        }
    }

    /**
     * Turns picker events into listener calls: selecting index 2 passes current 2 and previous 1,
     * while a range change at index 2 passes previous 3, so the validity check looks at the
     * neighbouring step in the direction of travel.
     */
    private val indexCallback = object : IndexCallback {
        override fun onIndexSelected(position: Int) {
            wizardStepListener(formWizard!!, position, position - 1)
        }

        override fun onIndexRangeChanged(position: Int, count: Int) {
            wizardStepListener(formWizard!!, position, position + 1)
        }
    }

    private fun getBinding(): WizardScreenBinding = binding!!

    /**
     * The layout has no wrapper around the action buttons, so the primary and secondary buttons are
     * shown and hidden together; the tertiary one follows setButtonState.
     */
    private fun WizardScreenBinding.actionButtons() = listOf(primaryButton, secondaryButton)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WizardScreenBinding.inflate(inflater, container, false)
        // The picker layout is bound to a view already inside the inflated screen, so both
        // bindings share one view hierarchy.
        includedBinding = WizardPickerBinding.bind(getBinding().wizardContainer)
        return getBinding().root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Form listeners are not attached here; setupListeners runs from showToast once the wizard
        // exists.
        setupToolbar()
        presenter.updateFlags()
    }

    /**
     * Attaches click handlers that rely on formWizard and steps, so it is called only from
     * showToast.
     */
    private fun setupListeners() {
        getBinding().apply {
            primaryButton.setOnClickListener {
                presenter.onContinueClicked()
            }

            // Starts disabled unless the agreement was already ticked.
            primaryButton.isEnabled = isAgreementChecked

            firstInputLayout.setOnClickListener {
                // The layout and the field open the same step, so a tap on either area works;
                // indexOf compares the injected Provider instances stored in steps.
                formWizard?.goToStep(steps.indexOf(cardNumberWizardStep))
            }

            firstInput.setOnClickListener {
                formWizard?.goToStep(steps.indexOf(cardNumberWizardStep))
            }

            secondInputLayout.setOnClickListener {
                formWizard?.goToStep(steps.indexOf(keyWordWizardStep))
            }

            secondInput.setOnClickListener {
                formWizard?.goToStep(steps.indexOf(keyWordWizardStep))
            }

            checkBox.setOnCheckedChangeListener { _, isChecked ->
                agreementChecked = isChecked
                getBinding().primaryButton.isEnabled = isAgreementChecked
            }

            tertiaryButton.setOnClickListener {
                presenter.downloadActivationStatement()
            }

            secondaryButton.setOnClickListener {
                presenter.downloadReceipt()
            }
        }
    }

    private fun setupToolbar() {
        getBinding().toolbar.apply {
            title = getString(AppResources.ResourceIds2.activate_card_title)
            setNavigationOnClickListener {
                // handleBack returns null when no step is open, and only then does the toolbar
                // leave the screen; any non-null result keeps the user here.
                handleBack() ?: navigationManager.back(this@ActivateCardFragment)
            }
        }
    }

    /**
     * Runs before the presenter is requested: the module carries the request and card IDs, the
     * search form callbacks and the MVP delegate, and injection must finish before steps can hold
     * the injected providers.
     */
    override fun onPreCreate() {
        onCardNumberChanged = { presenter.onCardNumberChanged(it) }
        onKeyWordChanged = { presenter.onKeyWordChanged(it) }

        val module = ActivateCardModule(requestId, cardId,
            CardNumberSearchForm(onCardNumberChanged, onKeyWordChanged),
            mvpDelegate)
        WelreraApplication.getComponent().activateCardComponent(module).inject(this)
        steps = mutableListOf<Provider<out WizardViewHandler>>(cardNumberWizardStep, keyWordWizardStep)
    }

    override fun onCodeError(code: String?) {
    }

    override fun onCodeEntered(code: String?) {
    }

    /**
     * Dismisses any progress dialog and brings back the scroll view and the primary and secondary
     * buttons that setLoading may have hidden.
     */
    override fun hideError() {
        progressDialog?.dismiss()
        getBinding().actionButtons().forEach { it.show() }
        getBinding().scrollView.show()
    }

    override fun onDataSubmitted(enterValue: String, code: String?) {
        presenter.confirmSmsCode(enterValue)
    }

    override fun showCardStatus(requestStatus: Int, cardPan: String) {
        // requestStatus is passed straight to setImageResource, so it must be a drawable resource
        // ID.
        getBinding().iconView.setImageResource(requestStatus)
        getBinding().firstLabel.text = cardPan
    }

    private fun openResultScreen(resultType: Int, text: String = "") {
        // Pops the activation destination inclusively, so back from the result screen does not
        // return to this form.
        val options = NavOptions.Builder().setPopUpTo(AppResources.ResourceIds.activate_card_destination, true).build()
        navigationManager.navigate(
            NavigationCommand(
                NavigationHelper.navController(this),
                AppResources.ResourceIds.activation_result_destination,
                ActivationResultFragment.createArguments(resultType, text),
                options,
            ),
        )
    }

    override fun showCardNumberError(rawMessage: String?) {
        Toast.makeText(requireContext(), rawMessage, Toast.LENGTH_LONG).show()
        navigationManager.back(this)
    }

    /**
     * Closes the signer sheet if it is showing, then opens the result screen with type 0 and the
     * given text.
     */
    override fun showCardNumber(text: String) {
        val fragment =
            requireActivity().supportFragmentManager.findFragmentByTag(SIGNER_SHEET_TAG) as? SignerBottomSheetFragment
        fragment?.dismiss()
        openResultScreen(0, text)
    }

    /**
     * messageId is not used; the result screen opens with type 1 and empty text.
     */
    override fun showMessageRes(messageId: Int) {
        openResultScreen(1)
    }

    /**
     * buttonText labels the checkbox, and buttonIcon decides the visibility of the tertiary
     * button.
     */
    override fun setButtonState(buttonText: Int, buttonIcon: Boolean) {
        getBinding().checkBox.text = requireContext().getString(buttonText)
        getBinding().tertiaryButton.visibility = buttonIcon.toVisibility()
    }

    override fun showErrorMessage(text: String) {
        openResultScreen(0, text)
    }

    override fun openChatScreen() {
        navigationManager.navigate(
            NavigationCommand(NavigationHelper.navController(this), AppResources.ResourceIds.chat_destination),
        )
    }

    /**
     * requestType 0 picks the default PDF title and any other value the alternate one; the bytes
     * go to PDFFragment for display.
     */
    override fun showCardImage(bytes: ByteArray, requestType: Int) {
        val title =
            getString(if (requestType == 0) AppResources.ResourceIds2.pdf_title_default else AppResources.ResourceIds2.pdf_title_alternate)
        getBinding().primaryButton.isEnabled = isAgreementChecked
        navigationManager.navigate(
            NavigationCommand(
                NavigationHelper.navController(this),
                AppResources.ResourceIds.pdf_destination,
                PDFFragment.createBundle(requireContext(), bytes, title),
            ),
        )
    }

    override fun showInfo(phone: String, requestId: String) {
        showSignerSheet(phone, requestId)
    }

    /**
     * Drops the keyword step at most once, since the contains check makes repeat calls do nothing;
     * totalSteps shrinks to match, so two steps become one.
     */
    override fun showContent() {
        if (steps.contains(keyWordWizardStep)) {
            steps.remove(keyWordWizardStep)
            formWizard?.totalSteps = steps.size
            getBinding().secondInputLayout.hide()
            getBinding().thirdLabel.hide()
        }
    }

    /**
     * Shows a non-cancelable modal: the secondary button opens the help URL with ACTION_VIEW and
     * stays on this screen, while the primary one closes the dialog and finishes the whole
     * activity.
     */
    override fun hideProgress() {
        ModalDialog.Builder(requireActivity())
            .setImage(AppResources.DrawableRes2.activation_dialog_image)
            .setHeaderRes(AppResources.ResourceIds2.activation_dialog_title)
            .setMainTextRes(AppResources.ResourceIds2.activation_dialog_message)
            .setSecondaryButtonRes(AppResources.ResourceIds2.activation_dialog_link_button) { dialog, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(resources.getString(AppResources.ResourceIds2.activation_help_url))))
                dialog.dismiss()
            }
            .setPrimaryButtonRes(AppResources.ResourceIds2.activation_dialog_close_button) { dialog, _ ->
                dialog.dismiss()
                activity?.finish()
            }
            .setCancelable2(false)
            .build()
            .show()
    }

    /**
     * Creates the wizard sized to the current steps, attaches it to the picker and only then sets
     * up listeners; for the three payment systems listed, the card gets its alternate label and
     * background.
     */
    override fun showToast(cardType: String?) {
        val wizardProgress = WizardProgress(steps.size, wizardStepListener)
        formWizard = wizardProgress
        wizardProgress.attachView(includedBinding!!.picker)
        setupListeners()
        openFrom?.also { presenter.openAnalytics(it) }
        if (cardType == PaymentSystem.MIR_PERSONAL.serverName ||
            cardType == PaymentSystem.MARKET_DIGITAL.serverName ||
            cardType == PaymentSystem.MARKET_PLASTIC.serverName
        ) {
            getBinding().secondLabel.text = getString(AppResources.ResourceIds2.card_activation_label)
            getBinding().card.setBackgroundResource(AppResources.DrawableRes2.market_card_background)
        }
    }

    override fun setLoading(visible: Boolean) {
        progressDialog = (progressDialog ?: MessageDialog(requireContext())).apply {
            setOnDismissListener {
                progressDialog = null
            }
            if (visible) showTextOnly() else dismiss()
        }
        // The scroll view and the primary and secondary buttons take their visibility from the
        // same flag that shows or dismisses the dialog.
        getBinding().scrollView.visibility = visible.toVisibility()
        getBinding().actionButtons().forEach { it.visibility = visible.toVisibility() }
    }

    /**
     * Asks the presenter for the value keyed by the step's runtime class name.
     */
    private fun getStepName(step: WizardViewHandler) = presenter.getStepValue(step::class.java.name)

    /**
     * This fragment becomes the sheet's listener, so the sheet's callbacks such as onDataSubmitted
     * arrive here.
     */
    private fun showSignerSheet(phone: String, requestId: String?) {
        SignerBottomSheetFragment.newInstance(phone, requestId)
            .apply { listener = this@ActivateCardFragment }
            .show((activity as AppCompatActivity).supportFragmentManager, SIGNER_SHEET_TAG)
    }

    override fun showDescription(keyWord: String) {
        getBinding().secondInput.setText(keyWord)
    }

    override fun showHint(cardNumber: String) {
        getBinding().firstInput.setText(cardNumber)
    }

    /**
     * Shows the activation notice and leaves the screen.
     */
    override fun hideLoading() {
        Toast.makeText(requireContext(), getString(AppResources.ResourceIds2.card_activation_notice), Toast.LENGTH_LONG).show()
        navigationManager.back(this)
    }

    /**
     * Clears the code field of the signer sheet if one is showing; otherwise nothing happens.
     */
    override fun close() {
        val fragment = (activity as AppCompatActivity).supportFragmentManager.findFragmentByTag(
            SIGNER_SHEET_TAG,
        ) as? SignerBottomSheetFragment
        fragment?.clearCode()
    }

    override fun showError(
        title: String?,
        errorText: String,
        buttonTitle: String?,
        buttonCallback: ((NotificationBanner) -> Unit)?,
    ) {
        // Skipped when detached, because requireContext would throw without an activity.
        if (activity != null) {
            NotificationBanner(requireContext())
                .Builder()
                .apply {
                    setType(NotificationBannerView.NotificationType.ERROR)
                    setMessage(errorText)
                    // Label and callback are set only together; the banner still shows the message
                    // when title and button are absent.
                    if (buttonTitle != null) {
                        setActionLabel(buttonTitle)
                        setActionCallback(buttonCallback)
                    }
                    if (title != null) {
                        setTitle(title)
                    }
                    show(true)
                }
        }
    }

    override fun onPhoneEntered(phone: String?) {
    }

    @ProvidePresenter
    fun providePresenter(): ActivateCardPresenter = presenterProvider.get()

    /**
     * Re-enables the buttons first, then finds the first step whose handler reports enabled; with
     * none it returns null so callers fall back, otherwise it hides the panel and returns
     * canAttach's result.
     */
    private fun handleBack(): Boolean? {
        getBinding().primaryButton.isEnabled = isAgreementChecked
        getBinding().tertiaryButton.isEnabled = true
        getBinding().secondaryButton.isEnabled = true
        val currentStep = steps.find { it.get().isEnabled() } ?: return null
        currentStep.get()?.apply {
            includedBinding!!.root.hide()
            return canAttach(includedBinding!!.container)
        }
        return null
    }

    /**
     * A null from handleBack, meaning no step is open, becomes false.
     */
    override fun onBackPressed() = handleBack() ?: false

    companion object {

        /**
         * Used to show the signer sheet and to find it again in showCardNumber and close.
         */
        private const val SIGNER_SHEET_TAG = "ActivateCardSmsFragment"

        /**
         * Fills only open_from and request_id, so cardId reads empty; openFrom defaults to
         * Dashboard.
         */
        fun bundleForRequest(requestId: String, openFrom: String = "Dashboard") = bundleOf(
            "open_from" to openFrom,
            "request_id" to requestId,
        )

        /**
         * Counterpart that fills card_id instead of request_id, so requestId reads empty.
         */
        fun bundleForCard(cardId: String, openFrom: String) = bundleOf(
            "open_from" to openFrom,
            "card_id" to cardId,
        )
    }
}

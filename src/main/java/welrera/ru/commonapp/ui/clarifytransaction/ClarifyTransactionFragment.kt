/*
 * Shows a form for clarifying one transaction: four text inputs, plus a step wizard that edits one
 * field at a time in an inner picker panel. onPreCreate builds lambdas that forward each field
 * edit to the presenter. It hands them, the transaction id and the create flag from the arguments
 * to the DI component, then injects and builds the ordered step list. The presenter drives the
 * view: showClarifyDialog drops the steps and inputs the given reason does not use, fills the
 * inputs and enables submit, and the dialog methods share one MessageDialog. Bindings exist only
 * between onCreateView and onDestroyView, and the wizard exists only after onViewCreated.
 */
package welrera.ru.commonapp.ui.clarifytransaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import ui.callbacks.IndexCallback
import app.payment3.PaymentDetailsForm
import app.payment3.ValidationError
import app.clarify.ClarifyTransactionFactory
import app.alvaza.ObdatorInputBlock
import app.fendavio.ObdatorInnController
import wizard.obdator.ObdatorNameStep
import app.ui.binding.WizardFormBinding6
import app.ui.binding.WizardPickerBinding
import app.dialogs.MessageDialog
import app.info.AdditionalInfoDto
import javax.inject.Provider
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.utils.hideKeyboard
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import paymentpurpose.PaymentPurposeAction
import app.resources.DrawableRes2
import app.resources.ResourceIds
import app.resources.ResourceIds2
import ui.wizard.WizardProgress
import ui.wizard.WizardViewHandler
import java.util.Locale

class ClarifyTransactionFragment : BaseFragment(), ClarifyTransactionView {

    /**
     * Bound in onCreateView to the wizardContainer view inside binding and nulled in onDestroyView
     * with it; whether its root is visible decides whether submit is enabled.
     */
    private var innerBinding: WizardPickerBinding? = null
    private var binding: WizardFormBinding6? = null

    @Inject
    lateinit var presenterProvider: Provider<ClarifyTransactionPresenter>

    @Inject
    lateinit var obdatorNameWizardStep: Provider<ObdatorNameStep>
    @Inject
    lateinit var obdatorInnWizardStep: Provider<ObdatorInnController>

    @Inject
    lateinit var obdatorAccountWizardStep: Provider<ObdatorInputBlock>

    @Inject
    lateinit var paymentPurposeWizardStep: Provider<PaymentPurposeAction>

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Created in setupClickListeners, so it is null before onViewCreated; callers use safe calls
     * or !!.
     */
    private var wizard: WizardProgress? = null

    /**
     * Ordered step providers; showClarifyDialog removes entries, so positions used by goToStep and
     * stepChangeListener are positions in the trimmed list, looked up with indexOf, which gives -1
     * for a removed step.
     */
    lateinit var steps: MutableList<Provider<out WizardViewHandler>>

    /**
     * Assigned in onPreCreate before injection, because PaymentDetailsForm receives them through
     * the component factory.
     */
    private lateinit var onObdatorNameChanged: (String) -> Unit
    private lateinit var onObdatorInnChanged: (String) -> Unit
    private lateinit var onObdatorAccountChanged: (String) -> Unit
    private lateinit var onPaymentPurposeChanged: (String) -> Unit

    @InjectPresenter
    lateinit var presenter: ClarifyTransactionPresenter

    @ProvidePresenter
    fun providePresenter(): ClarifyTransactionPresenter = presenterProvider.get()

    /**
     * One dialog reused by showLoading, hideLoading and showTransactionData; each dismiss listener
     * nulls the field, so the next call creates a fresh dialog.
     */
    private var progressDialog: MessageDialog? = null

    companion object {

        /**
         * The bundle keys must match the ones read by transactionIdProvider and
         * shouldCreateProvider.
         */
        fun newArguments(
            transactionId: String?,
            shouldCreateClarification: Boolean,
        ) = bundleOf(
            "EXTRA_TRANSACTION_ID" to transactionId,
            "EXTRA_SHOULD_CREATE_CLARIFICATION" to shouldCreateClarification,
        )
    }

    /**
     * Null when the fragment has no arguments; onPreCreate turns that into an empty id.
     */
    private val transactionIdProvider by lazy {
        arguments?.getString("EXTRA_TRANSACTION_ID")
    }

    /**
     * getBoolean yields false for a missing key, so this is null only when arguments are absent,
     * which onPreCreate maps to false.
     */
    private val shouldCreateProvider by lazy {
        arguments?.getBoolean("EXTRA_SHOULD_CREATE_CLARIFICATION")
    }

    /**
     * Order matters: the four lambdas must exist before the factory reads them, and the step
     * providers are injected only by inject(this), so steps is built last. The lambdas read
     * presenter only when invoked, after Moxy has supplied it.
     */
    override fun onPreCreate() {
        onObdatorNameChanged = { obdatorName ->
            presenter.setObdatorName(obdatorName)
        }

        onObdatorInnChanged = { obdatorInn ->
            presenter.setObdatorInn(obdatorInn)
        }

        onObdatorAccountChanged = { obdatorAccount ->
            presenter.setObdatorAccount(obdatorAccount)
        }

        onPaymentPurposeChanged = { paymentPurpose ->
            presenter.setPaymentPurpose(paymentPurpose)
        }

        WelreraApplication.getComponent()
            .buildClarifyTransactionComponent(
                ClarifyTransactionFactory(
                    transactionId = transactionIdProvider.orEmpty(),
                    shouldCreateClarification = shouldCreateProvider ?: false,
                    formData = PaymentDetailsForm(
                        onObdatorNameChanged,
                        onObdatorInnChanged,
                        onObdatorAccountChanged,
                        onPaymentPurposeChanged
                    )
                )
            )
            .inject(this)

        // This is the wizard order; setupClickListeners creates the wizard with 4 steps to match
        // the full list.
        steps = mutableListOf(
            obdatorNameWizardStep,
            obdatorInnWizardStep,
            obdatorAccountWizardStep,
            paymentPurposeWizardStep,
        )
    }

    /**
     * Shows a text-only finish dialog whose button dismisses it; any dismissal then leaves the
     * screen through navigationManager.goBack.
     */
    override fun showLoading() {
        progressDialog = progressDialog ?: MessageDialog(requireContext())
        progressDialog?.setOnDismissListener {
            progressDialog = null
            navigationManager.goBack(this@ClarifyTransactionFragment)
        }

        progressDialog?.showTextOnly(
            titleText = getString(ResourceIds2.finishDialogTitle),
            textButton = getString(ResourceIds2.finishDialogButton)
        ) { dialog ->
            dialog.dismiss()
        }
    }

    /**
     * Sets a dismiss listener that only clears the field without navigating, then calls
     * showTextOnly with its default arguments.
     */
    override fun hideLoading() {
        progressDialog = progressDialog ?: MessageDialog(requireContext())
        progressDialog?.setOnDismissListener {
            progressDialog = null
        }

        progressDialog?.showTextOnly()
    }

    /**
     * Dismissing runs whichever dismiss listener was set last; after showLoading that means going
     * back.
     */
    override fun closeScreen() {
        progressDialog?.dismiss()
    }

    /**
     * Known error kinds map to fixed strings; with no error the raw message is used. With
     * withAction the dialog gets a button that dismisses it and moves to the next screen;
     * otherwise the default-icon variant is shown with no handler.
     */
    override fun showTransactionData(error: ValidationError?, message: String?, withAction: Boolean) {
        val title = getString(ResourceIds2.errorDialogTitle)
        val errorMessage = when(error) {
            ValidationError.EMPTY_FIELDS -> getString(ResourceIds2.emptyFieldsErrorMessage)
            ValidationError.SAME_FIELDS -> getString(ResourceIds2.sameFieldsErrorMessage)
            ValidationError.COMMON_ERROR -> getString(ResourceIds2.commonErrorMessage)
            // Example: error null and message "x" shows "x"; error null and message null returns
            // without showing a dialog.
            null -> message ?: return
        }

        progressDialog = progressDialog ?: MessageDialog(requireContext())
        progressDialog?.setOnDismissListener {
            progressDialog = null
        }

        if (withAction) {
            progressDialog?.showWithIcon(
                titleText = title,
                descriptionText = errorMessage,
                imageResId = DrawableRes2.errorIcon,
                textButton = getString(ResourceIds2.errorDialogActionButton),
            ) { dialog ->
                dialog.dismiss()
                // Runs after dismiss, whose listener has already nulled progressDialog.
                navigateForward()
            }
        } else {
            progressDialog?.showWithDefaultIcon(
                titleText = title,
                descriptionText = errorMessage,
                imageResId = DrawableRes2.errorIcon
            )
        }
    }

    override fun showClarifyDialog(
        clarificationType: ClarifyReason,
        obdatorName: String,
        obdatorInn: String,
        obdatorAccount: String,
        paymentPurpose: String
    ) {
        // Each removal pairs a step with the input layout that opens it. FIVE keeps only the name
        // step (third input), SEVEN keeps only payment purpose (fourth), ONE and TWO keep all but
        // payment purpose, and other reasons keep all four. Removing an already removed step
        // changes nothing.
        when (clarificationType) {
            ClarifyReason.FIVE -> {
                steps.remove(obdatorInnWizardStep)
                requireBinding().secondInputLayout.hide()
                steps.remove(obdatorAccountWizardStep)
                requireBinding().firstInputLayout.hide()
                steps.remove(paymentPurposeWizardStep)
                requireBinding().fourthInputLayout.hide()
            }
            ClarifyReason.SEVEN -> {
                steps.remove(obdatorNameWizardStep)
                requireBinding().thirdInputLayout.hide()
                steps.remove(obdatorInnWizardStep)
                requireBinding().secondInputLayout.hide()
                steps.remove(obdatorAccountWizardStep)
                requireBinding().firstInputLayout.hide()
            }
            ClarifyReason.ONE,
            ClarifyReason.TWO -> {
                steps.remove(paymentPurposeWizardStep)
                requireBinding().fourthInputLayout.hide()
            }
            else -> {

            }
        }

        // Example: FIVE leaves one step, so totalSteps becomes 1; if the wizard is still null this
        // is skipped.
        wizard?.totalSteps = steps.size

        // Input mapping used here and by the four setters below: third is name, second is inn,
        // first is account, fourth is payment purpose.
        with(requireBinding()) {
            shimmer.hide()
            contentLayout.show()
            titleView.text = clarificationType.codeDescription
            thirdInput.setText(obdatorName)
            secondInput.setText(obdatorInn)
            firstInput.setText(obdatorAccount)
            fourthInput.setText(paymentPurpose)
            button.isEnabled = true
        }
    }

    /**
     * Writes the given name back into the third input.
     */
    override fun showInnError(obdatorName: String) {
        requireBinding().thirdInput.setText(obdatorName)
    }

    /**
     * Writes the given inn back into the second input.
     */
    override fun showAccountError(obdatorInn: String) {
        requireBinding().secondInput.setText(obdatorInn)
    }

    /**
     * Writes the given account back into the first input.
     */
    override fun showMessage(obdatorAccount: String) {
        requireBinding().firstInput.setText(obdatorAccount)
    }

    /**
     * Writes the given payment purpose back into the fourth input.
     */
    override fun showErrorMessage(paymentPurpose: String) {
        requireBinding().fourthInput.setText(paymentPurpose)
    }

    /**
     * Only the first entry is used. Its level is uppercased with Locale.ROOT, so the match against
     * NotificationType names does not depend on the device locale; an unmatched or null level
     * falls back to WARNING, and a null text shows an empty description.
     */
    override fun showProducts(additionalInfo: List<AdditionalInfoDto>) {
        if (additionalInfo.isEmpty()) return

        requireBinding().banner.Builder()
            .apply {
                setDescription(additionalInfo[0].text ?: "")
                setType(NotificationBannerView.NotificationType.entries.firstOrNull {
                    it.name == additionalInfo[0].level?.uppercase(
                        Locale.ROOT
                    )
                } ?: NotificationBannerView.NotificationType.WARNING)
            }
            .show()
    }

    /**
     * Called by WizardProgress with old and new positions, and directly by stepsCallback. If the
     * new position is valid, it calls canAttach on the old step and hides the keyboard and the
     * panel. Otherwise it binds the new step with the presenter's value for its class and shows
     * the panel with picker listeners for that position. Either way submit follows panel
     * visibility; the !! uses require a live view and wizard.
     */
    private var stepChangeListener: (WizardProgress, Int, Int) -> Unit = { formWizard, oldPosition, newPosition ->
        if (formWizard.isStepValid(newPosition)) {
            steps[oldPosition].get()?.canAttach(innerBinding!!.container)

            hideKeyboard()
            innerBinding!!.root.hide()
        } else {
            steps[oldPosition].get()?.canAttach(innerBinding!!.container)
            steps[newPosition].get()?.bind(innerBinding!!.container, translateStepName(steps[newPosition].get()))

            innerBinding!!.root.show()

            innerBinding!!.picker.setClickListeners(newPosition, wizard!!.totalSteps, stepsCallback)
        }

        updateNextButtonState()
    }

    /**
     * Feeds picker events back into stepChangeListener: a selected index passes index as old and
     * index - 1 as new, and a range change passes start and start + 1.
     */
    private val stepsCallback = object : IndexCallback {
        override fun onIndexSelected(index: Int) {
            stepChangeListener(wizard!!, index, index - 1)
        }

        override fun onIndexRangeChanged(start: Int, end: Int) {
            stepChangeListener(wizard!!, start, start + 1)
        }
    }

    /**
     * The wizard is sized 4, the unfiltered step count, and attachView wires it to the picker;
     * each input and its layout jump to their step's current index in steps.
     */
    private fun setupClickListeners() {
        val formWizard = WizardProgress(4, stepChangeListener)
        wizard = formWizard
        formWizard.attachView(innerBinding!!.picker)

        with(requireBinding()) {
            button.setOnClickListener {
                presenter.submit()
            }

            thirdInputLayout.setOnClickListener {
                wizard?.goToStep(steps.indexOf(obdatorNameWizardStep))
            }

            thirdInput.setOnClickListener {
                wizard?.goToStep(steps.indexOf(obdatorNameWizardStep))
            }

            secondInputLayout.setOnClickListener {
                wizard?.goToStep(steps.indexOf(obdatorInnWizardStep))
            }

            secondInput.setOnClickListener {
                wizard?.goToStep(steps.indexOf(obdatorInnWizardStep))
            }

            firstInputLayout.setOnClickListener {
                wizard?.goToStep(steps.indexOf(obdatorAccountWizardStep))
            }

            firstInput.setOnClickListener {
                wizard?.goToStep(steps.indexOf(obdatorAccountWizardStep))
            }

            fourthInputLayout.setOnClickListener {
                wizard?.goToStep(steps.indexOf(paymentPurposeWizardStep))
            }

            fourthInput.setOnClickListener {
                wizard?.goToStep(steps.indexOf(paymentPurposeWizardStep))
            }

            // The toolbar's navigation icon runs the same routine as the system back button.
            toolbar.setNavigationOnClickListener {
                proceedToNextStep()
            }
        }
    }

    /**
     * Finds the first enabled step in list order. If there is one, it hides the panel before
     * updating the button, so submit becomes enabled, then calls canAttach with the container; if
     * none is enabled, it leaves the screen.
     */
    private fun proceedToNextStep() {
        hideKeyboard()

        val nextStep = steps.firstOrNull {
            it.get().isEnabled()
        }?.get()

        if (nextStep != null) {
            innerBinding!!.root.hide()

            updateNextButtonState()

            nextStep.canAttach(innerBinding!!.container)
        } else {
            navigationManager.goBack(this)
        }
    }

    private fun registerBackCallback() {
        // Tied to viewLifecycleOwner, so the callback goes away with the view and is added again
        // on each onViewCreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            proceedToNextStep()
        }
    }

    /**
     * Submit is enabled only while the picker panel is gone.
     */
    private fun updateNextButtonState() {
        requireBinding().button.isEnabled = innerBinding!!.root.isGone
    }

    /**
     * Bindings are cleared before super, so a later requireBinding throws instead of reaching a
     * destroyed view.
     */
    override fun onDestroyView() {
        innerBinding = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Needs the bindings from onCreateView and the steps list from onPreCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        registerBackCallback()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WizardFormBinding6.inflate(inflater, container, false)
        // Must come after inflating binding, because it binds a view that lives inside the outer
        // layout.
        innerBinding = WizardPickerBinding.bind(requireBinding().wizardContainer)

        return requireBinding().root
    }

    /**
     * Goes from this fragment's screen to ResourceIds.nextScreen; reached only from the error
     * dialog's action button.
     */
    private fun navigateForward() {
        navigationManager
            .navigate(
                NavigationCommand(
                    NavigationHelper.requireScreen(this),
                    ResourceIds.nextScreen
                )
            )
    }

    /**
     * Throws NullPointerException outside the window from onCreateView to onDestroyView.
     */
    private fun requireBinding() =
        binding!!

    /**
     * The key is the step's runtime simple class name, so renaming a step class changes which
     * presenter value is shown.
     */
    private fun translateStepName(step: WizardViewHandler) =
        presenter.getValueForStep(step::class.java.simpleName)
}

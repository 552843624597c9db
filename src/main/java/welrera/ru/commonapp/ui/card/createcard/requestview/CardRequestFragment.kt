/*
 * Runs the card order form: it gathers the applicant's name, address, phone and code word through
 * a step-by-step wizard, then has the order signed by SMS and shows the outcome. onPreCreate reads
 * the serialized arguments, builds the DI module, injects the fragment and picks the ordered list
 * of step providers by card type. onCreateView inflates the layouts, creates a WizardProgress
 * sized to that list and wires every field to jump to its step. Each step reports input to the
 * presenter through EmployeeAddressForm callbacks. The presenter drives the screen through the
 * CardRequestView methods, which add or remove steps while keeping formWizard.totalSteps equal to
 * steps.size. The SMS sheet lives in the activity's fragment manager under the tag "SignCardSms",
 * and later callbacks find it by that tag to clear, update or dismiss it.
 */
package welrera.ru.commonapp.ui.card.createcard.requestview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavOptions
import app.card2.PrefilledCardResponse
import app.card2.ReissueCardPrefilledResponse
import app.card2.UserForCardRequestDto
import card.request.CardRequestModule
import city.view.CityViewController
import app.timer.view.CodeInputListener
import databinding.FormScreenBinding
import app.ui.binding.WizardPickerBinding
import app.ui.binding.WizardScreenBinding
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import app.dialogs.MessageDialog
import paymentsapi.DocumentNavigator
import employeeform.EmployeeAddressForm
import app.wizard.FirstNameFieldDelegate
import app.wizard.field.FlatFieldComponent
import wizard.field.WizardFieldAttacher
import app.wizard.indexfield.WizardIndexField
import javax.inject.Inject
import wizard2.WizardInputController
import app.ui.lastname.LastNamePlugin
import app.middlename.MiddleNameFieldController
import welrera.ru.baseComponent.BackPressHandler
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.customView.renriVanView.CardDesignMapper
import welrera.ru.commonapp.ui.card.createcard.CardType
import welrera.ru.commonapp.ui.card.createcard.resultview.CreateCardResultFragment
import welrera.ru.commonapp.ui.chat.messages.view.MessagesFragment
import welrera.ru.commonapp.ui.pdf.PDFFragment
import welrera.ru.commonapp.ui.redesignrequisites.bankaccounthost.BankAccountHostFragment
import welrera.ru.commonapp.ui.signerFragment.SignerBottomSheetFragment
import welrera.ru.commonapp.ui.wizard.employee.EmployeeWizardSection
import welrera.ru.commonapp.utils.setDebouncedClickListener
import welrera.ru.commonapp.utils.PhoneTextWatcher
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.setClickableLink
import welrera.ru.design.extensions.show
import welrera.ru.design.extensions.visibleOr
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.repository.bankaccounts.datamodel.CardDesign
import welrera.ru.repository.bankaccounts.datamodel.PaymentSystem
import welrera.ru.utils.hideKeyboard
import welrera.ru.utils.replaceCurrencyPlaceholders
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.phone2.PhoneFieldStep
import resources.R
import app.wizard.street.StreetFieldController
import ui.wizard.WizardProgress
import ui.wizard.WizardViewHandler
import ui.callbacks.IndexCallback
import javax.inject.Provider

/**
 * Serves as the Moxy view of CardRequestPresenter, as the listener that receives the code from the
 * SMS sign sheet, and as a back-press handler that can consume the press.
 */
class CardRequestFragment : BaseFragment(), CardRequestView, CodeInputListener, BackPressHandler {

    private var mainBinding: FormScreenBinding? = null
    private var stepBinding: WizardScreenBinding? = null
    /**
     * Bound to wizardContainer inside the main layout rather than inflated on its own, so it
     * shares the main view's lifetime.
     */
    private var wizardStepBinding: WizardPickerBinding? = null

    /**
     * These accessors throw NullPointerException when called before onCreateView or after
     * onDestroyView, because the backing bindings are null then.
     */
    private val requireMainBinding: FormScreenBinding
        get() = mainBinding!!

    private val requireStepBinding: WizardScreenBinding
        get() = stepBinding!!

    private val requireWizardStepBinding: WizardPickerBinding
        get() = wizardStepBinding!!

    /**
     * Set in onPreCreate and true only when the arguments carry a non-blank cardId.
     */
    private var hasAddressFields = false

    /**
     * Created in onCreateView. Until then removeStep and addStep skip the totalSteps update
     * because of the ?. call, while the picker callbacks use !! and expect it to exist.
     */
    private var formWizard: WizardProgress? = null

    /**
     * Read by createPresenter, so injection in onPreCreate must run before Moxy asks for the
     * presenter.
     */
    @Inject
    lateinit var presenterProvider: Provider<CardRequestPresenter>

    @Inject
    lateinit var pdfActivityProvider: DocumentNavigator

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * The step providers act as identities in the steps list: addStep, removeStep and indexOf
     * compare the providers, not the handlers they return.
     */
    @Inject
    lateinit var keyWordWizardStep: Provider<WizardInputController>

    @Inject
    lateinit var firstNameWizardStep: Provider<FirstNameFieldDelegate>

    @Inject
    lateinit var lastNameWizardStep: Provider<LastNamePlugin>

    @Inject
    lateinit var middleNameWizardStep: Provider<MiddleNameFieldController>

    @Inject
    lateinit var indexWizardStep: Provider<WizardIndexField>

    @Inject
    lateinit var cityWizardStep: Provider<CityViewController>

    @Inject
    lateinit var streetWizardStep: Provider<StreetFieldController>

    @Inject
    lateinit var houseWizardStep: Provider<WizardFieldAttacher>

    @Inject
    lateinit var flatWizardStep: Provider<FlatFieldComponent>

    @Inject
    lateinit var phoneWizardStep: Provider<PhoneFieldStep>

    @Inject
    lateinit var employeeStep: Provider<EmployeeWizardSection>

    /**
     * Assigned by the presenter binder, which obtains the instance from createPresenter.
     */
    @InjectPresenter
    lateinit var presenter: CardRequestPresenter

    @ProvidePresenter
    fun createPresenter(): CardRequestPresenter {
        return presenterProvider.get()
    }

    // Steps of Wizard
    private lateinit var steps: MutableList<Provider<out WizardViewHandler>>

    /**
     * Re-enables both action buttons, then closes the first step whose handler reports isEnabled
     * by hiding the picker and calling canAttach on the container. Returns true when a step was
     * closed or an employee view was removed, so the press is consumed instead of leaving the
     * screen.
     */
    override fun onBackPressed(): Boolean {
        requireMainBinding.continueBtnCardRequest.isEnabled = true
        requireMainBinding.nextStepButton.isClickable = true
        hideKeyboard()

        // firstOrNull stops at the first enabled handler, so at most one step is closed per back
        // press.
        val neededStep = steps.firstOrNull { it.get().isEnabled() }?.get()
        val clearStep = neededStep?.let {
            requireWizardStepBinding.root.hide()
            it.canAttach(requireWizardStepBinding.container)
            true
        } ?: false

        // This is evaluated before the return, so the employee view is removed even when a step
        // was also closed, and the two results are combined.
        val removeEmployeeView = employeeStep.get().removeEmployeeView(requireMainBinding.employeesContainer)

        return clearStep || removeEmployeeView
    }

    /**
     * The sign sheet is held by the activity's fragment manager, so it is dismissed before
     * navigating. Otherwise it would stay over the result screen.
     */
    override fun onSuccessSmsCode(@StringRes title: Int, @StringRes text: Int) {
        (requireActivity().supportFragmentManager.findFragmentByTag("SignCardSms") as? SignerBottomSheetFragment)?.dismiss()
        // The titles are resolved to plain strings through the application context before they are
        // put into the result screen's arguments.
        val bundle = CreateCardResultFragment.createArguments(
            CreateCardResultFragment.RESULT_TYPE_SUCCESS,
            requireContext().applicationContext.getString(title),
            requireContext().applicationContext.getString(text)
        )
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.findController(this),
                destinationId = R.id.navigate_to_cardCreatedFragment,
                args = bundle,
                navOptions = buildNavOptions()
            )
        )
    }

    /**
     * Pops up to and including cardRequestFragment (this form), so back from the result screen does not return
     * to it.
     */
    private fun buildNavOptions(): NavOptions {
        return NavOptions.Builder()
            .setPopUpTo(R.id.cardRequestFragment, true)
            .build()
    }

    /**
     * Both callbacks report the step that is open now together with its neighbour. A range change
     * moves forward, so index 2 targets 3; a selection moves back, so index 2 targets 1.
     */
    private val wizardPickerListener = object : IndexCallback {

        override fun onIndexRangeChanged(index: Int, totalSteps: Int) {
            wizardStepChangeHandler(formWizard!!, index, index + 1)
        }

        override fun onIndexSelected(selectedIndex: Int) {
            wizardStepChangeHandler(formWizard!!, selectedIndex, selectedIndex - 1)
        }
    }

    /**
     * When WizardProgress.isStepValid(targetStep) returns true, the current step is closed and the
     * form buttons come back. Otherwise the current step is detached, the target step is bound
     * with its display name and the buttons stay disabled until that step is left. The ?. calls
     * skip a step whose provider returns null.
     */
    private val wizardStepChangeHandler: (WizardProgress, Int, Int) -> Unit = { wizard, currentStep, targetStep ->
        if (wizard.isStepValid(targetStep)) {
            /* Form was completed, time to close current step fragment */
            steps[currentStep].get()?.canAttach(requireWizardStepBinding.container)
            hideKeyboard()
            requireMainBinding.continueBtnCardRequest.isEnabled = true
            requireMainBinding.nextStepButton.isClickable = true
            requireWizardStepBinding.root.hide()
        } else {
            /* Time to move to another step (display view and bind required step fragment) */
            steps[currentStep].get()?.canAttach(requireWizardStepBinding.container)
            steps[targetStep].get()?.bind(requireWizardStepBinding.container, getStepName(targetStep))
            /* Can not keep "Next" button enabled as user must fill fields first */
            requireMainBinding.continueBtnCardRequest.isEnabled = false
            requireMainBinding.nextStepButton.isClickable = false
            requireWizardStepBinding.root.show()
            // The listeners are registered again with the target index and the current total, so
            // the next picker event counts from the newly shown step.
            requireWizardStepBinding.picker.setClickListeners(targetStep, formWizard!!.totalSteps, wizardPickerListener)
        }
    }

    private fun getStepName(step: Int): String {
        // The display name is looked up by the handler's fully qualified class name, so two steps
        // of the same class would get the same name.
        return presenter.getStepValue(steps[step].get()::class.java.name)
    }

    private fun hideKeyboard() {
        // Does nothing when no view in the activity has focus.
        requireActivity().currentFocus?.hideKeyboard(2)
    }

    /**
     * Opens the chat destination with a prefilled help message and the keyboard closed, through
     * the same route that navigateWithBundle always uses.
     */
    private fun openChat() {
        navigateWithBundle(
            MessagesFragment.createArgs(initialMessage = getString(R.string.security_pin_help), withKeyboard = false)
        )
    }

    /**
     * Dismisses the sign sheet, then shows a dialog that can't be cancelled and whose button
     * closes the whole flow. Storing the dialog in messageDialog lets hideLoading and
     * showMarketCard dismiss it later, and the dismiss listener clears that reference again.
     */
    override fun showVirtualRequestSuccess(isMarketCard: Boolean) {
        val signedSheet = requireActivity().supportFragmentManager.findFragmentByTag("SignCardSms")
        (signedSheet as? SignerBottomSheetFragment)?.dismiss()
        val dialog = MessageDialog(requireContext(), cancelable = false)
        dialog.setOnDismissListener { messageDialog = null }
        dialog.showWithIcon(
            descriptionText = getDialogMessage(isMarketCard),
            titleText = getDialogTitle(isMarketCard),
            textButton = getString(R.string.switch_toolbar_title_account)
        ) {
            it.dismiss()
            messageDialog = null
            navigationManager.closeFlow(this@CardRequestFragment)
        }
        messageDialog = dialog
    }

    /**
     * The market-card flag picks both the title and the message, so the two always match.
     */
    private fun getDialogTitle(isMarketCard: Boolean) =
        if (isMarketCard) {
            getString(R.string.card_market_success_dialog_title)
        } else {
            getString(R.string.confirm_create_card_title)
        }

    private fun getDialogMessage(isMarketCard: Boolean) =
        if (isMarketCard) {
            getString(R.string.card_market_success_dialog_msg)
        } else {
            getString(R.string.confirm_create_card_txt)
        }

    /**
     * Mirrors onSuccessSmsCode with the error result type. When context is null the texts fall
     * back to empty strings.
     */
    override fun onRequestError(@StringRes title: Int, @StringRes text: Int) {
        (requireActivity().supportFragmentManager.findFragmentByTag("SignCardSms") as? SignerBottomSheetFragment)?.dismiss()
        val bundle = CreateCardResultFragment.createArguments(
            CreateCardResultFragment.RESULT_TYPE_ERROR,
            context?.getString(title).orEmpty(),
            context?.getString(text).orEmpty()
        )
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.findController(this),
                destinationId = R.id.navigate_to_cardCreatedFragment,
                args = bundle,
                navOptions = buildNavOptions()
            )
        )
    }

    /**
     * For the head of the company the name steps are removed and the address steps are added back
     * at the end of the list.
     */
    override fun changeWizardForHeadOfCompany() {
        hideFioSteps()
        showAddressSteps()
    }

    /**
     * Leaves only the steps not covered by the name, address and code-word groups, and hides their
     * summary layouts.
     */
    override fun clearLayout() {
        hideFioSteps()
        hideAddressSteps()
        removeKeyWordStep()
    }

    /**
     * Removes the name and address steps but keeps the code-word step if it is present.
     */
    override fun changeWizardForOthers() {
        hideFioSteps()
        hideAddressSteps()
    }

    override fun removeKeyWordStep() {
        removeStep(keyWordWizardStep)
        requireMainBinding.codeWordLayout.hide()
    }

    override fun showAddressView() {
        requireMainBinding.addressLayout.show()
    }

    override fun initOnDigitalMarketCard() {
        requireMainBinding.receiverTextView.show()
        requireMainBinding.layoutCreateCard.root.hide()
    }

    /**
     * The reissue layout shows the receiver, the holder name and the address block in place of the
     * create-card row.
     */
    override fun setupViewForTorteZo() {
        requireMainBinding.receiverTextView.show()
        requireMainBinding.cardHolderNameReissue.show()
        requireMainBinding.layoutCreateCard.root.hide()
        requireMainBinding.addressLayout.show()
    }

    private fun hideFioSteps() {
        requireMainBinding.fioLayout.hide()
        removeStep(firstNameWizardStep)
        removeStep(lastNameWizardStep)
        removeStep(middleNameWizardStep)
    }

    private fun hideAddressSteps() {
        requireMainBinding.addressLayout.hide()
        removeStep(indexWizardStep)
        removeStep(cityWizardStep)
        removeStep(streetWizardStep)
        removeStep(houseWizardStep)
        removeStep(flatWizardStep)
        removeStep(phoneWizardStep)
    }

    /**
     * Removal is by provider equality and does nothing when the step is absent, so calling it
     * twice changes nothing. For example, removing the three name steps from the full list of ten
     * leaves totalSteps at 7. Later steps shift down one index per removal.
     */
    private fun removeStep(plugin: Provider<out WizardViewHandler>) {
        if (steps.contains(plugin)) {
            steps.remove(plugin)
            formWizard?.totalSteps = steps.size
        }
    }

    override fun addKeyWordStep() {
        addStep(keyWordWizardStep)
        requireMainBinding.codeWordLayout.show()
    }

    override fun showCardUnlockedAfterBlockConditionText() {
        requireMainBinding.acceptConditionsCheckBox.text = getString(R.string.securchat_new)
    }

    override fun replaceNameCardOrderButton(@StringRes text: Int) {
        requireMainBinding.continueBtnCardRequest.text = getString(text)
    }

    /**
     * Looks the views up by id in the fragment's root instead of through the binding, and does
     * nothing when there is no view.
     */
    override fun showUser(fio: String, position: String) {
        view?.let {
            (it.findViewById<View>(R.id.employee_fio) as TextView).text = fio
            (it.findViewById<View>(R.id.employee_position) as TextView).text = position
        }
    }

    override fun setFirstName(name: String) {
        requireMainBinding.userFirstName.text = name
    }

    override fun setHouse(house: String) {
        requireMainBinding.userHouse.text = house
    }

    override fun showReissueResultFragment(code: Int, @StringRes title: Int, @StringRes description: Int) {
        val bundle = CreateCardResultFragment.createArguments(
            code,
            getString(title),
            getString(description)
        )
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.findController(this),
                destinationId = R.id.navigate_to_cardCreatedFragment,
                args = bundle,
                navOptions = buildNavOptions()
            )
        )
    }

    override fun setPhone(phone: String) {
        requireMainBinding.userPhone.text = phone
    }

    /**
     * A null post code is shown as an empty field.
     */
    override fun setPostCode(index: String?) {
        requireMainBinding.userIndex.text = index.orEmpty()
    }

    override fun setFlat(flat: String) {
        requireMainBinding.userFlat.text = flat
    }

    override fun setStreet(street: String) {
        // userStreet takes text through setText because it is an editable view; its key listener
        // is cleared in onCreateView, so this and the street step are the only ways to change it.
        requireMainBinding.userStreet.setText(street)
    }

    override fun setCity(city: String) {
        requireMainBinding.userCity.text = city
    }

    override fun setMiddleName(name: String) {
        requireMainBinding.userMiddleName.text = name
    }

    override fun setLastName(name: String) {
        requireMainBinding.userLastName.text = name
    }

    override fun showCostDeliveryTextTorteZo(text: String) {
        requireMainBinding.descriptionReissue.show()
        requireMainBinding.descriptionReissue.text = text
    }

    override fun showOrHideAdditionalInformationCard(visible: Boolean) {
        if (visible) {
            requireMainBinding.additionalInformationCardLayout.show()
        } else {
            requireMainBinding.additionalInformationCardLayout.hide()
        }
    }

    override fun showOrHideTermsService(visible: Boolean) {
        if (visible) {
            requireMainBinding.termsServiceTextView.show()
        } else {
            requireMainBinding.termsServiceTextView.hide()
        }
    }

    override fun showOrHideDeliveryAddress(visible: Boolean) {
        if (visible) {
            requireMainBinding.deliveryAddressTextView.show()
            requireMainBinding.receiverTextView.hide()
        } else {
            requireMainBinding.deliveryAddressTextView.hide()
            requireMainBinding.receiverTextView.show()
        }
    }

    /**
     * Both holder-name views get the same text, so the reissue layout and the regular layout
     * always agree.
     */
    override fun setCardHolderName(name: String) {
        requireMainBinding.cardHolderName.text = name
        requireMainBinding.cardHolderNameReissue.text = name
    }

    /**
     * The description depends on isCodewordSettingNeeded; the two branches cover both Boolean
     * values. The card image comes from the payment network and design codes through
     * CardDesignMapper. Each short text turns null into empty and replaces currency placeholders
     * before it is formatted into its string resource.
     */
    override fun fillViewByPrefilledCardData(prefilledCard: PrefilledCardResponse) {
        if (prefilledCard.isCodewordSettingNeeded) {
            requireMainBinding.userDescription.text = resources.getString(R.string.card_tariff_new_user_description)
        } else if (prefilledCard.isCodewordSettingNeeded.not()) {
            requireMainBinding.userDescription.text = resources.getString(R.string.card_tariff_existing_user_description)
        }

        // Fully qualified because the CardType imported in this file is the create-card type, not
        // the payment-network type used here.
        val paymentSystem = welrera.ru.repository.bankaccounts.datamodel.CardType.fromCode(prefilledCard.paymentNetwork)
        val cardDesign = CardDesign.fromCode(prefilledCard.designId)

        requireMainBinding.userCard.setImageResource(CardDesignMapper.getDesignResId(cardDesign, paymentSystem))

        requireMainBinding.userFioShort.text = resources.getString(
            R.string.delivery_receiver_name,
            prefilledCard.FIO.orEmpty().replaceCurrencyPlaceholders()
        )
        requireMainBinding.userStreetShort.text = resources.getString(
            R.string.delivery_user_street,
            prefilledCard.street.orEmpty().replaceCurrencyPlaceholders()
        )
        requireMainBinding.userCityShort.text = resources.getString(
            R.string.delivery_user_city,
            prefilledCard.city.orEmpty().replaceCurrencyPlaceholders()
        )
        requireMainBinding.userSum.text = resources.getString(
            R.string.card_tariff_service_fee_format,
            prefilledCard.serviceCost.orEmpty().replaceCurrencyPlaceholders()
        )
    }

    /**
     * Sends the prefilled delivery data to the presenter setters instead of writing to the views.
     * Each null text field is passed as an empty string, and the phone is passed after
     * stripPhonePrefix has been applied.
     */
    override fun fillViewByPrefilledCardDataNew(prefilledCard: PrefilledCardResponse) {

        prefilledCard.postcode.orEmpty().let { presenter.setIndex(it) }
        prefilledCard.city.orEmpty().let { presenter.setCity(it) }
        prefilledCard.street.orEmpty().let { presenter.setStreet(it) }
        prefilledCard.houseNumber.orEmpty().let { presenter.setHouse(it) }
        prefilledCard.officeNumber.orEmpty().let { presenter.setFlat(it) }
        PhoneTextWatcher.stripPhonePrefix(prefilledCard.phone)!!.let { presenter.setPhone(it) }
    }

    /**
     * The post code is passed through unconverted. The other text fields turn null into empty
     * strings, and the phone is stripped only when it is present, otherwise it is passed as empty.
     */
    override fun fillViewByPrefilledNewCardData(reissueCardPrefilledData: ReissueCardPrefilledResponse) {

        reissueCardPrefilledData.postcode.let { presenter.setIndex(it) }
        reissueCardPrefilledData.city.orEmpty().let { presenter.setCity(it) }
        reissueCardPrefilledData.street.orEmpty().let { presenter.setStreet(it) }
        reissueCardPrefilledData.houseNumber.orEmpty().let { presenter.setHouse(it) }
        reissueCardPrefilledData.officeNumber.orEmpty().let { presenter.setFlat(it) }
        reissueCardPrefilledData.phone?.let { PhoneTextWatcher.stripPhonePrefix(it) }.orEmpty().let { presenter.setPhone(it) }
    }

    override fun showKeyWord(keyWord: String) {
        requireMainBinding.userKeyWord.text = keyWord
    }

    override fun setOrderButtonText(@StringRes nextButtonText: Int) {
        requireMainBinding.nextStepButton.text = getString(nextButtonText)
    }

    override fun setLoading(visible: Boolean) {
        requireMainBinding.progressContainer.visibility = visible.visibleOr()
    }

    override fun showOrHideCashbackServiceReleaseCardLayout(isVisible: Boolean) {
        if (isVisible) {
            requireMainBinding.cashbackServiceReleaseCardLayout.show()
        } else {
            requireMainBinding.cashbackServiceReleaseCardLayout.hide()
        }
    }

    override fun onPhoneEntered(phone: String?) {

    }

    /**
     * For a plastic market card the create-card row shows no arrow and ignores taps, so the
     * cardholder can't be changed.
     */
    override fun initOnPlasticMarketCard() {
        requireMainBinding.layoutCreateCard.rightImage.hide()
        requireMainBinding.layoutCreateCard.root.isClickable = false
        requireMainBinding.receiverTextView.show()
    }

    /**
     * Disables the create-card row and hides the edit icon found by id in the root view, if that
     * icon exists.
     */
    override fun disableUserSelection() {
        requireMainBinding.layoutCreateCard.root.isEnabled = false
        view?.findViewById<View>(R.id.employee_edit_icon)?.hide()
    }

    /**
     * Registers this fragment as the sheet's listener, so code entry and errors come back through
     * onDataSubmitted, onCodeEntered and onCodeError. The host activity must be an
     * AppCompatActivity, or the cast throws ClassCastException. The tag is the one every other
     * method uses to find the sheet.
     */
    override fun onOrderCard(requestId: String, phone: String) {
        val sheet = SignerBottomSheetFragment.newInstance(phone, requestId)
        sheet.setListener(this)
        sheet.show((activity as AppCompatActivity).supportFragmentManager, "SignCardSms")
    }

    /**
     * Forwards to the sheet only when one is found under the tag; the safe cast turns a missing or
     * different fragment into no action.
     */
    override fun showAttemptsExceededControls() {
        (activity as AppCompatActivity).supportFragmentManager.findFragmentByTag("SignCardSms")
            .let { it as? SignerBottomSheetFragment }
            ?.showTimeIsUpControls()
    }

    /**
     * Clears the typed digits in the sheet so the user can enter the code again.
     */
    override fun onWrongSmsCode() {
        (activity as AppCompatActivity).supportFragmentManager.findFragmentByTag("SignCardSms")
            .let { it as? SignerBottomSheetFragment }
            ?.clearCode()
    }

    /**
     * Dismisses the sheet and submits the form again through the presenter.
     */
    override fun onCodeError(error: String?) {
        (activity as AppCompatActivity).supportFragmentManager.findFragmentByTag("SignCardSms")
            .let { it as? SignerBottomSheetFragment }
            ?.dismiss()
        presenter.submit()
    }

    /**
     * Takes the same path as onCodeError: the sheet is dismissed and presenter.submit runs again.
     */
    override fun onCodeEntered(error: String?) {
        (activity as AppCompatActivity).supportFragmentManager.findFragmentByTag("SignCardSms")
            .let { it as? SignerBottomSheetFragment }
            ?.dismiss()
        presenter.submit()
    }

    override fun onDataSubmitted(enterValue: String, multipartFile: String?) {
        // Hands the typed SMS code to the presenter for confirmation; the result comes back
        // through onSuccessSmsCode, onRequestError or the other view callbacks.
        presenter.confirmOrderCode(enterValue)
    }

    /**
     * Dismisses both the sheet and any message dialog first. When an account id is given, it
     * commits a replace of fragment_container with the account screen through this fragment's
     * fragmentManager. It pops this screen in every case, after that commit.
     */
    override fun showMarketCard(accountId: String?) {
        (requireActivity().supportFragmentManager.findFragmentByTag("SignCardSms") as? SignerBottomSheetFragment)?.dismiss()
        messageDialog?.dismiss()
        if (accountId != null) {
            fragmentManager?.beginTransaction()
                ?.replace(R.id.fragment_container, BankAccountHostFragment.newInstance(accountId))
                ?.commit()
        }
        navigationManager.popBack(this)
    }

    /**
     * The bindings are cleared before super, so any require* accessor reached after this point
     * throws.
     */
    override fun onDestroyView() {
        wizardStepBinding = null
        mainBinding = null
        stepBinding = null
        super.onDestroyView()
    }

    /**
     * Injection happens here and must come before Moxy calls createPresenter, which needs
     * presenterProvider. The steps list built here sets the initial wizard size used in
     * onCreateView.
     */
    override fun onPreCreate() {
        /* Listeners forwarding the input of the wizard steps to the presenter */
        val formToStep = EmployeeAddressForm(
            onFirstNameChanged = { presenter.setFirstName(it) },
            onLastNameChanged = { presenter.setLastName(it) },
            onMiddleNameChanged = { presenter.setMiddleName(it) },
            onIndexChanged = { presenter.setIndex(it) },
            onCityChanged = { presenter.setCity(it) },
            onStreetChanged = { presenter.setStreet(it) },
            onHouseChanged = { presenter.setHouse(it) },
            onFlatChanged = { presenter.setFlat(it) },
            onPhoneChanged = { presenter.setPhone(it) },
            onUserChanged = { user: UserForCardRequestDto -> presenter.setUser(user) },
            onCodeWordChanged = { presenter.setCodeWord(it) }
        )

        val arguments = arguments
        // On API 33 and above the typed getSerializable is used; below that a cast that yields
        // null on a type mismatch. With no arguments or a null result, every field below falls
        // back to its default.
        val requestData: CardRequestArgs? = if (arguments != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getSerializable(ARGS_KEY, CardRequestArgs::class.java)
            } else {
                arguments.getSerializable(ARGS_KEY) as? CardRequestArgs
            }
        } else {
            null
        }

        val cardTypeArg = CardType.fromValue(requestData?.cardType)

        // A blank or missing cardId gives false. Name steps are hidden only when a cardId is
        // present and the card is not virtual.
        hasAddressFields = !requestData?.cardExpirationParams?.cardId.isNullOrBlank()
        val hideFioSteps = hasAddressFields && cardTypeArg != CardType.VIRTUAL

        // Builds the request module from the arguments, using defaults when they are absent, and
        // injects every @Inject field of this fragment.
        WelreraApplication.getComponent().buildCreateCardModule(
            CardRequestModule(
                formData = formToStep,
                requestId = requestData?.requestId ?: "",
                cardType = cardTypeArg,
                openFrom = requestData?.openFrom,
                selectCardCode = requestData?.selectCardCode,
                parentDelegate = mvpDelegate,
                cardExpirationParams = requestData?.cardExpirationParams,
                onlyPremium = requestData?.onlyPremium ?: false,
                isMarketCard = requestData?.isMarketCard ?: false
            )
        ).inject(this)

        val isMarketCard = requestData?.isMarketCard ?: false

        /* Wizard steps will be shown according to the card type and the passed data */
        val stepsList = mutableListOf<Provider<out WizardViewHandler>>(
            lastNameWizardStep, firstNameWizardStep, middleNameWizardStep, indexWizardStep, cityWizardStep,
            streetWizardStep, houseWizardStep, flatWizardStep, phoneWizardStep, keyWordWizardStep
        )

        // The when has no else branch, so it covers every CardType value. A plastic market card
        // keeps the six address and phone steps. A plain plastic card keeps all ten, or seven when
        // hideFioSteps is true.
        steps = when (cardTypeArg) {
            CardType.PLASTIC -> {
                if (isMarketCard) {
                    stepsList.remove(lastNameWizardStep)
                    stepsList.remove(firstNameWizardStep)
                    stepsList.remove(middleNameWizardStep)
                    stepsList.remove(keyWordWizardStep)
                } else {
                    if (hideFioSteps) {
                        stepsList.remove(lastNameWizardStep)
                        stepsList.remove(firstNameWizardStep)
                        stepsList.remove(middleNameWizardStep)
                    }
                }
                stepsList
            }
            // A virtual card starts with no steps; the presenter may add some later through
            // addStep.
            CardType.VIRTUAL -> ArrayList()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mainBinding = FormScreenBinding.inflate(inflater, container, false)
        stepBinding = WizardScreenBinding.inflate(inflater, container, false)
        // Must come after mainBinding is set, because it binds a view that lives inside the main
        // layout.
        wizardStepBinding = WizardPickerBinding.bind(requireMainBinding.wizardContainer)

        // The toolbar sends taps to the activity's back handling.
        requireMainBinding.toolbar.setDebouncedClickListener {
            requireActivity().onBackPressed()
        }
        requireMainBinding.nextStepButton.setDebouncedClickListener { presenter.submit() }

        requireMainBinding.writeChatButton.setDebouncedClickListener { openChat() }

        // Gets the starting count; addStep and removeStep keep totalSteps current afterwards.
        formWizard = WizardProgress(steps.size, wizardStepChangeHandler).also {
            it.attachView(requireWizardStepBinding.picker)
        }

        // Each field and its edit icon open the matching step. The index is looked up at tap time,
        // so it follows later additions and removals, and it is -1 when that step is not in the
        // list.
        requireMainBinding.editFirstName.setOnClickListener {
            formWizard?.goToStep(steps.indexOf(firstNameWizardStep))
        }

        requireMainBinding.userFirstName.setOnClickListener {
            formWizard?.goToStep(steps.indexOf(firstNameWizardStep))
        }

        requireMainBinding.editLastName.setOnClickListener {
            formWizard?.goToStep(steps.indexOf(lastNameWizardStep))
        }

        requireMainBinding.userLastName.setOnClickListener {
            formWizard?.goToStep(steps.indexOf(lastNameWizardStep))
        }

        requireMainBinding.editMiddleName.setOnClickListener {
            formWizard?.goToStep(steps.indexOf(middleNameWizardStep))
        }

        requireMainBinding.userMiddleName.setOnClickListener {
            formWizard?.goToStep(steps.indexOf(middleNameWizardStep))
        }

        requireMainBinding.editIndex.setOnClickListener {
            formWizard?.goToStep(steps.indexOf(indexWizardStep))
        }

        requireMainBinding.userIndex.setOnClickListener {
            formWizard?.goToStep(steps.indexOf(indexWizardStep))
        }

        requireMainBinding.editCity.setOnClickListener {
            formWizard?.goToStep(steps.indexOf(cityWizardStep))
        }

        requireMainBinding.userCity.setOnClickListener {
            formWizard?.goToStep(steps.indexOf(cityWizardStep))
        }

        requireMainBinding.userStreet.setOnClickListener {
            formWizard?.goToStep(steps.indexOf(streetWizardStep))
        }

        requireMainBinding.editStreet.setOnClickListener {
            formWizard?.goToStep(steps.indexOf(streetWizardStep))
        }

        // Clearing the key listener stops keyboard input while the click listener above still
        // opens the street step.
        requireMainBinding.userStreet.keyListener = null

        requireMainBinding.userHouse.setOnClickListener {
            formWizard?.goToStep(steps.indexOf(houseWizardStep))
        }

        requireMainBinding.editHouse.setOnClickListener {
            formWizard?.goToStep(steps.indexOf(houseWizardStep))
        }

        requireMainBinding.userFlat.setOnClickListener {
            formWizard?.goToStep(steps.indexOf(flatWizardStep))
        }

        requireMainBinding.editFlat.setOnClickListener {
            formWizard?.goToStep(steps.indexOf(flatWizardStep))
        }

        requireMainBinding.editPhone.setOnClickListener {
            formWizard?.goToStep(steps.indexOf(phoneWizardStep))
        }

        requireMainBinding.userPhone.setOnClickListener {
            formWizard?.goToStep(steps.indexOf(phoneWizardStep))
        }

        requireMainBinding.editKeyWord.setOnClickListener {
            formWizard?.goToStep(steps.indexOf(keyWordWizardStep))
        }

        requireMainBinding.userKeyWord.setOnClickListener {
            formWizard?.goToStep(steps.indexOf(keyWordWizardStep))
        }

        // Shows the employee chooser inside employeesContainer, named by the presenter's step
        // value for the employee section.
        requireMainBinding.layoutCreateCard.root.setOnClickListener {
            employeeStep.get().addEmployeeView(requireMainBinding.employeesContainer, presenter.getStepValue(EmployeeWizardSection::class.java.name))
        }

        // The next button is enabled only while the conditions box is checked.
        requireMainBinding.acceptConditionsCheckBox.setOnCheckedChangeListener { _, isChecked ->
            requireMainBinding.nextStepButton.isEnabled = isChecked
        }
        // Set after the listener is registered, so if this changes the box's state, the next
        // button is enabled to match.
        requireMainBinding.acceptConditionsCheckBox.isChecked = true

        requireMainBinding.previewStatementButton.setOnClickListener {
            presenter.startCardRequest()
        }
        // Stays hidden until changeWizardForSignerConfirmation shows it.
        requireMainBinding.refuseButton.hide()
        requireMainBinding.refuseButton.setOnClickListener {
            presenter.cancelCardTransfer()
        }

        setupTermsText()

        return requireMainBinding.root
    }

    private fun setupTermsText() {
        // LinkMovementMethod is needed for taps on the clickable span to reach its handler.
        requireMainBinding.termsServiceTextView.apply {
            movementMethod = LinkMovementMethod.getInstance()

            val spannableString = SpannableString(getString(R.string.confirm_create_card_offer))

            // The link covers the whole text because the same string is both the text and the link
            // target.
            spannableString.setClickableLink(getString(R.string.confirm_create_card_offer)) {
                showPdfDialog()
            }

            text = spannableString
        }
    }

    /**
     * One dialog reference is shared by showVirtualRequestSuccess, showLoading, hideLoading and
     * showMarketCard. Each dialog's dismiss listener resets it to null.
     */
    private var messageDialog: MessageDialog? = null

    @SuppressLint("MissingPermission")
    override fun showFile(bytes: ByteArray, title: String) {
        // The document bytes are packed into the PDF screen's arguments together with the title.
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.findController(this),
                destinationId = R.id.navigate_to_pdfFragment,
                args = PDFFragment.createBundle(requireContext(), bytes, title)
            )
        )
    }

    /**
     * Every call goes to the same destination with the given arguments; only the bundle varies.
     */
    private fun navigateWithBundle(bundle: Bundle?) {
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.findController(this),
                destinationId = R.id.navigate_to_showOffersActivity,
                args = bundle
            )
        )
    }

    private fun showPdfDialog() {
        // Opens the offer document through DocumentNavigator with its file name, its title and the
        // text to show when it can't be opened.
        pdfActivityProvider.openDocument(
            requireActivity(),
            getString(R.string.pdfName),
            getString(R.string.confirm_create_card_offer_title),
            getString(R.string.pdf_open_problem)
        )
    }

    /**
     * Does nothing when there is no view. The action label and its callback are set only together,
     * when an action text is given. The banner type is always ERROR.
     */
    override fun showError(title: String?, message: String, actionText: String?, callback: ((NotificationBanner) -> Unit)?) {
        if (view != null) {
            val builder = NotificationBanner(activity as Context).Builder()
            builder.setType(NotificationBannerView.NotificationType.ERROR)
            builder.setMessage(message)
            if (actionText != null) {
                builder.setActionLabel(actionText)
                builder.setActionCallback(callback)
            }
            if (title != null) {
                builder.setTitle(title)
            }
            builder.show(true)
        }
    }

    /**
     * Shows the order controls and hides the chat button; showWriteChatBlock does the exact
     * opposite with the same four views.
     */
    override fun hideWriteChatBlock() {
        requireMainBinding.run {
            acceptConditionsCheckBox.show()
            previewStatementButton.show()
            writeChatButton.hide()
            nextStepButton.show()
        }
    }

    override fun showWriteChatBlock() {
        requireMainBinding.run {
            acceptConditionsCheckBox.hide()
            previewStatementButton.hide()
            writeChatButton.show()
            nextStepButton.hide()
        }
    }

    /**
     * Pops the screen and then shows the message as a long toast.
     */
    override fun closeCardRequestScreenWithError(message: String) {
        navigationManager.popBack(this)
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    override fun finishAndShowToast() {
        navigationManager.popBack(this)
        // Uses the application context for the toast, so it does not depend on the fragment that
        // is being popped.
        Toast.makeText(requireContext().applicationContext, R.string.create_success, Toast.LENGTH_LONG).show()
    }

    override fun showButtonWrapper() {
        requireMainBinding.linearProgressIndicator.visibility = View.VISIBLE
    }

    /**
     * Same banner builder as showError, but with the INFO type and no title or action.
     */
    override fun showCardDeliveredDeliveryAddress(text: Int) {
        val builder = NotificationBanner(requireContext()).Builder()
        builder.setType(NotificationBannerView.NotificationType.INFO)
        builder.setMessage(getString(text))
        builder.show(true)
    }

    override fun hideLoading() {
        // Dismisses whatever dialog is stored, including the success dialog, not only the loading
        // one.
        messageDialog?.dismiss()
    }

    override fun showLoading() {
        // Reuses an open dialog, so repeated calls don't stack several dialogs.
        val dialog = messageDialog ?: MessageDialog(requireContext(), cancelable = false)
        dialog.setOnDismissListener { messageDialog = null }
        dialog.showTextOnly()
        messageDialog = dialog
    }

    override fun setTextToolbar(text: String) {
        requireMainBinding.toolbar.title = text
    }

    /**
     * Only hides the name and address summaries and leaves the wizard steps in place. Does nothing
     * when there is no view.
     */
    override fun changeWizardForSigner() {
        if (view != null) {
            requireMainBinding.fioLayout.hide()
            requireMainBinding.addressLayout.hide()
        }
    }

    override fun hideCardDeliveredDeliveryAddress() {
        requireMainBinding.notificationReissueCompanyMemberView.hide()
    }

    override fun hideNotification() {
        requireMainBinding.notificationView.hide()
    }

    /**
     * Removes the name steps, restores the address steps only for a plastic card, and lets the
     * signer refuse.
     */
    override fun changeWizardForSignerConfirmation(cardType: CardType) {
        hideFioSteps()
        if (cardType == CardType.PLASTIC) {
            showAddressSteps()
        }
        requireMainBinding.refuseButton.show()
    }

    /**
     * Appends each missing step in this order; a step already in the list keeps its position.
     */
    private fun showAddressSteps() {
        requireMainBinding.addressLayout.show()
        addStep(indexWizardStep)
        addStep(cityWizardStep)
        addStep(streetWizardStep)
        addStep(houseWizardStep)
        addStep(flatWizardStep)
        addStep(phoneWizardStep)
    }

    /**
     * With no index the step is added at the end. A given index inserts it there and shifts later
     * steps up by one. Adding the six address steps to an empty list gives totalSteps 6.
     */
    private fun addStep(plugin: Provider<out WizardViewHandler>, indexOfStep: Int? = null) {
        if (steps.contains(plugin).not()) {
            when (indexOfStep) {
                null -> {
                    steps.add(steps.size, plugin)
                }
                else -> {
                    steps.add(indexOfStep, plugin)
                }
            }
            formWizard?.totalSteps = steps.size
        }
    }

    companion object {

        /**
         * The same key is used by createBundle to write the arguments and by onPreCreate to read
         * them.
         */
        private const val ARGS_KEY = "CardRequestFragmentArgs"

        /**
         * Packs all arguments into one serializable CardRequestArgs. cardType is stored as its
         * value and turned back into a CardType by CardType.fromValue in onPreCreate.
         */
        fun createBundle(
            requestId: String?,
            cardType: CardType,
            selectCardCode: String?,
            openFrom: String?,
            cardExpirationParams: CardRequestData?,
            onlyPremium: Boolean,
            isMarketCard: Boolean
        ): Bundle {
            val bundle = Bundle()
            bundle.putSerializable(
                ARGS_KEY,
                CardRequestArgs(requestId, cardType.value, selectCardCode, openFrom, cardExpirationParams, onlyPremium, isMarketCard)
            )
            return bundle
        }
    }
}

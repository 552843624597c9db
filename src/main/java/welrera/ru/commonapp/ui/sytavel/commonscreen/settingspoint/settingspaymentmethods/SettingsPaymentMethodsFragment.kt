/*
 * Shows and edits four payment methods (card, QR, online and ModulKassa QR) for the evmeRen passed
 * in the fragment's serialized arguments. onViewCreated wires switches, text fields, links and a
 * fragment-result listener to view-model setters, then asks the view model to load settings and
 * retail points. Results come back as PaymentScreenState values in onState, which picks loading,
 * error, validation or full re-bind handling, while PaymentMethodsDestination events in onEvent
 * lead to other screens. createViewModel needs the lateinit factory, so the injection in onPrepare
 * must already have run. Taps open account selection, the retail point picker, support messages,
 * statements, a PDF and a returns dialog through navigationManager.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.settingspaymentmethods

import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.acquiring.AcquiringState
import app.acquiring.BankAccountState
import app.acquiring.ContactsState
import app.acquiring.EvmeRenState
import app.di2.ComponentRegistry
import paymentsapi.DocumentNavigator
import app.sytavel.injection.SytaVelFragmentInjector
import injection.SytaVelComponentFactory
import renrelix.SytaVelOnlinePaymentValidation
import renrelix.SytaVelModulKassaQrPaymentValidation
import by.kirich1409.viewbindingdelegate.viewBinding
import component.ComponentFactory
import dto.AccountData
import javax.inject.Inject
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.databinding.FragmentSettingsPaymentMethodsBinding
import welrera.ru.commonapp.ui.chat.messages.view.MessagesFragment
import welrera.ru.commonapp.ui.sytavel.commonscreen.modulKassaQrPayment.ModulKassaEvmeRenSelectorParams
import welrera.ru.commonapp.ui.sytavel.commonscreen.modulKassaQrPayment.SelectModulKassaEvmeRenFragment
import welrera.ru.commonapp.ui.sytavel.commonscreen.tradeacquiringstatement.SytaVelTradeAcquiringStatementFragment
import welrera.ru.commonapp.ui.sytavel.commonscreen.tradeacquiringstatement.OpenScenario
import welrera.ru.commonapp.ui.sytavel.commonscreen.tradeacquiringstatement.TradeAcquiringStatementParams
import welrera.ru.commonapp.ui.sytavel.secondstep.SytaVelReturnsAndExchangeInfoDialog
import welrera.ru.commonapp.ui.sytavel.secondstep.PaymentScreenState
import welrera.ru.commonapp.ui.sytavel.secondstep.PaymentType
import welrera.ru.commonapp.ui.sytavel.secondstep.SelectSytaVelAccountFragment
import welrera.ru.commonapp.ui.sytavel.secondstep.SelectableModulKassaEvmeRen
import welrera.ru.commonapp.ui.sytavel.thirdstep.SytaVelStatementOnlinePaymentFragment
import welrera.ru.commonapp.utils.PhoneTextWatcher
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.invisibleOr
import welrera.ru.design.extensions.setClickableLink
import welrera.ru.design.extensions.setOnTextChangedListener
import welrera.ru.design.extensions.show
import welrera.ru.design.extensions.visibleOr
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import navigation.NavigationCommand
import navigation.NavigationHelper

class SettingsPaymentMethodsFragment: MvvmFragment<PaymentMethodsDestination, PaymentScreenState, SytaVelSettingsPaymentMethodsViewModel>(R.layout.fragment_settings_payment_methods) {

    /**
     * Filled by injectPaymentMethods in onPrepare. Because it is lateinit, reading it before that
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelAssistedFactory: SytaVelSettingsPaymentMethodsViewModel.AssistedFactory
    @Inject
    lateinit var pdfActivityProvider: DocumentNavigator
    /**
     * Evaluated once, on first access, and cached after that. A missing bundle, a missing key or a
     * value of another type under ARG_PARAMS all end in the IllegalStateException from error().
     */
    private val args: PaymentMethodsSettingsArgs by lazy {
        val bundle = arguments
        val params = if (bundle != null) {
            // The typed getSerializable overload exists only since API 33
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(ARG_PARAMS, PaymentMethodsSettingsArgs::class.java)
            } else {
                // The safe cast turns a value of the wrong type into null, so it reaches the same
                // error() as a missing value.
                bundle.getSerializable(ARG_PARAMS) as? PaymentMethodsSettingsArgs
            }
        } else {
            null
        }
        params ?: error("Missing paymentMethodsSettingsArgs in arguments.")
    }
    /**
     * Recreated by setupPhoneField each time the view is created, and attached to secondInput as a
     * standard TextWatcher.
     */
    private var phoneMaskWatcher: PhoneTextWatcher? = null
    /**
     * Bound to the view's lifecycle, so it is valid only between view creation and view
     * destruction. Click lambdas that read it run only while the view exists.
     */
    private val binding by viewBinding(FragmentSettingsPaymentMethodsBinding::bind)
    override fun getViewModelClass() = SytaVelSettingsPaymentMethodsViewModel::class.java

    override fun createViewModel(): SytaVelSettingsPaymentMethodsViewModel {
        // Reading args here makes a fragment without valid arguments fail as soon as its view
        // model is created. ViewModelProvider keyed on this fragment hands back the existing
        // instance on later calls, so evmeRenId only reaches the factory the first time.
        val factory = SytaVelSettingsPaymentMethodsViewModel.provideFactory(viewModelAssistedFactory, args.evmeRenId)
        return ViewModelProvider(this, factory)[getViewModelClass()]
    }

    override fun onPrepare() {
        // Builds the component through the shared registry and injects this fragment. This fills
        // viewModelAssistedFactory and pdfActivityProvider, which createViewModel and
        // openPdfDocument rely on.
        ComponentRegistry.instance.create(SytaVelComponentFactory()).injectPaymentMethods(this)
    }

    override fun onReleased() {
        val registry = ComponentRegistry.instance
        // The lookup is by SytaVelFragmentInjector's class name. If no factory is registered
        // under that key, this throws instead of skipping the release.
        val factory = registry.factories[SytaVelFragmentInjector::class.java.name] as ComponentFactory?
            ?: throw IllegalStateException("Factory for " + SytaVelFragmentInjector::class.java.name + " not registered")
        // Releases whatever factory the registry holds under that key, which ends the component
        // created for this screen.
        registry.release(factory)
    }

    /**
     * Back does not pop the stack. It navigates to the online payment statement for the same
     * evmeRenId. The trade-acquiring statement opens with the WaitForPush scenario, while the card
     * agreements button uses LoadAgreements.
     */
    override fun onEvent(event: PaymentMethodsDestination) {
        super.onEvent(event)
        when (event) {
            is PaymentMethodsDestination.Back -> openOnlinePaymentStatement(args.evmeRenId)
            is PaymentMethodsDestination.ShowTradeAcquiringStatementScreen -> openTradeAcquiringStatement(
                evmeRenId = args.evmeRenId,
                order = event.productId,
                isNeedToShowOnlineStatement = event.isNeedToShowOnlineStatement,
                openScenario = OpenScenario.WaitForPush,
            )
        }
    }

    /**
     * Each state touches a separate part of the screen. InitialLoading switches between the stub
     * and the content, ValidationError sets field errors, EnableOrDisablePaymentMethodLoading
     * locks inputs and shows the loader, PaymentMethodsState re-binds every section, and Idle
     * shows the network error text.
     */
    override fun onState(state: PaymentScreenState) {
        super.onState(state)
        when (state) {
            is PaymentScreenState.InitialLoading -> setContentVisibility(state.loading)
            is PaymentScreenState.ValidationError -> applyValidationState(state.onlinePaymentValidationError, state.modulKassaQrValidationError)
            is PaymentScreenState.EnableOrDisablePaymentMethodLoading -> setLoadingState(state.loading)
            is PaymentScreenState.PaymentMethodsState -> bindPaymentMethods(
                cardPaymentMethod = state.cardPaymentMethod,
                qrPaymentMethod = state.qrCodePaymentMethod,
                onlinePaymentMethod = state.onlinePaymentMethod,
                modulKassaQrPaymentMethod = state.modulKassaQrPaymentMethod,
            )
            is PaymentScreenState.Idle -> showLoadingState()
        }
    }

    /**
     * All listeners are attached before loadSettings and loadRetailPoints are requested.
     * setupEvmeRenResultListener needs viewLifecycleOwner, which is available only once the view
     * has been created, so it cannot move earlier than this callback.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        setupSwitches()
        setupTextInputs()
        setupOfferLink()
        setupAgreementLink()
        setupPhoneField()
        setupEvmeRenResultListener()
        viewModel.loadSettings()
        viewModel.loadRetailPoints()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the four switch callbacks, which call into the view model, from views that are
        // being torn down. setupSwitches attaches them again on the next view creation.
        binding.run {
            paymentOnlineCard.setOnCheckedChange(null)
            paymentQrCode.setOnCheckedChange(null)
            paymentOnline.setOnCheckedChange(null)
            paymentModulKassaQr.setOnCheckedChange(null)
        }
    }

    private fun setupClickListeners() {
        binding.run {
            // Saving reports back only through later states and events, such as ValidationError or
            // ShowTradeAcquiringStatementScreen.
            confirmButton.setOnClickListener { viewModel.saveSettings() }
            iconLeft.setOnClickListener { openReturnsAndExchangeInfo() }
            iconRight.setOnClickListener { openReturnsAndExchangeInfo() }
        }
    }

    private fun setupSwitches() {
        binding.run {
            // Each switch forwards its new checked value straight to its own view-model setter.
            // The view model decides what the next PaymentMethodsState shows.
            paymentOnlineCard.setOnCheckedChange { isChecked -> viewModel.setCardPaymentEnabled(isChecked) }
            paymentQrCode.setOnCheckedChange { isChecked -> viewModel.setQrEnabled(isChecked) }
            paymentOnline.setOnCheckedChange { isChecked -> viewModel.setOnlineEnabled(isChecked) }
            paymentModulKassaQr.setOnCheckedChange { isChecked -> viewModel.setModulKassaEnabled(isChecked) }
        }
    }

    private fun setupTextInputs() {
        binding.amountRow.run {
            // The checkbox and both text fields push every change to the view model. The phone
            // field is wired separately in setupPhoneField because of its mask.
            checkBox.setOnCheckedChangeListener { _, isChecked -> viewModel.setOnlineRefundEnabled(isChecked) }
            webAddressTextInputEditText.setOnTextChangedListener { viewModel.setWebsite(it) }
            emailTextInputEditText.setOnTextChangedListener {viewModel.setEmail(it)}
        }
    }

    private fun bindPaymentMethods(
        cardPaymentMethod: BankAccountState,
        qrPaymentMethod: AcquiringState,
        onlinePaymentMethod: ContactsState,
        modulKassaQrPaymentMethod: EvmeRenState,
    ) {
        // Order matters: the confirm button and section visibility go first, then each method's
        // card. bindOnlinePayment also writes field text, which calls back into the view-model
        // setters.
        bindPayButton()
        bindPaymentVisibility(cardPaymentMethod, qrPaymentMethod, onlinePaymentMethod, modulKassaQrPaymentMethod)
        bindCardPayment(cardPaymentMethod)
        bindQrPayment(qrPaymentMethod)
        bindOnlinePayment(onlinePaymentMethod)
        bindKassaQrPayment(modulKassaQrPaymentMethod)
    }

    private fun bindPayButton() {
        binding.confirmButton.run {
            // These two values are read from the view model at bind time rather than from the
            // state. They are refreshed only when a PaymentMethodsState arrives.
            visibility = viewModel.isConfirmButtonVisible.visibleOr()
            isEnabled = viewModel.isConfirmButtonEnabled
        }
    }

    private fun disableOnlineFields(onlinePaymentMethod: ContactsState) {
        binding.run {
            amountRow.run {
                // The fields are disabled while isPending is set and enabled again once it turns
                // false.
                val isEditable = !onlinePaymentMethod.isPending()
                emailTextInputEditText.isEnabled = isEditable
                secondInput.isEnabled = isEditable
                webAddressTextInputEditText.isEnabled = isEditable
                checkBox.isEnabled = isEditable
            }
        }
    }

    /**
     * Locks every interactive part while an enable or disable request runs. On false the confirm
     * button is enabled regardless of isConfirmButtonEnabled, until the next bindPayButton applies
     * that value again.
     */
    private fun setLoadingState(isLoading: Boolean) {
        binding.run {
            setClickable(!isLoading)
            paymentLoader.visibility = isLoading.visibleOr()
            confirmButton.isEnabled = !isLoading
        }
    }

    /**
     * Enables or disables the text input layouts, not the edit texts. checkBox is also written by
     * disableOnlineFields, so whichever of the two runs last sets its final state.
     */
    private fun setClickable(isClickable: Boolean) {
        binding.run {
            iconLeft.isEnabled = isClickable
            iconRight.isEnabled = isClickable
            footnoteText.isEnabled = isClickable

            paymentOnline.setSwitchEnabled(isClickable)
            paymentQrCode.setSwitchEnabled(isClickable)
            paymentOnlineCard.setSwitchEnabled(isClickable)
            paymentModulKassaQr.setSwitchEnabled(isClickable)

            headerRow.root.setClickable(isClickable)
            feeRow.root.setClickable(isClickable)
            limitRow.root.setClickable(isClickable)
            amountRow.run {
                root.setClickable(isClickable)
                emailTextInputLayout.isEnabled = isClickable
                phoneYourTechnicalTextInputLayout.isEnabled = isClickable
                webAddressTextInputLayout.isEnabled = isClickable
                checkBox.isEnabled = isClickable
            }
        }
    }

    /**
     * The same flag drives both views in opposite directions, so the stub and the scroll view are
     * never shown together.
     */
    private fun setContentVisibility(isLoading: Boolean) {
        binding.run {
            loadingStub.visibility = isLoading.visibleOr()
            scrollView.visibility = isLoading.invisibleOr()
        }
    }

    /**
     * Despite its name, this hides the stub, loader and content and shows only networkErrorText.
     * No other code in this fragment hides networkErrorText again.
     */
    private fun showLoadingState() {
        binding.run {
            loadingStub.hide()
            paymentLoader.hide()
            scrollView.hide()
            networkErrorText.show()
        }
    }

    private fun setupAgreementLink() {
        binding.amountRow.run {
            // LinkMovementMethod is needed for a ClickableSpan in a TextView to receive taps.
            // Without it the link text would not respond.
            label.movementMethod = LinkMovementMethod.getInstance()
            val text = SpannableString(getString(R.string.sytaVel_onlinePaymentFlow_refundWithoutCard))
            text.setClickableLink(getString(R.string.sytaVel_onlinePaymentFlow_refundWithoutCard_clickableLink)) {
                openPdfDocument()
            }
            label.text = text
        }
    }

    private fun setupPhoneField() {
        binding.amountRow.secondInput.apply {
            // On every change, the text is split on whitespace and on "+7" and then rejoined. For
            // example, "+7 912 345 67 89" becomes "9123456789", and null text becomes an empty
            // string.
            phoneMaskWatcher = PhoneTextWatcher(this) {
                viewModel.setPhone(
                    binding.amountRow.secondInput.text?.split(Regex("\\s|\\+7"))?.joinToString("") ?: ""
                )
            }
            // Because this is a standard TextWatcher, the setText calls below and in
            // fillOnlineFields also trigger viewModel.setPhone.
            addTextChangedListener(phoneMaskWatcher)

            // An empty field, or one holding just "+7", loses focus cleanly; on focus it starts
            // with the country prefix
            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus && (text.isNullOrEmpty() || text.toString() == "+7")) {
                    setText("")
                    clearFocus()
                }
                if (hasFocus && text.isNullOrEmpty()) {
                    setText("+7")
                    // Index 2 puts the cursor right after the two-character prefix, so typing
                    // continues after "+7".
                    setSelection(2)
                }
            }
        }
    }

    private fun setupOfferLink() {
        binding.run {
            // Uses the same clickable-span mechanism as the agreement link, but this link opens
            // the returns and exchange dialog instead of a document.
            footnoteText.movementMethod = LinkMovementMethod.getInstance()
            val spanString = SpannableString(getString(R.string.sytaVel_onlinePaymentFlow_offer))
            spanString.setClickableLink(getString(R.string.sytaVel_onlinePaymentFlow_offer_clickable_link_part)) {
                openReturnsAndExchangeInfo()
            }
            footnoteText.text = spanString
        }

    }

    private fun setupEvmeRenResultListener() {
        // The listener is on the activity's fragment manager, so the picker has to publish its
        // result there under the same request key. It is tied to viewLifecycleOwner, so it is
        // removed when the view is destroyed. A result without a SelectableModulKassaEvmeRen under
        // the expected key throws.
        requireActivity().supportFragmentManager.apply {
            setFragmentResultListener(
                "REQUEST_MODUL_KASSA_RETAIL_POINT",
                viewLifecycleOwner,
            ) { _, result ->
                val evmeRen = (
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result.getSerializable("SELECTED_MODUL_KASSA_RETAIL_POINT", SelectableModulKassaEvmeRen::class.java)
                    } else {
                        result.getSerializable("SELECTED_MODUL_KASSA_RETAIL_POINT") as? SelectableModulKassaEvmeRen
                    }
                ) ?: error("Modulkassa retail point wasn't selected")
                viewModel.selectModulKassaEvmeRen(evmeRen)
            }
        }
    }

    /**
     * A null accountData, or a null balance or number, shows empty strings rather than hiding the
     * row.
     */
    private fun bindCardPaymentInfo(accountData: AccountData?) {
        binding.run {
            val evmeRenBalance = accountData?.balance.orEmpty()

            feeRow.run {
                // Only the tail of the account number is shown. See lastFourDigits.
                secondText.text = lastFourDigits(accountData?.number.orEmpty())
                firstText.text = evmeRenBalance
            }
        }

    }

    private fun bindQrPaymentInfo(accountData: AccountData?) {
        binding.run {
            limitRow.run {
                secondText.text = lastFourDigits(accountData?.number.orEmpty())
                firstText.text = (accountData?.balance.orEmpty())
            }
        }
    }

    /**
     * For example, "40817810000001234" gives "1234". A number of four or fewer characters,
     * including an empty one, is returned unchanged.
     */
    private fun lastFourDigits(number: String): String =
        if (number.length > 4) number.substring(number.length - 4) else number

    private fun bindKassaEvmeRen(evmeRenName: String?) {
        // A null name, meaning no retail point has been chosen yet, shows the "select" title as a
        // placeholder.
        binding.headerRow.thirdText.text = evmeRenName ?: getString(R.string.sytaVel_selectEvmeRen_title)
    }

    private fun applyValidationState(online: SytaVelOnlinePaymentValidation, qr: SytaVelModulKassaQrPaymentValidation?) {
        // Each check scrolls only when its field has an error, so after this sequence the scroll
        // position ends at the last field with an error.
        applyWebAddressValidation(online)
        applyEmailValidation(online)
        applyPhoneValidation(online)
        // The banner appears only when qr is non-null and reports an empty retail point. A null qr
        // skips it.
        if(qr?.isEmptyEvmeRen == true) showErrorBanner()
    }

    private fun applyWebAddressValidation(online: SytaVelOnlinePaymentValidation) {
        binding.amountRow.run {
            // The first matching flag wins, so an empty address is reported before an incorrect
            // one, and an incorrect one before one already in use.
            val error = when {
                online.isEmptyWebsiteAddress -> resources.getString(R.string.sytaVel_onlinePaymentFlow_errorEmptyWebsiteAddress)
                online.isIncorrectWebsiteAddress -> resources.getString(R.string.sytaVel_onlinePaymentFlow_errorIncorrectWebsiteAddress)
                online.isWebsiteAddressInUse -> resources.getString(R.string.sytaVel_onlinePaymentFlow_errorWebsiteAddressIsInUse)
                else -> null
            }
            // Scrolls only when there is an error, like the email and phone checks.
            error?.let {
                scrollToView(webAddressTextInputLayout)
            }
            // Null clears a previous error. Unlike the email and phone fields, no helper text is
            // restored here.
            webAddressTextInputLayout.error = error
        }
    }

    private fun applyPhoneValidation(online: SytaVelOnlinePaymentValidation) {
        binding.amountRow.run {
            // Error and helper text are kept mutually exclusive: an error clears the helper text,
            // and a valid value restores the helper text.
            when {
                online.isEmptyPhoneNumber -> {
                    phoneYourTechnicalTextInputLayout.helperText = null
                    phoneYourTechnicalTextInputLayout.error = resources.getString(R.string.sytaVel_onlinePaymentFlow_errorEmptyPhoneNumber)
                }
                online.isIncorrectPhoneNumber -> {
                    phoneYourTechnicalTextInputLayout.helperText = null
                    phoneYourTechnicalTextInputLayout.error = resources.getString(R.string.sytaVel_onlinePaymentFlow_errorIncorrectPhoneNumber)
                }
                else -> {
                    phoneYourTechnicalTextInputLayout.error = null
                    phoneYourTechnicalTextInputLayout.helperText = getString(R.string.sytaVel_onlinePaymentFlow_field_phone_helper)
                }
            }
            // The check runs on the error just assigned, so only a field that currently shows an
            // error triggers the scroll.
            if (phoneYourTechnicalTextInputLayout.error != null) scrollToView(phoneYourTechnicalTextInputLayout)
        }
    }

    private fun applyEmailValidation(online: SytaVelOnlinePaymentValidation) {
        binding.amountRow.run {
            when {
                online.isEmptyEmail -> {
                    emailTextInputLayout.helperText = null
                    emailTextInputLayout.error = resources.getString(R.string.sytaVel_onlinePaymentFlow_errorEmptyEmail)
                }
                online.isIncorrectEmail -> {
                    emailTextInputLayout.helperText = null
                    emailTextInputLayout.error = resources.getString(R.string.sytaVel_onlinePaymentFlow_errorIncorrectEmail)
                }
                else -> {
                    emailTextInputLayout.error = null
                    emailTextInputLayout.helperText = getString(R.string.sytaVel_onlinePaymentFlow_field_email_helper)
                }
            }
            // The check runs on the error just assigned, so only a field that currently shows an
            // error triggers the scroll.
            if (emailTextInputLayout.error != null) scrollToView(emailTextInputLayout)
        }
    }

    private fun scrollToView(view: View) {
        // scrollToDescendant is available only since API 29
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.scrollView.isSmoothScrollingEnabled = true
            binding.scrollView.scrollToDescendant(view)
        }
    }

    private fun clearOnlineFieldErrors(isValid: Boolean) {
        // Runs with onlinePaymentMethod.isValid(), the same flag that drives amountRow.root's
        // visibility. Errors are cleared only when that flag is false.
        if (!isValid) {
            binding.amountRow.run {
                webAddressTextInputLayout.error = null
                emailTextInputLayout.error = null
                phoneYourTechnicalTextInputLayout.error = null
            }
        }
    }

    private fun showErrorBanner() {
        // Nothing is shown when the fragment is detached and activity is null.
        activity?.let { activity ->
            NotificationBanner(activity).Builder().run {
                setMessage(getString(R.string.sytaVel_evmeRen_errorEmptyField))
                setType(NotificationBannerView.NotificationType.ERROR)
                show(true)
            }
        }
    }

    private fun bindCardPayment(cardPaymentMethod: BankAccountState) {
        binding.run {
            paymentOnlineCard.run {
                // The card section shows only when hasShownStatusFlag is set. The flags below then
                // set each visual state of the switch card on its own.
                visibility = if (cardPaymentMethod.hasShownStatusFlag()) View.VISIBLE else View.GONE

                feeRow.root.visibility = cardPaymentMethod.isAvailable().visibleOr()
                setSubmittable(cardPaymentMethod.isSubmittableFlag())
                dividerTop.visibility = cardPaymentMethod.isSubmittableFlag().invisibleOr()

                bindCardPaymentInfo(cardPaymentMethod.getBankAccountData())
                // The account row opens account selection only while isEnabledFlag is false. See
                // bindCardPaymentClick.
                bindCardPaymentClick(cardPaymentMethod.isEnabledFlag())

                setSwitchEnabled(cardPaymentMethod.isEditableFlag())
                setInProgress(cardPaymentMethod.isInProgressFlag())
                setWaitingSigning(cardPaymentMethod.isWaitingSigningFlag())
                setFailed(cardPaymentMethod.isFailedFlag())
                setRejected(cardPaymentMethod.isRejectedFlag())

                setOnAgreementsClick {
                    // A null id is passed as an empty product id. This path uses the
                    // LoadAgreements scenario, unlike the WaitForPush one used by the onEvent
                    // route.
                    openTradeAcquiringStatement(args.evmeRenId, cardPaymentMethod.getId().orEmpty(), false, OpenScenario.LoadAgreements)
                }

                setOnStatementClick {
                    // The support text is built from the company name, the evmeRen name and id,
                    // the method label and the failure reason. Card statements carry no tags.
                    val message = requireContext().resources.getString(
                        R.string.sytaVel_settings_paymentMethod_supportStatement,
                        viewModel.companyName,
                        args.evmeRenName,
                        args.evmeRenId,
                        getString(R.string.sytaVel_settings_paymentMethod_address),
                        cardPaymentMethod.getFailureReason())
                    openMessages(message, emptyList())
                }
            }
        }
    }

    private fun bindQrPayment(qrPaymentMethod: AcquiringState) {
        binding.run {
            paymentQrCode.run {
                // The QR section is visible only when isFinished is set. The account row shows
                // only while isLoading is set and isRequested is not.
                visibility = if (qrPaymentMethod.isFinished) View.VISIBLE else View.GONE

                limitRow.root.visibility = (qrPaymentMethod.isLoading && !qrPaymentMethod.isRequested).visibleOr()
                setSubmittable(qrPaymentMethod.isLoading)
                dividerBottom.visibility = qrPaymentMethod.isLoading.invisibleOr()

                bindQrPaymentInfo(qrPaymentMethod.bankAccountData)
                bindQrPaymentClick(qrPaymentMethod.isEnabled)

                setSwitchEnabled(qrPaymentMethod.isIdle)
                setInProgress(qrPaymentMethod.isRequested)
                setFailed(qrPaymentMethod.isFailed)
                setRejected(qrPaymentMethod.isRejected)

                setOnStatementClick {
                    val message = requireContext().resources.getString(
                        R.string.sytaVel_settings_paymentMethod_supportStatement,
                        viewModel.companyName,
                        args.evmeRenName,
                        args.evmeRenId,
                        getString(R.string.sytaVel_settings_paymentMethod_qr),
                        qrPaymentMethod.errorMessage)
                    // QR support messages carry the "SBP" tag, unlike the card and online ones.
                    openMessages(message, listOf("SBP"))
                }
            }
        }
    }

    private fun bindKassaQrPayment(modulKassaQrPaymentMethod: EvmeRenState) {
        binding.run {
            paymentModulKassaQr.run {
                // Visibility here comes from the view model's hasConfigurableMethods(), not from
                // this method's state.
                visibility = if (viewModel.hasConfigurableMethods()) View.VISIBLE else View.GONE

                headerRow.root.visibility = (modulKassaQrPaymentMethod.isSubmittable() && !modulKassaQrPaymentMethod.isInProgress()).visibleOr()
                setSubmittable(modulKassaQrPaymentMethod.isSubmittable())

                bindKassaEvmeRen(modulKassaQrPaymentMethod.getEvmeRen()?.name)
                // When the state is not enabled, tapping the header opens the retail point picker.
                // Its choice returns through setupEvmeRenResultListener to
                // selectModulKassaEvmeRen.
                bindKassaEvmeRenClick(modulKassaQrPaymentMethod.isEnabled())

                setSwitchEnabled(modulKassaQrPaymentMethod.isEditable())
                setInProgress(modulKassaQrPaymentMethod.isInProgress())
                setFailed(modulKassaQrPaymentMethod.isFailed())
                setRejected(modulKassaQrPaymentMethod.isRejected())

                setOnStatementClick {
                    val message = requireContext().resources.getString(
                        R.string.sytaVel_settings_paymentMethod_supportStatement,
                        viewModel.companyName,
                        args.evmeRenName,
                        args.evmeRenId,
                        getString(R.string.sytaVel_settings_paymentMethod_evmeRen),
                        modulKassaQrPaymentMethod.getFailureReason(),
                    )
                    openMessages(message, listOf("SBP"))
                }
            }
        }
    }

    private fun bindCardPaymentClick(isEnabled: Boolean) {
        // isEnabled is captured when binding, and each bind replaces the listener. While the
        // method is enabled, a tap does nothing.
        binding.feeRow.root.setOnClickListener { if (isEnabled.not()) openSelectAccount(PaymentType.BY_CARD) }
    }

    private fun bindQrPaymentClick(isEnabled: Boolean) {
        binding.limitRow.root.setOnClickListener { if (isEnabled.not()) openSelectAccount(PaymentType.QR) }
    }

    private fun bindKassaEvmeRenClick(isEnabled: Boolean) {
        // The list is read from the view model at tap time, so it reflects whatever
        // loadRetailPoints has produced by then.
        binding.headerRow.root.setOnClickListener { if (isEnabled.not()) showEvmeRenPicker(viewModel.modulKassaRetailPoints) }
    }

    private fun fillOnlineFields(onlinePaymentMethod: ContactsState) {
        // The fields are written only when all three contacts are filled. Otherwise whatever the user typed stays
        // as it is on every re-bind.
        if (onlinePaymentMethod.isFilled()) {
            binding.amountRow.run {
                webAddressTextInputEditText.setText(onlinePaymentMethod.getWebsite())
                emailTextInputEditText.setText(onlinePaymentMethod.getEmail())
                secondInput.setText(onlinePaymentMethod.getPhone())
            }
        }
    }

    private fun bindPaymentVisibility(
        cardPaymentMethod: BankAccountState,
        qrPaymentMethod: AcquiringState,
        onlinePaymentMethod: ContactsState,
        modulKassaQrPaymentMethod: EvmeRenState,
    ) {
        binding.run {
            // The footer and the actions share one condition: QR loading, valid online contacts or
            // a submittable ModulKassa QR.
            footerLayout.visibility = (qrPaymentMethod.isLoading || onlinePaymentMethod.isValid() || modulKassaQrPaymentMethod.isSubmittable()).visibleOr()
            actionsLayout.visibility = (qrPaymentMethod.isLoading || onlinePaymentMethod.isValid() || modulKassaQrPaymentMethod.isSubmittable()).visibleOr()

            // The footnote uses the card's submittable flag in place of the online validity used
            // above.
            footnoteText.visibility = (qrPaymentMethod.isLoading || cardPaymentMethod.isSubmittableFlag() || modulKassaQrPaymentMethod.isSubmittable()).visibleOr()
        }
    }

    private fun bindOnlinePayment(onlinePaymentMethod: ContactsState) {
        binding.run {
            paymentOnline.run {
                // Filling comes before disabling so the text is written while the fields may still
                // be enabled. The setText calls fire the text listeners, which call back into the
                // view-model setters.
                fillOnlineFields(onlinePaymentMethod)
                disableOnlineFields(onlinePaymentMethod)

                visibility = if (onlinePaymentMethod.hasShownStatus()) View.VISIBLE else View.GONE

                // The contact row and the middle divider follow isValid(), which also controls
                // clearOnlineFieldErrors below.
                amountRow.root.visibility = onlinePaymentMethod.isValid().visibleOr()
                dividerMiddle.visibility = onlinePaymentMethod.isValid().invisibleOr()
                setSubmittable(onlinePaymentMethod.isValid())

                setSwitchEnabled(onlinePaymentMethod.isEditable())
                setInProgress(onlinePaymentMethod.isInProgress())
                setFailed(onlinePaymentMethod.isFailed())
                setRejected(onlinePaymentMethod.isRejected())

                setOnStatementClick {
                    val message = requireContext().resources.getString(
                        R.string.sytaVel_settings_paymentMethod_supportStatement,
                        viewModel.companyName,
                        args.evmeRenName,
                        args.evmeRenId,
                        getString(R.string.sytaVel_settings_paymentMethod_online),
                        onlinePaymentMethod.getFailureReason(),
                    )
                    openMessages(message, emptyList())
                }

                setWaitingSigning(onlinePaymentMethod.isWaitingSigning())

                setOnAgreementsClick {
                    // The agreements button here opens the same screen as the Back event.
                    openOnlinePaymentStatement(args.evmeRenId)
                }
            }

            // Setting isChecked programmatically fires the checkbox listener whenever the value
            // changes, so setOnlineRefundEnabled is called with this value.
            amountRow.checkBox.isChecked = onlinePaymentMethod.isEmailValid()

            clearOnlineFieldErrors(onlinePaymentMethod.isValid())
        }
    }

    private fun openSelectAccount(paymentType: PaymentType) {
        // navigationManager comes from the base class. The payment type tells the account picker
        // which method the chosen account is for.
        navigationManager.navigate(
            command = NavigationCommand(
                navController = NavigationHelper.from(this),
                destinationId = R.id.select_modul_pay_account,
                args = SelectSytaVelAccountFragment.createArguments(paymentType),
            )
        )
    }

    private fun showEvmeRenPicker(retailPoints: List<SelectableModulKassaEvmeRen>) {
        navigationManager.navigate(
            NavigationCommand(
                NavigationHelper.from(this),
                R.id.select_modul_kassa_retail_point,
                SelectModulKassaEvmeRenFragment.createArguments(
                    ModulKassaEvmeRenSelectorParams(retailPoints),
                ),
            )
        )
    }

    private fun openPdfDocument() {
        // The title comes from the shared resources module, while the URL and file name come from
        // this module's strings.
        pdfActivityProvider.openDocument(
            requireActivity(),
            getString(welrera.ru.resources.R.string.offer_document_title),
            getString(R.string.sytaVel_onlinePaymentFlow_pdfUrl),
            getString(R.string.sytaVel_onlinePaymentFlow_pdfFileName)
        )
    }

    /**
     * The summary is built by the view model at tap time, so it reflects the current settings.
     */
    private fun openReturnsAndExchangeInfo() {
        navigationManager.navigate(
            command = NavigationCommand(
                navController = NavigationHelper.from(this),
                destinationId = R.id.sytavel_second_step_returns_info_dialog,
                args = SytaVelReturnsAndExchangeInfoDialog.createArguments(
                    viewModel.buildSummary()
                ),
            )
        )
    }

    private fun openMessages(statement: String, tags: List<String>) {
        // Messages go to the "Default" support group with the given tags. The push permission
        // dialog is suppressed for this entry point.
        val bundle = MessagesFragment.buildArgsBundle(
            statement = statement,
            supportGroup = "Default",
            tags = tags,
            shouldShowPushPermissionDialog = false
        )
        navigationManager.navigate(
            command = NavigationCommand(
                navController = NavigationHelper.from(this),
                destinationId = R.id.messages_fragment,
                args = bundle,
            )
        )
    }

    private fun openTradeAcquiringStatement(
        evmeRenId: String,
        order: String,
        isNeedToShowOnlineStatement: Boolean,
        openScenario: OpenScenario,
    ) {
        // The order parameter is passed on as productId.
        val bundle = SytaVelTradeAcquiringStatementFragment.createArgs(
            TradeAcquiringStatementParams(
                evmeRenId = evmeRenId,
                productId = order,
                isNeedToShowOnlineStatement = isNeedToShowOnlineStatement,
                openScenario = openScenario
            ))
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.from(this),
                destinationId = R.id.modul_pay_trade_acquiring_statement,
                args = bundle,
            )
        )
    }

    private fun openOnlinePaymentStatement(evmeRenId: String) {
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.from(this),
                destinationId = R.id.modul_pay_statement_online_payments_fragment,
                args = SytaVelStatementOnlinePaymentFragment.buildArgs(evmeRenId),
            )
        )
    }

    companion object {

        /**
         * Stores the args under ARG_PARAMS, which is the same key the args property reads back
         * with getSerializable.
         */
        fun newInstance(paymentMethodsSettingsArgs: PaymentMethodsSettingsArgs) =
            SettingsPaymentMethodsFragment().apply {
                arguments = bundleOf(ARG_PARAMS to paymentMethodsSettingsArgs)
            }

        /**
         * Shared by newInstance and the args property, so both must keep using this one key.
         */
        private const val ARG_PARAMS = "ARG_PARAMS"
    }
}

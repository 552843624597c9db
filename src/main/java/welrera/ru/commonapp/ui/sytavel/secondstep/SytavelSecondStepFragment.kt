/*
 * Drives the second step of a setup screen where four payment methods (card, QR, online contacts
 * and a Modulkassa QR tied to a retail point) are switched on and configured. View model states
 * arrive in onState: renderState passes each method's state to its own render function,
 * applyFormState shows validation errors, and onEvent moves to the third step or back to the start
 * screen. User input flows the other way: switch listeners, text listeners and the phone mask
 * watcher push each change into the view model, and the continue button calls startPayment. The
 * fragment needs its evmeRenId argument from createArgs, and onPrepare's injection has to run
 * before createViewModel reads the lateinit factory, or that read throws.
 */
package welrera.ru.commonapp.ui.sytavel.secondstep

import app.acquiring.AcquiringState
import visibility.visibleOr
import app.acquiring.BankAccountState
import app.acquiring.ContactsState
import app.acquiring.EvmeRenState
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import appresources.OffersUiComponent
import app.resources.ResIdsPrimary
import app.resources.ResourceIds2
import bindings.CardBind
import app.ui.binding.PaymentSettingsBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.textfield.TextInputEditText
import commonresources.CommonStringIds
import components.ComponentFactory
import app.di2.ComponentRegistry
import paymentsapi.DocumentNavigator
import dto.AccountData
import app.sytavel.injection.SytaVelFragmentInjector
import javax.inject.Inject
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.commonapp.ui.sytavel.commonscreen.modulKassaQrPayment.ModulKassaEvmeRenSelectorParams
import welrera.ru.commonapp.ui.sytavel.commonscreen.modulKassaQrPayment.SelectModulKassaEvmeRenFragment
import welrera.ru.commonapp.ui.sytavel.thirdstep.ThirdStepSytaVelFragment
import welrera.ru.commonapp.ui.sytavel.viewmodel.SytavelSecondStepViewModel
import welrera.ru.commonapp.utils.PhoneTextWatcher
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.invisibleOr
import welrera.ru.design.extensions.setClickableLink
import welrera.ru.design.extensions.setOnTextChangedListener
import welrera.ru.design.extensions.show
import welrera.ru.design.extensions.visibleOr
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import modules.ModulPayDependencies
import navigation.NavigationCommand
import navigation.NavigationHelper
import renrelix.SytaVelOnlinePaymentValidation
import renrelix.SytaVelModulKassaQrPaymentValidation

class SytavelSecondStepFragment :
  MvvmFragment<PlugPaymentEvent, PaymentScreenState, SytavelSecondStepViewModel>(
    ResIdsPrimary.fragment_choose_payment_method_2_step
  ) {

  /**
   * Every setup, render and loading helper below reads views through this binding, so they are
   * only meaningful while the fragment's view exists.
   */
  val binding by viewBinding(PaymentSettingsBinding::bind)

  /**
   * Filled by injectSecondStep in onPrepare and read only in createViewModel.
   */
  @Inject lateinit var viewModelAssistedFactory: SytavelSecondStepViewModel.AssistedFactory
  /**
   * Used only by openPdf to show the terms document.
   */
  @Inject lateinit var pdfActivityProvider: DocumentNavigator

  override fun getViewModelClass() = SytavelSecondStepViewModel::class.java

  /**
   * Created anew in setupPhoneField each time the view is set up, and attached to the phone input
   * there.
   */
  private var phoneMaskWatcher: PhoneTextWatcher? = null

  /**
   * Read once on first access and then cached; a fragment built without createArgs fails here with
   * IllegalStateException carrying the message below.
   */
  private val evmeRenId: String by lazy {
    checkNotNull(arguments?.getString(ARG_PARAMS)) { "Missing evmeRenId in arguments" }
  }

  override fun createViewModel(): SytavelSecondStepViewModel {
    val savedFactory: ViewModelProvider.Factory =
      SytavelSecondStepViewModel.provideFactory(
        viewModelAssistedFactory,
        evmeRenId,
      )
    // The ViewModel is scoped to this fragment. The factory, and therefore evmeRenId, is used
    // only when no instance exists yet.
    return ViewModelProvider(this, savedFactory).get(getViewModelClass())
  }

  /**
   * Fetches the screen's component from the global registry and injects the two lateinit fields
   * into this fragment.
   */
  override fun onPrepare() {
    ComponentRegistry.getInstance()
      .getComponent(ModulPayDependencies())
      .injectSecondStep(this)
  }

  // Releases the injector component registered for this screen
  override fun onReleased() {
    val registry = ComponentRegistry.getInstance()
    val name = SytaVelFragmentInjector::class.java.name
    // A missing entry becomes null and reaches the throw; an entry of another type fails the cast
    // itself with ClassCastException.
    val factory = registry.factories[name] as ComponentFactory?
      ?: throw IllegalStateException("Factory for " + SytaVelFragmentInjector::class.java.name + " not registered")
    registry.releaseComponent(factory)
  }

  /**
   * Detaches the four switch listeners that observeToggles registered.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    with(binding) {
      paymentOnlineCard.setOnSwitchChangedListener(null)
      paymentQrCode.setOnSwitchChangedListener(null)
      paymentOnline.setOnSwitchChangedListener(null)
      paymentModulKassaQr.setOnSwitchChangedListener(null)
    }
  }

  /**
   * The website message is picked by the first matching flag in the order empty, incorrect, in
   * use, so a value flagged both empty and incorrect shows only the empty message. Website, email
   * and phone are checked in that order and each field with an error scrolls into view, so the
   * last field with an error ends up visible.
   */
  private fun applyFormState(
    onlineState: SytaVelOnlinePaymentValidation,
    modulKassaState: SytaVelModulKassaQrPaymentValidation?
  ) {
    binding.onlinePaymentForm.apply {
      val webAddressError = when {
        onlineState.isEmptyWebsiteAddress ->
          resources.getString(ResourceIds2.web_address_empty_error)
        onlineState.isIncorrectWebsiteAddress ->
          resources.getString(ResourceIds2.web_address_incorrect_error)
        onlineState.isWebsiteAddressInUse ->
          resources.getString(ResourceIds2.web_address_in_use_error)
        else -> null
      }
      if (webAddressError != null) {
        scrollToView(webAddressTextInputLayout)
      }
      // A null here clears an earlier website error once the value passes.
      webAddressTextInputLayout.error = webAddressError
    }

    showEmailError(onlineState)

    showPhoneError(onlineState)

    // The == true check makes a null Modulkassa validation mean no banner.
    if (modulKassaState?.isEmptyEvmeRen == true) {
      showErrorBanner()
    }
  }

  /**
   * Null account data shows empty number and balance instead of failing.
   */
  private fun CardBind.bindCardInfo(accountData: AccountData?) {
    accountNumber.setText(lastFourDigits(accountData?.number.orEmpty()))
    accountBalance.setText(accountData?.balance.orEmpty())
  }

  /**
   * Same binding as bindCardInfo, applied to the QR account row.
   */
  private fun CardBind.bindQrCardInfo(accountData: AccountData?) {
    accountNumber.setText(lastFourDigits(accountData?.number.orEmpty()))
    accountBalance.setText(accountData?.balance.orEmpty())
  }

  /**
   * For example "40817810099910004312" becomes "4312"; strings of four characters or fewer,
   * including an empty one, come back unchanged.
   */
  private fun lastFourDigits(number: String): String =
    if (number.length > 4) number.substring(number.length - 4) else number

  /**
   * Empty is checked before incorrect, so only one message shows. The field shows either an error
   * or the helper text, never both: a passing value clears the error and restores the helper.
   */
  private fun showEmailError(validation: SytaVelOnlinePaymentValidation) {
    val contactInput = binding.onlinePaymentForm
    contactInput.emailTextInputLayout.apply {
      when {
        validation.isEmptyEmail -> {
          helperText = null
          error = this@SytavelSecondStepFragment.resources.getString(ResourceIds2.email_empty_error)
        }
        validation.isIncorrectEmail -> {
          helperText = null
          error = this@SytavelSecondStepFragment.resources.getString(ResourceIds2.email_incorrect_error)
        }
        else -> {
          error = null
          helperText = getString(ResourceIds2.email_helper_text)
        }
      }
    }
    // This scroll runs only when an error was set. applyFormState calls email before phone,
    // so a phone field error scroll comes last.
    if (contactInput.emailTextInputLayout.error != null) {
      scrollToView(contactInput.emailTextInputLayout)
    }
  }

  /**
   * Same pattern as showEmailError for the phone field: empty wins over incorrect, and a passing
   * value brings the helper text back.
   */
  private fun showPhoneError(validation: SytaVelOnlinePaymentValidation) {
    val contactInput = binding.onlinePaymentForm
    contactInput.phoneYourTechnicalTextInputLayout.apply {
      when {
        validation.isEmptyPhoneNumber -> {
          helperText = null
          error = this@SytavelSecondStepFragment.resources.getString(ResourceIds2.phone_empty_error)
        }
        validation.isIncorrectPhoneNumber -> {
          helperText = null
          error = this@SytavelSecondStepFragment.resources.getString(ResourceIds2.phone_incorrect_error)
        }
        else -> {
          error = null
          helperText = getString(ResourceIds2.phone_helper_text)
        }
      }
    }
    if (contactInput.phoneYourTechnicalTextInputLayout.error != null) {
      scrollToView(contactInput.phoneYourTechnicalTextInputLayout)
    }
  }

  // scrollToDescendant is only available from API 29
  private fun scrollToView(view: View) {
    // On older versions no scroll happens, but the field errors are still set.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      binding.scrollView.isSmoothScrollingEnabled = true
      binding.scrollView.scrollToDescendant(view)
    }
  }

  /**
   * Shown on the host activity; when the fragment is detached, activity is null and nothing is
   * shown.
   */
  private fun showErrorBanner() {
    activity?.let {
      NotificationBanner(it).Builder().apply {
        setMessage(getString(ResourceIds2.retail_point_not_selected_error))
        setType(NotificationBannerView.NotificationType.ERROR)
        show(true)
      }
    }
  }

  /**
   * All listeners and inputs are set up first, then the view model is asked to select the
   * acquiring and QR accounts.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setClickListeners()
    observeToggles()
    setupInputFields()
    setupPolicyLink()
    setupTermsLink()
    setupPhoneField()
    registerEvmeRenResult()

    viewModel.selectAcquiringAccount()
    viewModel.selectQrAccount()
  }

  /**
   * The back button navigates back, continue starts the payment through onNextClick, and both
   * returns controls open the same returns dialog.
   */
  private fun setClickListeners() = with(binding) {
    backButton.setOnClickListener { onSubmitClick(it) }
    continueButton.setOnClickListener { onNextClick(it) }
    returnsInfoButton.setOnClickListener { onReturnsClick(it) }
    returnsInfoIcon.setOnClickListener { onInfoClick(it) }
  }

  /**
   * Two overloads share the name onSubmitClick: this one, taking a View, navigates back; the one
   * without parameters starts the payment.
   */
  private fun onSubmitClick(view: View) = navigationManager.navigateBack(this)

  private fun onSubmitClick() {
    viewModel.startPayment()
  }

  private fun onNextClick(view: View) = onSubmitClick()

  private fun onReturnsClick(view: View) = openReturnsInfo()

  private fun onInfoClick(view: View) = openReturnsInfo()

  /**
   * Registered on the activity's fragment manager and bound to viewLifecycleOwner, so it is
   * removed with the view; a result only arrives if it is set on that same manager under
   * REQUEST_MODUL_KASSA_RETAIL_POINT.
   */
  private fun registerEvmeRenResult() {
    requireActivity().supportFragmentManager.setFragmentResultListener(
      REQUEST_MODUL_KASSA_RETAIL_POINT,
      viewLifecycleOwner
    ) { _, bundle ->
      onEvmeRenSelected(bundle)
    }
  }

  /**
   * API 33 and later use the typed getSerializable; older versions cast the untyped result. A
   * missing or wrongly typed entry throws IllegalStateException through error() and is not
   * ignored.
   */
  private fun onEvmeRenSelected(bundle: Bundle) {
    val evmeRen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      bundle.getSerializable(SELECTED_MODUL_KASSA_RETAIL_POINT, SelectableModulKassaEvmeRen::class.java)
    } else {
      @Suppress("DEPRECATION")
      bundle.getSerializable(SELECTED_MODUL_KASSA_RETAIL_POINT) as? SelectableModulKassaEvmeRen
    } ?: error("Modulkassa retail point wasn't selected")

    viewModel.selectEvmeRen(evmeRen)
  }

  /**
   * Each switch passes its new checked value to the matching view model setter.
   */
  private fun observeToggles() = with(binding) {
    paymentOnlineCard.setOnSwitchChangedListener { viewModel.setByCardEnabled(it) }
    paymentQrCode.setOnSwitchChangedListener { viewModel.setQrEnabled(it) }
    paymentOnline.setOnSwitchChangedListener { viewModel.setOnlineEnabled(it) }
    paymentModulKassaQr.setOnSwitchChangedListener { viewModel.setModulKassaEnabled(it) }
  }

  /**
   * The phone input is not wired here; setupPhoneField handles it through the mask watcher.
   */
  private fun setupInputFields() = with(binding.onlinePaymentForm) {
    agreementSwitch.setOnCheckedChangeListener { buttonView, isChecked -> onSwitchChanged(buttonView, isChecked) }
    webAddressTextInputEditText.setOnTextChangedListener { viewModel.setWebsite(it) }
    emailTextInputEditText.setOnTextChangedListener { viewModel.setEmail(it) }
  }

  private fun onSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) =
    viewModel.setOnlineAgreed(isChecked)

  /**
   * Only the actionText part of the sentence becomes a link; LinkMovementMethod lets the clickable
   * span receive taps.
   */
  private fun setupPolicyLink() = with(binding.returnsPolicyText) {
    movementMethod = LinkMovementMethod.getInstance()
    val text: SpannableString = SpannableString(getString(ResourceIds2.returns_policy_text))
    val actionText: String = getString(ResourceIds2.returns_policy_link_text)
    text.setClickableLink(actionText) { onPolicyClick() }
    setText(text)
  }

  private fun onPolicyClick() = openReturnsInfo()

  /**
   * Same link setup as setupPolicyLink, but the link opens the terms PDF.
   */
  private fun setupTermsLink() = with(binding.onlinePaymentForm.termsText) {
    movementMethod = LinkMovementMethod.getInstance()
    val text: SpannableString = SpannableString(getString(ResourceIds2.terms_text))
    val actionText: String = getString(ResourceIds2.terms_link_text)
    text.setClickableLink(actionText) { onTermsClick() }
    setText(text)
  }

  private fun onTermsClick() = openPdf()

  /**
   * The watcher formats the input and calls onPhoneChanged; the focus listener adds or removes the
   * prefix.
   */
  private fun setupPhoneField() = with(binding.onlinePaymentForm.phoneYourTechnicalTextInputEditText) {
    phoneMaskWatcher = PhoneTextWatcher(this) { onPhoneChanged() }
    addTextChangedListener(phoneMaskWatcher)

    setOnFocusChangeListener { v, hasFocus -> onPhoneFocusChanged(this, v, hasFocus) }
  }

  /**
   * For example "+7 912 345 67 89" is split on whitespace and "+7", then joined back as
   * "9123456789"; a null text gives an empty string.
   */
  private fun onPhoneChanged() {
    // Digits only: drops spaces and the +7 country code
    viewModel.setPhone(
      binding.onlinePaymentForm.phoneYourTechnicalTextInputEditText.text
        ?.split("\\s|\\+7".toRegex())?.joinToString("").orEmpty()
    )
  }

  /**
   * Leaving a field that is empty or holds only "+7" clears it and drops focus; entering an empty
   * field writes "+7" and puts the cursor at index 2, right after it. Any other text is left as it
   * is.
   */
  private fun onPhoneFocusChanged(input: TextInputEditText, view: View, hasFocus: Boolean) {
    if (hasFocus.not() && (input.text.isNullOrEmpty() || input.text.toString() == "+7")) {
      input
        .setText("")
        .also { input.clearFocus() }
    } else if (hasFocus && input.text.isNullOrEmpty()) {
      input
        .setText("+7")
        .also { input.setSelection(2) }
    }
  }

  /**
   * Continue is enabled by hasChanges alone. The footer divider and hint share one condition,
   * while the returns policy text checks the card state in place of the online state.
   */
  private fun renderState(
    card: BankAccountState,
    qr: AcquiringState,
    online: ContactsState,
    modulKassa: EvmeRenState,
  ) {
    binding.continueButton.isEnabled = viewModel.hasChanges()
    with(binding) {
      footerDivider.visibility = visibleOr(qr.isLoading || online.isValid() || modulKassa.isSubmittable())
      footerHint.visibility = visibleOr(qr.isLoading || online.isValid() || modulKassa.isSubmittable())
      returnsPolicyText.visibility = visibleOr(qr.isLoading || card.isSubmittableFlag() || modulKassa.isSubmittable())
    }

    renderCard(card)
    renderQr(qr)
    renderOnline(online)
    renderModulKassa(modulKassa)
  }

  /**
   * The card row is clickable whenever it is shown and always opens account selection for BY_CARD;
   * the switch can be toggled only when isEditableFlag is true.
   */
  private fun renderCard(card: BankAccountState) = with(binding) {

    paymentOnlineCard.isVisible = card.hasShownStatusFlag()
    paymentOnlineCard.setSwitchChecked(card.isSubmittableFlag())
    cardDivider.visibility = card.isSubmittableFlag().invisibleOr()

    cardAccount.root.visibility = visibleOr(card.isSubmittableFlag())

    cardAccount.bindCardInfo(card.getBankAccountData())
    cardAccount.root.setOnClickListener { onCardClick(it) }
    paymentOnlineCard.setSwitchEnabled(card.isEditableFlag())

  }

  private fun onCardClick(view: View) = navigateToAccountSelect(PaymentType.BY_CARD)

  /**
   * The account row shows only while isLoading is true and isRequested is false; the click
   * listener captures isEnabled from this state, so it stays current only until the next render.
   */
  private fun renderQr(qr: AcquiringState) = with(binding) {

    paymentQrCode.isVisible = qr.isFinished
    paymentQrCode.setSwitchChecked(qr.isLoading)
    qrDivider.visibility = qr.isLoading.invisibleOr()

    qrAccount.root.visibility = visibleOr(qr.isLoading && !qr.isRequested)

    qrAccount.bindQrCardInfo(qr.bankAccountData)
    qrAccount.root.setOnClickListener { onQrClick(qr.isEnabled, it) }
    paymentQrCode.setSwitchEnabled(qr.isIdle)
  }

  /**
   * The else Unit branch gives both branches the same type for this expression body.
   */
  private fun onQrClick(isEnabled: Boolean, view: View) =
    if (isEnabled.not()) navigateToAccountSelect(PaymentType.QR) else Unit

  private fun renderModulKassa(modulKassa: EvmeRenState) = with(binding) {

    // Visibility depends on the view model's hasSelectedEvmeRen, not on the EvmeRenState
    // passed in.
    paymentModulKassaQr.isVisible = viewModel.hasSelectedEvmeRen()

    // The retail point row shows only when the state is submittable and not in progress.
    modulKassaEvmeRen.root.visibility =
      visibleOr(modulKassa.isSubmittable() && modulKassa.isInProgress().not())
    paymentModulKassaQr.setSwitchChecked(modulKassa.isSubmittable())
    setEvmeRenName(modulKassa.getEvmeRen()?.name)
    // The retail point picker opens only when the captured isEnabled is false. Its result comes
    // back through registerEvmeRenResult.
    modulKassaEvmeRen.root.setOnClickListener { onKassaClick(modulKassa.isEnabled(), it) }
    paymentModulKassaQr.setSwitchEnabled(modulKassa.isEditable())
  }

  /**
   * The point list is read from the view model at click time, not when the row is rendered.
   */
  private fun onKassaClick(isEnabled: Boolean, view: View) =
    if (isEnabled.not()) openEvmeRenPicker(viewModel.getRetailPoints()) else Unit

  private fun renderOnline(online: ContactsState) = with(binding) {

    // Inputs are disabled while pending; nothing in this function enables them again.
    if (online.isPending()) disableOnlineInputs(online)

    // Writing the phone text runs the PhoneTextWatcher added in setupPhoneField.
    fillOnlineFields(online)

    paymentOnline.isVisible = online.hasShownStatus()
    paymentOnline.setSwitchChecked(online.isValid())
    onlineDivider.visibility = online.isValid().invisibleOr()

    onlinePaymentForm.root.visibility = visibleOr(online.isValid())

    paymentOnline.setSwitchEnabled(online.isEditable())


    // Setting isChecked from code fires the checked listener when the value changes, so
    // setOnlineAgreed receives isEmailValid's value.
    onlinePaymentForm.agreementSwitch.isChecked = online.isEmailValid()

    // Errors are cleared when the online method is not valid, which is also when the form is
    // hidden just above.
    clearErrorsIfChecked(online.isValid())
  }

  private fun disableOnlineInputs(online: ContactsState) = online.run {
    binding.onlinePaymentForm.phoneYourTechnicalTextInputEditText.isEnabled = false
    binding.onlinePaymentForm.webAddressTextInputEditText.isEnabled = false
    binding.onlinePaymentForm.emailTextInputEditText.isEnabled = false
    binding.onlinePaymentForm.agreementSwitch.isEnabled = false
  }

  private fun fillOnlineFields(online: ContactsState) = online.run {
    if (isFilled()) {

      binding.onlinePaymentForm.webAddressTextInputEditText.setText(getWebsite())
      binding.onlinePaymentForm.emailTextInputEditText.setText(getEmail())
      binding.onlinePaymentForm.phoneYourTechnicalTextInputEditText.setText(getPhone())
    }
  }

  /**
   * Clears all three field errors only when isValidOnline is false.
   */
  private fun clearErrorsIfChecked(isValidOnline: Boolean) {
    if (!isValidOnline) {
      binding.onlinePaymentForm.webAddressTextInputLayout.error = null
      binding.onlinePaymentForm.emailTextInputLayout.error = null
      binding.onlinePaymentForm.phoneYourTechnicalTextInputLayout.error = null
    }
  }

  /**
   * InitialLoading switches between the loading stub and the content,
   * EnableOrDisablePaymentMethodLoading locks the controls, and Idle shows the network error
   * screen.
   */
  override fun onState(state: PaymentScreenState) {
    super.onState(state)
    when (state) {
      is PaymentScreenState.InitialLoading -> {
        setContentVisible(state.loading)
      }
      is PaymentScreenState.EnableOrDisablePaymentMethodLoading -> {
        setLoading(state.loading)
      }
      is PaymentScreenState.PaymentMethodsState -> {
        renderState(
          card = state.cardPaymentMethod,
          qr = state.qrCodePaymentMethod,
          online = state.onlinePaymentMethod,
          modulKassa = state.modulKassaQrPaymentMethod,
        )
      }
      is PaymentScreenState.ValidationError -> {
        applyFormState(state.onlinePaymentValidationError, state.modulKassaQrValidationError)
      }
      is PaymentScreenState.Idle -> {
        showNetworkError()
      }
    }
  }

  /**
   * A successful payment opens the third step with the id and required statement steps from the
   * event; Reset returns to the start screen.
   */
  override fun onEvent(event: PlugPaymentEvent) {
    super.onEvent(event)
    when (event) {
      is PlugPaymentEvent.PaymentSucceeded -> {
        navigationManager.navigate(
          NavigationCommand(
            destinationId = OffersUiComponent.thirdStepSytaVelFragment,
            args = ThirdStepSytaVelFragment.createArguments(
              SytavelPaymentInfo(
                event.evmeRenId,
                event.requiredStatementsSteps,
              )
            ),
            navController = NavigationHelper.currentDestinationId(this),
          )
        )
      }
      is PlugPaymentEvent.Reset -> {
        navigationManager.navigate(
          NavigationCommand(
            destinationId = OffersUiComponent.sytaVelStartScreen,
            navController = NavigationHelper.currentDestinationId(this),
          )
        )
      }
    }
  }

  /**
   * Disables every control for true and enables every one for false. A false value also enables
   * every switch whatever its editable flag says, until the next renderState sets the switches
   * again.
   */
  private fun setLoading(loading: Boolean) = with(binding) {
    continueButton.isEnabled = !loading

    paymentLoader.visibility = visibleOr(loading)

    returnsPolicyText.isEnabled = !loading
    returnsInfoIcon.isEnabled = !loading
    returnsInfoButton.isEnabled = !loading
    backButton.isEnabled = !loading

    paymentOnline.setSwitchEnabled(!loading)
    paymentQrCode.setSwitchEnabled(!loading)
    paymentOnlineCard.setSwitchEnabled(!loading)
    paymentModulKassaQr.setSwitchEnabled(!loading)

    cardAccount.root.isClickable = !loading
    qrAccount.root.isClickable = !loading
    modulKassaEvmeRen.root.isClickable = !loading
    onlinePaymentForm.root.isClickable = !loading

    with(onlinePaymentForm) {
      webAddressTextInputLayout.isEnabled = !loading
      emailTextInputLayout.isEnabled = !loading
      phoneYourTechnicalTextInputLayout.isEnabled = !loading
      agreementSwitch.isEnabled = !loading
    }
  }

  /**
   * Called from onState with state.loading, so one flag drives both the stub and the scroll view
   * through visibleOr and invisibleOr.
   */
  private fun setContentVisible(isContentVisible: Boolean) = with(binding) {
    loadingStub.visibility = visibleOr(isContentVisible)
    scrollView.visibility = isContentVisible.invisibleOr()
  }

  /**
   * Leaves only the back button usable and hides everything else except the error text.
   */
  private fun showNetworkError() = with(binding) {
    backButton.isEnabled = true

    paymentLoader.hide()
    loadingStub.hide()
    scrollView.hide()

    networkErrorText.show()
  }

  /**
   * Title, document name and link all come from string resources.
   */
  private fun openPdf() {
    pdfActivityProvider.openDocument(
      requireActivity(),
      getString(CommonStringIds.document_viewer_title),
      getString(ResourceIds2.terms_document_title),
      getString(ResourceIds2.terms_document_link),
    )
  }

  /**
   * The dialog gets its arguments from the view model's current review model.
   */
  private fun openReturnsInfo() {
    navigationManager.navigate(
      NavigationCommand(
        destinationId = OffersUiComponent.sytaVelReturnsAndExchangeInfoDialog,
        args = SytaVelReturnsAndExchangeInfoDialog.createArguments(viewModel.toReviewModel()),
        navController = NavigationHelper.currentDestinationId(this),
      )
    )
  }

  /**
   * The chosen point comes back through the listener set up in registerEvmeRenResult and is
   * handled in onEvmeRenSelected.
   */
  private fun openEvmeRenPicker(points: List<SelectableModulKassaEvmeRen>) {
    navigationManager.navigate(
      NavigationCommand(
        destinationId = OffersUiComponent.selectModulKassaEvmeRenFragment,
        args = SelectModulKassaEvmeRenFragment.createArguments(ModulKassaEvmeRenSelectorParams(points)),
        navController = NavigationHelper.currentDestinationId(this),
      )
    )
  }

  /**
   * A null name shows the placeholder string.
   */
  private fun setEvmeRenName(name: String?) = with(binding) {
    modulKassaEvmeRen.thirdText.apply {
      text = name ?: getString(ResourceIds2.retail_point_placeholder)
    }
  }

  /**
   * Shared by the card and QR rows, which differ only in the PaymentType they pass.
   */
  private fun navigateToAccountSelect(accountSelectType: PaymentType) = navigationManager.navigate(
    NavigationCommand(
      destinationId = OffersUiComponent.selectSytaVelAccountFragment,
      args = SelectSytaVelAccountFragment.createArguments(accountSelectType),
      navController = NavigationHelper.currentDestinationId(this),
    )
  )

  companion object {

    // Bundle key written by createArgs and read by evmeRenId.
    private const val ARG_PARAMS = "ARG_PARAMS"

    // Request key the retail point result listener is registered under.
    private const val REQUEST_MODUL_KASSA_RETAIL_POINT = "REQUEST_MODUL_KASSA_RETAIL_POINT"

    // This is the only way to supply the evmeRenId that evmeRenId reads back.
    fun createArgs(evmeRenId: String): Bundle = bundleOf(ARG_PARAMS to evmeRenId)

    // Bundle key onEvmeRenSelected reads the selected point from.
    private const val SELECTED_MODUL_KASSA_RETAIL_POINT = "SELECTED_MODUL_KASSA_RETAIL_POINT"
  }

}

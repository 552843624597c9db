/*
 * Screen for topping up an account through SBP. The user enters an amount, picks a payment purpose
 * on a separate screen and can fill a document number and date, then submits. The fragment only
 * collects input and renders state. The Moxy presenter receives each action and calls back through
 * the RefillBySbpView methods to show field errors, loading, account details or the error dialog,
 * or to open the purpose and bank screens. Injection in onPreCreate must run before Moxy asks for
 * the presenter, and the same component is released in onPreDestroy. Results from the purpose
 * screen and the payment info flow arrive through fragment result listeners.
 */
package welrera.ru.refill_by_sbp_c2b.refill.ui.activity

import android.app.DatePickerDialog
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.DatePicker
import androidx.fragment.app.setFragmentResultListener
import approval.EdgePosition
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.textfield.TextInputLayout
import app.di.DependencyHolder
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationHolder
import navigation.NavigationManager
import app.dialogs.MessageDialog
import javax.inject.Inject
import javax.inject.Provider
import kotlin.math.floor
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.setClickableLink
import welrera.ru.design.extensions.show
import app.quavaria.RefillBySbpInjector
import welrera.ru.refill_by_sbp_c2b.refill.ui.activity.presenter.RefillBySbpPresenter
import welrera.ru.refill_by_sbp_c2b.refill.ui.activity.presenter.RefillBySbpView
import welrera.ru.refill_by_sbp_c2b.sbpBank.ui.SbpBanksFragment
import welrera.ru.utils.formatWithCurrencySymbol
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.dto.evmeren.PurposeItem
import app.dto.evmeren.SbpPaymentInfo
import paymentsapi.DocumentNavigator
import ru.welrera.refill_by_sbp_c2b.R
import ru.welrera.refill_by_sbp_c2b.databinding.ActivityRefillBySbpBinding
import sbp.model.SbpPaymentInfoParams
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class RefillBySbpFragment : BaseFragment(R.layout.activity_refill_by_sbp), RefillBySbpView {

  @ProvidePresenter
  fun providePresenter(): RefillBySbpPresenter {
    return presenterProvider.get()
  }

  @Inject
  lateinit var pdfActivityProvider: DocumentNavigator

  @Inject
  lateinit var presenterProvider: Provider<RefillBySbpPresenter>

  @Inject
  lateinit var navigationManager: NavigationManager

  @Inject
  lateinit var navigationDestinations: NavigationHolder

  @InjectPresenter
  lateinit var presenter: RefillBySbpPresenter

  /**
   * The binding is taken from the fragment's view, so it is usable only while that view exists.
   */
  private val binding by viewBinding(ActivityRefillBySbpBinding::bind)

  /**
   * Created once per view in createProgressDialog. showError reuses it as the error dialog.
   */
  private var progressDialog: MessageDialog? = null

  /**
   * Server code of the last chosen purpose, passed as-is on submit. It stays null until a purpose
   * result arrives, and becomes an empty string if that result held no readable PurposeItem.
   */
  private var paymentPurpose: String? = null

  override fun onPreCreate() {
    val componentManager = DependencyHolder.getComponentManager()
    // Looks up the component factory by the injector's class name. A missing registration throws
    // here instead of leaving the lateinit fields unset.
    val factory = componentManager.getFactories()[RefillBySbpInjector::class.java.name]
      ?: throw IllegalStateException("Factory for " + RefillBySbpInjector::class.java.name + " not registered")
    (componentManager.getComponent(factory) as RefillBySbpInjector).injectRefillBySbpFragment(this)
  }

  override fun onPreDestroy() {
    val componentManager = DependencyHolder.getComponentManager()
    val factory = componentManager.getFactories()[RefillBySbpInjector::class.java.name]
      ?: throw IllegalStateException("Factory for " + RefillBySbpInjector::class.java.name + " not registered")
    // Releases the component that was obtained from this same factory in onPreCreate.
    componentManager.releaseComponent(factory)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupClickListeners()
    setupLinkText()
    createProgressDialog()
    registerResultListeners()
  }

  private fun createProgressDialog() {
    // The dialog cannot be cancelled by back press or by touching outside it, so it closes only
    // through its button, which also leaves the screen.
    progressDialog = MessageDialog(requireContext(), cancelable = false).apply {
      setCanceledOnTouchOutside(false)
    }
  }

  private fun registerResultListeners() {
    // The request and result keys must match the ones the purpose screen uses when it sends its
    // result.
    setFragmentResultListener("REQUEST_CHOOSE_PAYMENT_PURPOSE") { _, bundle ->
      // The typed getSerializable overload exists only since API 33
      val purpose = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        bundle.getSerializable("RESULT_CHOOSE_PAYMENT_PURPOSE", PurposeItem::class.java)
      } else {
        bundle.getSerializable("RESULT_CHOOSE_PAYMENT_PURPOSE") as? PurposeItem
      }
      paymentPurpose = purpose?.serverCode ?: ""
      // The presenter is informed only when a PurposeItem was actually read; otherwise only the
      // local code is cleared.
      purpose?.let(presenter::selectPurpose)
    }
    // Any result from the payment info flow closes this screen; the bundle's contents are ignored.
    setFragmentResultListener("REQUEST_SBP_PAYMENT_INFO") { _, _ ->
      navigationManager.navigateBack(this)
    }
  }

  override fun setPaymentReasonText(label: String) {
    binding.paymentPurposeEditText.setText(label)
    // Scrolls so the next-step button is in view after the purpose is filled in.
    scrollTo(binding.nextStepButton, EdgePosition.BOTTOM)
  }

  override fun setDocumentNumberError(isErrorVisible: Boolean, isPaidByAccount: Boolean) {
    // The wording depends on whether payment is by account.
    binding.documentNumberLayout.setFieldError(
      getString(if (isPaidByAccount) R.string.documentNumberErrorAlt else R.string.documentNumberError),
      isErrorVisible
    )
  }

  override fun setDocumentDateError(isErrorVisible: Boolean) {
    binding.documentDateLayout.setFieldError(getString(R.string.documentDateError), isErrorVisible)
  }

  override fun onDocumentDateSelected(name: String?) {
    // The name is written into nameInput, the field whose click opens the date picker.
    binding.nameInput.setText(name)
    scrollTo(binding.nextStepButton, EdgePosition.BOTTOM)
  }

  override fun setPaymentPurposeError(isErrorVisible: Boolean) {
    binding.paymentPurposeLayout.setFieldError(getString(R.string.paymentPurposeError), isErrorVisible)
    // Scrolls to the field's top so the error becomes visible.
    scrollTo(binding.paymentPurposeEditText, EdgePosition.TOP)
  }

  override fun updateBankAccountInfo(paymentInfo: SbpPaymentInfo) {
    binding.accountView.bankName = paymentInfo.bankAccountName.orEmpty()
    binding.accountView.accountNumber = paymentInfo.bankAccountNumber.orEmpty()
    binding.accountView.balance = formatWithCurrencySymbol(paymentInfo.bankAccountBalance, "RUR", true)
  }

  override fun openSbpBanksActivity(sbpPaymentInfoParams: SbpPaymentInfoParams) {
    val bundle = SbpBanksFragment.createArguments(sbpPaymentInfoParams)
    navigationManager.navigate(
      NavigationCommand(NavigationHelper.forFragment(this), R.id.sbpBanksFragment, bundle)
    )
  }

  override fun selectPaymentReason(purposes: ArrayList<PurposeItem>?) {
    // A null list is replaced with an empty one, so the purpose screen always receives a list.
    val bundle = ChoosePaymentPurposeFragment.newInstance(purposes ?: ArrayList())
    navigationManager.navigate(
      NavigationCommand(NavigationHelper.forFragment(this), R.id.choosePaymentPurposeFragment, bundle)
    )
  }

  override fun setAmountError(isErrorVisible: Boolean, minAmount: Double?, maxAmount: Double?) {
    binding.amountTextInputLayout.setFieldError(getAmountRangeMessage(minAmount, maxAmount), isErrorVisible)
    scrollTo(binding.amountEditText, EdgePosition.TOP)
  }

  override fun showError(errorMessage: String?) {
    // Does nothing if the dialog has not been created yet. A null message falls back to the
    // default text.
    progressDialog?.showWithIcon(
      titleText = getString(R.string.errorDialogTitle),
      descriptionText = errorMessage ?: getString(R.string.errorDefaultText),
      textButton = getErrorDescription(errorMessage)
    ) {
      // Dismisses first and then leaves the screen, so any error ends this flow.
      it.dismiss()
      navigationManager.navigateBack(this)
    }
  }

  override fun showLoading(isVisible: Boolean) {
    if (isVisible) {
      binding.blockingProgress.show()
    } else {
      binding.blockingProgress.hide()
    }
  }

  override fun showLoadAgreementFields(visible: Boolean) {
    if (visible) {
      binding.documentNumberLayout.show()
      binding.documentDateLayout.show()
    } else {
      binding.documentNumberLayout.hide()
      binding.documentDateLayout.hide()
      // Clears the document number and resets the presenter's date, because submitPayment reads
      // both and hidden fields must not carry stale values.
      binding.innInput.setText("")
      presenter.setDocumentDate(null)
    }
  }

  private fun setupLinkText() {
    with(binding.subtitleView) {
      movementMethod = LinkMovementMethod.getInstance()
      text = SpannableString(getString(R.string.linkText)).apply {
        setClickableLink(getString(R.string.linkTitle)) {
          openPdf()
        }
      }
    }
  }

  private fun setupClickListeners() {
    with(binding) {
      toolbar.setNavigationOnClickListener { onNavigationClick(it) }
      // Tapping the purpose field asks the presenter for the purpose list instead of editing the
      // field.
      paymentPurposeEditText.setOnClickListener { onNextClick(it) }
      nameInput.setOnClickListener { onDateFieldClick(it) }
      nextStepButton.setOnClickListener { onSubmitClick(it) }
    }
  }

  private fun onNavigationClick(view: View) = navigationManager.navigateBack(this)

  private fun onNextClick(view: View) = presenter.showPurposes()

  private fun onDateFieldClick(view: View) = showDatePicker()

  private fun onSubmitClick(view: View) {
    submitPayment()
  }

  private fun submitPayment() {
    // The date is read back from the presenter, because the fragment keeps no copy of its own.
    presenter.submitRefill(
      sumRefill = getAmount(),
      purpose = paymentPurpose,
      documentNumber = getDocumentNumber(),
      documentDate = presenter.getDocumentDate
    )
  }

  private fun TextInputLayout.setFieldError(message: String?, isErrorVisible: Boolean) {
    // Setting error to null also removes the error text from the layout.
    if (isErrorVisible) error = message
    else error = null
  }

  private fun scrollTo(view: View, position: EdgePosition) {
    // TOP scrolls to the view's upper edge and BOTTOM to its lower edge; any other EdgePosition
    // leaves the scroll as it is.
    when (position) {
      EdgePosition.TOP -> binding.scrollView.smoothScrollTo(0, view.top)
      EdgePosition.BOTTOM -> binding.scrollView.smoothScrollTo(0, view.bottom)
      else -> Unit
    }
  }

  private fun openPdf() {
    pdfActivityProvider.openDocument(
      requireActivity(),
      getString(R.string.pdf_title),
      getString(R.string.pdf_message),
      getString(R.string.pdf_button)
    )
  }

  private fun showDatePicker() {
    // The picker opens on today's date.
    Calendar.getInstance().run {
      DatePickerDialog(
        requireContext(),
        R.style.DatePickerDialogTheme,
        createDateListener(),
        get(Calendar.YEAR),
        get(Calendar.MONTH),
        get(Calendar.DAY_OF_MONTH)
      ).apply {
        // Limiting maxDate to the current moment rules out future document dates.
        datePicker.maxDate = Date().time
        show()
      }
    }
  }

  private fun createDateListener() = DatePickerDialog.OnDateSetListener { view, year, month, day ->
    onDateSet(view, year, month, day)
  }

  /**
   * DatePicker's month is zero-based, as Calendar's is, so it is passed on unchanged. The time of
   * day stays at the moment of selection.
   */
  private fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
    presenter.setDocumentDate(Calendar.getInstance().apply {
      set(Calendar.YEAR, year)
      set(Calendar.MONTH, month)
      set(Calendar.DAY_OF_MONTH, day)
    })
  }

  private fun getAmount(): Double {
    // A null numericValue is submitted as 0.0, and the presenter decides whether that is an error.
    return binding.amountEditText.numericValue ?: .0
  }

  private fun getDocumentNumber(): String {
    return binding.innInput.text.toString()
  }

  private fun getAmountRangeMessage(minAmount: Double?, maxAmount: Double?): String {
    // The minimum takes priority when both limits are present. For example, min 10.75 with max
    // 500.0 gives the minimum message with floor(10.75) = 10.0 formatted in RUR. If both limits
    // are null, the message is empty.
    return when {
      minAmount != null -> {
        getString(R.string.minAmountMessage, formatWithCurrencySymbol(floor(minAmount), "RUR", true))
      }
      maxAmount != null -> {
        getString(R.string.maxAmountMessage, formatWithCurrencySymbol(floor(maxAmount), "RUR", true))
      }
      else -> ""
    }
  }

  private fun getErrorDescription(errorMessage: String?) = when {
    // A null or empty message selects the empty-description button text; any other message selects
    // the general one.
    errorMessage.isNullOrEmpty() -> getString(R.string.errorEmptyDescription)
    else -> getString(R.string.errorDescription)
  }
}

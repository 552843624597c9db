/*
 * Screen for opening a foreign-currency account: it shows the chosen currency, takes an account
 * name and asks OpenCurrencyAccountPresenter to open the account, with an SMS code confirmation
 * step. onPreCreate builds the injection component from the currency in the arguments, and Moxy
 * then gets the presenter from the injected provider. The presenter drives the screen through the
 * OpenCurrencyAccountView callbacks. A SignerBottomSheetFragment, always looked up by its
 * class-name tag, collects the SMS code and reports back through CodeInputListener. Result and
 * error dialogs go through showInfoDialog, and dismissing any of them closes the whole flow.
 */
package welrera.ru.commonapp.ui.bankServices.currencyAccount

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import app.ui.binding.PaymentScreenBinding
import app.timer.view.CodeInputListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import javax.inject.Inject
import javax.inject.Provider
import app.messagedialog.MessageDialogView
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.chat.messages.view.MessagesFragment
import welrera.ru.commonapp.ui.signerFragment.SignerBottomSheetFragment
import welrera.ru.commonapp.utils.setDebouncedClickListener
import welrera.ru.design.extensions.makeInvisible
import welrera.ru.design.extensions.show
import welrera.ru.design.extensions.visibleOr
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.repository.bankaccounts.datamodel.CurrencyInfo
import welrera.ru.repository.bankaccounts.datamodel.ForeignName
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import ru.welrera.core.network.error.ApiError

/**
 * Фрагмент для открытия счета в иностранной валюте.
 */
class OpenCurrencyAccountFragment : BaseFragment(), OpenCurrencyAccountView,
    CodeInputListener {
    /**
     * Moxy obtains this instance from createPresenter, so presenterProvider must already be
     * injected in onPreCreate before Moxy asks for the presenter.
     */
    @InjectPresenter
    lateinit var presenter: OpenCurrencyAccountPresenter

    /**
     * Used both for screen navigation and for closing the flow when an info dialog is dismissed.
     */
    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var presenterProvider: Provider<OpenCurrencyAccountPresenter>

    /**
     * Non-null only between onCreateView and onDestroyView; every `binding!!` access outside that
     * window throws.
     */
    private var binding: PaymentScreenBinding? = null
    /**
     * Read lazily on first access. API 33 and later use the typed getSerializable; older versions
     * cast with `as?`, so missing arguments or a value of another type give null instead of an
     * exception.
     */
    private val currency: CurrencyInfo? by lazy {
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable(SELECTED_CURRENCY_PARAM, CurrencyInfo::class.java)
            } else {
                args.getSerializable(SELECTED_CURRENCY_PARAM) as? CurrencyInfo
            }
        }
    }

    /**
     * Re-read from the input field on each access, so it always reflects the current text and
     * needs a live view.
     */
    private val nameText: String
        get() = binding!!.paymentInput.editText.text.toString()

    companion object {
        const val SELECTED_CURRENCY_PARAM = "SELECTED_CURRENCY_PARAM"

        // Stores the currency under the key that `currency` reads back; a null currency is stored
        // and later read as null.
        fun createArgs(currencyInfo: CurrencyInfo?) =
            bundleOf(SELECTED_CURRENCY_PARAM to currencyInfo)
    }

    /**
     * A signer sheet attached as a child gets this fragment as its listener, so its code callbacks
     * arrive in onDataSubmitted, onCodeEntered and onCodeError. Because this runs on every attach,
     * it also covers a sheet re-attached after recreation.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)

        if (fragment is SignerBottomSheetFragment) {
            fragment.setListener(this)
        }
    }

    /**
     * Passing `currency` here triggers the lazy argument read, so the arguments must already be
     * set when this runs.
     */
    override fun onPreCreate() {
        WelreraApplication.getComponent()
            .openCurrencyAccountComponent(CurrencyAccountModule(currency))
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = PaymentScreenBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared so the fragment keeps no views after they are destroyed; later view callbacks
        // would fail on `binding!!`.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the currency header asks the presenter to check the tariff.
        binding!!.headerBinding.contentLayout.setOnClickListener { presenter.checkFleetTariff() }

        setupBackButton()
        setupOpenButton()
    }

    @ProvidePresenter
    fun createPresenter(): OpenCurrencyAccountPresenter = presenterProvider.get()

    /**
     * The submit button is disabled while loading, so a second open request cannot start
     * mid-request.
     */
    override fun setLoading(loading: Boolean) {
        binding!!.contentFrame.visibility = loading.visibleOr()
        binding!!.submitButton.isEnabled = !loading
    }

    override fun setCreateButtonEnabled(isEnabled: Boolean) {
        // The flag controls the visibility of the name input, not the enabled state of any button.
        binding!!.paymentInput.setVisibility(isEnabled.visibleOr())
    }

    override fun showCurrencyAccountState(validationResult: NewCurrencyAccountPresenter.ValidationResult) {
        // Each validation result maps to an error text. SUCCESS_VALIDATION gives null, which is
        // passed to error() in place of a message.
        val errorMessage = when (validationResult) {
            NewCurrencyAccountPresenter.ValidationResult.EMPTY_NAME -> getString(R.string.nca_error_empty_name)
            NewCurrencyAccountPresenter.ValidationResult.NOT_VALID_NAME -> getString(R.string.nca_error_name_format)
            NewCurrencyAccountPresenter.ValidationResult.SUCCESS_VALIDATION -> null
        }

        binding!!.paymentInput.error(errorMessage)
    }

    override fun showCurrencyAccountClosed(currency: CurrencyInfo?) {
        // Pops the back stack up to and including bankServicesFragment before opening currency
        // selection, so Back from there does not return to this screen.
        val options = NavOptions.Builder().setPopUpTo(R.id.bankServicesFragment, true).build()

        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.findNavController(this),
                destinationId = R.id.currencySelectionFragment,
                args = CurrencySelectionFragment.createArgs(currency),
                navOptions = options
            )
        )
    }

    override fun showCurrencyAccountOpenError() {
        val title = getString(R.string.nca_error_account_open)
        val bodyAction = getString(R.string.common_message_dialog_body_action_support)
        // The support button first dismisses the dialog, then opens the support chat.
        val onReviewClick = { finalStageView: MessageDialogView ->
            finalStageView.dismiss()
            navigateToMessages()
        }
        // Error-styled dialog (isSuccess defaults to false) with the extra support action.
        showInfoDialog(message = title, actions = listOf(
            MessageDialogView.ActionButton(
                0,
                bodyAction,
                onReviewClick
            )
        ))
    }

    override fun showCurrencySelectionError() {
        val title = getString(R.string.nca_error_currency_selection)
        showInfoDialog(message = title)
    }

    override fun showCurrencyAccountOpened() {
        val message = getString(R.string.nca_message_dialog_open_success)
        showInfoDialog(message = message)
    }

    override fun showAccountInfo(names: ForeignName?, currencyCode: String?) {
        val vTypeName = binding!!.paymentInput
        // An existing foreign name locks the field in gray and hides the title. Otherwise the
        // title is shown only for codes other than "RUR". For example, false with "USD" shows the
        // title, while false with "RUR", or null names, leaves it unchanged.
        if (names?.useExistingForeignName == true) {
            vTypeName.editText.isEnabled = false
            vTypeName.editText.setTextColor(resources.getColor(R.color.gray))
            binding!!.titleView.makeInvisible()
        } else if (names?.useExistingForeignName == false && currencyCode != "RUR") {
            binding!!.titleView.show()
        }
        // Prefills only an empty field, so text the user has already typed survives repeated
        // calls.
        if (vTypeName.editText.text.toString().isEmpty()) {
            vTypeName.editText.setText(names?.companyForeignName)
        }
    }

    override fun showFreeAccountingBanner() {
        binding!!.notificationBanner.show()
    }

    override fun setAgreementChecked(checked: Boolean) {
        val message = getString(
            if (checked) R.string.nca_message_dialog_check_success else R.string.nca_message_dialog_check_error
        )
        // A true value uses the success styling with the schedule action; false uses the error
        // styling.
        showInfoDialog(true, message)
    }

    override fun showConfirmDialog(phone: String, requestId: String?) {
        // The sheet is tagged with its class name, which every later lookup relies on. The request
        // id is also handed to the presenter for the later SMS call.
        val signerDialog = SignerBottomSheetFragment.newInstance(phone, requestId)
        signerDialog.show(childFragmentManager, SignerBottomSheetFragment::class.java.name)
        presenter.setSmsRequestId(requestId)
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        // Does nothing when no sheet is shown; true calls showLoader and false calls hideLoader.
        childFragmentManager.findFragmentByTag(
            SignerBottomSheetFragment::class.java.name
        )?.also {
            (it as SignerBottomSheetFragment).apply {
                when (isEnabled) {
                    true -> showLoader()
                    false -> hideLoader()
                }
            }
        }
    }

    override fun onPhoneEntered(phone: String?) = Unit

    override fun onDataSubmitted(phone: String?, requestId: String?) {
        // requestId is not forwarded here; the presenter already received it through
        // setSmsRequestId.
        presenter.sendSmsCode(phone)
    }

    /**
     * After the code is entered, the sheet closes and the account is opened with the current field
     * text, the same call the submit button makes.
     */
    override fun onCodeEntered(smsCode: String?) {
        closeConfirmDialog()
        submitAccountName()
    }

    override fun showCurrencyInfo(currencyInfo: CurrencyInfo?) {
        binding!!.headerBinding.firstText.text = currencyInfo?.isoCode
        binding!!.headerBinding.secondText.text = currencyInfo?.name
        // The icon URL comes from a string resource formatted with the ISO code; this needs an
        // attached activity.
        Glide.with(requireActivity())
            .load(getString(R.string.icon_currency_url, currencyInfo?.isoCode))
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(binding!!.headerBinding.firstIcon)
    }

    override fun showProgress() {
        // Clears the entered code in the sheet, if one is shown.
        val signerDialog =
            childFragmentManager.findFragmentByTag(
                SignerBottomSheetFragment::class.java.name
            ) as SignerBottomSheetFragment?

        signerDialog?.clearCode()
    }

    override fun hideProgress() {
        val signerDialog =
            childFragmentManager.findFragmentByTag(
                SignerBottomSheetFragment::class.java.name
            ) as SignerBottomSheetFragment?

        signerDialog?.hideLoader()
    }

    override fun showApiError(apiError: ApiError?) {
        // Falls back to a generic request-error text when either apiError or its user message is
        // null.
        val message =
            apiError?.getUserFriendlyMessage() ?: getString(R.string.cca_message_dialog_open_request_error)
        NotificationBanner(requireContext()).Builder().apply {
            setMessage(message)
            setType(NotificationBannerView.NotificationType.ERROR)
            setDismissable(true)
        }.show(true)
    }

    /**
     * The error text is ignored; the sheet is only closed.
     */
    override fun onCodeError(message: String?) {
        closeConfirmDialog()
    }

    /**
     * Показываем информационное сообщение, предварительно закрыв диалог подтверждения.
     */
    private fun showInfoDialog(
        isSuccess: Boolean = false,
        message: String,
        actions: List<MessageDialogView.ActionButton>? = null
    ) {
        // The signer sheet is closed first, so the dialog never appears beneath it.
        closeConfirmDialog()

        val icon: Int
        val header: Int
        val actionTitle: String

        // Success or error decides the icon, the header and the main button text together.
        if (isSuccess) {
            icon = R.drawable.ic_success
            header = R.string.nca_message_dialog_success_header
            actionTitle = getString(R.string.common_message_dialog_body_action_schedule)
        } else {
            icon = R.drawable.ic_error
            header = R.string.nca_message_dialog_error_header
            actionTitle = getString(R.string.common_message_dialog_body_action_ok)
        }

        // The main button only dismisses the dialog. The dismiss listener then closes the flow, so
        // every dialog from this helper, error ones included, ends the screen.
        MessageDialogView(requireContext()).Builder(
            imageResId = icon,
            title = MessageDialogView.Title(getString(header)),
            description = message,
            mainActionText = actionTitle,
            mainActionClickListener = { it.dismiss() },
            actionButtons = actions,
            onDismissListener = { navigationManager.closeFlow(this) }
        ).show(true)
    }

    /**
     * Dismisses the signer sheet when it is present and does nothing otherwise.
     */
    private fun closeConfirmDialog() {
        val confirmDialog =
            childFragmentManager.findFragmentByTag(
                SignerBottomSheetFragment::class.java.name
            ) as SignerBottomSheetFragment?

        confirmDialog?.dismiss()
    }

    private fun setupBackButton() {
        binding!!.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    /**
     * Public entry used after SMS confirmation; it makes the same call as the submit button.
     */
    fun submitAccountName() {
        presenter.openAccount(nameText)
    }

    private fun setupOpenButton() {
        // The debounced listener keeps quick repeated taps from sending several open requests.
        binding!!.submitButton.setDebouncedClickListener { presenter.openAccount(nameText) }
    }

    private fun navigateToMessages() {
        // Opens the support chat with a fixed topic title. Unlike showCurrencyAccountClosed, the
        // nav controller here is found from the context.
        val title = getString(R.string.receipt_document_from_support_notes)
        val params =
            MessagesFragment.ARGS.buildChatBundle(
                topicTitle = title,
                fromNotification = false
            )
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.findNavController(requireContext()),
                destinationId = R.id.messagesFragment,
                args = params
            )
        )
    }
}

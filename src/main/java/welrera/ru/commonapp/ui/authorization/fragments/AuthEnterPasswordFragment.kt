/*
 * Shows a password entry screen for a phone number, from which the user either logs in or asks for
 * password recovery through the presenter. The phone and entering id come from the arguments
 * bundle. onPreCreate gets a component from the registry and injects this fragment, and
 * onPreDestroy releases that component. The presenter then calls back through the view interfaces,
 * which drive a progress dialog, notification banners, error dialogs and navigation to the pin
 * calculation screen. The binding exists only between onCreateView and onDestroyView, so any
 * callback that touches it must arrive inside that window.
 */
package welrera.ru.commonapp.ui.authorization.fragments

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import app.auth.presenters.AuthComponent as AuthUiComponent
import app.auth3.CountdownView
import authview.AuthEnterPasswordView
import app.di2.ComponentRegistry
import app.ui.binding.PasswordScreenBinding
import app.dialogs.MessageDialog
import app.editor.KeyDoneEditorActionListener
import messaging.ChainFactory
import app.dispatch.IntentHelper
import logging.debug
import app.messagedialog.MessageDialogView
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.utils.hideKeyboard
import welrera.ru.commonapp.ui.authorization.fragments.pinCalculation.view.PinCalculationFragment
import welrera.ru.commonapp.ui.authorization.presentation.presenter.AuthEnterPasswordPresenter
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.utils.showKeyboardAndSelect
import welrera.ru.utils.withRussianLocale
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationManager
import navigation.navigationOrigin
import res.DrawableResources
import res.PluralResources
import app.resources.ResourceIds
import res.StringResources
import ru.welrera.core.network.error.ApiError
import ru.welrera.core.network.error.ErrorMessages
import text.mask.BaseTextWatcher

class AuthEnterPasswordFragment : BaseFragment(), AuthEnterPasswordView, CountdownView {

    companion object ArgsFactory {
        /**
         * Builds the bundle that the phone and enteringId getters read back, so the keys here must
         * match the keys used there.
         */
        fun newArguments(phone: String, enteringId: String): Bundle = Bundle().apply {
            putString("EXT_PHONE", phone)
            putString("EXT_ENTERING_ID", enteringId)
        }
    }


    /**
     * Falls back to an empty string when the arguments or the key are missing, so the presenter
     * never receives null.
     */
    private val phone: String
        get() = arguments?.getString("EXT_PHONE", "") ?: ""

    private val enteringId: String
        get() = arguments?.getString("EXT_ENTERING_ID", "") ?: ""

    private var _binding: PasswordScreenBinding? = null

    /**
     * Throws if accessed before onCreateView or after onDestroyView, because _binding is null
     * outside that window.
     */
    private val binding: PasswordScreenBinding
        get() = _binding!!


    /**
     * Reads the field's current text on every access and gives an empty string when the layout has
     * no edit text.
     */
    private val enteredPassword: String
        get() = binding.passwordInputLayout.editText?.text?.toString() ?: ""

    /**
     * Assigned in onViewCreated, so any presenter callback that arrives before then hits an
     * uninitialized lateinit and throws.
     */
    private lateinit var progressDialog: MessageDialog


    @InjectPresenter
    lateinit var presenter: AuthEnterPasswordPresenter

    /**
     * Moxy uses this method to build the presenter, and it reads component, so it works only after
     * onPreCreate has assigned component.
     */
    @ProvidePresenter
    fun createPresenter(): AuthEnterPasswordPresenter = component.provideEnterPasswordPresenter()


    /**
     * This class never assigns these fields, so they must be set from outside before any handler
     * that uses them runs.
     */
    lateinit var intentStarter: IntentHelper

    lateinit var navigationManager: NavigationManager

    lateinit var errorResolver: ChainFactory


    private lateinit var component: AuthUiComponent


    override fun onPreCreate() {
        val registry = ComponentRegistry.getInstance()
        // Fails fast with IllegalStateException when no factory is registered under the
        // component's class name.
        val factory = registry.factories[AuthUiComponent::class.java.name]
            ?: throw IllegalStateException("Factory for ${AuthUiComponent::class.java.name} not registered")
        // The cast assumes the registry returns an AuthUiComponent for this factory.
        component = registry.getOrCreate(factory) as AuthUiComponent
        component.injectEnterPasswordFragment(this)
    }

    override fun onPreDestroy() {
        val registry = ComponentRegistry.getInstance()
        val name = AuthUiComponent::class.java.name
        val factory = registry.factories[name]
            ?: throw IllegalStateException("Factory for ${AuthUiComponent::class.java.name} not registered")
        // Releases the component through the same factory lookup that onPreCreate used, which
        // pairs the release with getOrCreate.
        registry.release(factory)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = PasswordScreenBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Clears the reference so the destroyed view hierarchy is not kept alive. Any binding
        // access after this point throws.
        _binding = null
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        progressDialog = MessageDialog(requireContext())

        setupToolbar()
        setupPasswordField()
        setupConfirmButton()
        setupRecoverButton()

        registerBackCallback()
    }

    override fun onResume() {
        super.onResume()

        binding.passwordInputLayout.editText?.showKeyboardAndSelect(1)
    }

    private fun registerBackCallback() {
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not stack duplicate callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigationManager.popBackStack(
                        this@AuthEnterPasswordFragment,
                        ResourceIds.backDestination,
                        true
                    )
                }
            })
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            // Sends toolbar navigation through the back dispatcher, so the callback registered
            // above handles it the same way as the system back action.
            requireActivity().onBackPressed()
        }
    }

    private fun setupPasswordField() {
        binding.passwordInputLayout.editText?.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                // Runs after every edit, so the confirm button is enabled only while the field
                // holds at least one character.
                binding.actionButton1.isEnabled = isPasswordNotEmpty()
            }
        })

        // The keyboard's done action submits the password the same way the confirm button does.
        binding.passwordInputLayout.editText?.setOnEditorActionListener(KeyDoneEditorActionListener {
            submitPassword()
        })
    }

    private fun setupConfirmButton() {
        binding.actionButton1.setOnClickListener {
            submitPassword()
        }
    }

    private fun setupRecoverButton() {
        binding.actionButton.setOnClickListener {
            presenter.requestPasswordRestore(phone, enteringId)
        }
    }


    private fun isPasswordNotEmpty() = enteredPassword.isNotEmpty()

    private fun submitPassword() {
        hideKeyboard()

        presenter.loginWithPassword(phone, enteredPassword, enteringId)
    }

    private fun openPinCalculation() {
        // Opens pin calculation and pops the back stack up to and including the current graph, so
        // pressing back cannot return to this flow. State is neither saved nor restored.
        navigationManager.navigate(
            NavigationCommand(
                navigationOrigin(),
                ResourceIds.pinCalculationDestination,
                PinCalculationFragment.createArguments(),
                navOptions = navigationManager.createNavOptions(
                    navigationOrigin(),
                    isRestoreState = false,
                    popUpToInclusive = true,
                    popUpToSaveState = false,
                    popUpToId = navigationOrigin()?.graph?.id
                ),
                allowAnonymous = true
            )
        )
    }

    private fun showErrorDialog(throwable: Throwable) {
        // Hands the error to a resolver chain built for the activity and the root view. This needs
        // binding, so the view must still exist.
        errorResolver
            .build(requireActivity(), binding.root)
            .build()
            .resolve(throwable)
    }

    private fun showRecoverNotAvailableDialog() {
        // The main action only dismisses the dialog. The extra button dismisses it and then hands
        // the number to intentStarter.
        MessageDialogView(requireContext())
            .Builder(
                imageResId = DrawableResources.recoverUnavailableIcon,
                title = MessageDialogView.Title(getString(StringResources.recoverUnavailableTitle)),
                description = getString(StringResources.recoverUnavailableDescription),
                mainActionText = getString(StringResources.recoverUnavailableMainAction),
                mainActionClickListener = { finalStageView -> finalStageView.dismiss() },
                actionButtons = arrayListOf(
                    MessageDialogView.ActionButton(
                        text = getString(StringResources.recoverUnavailableCall),
                        onClickListener = { finalStageView ->
                            finalStageView.dismiss()
                            intentStarter.openLink(requireActivity(), "88000000000")
                        }
                    )
                )
            )
            .show()
    }


    override fun showResendButton() {
        // Reuses the progress dialog as a text-only notice, which later callbacks dismiss.
        progressDialog.showTextOnly(
            getString(StringResources.resendProgressTitle),
            getString(StringResources.resendProgressDescription)
        )
    }

    override fun showResendError(throwable: Throwable) {
        progressDialog.dismiss()

        // Chooses the path by the ApiError's exceptionType. For example, "NeedToWaitToRecover"
        // leads to showTimer(-1), which shows the wait message without a duration. An unknown
        // type, or any error that is not an ApiError, goes to the resolver.
        when {
            throwable is ApiError && "RecoverPasswordNotAvailable" == throwable.exceptionType -> {
                showRecoverNotAvailableDialog()
            }

            throwable is ApiError && "NeedToWaitToRecover" == throwable.exceptionType -> {
                showTimer(-1)
            }

            else -> {
                showErrorDialog(throwable)
            }
        }
    }


    override fun disableResend() {
        progressDialog.showTextOnly(
            getString(StringResources.disableResendTitle),
            getString(StringResources.disableResendDescription)
        )
    }

    /**
     * A negative time gives the message without a duration. Otherwise the seconds are split into
     * minutes and seconds, so 125 becomes 2 and 5. A time of 0 formats to an empty string inside
     * the message.
     */
    override fun showTimer(time: Long) {
        val text = run {
            when {
                (time < 0) -> getString(StringResources.needToWaitMessage)
                else -> getString(
                    StringResources.needToWaitTimeMessage,
                    formatTimeLeft(
                        (time / 60).toInt(),
                        (time % 60).toInt()
                    )
                )
            }
        }

        debug(text)

        // The builder is configured inside apply, and show is called only after the type, message
        // and dismissable flag are set.
        NotificationBanner(requireContext())
            .Builder()
            .apply {
                setType(NotificationBannerView.NotificationType.ERROR)
                setMessage(text)
                setDismissable(true)
                show(true)
            }
    }

    /**
     * Dismisses the progress dialog first. The timerStarted flag chooses between two messages that
     * both embed the same formatted time.
     */
    override fun showTimerState(time: Long, timerStarted: Boolean) {
        progressDialog.dismiss()

        val formattedTime = formatTimeLeft((time / 60).toInt(), (time % 60).toInt())

        val text = if (timerStarted) {
            getString(StringResources.timerStartedMessage, formattedTime)
        } else {
            getString(StringResources.timerNotStartedMessage, formattedTime)
        }

        debug(text)

        NotificationBanner(requireContext())
            .Builder()
            .apply {
                setType(NotificationBannerView.NotificationType.ERROR)
                setMessage(text)
                setDismissable(true)
                show(true)
            }
    }

    override fun showTimerError(throwable: Throwable) {
        progressDialog.dismiss()

        // An ApiError gets a banner with the text from ErrorMessages, while any other throwable
        // goes to the resolver dialog.
        when (throwable) {
            is ApiError -> {
                val message = ErrorMessages.getErrorMessage(throwable)
                NotificationBanner(requireContext())
                    .Builder()
                    .apply {
                        setMessage(message)
                        setType(NotificationBannerView.NotificationType.ERROR)
                        setDismissable(true)
                        show(true)
                    }
            }

            else -> showErrorDialog(throwable)
        }
    }

    /**
     * Ends the progress dialog and shows a fixed error banner in place of a timer.
     */
    override fun hideTimer() {
        progressDialog.dismiss()

        NotificationBanner(requireContext())
            .Builder()
            .apply {
                setMessage(getString(StringResources.hideTimerErrorMessage))
                setType(NotificationBannerView.NotificationType.ERROR)
                setDismissable(true)
                show(true)
            }
    }

    /**
     * Closes the progress dialog, then leaves this screen for pin calculation.
     */
    override fun enableResend() {
        progressDialog.dismiss()

        openPinCalculation()
    }

    override fun showPhoneNumber(message: String) {
        progressDialog.dismiss()

        NotificationBanner(requireContext())
            .Builder()
            .apply {
                setMessage(message)
                // A success banner carries the message text exactly as the presenter supplied it.
                setType(NotificationBannerView.NotificationType.SUCCESS)
                setDismissable(true)
                show(true)
            }
    }


    /**
     * Renders each nonzero part with a plural resource under the Russian locale, whatever the
     * device locale is. The parts are joined with a space: 60 gives only the minutes part, 5 gives
     * only the seconds part, and 0 gives an empty string.
     */
    private fun formatTimeLeft(minutes: Int, seconds: Int): String {
        val timeLeftList = mutableListOf<String>()

        if (minutes != 0) {
            timeLeftList += requireContext().withRussianLocale().resources.getQuantityString(
                PluralResources.minutes,
                minutes,
                minutes
            )
        }

        if (seconds != 0) {
            timeLeftList += requireContext().withRussianLocale().resources.getQuantityString(
                PluralResources.seconds,
                seconds,
                seconds
            )
        }

        return timeLeftList.joinToString(" ")
    }
}

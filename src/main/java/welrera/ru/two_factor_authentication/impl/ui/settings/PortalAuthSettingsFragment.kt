/*
 * Renders the settings screen for choosing a two-factor authentication method (SMS, token or
 * mobile push) and passes the user's choices to PortalAuthSettingsViewModel. The view model's
 * state LiveData drives the screen-wide loading and retry stubs, each method's radio or spinner,
 * and the token code with its countdown. Its effect LiveData drives error banners and a
 * confirmation dialog. A confirmed dialog calls requestAuthType, while a plain tap calls
 * selectAuthType. onPreCreate must inject viewModelFactory before onCreateView builds the view
 * model. Both bindings live only between onCreateView and onDestroyView.
 */
package welrera.ru.two_factor_authentication.impl.ui.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import auth2.AuthType
import auth2.AuthTypeAlert
import auth2.PinInfo
import databinding.PortalAuthDialogBinding
import databinding.PortalAuthSettingsBinding
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.makeInvisible
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import app.twofactor.di.TwoFactorFragmentInjector as TwoFactorAuthenticationUIComponent
import app.twofactor.di.TwoFactorModule
import welrera.ru.two_factor_authentication.impl.ui.settings.viewModel.AuthMethodState
import welrera.ru.two_factor_authentication.impl.ui.settings.viewModel.PortalAuthSettingsViewModel
import welrera.ru.two_factor_authentication.impl.ui.settings.viewModel.PortalAuthSettingsViewState
import welrera.ru.two_factor_authentication.impl.ui.settings.viewModel.ViewEffect
import twofactor.R

/**
 * Keeps no screen state of its own beyond the views and the lazily built dialog, so each state
 * emission redraws from the view model alone.
 */
class PortalAuthSettingsFragment : BaseFragment() {

    /**
     * Filled by injectPortalAuthSettings in onPreCreate and read in onCreateView, so injection has
     * to run first.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: PortalAuthSettingsViewModel

    /**
     * Built on the first ShowAlert effect and reused for later ones until onDestroyView clears it.
     */
    private var dialog: AlertDialog? = null

    private var _binding: PortalAuthSettingsBinding? = null
    /**
     * Throws a NullPointerException if read outside the view lifecycle, since _binding is null
     * before onCreateView and after onDestroyView.
     */
    private val binding get() = _binding!!

    private var _dialogBinding: PortalAuthDialogBinding? = null
    /**
     * Same lifetime as binding; its root becomes the content view of the dialog.
     */
    private val dialogBinding get() = _dialogBinding!!

    override fun onPreCreate() {
        // Looks up the registered UI component factory and injects this fragment's dependencies
        val componentStorage = TwoFactorModule.componentStorage
        // The key is the fully qualified name of the aliased injector class. A missing
        // registration fails here with a message instead of later, when the uninitialized
        // viewModelFactory is first read.
        val factory = componentStorage.factories[TwoFactorAuthenticationUIComponent::class.java.name]
            ?: throw IllegalStateException("Factory for " + TwoFactorAuthenticationUIComponent::class.java.name + " not registered")
        (componentStorage.getComponent(factory) as TwoFactorAuthenticationUIComponent).injectPortalAuthSettings(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = PortalAuthSettingsBinding.inflate(layoutInflater)
        // Inflated with no parent so that createDialog can attach its root to the dialog.
        _dialogBinding = PortalAuthDialogBinding.inflate(layoutInflater)

        // Scoped to the fragment, not its view, so the same view model survives view recreation
        // and the new state observer receives the latest state again.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PortalAuthSettingsViewModel::class.java)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the dialog together with the bindings makes the next ShowAlert build a fresh
        // dialog around the new dialogBinding root, not one still holding the old views.
        _binding = null
        _dialogBinding = null
        dialog = null
    }

    override fun onStop() {
        super.onStop()
        // The dialog is not cancelable, so apart from its two buttons, stopping the fragment is
        // what closes it.
        dialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both the radio and its row button select the same method. For push, the click listener
        // is on the whole mobileGroup instead.
        binding.smsRadio.setOnClickListener { onSmsRadioClick(it) }
        binding.smsButton.setOnClickListener { onSmsButtonClick(it) }

        binding.tokenRadio.setOnClickListener { onTokenRadioClick(it) }
        binding.tokenButton.setOnClickListener { onTokenButtonClick(it) }

        binding.mobileRadio.setOnClickListener { onPushRadioClick(it) }
        binding.mobileGroup.setOnClickListener { onPushButtonClick(it) }

        // Resend reloads all settings, while retryCode reloads only the token code.
        binding.resendButton.setOnClickListener { onResendClick(it) }
        binding.retryCode.setOnClickListener { onCodeRetryClick(it) }

        binding.toolbar.setNavigationOnClickListener { onBackClick(it) }

        // Observing with viewLifecycleOwner removes both observers when the view is destroyed, so
        // forwardState and forwardEvent never run against cleared bindings.
        viewModel.getState().observe(viewLifecycleOwner) { forwardState(it) }
        viewModel.getEvents().observe(viewLifecycleOwner) { forwardEvent(it) }
 
        binding.code.setOnLongClickListener { onCodeLongClick(it) }
    }

    private fun onSmsRadioClick(view: View) {
        viewModel.selectAuthType(AuthType.BySms)
    }

    private fun onSmsButtonClick(view: View) {
        viewModel.selectAuthType(AuthType.BySms)
    }

    private fun onTokenRadioClick(view: View) {
        viewModel.selectAuthType(AuthType.ByToken)
    }

    private fun onTokenButtonClick(view: View) {
        viewModel.selectAuthType(AuthType.ByToken)
    }

    private fun onPushRadioClick(view: View) {
        viewModel.selectAuthType(AuthType.ByPush)
    }

    private fun onPushButtonClick(view: View) {
        viewModel.selectAuthType(AuthType.ByPush)
    }

    private fun onResendClick(view: View) {
        viewModel.loadSettings()
    }

    /**
     * Copies the code with an empty clip label, then confirms with a success banner. Returning
     * true marks the long press as consumed.
     */
    private fun onCodeLongClick(view: View): Boolean {
        (requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
            ClipData.newPlainText("", binding.code.text)
        )
        NotificationBanner(requireActivity())
            .Builder()
            .apply {
                setMessage(getString(R.string.code_copied))
                setType(NotificationBannerView.NotificationType.SUCCESS)
                setDismissable(true)
                show(true)
            }
        return true
    }

    private fun onCodeRetryClick(view: View) {
        viewModel.loadToken()
    }

    private fun onBackClick(view: View) {
        requireActivity().onBackPressed()
    }

    private fun forwardEvent(effect: ViewEffect) {
        when (effect) {
            is ViewEffect.SetAuthTypeError -> {
                NotificationBanner(requireActivity())
                    .Builder()
                    .apply {
                        setMessage(effect.text)
                        setType(NotificationBannerView.NotificationType.ERROR)
                        setDismissable(true)
                        show(true)
                    }
            }
            is ViewEffect.ShowAlert -> {
                // Created only once per dialogBinding because its root can have one parent. A
                // second dialog built on the same root would fail when shown.
                if (dialog == null) {
                    dialog = createDialog()
                }
                // Rebinds texts and listeners on every ShowAlert, so the reused dialog always acts
                // on the latest alert.
                showAlertDialog(effect.authTypeAlert)
                dialog?.show()
            }
        }
    }

    /**
     * Checks run in priority order: error, then loading, then content. For example, isError and
     * isLoading both true shows only the retry stub. The early returns leave the method rows and
     * code group as they were last drawn.
     */
    private fun forwardState(state: PortalAuthSettingsViewState) {
        if (state.isError) {
            binding.loadingStub.hide()
            binding.retryStub.show()
            return
        }
        if (state.isLoading) {
            binding.retryStub.hide()
            binding.loadingStub.show()
            return
        }
        binding.retryStub.hide()
        binding.loadingStub.hide()

        // LOADING swaps the radio for a spinner. makeInvisible is used, not hide, so the row keeps
        // its place. Any other AuthMethodState value leaves the row untouched.
        when (state.bySmsState) {
            AuthMethodState.LOADING -> {
                binding.smsProgress.show()
                binding.smsRadio.makeInvisible()
            }
            AuthMethodState.SELECTED -> {
                binding.smsProgress.makeInvisible()
                binding.smsRadio.show()
                binding.smsRadio.isChecked = true
            }
            AuthMethodState.NOT_SELECTED -> {
                binding.smsProgress.makeInvisible()
                binding.smsRadio.show()
                binding.smsRadio.isChecked = false
            }
            else -> {
            }
        }

        when (state.byTokenState) {
            AuthMethodState.LOADING -> {
                binding.tokenProgress.show()
                binding.tokenRadio.makeInvisible()
            }
            AuthMethodState.SELECTED -> {
                binding.tokenProgress.makeInvisible()
                binding.tokenRadio.show()
                binding.tokenRadio.isChecked = true
            }
            AuthMethodState.NOT_SELECTED -> {
                binding.tokenProgress.makeInvisible()
                binding.tokenRadio.show()
                binding.tokenRadio.isChecked = false
            }
            else -> {
            }
        }

        // The group's visibility is independent of byMobileState, so the mobile radio below is
        // still updated while the group is hidden.
        if (state.showByMobileOption) {
            binding.mobileGroup.show()
        } else {
            binding.mobileGroup.hide()
        }

        when (state.byMobileState) {
            AuthMethodState.LOADING -> {
                binding.mobileProgress.show()
                binding.mobileRadio.makeInvisible()
            }
            AuthMethodState.SELECTED -> {
                binding.mobileProgress.makeInvisible()
                binding.mobileRadio.show()
                binding.mobileRadio.isChecked = true
            }
            AuthMethodState.NOT_SELECTED -> {
                binding.mobileProgress.makeInvisible()
                binding.mobileRadio.show()
                binding.mobileRadio.isChecked = false
            }
            else -> {
            }
        }

        // A null tokenState hides the whole code group. Otherwise error beats loading, and a
        // missing pin counts as loading. For example, isLoading false with pinState null still
        // shows the spinner.
        val token = state.tokenState
        if (token != null) {
            // Calls show only when the group is not already visible.
            if (binding.codeGroup.visibility != View.VISIBLE) {
                binding.codeGroup.show()
            }
            val pin = token.pinState
            when {
                token.isError -> {
                    binding.retryCode.show()
                    binding.progressCode.hide()
                    binding.timer.makeInvisible()
                    binding.code.makeInvisible()
                }
                token.isLoading || pin == null -> {
                    binding.retryCode.makeInvisible()
                    binding.progressCode.show()
                    binding.code.makeInvisible()
                    binding.timer.makeInvisible()
                }
                else -> {
                    binding.retryCode.hide()
                    binding.progressCode.hide()
                    binding.code.show()
                    binding.timer.show()
                    // Only this branch reads pin, and here pin is non-null because the null case
                    // was taken by the branch above.
                    showCode(pin.pinInfo, pin.isWarning)
                }
            }
        } else {
            binding.codeGroup.hide()
        }
    }

    /**
     * The confirm listener captures this alert, so confirming requests alert.to as the new method.
     */
    private fun showAlertDialog(alert: AuthTypeAlert) {
        dialogBinding.title.setText(alert.title)
        dialogBinding.message.setText(alert.message)
        dialogBinding.allowButton.setText(alert.allow)
        dialogBinding.allowButton.setOnClickListener { onAlertConfirmClick(alert, it) }
        dialogBinding.cancelButton.setText(alert.cancel)
        dialogBinding.cancelButton.setOnClickListener { onAlertDismissClick(it) }
    }

    private fun onAlertConfirmClick(alert: AuthTypeAlert, view: View) {
        // Dismisses only after asking the view model for the change. The result arrives later as
        // new state or a SetAuthTypeError effect.
        viewModel.requestAuthType(alert.to)
        dialog?.dismiss()
    }

    private fun onAlertDismissClick(view: View) {
        dialog?.dismiss()
    }

    /**
     * The countdown value is formatted through R.string.timer_format. A warning pin colors both
     * code and timer with codeTextHighlight, while normal mode uses separate colors for code and
     * timer.
     */
    private fun showCode(pinInfo: PinInfo, isHighlighted: Boolean) {
        binding.code.text = pinInfo.code
        binding.timer.text = getString(R.string.timer_format, pinInfo.countDownTime)
        if (isHighlighted) {
            binding.code.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.codeTextHighlight)
            )
            binding.timer.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.codeTextHighlight)
            )
        } else {
            binding.code.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.codeTextNormal)
            )
            binding.timer.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.timerTextNormal)
            )
        }
    }

    /**
     * setCancelable(false) blocks back-press and outside-touch dismissal, so the user must pick
     * allow or cancel.
     */
    private fun createDialog(): AlertDialog {
        return AlertDialog.Builder(requireActivity(), R.style.AuthDialogTheme)
            .setView(dialogBinding.root)
            .setCancelable(false)
            .create()
    }
}

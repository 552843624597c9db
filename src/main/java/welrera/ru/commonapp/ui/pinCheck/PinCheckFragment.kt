/*
 * Shows a PIN entry screen, passes entered characters and biometric results to PinCheckPresenter,
 * and carries out the presenter's commands for progress, errors, dialogs and navigation.
 * onPreCreate gets a PinCheckComponent from the ComponentRegistry and injects it into the
 * fragment, and providePresenter reads that lateinit component, so injection must come first;
 * onPreDestroy releases the component. On success, the fragment either posts a fragment result and
 * returns, when opened with the web-entry argument, or calls the hosting activity's authSuccess.
 * Back press finishes the whole task, and logout clears the badge and session before opening the
 * logout graph.
 */
package welrera.ru.commonapp.ui.pinCheck

import app.analytics3.PinCheckComponentProvider
import presenters.LoadingView
import app.badge.AppIconBadgeManager
import app.di2.ComponentRegistry
import app.dialogs.ModalDialog
import app.pincheck.PinCheckComponent
import app.secure.input.CharArrayReceiver
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricPrompt
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import by.kirich1409.viewbindingdelegate.viewBinding
import messaging.ChainFactory
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import javax.crypto.Cipher
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.customView.pinFragment.PinFragment
import welrera.ru.commonapp.databinding.ObdatorChooserSettings
import welrera.ru.commonapp.databinding.PinCheckBinding
import welrera.ru.commonapp.ui.main.ActivityLaunchHelper
import welrera.ru.commonapp.ui.main.AuthNavigation as IAuth
import welrera.ru.commonapp.ui.registrationNew.NewRegistrationFragment
import welrera.ru.commonapp.ui.uiResolvers.impl.NoCompaniesErrorResolver
import welrera.ru.commonapp.ui.uiResolvers.impl.UserNotFoundErrorResolver
import welrera.ru.commonapp.ui.uiResolvers.impl.WrongHashErrorResolver
import welrera.ru.commonapp.utils.biometric.BiometricHelper
import welrera.ru.commonapp.utils.biometric.BiometricResult
import welrera.ru.design.extensions.show
import welrera.ru.utils.getNightMode
import security.PinRequirement

class PinCheckFragment :
    BaseFragment(R.layout.pin_check),
    CharArrayReceiver,
    PinCheckView,
    PinRequirement,
    LoadingView {

    companion object Factory {

        /**
         * Every instance built by newInstance carries IS_FROM_WEB_ENTRY_FRAGMENT = true, which
         * sends returnAuthResult down the fragment-result branch.
         */
        fun createArguments(): Bundle = bundleOf("IS_FROM_WEB_ENTRY_FRAGMENT" to true)

        fun newInstance() = PinCheckFragment().apply { arguments = createArguments() }
    }

    /**
     * Second binding over the same root as pinCheckBinding, set in onViewCreated; requireBinding
     * throws if it is read before then.
     */
    private var binding: ObdatorChooserSettings? = null

    /**
     * showError uses this to build its resolver chain, so it must be set before any error is
     * shown.
     */
    lateinit var uiExceptionResolverBuilderFactory: ChainFactory

    lateinit var appIconBadgeManager: AppIconBadgeManager

    lateinit var navigationManager: NavigationManager

    private lateinit var pinCheckUiComponent: PinCheckComponent

    /**
     * Kept so onPause can cancel a prompt that is still open; each showBiometricPrompt call
     * replaces it.
     */
    private var biometricPrompt: BiometricPrompt? = null

    @InjectPresenter
    lateinit var presenter: PinCheckPresenter

    private val pinCheckBinding by viewBinding(PinCheckBinding::bind)

    /**
     * The same instance is the key for getting the component in onPreCreate and for releasing it
     * in onPreDestroy.
     */
    private val uiComponentCallback = PinCheckComponentProvider()
    private val positiveClickListener = DialogInterface.OnClickListener { _, _ ->
        onLogoutConfirmed()
    }
    private val requireBinding get() = binding!!
    /**
     * False when arguments are missing or lack the key; read once and then cached by lazy.
     */
    private val isFromWebEntry by lazy { arguments?.getBoolean("IS_FROM_WEB_ENTRY_FRAGMENT") ?: false }

    /**
     * Badge and session are cleared before going back through the logout graph to sign-in, as the other logouts do.
     */
    private fun onLogoutConfirmed() {
        appIconBadgeManager.clear()
        presenter.clearSession()
        navigationManager.openScreen(this, R.navigation.nav_graph_logout)
    }

    /**
     * The view is ignored; the extra pin-pad button starts the presenter's biometric check.
     */
    private fun onForgotPinClick(view: View) {
        presenter.startBiometricCheck()
    }

    @ProvidePresenter
    fun providePresenter(): PinCheckPresenter {
        return pinCheckUiComponent.getPresenter()
    }

    override fun updatePinFragment(isAllowedBiometric: Boolean) {
        // The child PinFragment may be absent, and then both null-safe calls do nothing; the extra
        // button is visible only when biometrics are allowed, and its clicks go to
        // onForgotPinClick.
        val pinFragment = childFragmentManager.findFragmentById(R.id.pinFragment) as PinFragment?
        pinFragment?.setExtraButtonVisible(isAllowedBiometric)
        pinFragment?.setClickListener {
            onForgotPinClick(it)
        }
    }

    override fun onCharsReceived(chars: CharArray) {
        // The entered PIN goes to the presenter as a CharArray and is never turned into a String
        // here.
        presenter.checkPin(chars)
    }

    override fun clearPinInput() {
        requireBinding.pinView.clear()
    }

    override fun onPreCreate() {
        val di2 = ComponentRegistry.getInstance()
        pinCheckUiComponent = di2[uiComponentCallback]
        pinCheckUiComponent.inject(this)
    }

    override fun onPreDestroy() {
        ComponentRegistry.getInstance().releaseComponent(uiComponentCallback)
    }

    override fun showBlockingProgress() {
        pinCheckBinding.blockingProgress.show()
    }

    override fun showLoader() {
        requireBinding.pinView.showProgress()
    }

    override fun hideLoader() {
        requireBinding.pinView.hideProgress()
    }

    override fun showPinInput() {
        requireBinding.pinView.showInput()
    }

    override fun showError(throwable: Throwable) {

        // This only clears the badge and session; navigation is left to the resolvers, which each
        // also get navigationManager.
        val logOutFunction: () -> Unit = {
            appIconBadgeManager.clear()
            presenter.clearSession()
        }
        // A new resolver chain is built for every error, and resolve passes the throwable through
        // the three resolvers added here.
        uiExceptionResolverBuilderFactory
            .build(requireActivity(), pinCheckBinding.root)
            .add(UserNotFoundErrorResolver(this, requireContext(), logOutFunction, navigationManager))
            .add(WrongHashErrorResolver(requireContext(), logOutFunction, navigationManager))
            .add(NoCompaniesErrorResolver(requireContext(), logOutFunction, navigationManager))
            .build()
            .resolve(throwable)
    }

    override fun returnAuthResult() {
        // For web entry, it posts true under FRAGMENT_AUTH_REQUEST and returns via the navigation
        // manager; otherwise, the fragment's arguments, if any, replace the activity intent's
        // extras before authSuccess, and the cast fails if the activity does not implement
        // AuthNavigation.
        if (isFromWebEntry) {
            setFragmentResult("FRAGMENT_AUTH_REQUEST", bundleOf("FRAGMENT_AUTH_RESULT" to true))
            navigationManager.returnResult(this)
        } else {
            arguments?.let {
                requireActivity().intent.replaceExtras(it)
            }
            (requireActivity() as IAuth).authSuccess()
        }
    }

    override fun openRegistration(token: String) {
        // Opens new_registration with the token, popping up to the current destination inclusive
        // so this screen leaves the back stack, with no state saved or restored.
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.hostFragment(this),
                destinationId = R.id.new_registration,
                args = NewRegistrationFragment.newArguments(token),
                navOptions = navigationManager.createNavOptions(
                    NavigationHelper.hostFragment(this),
                    isRestoreState = false,
                    popUpToInclusive = true,
                    popUpToSaveState = false,
                    useCurrentDestinationId = true,
                )
            )
        )
    }

    override fun openMainScreen() {
        // Reaches the main screen by letting ActivityLaunchHelper handle the deep link on the
        // current activity.
        val activityLaunchHelper = ActivityLaunchHelper()
        activityLaunchHelper.handleDeepLink(requireActivity())
    }

    override fun showFingerprintDisabledDialog() {
        ModalDialog.Builder(requireContext())
            .setHeader("Вход по отпечатку пальца отключён.")
            .setMainText("Возможно, вы меняли биометрические данные на своём устройстве. Войдите с помощью пин-кода.")
            .setSecondaryButton(R.string.ok, ::dismissDialog)
            .setCancelable2(true)
            .build()
            .show()
    }

    override fun showBiometricPrompt(cipher: Cipher) {
        val activity = requireActivity()
        // Success resets the pin view and logs in with method "finger"; Failed resets it and shows
        // PIN input again; any other result is ignored here.
        biometricPrompt = BiometricHelper.authenticate(
            cipher,
            activity,
            R.string.biometric_prompt_title,
            0
        ) { result ->
            if (result is BiometricResult.Success) {
                requireBinding.pinView.reset()
                presenter.loginWithMethod("finger")
            } else if (result == BiometricResult.Failed) {
                requireBinding.pinView.reset()
                showPinInput()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // pinView calls through requireBinding only work after this line, because binding is
        // created here from pinCheckBinding.root.
        binding = ObdatorChooserSettings.bind(pinCheckBinding.root)
        presenter.setPinStatus(requireActivity().getNightMode())
        pinCheckBinding.actionButton.setOnClickListener(::showConfirmDialog)
        // Both are registered after the view exists, because the back callback is tied to
        // viewLifecycleOwner and is removed with the view.
        registerBackPressHandler()
        registerRegistrationResultListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter's cipher state is dropped along with the view.
        presenter.clearCipher()
    }

    override fun onPause() {
        // Cancelling here stops a biometric prompt from staying open while the fragment is paused;
        // onResume then asks the presenter to show its cached cipher again.
        biometricPrompt?.cancelAuthentication()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.showCachedCipher()
    }

    private fun registerBackPressHandler() {
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back from this screen ends the whole task instead of popping back, so the user
                // cannot go back past the PIN check.
                requireActivity().finishAndRemoveTask()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    private fun registerRegistrationResultListener() {
        // A true REGISTRATION_RESULT_KEY clears the activity intent's data before opening main
        // navigation; false or a missing key does nothing.
        setFragmentResultListener("REGISTRATION_REQUEST_KEY") { _, bundle ->
            val result = bundle.getBoolean("REGISTRATION_RESULT_KEY")
            if (result) {
                requireActivity().intent.data = null
                navigationManager.openScreen(this, R.navigation.main_navigation)
            }
        }
    }

    /**
     * Only the positive button acts, running onLogoutConfirmed; cancel just closes the dialog.
     */
    private fun showConfirmDialog(v: View) {
        AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .setTitle(R.string.logout_title)
            .setMessage(R.string.logout_message)
            .setPositiveButton(getString(R.string.logout), positiveClickListener)
            .setNegativeButton(getString(R.string.cancel), null)
            .create()
            .show()
    }

    private fun navigateToMain() {
        navigationManager.openScreen(this, R.navigation.main_navigation)
    }

    /**
     * Its signature matches DialogInterface.OnClickListener, so it can be passed as a method
     * reference to setSecondaryButton.
     */
    private fun dismissDialog(dialog: DialogInterface, unused: Int) {
        dialog.dismiss()
    }
}

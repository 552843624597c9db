/*
 * Shows the PIN calculation screen and carries out the presenter's commands by switching views,
 * opening dialogs and navigating. onAttach builds the component factory, and onPreCreate uses it
 * to fetch and inject the component whose presenter providePresenter returns; onPreDestroy
 * releases it. Entered PIN characters, biometric prompt results and taps on a child PinFragment
 * all go to the presenter. A fragment-result listener leaves for the registration-complete graph
 * when registration reports success. The second binding exists only between onViewCreated and
 * onDestroyView.
 */
package welrera.ru.commonapp.ui.authorization.fragments.pinCalculation.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import auth.AuthorizationScreen
import by.kirich1409.viewbindingdelegate.viewBinding
import app.analytics3.PinCalculationComponentProvider as PinCalculationUiComponentFactory
import app.dialogs.ModalDialog
import app.secure.input.CharArrayReceiver
import javax.crypto.Cipher
import javax.inject.Inject
import messaging.ChainFactory
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.customView.pinFragment.PinFragment
import welrera.ru.commonapp.databinding.ObdatorChooserSettings
import welrera.ru.commonapp.databinding.PinCalculationBinding
import welrera.ru.commonapp.ui.SnackbarHelper
import welrera.ru.commonapp.ui.authorization.fragments.pinCalculation.presenter.PinCalculatePresenter
import welrera.ru.commonapp.ui.main.AuthNavigation as IAuth
import welrera.ru.commonapp.ui.registrationNew.NewRegistrationFragment
import welrera.ru.commonapp.utils.biometric.BiometricHelper
import welrera.ru.design.extensions.show
import welrera.ru.utils.getNightMode
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import security.PinRequirement
import app.valrolia.PinCalculationComponent
import app.di2.ComponentRegistry
import app.resources.ResIdsPair
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import app.resources.ResourceIds2

class PinCalculationFragment : BaseFragment(ResIdsPrimary.pin_calculation), PinRequirement, CharArrayReceiver,
    PinCalculationView, AuthorizationScreen {
    @InjectPresenter
    lateinit var presenter: PinCalculatePresenter

    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var uiExceptionResolverBuilderFactory: ChainFactory

    /**
     * Set in onViewCreated and cleared in onDestroyView; requireBinding throws if used outside
     * that window.
     */
    private var binding: ObdatorChooserSettings? = null

    private val pinCalculationBinding: PinCalculationBinding by viewBinding(PinCalculationBinding::bind)

    private val requireBinding: ObdatorChooserSettings
        get() = binding!!

    private lateinit var pinCalculationUiComponent: PinCalculationComponent
    private lateinit var pinCalculationUiComponentFactory: PinCalculationUiComponentFactory

    companion object {
        /**
         * Returns an empty bundle; the screen needs no arguments.
         */
        fun createArguments(): Bundle {
            return bundleOf()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        pinCalculationUiComponentFactory = PinCalculationUiComponentFactory(requireActivity())
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        // Only PinFragment children get the listener; other child fragments are left untouched.
        if (childFragment is PinFragment) {
            childFragment.setClickListener {
                presenter.onBiometricPromptRequested()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the same root as pinCalculationBinding; the loader view is reached through this
        // binding.
        binding = ObdatorChooserSettings.bind(pinCalculationBinding.root)
        presenter.setSystemTheme(requireActivity().getNightMode())

        initScreenData()

        // The retry button runs the same reset as the first display, which also resets the
        // presenter's attempt count.
        pinCalculationBinding.panelButton.setOnClickListener {
            initScreenData()
        }
        subscribeToRegistrationResult()
    }

    /**
     * Initial state: loader cleared, intro text, left text shown, retry button hidden.
     * showPinInputState sets the opposite state.
     */
    private fun initScreenData() {
        requireBinding.loaderView.clear()
        pinCalculationBinding.rightText.setText(ResourceIds2.pin_calculation_text)
        pinCalculationBinding.leftText.setVisibility(View.VISIBLE)
        pinCalculationBinding.panelButton.setVisibility(View.INVISIBLE)
        presenter.resetAttempts()
    }

    override fun showLoader() {
        requireBinding.loaderView.show()
    }

    override fun showPinInputState() {
        requireBinding.loaderView.clear()
        pinCalculationBinding.rightText.setText(ResourceIds2.pin_calculation_retry_text)
        pinCalculationBinding.leftText.setVisibility(View.INVISIBLE)
        pinCalculationBinding.panelButton.setVisibility(View.VISIBLE)
    }

    override fun resetLoader() {
        requireBinding.loaderView.reset()
    }

    override fun showSkipDialog() {
        // Not cancelable, so the user must pick a button. The secondary button disables
        // biometrics; the primary one asks the presenter for a cipher.
        ModalDialog.Builder(requireContext())
            .setHeader(ResourceIds2.biometric_dialog_title)
            .setMainText(ResourceIds2.biometric_title)
            .setSecondaryButton(ResourceIds2.biometric_negative_button) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                presenter.onBiometricDisabled()
            }
            .setPrimaryButton(ResourceIds2.biometric_dialog_button) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                presenter.requestBiometricCipher()
            }
            .setCancelable2(false)
            .build().show()
    }

    private fun subscribeToRegistrationResult() {
        // The key strings must match those the registration screen uses. A missing result key
        // reads as false, so nothing happens.
        setFragmentResultListener("REGISTRATION_REQUEST_KEY") { _, bundle ->
            val result = bundle.getBoolean("REGISTRATION_RESULT_KEY")
            if (result) {
                // Clears the activity's launch intent data before moving to the
                // registration-complete graph.
                requireActivity().intent.data = null
                navigationManager.navigateToGraph(this, ResIdsPair.registration_complete)
            }
        }
    }

    override fun showError(throwable: Throwable) {
        hideLoader()
        // The loader is hidden first, so the error result is not covered by it.
        uiExceptionResolverBuilderFactory.build(requireActivity(), pinCalculationBinding.root)
            .build()
            .resolve(throwable)
    }

    override fun openRegistration(token: String) {
        // popCurrent is true, so registration replaces this screen on the back stack.
        navigationManager.execute(
            navigationCommand(
                ResourceIds.new_registration,
                NewRegistrationFragment.newArguments(token),
                popCurrent = true
            )
        )
    }

    override fun hideBlockingProgress() {
        pinCalculationBinding.blockingProgress.show()
    }

    override fun showBiometricPrompt(cipher: Cipher) {
        // The biometric callback result goes straight to the presenter, which decides what
        // follows.
        BiometricHelper.authenticate(
            cipher,
            requireActivity(),
            ResourceIds2.biometric_negative_button,
            ResourceIds2.biometric_title
        ) { result ->
            presenter.onBiometricResult(result)
        }
    }

    override fun onCharsReceived(pinCharArray: CharArray) {
        // The PIN stays a CharArray and is never turned into a String here.
        presenter.onPinEntered(pinCharArray)
    }

    override fun navigateToMainScreen() {
        navigationManager.navigate(navigationCommand(ResourceIds.main_screen, popCurrent = true))

        (requireActivity() as IAuth).authSuccess(true)
    }

    override fun onPreCreate() {
        pinCalculationUiComponent = ComponentRegistry.getInstance()
            .get(pinCalculationUiComponentFactory)
        pinCalculationUiComponent.inject(this)
    }

    override fun onPreDestroy() {
        ComponentRegistry.getInstance().releaseComponent(pinCalculationUiComponentFactory)
    }

    override fun showMessage(text: String) {
        SnackbarHelper.showWithBackground(pinCalculationBinding.root, text)
    }

    override fun navigateBack() {
        navigationManager.navigate(navigationCommand(ResourceIds.back_screen, popCurrent = false))
    }

    /** A step from this screen; [popCurrent] takes this screen off the back stack. */
    private fun navigationCommand(destinationId: Int, args: Bundle? = null, popCurrent: Boolean): NavigationCommand {
        val navController = NavigationHelper.findNavController(this)
        // Pops up to and including the current destination, without saving or restoring its state;
        // in the other branch no options are set.
        val navOptions = if (popCurrent) {
            navigationManager.createNavOptions(
                navController,
                isRestoreState = false,
                popUpToInclusive = true,
                popUpToSaveState = false,
                useCurrentDestinationId = true,
            )
        } else {
            null
        }
        return NavigationCommand(navController, destinationId, args, navOptions)
    }

    override fun hideLoader() {
        requireBinding.loaderView.hide()
    }

    @ProvidePresenter
    fun providePresenter(): PinCalculatePresenter {
        return pinCalculationUiComponent.presenter
    }
}

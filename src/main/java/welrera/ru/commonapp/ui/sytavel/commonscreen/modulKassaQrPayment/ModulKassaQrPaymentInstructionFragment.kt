/*
 * Shows a QR payment instruction screen that can only be left forward. Both the action button and
 * the system back press run the same navigate call along
 * action_modul_kassa_qr_payment_instruction_next. Injection runs in onCreate before super.onCreate
 * by reading a lazy value whose initializer calls injectKassaQrInstruction. This fills
 * navigationManager before any click or back press can use it.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.modulKassaQrPayment

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentModulKassaQrPaymentInstructionBinding

class ModulKassaQrPaymentInstructionFragment :
    Fragment(R.layout.fragment_modul_kassa_qr_payment_instruction) {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding by viewBinding(FragmentModulKassaQrPaymentInstructionBinding::bind)

    private val screenInitializer by lazy { WelreraApplication.getComponent().sytaVelComponent().injectKassaQrInstruction(this) }

    private fun initializeScreen() {
        // Reading the lazy value runs the injection on first access only, so later calls do
        // nothing.
        screenInitializer
    }

    lateinit var navigationManager: NavigationManager


    override fun onCreate(savedInstanceState: Bundle?) {
        initializeScreen()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerBackCallback()

        binding.actionButton.setOnClickListener { navigateToNext() }
    }

    private fun registerBackCallback() {
        // Back press leads to the same screen as the button, once
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateToNext()
            // Disabling after the first navigation lets any later back press fall through to the
            // dispatcher's other handlers instead of navigating again.
            isEnabled = false
        }
    }

    private fun navigateToNext() {
        val command = NavigationCommand(
            NavigationHelper.sourceOf(this),
            R.id.action_modul_kassa_qr_payment_instruction_next
        )

        navigationManager.navigate(command)
    }
}

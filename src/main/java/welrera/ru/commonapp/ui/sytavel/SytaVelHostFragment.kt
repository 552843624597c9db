/*
 * Decides once which SytaVel step screen to open and then removes itself from the back stack. On
 * the first view creation only, it reads an optional AgentsNavigation from its arguments and
 * passes it to SytaVelViewModel. The view model posts a SytaVelState, which comes back through
 * onState and becomes a navigation to the first-step or second-step destination. Callers must
 * build the arguments with createArguments so that the key and the Serializable type match what
 * initialNavigation reads.
 */
package welrera.ru.commonapp.ui.sytavel

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.navOptions
import by.kirich1409.viewbindingdelegate.viewBinding
import navigation.NavigationCommand
import navigation.NavigationHelper
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentHostSytaVelBinding
import app.analytics.agents.AgentsNavigation
import resources.R
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

class SytaVelHostFragment : MvvmFragment<Unit, SytaVelState, SytaVelViewModel>(R.layout.fragment_host_modul_pay) {

    /**
     * Injection runs here, before the injected members such as viewModel and navigationManager are
     * used in onViewCreated and the navigation methods.
     */
    override fun onPrepare() {
        WelreraApplication.component().fragmentComponent().inject(this)
    }

    /**
     * The binding is built from requireView() by BindingFactory, so it can only be read while the
     * fragment's view exists.
     */
    private val binding by viewBinding(
        BindingFactory(),
        emptyVbCallback()
    )

    /**
     * Lazy, so the arguments are read once on first access; the value is null when there are no
     * arguments or no entry under the key.
     */
    private val initialNavigation: AgentsNavigation? by lazy {
        arguments?.let { args ->
            // The typed getSerializable overload exists only from API 33
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable(ARG_INITIAL_LORRIRIO_NAVIGATE, AgentsNavigation::class.java)
            } else {
                // On older APIs the safe cast gives null instead of throwing when the stored value
                // is not an AgentsNavigation.
                args.getSerializable(ARG_INITIAL_LORRIRIO_NAVIGATE) as? AgentsNavigation
            }
        }
    }

    override fun getViewModelClass(): Class<SytaVelViewModel> = SytaVelViewModel::class.java

    override fun onState(state: SytaVelState) {
        handleState(state)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // savedInstanceState is non-null after recreation, such as rotation, so the start step is
        // not chosen and navigated to a second time.
        if (savedInstanceState == null) {
            viewModel.handleInitialNavigation(initialNavigation)
        }
    }

    /**
     * Each of the two SytaVelState objects maps to exactly one step destination.
     */
    fun handleState(state: SytaVelState) {
        when (state) {
            is SytaVelState.SecondStepNavigation -> navigateToSecondStep()
            is SytaVelState.FirstStepNavigation -> navigateToFirstStep()
        }
    }

    private fun navigateToFirstStep() {
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.navController(this),
                destinationId = R.id.sytavel_first_step_fg,
                navOptions = navOptions {
                    // Popping inclusively removes the host itself, so Back from the first step
                    // does not land on this empty host and re-run the start logic.
                    popUpTo(R.id.sytavel_host_fg) { inclusive = true }
                },
            ),
        )
    }

    private fun navigateToSecondStep() {
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.navController(this),
                destinationId = R.id.sytavel_second_step_fg,
                navOptions = navOptions {
                    // Same inclusive pop as the first step, for the same reason.
                    popUpTo(R.id.sytavel_host_fg) { inclusive = true }
                },
            ),
        )
    }

    /**
     * Its requireView() call throws if the binding is requested before the view is created or
     * after it is destroyed.
     */
    private class BindingFactory : (Fragment) -> FragmentHostSytaVelBinding {
        override fun invoke(fragment: Fragment) = FragmentHostSytaVelBinding.bind(fragment.requireView())
    }

    companion object {
        /**
         * Shared by createArguments and initialNavigation; both sides must use this same key.
         */
        private const val ARG_INITIAL_LORRIRIO_NAVIGATE = "ARG_INITIAL_LORRIRIO_NAVIGATE"

        /**
         * AgentsNavigation is stored as a Serializable, matching the getSerializable read in
         * initialNavigation.
         */
        fun createArguments(initialNavigation: AgentsNavigation) =
            bundleOf(ARG_INITIAL_LORRIRIO_NAVIGATE to initialNavigation)
    }
}

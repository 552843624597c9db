/*
 * Shows the success screen after a credit line is connected. The caller supplies the title text
 * through createArguments, and a feature toggle picks the illustration. Back press, the action
 * button and the toolbar navigation icon all run the same exit navigation. The injected fields are
 * read from onViewCreated on, so the injection in onPreCreate has to happen first.
 */
package welrera.ru.commonapp.ui.creditline.fragments.successfragment

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import navigation.NavigationManager
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentCreditConnectedBinding
import app.resources.DrawableRes2
import app.resources.ResIdsPrimary
import app.resources.ResourceIds

class CreditConnectedFragment : BaseFragment(ResIdsPrimary.fragmentCreditConnected) {
    /**
     * Bound from requireView, so the binding may only be used while the fragment's view exists.
     */
    private val binding: FragmentCreditConnectedBinding by viewBinding<Fragment, FragmentCreditConnectedBinding> { fragment: Fragment ->
        FragmentCreditConnectedBinding.bind(fragment.requireView())
    }

    /**
     * A missing bundle or key gives an empty title instead of a crash; lazy reads the argument
     * once.
     */
    private val connectedText: String by lazy { arguments?.getString(CREDIT_CONNECTED_TEXT) ?: "" }

    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var garsaToService: FeatureToggleRepository

    companion object {
        private const val CREDIT_CONNECTED_TEXT = "credit_connected_text"

        /**
         * The key written here is the same one connectedText reads, so the text reaches the title
         * view.
         */
        fun createArguments(descriptionText: String) = bundleOf(
            CREDIT_CONNECTED_TEXT to descriptionText,
        )
    }

    override fun onPreCreate() {
        WelreraApplication.getComponent().creditLineComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerBackCallback()

        bindClickListeners()
        updateIllustration()

        binding.titleView.text = connectedText
    }

    private fun registerBackCallback() {
        // Tied to viewLifecycleOwner, so the callback is removed with the view and not added twice
        // when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateNext()
        }
    }

    private fun bindClickListeners() {
        binding.actionButton.setOnClickListener { navigateNext() }
        binding.toolbar.setNavigationOnClickListener { navigateNext() }
    }

    private fun navigateNext() {
        navigationManager.navigate(
            fragment = this,
            navAction = ResourceIds.creditConnectedExit,
            removePreviousScreen = false,
            removeNavBackStack = false,
        )
    }

    private fun updateIllustration() {
        // The toggle is read each time the view is created, so a changed value shows on the next
        // view.
        if (garsaToService.isEnabled(FeatureToggle.NewYearEasterEggInMobileAndroid)) {
            binding.iconView.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), DrawableRes2.creditConnectedNewYear)
            )
        } else {
            binding.iconView.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), DrawableRes2.creditConnectedDefault)
            )
        }
    }
}

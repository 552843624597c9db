/*
 * Shows the outcome of a card activation from two arguments: a numeric result type and a text.
 * Those arguments are built by createArguments. onCreateView inflates the binding and applies
 * either the success or the failure layout. The toggle repository, fetched in onCreate, picks
 * holiday or regular images. The failure layout offers a chat button that navigates through the
 * injected NavigationManager. The binding lives only between onCreateView and onDestroyView.
 */
package welrera.ru.commonapp.ui.card.activatecard.fragments.resultfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.ui.binding.ActivationResultBinding
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import resources.DrawableRes
import resources.ResourceId
import app.resources.ResourceIds

class ActivationResultFragment : BaseFragment() {
    @Inject lateinit var navigationManager: NavigationManager
    /**
     * Assigned in onCreate, before onCreateView reads it inside the two state methods.
     */
    private lateinit var garsaToService: FeatureToggleRepository
    private var binding: ActivationResultBinding? = null

    /**
     * If there are no arguments or no such key, this is null, and the text view is left empty.
     */
    private val resultText by lazy { arguments?.getString("activate_card_result_text") }
    /**
     * A missing key or missing arguments gives 0, so the screen defaults to the success layout.
     */
    private val resultType by lazy { arguments?.getInt("result_type") ?: 0 }

    /**
     * Injects navigationManager, which openChatScreen needs once the failure layout is shown.
     */
    override fun onPreCreate() {
        WelreraApplication.getComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        garsaToService = WelreraApplication.getComponent().getFeatureToggleRepository()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivationResultBinding.inflate(inflater, container, false)
        // Only 0 and 1 are handled. Any other value keeps the layout's own defaults for the
        // buttons, image and description.
        when (resultType) {
            0 -> showSuccessState()
            1 -> showFailureState()
        }
        requireBinding().resultTextView.text = resultText
        // Closing goes back through the activity's back handling, not through NavigationManager.
        requireBinding().closeButton.setOnClickListener { requireActivity().onBackPressed() }
        return requireBinding().root
    }

    private fun showSuccessState() {
        val view = requireBinding()
        view.closeButton.text = activity?.getString(ResourceIds.closeButtonText)
        view.chatButton.hide()
        // The toggle is checked each time the view is created, so a change applies on the next
        // view creation.
        if (garsaToService.isEnabled(FeatureToggle.NewYearEasterEggInMobileAndroid)) {
            view.resultImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), DrawableRes.newYearSuccessImage))
        } else {
            view.resultImageView.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), DrawableRes.successImage))
        }
        view.resultTextView.text = resultText
        view.descriptionTextView.hide()
    }

    private fun showFailureState() {
        val view = requireBinding()
        view.closeButton.hide()
        view.chatButton.show()
        view.chatButton.setOnClickListener { openChatScreen() }
        if (garsaToService.isEnabled(FeatureToggle.NewYearEasterEggInMobileAndroid)) {
            view.resultImageView.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), DrawableRes.newYearFailureImage))
        } else {
            view.resultImageView.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), DrawableRes.failureImage))
        }
        view.resultTextView.text = activity?.getString(ResourceIds.activationFailedTitle)
        // Only the failure layout fills and shows the description; the success layout hides it.
        view.descriptionTextView.text = activity?.getString(ResourceIds.activationFailedDescription)
        view.descriptionTextView.show()
    }

    private fun openChatScreen() {
        navigationManager.navigate(
                NavigationCommand(NavigationHelper.from(this),
                        ResourceId.chatScreen
                )
        )
    }

    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun requireBinding(): ActivationResultBinding = binding!!

    override fun onDestroyView() {
        // Drops the binding so the destroyed view hierarchy is not held while the fragment itself
        // lives on.
        binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * The keys here match those read by resultType and resultText. For example,
         * createArguments(1, text) opens the failure layout.
         */
        fun createArguments(resultType: Int, resultText: String): Bundle {
            return bundleOf(
                    "result_type" to resultType,
                    "activate_card_result_text" to resultText
            )
        }
    }

}

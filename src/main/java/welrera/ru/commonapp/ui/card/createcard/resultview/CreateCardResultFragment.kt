/*
 * Shows the outcome of a card order as either a success or an error screen, picked by an int in
 * the arguments Bundle that createArguments builds. onCreate fetches the feature-toggle
 * repository, and onViewCreated later uses it to choose between two icon sets. Title and
 * description come from the arguments, falling back to default strings when they are absent. The
 * back label calls the activity's back handling. Only the error screen shows a chat button, and it
 * navigates through navigationManager.
 */
package welrera.ru.commonapp.ui.card.createcard.resultview

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import by.kirich1409.viewbindingdelegate.viewBinding

import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository

import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentCardOrderedBinding
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show

import navigation.NavigationCommand
import navigation.NavigationManager
import navigation.from

class CreateCardResultFragment : BaseFragment(R.layout.fragment_card_ordered) {

    private val binding by viewBinding(FragmentCardOrderedBinding::bind)

    /**
     * If arguments are null or lack the key, the type is success (0). Any value other than 0 or 1
     * matches no branch in onViewCreated, so the layout keeps its XML defaults.
     */
    private val resultType: Int by lazy { arguments?.getInt(ARG_RESULT_TYPE, RESULT_TYPE_SUCCESS) ?: RESULT_TYPE_SUCCESS }

    private val resultTitle: String by lazy {
        // Lazy, so the first read happens inside the show*Result methods, when the activity is
        // attached.
        arguments?.getString(ARG_RESULT_TITLE) ?: requireActivity().getString(R.string.defaultResultTitle)
    }

    private val resultDescription: String by lazy {
        arguments?.getString(ARG_RESULT_DESC) ?: requireActivity().getString(R.string.defaultResultDescription)
    }

    /**
     * Not assigned in this class. It must be set before the chat button is tapped, or the lateinit
     * read throws.
     */
    lateinit var navigationManager: NavigationManager

    /**
     * Assigned in onCreate, which runs before onViewCreated, so it is ready when show*Result reads
     * it.
     */
    private lateinit var garsaToService: FeatureToggleRepository

    private fun showSuccessResult() {
        with(binding) {
            backText.text = activity?.getString(R.string.successBackLabel)
            chatButton.hide()
            // When the toggle is on, the alternative success icon is used instead of the standard
            // one.
            if (garsaToService.isEnabled(FeatureToggle.NewYearEasterEggInMobileAndroid)) {
                icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.successEggIcon))
            } else {
                icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.successIcon))
            }
            title.text = resultTitle
            description.text = resultDescription
        }
    }

    private fun showErrorResult() {
        with(binding) {
            backText.text = activity?.getString(R.string.failureBackLabel)
            chatButton.show()
            // The listener is set only here. On success, the button stays hidden and has no
            // handler.
            chatButton.setOnClickListener { openChat() }
            if (garsaToService.isEnabled(FeatureToggle.NewYearEasterEggInMobileAndroid)) {
                icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.errorEggIcon))
            } else {
                icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.errorIcon))
            }
            title.text = resultTitle
            description.text = resultDescription
        }
    }

    private fun openChat() {
        navigationManager.navigate(NavigationCommand(from(this), R.id.chatScreen))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        garsaToService =
            WelreraApplication.getComponent().featureToggleRepository()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // No else branch, so an unknown resultType leaves the title, description and icon unset.
        when (resultType) {
            RESULT_TYPE_SUCCESS -> showSuccessResult()
            RESULT_TYPE_ERROR -> showErrorResult()
        }

        binding.backText.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    companion object {
        const val RESULT_TYPE_SUCCESS = 0
        const val RESULT_TYPE_ERROR = 1

        const val ARG_RESULT_TYPE = "ARG_RESULT_TYPE"
        const val ARG_RESULT_TITLE = "ARG_RESULT_TITLE"
        const val ARG_RESULT_DESC = "ARG_RESULT_DESC"

        fun createArguments(resultType: Int, resultTitle: String?, resultDesc: String?) =
            Bundle().apply {
                putInt(ARG_RESULT_TYPE, resultType)
                // A null title or description is left out of the Bundle so the lazy fallback
                // applies. For example, createArguments(RESULT_TYPE_ERROR, null, "x") gives the
                // error screen with the default title and the description "x".
                resultTitle?.let { putString(ARG_RESULT_TITLE, it) }
                resultDesc?.let { putString(ARG_RESULT_DESC, it) }
            }
    }
}

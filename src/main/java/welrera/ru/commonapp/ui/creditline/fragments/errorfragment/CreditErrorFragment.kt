/*
 * Shows a credit error screen with a toggle-dependent illustration, a button that opens a support
 * chat and a toolbar back action. onPreCreate fills the injected fields from the credit line
 * component, and onViewCreated then wires the listeners and picks the illustration, both of which
 * read those fields. Click handlers go through companion functions that receive the fragment and
 * call back into its private members.
 */
package welrera.ru.commonapp.ui.creditline.fragments.errorfragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import app.appinfo.App
import welrera.ru.commonapp.databinding.FragmentCreditErrorBinding
import welrera.ru.commonapp.ui.chat.messages.view.MessagesFragment
import navigation.NavigationCommand
import navigation.NavigationManager
import navigation.navigationSource

class CreditErrorFragment : BaseFragment(R.layout.fragment_credit_error) {

    /**
     * The binding is read only from view callbacks and click listeners here, so it is used only
     * while the fragment has a view.
     */
    private val binding: FragmentCreditErrorBinding by viewBinding(
            FragmentCreditErrorBinding::bind
    )

    @Inject
    lateinit var navigationManager: NavigationManager
    @Inject
    lateinit var garsaToService: FeatureToggleRepository

    /**
     * Both injected fields are lateinit, so any use before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun onPreCreate() {
        App.getComponent().creditLineComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindListeners()
        updateIllustration()
    }

    private fun bindListeners() {
        binding.actionButton.setOnClickListener { view -> onChatClick(this, view) }
        binding.toolbar.setNavigationOnClickListener { view -> onNavigationClick(this, view) }
    }

    /**
     * The toggle is read once per view creation, so a toggle change shows only after the view is
     * rebuilt.
     */
    private fun updateIllustration() {
        if (garsaToService.isEnabled(FeatureToggle.NewYearEasterEggInMobileAndroid)) {
            binding.iconImage.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_diadjuk_sad
                )
            )
        } else {
            binding.iconImage.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_fallen_tree
                )
            )
        }
    }

    /**
     * The title comes from a string resource; the hint and topic are fixed values handed to
     * buildChatBundle.
     */
    private fun openChat() {
        val title = getString(R.string.credit_error_chat_title)
        val args: Bundle = MessagesFragment.buildChatBundle(
            title = title,
            toolbarTitleHint = "Products",
            topic = listOf("Alvalix")
        )

        navigationManager.navigate(NavigationCommand(
            this.navigationSource(),
            R.id.action_creditErrorFragment_to_messagesFragment,
            args
        ))
    }

    companion object {

        /**
         * The companion can call the private openChat because it is nested in the class.
         */
        private fun onChatClick(fragment: CreditErrorFragment, view: View) {
            fragment.openChat()
        }

        /**
         * Back navigation is left to navigationManager, with this fragment as the source.
         */
        private fun onNavigationClick(fragment: CreditErrorFragment, view: View) {
            fragment.navigationManager.navigateBack(fragment)
        }
    }
}

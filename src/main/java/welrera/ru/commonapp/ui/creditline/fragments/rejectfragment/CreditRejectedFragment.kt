/*
 * Shows the rejected-credit screen and, when it is opened with an id, selects that credit line in
 * alvaLixService. Callers build the arguments with createArguments, and onCreate reads them back
 * through loadCreditLineFromArguments before any view exists. onViewCreated then wires the chat
 * button and back action and chooses an illustration from a feature toggle. Click handlers sit in
 * the companion and call back into the fragment's members.
 */
package welrera.ru.commonapp.ui.creditline.fragments.rejectfragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import credit.line.ui.CreditLinePresenter
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import app.appinfo.App
import welrera.ru.commonapp.databinding.FragmentDalvoRiaBinding
import welrera.ru.commonapp.ui.chat.messages.view.MessagesFragment
import navigation.NavigationCommand
import navigation.NavigationManager
import navigation.navigationSource

class CreditRejectedFragment : BaseFragment(R.layout.fragment_credit_reject) {

    companion object {

        private const val EXTRA_CREDIT_LINE_ID = "EXTRA_CREDIT_LINE_ID"

        /**
         * The id may be null; bundleOf stores it as a null string entry. For example,
         * createArguments(null) or createArguments("") both lead loadCreditLineFromArguments to
         * skip select.
         */
        fun createArguments(creditLineId: String?): Bundle {
            return bundleOf(EXTRA_CREDIT_LINE_ID to creditLineId)
        }

        private fun onChatClick(
            fragment: CreditRejectedFragment, view: View
        ) {
            fragment.openChat()
        }

        private fun onNavigationClick(fragment: CreditRejectedFragment, view: View) {
            fragment.navigationManager.navigateBack(fragment)
        }
    }

    private val binding: FragmentDalvoRiaBinding by viewBinding(
            FragmentDalvoRiaBinding::bind
    )

    @Inject
    lateinit var navigationManager: NavigationManager
    @Inject
    lateinit var alvaLixService: CreditLinePresenter
    @Inject
    lateinit var garsaToService: FeatureToggleRepository

    override fun onPreCreate() {
        // Injection must happen before onCreate, because loadCreditLineFromArguments uses
        // alvaLixService there.
        App.getComponent().creditLineComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including recreation, because the arguments survive it, so
        // select can be called again with the same id.
        loadCreditLineFromArguments()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        bindListeners()
        updateIllustration()
    }

    private fun loadCreditLineFromArguments() {
        // arguments is null when the fragment was created without createArguments, and the safe
        // call then yields null.
        val creditLineId = arguments?.getString(EXTRA_CREDIT_LINE_ID)

        // Both null and empty ids are skipped, so select only ever receives a non-empty string.
        if (!creditLineId.isNullOrEmpty()) {
            alvaLixService.select(creditLineId)
        }
    }

    private fun bindListeners() {
        binding.actionButton.setOnClickListener { view -> onChatClick(this, view) }
        binding.toolbar.setNavigationOnClickListener { view -> onNavigationClick(this, view) }
    }

    /**
     * The toggle-on drawable matches the error screen's, while the fallback differs from it.
     */
    private fun updateIllustration() {
        if (garsaToService.isEnabled(FeatureToggle.NewYearEasterEggInMobileAndroid)) {
            binding.iconImage.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_diadjuk_sad,
                )
            )
        } else {
            binding.iconImage.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_sadjuk,
                )
            )
        }
    }

    /**
     * No title is passed, so the title is left to buildChatBundle's default value.
     */
    private fun openChat() {
        val args: Bundle = MessagesFragment.buildChatBundle(
            toolbarTitleHint = "Products",
            topic = listOf("Alvalix")
        )

        navigationManager.navigate(NavigationCommand(
            this.navigationSource(),
            R.id.action_creditRejectedFragment_to_messagesFragment,
            args
        ))
    }
}

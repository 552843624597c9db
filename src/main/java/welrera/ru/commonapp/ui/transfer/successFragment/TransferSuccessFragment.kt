/*
 * Shows the success screen for a transfer between two cards. It reads a
 * TransferSuccessFragmentParams from its arguments, fills the sender row, the recipient row and
 * the amount title, and picks a seasonal or a regular success icon by a feature toggle. The
 * navigation manager is injected in onPreCreate, and the toggle repository is fetched in onCreate
 * so that onViewCreated can query it. The back key, the close button and the action button all
 * leave the screen through the same back-stack pop.
 */
package welrera.ru.commonapp.ui.transfer.successFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import app.ui.binding.BankAccountBinding

import navigation.NavigationManager

import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository

import javax.inject.Inject

import welrera.ru.baseComponent.BackPressHandler
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.WelreraApplication

import resources.R

class TransferSuccessFragment : BaseFragment(), BackPressHandler {

    companion object Factory {
        /**
         * Callers build the fragment's arguments here; the key must match the one the params
         * getter reads.
         */
        fun createArguments(params: TransferSuccessFragmentParams) = Bundle().apply {
            putSerializable("ARG_PARAM", params)
        }
    }

    lateinit var navigationManager: NavigationManager
        @Inject set

    /**
     * On first read, missing arguments or a value of another type make the cast throw; after that
     * the params stay cached for the fragment instance.
     */
    private val params: TransferSuccessFragmentParams by lazy {
        arguments?.getSerializable("ARG_PARAM") as TransferSuccessFragmentParams
    }
    private var _binding: BankAccountBinding? = null
    private lateinit var garsaToService: FeatureToggleRepository
    /**
     * Valid only between onCreateView and onDestroyView; onDestroyView clears _binding so the
     * fragment does not hold the destroyed view tree.
     */
    private val binding get() = _binding!!

    override fun onPreCreate() {
        WelreraApplication.getComponent().inject(this)
    }

    /**
     * Navigates itself and returns true, reporting the press as handled.
     */
    override fun onBackPressed(): Boolean {
        navigateBack()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        garsaToService = WelreraApplication.getComponent().featureToggleRepository()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = BankAccountBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // iconView is nullable in the binding, so the safe call skips the icon wherever the layout
        // lacks that view.
        if (garsaToService.isEnabled(FeatureToggle.NewYearEasterEggInMobileAndroid)) {
            binding.iconView?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_transfer_success_new_year))
        } else {
            binding.iconView?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_transfer_success))
        }

        // Card names fill the format strings, while the number endings go separately to
        // showAccountInfo.
        val senderCardLabel = getString(R.string.transfer_success_from_card, params.fromCardName)
        binding.senderInfo.showAccountInfo(senderCardLabel, params.fromCardNumberEnding)

        val recipientCardLabel = getString(R.string.transfer_success_to_card, params.toCardName)
        binding.recipientInfo.showAccountInfo(recipientCardLabel, params.toCardNumberEnding)

        binding.titleView.text = params.sumString
        // Both listeners take the clicked View but ignore it and leave the same way as the back
        // key.
        binding.backButton.setOnClickListener(::onCloseClick)
        binding.actionButton.setOnClickListener(::onDoneClick)
    }

    private fun onCloseClick(view: View) {
        navigateBack()
    }

    private fun onDoneClick(view: View) {
        navigateBack()
    }

    private fun navigateBack() {
        // popInclusive also removes the transfer form (transferFragment, as every caller opens it), leaving the screen
        // that opened the transfer flow.
        navigationManager.popBackStack(this, R.id.transferFragment, inclusive = true)
    }
}

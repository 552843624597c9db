/*
 * Shows a one-time PIN and its countdown for a token secret, and copies the PIN to the clipboard
 * on long press. Before creation the fragment is injected from the feature's component registry.
 * onViewCreated then builds the TokenViewModel from the injected factory, hands it the secret from
 * the arguments, and re-renders on every state emission. Because the ViewModel comes from the
 * injected factory, the injection in onPreCreate must run before onViewCreated. When the state
 * sets the warning flag, the PIN and countdown switch to warning colours.
 */
package welrera.ru.two_factor_authentication.impl.ui.token

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import auth2.PinInfo
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.impl.R
import welrera.ru.impl.databinding.FragmentTwoFactorTokenBinding
import app.twofactor.di.TwoFactorModule
import app.twofactor.di.TwoFactorFragmentInjector as TwoFactorAuthenticationUIComponent
import welrera.ru.two_factor_authentication.impl.ui.token.viewModel.TokenViewModel
import security.PinRequirement

class TwoFactorTokenFragment : BaseFragment(R.layout.fragment_two_factor_token), PinRequirement {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: TokenViewModel
    /**
     * Bound from the fragment's view, so it is usable only while that view exists.
     */
    private val binding by viewBinding(FragmentTwoFactorTokenBinding::bind)

    companion object {
        private const val ARG_SECRET = "ARG_SECRET"
        // A null secret is stored as null, and onViewCreated then passes null to saveSecret, the
        // same as when there are no arguments.
        fun createArguments(secret: String?): Bundle {
            return bundleOf(
                ARG_SECRET to secret,
            )
        }
    }

    // Looks up the feature's UI component in the registry and injects this fragment.
    override fun onPreCreate() {
        val registry = TwoFactorModule.componentStorage
        // Fails immediately if the injector factory was never registered, instead of leaving
        // viewModelFactory uninitialised and failing later at first use.
        val factory = registry.factories[TwoFactorAuthenticationUIComponent::class.java.name]
            ?: throw IllegalStateException("Factory for ${TwoFactorAuthenticationUIComponent::class.java.name} not registered")
        (registry.createComponent(factory) as TwoFactorAuthenticationUIComponent).injectTwoFactorToken(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(TokenViewModel::class.java)
        viewModel.saveSecret(arguments?.getString(ARG_SECRET))
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is never touched after that point.
        viewModel.getState().observe(viewLifecycleOwner) { bindPinInfo(it.pinInfo, it.isWarning) }
        setupViews()
    }

    private fun bindPinInfo(pinInfo: PinInfo, isWarning: Boolean) {
        binding.pin.text = pinInfo.code
        binding.validityPeriod.text = getString(R.string.two_factor_token_validity_period, pinInfo.countDownTime)
        // Both texts always switch colour together, so the PIN and its countdown share one colour
        // scheme.
        if (isWarning) {
            binding.pin.setTextColor(ContextCompat.getColor(requireContext(), R.color.two_factor_token_warning))
            binding.validityPeriod.setTextColor(ContextCompat.getColor(requireContext(), R.color.two_factor_token_warning))
        } else {
            binding.pin.setTextColor(ContextCompat.getColor(requireContext(), R.color.two_factor_token_pin))
            binding.validityPeriod.setTextColor(ContextCompat.getColor(requireContext(), R.color.two_factor_token_validity_period))
        }
    }

    private fun setupViews() {
        setupCopyListener()
        binding.backButton.setOnClickListener { onBackClicked(it) }
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun setupCopyListener() = with(binding.pin) {
        setOnLongClickListener { onLongClickListener(it) }
    }

    private fun onLongClickListener(view: View): Boolean {
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies whatever text is currently shown, which is the last bound code; the clip label is
        // empty.
        val clip = ClipData.newPlainText("", binding.pin.text)
        clipboard.setPrimaryClip(clip)

        NotificationBanner(requireContext()).Builder().apply {
            setMessage(getString(R.string.two_factor_token_copied))
            setType(NotificationBannerView.NotificationType.SUCCESS)
            setDismissable(true)
            show(true)
        }

        // Returning true consumes the long press, so no ordinary click is delivered after it.
        return true
    }
}

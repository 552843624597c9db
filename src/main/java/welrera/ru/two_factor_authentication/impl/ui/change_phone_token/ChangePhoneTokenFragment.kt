/*
 * Shows a two-factor token with the time left before it refreshes, drawing whatever state the view
 * model publishes. In onPrepare the fragment gets a component from TwoFactorModule's storage and
 * injects itself through it. onState switches between a progress indicator and three text views.
 * Token text turns to a warning colour once five seconds or fewer remain. An error hides
 * everything and raises a dismissable banner.
 */
package welrera.ru.two_factor_authentication.impl.ui.change_phone_token

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.design.extensions.makeInvisible
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.impl.R
import welrera.ru.impl.databinding.FragmentChangePhoneTokenBinding
import app.twofactor.di.TwoFactorModule
import app.twofactor.di.TwoFactorFragmentInjector as TwoFactorAuthenticationUIComponent
import welrera.ru.two_factor_authentication.impl.ui.change_phone_token.ChangePhoneTokenState.ErrorState
import welrera.ru.two_factor_authentication.impl.ui.change_phone_token.ChangePhoneTokenState.LoadingState
import welrera.ru.two_factor_authentication.impl.ui.change_phone_token.ChangePhoneTokenState.TokenReady

class ChangePhoneTokenFragment :
    MvvmFragment<Any, ChangePhoneTokenState, ChangePhoneTokenViewModel>(R.layout.fragment_change_phone_token) {
    override fun getViewModelClass() = ChangePhoneTokenViewModel::class.java

    val binding by viewBinding(FragmentChangePhoneTokenBinding::bind)

    /**
     * A getter, so each access builds the list from the current binding rather than holding views
     * from an earlier one.
     */
    private val textViews get() = listOf(binding.tokenTitle, binding.tokenValue, binding.tokenUpdateTime)

    // Resolves the registered UI component factory and injects this fragment
    override fun onPrepare() {
        val store = TwoFactorModule.componentStorage
        // Factories are keyed by the injector interface's class name, so a missing registration
        // fails here with a message naming that interface.
        val factory = store.factories[TwoFactorAuthenticationUIComponent::class.java.name]
            ?: throw IllegalStateException("Factory for " + TwoFactorAuthenticationUIComponent::class.java.name + " not registered")
        (store.getComponent(factory) as TwoFactorAuthenticationUIComponent).injectChangePhoneToken(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            // The toolbar's navigation icon does the same as the system back action.
            requireActivity().onBackPressed()
        }
    }

    override fun onState(state: ChangePhoneTokenState): Unit = with(binding) {
        when (state) {
            is LoadingState -> {
                textViews.forEach { it.makeInvisible() }
                progress.show()
            }
            is TokenReady -> {
                textViews.forEach { it.show() }
                progress.makeInvisible()
                tokenValue.text = state.token
                // The seconds value fills a formatted string resource, so the wording and units
                // come from resources.
                tokenUpdateTime.text = getString(R.string.str_time_after_last_update, state.secondsLeft)
                // The threshold is inclusive: secondsLeft 5 gives the negative colour, 6 gives the
                // normal colours.
                if (state.secondsLeft <= 5L) {
                    tokenValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.negative_icon))
                    tokenUpdateTime.setTextColor(ContextCompat.getColor(requireContext(), R.color.negative_icon))
                } else {
                    tokenValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.paragraph))
                    tokenUpdateTime.setTextColor(ContextCompat.getColor(requireContext(), R.color.text2))
                }
            }
            // ErrorState is an object, so it is matched by equality rather than with is.
            ErrorState -> {
                textViews.forEach { it.makeInvisible() }
                progress.makeInvisible()
                val activity = requireActivity()
                // A new banner is built and shown each time ErrorState arrives, so repeated errors
                // give repeated banners.
                NotificationBanner(activity).Builder().apply {
                    setMessage(getString(R.string.str_error_while_two_factor_getting_token))
                    setType(NotificationBannerView.NotificationType.ERROR)
                    setDismissable(true)
                }.show(false)
            }
        }
    }
}

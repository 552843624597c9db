/*
 * Shows a screen saying a transfer cannot be made, built from TransferImpossibleFragmentParams
 * that callers pack with createArguments and the fragment unpacks lazily from its arguments.
 * onViewCreated picks the picture by a feature toggle, sets the title and description, then wires
 * the single action button by ButtonAction subtype. NoAction makes the button go back through
 * navigationManager, as the toolbar arrow also does. CurrencyButtonAction opens the new currency
 * account host with the chosen currency and clears part of the back stack.
 */
package welrera.ru.commonapp.ui.transfer.impossibleFragment

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import app.ui.binding.TransferImpossibleBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository as FeatureTogglingService
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.bankServices.currencyAccount.CurrencyParams
import welrera.ru.commonapp.ui.bankServices.currencyAccount.NewCurrencyAccountHostFragment
import welrera.ru.repository.bankaccounts.datamodel.CurrencyInfo
import app.resources.DrawableRes2
import app.resources.ResIdsPrimary
import app.resources.ResourceIds2
import resources.ViewIds

class TransferImpossibleFragment : BaseFragment(ResIdsPrimary.fragment_transfer_impossible) {
    @Inject
    lateinit var navigationManager: NavigationManager
    @Inject
    lateinit var garsaToService: FeatureTogglingService
    private val binding by viewBinding(
        { fragment: Fragment -> TransferImpossibleBinding.bind(fragment.requireView()) }
    )
    /**
     * Read first in onViewCreated; it throws if the arguments are absent or hold no
     * TransferImpossibleFragmentParams under ARG_PARAM, because both branches below then yield
     * null.
     */
    private val params by lazy {
        (arguments?.let {
            // Android 13+ offers a type-safe getSerializable overload
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("ARG_PARAM", TransferImpossibleFragmentParams::class.java)
            } else {
                // Below Android 13 the untyped call is used, and the safe cast turns a value of
                // another type into null.
                it.getSerializable("ARG_PARAM") as? TransferImpossibleFragmentParams
            }
        } ?: throw IllegalStateException("Missing TransferImpossibleFragmentParams in arguments"))
    }

    override fun onPreCreate() {
        // Runs before creation; garsaToService is read in onViewCreated and navigationManager on
        // clicks, and either lateinit field throws on access if it was never set.
        WelreraApplication.getComponent().getCryptoSettings(this)
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
    }

    private fun onNavigationClick(view: View) {
        navigationManager.navigateBack(this)
    }

    private fun navigateToCurrencyAccount(currency: CurrencyInfo?) {
        // Inclusive popUpTo removes pop_up_target and every entry above it from the back stack
        // before the host opens, so going back does not return to them.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(ViewIds.pop_up_target, true)
            .build()
        navigationManager.navigate(
            NavigationCommand(
                NavigationHelper.navController(this),
                ViewIds.new_currency_account_host,
                NewCurrencyAccountHostFragment.createArguments(CurrencyParams(currency)),
                navOptions
            )
        )
    }

    private fun onCloseClick(view: View) {
        navigationManager.navigateBack(this)
    }

    private fun onCurrencyButtonClick(view: View, buttonAction: ButtonAction) {
        // Reached only from the CurrencyButtonAction branch in onViewCreated, so the cast holds
        // for that caller.
        navigateToCurrencyAccount((buttonAction as CurrencyButtonAction).selectedCurrency)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        // The toggle only swaps the picture; the text and button setup below are the same either
        // way.
        if(garsaToService.isEnabled(FeatureToggle.NewYearEasterEggInMobileAndroid)) {
            binding.imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    DrawableRes2.new_year_transfer_impossible
                )
            )
        } else {
            binding.imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    DrawableRes2.transfer_impossible
                )
            )
        }

        binding.titleView.setText(params.title)
        binding.descriptionView.setText(params.description)

        val buttonAction = params.buttonAction

        // A new ButtonAction subtype needs its own branch here, otherwise the button keeps its
        // layout text and gets no click listener.
        when (buttonAction) {
            is NoAction -> {
                binding.actionButton.setText(ResourceIds2.action_close)
                binding.actionButton.setOnClickListener(::onCloseClick)
            }
            is CurrencyButtonAction -> {
                // The label comes from the params, unlike NoAction, which uses the close string
                // resource.
                binding.actionButton.setText(buttonAction.buttonText)
                binding.actionButton.setOnClickListener { view ->
                    onCurrencyButtonClick(view, buttonAction)
                }
            }
        }
    }

    companion object {
        /**
         * The key must match the one params reads; params is stored as Serializable, so everything
         * it reaches, CurrencyInfo included, must serialize as well.
         */
        fun createArguments(params: TransferImpossibleFragmentParams) = Bundle().apply {
            putSerializable("ARG_PARAM", params)
        }
    }
}

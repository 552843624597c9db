/*
 * Routes the user into the currency-account flow. After injection in onPreCreate, the presenter
 * from providePresenter pushes the currency list into setupCurrencies on first attach.
 * setupCurrencies reads CurrencyParams from the fragment arguments, then either opens the account
 * screen for a resolved currency or shows the selection screen. Both routes remove this host from
 * the back stack.
 */
package welrera.ru.commonapp.ui.bankServices.currencyAccount

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import javax.inject.Provider
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.repository.bankaccounts.datamodel.CurrencyInfo
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.resources.ResIdsPrimary
import app.resources.ResourceIds

class NewCurrencyAccountHostFragment :
    BaseFragment(ResIdsPrimary.fragment_new_currency_account_host),
    CurrencySelectionView {

    companion object {
        /**
         * The key must stay equal to the one read back in setupCurrencies, or the params are never
         * found and the selection screen always opens.
         */
        fun createArguments(params: CurrencyParams): Bundle =
            bundleOf("CURRENCY_PARAMS" to params)
    }

    @Inject
    lateinit var presenterProvider: Provider<NewCurrencyAccountPresenter>

    @Inject
    lateinit var navigationManager: NavigationManager

    @InjectPresenter
    lateinit var presenter: NewCurrencyAccountPresenter

    /**
     * Popping up to this host inclusively removes it from the back stack, so going back from the
     * selection screen does not land on this host again.
     */
    private fun showCurrencySelection() {
        val currencySetupGraph = NavOptions.Builder().setPopUpTo(
            ResourceIds.newCurrencyAccountHostFragment,
            inclusive = true,
        ).build()

        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.of(this),
                destinationId = ResourceIds.currencySelectionFragment,
                args = CurrencySelectionFragment.createArgs(),
                navOptions = currencySetupGraph,
            )
        )
    }

    /**
     * The back stack is handled the same way as in showCurrencySelection, and the resolved
     * currency reaches the account screen through its createArgs.
     */
    private fun openCurrencyAccount(currency: CurrencyInfo) {

        val currencySetupGraph = NavOptions.Builder().setPopUpTo(
            ResourceIds.newCurrencyAccountHostFragment,
            inclusive = true,
        ).build()

        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.of(this),
                destinationId = ResourceIds.openCurrencyAccountFragment,
                args = OpenCurrencyAccountFragment.createArgs(currency),
                navOptions = currencySetupGraph,
            )
        )
    }

    /**
     * Called with the repository's list when the presenter first attaches, and the list is used
     * only to look up the requested ISO code.
     */
    override fun setupCurrencies(currencies: List<CurrencyInfo>) {

        // From API 33 the typed getSerializable overload is used. Older versions use the untyped
        // call with a safe cast, so a value of another type yields null, just like a missing key
        // or absent arguments.
        val currencyParams = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments
                ?.getSerializable(
                    "CURRENCY_PARAMS",
                    CurrencyParams::class.java
                )
        } else {
            @Suppress("DEPRECATION") arguments
                ?.getSerializable("CURRENCY_PARAMS") as? CurrencyParams
        }

        // A currency matching the requested ISO code wins over the preselected one
        val selectedCurrency = currencyParams?.getSelectedCurrencyByCurrencyType()
            ?.let { isoCode -> currencies.firstOrNull { it.isoCode == isoCode } }
            ?: currencyParams?.getSelectedCurrency()

        // openCurrencyAccount returns Unit, never null, so the elvis branch runs only when no
        // currency was resolved. That happens when params are absent, or when the requested ISO
        // code is not in currencies and no preselected currency is set.
        selectedCurrency?.let {
            openCurrencyAccount(it)
        } ?: showCurrencySelection()
    }

    /**
     * Fills presenterProvider and navigationManager, both lateinit. This must run before
     * providePresenter or either navigation method, otherwise they throw
     * UninitializedPropertyAccessException.
     */
    override fun onPreCreate() {
        WelreraApplication.getComponent().plus(CurrencyAccountModule()).inject(this)
    }

    @ProvidePresenter
    fun providePresenter(): NewCurrencyAccountPresenter = presenterProvider.get()
}

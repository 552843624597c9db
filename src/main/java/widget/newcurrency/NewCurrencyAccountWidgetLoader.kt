/*
 * Decides whether the new-currency-account widget is available and wraps the answer in a builder.
 * When load is called, it reads a feature toggle, two stored flags and the selected account's
 * tariff sysName synchronously. It then emits the result at once.
 */
package widget.newcurrency

import app.formatting.PreferencesStorage
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import io.reactivex.Single
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.ui.widget.WidgetBuilder
import welrera.ru.commonapp.ui.widget.WidgetLoader

class NewCurrencyAccountWidgetLoader(private val garsaToService: FeatureToggleRepository,
                                     private val sharedPreferencesUtils: PreferencesStorage,
                                     private val accountContext: AccountState) : WidgetLoader {

    /**
     * Tariff sysName values for which the widget stays unavailable; contains matches them exactly,
     * including case.
     */
    private val excludedTariffs = listOf("fleetsingle", "fleetmini", "fleetmaxi")

    override fun load(): Single<WidgetBuilder> {
        val isToggledOn: Boolean = garsaToService
                .isEnabled(FeatureToggle.MobileAccountOpeningWidget)

        val isWidgetHidden = sharedPreferencesUtils.getBooleanOrFalse("hide_currency_widget")

        val haveForeignAccounts = sharedPreferencesUtils.getBooleanOrFalse("have_foreign_accounts")

        val selectedAccountInfo = accountContext.selectedAccountInfo
        // A null selected account gives a null sysName, which is not in the list, so the tariff
        // then counts as not excluded.
        val isExcludedTariff = excludedTariffs.contains(selectedAccountInfo?.sysName)

        // All four conditions must hold. For example, with the toggle on, the widget not hidden,
        // no foreign accounts and sysName "fleetmini", the result is false because the tariff is
        // excluded.
        val result = isToggledOn && !isWidgetHidden && !haveForeignAccounts && !isExcludedTariff

        // Emits even when the result is false; the builder then reports itself unavailable instead
        // of the Single failing.
        return Single.just(NewCurrencyAccountWidgetBuilder(result))
    }
}

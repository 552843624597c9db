/*
 * Decides whether SBP payments are on for the current user by requiring all three checks: the
 * default company's sbp featureEnabled flag, the SbpPayments feature toggle, and the tariff test
 * on the company's sysName. Each check runs once, on first read, and its result is cached for this
 * object's lifetime, so later changes to settings or toggles are not seen. isConfirmed is not
 * cached and asks AccountState on every read.
 */
package welrera.ru.commonapp.sbp

import app.api.StatusFlags
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import welrera.ru.commonapp.app.UserSettings
import welrera.ru.commonapp.dataModel.tariffs.Tariff2
import welrera.ru.commonapp.logic.AccountState

/**
 * Набор правил, которым должен удовлетворять текущий пользователь (аккаунт выбранной организации и т.п.).
 */
class SbpFeatures(
    private val garsaToService: FeatureToggleRepository,
    private val baseData: UserSettings,
    private val accountContext: AccountState
) : StatusFlags {

    private val accountFlag: Lazy<Boolean> = lazy { isEligibleAccount() }
    private val featureFlag: Lazy<Boolean> = lazy { isEnabledFeature() }
    private val tariffFlag: Lazy<Boolean> = lazy { isEligibleTariff() }

    private fun isEligibleAccount(): Boolean {
        val defaultCompany = baseData.defaultCompany2

        return defaultCompany != null && defaultCompany.sbp?.featureEnabled == true
    }

    private fun isEnabledFeature(): Boolean {
        return garsaToService.isEnabled(FeatureToggle.SbpPayments)
    }

    private fun isEligibleTariff(): Boolean {
        val defaultCompany = baseData.defaultCompany2

        return Tariff2.isNotAnticrisisOrReserv(defaultCompany?.sysName)
    }

    private fun isAccountEligible() = accountFlag.value

    private fun isFeatureEnabled() = featureFlag.value

    private fun isTariffEligible() = tariffFlag.value

    /**
     * && short-circuits, so the toggle and tariff lazies are computed only after the account check
     * passes.
     */
    override val isEnabled: Boolean get() = isAccountEligible() && isFeatureEnabled() && isTariffEligible()

    override val isConfirmed: Boolean get() = accountContext.getPaymentByPhoneFlag()

}

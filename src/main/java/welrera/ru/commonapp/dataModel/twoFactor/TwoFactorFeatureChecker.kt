/*
 * Reports two-factor availability in two ways: isAvailable checks permission 4 on the account
 * state synchronously, while observeAvailable waits on the feature toggle repository.
 */
package welrera.ru.commonapp.dataModel.twoFactor

import app.providers.FeatureToggleRepository
import auth2.AuthAvailability
import io.reactivex.Single
import welrera.ru.commonapp.logic.AccountState

class TwoFactorFeatureChecker(
    private val accountContext: AccountState,
    private val garsaToService: FeatureToggleRepository
) : AuthAvailability {

    override fun isAvailable(): Boolean {
        return accountContext.hasPermission(4)
    }

    /**
     * Emits whatever garsaToService.observeInitialized yields and does not consult the account
     * permission.
     */
    override fun observeAvailable(): Single<Boolean> {
        return garsaToService.observeInitialized()
    }
}

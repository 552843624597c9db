/*
 * Builds the SBP feature status object from the feature toggles, user settings and account state
 * passed in.
 */
package app.commonapp.injection

import app.api.StatusFlags
import app.providers.FeatureToggleRepository
import welrera.ru.commonapp.app.UserSettings
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.sbp.SbpFeatures

class SbpServiceFactory {

    fun createSbpService(
        garsaToService: FeatureToggleRepository,
        baseData: UserSettings,
        accountContext: AccountState
    ): StatusFlags {

        // Returned as StatusFlags, hiding SbpFeatures; a new instance is made per call.
        return SbpFeatures(garsaToService, baseData, accountContext)

    }

}

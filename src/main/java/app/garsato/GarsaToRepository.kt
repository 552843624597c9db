package app.garsato

import app.features.loginbymobile.LoginByMobileFeatureDto
import io.reactivex.Single as A_2

/**
 * Data source for server-side feature flags and the login-by-mobile feature settings.
 */
interface GarsaToRepository {

    /**
     * Emits the names of features enabled for this client.
     */
    fun getAvailableFeatures(): A_2<Array<String>>

    fun getLoginByMobileFeature(): A_2<LoginByMobileFeatureDto>
}

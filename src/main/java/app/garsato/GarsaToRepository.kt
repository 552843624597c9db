/*
 * Declares Rx Single sources for the list of available feature names and for the login-by-mobile
 * feature settings.
 */
package app.garsato

import app.features.loginbymobile.LoginByMobileFeatureDto
import io.reactivex.Single

interface GarsaToRepository {

    fun getAvailableFeatures(): Single<Array<String>>

    fun getLoginByMobileFeature(): Single<LoginByMobileFeatureDto>
}

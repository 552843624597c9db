/*
 * Implements the app-level GarsaToRepository by passing both calls straight to IGarsaToApi and
 * returning its Single unchanged, with no caching or mapping.
 */
package garsato

import app.features.loginbymobile.LoginByMobileFeatureDto
import io.reactivex.Single
import welrera.ru.repository.garsaTo.api.IGarsaToApi

class GarsaToRepository(private val api: IGarsaToApi) : app.garsato.GarsaToRepository {
    override fun getAvailableFeatures(): Single<Array<String>> {
        return api.getAvailableFeatures()
    }

    override fun getLoginByMobileFeature(): Single<LoginByMobileFeatureDto> {
        return api.getLoginByMobileFeature()
    }

}

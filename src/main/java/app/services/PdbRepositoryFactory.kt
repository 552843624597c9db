/*
 * Builds a PdbInfoRepository around a Retrofit-created IPdbApi client and returns it typed only as
 * a ResultProvider.
 */
package app.services

import app.network.RetrofitServiceFactory
import app.pdb.PdbInfoRepository
import app.sbp.source.ResultProvider
import welrera.ru.repository.pdb.api.IPdbApi

class PdbRepositoryFactory {
    fun createPdbRepository(apiFactory: RetrofitServiceFactory): ResultProvider {
        val api = apiFactory.createService(IPdbApi::class.java)
        return PdbInfoRepository(api)
    }
}

/*
 * Serves company services from the CRM endpoint and bank services from the config server, holding
 * on to the config-server Single after the first request.
 */
package services.repository

import app.bankservices.di.BankServicesConfigApi
import app.network2.ApiRepository
import app.network2.ConfigServices
import io.reactivex.Single
import app.bankservices.BankServices as BankServicesFromConfigDto
import app.bankservices.BankServicesFromCrmDto

class BankServicesRepositoryImpl(
    private val apiServices: ApiRepository,
    private val configServices: ConfigServices
) : BankServicesConfigApi {

    /**
     * Set to true on the first config-server request and never reset, so the stored Single below
     * is reused for as long as this instance lives.
     */
    private var isBankServicesLoaded = false
    private var bankServices: Single<BankServicesFromConfigDto>? = null


    override fun fetchCompanyServices(companyId: String): Single<BankServicesFromCrmDto> {
        return apiServices.getServicesFromCrm(companyId)
    }

    /**
     * The first call stores one getBankServices() Single and returns the result of a second
     * getBankServices() call. Every later call returns the stored Single, so the cast cannot meet
     * null there.
     */
    override fun getBankServicesFromConfigServer(): Single<BankServicesFromConfigDto> {
        return if (isBankServicesLoaded) {
            bankServices as Single<BankServicesFromConfigDto>
        } else {
            isBankServicesLoaded = true
            bankServices = configServices.getBankServices()
            configServices.getBankServices()
        }
    }

}

/*
 * Implements the bank services repository by passing each call straight to the injected config API
 * and returning its Single unchanged, with no caching, mapping or error handling in between.
 */
package app.bankservices2

import app.bankservices.BankServices
import app.bankservices.BankServicesFromCrmDto
import app.bankservices.di.BankServicesConfigApi
import app.bankservices.di.BankServicesRepository
import io.reactivex.Single

class BankServicesRepositoryImpl(
                                 private val iBankServicesApi: BankServicesConfigApi
) : BankServicesRepository {

    /**
     * The company id is forwarded as given, without any checks.
     */
    override fun fetchCompanyInfo(companyId: String): Single<BankServicesFromCrmDto> {
        return iBankServicesApi.fetchCompanyServices(companyId)
    }

    override fun fetchBankServices(): Single<BankServices> {
        return iBankServicesApi.getBankServicesFromConfigServer()
    }
}

package app.bankservices2

import app.bankservices.BankServices
import app.bankservices.BankServicesFromCrmDto
import app.bankservices.di.BankServicesConfigApi
import app.bankservices.di.BankServicesRepository
import io.reactivex.Single as A_2

/**
 * Adds no caching or mapping: each call returns the API's stream unchanged, including a null.
 */
class BankServicesRepositoryImpl(
                                 private val iBankServicesApi: BankServicesConfigApi
) : BankServicesRepository {

    /**
     * companyId is forwarded as given, without any checks.
     */
    override fun fetchCompanyInfo(companyId: String): A_2<BankServicesFromCrmDto> {
        return iBankServicesApi.fetchCompanyServices(companyId)
    }

    override fun fetchBankServices(): A_2<BankServices> {
        return iBankServicesApi.getBankServicesFromConfigServer()
    }
}

/*
 * Builds a RefillApi by wrapping the four services it is given in a new RefillInteractor. Each
 * call creates a separate instance, and the factory keeps no state of its own.
 */
package app.di3

import app.di.modules.CommissionRepository
import app.di.network2.DefaultPaymentPurposeRepository
import app.refill.RefillInteractor
import bankaccounts.BankAccountsApi
import refill.RefillService

public class RefillApiFactory {
    public fun create(
        refillRepository: RefillService,
        bankAccountService: BankAccountsApi,
        comissionBusinessService: CommissionRepository,
        defaultPaymentPurposeService: DefaultPaymentPurposeRepository,
    ): RefillApi {
        // Named arguments pin each service to its matching parameter, so reordering the parameters
        // cannot silently swap them.
        return RefillInteractor(
            refillRepository = refillRepository,
            bankAccountService = bankAccountService,
            comissionBusinessService = comissionBusinessService,
            defaultPaymentPurposeService = defaultPaymentPurposeService,
        )
    }
}

/*
 * Snapshot of one credit line, its minimum payment and the bank service link data, which
 * CreditLineState.toKznState reads to choose what to show. The secondary constructors build it
 * from a BankService, or from a Company plus configured BankServices. A third one copies an
 * existing snapshot with a new rejectedShown flag. A null company gives a null creditLine and
 * therefore HIDDEN, and no matching configured service leaves bankServiceShow false, which also
 * hides the block.
 */
package credit.line.ui

import app.bankservices.BankServices
import app.company.blocking.Company
import app.events.CreditLineBase
import app.events.CreditType
import bank.service.BankService

class CreditLineViewState(
    val creditLine: CreditLineBase?,
    val minPayment: Double,
    val bankServiceUrl: String?,
    val bankServiceName: String?,
    val bankServiceProductSystem: String?,
    val bankServiceProductGroup: String?,
    val bankServiceShow: Boolean,
    val rejectedShown: Boolean
) {
    /**
     * Always sets bankServiceShow to true and rejectedShown to false; minPayment defaults to -1.0,
     * which never counts as a payment due.
     */
    constructor(
        creditLine: CreditLineBase?,
        minPayment: Double = -1.0,
        bankService: BankService
    ) : this(
        creditLine,
        minPayment,
        bankService.serviceUrlLanding,
        bankService.name,
        bankService.productSystem,
        bankService.productGroup,
        true,
        false
    )

    // Every bank service field comes from the first configured service offering MODUL_CREDIT
    constructor(
        company: Company?,
        minPayment: Double,
        bankServicesFromConfig: BankServices
    ) : this(
        company?.creditLine,
        minPayment,
        bankServicesFromConfig.services.firstOrNull { service ->
            service.productNames.contains(CreditType.MODUL_CREDIT.creditType)
        }?.url,
        bankServicesFromConfig.services.firstOrNull { service ->
            service.productNames.contains(CreditType.MODUL_CREDIT.creditType)
        }?.name,
        bankServicesFromConfig.services.firstOrNull { service ->
            service.productNames.contains(CreditType.MODUL_CREDIT.creditType)
        }?.productSystem,
        bankServicesFromConfig.services.firstOrNull { service ->
            service.productNames.contains(CreditType.MODUL_CREDIT.creditType)
        }?.productGroup,
        bankServicesFromConfig.services.firstOrNull { service ->
            service.productNames.contains(CreditType.MODUL_CREDIT.creditType)
        }?.isShow ?: false,
        false
    )

    /**
     * Copies every field except rejectedShown; passing true hides any MODUL_CREDIT or KZN line at
     * the next getState call.
     */
    constructor(viewModel: CreditLineViewState, rejectedShown: Boolean) : this(
        viewModel.creditLine,
        viewModel.minPayment,
        viewModel.bankServiceUrl,
        viewModel.bankServiceName,
        viewModel.bankServiceProductSystem,
        viewModel.bankServiceProductGroup,
        viewModel.bankServiceShow,
        rejectedShown
    )

    fun getState(): CreditLineState {
        return CreditLineState.toKznState(this)
    }
}

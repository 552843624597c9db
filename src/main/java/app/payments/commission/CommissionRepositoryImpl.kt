/*
 * Implements CommissionService by handing each call to ICommissionApi and returning its Single
 * unchanged. The A2c calculation is the one exception: its response goes through
 * CommissionErrorCheck, so a server-reported error arrives as an error signal instead of a normal
 * value. Nothing is cached or retried here. Threading is left to whoever subscribes.
 */
package app.payments.commission

import app.commission.CommissionService
import app.commission2.CalculateCommissionRequest
import app.commission2.CalculateCommissionResponseDto
import app.commission2.CommissionCalculationException
import app.commission2.CommissionInfoB2PayDto
import app.commission2.CalculateCommissionMultiCometRequest
import app.commission2.PaymentRequestDto
import app.commission2.RequestIdContainer
import app.commission2.TransactionCommissionRequestDto
import app.commission2.TransactionCommissionResponseDto
import io.reactivex.Single
import welrera.ru.repository.comission.api.ICommissionApi

class CommissionRepositoryImpl(private val commissionApi: ICommissionApi) : CommissionService {

    /**
     * The service's applyCommission maps to the API's getCommissionForTransaction, passing the
     * same transaction id and request.
     */
    override fun applyCommission(
        transactionId: String,
        commissionRequest: TransactionCommissionRequestDto
    ): Single<TransactionCommissionResponseDto> {
        return commissionApi.getCommissionForTransaction(transactionId, commissionRequest)
    }

    /**
     * A throw inside map makes the Single fail with that exception, so subscribers see
     * CommissionCalculationException in onError. The B2c and transaction calculations skip this
     * check and return error fields as plain data.
     */
    override fun calculateCommissionForA2c(request: CalculateCommissionRequest): Single<CalculateCommissionResponseDto> {
        return commissionApi.calculateCommissionForA2c(request)
            .map { CommissionErrorCheck(it) }
    }

    override fun calculateCommissionForB2c(
        amount: Double,
        bankAccountId: String
    ): Single<CalculateCommissionResponseDto> {
        return commissionApi.calculateCommissionForB2c(amount, bankAccountId)
    }

    override fun calculateCommissionForTransaction(request: PaymentRequestDto): Single<Double> {
        return commissionApi.calculateCommissionForTransaction(request)
    }

    override fun calculateCommissionMultiComet(
        request: List<CalculateCommissionMultiCometRequest>
    ): Single<RequestIdContainer> {
        return commissionApi.calculateCommissionMultiComet(request)
    }

    override fun getCommissionB2PayInfo(
        collectionType: String,
        amount: Double,
        bankAccountId: String
    ): Single<CommissionInfoB2PayDto> {
        return commissionApi.getCommissionB2PayInfo(collectionType, amount, bankAccountId)
    }

    // Turns a response that carries a non-empty error into an exception
    private object CommissionErrorCheck {
        /**
         * A null or empty error string passes the DTO through untouched. A non-empty one, such as
         * "limit", throws with that text, with errorType parsed by fromServerName and with the
         * commission rate attached.
         */
        operator fun invoke(dto: CalculateCommissionResponseDto): CalculateCommissionResponseDto {
            if (!dto.error.isNullOrEmpty()) {
                throw CommissionCalculationException(
                    dto.error,
                    CommissionCalculationException.CommissionErrorType.fromServerName(dto.errorType),
                    dto.commissionRate
                )
            }
            return dto
        }
    }
}

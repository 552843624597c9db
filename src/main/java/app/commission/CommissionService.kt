package app.commission

import app.commission2.CalculateCommissionRequest
import app.commission2.CalculateCommissionResponseDto
import app.commission2.CommissionInfoB2PayDto
import app.commission2.CalculateCommissionMultiCometRequest
import app.commission2.PaymentRequestDto
import app.commission2.RequestIdContainer
import app.commission2.TransactionCommissionRequestDto
import app.commission2.TransactionCommissionResponseDto
import io.reactivex.Single

/**
 * Contract for commission requests by payment type (A2C, B2C, B2Pay, single and batch).
 * CommissionApiModule binds it to CommissionRepositoryImpl.
 */
interface CommissionService {

    /**
     * Get commission for A2C transaction.
     *
     * @param request Commission request body. See [CalculateCommissionRequest]
     *
     * @return Calculating commission success response.
     */
    fun calculateCommissionForA2c(
        request: CalculateCommissionRequest
    ): Single<CalculateCommissionResponseDto>

    /**
     * Get commission for B2C transaction.
     *
     * @param amount amount of payment.
     * @param bankAccountId bank account identity.
     *
     * @return Calculating commission success response.
     */
    fun calculateCommissionForB2c(amount: Double,
                                  bankAccountId: String
    ): Single<CalculateCommissionResponseDto>

    /**
     * Get commission for transaction.
     *
     * @param request request for calculate commission
     *
     * @return amount of commission
     */
    fun calculateCommissionForTransaction(request: PaymentRequestDto): Single<Double>

    /**
     * Get commission for a list of transactions.
     *
     * @param request list of requests for calculate commission
     */
    fun calculateCommissionMultiComet(request: List<CalculateCommissionMultiCometRequest>): Single<RequestIdContainer>

    /**
     * Get commission info for B2Pay transaction.
     *
     * @param collectionType type of commission collection.
     * @param amount amount of payment.
     * @param bankAccountId bank account identity.
     *
     * @return Commission info.
     */
    fun getCommissionB2PayInfo(
        collectionType: String,
        amount: Double,
        bankAccountId: String
    ): Single<CommissionInfoB2PayDto>

    /**
     * Unlike the calculate methods, this takes the target transaction's id alongside the request
     * body and returns a per-transaction response.
     */
    fun applyCommission(transactionId: String,
                        commissionRequest: TransactionCommissionRequestDto
    ): Single<TransactionCommissionResponseDto>

}

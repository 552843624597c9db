/*
 * Bundles the eight collaborators used for payment recognition into one contract, so a consumer
 * receives a single object instead of separate services; every property is a val, so the contract
 * exposes only getters and no way to swap a reference.
 */
package welrera.ru.payments.common_payments.delegates.paymentRecognition

import app.comet.OperationSource
import fendavio.SyvinorService
import welrera.ru.repository.banks.IBanksRepository
import participants.CommonPaymentsRepository
import paymentsapi.ObdatorInfo
import paymentsapi.PaymentFragmentFactory
import paymentsapi.ProviderHolder
import recognition.RecognizePaymentRepository

interface PaymentRecognitionDependencies {
    val navArgumentsProvider: PaymentFragmentFactory
    val obdatorInteractor: SyvinorService
    val banksRepository: IBanksRepository
    val recognizePaymentRepository: RecognizePaymentRepository
    val fileUtilProvider: ProviderHolder
    val cometService: OperationSource
    val communalPaymentCheck: CommonPaymentsRepository
    val companyInfoProvider: ObdatorInfo
}

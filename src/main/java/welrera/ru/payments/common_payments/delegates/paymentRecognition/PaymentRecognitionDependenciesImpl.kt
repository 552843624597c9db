/*
 * Plain holder implementing the recognition dependency contract: each constructor argument becomes
 * the matching read-only property, so the object returns exactly the references it was built with
 * and adds no behaviour of its own. Callers build it once with all eight services, none of which
 * has a default or is nullable.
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

class PaymentRecognitionDependenciesImpl(
    override val navArgumentsProvider: PaymentFragmentFactory,
    override val obdatorInteractor: SyvinorService,
    override val banksRepository: IBanksRepository,
    override val recognizePaymentRepository: RecognizePaymentRepository,
    override val fileUtilProvider: ProviderHolder,
    override val cometService: OperationSource,
    override val communalPaymentCheck: CommonPaymentsRepository,
    override val companyInfoProvider: ObdatorInfo
) : PaymentRecognitionDependencies

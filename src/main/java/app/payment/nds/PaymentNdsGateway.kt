package app.payment.nds

import app.feature.NdsRepository
import app.event.SettingsState
import io.reactivex.disposables.Disposable as OperationResult
import app.tax.model.TaxInfo
import io.reactivex.Maybe as m_2

/**
 * Adapts the data-layer NdsRepository to the feature interface; every call is forwarded unchanged
 * with the same arguments.
 */
class PaymentNdsGateway(
        private val iDefaultPaymentNdsRepository: app.data.NdsRepository,
        private val session: SettingsState
) : NdsRepository {

    override fun updateNds(id: String, nds: String): OperationResult {
        return iDefaultPaymentNdsRepository.updateNds(id, nds)
    }

    override fun fetchNds(id: String): m_2<TaxInfo> {
        return iDefaultPaymentNdsRepository.getPaymentInfo(id)
    }

    /**
     * Per-user update goes to createPayment and the per-user fetch to getPaymentStatus.
     */
    override fun updateNdsForUser(id: String, idUser: String, nds: String): OperationResult {
        return iDefaultPaymentNdsRepository.createPayment(id, idUser, nds)
    }

    override fun fetchNdsForUser(id: String, idUser: String): m_2<TaxInfo> {
        return iDefaultPaymentNdsRepository.getPaymentStatus(id, idUser)
    }

    override fun clear() {
        iDefaultPaymentNdsRepository.clear()
    }
}

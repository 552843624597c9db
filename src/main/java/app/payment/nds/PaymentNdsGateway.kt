/*
 * Adapts app.data.NdsRepository to the feature-level NdsRepository interface by forwarding each
 * call and keeping no state of its own. Several methods map to differently named calls: fetchNds
 * goes to getPaymentInfo, updateNdsForUser to createPayment and fetchNdsForUser to
 * getPaymentStatus.
 */
package app.payment.nds

import app.feature.NdsRepository
import app.event.SettingsState
import io.reactivex.disposables.Disposable
import app.tax.model.TaxInfo
import io.reactivex.Maybe

class PaymentNdsGateway(
        private val iDefaultPaymentNdsRepository: app.data.NdsRepository,
        private val session: SettingsState
) : NdsRepository {

    override fun updateNds(id: String, nds: String): Disposable {
        return iDefaultPaymentNdsRepository.updateNds(id, nds)
    }

    override fun fetchNds(id: String): Maybe<TaxInfo> {
        return iDefaultPaymentNdsRepository.getPaymentInfo(id)
    }

    override fun updateNdsForUser(id: String, idUser: String, nds: String): Disposable {
        return iDefaultPaymentNdsRepository.createPayment(id, idUser, nds)
    }

    override fun fetchNdsForUser(id: String, idUser: String): Maybe<TaxInfo> {
        return iDefaultPaymentNdsRepository.getPaymentStatus(id, idUser)
    }

    /**
     * Clearing is left entirely to the wrapped repository.
     */
    override fun clear() {
        iDefaultPaymentNdsRepository.clear()
    }
}

/*
 * Builds the feature-level NdsRepository as a PaymentNdsGateway over the data-layer repository and
 * the settings state. The import alias keeps the two same-named interfaces apart.
 */
package app.feature

import app.event.SettingsState
import app.payment.nds.PaymentNdsGateway
import app.data.NdsRepository as IDefaultPaymentNdsRepository

class PaymentNdsFactory {

    fun create(iDefaultPaymentNdsRepository : IDefaultPaymentNdsRepository, session : SettingsState) : app.feature.NdsRepository {

        return PaymentNdsGateway(iDefaultPaymentNdsRepository, session)
    }
}

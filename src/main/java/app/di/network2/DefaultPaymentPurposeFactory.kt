/*
 * Builds the DefaultPaymentPurposeService from a purpose repository and the settings state, and
 * hands it back only through the DefaultPaymentPurposeRepository interface.
 */
package app.di.network2

import app.di.factories3.PaymentPurposeRepository
import app.event.SettingsState
import welrera.ru.bl.defaultPaymentPurpose.impl.DefaultPaymentPurposeService

class DefaultPaymentPurposeFactory {
	fun create(
		iDefaultPaymentPurposeRepository: PaymentPurposeRepository,
		session: SettingsState
	): DefaultPaymentPurposeRepository {
		return DefaultPaymentPurposeService(iDefaultPaymentPurposeRepository, session)
	}
}

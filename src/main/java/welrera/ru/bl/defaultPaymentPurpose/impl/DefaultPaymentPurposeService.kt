package welrera.ru.bl.defaultPaymentPurpose.impl

import io.reactivex.Single
import app.di.network2.DefaultPaymentPurposeRepository
import app.dto.payment.PaymentPurposeHint
import app.dto.payment.PaymentPurposeValidation
import app.di.factories3.PaymentPurposeRepository as SelectedCompanyRepository
import app.event.SettingsState as SessionStatusRepository

/**
 * Сервис для хранения назначения платежа, по умолчанию
 * @property iDefaultPaymentPurposeRepository репозиторий назначений платежа
 * @property session сессия
 */
class DefaultPaymentPurposeService(
    private val iDefaultPaymentPurposeRepository: SelectedCompanyRepository,
    private val session: SessionStatusRepository
) : DefaultPaymentPurposeRepository {

    companion object {

        /**
         * getDefaultPurpose uses personalMoneys when session.isSelected is true, and ownCapital
         * otherwise.
         */
        private const val ownCapital = "взнос в уставный капитал от учредителя"
        private const val personalMoneys = "внесение собственных денежных средств"

    }

    /**
     *  Метод, который сохраняет локально назначение платежа.
     */
    override fun setPurpose(purpose: String) {
        // session.message is passed with every store, clear and fetch here.
        iDefaultPaymentPurposeRepository.saveSelectedCompany(session.message, purpose)
    }

    /**
     *  Метод, который удаляет локально назначение платежа.
     */
    override fun clearPurpose(purpose: String) {
        iDefaultPaymentPurposeRepository.clearSelectedCompany(session.message, purpose)
    }

    /**
     * Возвращает назначение платежа, либо «Перевод между счетами», если оно пустое
     */
    override fun getPurpose(): Single<String> {
        // Only an empty string is replaced; text made only of whitespace is returned unchanged.
        return iDefaultPaymentPurposeRepository.fetchAccountId(session.message).map {
            it.ifEmpty { "Перевод между счетами" }
        }
    }

    override fun getPaymentPurposes(paymentPurpose: String): Single<PaymentPurposeHint> {
        return iDefaultPaymentPurposeRepository.fetchPaymentPurposeInfo(
            PaymentPurposeValidation(paymentPurpose = paymentPurpose)
        )
    }
    /**
     * Возвращает назначение платежа, а если оно пустое, то назначение по умолчанию с префиксом сессии
     */
    override fun getDefaultPurpose(): Single<String> {
        // This reads fetchCompanyName, while getPurpose reads fetchAccountId, so the two methods
        // can return different values.
        return iDefaultPaymentPurposeRepository.fetchCompanyName(session.message).map {
            it.ifEmpty {
                if (session.isSelected) {
                    withSessionPrefix(personalMoneys)
                } else {
                    withSessionPrefix(ownCapital)
                }
            }
        }
    }

    /**
     * Метод, который возвращает назначение платежа с префиксом сессии (префикс - назначение)
     */
    private fun withSessionPrefix(purpose: String): String {
        // Example: subtitle "A" and ownCapital give "A - " followed by the constant's text.
        return session.subtitle + " - " + purpose
    }
}

/*
 * Declares the Samsung Pay wallet operations: status, provisioning data, card presence checks and
 * card adding return RxJava Single results, while activation and disconnect return nothing.
 */
package welrera.ru.bl.card.samsungPay

import io.reactivex.Single
import app.card2.OpaqueCard
import welrera.ru.repository.bankaccounts.datamodel.BankCard

// Сервис Samsung Pay
interface SamsungPayService {
    fun getStatus(): Single<SamsungPayCardService.SamsungPayStatus>

    fun activateSamsungPay()

    fun getProvisioningData(cardInfo: BankCard): Single<OpaqueCard>

    fun disconnect()

    fun isCardAdded(cardInfo: BankCard): Single<Boolean>

    fun addCard(cardInfo: BankCard, opcBytes: String): Single<Boolean>
}

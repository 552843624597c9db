package welrera.ru.bl.card.mirPay

import android.content.Intent
import io.reactivex.Single
import app.card2.OpaqueCard
import welrera.ru.repository.bankaccounts.datamodel.BankCard

// Сервис МирПей, обёртка поверх SDK
interface MirPayService {
    /* Получаем статус МирПея */
    fun getStatus(): Single<MirPayServiceImpl.MirPayStatus>

    /**
     * Releases the SDK client; getStatus connects again afterwards, and until then other calls
     * have no client to use.
     */
    fun disconnect()

    /* Привязана ли карта к МирПею */
    fun isCardAdded(cardInfo: BankCard): Single<Boolean>

    /* Запрашиваем у банка данные для привязки карты */
    fun getProvisioningData(cardInfo: BankCard): Single<OpaqueCard>

    /* Формируем интент с зашифрованными данными карты */
    fun buildProvisionIntent(encryptedCardData: String): Single<Intent>

    /* Достаём токен из интента от МирПея */
    fun extractToken(intent: Intent): String?

    /* Интент для обновления МирПея */
    fun getUpdateIntent(): Intent
}

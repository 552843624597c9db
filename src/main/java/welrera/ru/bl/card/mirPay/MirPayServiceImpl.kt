package welrera.ru.bl.card.mirPay

import android.content.Context
import android.content.Intent
import com.ekassir.mirpaysdk.client.MirConnectionException
import com.ekassir.mirpaysdk.client.b_2
import com.ekassir.mirpaysdk.client.e_2
import wallet.WalletPayRepository
import io.reactivex.Single
import app.card2.CardWalletBinding
import app.card2.OpaqueCard
import welrera.ru.repository.bankaccounts.datamodel.AccountStatus
import welrera.ru.repository.bankaccounts.datamodel.BankCard
import welrera.ru.repository.bankaccounts.datamodel.WalletProvider
import app.logging.errorThrowable

/*
 * Реализация сервиса МирПей на основе SDK
 */
class MirPayServiceImpl(
  applicationContext: Context,
  private val walletPayRepository: WalletPayRepository
) : MirPayService {

  /**
   * READY is reported only once an SDK client is connected, NEED_TO_UPDATE only when connecting
   * reports APP_UPDATE_REQUIRED.
   */
  enum class MirPayStatus {
    MIR_PAY_READY, MIR_PAY_NEED_TO_UPDATE, MIR_PAY_NOT_FOUND
  }

  // Клиент от SDK МирПея
  private var sdkClient: b_2? = null
  private val context = applicationContext
  // MerchantId для подключения к SDK МирПея
  private val merchantId = "MIR_PAY_MERCHANT_ID"

  /**
   * Создаём через SDK МирПея интент для привязки карты по зашифрованным данным карты
   *
   * Если клиента SDK нет или интент не получен, Single завершается ошибкой
   */
  override fun buildProvisionIntent(encryptedCardData: String): Single<Intent> =
    Single.create {
      try {
        val intent = sdkClient?.a(encryptedCardData)
        if(intent != null) it.onSuccess(intent)
        else it.onError(IllegalStateException("Provision intent is not available"))
      } catch (e: MirConnectionException) {
        it.onError(e)
      }
    }

  /**
   * Without a connected client, empty ids are emitted instead of an error; an SDK connection
   * failure is replaced by a message without its cause.
   */
  private fun getWalletInfo(): Single<MirPayWalletInfo> =
    Single.create {
      try {
        val walletInfo = sdkClient?.b()
        val walletId = walletInfo?.b() ?: ""
        val deviceId = walletInfo?.a() ?: ""
        it.onSuccess(MirPayWalletInfo(walletId, deviceId))
      } catch (e: MirConnectionException) {
        it.onError(Throwable("Failed to get wallet info"))
      }
    }

  /*
   * Запрашиваем у банка данные для привязки карты по данным кошелька МирПея
   */

  override fun getProvisioningData(cardInfo: BankCard): Single<OpaqueCard> =
    getWalletInfo().flatMap {
      walletPayRepository.requestPushProvisioningData(
        CardWalletBinding(
          cardInfo.id,
          it.walletId,
          it.deviceId,
          WalletProvider.MIR_PAY
        )
      )
    }

  /* Проверяем, есть ли среди карт в SDK МирПея карта с активным токеном МирПея
   */
  override fun isCardAdded(cardInfo: BankCard): Single<Boolean> =
    Single.create {
      // Only active tokens of the MIR_PAY provider count; a card without wallet tokens gives an
      // empty list.
      val tokens = cardInfo.cardWalletTokens?.asSequence()
        ?.filter { v ->
          v.walletProvider == WalletProvider.MIR_PAY &&
            v.tokenState == AccountStatus.ACTIVE
        }
        ?.map {
          it.tokenRef
        }?.toList()
        ?: listOf()

      // With no such token the SDK is never asked; with no connected client the answer is false
      // rather than an error.
      if (tokens.isNotEmpty()) {
        try {
          val cards = this.sdkClient?.c()
          val card = cards?.find {
            tokens.contains(it.c())
          }

          it.onSuccess(card != null)
        } catch (e: Exception) {
          // The error goes downstream first; the original exception is only logged.
          it.onError(Throwable("Getting cards from MIR Pay is failed"))
          errorThrowable(e)
        }

      } else it.onSuccess(false)
    }

  /*
   * Получаем интент для обновления МирПея
   */

  override fun getUpdateIntent(): Intent = e_2.c(this.context)

  /* Проверяем, установлен ли МирПей, и при необходимости подключаемся к SDK
   */
  override fun getStatus(): Single<MirPayStatus> =
    Single.create {
      if (e_2.f(this.context)) {
        // A stored client means an earlier connection succeeded, so it is reused.
        val ps = this.sdkClient

        if (ps != null) {
          it.onSuccess(MirPayStatus.MIR_PAY_READY)
        } else {
          e_2.h(
            this.context,
            this.merchantId,
            object : e_2.d {
              // Any other failure, including a null error, is reported as not found.
              override fun a(error: MirConnectionException?) {
                if (error?.a() == MirConnectionException.b_2.APP_UPDATE_REQUIRED) {
                  it.onSuccess(MirPayStatus.MIR_PAY_NEED_TO_UPDATE)
                } else {
                  it.onSuccess(MirPayStatus.MIR_PAY_NOT_FOUND)
                }
              }

              override fun b(client: b_2?) {
                // Kept for later calls until disconnect clears it.
                sdkClient = client
                it.onSuccess(MirPayStatus.MIR_PAY_READY)
              }
            }
          )
        }
      } else {
        it.onSuccess(MirPayStatus.MIR_PAY_NOT_FOUND)
      }
    }

  override fun disconnect() {
    this.sdkClient?.disconnect()
    this.sdkClient = null
  }

  /* Достаём токен из интента от МирПея, при ошибке SDK возвращаем null
   */
  override fun extractToken(intent: Intent): String? {
    val token = try {
      e_2.j(intent)
      e_2.j(intent)?.a()
    } catch (e: MirConnectionException) {
      null
    }

    return token
  }

  // Данные о кошельке
  internal data class MirPayWalletInfo(val walletId: String, val deviceId: String)
}

/*
 * Wraps the Samsung Pay SDK in RxJava Singles so a bank card can be push-provisioned and checked.
 * Each SDK call starts inside Single.create, and a private listener class turns the callback into
 * a single onSuccess or onError on the emitter. To provision, getWalletInfo first yields the
 * wallet and device ids. These are bound to the card and sent to the repository to fetch the
 * opaque payload. addCard sends a payload string, wrapped in a Bundle, to the card manager, and
 * isCardAdded matches the card's active Samsung Pay token refs against the card ids the SDK
 * reports. samsungPay and cardManager share one PartnerInfo built at construction.
 */
package welrera.ru.bl.card.samsungPay

import android.content.Context
import android.os.Bundle
import com.samsung.android.sdk.samsungpay.v2.PartnerInfo
import com.samsung.android.sdk.samsungpay.v2.SamsungPay
import com.samsung.android.sdk.samsungpay.v2.SpaySdk
import com.samsung.android.sdk.samsungpay.v2.StatusListener
import com.samsung.android.sdk.samsungpay.v2.card.AddCardInfo
import com.samsung.android.sdk.samsungpay.v2.card.AddCardListener
import com.samsung.android.sdk.samsungpay.v2.card.Card
import com.samsung.android.sdk.samsungpay.v2.card.CardManager
import com.samsung.android.sdk.samsungpay.v2.card.GetCardListener
import io.reactivex.Single
import io.reactivex.SingleEmitter
import welrera.ru.repository.bankaccounts.datamodel.AccountStatus
import welrera.ru.repository.bankaccounts.datamodel.BankCard
import welrera.ru.repository.bankaccounts.datamodel.CardType
import welrera.ru.repository.bankaccounts.datamodel.WalletProvider
import app.card2.CardWalletBinding
import app.card2.OpaqueCard
import wallet.WalletPayRepository

class SamsungPayCardService(applicationContext: Context, private val walletPayRepository: WalletPayRepository) :
    SamsungPayService {

    private val partnerId: String = "SAMSUNG_PAY_SERVICE_ID_PLACEHOLDER"

    private val serviceType = SpaySdk.ServiceType.APP2APP.toString()

    /**
     * Keys requested from getWalletInfo; WalletInfoCallback reads values under these same two
     * names, so the list and the callback must stay in step.
     */
    private val walletInfoKeys = arrayListOf("walletDMId", "deviceId")

    /**
     * Must stay below partnerId and serviceType because createPartnerInfo reads them while this
     * initializer runs; Kotlin initializes properties in declaration order, so moving it up would
     * build PartnerInfo with null values.
     */
    private val partnerInfo = createPartnerInfo()
    private val samsungPay = SamsungPay(applicationContext, partnerInfo)
    private val cardManager = CardManager(applicationContext, partnerInfo)


    private data class SpayWalletInfo(val walletId: String, val deviceId: String)


    enum class SamsungPayStatus {
        SAMSUNG_PAY_READY,
        SAMSUNG_PAY_SETUP_NOT_COMPLETED,
        SAMSUNG_PAY_NEED_TO_UPDATE,
        SAMSUNG_PAY_NOT_FOUND,
    }


    override fun getStatus(): Single<SamsungPayStatus> {
        // This Single never errors: SamsungPayStatusCallback maps an SDK failure to
        // SAMSUNG_PAY_NOT_FOUND as well.
        return Single.create { s -> samsungPay.getSamsungPayStatus(SamsungPayStatusCallback(s)) }
    }


    override fun activateSamsungPay() {
        samsungPay.activateSamsungPay()
    }


    override fun getProvisioningData(cardInfo: BankCard): Single<OpaqueCard> {
        // flatMap runs the repository request only after wallet info arrives; if wallet info
        // fails, the request is skipped and the error passes through.
        return createWalletInfoObservable()
            .flatMap { walletInfo ->
                walletPayRepository.requestPushProvisioningData(
                    CardWalletBinding(
                        cardId = cardInfo.id,
                        walletAccountId = walletInfo.walletId,
                        deviceId = walletInfo.deviceId,
                        walletProvider = WalletProvider.SAMSUNG_PAY
                    )
                )
            }
    }


    override fun disconnect() {
        samsungPay.goToUpdatePage()
    }


    override fun addCard(cardInfo: BankCard, opcBytes: String): Single<Boolean> {

        fun getCardFundingType(): String {
            return "DEBIT"
        }

        fun createProvisionBundle(opcBytes: String): Bundle {
            return Bundle().apply { putString("provisionPayload", opcBytes) }
        }

        // Looks up the card type from typePlastic; any type other than MasterCard or Visa, for
        // example an unknown code, gets "MI".
        fun toSamsungPayCardBrandCode(cardInfo: BankCard) = when (CardType.fromCode(cardInfo.typePlastic)) {
            CardType.MasterCard -> "MC"
            CardType.Visa -> "VI"
            else -> "MI"
        }

        val addCardInfo = AddCardInfo(
            getCardFundingType(),
            toSamsungPayCardBrandCode(cardInfo),
            createProvisionBundle(opcBytes)
        )

        // Single.create is lazy, so nothing is sent to Samsung Pay until subscription, and each
        // new subscription starts another add.
        return Single
            .create { s ->
                cardManager.addCard(
                    addCardInfo,
                    AddCardCallback(s)
                )
            }

    }


    override fun isCardAdded(cardInfo: BankCard): Single<Boolean> {
        return Single
            .create { s ->
                // У нас может существовать несколько токенов по одной карте (разным кошелькам), но нам нужно найти токен для Samsung Pay
                val spayTokens = cardInfo.cardWalletTokens.orEmpty().filter { it.walletProvider == WalletProvider.SAMSUNG_PAY && it.tokenState == AccountStatus.ACTIVE }.map { it.tokenRef }
                // A card with no active Samsung Pay token skips the SDK call entirely and reports
                // false.
                if (spayTokens.isNotEmpty()) {
                    cardManager.getAllCards(null, GetCardsCallback(s, spayTokens))
                } else {
                    s.onSuccess(false)
                }
            }
    }


    private fun createWalletInfoObservable(): Single<SpayWalletInfo> {
        return Single.create<SpayWalletInfo> { s ->
            samsungPay.getWalletInfo(walletInfoKeys, WalletInfoCallback(s))
        }
    }


    private class GetCardsCallback(
        private val emitter: SingleEmitter<Boolean>,
        private val walletTokenRefs: List<String>
    ) : GetCardListener {

        override fun onSuccess(cards: MutableList<Card>) {
            // A card counts as added when its Samsung Pay card id equals one of the token refs; an
            // empty card list gives false.
            val addedCard = cards.firstOrNull { t -> t.cardId in walletTokenRefs }
            emitter.onSuccess(addedCard != null)
        }

        override fun onFail(p0: Int, p1: Bundle) {
            emitter.onError(Throwable("Getting cards from Samsung Pay is failed"))
        }
    }


    private class AddCardCallback(private val emitter: SingleEmitter<Boolean>) : AddCardListener {
        /**
         * The returned Card is ignored; any success resolves to true.
         */
        override fun onSuccess(p0: Int, p1: Card?) {
            emitter.onSuccess(true)
        }

        override fun onFail(operationId: Int, data: Bundle) {
            // status -7 is treated as success
            if (operationId == -7)
                emitter.onSuccess(true)
            else
                emitter.onError(Throwable("Failed to add card in Samsung Pay status: $operationId"))
        }

        override fun onProgress(p0: Int, p1: Int, p2: Bundle?) {
        }
    }


    private class SamsungPayStatusCallback(private val emitter: SingleEmitter<SamsungPayStatus>) : StatusListener {
        override fun onSuccess(status: Int, bundle: Bundle?) {
            // Checks run in order: READY wins first, and errorReason is read only when a bundle is
            // present. A null bundle or any other reason falls through to NOT_FOUND.
            val result = when {
                status == SpaySdk.SPAY_READY -> SamsungPayStatus.SAMSUNG_PAY_READY
                bundle != null && bundle.getInt("errorReason") == SpaySdk.ERROR_SPAY_SETUP_NOT_COMPLETED -> SamsungPayStatus.SAMSUNG_PAY_SETUP_NOT_COMPLETED
                bundle != null && bundle.getInt("errorReason") == SpaySdk.ERROR_SPAY_APP_NEED_TO_UPDATE -> SamsungPayStatus.SAMSUNG_PAY_NEED_TO_UPDATE
                else -> SamsungPayStatus.SAMSUNG_PAY_NOT_FOUND
            }

            emitter.onSuccess(result)
        }

        override fun onFail(errorCode: Int, bundle: Bundle?) {
            emitter.onSuccess(SamsungPayStatus.SAMSUNG_PAY_NOT_FOUND)
        }
    }


    private class WalletInfoCallback(private val emitter: SingleEmitter<SpayWalletInfo>) : StatusListener {
        override fun onSuccess(status: Int, bundle: Bundle?) {
            // A missing bundle or key becomes an empty string rather than an error, so the binding
            // built from it may carry empty ids; the status value is not checked.
            val walletId = bundle?.getString("walletDMId").orEmpty()
            val deviceId = bundle?.getString("deviceId").orEmpty()

            emitter.onSuccess(SpayWalletInfo(walletId, deviceId))
        }

        override fun onFail(errorCode: Int, bundle: Bundle?) {
            emitter.onError(Throwable("Failed to get wallet info"))
        }
    }


    /**
     * Runs during construction through the partnerInfo initializer, tagging the partner with the
     * APP2APP service type.
     */
    fun createPartnerInfo(): PartnerInfo {
        return PartnerInfo(
            partnerId,
            Bundle().apply { putString("PartnerServiceType", serviceType) }
        )
    }
}

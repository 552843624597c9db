/*
 * Declares card operations as an interface in which each outcome is reported through RxJava types.
 * One-shot queries and commands return Single when they carry a value, or Completable when they
 * signal only success or failure. Two methods instead push updates into a callback and return a
 * Disposable, which the caller keeps and disposes to end them. Several actions come in pairs: the
 * first call returns a String, and the second takes a code together with a requestId.
 */
package welrera.ru.bl.card

import app.card2.AmountLimitRequest
import app.card2.LorreVo
import app.card2.CardAction
import app.card2.CardActivationRequest
import app.card2.CardChangePinDto
import app.card2.CodewordRequest
import app.card2.CardForActivationDto
import app.card2.CardIssueRequest
import app.card2.CardInfo
import app.card2.CardLockDto
import app.card2.CustomLimits
import app.card2.DisableLimitRequest
import app.card2.InitialVirtualCardRequest
import app.card2.IsActiveLimitRequest
import app.card2.PrefilledCardResponse
import app.card2.ReissueCardPrefilledResponse
import app.card2.SelectCardResponse
import app.card2.SmsRequestState
import app.card2.UserForCardRequestDto
import app.card.di.AccountEvent
import app.card.di.LorreVoHolder
import tortezo.TorteZoResponse
import app.tortezo.CardPrefilledData
import app.tortezo.OrderTorteZo
import tortezo.ReissuedCardActivateResult
import app.tortezo.ReissueCardRequest
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import io.reactivex.disposables.Disposable

interface ICardService {
    /**
     * Completable carries no value: it signals success by completing and failure through onError,
     * and every Completable method here reports that way.
     */
    fun confirmSms(smsRequestId: String, smsCode:String): Completable
    fun activateReissuedCard(cardId: String, firstTwelveDigits: String): Single<ReissuedCardActivateResult>
    fun getFreshCardStatusInfoReissue(cardId: String): Single<ReissueCardRequest>
    fun updatePhoneWhileTorteZo(cardId: String, newPhone: String): Single<String>
    fun cancelTransferCard(requestId: String): Completable
    @GET("api/cards/v2/initialVirtualCard/create")
    fun createInitialVirtualCard(request: InitialVirtualCardRequest): Completable
    fun getCardInfoPinInfo(cardId: String, pinToken: String): Single<SmsRequestState>
    fun deleteCardFromCardStore(cardId: String): Completable
    fun disableLimit(disableLimitRequest: DisableLimitRequest): Completable
    fun createCardContract(requestId: String, contract: CodewordRequest, isNewLogic: Boolean): Single<String>
    fun confirmCardOrder(smsKey: String, smsId: String, isNewLogic: Boolean): Completable
    fun getCardProducts(): Single<List<UserForCardRequestDto>>
    /**
     * The whole document arrives as one ByteArray value, so its full size is held in memory at
     * once; the same holds for the receipt, design and statement results.
     */
    fun getActivationCardStatement(requestId: String): Single<ByteArray>
    fun getAllFennoTo(): Single<List<LorreVo>>
    fun getCardCvc(cardId: String): Single<String>
    fun getCardInfoById(cardId: String): Single<CardInfo>
    fun getCardInfoForActivation(requestId: String): Single<CardActivationRequest>
    fun getCardListWaitingForActivation(): Single<List<CardForActivationDto>>
    fun getCardPan(cardId: String): Single<String>
    fun getCardsCreatePrefilled(code: String): Single<PrefilledCardResponse>
    fun getListCards(): Single<List<SelectCardResponse>>
    fun getListLimits(cardId: String): Single<CustomLimits>
    /**
     * paymentNetwork defaults to null here, and Kotlin forbids overriding functions from declaring
     * their own default, so every implementation receives null when a caller omits the argument.
     */
    fun getPrefilledInfoForNewCard(paymentNetwork: String? = null): Single<CardPrefilledData>
    fun getPrefilledInfoForReissueV3(cardId: String): Single<ReissueCardPrefilledResponse>
    fun getReceipt(requestId: String): Single<ByteArray>
    fun orderTorteZo(orderInfo: OrderTorteZo): Single<TorteZoResponse>
    fun hideCard(cardId: String): Completable
    /**
     * Unlike its neighbours this returns Unit rather than an Rx type, so the caller gets no stream
     * on which to observe completion or errors.
     */
    fun updateLorreVo(lorreVo: LorreVo): Unit
    fun orderCardSecondStep(smsKey: String, smsId: String): Completable
    fun unarchiveCard(cardId: String): Completable
    fun getCardDataWhileLockOrUnlock(cardId: String): Single<CardChangePinDto>
    /**
     * Returns a String, while lockCardEnterCode takes a code with a requestId; the same shape
     * recurs in orderCard with orderCardEnterCode and unlockCard with unlockCardEnterCode.
     */
    fun lockCard(cardLockDto: CardLockDto): Single<String>
    fun lockCardEnterCode(code: String, requestId: String): Completable
    /**
     * Events arrive through the callback rather than a returned stream, the same pattern as
     * rxSubscribeLorreVo.
     */
    fun rxSubscribeCardAccounts(callback: (AccountEvent) -> Unit): Disposable
    fun getCardDesign(code: String): Single<ByteArray>
    /**
     * As with rxSubscribeCardAccounts, updates reach the callback, possibly many times, and the
     * returned Disposable is the caller's handle for ending that delivery.
     */
    fun subscribeToCardStatus(callback: (LorreVoHolder) -> Unit): Disposable
    fun orderCard(contract: CardIssueRequest): Single<String>
    fun orderCardEnterCode(code: String, requestId: String): Completable
    fun getCardStatement(cardId: String): Single<ByteArray>
    fun requestSendCvv(cardId: String): Completable
    fun setLimitAmount(amountLimitRequest: AmountLimitRequest): Completable
    fun setLimitIsActive(isActiveLimitRequest: IsActiveLimitRequest): Completable
    fun setMainCard(cardId: String): Completable
    fun unlockCard(cardUnlockDto: CardAction): Single<String>
    fun unlockCardEnterCode(code: String, requestId: String): Completable
}

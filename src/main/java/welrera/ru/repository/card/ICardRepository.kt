/*
 * Declares the card operations the rest of the app uses, mostly one-to-one with ICardApi endpoints
 * but with narrower types. The calls that start an SMS-confirmed action return Single<String>
 * where the API returns a raw Result<ResponseBody>. The PDF loaders return ByteArray where the API
 * returns ResponseBody, and a few calls take plain strings instead of request bodies. Each
 * SMS-confirmed action is a pair: the starting call comes first, then its EnterCode or Confirm
 * call.
 */
package welrera.ru.repository.card

import app.card2.AmountLimitRequest
import app.card2.LorreVo
import app.card2.CardCvc2
import app.card2.CardForActivationDto
import app.card2.CardIssueRequest
import app.card2.CardLockDto
import app.card2.CardAction
import app.card2.CardInfo
import app.card2.CardActivationRequest
import app.card2.CardPan
import app.card2.CodewordRequest
import app.card2.CustomLimits
import app.card2.DisableLimitRequest
import app.card2.InitialVirtualCardRequest
import app.card2.IsActiveLimitRequest
import app.card2.PrefilledCardResponse
import app.card2.ReissueCardPrefilledResponse
import app.card2.ReissueCardRequestDto
import app.card2.ReissuedCardInfo
import app.card2.SelectCardResponse
import app.card2.SmsRequestState
import app.card2.UserForCardRequestDto
import card.CardPrefilledDataDto as CardPrefilledData
import card.TorteZoResult
import card.OrderTorteZoDto as OrderTorteZo
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path

interface ICardRepository {
    fun getAllFennoTo(): Single<List<LorreVo>>
    fun getCardsCreatePrefilled(code: String): Single<PrefilledCardResponse>
    fun changePin(cardAction: CardAction): Completable
    fun confirmReceiving(cardAction: CardAction): Completable
    fun confirmChangeCodeWord(smsRequestId: String, smsCode: String): Completable
    @DELETE("api/cards/{cardId}")
    fun hideCard(cardId: String): Completable
    fun deleteCardFromCardStore(@Path("cardId") cardId: String): Completable
    fun setMainCard(@Path("cardId") cardId: String): Completable
    /**
     * lockCard, unlockCard, orderCard and updateCardPhone are each followed by their EnterCode or
     * ConfirmSms method. Those take the SMS code first and the request id second, which the API
     * sends as the MB-SMS-VALIDATION and RequestSmsId headers.
     */
    fun lockCard(cardLockDto: CardLockDto): Single<String>
    fun lockCardEnterCode(code: String, requestId: String) : Completable
    fun unlockCard(cardUnlockDto: CardAction): Single<String>
    fun unlockCardEnterCode(code: String, requestId: String) : Completable
    fun getCardPan(cardId: String): Single<CardPan>
    fun getCardCvc(cardId: String): Single<CardCvc2>
    fun requestSendCvv(cardId: String): Completable
    /**
     * Nullable to match the API's optional paymentNetwork query, which Retrofit leaves out of the
     * URL when null.
     */
    fun getPrefilledInfoForNewCard(paymentNetwork: String?) : Single<CardPrefilledData>
    fun orderCard(contract: CardIssueRequest): Single<String>
    fun orderCardEnterCode(code: String, requestId: String) : Completable
    fun orderTorteZo(orderInfo: OrderTorteZo): Single<TorteZoResult>
    fun getReissueRequest(cardId: String): Single<ReissueCardRequestDto>

    /**
     * ICardApi has this pair twice, under api/cards and api/cards/v2. Here it is one method with a
     * Boolean flag, as is its confirm counterpart.
     */
    fun activateCardVersioned(requestId: String, contract: CodewordRequest, isNewLogic: Boolean): Single<String>
    fun activateCardConfirmSmsVersioned(smsKey: String, smsId: String, isNewLogic: Boolean): Completable
    fun getCardListWaitingForActivation(): Single<List<CardForActivationDto>>
    fun getCardInfoForActivation(requestId: String): Single<CardActivationRequest>
    fun getActivationCardStatement(requestId: String): Single<ByteArray>
    fun getReceipt(requestId: String): Single<ByteArray>
    fun loadCardStatement(userId: String, companyId: String, code: String): Single<ByteArray>
    fun getReissueCardStatementByRequestId(cardId: String, userId: String, companyId: String): Single<
            ByteArray>
    fun getPrefilledInfoForReissueV3(cardId: String): Single<ReissueCardPrefilledResponse>
    /**
     * Matches ICardApi.activateReissuedCard, where firstTwelveDigits fills the pan123 path
     * segment.
     */
    fun activateReissuedCard(cardId: String, firstTwelveDigits: String): Single<ReissuedCardInfo>
    fun cancelTransferCard(requestId: String): Completable
    /**
     * Takes two strings where the API's selfChangePin takes a SelfChangePinRequest body and wraps
     * its SmsRequestState in a Result.
     */
    fun selfChangePinWithToken(cardId: String, pinToken: String): Single<SmsRequestState>
    @GET("api/cards/v2/initialVirtualCard/create")
    fun createInitialVirtualCard(request: InitialVirtualCardRequest): Completable
    /**
     * Two strings here, where the API posts an UpdatePhoneRequest body.
     */
    fun updateCardPhone(cardId: String, newPhone: String): Single<String>
    fun updatePhoneConfirmSms(smsKey: String, smsId: String): Completable
    fun getListLimits(@Path("cardId") cardId: String): Single<CustomLimits>
    fun setLimitAmount(amountLimitRequest: AmountLimitRequest): Completable
    fun setLimitIsActive(isActiveLimitRequest: IsActiveLimitRequest): Completable
    fun disableLimit(disableLimitRequest: DisableLimitRequest): Completable
    fun getListCards(): Single<List<SelectCardResponse>>
    fun getCardHolders(): Single<List<UserForCardRequestDto>>

    fun getCardInfoById(@Path("cardId") cardId: String): Single<CardInfo>

}

/*
 * Implements the card repository by forwarding each call to the injected ICardApi, mostly
 * unchanged, so every result keeps the API's RxJava Single or Completable shape. The methods
 * returning Single<String> (updateCardPhone, activateCardVersioned, lockCard, orderCard,
 * unlockCard) instead receive a Retrofit RxJava2 Result. They turn it into one of three outcomes:
 * a transport error, the RequestSmsId response header on success, or an ApiError built from an
 * HttpException for a non-successful status. The methods that download statements and receipts
 * read the ResponseBody into a ByteArray. The two versioned activation methods use a boolean to
 * choose between the original and V2 endpoints.
 */
package card.repository

import app.card2.AmountLimitRequest
import app.card2.CardAction
import app.card2.CardCvc2
import app.card2.CardActivationRequest
import app.card2.CardForActivationDto
import app.card2.CardInfo
import app.card2.CardIssueRequest
import app.card2.CardLockDto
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
import app.card2.SelfChangePinRequest
import app.card2.SmsRequestState
import app.card2.UpdatePhoneRequest
import app.card2.UserForCardRequestDto
import app.card2.LorreVo
import app.formatting.mapResult
import card.CardPrefilledDataDto as CardPrefilledData
import card.TorteZoResult
import card.OrderTorteZoDto as OrderTorteZo
import io.reactivex.Completable
import io.reactivex.Single
import welrera.ru.repository.card.ICardApi
import welrera.ru.repository.card.ICardRepository
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.adapter.rxjava2.Result
import ru.welrera.core.network.error.ApiError

class CardRepositoryImpl(iCardApi: ICardApi) : ICardRepository {
    /**
     * The only state; it is set once from the constructor and shared by every method. No caching
     * or mapping state lives in the repository.
     */
    private val api: ICardApi = iCardApi

    override fun confirmChangeCodeWord(smsRequestId: String, smsCode: String): Completable {
        return api.confirmChangeCodeWord(smsRequestId, smsCode)
    }

    override fun activateReissuedCard(
        cardId: String,
        firstTwelveDigits: String
    ): Single<ReissuedCardInfo> {
        return api.activateReissuedCard(cardId, firstTwelveDigits)
    }

    override fun updateCardPhone(
        cardId: String, newPhone: String
    ): Single<String> {
        // The API returns a Result rather than a body, so HTTP failures arrive as normal emissions
        // and must be sorted here into success or error signals.
        return api.updateCardPhone(UpdatePhoneRequest(cardId, newPhone)).flatMap {
            // isError is true when the call produced no HTTP response at all, for example an I/O
            // failure. The stored throwable is re-emitted as the Single's error.
            if (it.isError) {
                return@flatMap Single.error(it.error())
            } else {
                // When isError is false, Result carries a response, so the !! relies on that
                // pairing. isSuccessful covers the 200 to 299 status range.
                if (it.response()!!.isSuccessful) {
                    // A successful response without the header emits an empty string rather than
                    // an error. Callers cannot tell that case apart from a real empty id.
                    val requestSmsId = it.response()!!.headers()[REQUEST_SMS_ID_HEADER] ?: ""
                    return@flatMap Single.just(requestSmsId)
                } else {
                    // A non-2xx status, such as 400, becomes an HttpException that keeps the
                    // response, which ApiError.create then wraps. The Single fails instead of
                    // emitting an id.
                    return@flatMap Single
                        .error(ApiError.create(it.response()?.let { response -> HttpException(response) }))
                }
            }
        }
    }

    override fun getReissueRequest(cardId: String): Single<ReissueCardRequestDto> {
        return api.getReissueRequest(cardId)
    }

    override fun cancelTransferCard(requestId: String): Completable {
        return api.cancelTransferCard(requestId)
    }

    override fun changePin(cardAction: CardAction): Completable {
        return api.changePin(cardAction)
    }

    override fun confirmReceiving(cardAction: CardAction): Completable {
        return api.confirmReceiving(cardAction)
    }

    override fun createInitialVirtualCard(request: InitialVirtualCardRequest): Completable {
        return api.createInitialVirtualCard(request)
    }

    override fun selfChangePinWithToken(cardId: String, pinToken: String): Single<SmsRequestState> {
        // mapResult receives the parsed body and the response headers. A null body is replaced by
        // a default SmsRequestState, and its requestSmsId is always overwritten from the header.
        return api.selfChangePin(SelfChangePinRequest(cardId, pinToken)).map {
            it.mapResult { state, headers ->
                (state ?: SmsRequestState()).apply {
                    // Empty when the headers are null or the header is absent, matching the
                    // empty-string fallback used by the other header-reading methods.
                    requestSmsId = headers?.get(REQUEST_SMS_ID_HEADER).orEmpty()
                }
            }
        }
    }

    override fun deleteCardFromCardStore(cardId: String): Completable {
        return api.deleteCardFromCardStore(cardId)
    }

    override fun disableLimit(disableLimitRequest: DisableLimitRequest): Completable {
        return api.disableLimit(disableLimitRequest)
    }

    override fun activateCardVersioned(
        requestId: String,
        contract: CodewordRequest,
        isNewLogic: Boolean
    ): Single<String> {
        // isNewLogic only picks the endpoint, activateCardV2 or activateCard; both branches unwrap
        // the Result identically. For example, a 200 response with RequestSmsId "x1" emits "x1" on
        // either path. Any change to the unwrapping must be repeated in both branches.
        return if (isNewLogic) api.activateCardV2(requestId, contract)
            .flatMap { requestResult: Result<ResponseBody> ->
                when {
                    // A transport failure with no response is re-emitted as is, without an
                    // ApiError wrapper.
                    requestResult.isError -> {
                        Single.error(requestResult.error())
                    }
                    requestResult.response()!!.isSuccessful -> {
                        val requestSmsId =
                            requestResult.response()!!.headers()[REQUEST_SMS_ID_HEADER] ?: ""
                        Single.just(requestSmsId)
                    }
                    else -> Single.error(ApiError.create(requestResult.response()?.let { HttpException(it) }))
                }
            } else api.activateCard(requestId, contract)
            .flatMap { requestResult: Result<ResponseBody> ->
                when {
                    requestResult.isError -> {
                        Single.error(requestResult.error())
                    }
                    requestResult.response()!!.isSuccessful -> {
                        val requestSmsId =
                            requestResult.response()!!.headers()[REQUEST_SMS_ID_HEADER] ?: ""
                        Single.just(requestSmsId)
                    }
                    else -> Single.error(ApiError.create(requestResult.response()?.let { HttpException(it) }))
                }
            }
    }

    override fun activateCardConfirmSmsVersioned(
        smsKey: String,
        smsId: String,
        isNewLogic: Boolean
    ): Completable {
        // The same flag style as activateCardVersioned chooses between the V2 and original SMS
        // confirmation endpoints. Nothing here checks that the two calls used the same flag value.
        return if (isNewLogic) api.activateCardConfirmSmsV2(smsKey, smsId)
        else api.activateCardConfirmSms(smsKey, smsId)
    }

    override fun getCardHolders(): Single<List<UserForCardRequestDto>> {
        return api.getCardHolders()
    }

    override fun getActivationCardStatement(requestId: String): Single<ByteArray> {
        // ResponseBody.bytes() loads the whole document into memory and closes the body. A read
        // failure inside map becomes the Single's error.
        return api.getActivationCardStatement(requestId).map { it.bytes() }
    }

    override fun getAllFennoTo(): Single<List<LorreVo>> {
        return api.getAllFennoTo()
    }

    override fun getCardCvc(cardId: String): Single<CardCvc2> {
        return api.getCardCvc(cardId)
    }

    override fun getCardInfoById(cardId: String): Single<CardInfo> {
        return api.getCardInfoById(cardId)
    }

    override fun getCardInfoForActivation(requestId: String): Single<CardActivationRequest> {
        return api.getCardInfoForActivation(requestId)
    }

    override fun getCardListWaitingForActivation(): Single<List<CardForActivationDto>> {
        return api.getCardListWaitingForActivation()
    }

    override fun getCardPan(cardId: String): Single<CardPan> {
        return api.getCardPan(cardId)
    }

    override fun getCardsCreatePrefilled(code: String): Single<PrefilledCardResponse> {
        return api.getCardsCreatePrefilled(code)
    }

    override fun getListCards(): Single<List<SelectCardResponse>> {
        return api.getListCards()
    }

    override fun getListLimits(cardId: String): Single<CustomLimits> {
        return api.getListLimits(cardId)
    }

    override fun getPrefilledInfoForNewCard(paymentNetwork: String?): Single<CardPrefilledData> {
        return api.getPrefilledInfoForNewCard(paymentNetwork)
    }

    override fun getPrefilledInfoForReissueV3(cardId: String): Single<ReissueCardPrefilledResponse> {
        return api.getPrefilledInfoForReissueV3(cardId)
    }

    override fun getReceipt(requestId: String): Single<ByteArray> {
        // Receipt bytes are read the same way as the activation statement: fully buffered, with
        // the body closed afterwards.
        return api.getReceipt(requestId).map { it.bytes() }
    }

    override fun getReissueCardStatementByRequestId(
        cardId: String,
        userId: String,
        companyId: String
    ): Single<ByteArray> {
        // Forwards cardId, userId and companyId in the same order, then buffers the body into a
        // byte array.
        return api.getReissueCardStatementByRequestId(cardId, userId, companyId).map { it.bytes() }
    }

    override fun hideCard(cardId: String): Completable {
        return api.hideCard(cardId)
    }

    override fun loadCardStatement(
        userId: String,
        companyId: String,
        code: String
    ): Single<ByteArray> {
        // Same buffering as the other statement downloads. The code argument is passed through
        // untouched.
        return api.loadCardStatement(userId, companyId, code).map { it.bytes() }
    }

    /**
     * The id is read only from the response header. When a successful response has no such
     * header, the emitted value is an empty string.
     */
    override fun lockCard(cardLockDto: CardLockDto): Single<String> {
        return api.lockCard(cardLockDto).flatMap { state ->
            when {
                // As in updateCardPhone, isError means no HTTP response exists, so the stored
                // throwable becomes the error signal.
                state.isError -> Single.error(state.error())
                state.response()!!.isSuccessful ->
                    Single.just(state.response()!!.headers()[REQUEST_SMS_ID_HEADER].orEmpty())
                else -> Single.error(ApiError.create(state.response()?.let { HttpException(it) }))
            }
        }
    }

    override fun lockCardEnterCode(code: String, requestId: String): Completable {
        return api.lockCardEnterCode(code, requestId)
    }

    override fun orderCard(contract: CardIssueRequest): Single<String> {
        // Follows the same three-way Result handling as activateCardVersioned. The emitted string
        // is the RequestSmsId header, or empty when the header is missing.
        return api.orderCard(contract)
            .flatMap { requestResult: Result<ResponseBody> ->
                when {
                    requestResult.isError -> {
                        Single.error(requestResult.error())
                    }
                    // The !! relies on Result always holding a response once isError is false.
                    requestResult.response()!!.isSuccessful -> {
                        val requestSmsId =
                            requestResult.response()!!.headers()[REQUEST_SMS_ID_HEADER] ?: ""
                        Single.just(requestSmsId)
                    }
                    else -> Single.error(ApiError.create(requestResult.response()?.let { HttpException(it) }))
                }
            }
    }

    override fun orderCardEnterCode(code: String, requestId: String): Completable {
        return api.orderCardEnterCode(code, requestId)
    }

    override fun orderTorteZo(orderInfo: OrderTorteZo): Single<TorteZoResult> {
        return api.orderTorteZo(orderInfo)
    }

    override fun requestSendCvv(cardId: String): Completable {
        return api.requestSendCvv(cardId)
    }

    override fun setLimitAmount(amountLimitRequest: AmountLimitRequest): Completable {
        return api.setLimitAmount(amountLimitRequest)
    }

    override fun setLimitIsActive(isActiveLimitRequest: IsActiveLimitRequest): Completable {
        return api.setLimitIsActive(isActiveLimitRequest)

    }

    override fun setMainCard(cardId: String): Completable {
        return api.setMainCard(cardId)
    }

    /**
     * Same header extraction as lockCard: a missing header yields an empty string.
     */
    override fun unlockCard(cardUnlockDto: CardAction): Single<String> {
        return api.unlockCard(cardUnlockDto).flatMap { state ->
            when {
                // The Result is sorted the same way as in lockCard: transport error, successful
                // header read, or ApiError for any other status.
                state.isError -> Single.error(state.error())
                state.response()!!.isSuccessful ->
                    Single.just(state.response()!!.headers()[REQUEST_SMS_ID_HEADER].orEmpty())
                else -> Single.error(ApiError.create(state.response()?.let { HttpException(it) }))
            }
        }
    }

    override fun unlockCardEnterCode(code: String, requestId: String): Completable {
        return api.unlockCardEnterCode(code, requestId)
    }

    override fun updatePhoneConfirmSms(smsKey: String, smsId: String): Completable {
        return api.updatePhoneConfirmSms(smsKey, smsId)
    }
}

/**
 * Header name shared by every header-reading method in this file. OkHttp matches header names
 * case-insensitively, so the server's capitalisation does not matter.
 */
private const val REQUEST_SMS_ID_HEADER = "RequestSmsId"

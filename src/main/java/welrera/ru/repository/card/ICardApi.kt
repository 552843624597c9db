package welrera.ru.repository.card

import app.card2.AmountLimitRequest
import app.card2.LorreVo
import app.card2.CardActivationRequest
import app.card2.CardCvc2
import app.card2.CardForActivationDto
import app.card2.CardInfo
import app.card2.CardIssueRequest
import app.card2.CardLockDto
import app.card2.CardAction
import app.card2.CardPan
import app.card2.CustomLimits
import app.card2.CodewordRequest
import app.card2.DisableLimitRequest
import app.card2.InitialVirtualCardRequest
import app.card2.IsActiveLimitRequest
import app.card2.PrefilledCardResponse
import app.card2.ReissueCardPrefilledResponse
import app.card2.ReissueCardRequestDto
import app.card2.ReissuedCardInfo
import app.card2.SelfChangePinRequest
import app.card2.SmsRequestState
import app.card2.UpdatePhoneRequest
import app.card2.UserForCardRequestDto
import app.card2.SelectCardResponse
import card.CardPrefilledDataDto as CardPrefilledData
import card.TorteZoResult
import card.OrderTorteZoDto as OrderTorteZo
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service for card endpoints. Completable calls ignore the response body and signal a
 * non-2xx status as an HttpException error. Calls typed Single<Result<ResponseBody>> never reach
 * onError for HTTP or network failures, because Result carries them as a value, so callers must
 * inspect it. Paths starting with "/" resolve from the host root, dropping any path segment of the
 * base URL, while the others are appended to it.
 */
interface ICardApi {

    // ==================== ORDERING A CARD =====================

    /**
     * Запрос на отправку SMS для заказа карты.
     */
    @POST("api/v3/cards/create/request")
    fun orderCard(@Body contract: CardIssueRequest): Single<Result<ResponseBody>>

    /**
     * Чтобы завершить заказ карты, нужно ввести код подтверждения, пришедший в виде СМС.
     */
    @POST("api/v3/cards/create/confirm")
    fun orderCardEnterCode(
        @Header("MB-SMS-VALIDATION") smsKey: String,
        @Header("RequestSmsId") smsId: String
    ): Completable

    /**
     * Получение префиллов для заказа карты по коду
     */
    @GET("api/v3/cards/create/prefilled/{code}")
    fun getCardsCreatePrefilled(
        @Path("code") code: String
    ): Single<PrefilledCardResponse>

    /**
     * Получение списка карт для отображения
     */
    @GET("api/v3/cards/display-list")
    fun getListCards(): Single<List<SelectCardResponse>>

    // ==================== ACTIVATING A CARD ===================

    /**
     * Активация карты.
     */
    @POST("api/cards/activation/{requestId}/sendsms")
    fun activateCard(
        @Path("requestId") requestId: String,
        @Body contract: CodewordRequest
    ): Single<Result<ResponseBody>>

    /**
     * Подтверждение активации по коду из СМС
     */
    @POST("api/cards/activation/confirm")
    fun activateCardConfirmSms(
        @Header("MB-SMS-VALIDATION") smsKey: String,
        @Header("RequestSmsId") smsId: String
    ): Completable

    /**
     * Same path parameter and codeword body as activateCard, under the v2 path. The response is
     * again wrapped in Result, so a failed request arrives as a value rather than an error.
     */
    @POST("api/cards/v2/activation/{requestId}/sendsms")
    fun activateCardV2(
        @Path("requestId") requestId: String,
        @Body contract: CodewordRequest
    ): Single<Result<ResponseBody>>

    /**
     * v2 confirmation step. The SMS code goes in MB-SMS-VALIDATION and the SMS request id in
     * RequestSmsId, with no body.
     */
    @POST("api/cards/v2/activation/confirm")
    fun activateCardConfirmSmsV2(
        @Header("MB-SMS-VALIDATION") smsKey: String,
        @Header("RequestSmsId") smsId: String
    ): Completable

    /**
     * Активация перевыпущеной карты
     */
    @POST("api/cards/v2/activate/{cardId}/{pan123}")
    fun activateReissuedCard(
        @Path("cardId") cardId: String,
        @Path("pan123") firstTwelveDigits: String
    ): Single<ReissuedCardInfo>

    // ==================== CHOOSING A CODEWORD =================

    /**
     * Обновление кодового слова
     */
    @POST("api/cards/changepin")
    fun changePin(@Body contract: CardAction): Completable

    /**
     * Подтверждение получения кодового слова карты.
     */
    @POST("api/cards/changepinphoneshowed")
    fun confirmReceiving(@Body contract: CardAction): Completable

    /**
     * Подтверждение смены кодового слова карты по коду из СМС.
     */
    @POST("api/cards/v2/changepin/confirm")
    fun confirmChangeCodeWord(
        @Header("RequestSmsId") smsRequestId: String,
        @Header("MB-SMS-VALIDATION") smsCode: String,
    ): Completable

    // ==================== SELECTING MAIN CARD =================

    /**
     * Получение списка привязанных карт
     */
    @GET("api/cardstore")
    fun getAllFennoTo(): Single<List<LorreVo>>

    /**
     * No body is read, so the only outcome is completion on a 2xx status or an HttpException error
     * otherwise.
     */
    @GET("api/cardstore/feature")
    fun checkCardstoreFeature(): Completable

    /**
     * Удаление карты из хранилища карт
     */
    @DELETE("api/cardstore/{cardId}")
    fun deleteCardFromCardStore(@Path("cardId") cardId: String): Completable

    /**
     * Установка основной карты
     */
    @PUT("api/cardstore/changemain/{cardId}")
    fun setMainCard(@Path("cardId") cardId: String): Completable

    // ==================== LOCKING A CARD ======================

    /**
     * Блокировка карты
     */
    @POST("api/cards/block")
    fun lockCard(@Body contract: CardLockDto): Single<Result<ResponseBody>>

    /**
     * Подтверждение блокировки карты
     */
    @POST("api/cards/blockconfirm")
    fun lockCardEnterCode(
        @Header("MB-SMS-VALIDATION") smsKey: String,
        @Header("RequestSmsId") smsId: String
    ): Completable


    // ==================== UNLOCKING A CARD ====================

    /**
     * Разблокировка карты
     */
    @POST("api/cards/unblock")
    fun unlockCard(@Body contract: CardAction): Single<Result<ResponseBody>>

    /**
     * Подтверждение разблокировки
     */
    @POST("api/cards/unblockconfirm")
    fun unlockCardEnterCode(
        @Header("MB-SMS-VALIDATION") smsKey: String,
        @Header("RequestSmsId") smsId: String
    ): Completable

    // ==================== ASCERTAINING SOMETHING ABOUT CARDS ==

    /**
     * Проверка наличия карт, ожидающих активации
     */
    @GET("api/cards/activation/haswaiting")
    fun hasCardWaitingForActivation(): Single<Boolean>

    /**
     * Получение списка карт, ожидающих активации
     */
    @GET("api/cards/activation/list")
    fun getCardListWaitingForActivation(): Single<List<CardForActivationDto>>

    /**
     * Keyed by the same requestId that the v2 activation send-SMS path uses.
     */
    @GET("api/cards/v2/activation/{requestId}/info")
    fun getCardInfoForActivation(
        @Path("requestId") requestId: String
    ): Single<CardActivationRequest>

    /**
     * Получение заявки на перевыпуск карты
     */
    @GET("api/cards/request/{cardId}")
    fun getReissueRequest(@Path("cardId") cardId: String): Single<ReissueCardRequestDto>

    /**
     * Sends no parameters and returns the cardholders for the v3 card creation flow.
     */
    @GET("api/v3/cards/create/cardholders")
    fun getCardHolders(): Single<List<UserForCardRequestDto>>

    /**
     * Удаление из списка
     */
    @DELETE("api/cards/{cardId}")
    fun hideCard(@Path("cardId") cardId: String): Completable

    // ==================== RECEIVING STATEMENTS ================

    /**
     * Получение pdf-выписки для активации карты
     */
    @GET("api/cards/activation/{requestId}/applicationpdf")
    fun getActivationCardStatement(@Path("requestId") requestId: String): Single<ResponseBody>

    /**
     * pdf-квитанция активации карты
     */
    @GET("api/cards/activation/{requestId}/receiptpdf")
    fun getReceipt(@Path("requestId") requestId: String): Single<ResponseBody>

    /**
     * Получение pdf-выписки для заказа карты
     */
    @GET("api/v3/cards/create/applicationpdf/{userId}")
    fun loadCardStatement(
        @Path("userId") cardId: String,
        @Query("companyId") companyId: String,
        @Query("code") code: String
    ): Single<ResponseBody>

    /**
     * Получение pdf-выписки по заявке на заказ карты.
     */
    @GET("/api/cards/v2/create/{requestId}/applicationpdf")
    fun getOrderCardStatementByRequestId(@Path("requestId") requestId: String): Single<ResponseBody>

    /**
     * Получение pdf-выписки для заказа карты по пользователю.
     */
    @GET("/api/cards/v2/create/applicationpdf/{userId}")
    fun getOrderCardStatementByUserId(
        @Path("userId") userId: String,
        @Query("companyId") companyId: String,
        @Query("paymentNetwork") paymentNetwork: String
    ): Single<ResponseBody>

    /**
     * Получение pdf-выписки по заявке на перевыпуск карты.
     */
    @GET("/api/cards/v2/activation/reissue/{cardId}/applicationpdf")
    fun getReissueCardStatementByRequestId(
        @Path("cardId") cardId: String,
        @Query("userId") userId: String,
        @Query("companyId") companyId: String
    ): Single<ResponseBody>

    // ====================== CARD ORDER ========================

    /**
     * Возвращает префиллы для оформления новой карты
     * @param paymentNetwork платежная сеть создаваемой карты
     */
    @GET("api/cards/v2/create/prefilled")
    fun getPrefilledInfoForNewCard(
        @Query("paymentNetwork") paymentNetwork: String?
    ): Single<CardPrefilledData>



    // ====================== CARD REISSUE ======================

    /**
     * Получение префиллов для перевыпуска карты
     */
    @GET("api/v3/cards/reissue/prefilled")
    fun getPrefilledInfoForReissue(@Query("cardId") cardId: String): Single<CardPrefilledData>

    /**
     * Запрос на получение префиллов для заказа перевыпуска карты
     *
     * @param cardId - id перевыпускаемой карты
     */
    @GET("api/v3/cards/reissue/prefilled")
    fun getPrefilledInfoForReissueV3(
        @Query("cardId") cardId: String
    ): Single<ReissueCardPrefilledResponse>

    /**
     * Заказ перевыпуска карты
     */
    @POST("api/v3/cards")
    fun orderTorteZo(@Body orderInfo: OrderTorteZo): Single<TorteZoResult>

    /**
     * Cancels a v3 creation request by its requestId. Only the status code matters, since the body
     * is ignored.
     */
    @POST("api/v3/cards/create/{requestId}/cancel")
    fun cancelTransferCard(@Path("requestId") requestId: String): Completable

    /**
     * First step of a phone change confirmed by SMS. The Result wrapper means HTTP errors come
     * back as values, and updatePhoneConfirmSms completes the flow.
     */
    @POST("api/cards/updatephone")
    fun updateCardPhone(@Body updatePhoneRequest: UpdatePhoneRequest): Single<Result<ResponseBody>>

    /**
     * Uses the same header pair as the other SMS confirmations, with the code in MB-SMS-VALIDATION
     * and the id in RequestSmsId.
     */
    @POST("api/cards/updatephoneconfirm")
    fun updatePhoneConfirmSms(
        @Header("MB-SMS-VALIDATION") smsKey: String,
        @Header("RequestSmsId") smsId: String
    ): Completable

    // ====================== PAN / CVV2 ========================

    @POST("api/cards/v2/changepin/request")
    fun selfChangePin(@Body selfChangePinRequest: SelfChangePinRequest): Single<Result<SmsRequestState>>

    /**
     * Запрос на получение PAN карты.
     *
     * @param cardId - идентификатор карты
     */
    @GET("api/cards/v2/getcardpan/{cardId}")
    fun getCardPan(@Path("cardId") cardId: String): Single<CardPan>

    /**
     * A POST with no body that returns nothing. Unlike getCardCvc, no card data comes back in the
     * response.
     */
    @POST("api/cards/v2/sendvcdata/{cardId}")
    fun requestSendCvv(@Path("cardId") cardId: String): Completable

    /**
     * Запрос на получение CVV2 карты.
     *
     * @param cardId - идентификатор карты
     */
    @GET("api/cards/v2/getcardcvc2/{cardId}")
    fun getCardCvc(@Path("cardId") cardId: String): Single<CardCvc2>


    /**
     * Создание первоначальной виртуальной карты.
     * @param request  Данные о виртуальной карте.
     */
    @POST("api/cards/v2/initialVirtualCard/create")
    fun createInitialVirtualCard(
        @Body request: InitialVirtualCardRequest
    ): Completable


    // ========================= CARD INFO ======================

    @GET("api/cards/v2/{cardId}/info")
    fun getCardInfoById(@Path("cardId") cardId: String): Single<CardInfo>

    // CUSTOM LIMITS
    @GET("api/cards/v2/{cardId}/custom-limits")
    fun getListLimits(@Path("cardId") cardId: String): Single<CustomLimits>

    /**
     * None of the limit-changing calls has a path parameter, so the target card and limit come
     * only from the request body.
     */
    @POST("api/cards/v2/custom-limits/amount")
    fun setLimitAmount(@Body amountLimitRequest: AmountLimitRequest): Completable

    /**
     * Toggles a limit's active state and completes only on a 2xx status.
     */
    @POST("api/cards/v2/custom-limits/is-active")
    fun setLimitIsActive(@Body isActiveLimitRequest: IsActiveLimitRequest): Completable

    /**
     * Sent as a POST to a "delete" path rather than as an HTTP DELETE.
     */
    @POST("api/cards/v2/custom-limits/delete")
    fun disableLimit(@Body disableLimitRequest: DisableLimitRequest): Completable
}

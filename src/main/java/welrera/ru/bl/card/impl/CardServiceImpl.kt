/*
 * Wraps the card repository for the card screens: most methods hand their arguments to
 * ICardRepository and return its Single or Completable unchanged, while some convert the result
 * with an injected Converter. Two results pass through the XOR helper before they are returned.
 * The class also holds two PublishSubjects that serve as in-process event channels. The pin-change
 * channel fires when an SMS code-word confirmation completes. The status channel fires when a
 * caller pushes an updated LorreVo through updateLorreVo.
 */
package welrera.ru.bl.card.impl

import app.tortezo.CardPrefilledData
import tortezo.TorteZoResponse
import app.tortezo.OrderTorteZo
import app.tortezo.ReissueCardRequest
import tortezo.ReissuedCardActivateResult
import app.card2.AmountLimitRequest
import app.card2.LorreVo
import app.card2.CardAction
import app.card2.CardActivationRequest
import app.card2.CardChangePinDto
import app.card2.CardForActivationDto
import app.card2.CardInfo
import app.card2.CardIssueRequest
import app.card2.CardLockDto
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
import app.comet.OperationSource
import app.comet.OrderPayload
import app.converter.Converter
import app.card.di.AccountEvent
import app.card.di.LorreVoHolder
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import welrera.ru.bl.card.ICardService
import welrera.ru.repository.card.ICardRepository
import welrera.ru.utils.XorCipher
import welrera.ru.utils.applyObservableSchedulers
import app.event.SettingsState

/**
 * The only mutable state is the two subjects; session is read on every call to getCardDesign and
 * getCardStatement, so each request carries the values current at that moment.
 */
class CardServiceImpl(
    private val repository: ICardRepository,
    private val cometService: OperationSource,

    private val session: SettingsState,

    private val cardPrefilledDataMapper: Converter<card.CardPrefilledDataDto, CardPrefilledData>,
    private val torteZoResponseMapper: Converter<card.TorteZoResult, TorteZoResponse>,
    private val orderTorteZoDtoMapper: Converter<OrderTorteZo, card.OrderTorteZoDto>,
    private val reissueCardRequestMapper: Converter<ReissueCardRequestDto, ReissueCardRequest>,
    private val reissuedCardActivateRequestResultMapper: Converter<ReissuedCardInfo, ReissuedCardActivateResult>,
    private val encryptionService: XorCipher
) : ICardService {
    /**
     * Holds no events for late subscribers: a listener added through subscribeToCardStatus sees
     * only updates pushed by updateLorreVo after it subscribed.
     */
    private val changeEventSubject = PublishSubject.create<LorreVoHolder>()
    /**
     * Replays nothing either; within this class it is fed only by confirmSms through
     * emitPinChange.
     */
    private val pinChangeSubject = PublishSubject.create<AccountEvent>()

    private fun emitPinChange() {
        // Each event is a fresh AccountEvent with no payload, so listeners learn only that a
        // change happened, not which card changed.
        pinChangeSubject.onNext(AccountEvent())
    }

    override fun confirmSms(smsRequestId: String, smsCode: String): Completable {
        // doOnComplete runs only after the repository completes, so a wrong code or a failed call
        // emits nothing, and every subscription that completes emits one event.
        return repository.confirmChangeCodeWord(smsRequestId, smsCode)
            .doOnComplete { this.emitPinChange() }
    }

    override fun activateReissuedCard(cardId: String, firstTwelveDigits: String): Single<ReissuedCardActivateResult> {
        // An error from the repository bypasses the mapper and reaches the caller unchanged; only
        // a successful result is converted.
        return repository.activateReissuedCard(cardId, firstTwelveDigits).map { reissuedCardActivateRequestResultMapper.convert(it) }
    }

    override fun updatePhoneWhileTorteZo(cardId: String, newPhone: String): Single<String> {
        return repository.updateCardPhone(cardId, newPhone)
    }

    override fun getFreshCardStatusInfoReissue(cardId: String): Single<ReissueCardRequest> {
        return repository.getReissueRequest(cardId).map { reissueCardRequestMapper.convert(it) }
    }

    override fun cancelTransferCard(requestId: String): Completable {
        return repository.cancelTransferCard(requestId)
    }

    override fun createInitialVirtualCard(request: InitialVirtualCardRequest): Completable {
        return repository.createInitialVirtualCard(request)
    }

    override fun getCardInfoPinInfo(cardId: String, pinToken: String): Single<SmsRequestState> {
        // Returns the repository's SmsRequestState as is; the token is not checked or altered
        // here.
        return repository.selfChangePinWithToken(cardId, pinToken)
    }

    override fun deleteCardFromCardStore(cardId: String): Completable {
        return repository.deleteCardFromCardStore(cardId)
    }

    override fun disableLimit(disableLimitRequest: DisableLimitRequest): Completable {
        return repository.disableLimit(disableLimitRequest)
    }

    override fun createCardContract(requestId: String, contract: CodewordRequest, isNewLogic: Boolean): Single<String> {
        // isNewLogic is forwarded unchanged, and the repository's versioned method decides which
        // flow it runs.
        return repository.activateCardVersioned(requestId, contract, isNewLogic)
    }

    override fun confirmCardOrder(smsKey: String, smsId: String, isNewLogic: Boolean): Completable {
        return repository.activateCardConfirmSmsVersioned(smsKey, smsId, isNewLogic)
    }

    override fun getCardProducts(): Single<List<UserForCardRequestDto>> {
        return repository.getCardHolders()
    }

    override fun getActivationCardStatement(requestId: String): Single<ByteArray> {
        return repository.getActivationCardStatement(requestId)
    }

    override fun getAllFennoTo(): Single<List<LorreVo>> {
        return repository.getAllFennoTo()
    }

    override fun getCardCvc(cardId: String): Single<String> {
        // The cvc2 field of the response goes through xorWithKey, so callers receive the
        // transformed string rather than the field as received.
        return repository.getCardCvc(cardId).map { encryptionService.xorWithKey(it.cvc2) }
    }

    override fun getCardInfoById(cardId: String): Single<CardInfo> {
        return repository.getCardInfoById(cardId)
    }

    override fun getCardInfoForActivation(requestId: String): Single<CardActivationRequest> {
        return repository.getCardInfoForActivation(requestId)
    }

    override fun getCardListWaitingForActivation(): Single<List<CardForActivationDto>> {
        return repository.getCardListWaitingForActivation()
    }

    override fun getCardPan(cardId: String): Single<String> {
        // Same as getCardCvc, applied to the pan field.
        return repository.getCardPan(cardId).map { encryptionService.xorWithKey(it.pan) }
    }

    override fun getCardsCreatePrefilled(code: String): Single<PrefilledCardResponse> {
        return repository.getCardsCreatePrefilled(code)
    }

    override fun getListCards(): Single<List<SelectCardResponse>> {
        return repository.getListCards()
    }

    override fun getListLimits(cardId: String): Single<CustomLimits> {
        return repository.getListLimits(cardId)
    }

    override fun getPrefilledInfoForNewCard(paymentNetwork: String?): Single<CardPrefilledData> {
        // A null paymentNetwork is passed on as null; no default is chosen here.
        return repository.getPrefilledInfoForNewCard(paymentNetwork).map { cardPrefilledDataMapper.convert(it) }
    }

    override fun getPrefilledInfoForReissueV3(cardId: String): Single<ReissueCardPrefilledResponse> {
        return repository.getPrefilledInfoForReissueV3(cardId)
    }

    override fun getReceipt(requestId: String): Single<ByteArray> {
        return repository.getReceipt(requestId)
    }

    override fun orderTorteZo(orderInfo: OrderTorteZo): Single<TorteZoResponse> {
        // Two conversions happen here. The order is mapped to a DTO eagerly, so a mapper exception
        // is thrown from this method before any Single exists. The response is then mapped back
        // only on success.
        return repository.orderTorteZo(orderTorteZoDtoMapper.convert(orderInfo)).map { torteZoResponseMapper.convert(it) }
    }

    override fun hideCard(cardId: String): Completable {
        return repository.hideCard(cardId)
    }

    override fun updateLorreVo(lorreVo: LorreVo) {
        // onNext delivers on the caller's thread to current subscribers only; with none subscribed
        // the update is dropped.
        changeEventSubject.onNext(LorreVoHolder(lorreVo))
    }

    override fun orderCardSecondStep(smsKey: String, smsId: String): Completable {
        // This second ordering step is the SMS confirmation of a phone update, keyed by the smsKey
        // and smsId from the first step.
        return repository.updatePhoneConfirmSms(smsKey, smsId)
    }

    override fun unarchiveCard(cardId: String): Completable {
        // Unarchiving is done through confirmReceiving, using a CardAction built from the card id
        // alone.
        return repository.confirmReceiving(CardAction(cardId))
    }

    /**
     * Subscribes to the comet operations and the changePin call at once and keeps the first
     * OrderPayload from either. The changePin result is dropped unless it is itself an
     * OrderPayload. If both streams finish without an OrderPayload, firstOrError fails with
     * NoSuchElementException.
     */
    override fun getCardDataWhileLockOrUnlock(cardId: String): Single<CardChangePinDto> {
        val action = CardAction(cardId)
        // Waits for the order payload pushed by the comet service while the request runs
        return cometService.activeOperations
            .mergeWith(repository.changePin(action))
            .filter { it -> it is OrderPayload }
            .firstOrError()
            .flatMap { operation ->
                val op: OrderPayload = operation as OrderPayload
                // Example: a payload whose data.isSuccess is false becomes Single.error with a
                // message-less Exception, so callers cannot tell the reason from the error.
                if (op.data.isSuccess) Single.just<CardChangePinDto>(op.data)
                else Single.error<CardChangePinDto>(Exception())
            }
    }

    override fun lockCard(cardLockDto: CardLockDto): Single<String> {
        return repository.lockCard(cardLockDto)
    }

    override fun lockCardEnterCode(code: String, requestId: String): Completable {
        return repository.lockCardEnterCode(code, requestId)
    }

    /**
     * Subscribes with an onNext handler only, and threading comes from applyObservableSchedulers.
     * Callbacks keep arriving until the caller disposes the returned Disposable.
     */
    override fun rxSubscribeCardAccounts(onChangePin: (AccountEvent) -> Unit): Disposable {
        return pinChangeSubject.applyObservableSchedulers()
            .subscribe() { onChangePin(it) }
    }

    /**
     * The return type is inferred from repository.loadCardStatement; session.description and
     * session.message are read when this is called.
     */
    override fun getCardDesign(code: String) =
        repository.loadCardStatement(session.description, session.message, code)

    /**
     * Works like rxSubscribeCardAccounts but on the status subject, so the caller must also
     * dispose this Disposable.
     */
    override fun subscribeToCardStatus(onChangeEvent: (LorreVoHolder) -> Unit): Disposable {
        return changeEventSubject.applyObservableSchedulers()
            .subscribe() { onChangeEvent(it) }
    }

    override fun orderCard(contract: CardIssueRequest): Single<String> {
        return repository.orderCard(contract)
    }

    override fun orderCardEnterCode(code: String, requestId: String): Completable {
        return repository.orderCardEnterCode(code, requestId)
    }

    override fun getCardStatement(cardId: String): Single<ByteArray> {
        // cardId is passed as the first argument, followed by the session's description and
        // message.
        return repository.getReissueCardStatementByRequestId(cardId, session.description, session.message)
    }

    override fun requestSendCvv(cardId: String): Completable {
        return repository.requestSendCvv(cardId)
    }

    override fun setLimitAmount(amountLimitRequest: AmountLimitRequest): Completable {
        return repository.setLimitAmount(amountLimitRequest)
    }

    override fun setLimitIsActive(isActiveLimitRequest: IsActiveLimitRequest): Completable {
        return repository.setLimitIsActive(isActiveLimitRequest)
    }

    override fun setMainCard(cardId: String): Completable {
        return repository.setMainCard(cardId)
    }

    override fun unlockCard(cardUnlockDto: CardAction): Single<String> {
        // Unlocking takes a plain CardAction, unlike lockCard, which takes a CardLockDto.
        return repository.unlockCard(cardUnlockDto)
    }

    override fun unlockCardEnterCode(code: String, requestId: String): Completable {
        // Completes or fails as the repository's code check does, with no event emitted here.
        return repository.unlockCardEnterCode(code, requestId)
    }
}

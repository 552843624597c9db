package app.card.di

import app.card2.ReissueCardRequestDto
import app.card2.ReissuedCardInfo
import app.tortezo.CardPrefilledDataDto
import app.tortezo.TorteZoResponse
import app.tortezo.OrderTorteZoDto
import app.tortezo.ReissueCardRequest
import app.tortezo.ReissuedCardActivateRequestResult
import app.comet.OperationSource
import app.converter.Converter
import app.event.SettingsState
import card.CardPrefilledData
import card.TorteZoResult
import card.OrderTorteZo
import welrera.ru.bl.card.ICardService
import welrera.ru.bl.card.impl.CardServiceImpl
import welrera.ru.repository.card.ICardRepository
import welrera.ru.utils.XorCipher

class CardModule {

    /**
     * Builds the card service with its mappers. XorCipher gets session.title once, at this call,
     * so a later title change does not reach a service that already exists.
     */
    fun createCardService(
        iCardRepository: ICardRepository,
        iCometService: OperationSource,
        session: SettingsState,
        cardPrefilledDataMapper: Converter<CardPrefilledData, CardPrefilledDataDto>,
        torteZoResponseMapper: Converter<TorteZoResult, TorteZoResponse>,
        orderTorteZoDtoMapper: Converter<OrderTorteZoDto, OrderTorteZo>,
        reissueCardRequestMapper: Converter<ReissueCardRequestDto, ReissueCardRequest>,
        reissuedCardActivateRequestResultMapper: Converter<ReissuedCardInfo, ReissuedCardActivateRequestResult>
    ): CardServiceImpl =
        CardServiceImpl(
            iCardRepository,
            iCometService,
            session,
            cardPrefilledDataMapper,
            torteZoResponseMapper,
            orderTorteZoDtoMapper,
            reissueCardRequestMapper,
            reissuedCardActivateRequestResultMapper,
            XorCipher(session.title)
        )

    /**
     * Returns the given instance itself, typed as ICardService.
     */
    fun provideCardService(cardService: CardServiceImpl) : ICardService = cardService

    /**
     * Same as provideCardService: both bindings return the passed object, so their consumers share
     * one CardServiceImpl.
     */
    fun provideBankCardService(cardService: CardServiceImpl) : ICardService = cardService
}

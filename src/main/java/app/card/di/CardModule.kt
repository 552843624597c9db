/*
 * Builds the card service and exposes it under the service interface. createCardService passes the
 * repository, the operation source, the settings state and the five converters into
 * CardServiceImpl, and adds a new XorCipher built from the session title, or from an empty string
 * when the title is null. Both provider methods take the already-built CardServiceImpl, so it must
 * be created before either of them is called.
 */
package app.card.di

import app.card2.ReissueCardRequestDto
import app.card2.ReissuedCardInfo
import card.CardPrefilledDataDto
import tortezo.TorteZoResponse
import card.OrderTorteZoDto
import app.tortezo.ReissueCardRequest
import tortezo.ReissuedCardActivateResult
import app.comet.OperationSource
import app.converter.Converter
import app.event.SettingsState
import app.tortezo.CardPrefilledData
import card.TorteZoResult
import app.tortezo.OrderTorteZo
import welrera.ru.bl.card.ICardService
import welrera.ru.bl.card.impl.CardServiceImpl
import welrera.ru.repository.card.ICardRepository
import welrera.ru.utils.XorCipher

class CardModule {

    /**
     * The session title is read once, when this method runs, and becomes the cipher's key. A later
     * change to the title does not reach a service that already exists, and each call builds a new
     * cipher.
     */
    fun createCardService(
        iCardRepository: ICardRepository,
        iCometService: OperationSource,
        session: SettingsState,
        cardPrefilledDataMapper: Converter<CardPrefilledDataDto, CardPrefilledData>,
        torteZoResponseMapper: Converter<TorteZoResult, TorteZoResponse>,
        orderTorteZoDtoMapper: Converter<OrderTorteZo, OrderTorteZoDto>,
        reissueCardRequestMapper: Converter<ReissueCardRequestDto, ReissueCardRequest>,
        reissuedCardActivateRequestResultMapper: Converter<ReissuedCardInfo, ReissuedCardActivateResult>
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
            XorCipher(session.title.orEmpty())
        )

    /**
     * Returns the given instance unchanged, so this binding and provideBankCardService share one
     * object.
     */
    fun provideCardService(cardService: CardServiceImpl) : ICardService = cardService

    /**
     * Returns the same instance as provideCardService, typed as ICardService.
     */
    fun provideBankCardService(cardService: CardServiceImpl) : ICardService = cardService
}

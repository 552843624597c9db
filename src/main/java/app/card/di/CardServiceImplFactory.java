/*
 * Dagger factory that builds a CardServiceImpl through the module's createCardService. It needs a
 * card repository, an OperationSource, a SettingsState and five Converter instances. get() pulls
 * one value from each of the nine injected providers, in constructor order, and passes them to the
 * static provide. Callers that already hold the dependencies can call provide directly. Nothing is
 * cached here, so each get() asks the module for a new service unless the providers it is given
 * are scoped elsewhere.
 */
package app.card.di;

import app.card2.ReissueCardRequestDto;
import app.card2.ReissuedCardInfo;
import app.tortezo.CardPrefilledData;
import tortezo.TorteZoResponse;
import app.tortezo.OrderTorteZo;
import app.tortezo.ReissueCardRequest;
import tortezo.ReissuedCardActivateResult;
import app.comet.OperationSource;
import app.converter.Converter;
import app.event.SettingsState;
import javax.inject.Provider;
import welrera.ru.bl.card.impl.CardServiceImpl;
import welrera.ru.repository.card.ICardRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardServiceImplFactory implements Factory<CardServiceImpl> {
  private final CardModule module;

  private final Provider<ICardRepository> cardRepositoryProvider;

  private final Provider<OperationSource> apiProvider;

  private final Provider<SettingsState> sessionProvider;

  /**
   * Supplies the converter from card.CardPrefilledDataDto to CardPrefilledData; the field name
   * does not describe the type it carries.
   */
  private final Provider<Converter<card.CardPrefilledDataDto, CardPrefilledData>> limitsProvider;

  /**
   * Supplies the converter from card.TorteZoResult to TorteZoResponse.
   */
  private final Provider<Converter<card.TorteZoResult, TorteZoResponse>> feesProvider;

  /**
   * Supplies the converter in the opposite direction from the two above, from OrderTorteZo to
   * card.OrderTorteZoDto.
   */
  private final Provider<Converter<OrderTorteZo, card.OrderTorteZoDto>> rulesProvider;

  /**
   * Supplies the converter from ReissueCardRequestDto to ReissueCardRequest.
   */
  private final Provider<Converter<ReissueCardRequestDto, ReissueCardRequest>> categoryProvider;

  /**
   * Supplies the converter from ReissuedCardInfo to ReissuedCardActivateResult.
   */
  private final Provider<Converter<ReissuedCardInfo, ReissuedCardActivateResult>> accountProvider;

  public CardServiceImplFactory(CardModule module,
      Provider<ICardRepository> cardRepositoryProvider,
      Provider<OperationSource> apiProvider,
      Provider<SettingsState> sessionProvider,
      Provider<Converter<card.CardPrefilledDataDto, CardPrefilledData>> limitsProvider,
      Provider<Converter<card.TorteZoResult, TorteZoResponse>> feesProvider,
      Provider<Converter<OrderTorteZo, card.OrderTorteZoDto>> rulesProvider,
      Provider<Converter<ReissueCardRequestDto, ReissueCardRequest>> categoryProvider,
      Provider<Converter<ReissuedCardInfo, ReissuedCardActivateResult>> accountProvider) {
    this.module = module;
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.limitsProvider = limitsProvider;
    this.feesProvider = feesProvider;
    this.rulesProvider = rulesProvider;
    this.categoryProvider = categoryProvider;
    this.accountProvider = accountProvider;
  }

  public static CardServiceImplFactory create(CardModule module,
      Provider<ICardRepository> cardRepositoryProvider,
      Provider<OperationSource> apiProvider,
      Provider<SettingsState> sessionProvider,
      Provider<Converter<card.CardPrefilledDataDto, CardPrefilledData>> limitsProvider,
      Provider<Converter<card.TorteZoResult, TorteZoResponse>> feesProvider,
      Provider<Converter<OrderTorteZo, card.OrderTorteZoDto>> rulesProvider,
      Provider<Converter<ReissueCardRequestDto, ReissueCardRequest>> categoryProvider,
      Provider<Converter<ReissuedCardInfo, ReissuedCardActivateResult>> accountProvider) {
    // Stores the providers without calling them, so no dependency is resolved until get() runs.
    return new CardServiceImplFactory(module, cardRepositoryProvider, apiProvider, sessionProvider, limitsProvider, feesProvider, rulesProvider, categoryProvider, accountProvider);
  }

  public static CardServiceImpl provide(CardModule module, ICardRepository cardRepository,
      OperationSource api, SettingsState session,
      Converter<card.CardPrefilledDataDto, CardPrefilledData> limitsConverter,
      Converter<card.TorteZoResult, TorteZoResponse> feesConverter,
      Converter<OrderTorteZo, card.OrderTorteZoDto> rulesConverter,
      Converter<ReissueCardRequestDto, ReissueCardRequest> categoryConverter,
      Converter<ReissuedCardInfo, ReissuedCardActivateResult> accountConverter) {
    // The argument order must match the module method's parameter order; swapping two converters
    // of different types would not compile, but the generic types are the only guard. A null
    // return from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createCardService(cardRepository, api, session, limitsConverter, feesConverter, rulesConverter, categoryConverter, accountConverter));
  }

  @Override
  public CardServiceImpl get() {
    // Every provider is resolved on every call, so any unscoped dependency is freshly created for
    // each service built.
    return provide(module, cardRepositoryProvider.get(), apiProvider.get(), sessionProvider.get(), limitsProvider.get(), feesProvider.get(), rulesProvider.get(), categoryProvider.get(), accountProvider.get());
  }
}

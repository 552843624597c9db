package app.card.di;

import app.card2.ReissueCardRequestDto;
import app.card2.ReissuedCardInfo;
import app.tortezo.CardPrefilledData;
import app.tortezo.TorteZoResultDto;
import app.tortezo.OrderTorteZo;
import app.tortezo.ReissueCardRequest;
import app.tortezo.ReissuedCardActivateRequestResult;
import app.comet.OperationSource;
import app.converter.Converter;
import app.event.SettingsState;
import javax.inject.Provider;
import welrera.ru.bl.card.impl.CardServiceImpl;
import welrera.ru.repository.card.ICardRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds CardServiceImpl through module.createCardService. The factory keeps only providers, never
 * a service, so each get() produces whatever the module returns for freshly resolved dependencies.
 */
public final class CardServiceImplFactory implements Factory<CardServiceImpl> {
  private final CardModule module;

  private final Provider<ICardRepository> cardRepositoryProvider;

  private final Provider<OperationSource> apiProvider;

  private final Provider<SettingsState> sessionProvider;

  private final Provider<Converter<card.CardPrefilledData, CardPrefilledData>> limitsProvider;

  private final Provider<Converter<card.TorteZoResult, TorteZoResultDto>> feesProvider;

  private final Provider<Converter<OrderTorteZo, card.OrderTorteZo>> rulesProvider;

  private final Provider<Converter<ReissueCardRequestDto, ReissueCardRequest>> categoryProvider;

  private final Provider<Converter<ReissuedCardInfo, ReissuedCardActivateRequestResult>> accountProvider;

  /**
   * Only stores the providers. None is called here, so nothing is resolved until get().
   */
  public CardServiceImplFactory(CardModule module,
      Provider<ICardRepository> cardRepositoryProvider,
      Provider<OperationSource> apiProvider,
      Provider<SettingsState> sessionProvider,
      Provider<Converter<card.CardPrefilledData, CardPrefilledData>> limitsProvider,
      Provider<Converter<card.TorteZoResult, TorteZoResultDto>> feesProvider,
      Provider<Converter<OrderTorteZo, card.OrderTorteZo>> rulesProvider,
      Provider<Converter<ReissueCardRequestDto, ReissueCardRequest>> categoryProvider,
      Provider<Converter<ReissuedCardInfo, ReissuedCardActivateRequestResult>> accountProvider) {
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

  /**
   * Each converter has a distinct generic type, so arguments passed in the wrong order fail to
   * compile rather than being wired to the wrong slot.
   */
  public static CardServiceImplFactory create(CardModule module,
      Provider<ICardRepository> cardRepositoryProvider,
      Provider<OperationSource> apiProvider,
      Provider<SettingsState> sessionProvider,
      Provider<Converter<card.CardPrefilledData, CardPrefilledData>> limitsProvider,
      Provider<Converter<card.TorteZoResult, TorteZoResultDto>> feesProvider,
      Provider<Converter<OrderTorteZo, card.OrderTorteZo>> rulesProvider,
      Provider<Converter<ReissueCardRequestDto, ReissueCardRequest>> categoryProvider,
      Provider<Converter<ReissuedCardInfo, ReissuedCardActivateRequestResult>> accountProvider) {
    return new CardServiceImplFactory(module, cardRepositoryProvider, apiProvider, sessionProvider, limitsProvider, feesProvider, rulesProvider, categoryProvider, accountProvider);
  }

  /**
   * Builds from already resolved values, so the service can be made without any providers. The
   * argument order must match createCardService.
   */
  public static CardServiceImpl provide(CardModule module, ICardRepository cardRepository,
      OperationSource api, SettingsState session,
      Converter<card.CardPrefilledData, CardPrefilledData> limitsConverter,
      Converter<card.TorteZoResult, TorteZoResultDto> feesConverter,
      Converter<OrderTorteZo, card.OrderTorteZo> rulesConverter,
      Converter<ReissueCardRequestDto, ReissueCardRequest> categoryConverter,
      Converter<ReissuedCardInfo, ReissuedCardActivateRequestResult> accountConverter) {
    return Preconditions.checkNotNullFromProvides(module.createCardService(cardRepository, api, session, limitsConverter, feesConverter, rulesConverter, categoryConverter, accountConverter));
  }

  @Override
  public CardServiceImpl get() {
    // Every call resolves all eight providers again. Whether repeated calls share dependencies
    // depends only on how those providers are bound.
    return provide(module, cardRepositoryProvider.get(), apiProvider.get(), sessionProvider.get(), limitsProvider.get(), feesProvider.get(), rulesProvider.get(), categoryProvider.get(), accountProvider.get());
  }
}

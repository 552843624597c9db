package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card;

import bankaccounts.BankAccountsApi;
import bankaccounts.CardsRepository;
import bankaccounts.di.BankAccountsRepository;
import app.analytics6.CommandListener;
import app.error.PushProvisioningApi;
import app.providers.FeatureToggleRepository;
import app.storage.StorageSettings;
import welrera.ru.bl.card.ICardService;
import welrera.ru.bl.card.mirPay.MirPayService;
import welrera.ru.bl.card.samsungPay.SamsungPayService;
import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.BankRequisitesLoader;

/**
 * Factory for CardPresenter that hands construction to the CardPresenterFactory module. It holds
 * the module plus twelve providers.
 */
public final class CardPresenterFactory2 implements v2.d<CardPresenter> {
  private final CardPresenterFactory module;

  private final M2.a_2<BankAccountsApi> cardRepositoryProvider;

  private final M2.a_2<ICardService> cardServiceProvider;

  private final M2.a_2<CommandListener> routerProvider;

  private final M2.a_2<AccountState> userProvider;

  private final M2.a_2<FeatureToggleRepository> analyticsProvider;

  private final M2.a_2<PushProvisioningApi> resourcesProvider;

  private final M2.a_2<StorageSettings> settingsProvider;

  private final M2.a_2<SamsungPayService> samsungPayServiceProvider;

  private final M2.a_2<MirPayService> mirPayServiceProvider;

  private final M2.a_2<BankRequisitesLoader> requisitesInteractorProvider;

  private final M2.a_2<CardsRepository> mireLixProvider;

  private final M2.a_2<BankAccountsRepository> fingerprintProvider;

  /**
   * Argument order is positional across create, this constructor, provideCardPresenter and get.
   * Each type appears only once, so a swapped pair fails to compile rather than reaching the wrong
   * parameter.
   */
  public CardPresenterFactory2(CardPresenterFactory module,
      M2.a_2<BankAccountsApi> cardRepositoryProvider,
      M2.a_2<ICardService> cardServiceProvider,
      M2.a_2<CommandListener> routerProvider,
      M2.a_2<AccountState> userProvider,
      M2.a_2<FeatureToggleRepository> analyticsProvider,
      M2.a_2<PushProvisioningApi> resourcesProvider,
      M2.a_2<StorageSettings> settingsProvider,
      M2.a_2<SamsungPayService> samsungPayServiceProvider,
      M2.a_2<MirPayService> mirPayServiceProvider,
      M2.a_2<BankRequisitesLoader> requisitesInteractorProvider,
      M2.a_2<CardsRepository> mireLixProvider,
      M2.a_2<BankAccountsRepository> fingerprintProvider) {
    this.module = module;
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.cardServiceProvider = cardServiceProvider;
    this.routerProvider = routerProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourcesProvider = resourcesProvider;
    this.settingsProvider = settingsProvider;
    this.samsungPayServiceProvider = samsungPayServiceProvider;
    this.mirPayServiceProvider = mirPayServiceProvider;
    this.requisitesInteractorProvider = requisitesInteractorProvider;
    this.mireLixProvider = mireLixProvider;
    this.fingerprintProvider = fingerprintProvider;
  }

  public static CardPresenterFactory2 create(CardPresenterFactory module,
      M2.a_2<BankAccountsApi> cardRepositoryProvider,
      M2.a_2<ICardService> cardServiceProvider,
      M2.a_2<CommandListener> routerProvider,
      M2.a_2<AccountState> userProvider,
      M2.a_2<FeatureToggleRepository> analyticsProvider,
      M2.a_2<PushProvisioningApi> resourcesProvider,
      M2.a_2<StorageSettings> settingsProvider,
      M2.a_2<SamsungPayService> samsungPayServiceProvider,
      M2.a_2<MirPayService> mirPayServiceProvider,
      M2.a_2<BankRequisitesLoader> requisitesInteractorProvider,
      M2.a_2<CardsRepository> mireLixProvider,
      M2.a_2<BankAccountsRepository> fingerprintProvider) {
    return new CardPresenterFactory2(module, cardRepositoryProvider, cardServiceProvider, routerProvider, userProvider, analyticsProvider, resourcesProvider, settingsProvider, samsungPayServiceProvider, mirPayServiceProvider, requisitesInteractorProvider, mireLixProvider, fingerprintProvider);
  }

  /**
   * The caller resolves all twelve dependencies, and the module alone decides how they are
   * combined into the presenter.
   */
  public static CardPresenter provideCardPresenter(CardPresenterFactory instance,
      BankAccountsApi cardRepository, ICardService cardService, CommandListener router,
      AccountState user, FeatureToggleRepository analytics, PushProvisioningApi resources,
      StorageSettings settings, SamsungPayService samsungPayService, MirPayService mirPayService,
      BankRequisitesLoader requisitesInteractor, CardsRepository mireLix,
      BankAccountsRepository fingerprint) {
    return v2.h_2.e(instance.createCardPresenter(cardRepository, cardService, router, user, analytics, resources, settings, samsungPayService, mirPayService, requisitesInteractor, mireLix, fingerprint));
  }

  @Override
  public CardPresenter get() {
    // Every call resolves all twelve providers left to right before the module runs. An exception
    // from any provider stops presenter creation and propagates to the caller.
    return provideCardPresenter(module, cardRepositoryProvider.get(), cardServiceProvider.get(), routerProvider.get(), userProvider.get(), analyticsProvider.get(), resourcesProvider.get(), settingsProvider.get(), samsungPayServiceProvider.get(), mirPayServiceProvider.get(), requisitesInteractorProvider.get(), mireLixProvider.get(), fingerprintProvider.get());
  }
}

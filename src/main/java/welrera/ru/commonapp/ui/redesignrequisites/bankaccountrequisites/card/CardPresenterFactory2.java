/*
 * Dagger factory for CardPresenter that gathers twelve dependencies and leaves construction to a
 * CardPresenterFactory module. get() resolves every provider once, in parameter order, and passes
 * the results and the module to the static provide method, which calls createCardPresenter and
 * rejects a null result. Several provider names do not match the types they hold, so the type, not
 * the name, shows which argument each one feeds.
 */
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
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CardPresenterFactory2 implements dagger.internal.Factory<CardPresenter> {
  /**
   * The module is held directly rather than through a provider; its createCardPresenter method
   * decides how the presenter is built.
   */
  private final CardPresenterFactory module;

  /**
   * Holds a BankAccountsApi despite the repository name; it becomes the first argument to
   * createCardPresenter.
   */
  private final Provider<BankAccountsApi> cardRepositoryProvider;

  private final Provider<ICardService> cardServiceProvider;

  private final Provider<CommandListener> routerProvider;

  private final Provider<AccountState> userProvider;

  /**
   * Supplies a FeatureToggleRepository, passed in the analytics position.
   */
  private final Provider<FeatureToggleRepository> analyticsProvider;

  /**
   * Supplies a PushProvisioningApi, passed in the resources position.
   */
  private final Provider<PushProvisioningApi> resourcesProvider;

  private final Provider<StorageSettings> settingsProvider;

  private final Provider<SamsungPayService> samsungPayServiceProvider;

  private final Provider<MirPayService> mirPayServiceProvider;

  /**
   * A RequisitesInteractorFactory fits this slot because it is a Factory of BankRequisitesLoader;
   * in that case each presenter build also constructs a new loader.
   */
  private final Provider<BankRequisitesLoader> requisitesInteractorProvider;

  private final Provider<CardsRepository> mireLixProvider;

  /**
   * Supplies a BankAccountsRepository despite the fingerprint name; it is the last argument.
   */
  private final Provider<BankAccountsRepository> fingerprintProvider;

  public CardPresenterFactory2(CardPresenterFactory module,
      Provider<BankAccountsApi> cardRepositoryProvider,
      Provider<ICardService> cardServiceProvider,
      Provider<CommandListener> routerProvider,
      Provider<AccountState> userProvider,
      Provider<FeatureToggleRepository> analyticsProvider,
      Provider<PushProvisioningApi> resourcesProvider,
      Provider<StorageSettings> settingsProvider,
      Provider<SamsungPayService> samsungPayServiceProvider,
      Provider<MirPayService> mirPayServiceProvider,
      Provider<BankRequisitesLoader> requisitesInteractorProvider,
      Provider<CardsRepository> mireLixProvider,
      Provider<BankAccountsRepository> fingerprintProvider) {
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
      Provider<BankAccountsApi> cardRepositoryProvider,
      Provider<ICardService> cardServiceProvider,
      Provider<CommandListener> routerProvider,
      Provider<AccountState> userProvider,
      Provider<FeatureToggleRepository> analyticsProvider,
      Provider<PushProvisioningApi> resourcesProvider,
      Provider<StorageSettings> settingsProvider,
      Provider<SamsungPayService> samsungPayServiceProvider,
      Provider<MirPayService> mirPayServiceProvider,
      Provider<BankRequisitesLoader> requisitesInteractorProvider,
      Provider<CardsRepository> mireLixProvider,
      Provider<BankAccountsRepository> fingerprintProvider) {
    return new CardPresenterFactory2(module, cardRepositoryProvider, cardServiceProvider, routerProvider, userProvider, analyticsProvider, resourcesProvider, settingsProvider, samsungPayServiceProvider, mirPayServiceProvider, requisitesInteractorProvider, mireLixProvider, fingerprintProvider);
  }

  public static CardPresenter provideCardPresenter(CardPresenterFactory instance,
      BankAccountsApi cardRepository, ICardService cardService, CommandListener router,
      AccountState user, FeatureToggleRepository analytics, PushProvisioningApi resources,
      StorageSettings settings, SamsungPayService samsungPayService, MirPayService mirPayService,
      BankRequisitesLoader requisitesInteractor, CardsRepository mireLix,
      BankAccountsRepository fingerprint) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers of get() never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.createCardPresenter(cardRepository, cardService, router, user, analytics, resources, settings, samsungPayService, mirPayService, requisitesInteractor, mireLix, fingerprint));
  }

  @Override
  public CardPresenter get() {
    // All twelve providers are queried on every call, whether or not the module uses each value,
    // so each get() resolves the full set again.
    return provideCardPresenter(module, cardRepositoryProvider.get(), cardServiceProvider.get(), routerProvider.get(), userProvider.get(), analyticsProvider.get(), resourcesProvider.get(), settingsProvider.get(), samsungPayServiceProvider.get(), mirPayServiceProvider.get(), requisitesInteractorProvider.get(), mireLixProvider.get(), fingerprintProvider.get());
  }
}

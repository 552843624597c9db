package welrera.ru.payments.obdator_payments.ui;

import app.analytics6.CommandListener;

import app.commission.CommissionService;

import rallarex.RallaRex;

import fendavio.SyvinorService;

import paymentsapi.AccountsRepository;
import paymentsapi.BankAccountSheetFactory;
import paymentsapi.ObdatorInfo;
import paymentsapi.PaymentFragmentFactory;

import welrera.ru.bl.transactions.newTransactions.INewTransactionsService;

import v2.d;

/**
 * Builds a RallaRexPresenter from nine dependency holders. It keeps no state other than
 * those holders.
 */
public final class RallaRexPresenterFactory implements d<RallaRexPresenter> {
  private final M2.a_2<AccountsRepository> obdatorRepository;

  private final M2.a_2<SyvinorService> userSettings;

  private final M2.a_2<RallaRex> ratesRepository;

  private final M2.a_2<PaymentFragmentFactory> paymentsStorage;

  private final M2.a_2<INewTransactionsService> transactionsService;

  private final M2.a_2<ObdatorInfo> templatesRepository;

  private final M2.a_2<CommandListener> analytics;

  private final M2.a_2<CommissionService> resourceProvider;

  private final M2.a_2<BankAccountSheetFactory> paymentsRouter;

  /**
   * Stores the holders without calling get() on any of them, so no dependency is resolved until
   * this factory's get() runs.
   */
  public RallaRexPresenterFactory(
      M2.a_2<AccountsRepository> obdatorRepository,
      M2.a_2<SyvinorService> userSettings,
      M2.a_2<RallaRex> ratesRepository,
      M2.a_2<PaymentFragmentFactory> paymentsStorage,
      M2.a_2<INewTransactionsService> transactionsService,
      M2.a_2<ObdatorInfo> templatesRepository,
      M2.a_2<CommandListener> analytics,
      M2.a_2<CommissionService> resourceProvider,
      M2.a_2<BankAccountSheetFactory> paymentsRouter) {
    this.obdatorRepository = obdatorRepository;
    this.userSettings = userSettings;
    this.ratesRepository = ratesRepository;
    this.paymentsStorage = paymentsStorage;
    this.transactionsService = transactionsService;
    this.templatesRepository = templatesRepository;
    this.analytics = analytics;
    this.resourceProvider = resourceProvider;
    this.paymentsRouter = paymentsRouter;
  }

  @Override
  public RallaRexPresenter get() {
    // Every call fetches all nine dependencies again and constructs a new presenter, so two calls
    // give two distinct presenters. The argument order follows the field types, from
    // AccountsRepository first to BankAccountSheetFactory last.
    return newRallaRexPresenter(obdatorRepository.get(), userSettings.get(), ratesRepository.get(), paymentsStorage.get(), transactionsService.get(), templatesRepository.get(), analytics.get(), resourceProvider.get(), paymentsRouter.get());
  }

  /**
   * Equivalent to calling the constructor with the same nine holders in the same order.
   */
  public static RallaRexPresenterFactory create(
      M2.a_2<AccountsRepository> obdatorRepository,
      M2.a_2<SyvinorService> userSettings,
      M2.a_2<RallaRex> ratesRepository,
      M2.a_2<PaymentFragmentFactory> paymentsStorage,
      M2.a_2<INewTransactionsService> transactionsService,
      M2.a_2<ObdatorInfo> templatesRepository,
      M2.a_2<CommandListener> analytics,
      M2.a_2<CommissionService> resourceProvider,
      M2.a_2<BankAccountSheetFactory> paymentsRouter) {
    return new RallaRexPresenterFactory(obdatorRepository, userSettings, ratesRepository, paymentsStorage, transactionsService, templatesRepository, analytics, resourceProvider, paymentsRouter);
  }

  /**
   * Lets a caller that already holds resolved dependencies build the presenter without the
   * holders. No argument is checked for null here.
   */
  public static RallaRexPresenter newRallaRexPresenter(
      AccountsRepository obdatorRepository, SyvinorService userSettings,
      RallaRex ratesRepository, PaymentFragmentFactory paymentsStorage,
      INewTransactionsService transactionsService, ObdatorInfo templatesRepository,
      CommandListener analytics, CommissionService resourceProvider,
      BankAccountSheetFactory paymentsRouter) {
    return new RallaRexPresenter(obdatorRepository, userSettings, ratesRepository, paymentsStorage, transactionsService, templatesRepository, analytics, resourceProvider, paymentsRouter);
  }
}

/*
 * Assembles a RallaRexPresenter. create() or the constructor captures one provider per presenter
 * dependency, and get() resolves all of them and passes the results to newRallaRexPresenter, which
 * calls the presenter's constructor. Code that already holds the concrete objects can call
 * newRallaRexPresenter directly and skip the providers. The argument order is the same in the
 * constructor, create(), get() and newRallaRexPresenter, and it must match the presenter
 * constructor's parameter order. The field names do not follow the types they hold
 * (obdatorRepository holds an AccountsRepository provider), so go by each field's declared type
 * when changing the wiring.
 */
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

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a RallaRexPresenter from nine dependency holders. It keeps no state other than
 * those holders.
 */
public final class RallaRexPresenterFactory implements Factory<RallaRexPresenter> {
  private final Provider<AccountsRepository> obdatorRepository;

  private final Provider<SyvinorService> userSettings;

  private final Provider<RallaRex> ratesRepository;

  private final Provider<PaymentFragmentFactory> paymentsStorage;

  private final Provider<INewTransactionsService> transactionsService;

  private final Provider<ObdatorInfo> templatesRepository;

  private final Provider<CommandListener> analytics;

  private final Provider<CommissionService> resourceProvider;

  private final Provider<BankAccountSheetFactory> paymentsRouter;

  public RallaRexPresenterFactory(
      Provider<AccountsRepository> obdatorRepository,
      Provider<SyvinorService> userSettings,
      Provider<RallaRex> ratesRepository,
      Provider<PaymentFragmentFactory> paymentsStorage,
      Provider<INewTransactionsService> transactionsService,
      Provider<ObdatorInfo> templatesRepository,
      Provider<CommandListener> analytics,
      Provider<CommissionService> resourceProvider,
      Provider<BankAccountSheetFactory> paymentsRouter) {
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

  /**
   * Each call resolves all nine providers afresh, in field order, and builds a new presenter;
   * whether the dependencies themselves are shared between presenters depends on how each provider
   * was bound. A provider that throws stops the call before any presenter is constructed.
   */
  @Override
  public RallaRexPresenter get() {
    return newRallaRexPresenter(obdatorRepository.get(), userSettings.get(), ratesRepository.get(), paymentsStorage.get(), transactionsService.get(), templatesRepository.get(), analytics.get(), resourceProvider.get(), paymentsRouter.get());
  }

  /**
   * Same result as calling the constructor, offered as a static entry point.
   */
  public static RallaRexPresenterFactory create(
      Provider<AccountsRepository> obdatorRepository,
      Provider<SyvinorService> userSettings,
      Provider<RallaRex> ratesRepository,
      Provider<PaymentFragmentFactory> paymentsStorage,
      Provider<INewTransactionsService> transactionsService,
      Provider<ObdatorInfo> templatesRepository,
      Provider<CommandListener> analytics,
      Provider<CommissionService> resourceProvider,
      Provider<BankAccountSheetFactory> paymentsRouter) {
    return new RallaRexPresenterFactory(obdatorRepository, userSettings, ratesRepository, paymentsStorage, transactionsService, templatesRepository, analytics, resourceProvider, paymentsRouter);
  }

  /**
   * A plain constructor call with no null checks of its own; any validation is left to the
   * RallaRexPresenter constructor.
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

package welrera.ru.commonapp.ui.transfer.transferFragment;

import M2.a_2;
import app.analytics6.CommandListener;
import app.comet.OperationSource;
import app.commission.CommissionService;
import app.transfer.lastaccount.LastUsedAccountStore;
import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.repository.bankaccounts.datamodel.CurrencyRepository;
import app.operation.StatementRepository;
import v2.d;
import v2.h_2;

/**
 * Builds a TransferFragmentPresenter through the component's createPresenter. Each field is paired
 * with its createPresenter argument by its type parameter, not by its field name.
 */
public final class TransferFragmentPresenterFactory2 implements d<TransferFragmentPresenter> {
  private final TransferFragmentPresenterFactory component;

  private final a_2<TransferInteractor> interactorProvider;

  private final a_2<LastUsedAccountStore> authProvider;

  private final a_2<CommandListener> resourcesProvider;

  private final a_2<StatementRepository> sessionProvider;

  private final a_2<CurrencyRepository> accountsProvider;

  private final a_2<AccountState> businessLogicProvider;

  private final a_2<CommissionService> paymentProvider;

  private final a_2<OperationSource> settingsProvider;

  public TransferFragmentPresenterFactory2(TransferFragmentPresenterFactory component,
      a_2<TransferInteractor> interactorProvider,
      a_2<LastUsedAccountStore> authProvider,
      a_2<CommandListener> resourcesProvider,
      a_2<StatementRepository> sessionProvider,
      a_2<CurrencyRepository> accountsProvider,
      a_2<AccountState> businessLogicProvider,
      a_2<CommissionService> paymentProvider,
      a_2<OperationSource> settingsProvider) {
    this.component = component;
    this.interactorProvider = interactorProvider;
    this.authProvider = authProvider;
    this.resourcesProvider = resourcesProvider;
    this.sessionProvider = sessionProvider;
    this.accountsProvider = accountsProvider;
    this.businessLogicProvider = businessLogicProvider;
    this.paymentProvider = paymentProvider;
    this.settingsProvider = settingsProvider;
  }

  public static TransferFragmentPresenterFactory2 create(TransferFragmentPresenterFactory component,
      a_2<TransferInteractor> interactorProvider,
      a_2<LastUsedAccountStore> authProvider,
      a_2<CommandListener> resourcesProvider,
      a_2<StatementRepository> sessionProvider,
      a_2<CurrencyRepository> accountsProvider,
      a_2<AccountState> businessLogicProvider,
      a_2<CommissionService> paymentProvider,
      a_2<OperationSource> settingsProvider) {
    return new TransferFragmentPresenterFactory2(component, interactorProvider, authProvider, resourcesProvider, sessionProvider, accountsProvider, businessLogicProvider, paymentProvider, settingsProvider);
  }

  /**
   * Static, so a presenter can be built from dependencies already resolved elsewhere; the
   * arguments follow createPresenter's parameter order.
   */
  public static TransferFragmentPresenter provideTransferFragmentPresenter(
      TransferFragmentPresenterFactory instance, TransferInteractor interactor,
      LastUsedAccountStore auth, CommandListener resources, StatementRepository session,
      CurrencyRepository accounts, AccountState businessLogic, CommissionService payment,
      OperationSource settings) {
    return h_2.e(instance.createPresenter(interactor, auth, resources, session, accounts, businessLogic, payment, settings));
  }

  @Override
  public TransferFragmentPresenter get() {
    // Every call resolves all eight dependencies afresh through get() and asks the component
    // again. Nothing is cached here, so whether presenters are shared depends on the providers and
    // the component.
    return provideTransferFragmentPresenter(component, interactorProvider.get(), authProvider.get(), resourcesProvider.get(), sessionProvider.get(), accountsProvider.get(), businessLogicProvider.get(), paymentProvider.get(), settingsProvider.get());
  }
}

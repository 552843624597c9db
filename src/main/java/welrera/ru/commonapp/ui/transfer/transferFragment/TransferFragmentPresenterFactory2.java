/*
 * Dagger factory that builds a TransferFragmentPresenter by delegating to createPresenter on a
 * TransferFragmentPresenterFactory module instance. It keeps one provider per presenter
 * dependency. get() resolves all eight on every call and passes them positionally to the static
 * provide method. That method rejects a null result through
 * Preconditions.checkNotNullFromProvides. Several parameter names do not describe their types
 * (auth is a LastUsedAccountStore, session a StatementRepository), so the types are what identify
 * each argument.
 */
package welrera.ru.commonapp.ui.transfer.transferFragment;

import javax.inject.Provider;
import app.analytics6.CommandListener;
import app.comet.OperationSource;
import app.commission.CommissionService;
import app.transfer.lastaccount.LastUsedAccountStore;
import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.repository.bankaccounts.datamodel.CurrencyRepository;
import app.operation.StatementRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransferFragmentPresenterFactory2 implements Factory<TransferFragmentPresenter> {
  /**
   * Module instance that does the real construction; the same instance serves every get() call.
   */
  private final TransferFragmentPresenterFactory component;

  private final Provider<TransferInteractor> interactorProvider;

  private final Provider<LastUsedAccountStore> authProvider;

  private final Provider<CommandListener> resourcesProvider;

  private final Provider<StatementRepository> sessionProvider;

  private final Provider<CurrencyRepository> accountsProvider;

  private final Provider<AccountState> businessLogicProvider;

  private final Provider<CommissionService> paymentProvider;

  private final Provider<OperationSource> settingsProvider;

  /**
   * Only stores the providers; no dependency is resolved until get().
   */
  public TransferFragmentPresenterFactory2(TransferFragmentPresenterFactory component,
      Provider<TransferInteractor> interactorProvider,
      Provider<LastUsedAccountStore> authProvider,
      Provider<CommandListener> resourcesProvider,
      Provider<StatementRepository> sessionProvider,
      Provider<CurrencyRepository> accountsProvider,
      Provider<AccountState> businessLogicProvider,
      Provider<CommissionService> paymentProvider,
      Provider<OperationSource> settingsProvider) {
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

  /**
   * Static entry point equivalent to the constructor.
   */
  public static TransferFragmentPresenterFactory2 create(TransferFragmentPresenterFactory component,
      Provider<TransferInteractor> interactorProvider,
      Provider<LastUsedAccountStore> authProvider,
      Provider<CommandListener> resourcesProvider,
      Provider<StatementRepository> sessionProvider,
      Provider<CurrencyRepository> accountsProvider,
      Provider<AccountState> businessLogicProvider,
      Provider<CommissionService> paymentProvider,
      Provider<OperationSource> settingsProvider) {
    return new TransferFragmentPresenterFactory2(component, interactorProvider, authProvider, resourcesProvider, sessionProvider, accountsProvider, businessLogicProvider, paymentProvider, settingsProvider);
  }

  /**
   * Callable without a factory instance when the dependencies are already at hand. If
   * createPresenter returns null, checkNotNullFromProvides throws a NullPointerException instead
   * of passing null on.
   */
  public static TransferFragmentPresenter provideTransferFragmentPresenter(
      TransferFragmentPresenterFactory instance, TransferInteractor interactor,
      LastUsedAccountStore auth, CommandListener resources, StatementRepository session,
      CurrencyRepository accounts, AccountState businessLogic, CommissionService payment,
      OperationSource settings) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(interactor, auth, resources, session, accounts, businessLogic, payment, settings));
  }

  @Override
  public TransferFragmentPresenter get() {
    // The presenter is not cached here: each get() asks every provider again and calls
    // createPresenter again. Whether the dependencies are shared between calls depends on how
    // those providers are bound.
    return provideTransferFragmentPresenter(component, interactorProvider.get(), authProvider.get(), resourcesProvider.get(), sessionProvider.get(), accountsProvider.get(), businessLogicProvider.get(), paymentProvider.get(), settingsProvider.get());
  }
}

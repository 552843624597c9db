/*
 * Dagger factory that builds a BankRequisitesLoader from a BankAccountsApi and a CommandListener.
 * get() resolves both providers and calls the static provide method, which calls the loader's
 * constructor directly, so each get() constructs a new loader.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites;

import app.analytics6.CommandListener;
import bankaccounts.BankAccountsApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RequisitesInteractorFactory implements Factory<BankRequisitesLoader> {
  private final Provider<BankAccountsApi> interactorProvider;

  private final Provider<CommandListener> routerProvider;

  public RequisitesInteractorFactory(Provider<BankAccountsApi> interactorProvider,
      Provider<CommandListener> routerProvider) {
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
  }

  public static RequisitesInteractorFactory create(
      Provider<BankAccountsApi> interactorProvider,
      Provider<CommandListener> routerProvider) {
    return new RequisitesInteractorFactory(interactorProvider, routerProvider);
  }

  /**
   * Static, so callers that already hold both values can build a loader without creating this
   * factory or going through its providers.
   */
  public static BankRequisitesLoader provideRequisitesInteractor(BankAccountsApi interactor,
      CommandListener router) {
    return new BankRequisitesLoader(interactor, router);
  }

  @Override
  public BankRequisitesLoader get() {
    return provideRequisitesInteractor(interactorProvider.get(), routerProvider.get());
  }
}

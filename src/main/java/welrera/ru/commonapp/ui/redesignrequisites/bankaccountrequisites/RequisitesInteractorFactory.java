package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites;

import app.analytics6.CommandListener;
import bankaccounts.BankAccountsApi;

/**
 * Builds a BankRequisitesLoader from two providers. Each get() asks both providers again and
 * constructs a new loader.
 */
public final class RequisitesInteractorFactory implements v2.d<BankRequisitesLoader> {
  private final M2.a_2<BankAccountsApi> interactorProvider;

  private final M2.a_2<CommandListener> routerProvider;

  public RequisitesInteractorFactory(M2.a_2<BankAccountsApi> interactorProvider,
      M2.a_2<CommandListener> routerProvider) {
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
  }

  public static RequisitesInteractorFactory create(
      M2.a_2<BankAccountsApi> interactorProvider,
      M2.a_2<CommandListener> routerProvider) {
    return new RequisitesInteractorFactory(interactorProvider, routerProvider);
  }

  /**
   * Static form for callers that already hold both values and have no providers.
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

package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.depositrequisites;

import bankaccounts.BankAccountsApi;

import dagger.MembersInjector;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DepositRequisitesPresenterInjector implements MembersInjector<DepositRequisitesPresenter> {
  // Writes the field directly, so a second call overwrites it and a null is stored as given.
  public static void injectViewState(
      DepositRequisitesPresenter instance, BankAccountsApi bankAccountsService) {
    instance.bankAccountsService = bankAccountsService;
  }
}

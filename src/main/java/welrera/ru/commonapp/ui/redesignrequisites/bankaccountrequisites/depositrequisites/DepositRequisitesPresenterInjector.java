/*
 * Dagger members injector that fills the bankAccountsService field of a
 * DepositRequisitesPresenter. It keeps only a provider. injectMembers takes a value from that
 * provider on each call and passes it to the static helper, which can also be called directly with
 * a value already in hand.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.depositrequisites;

import bankaccounts.BankAccountsApi;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DepositRequisitesPresenterInjector implements MembersInjector<DepositRequisitesPresenter> {
    private final Provider<BankAccountsApi> bankAccountsServiceProvider;

    public DepositRequisitesPresenterInjector(Provider<BankAccountsApi> bankAccountsServiceProvider) {
        this.bankAccountsServiceProvider = bankAccountsServiceProvider;
    }

    public static MembersInjector<DepositRequisitesPresenter> create(Provider<BankAccountsApi> bankAccountsServiceProvider) {
        return new DepositRequisitesPresenterInjector(bankAccountsServiceProvider);
    }

    @Override
    public void injectMembers(DepositRequisitesPresenter instance) {
        // Provider.get() runs at injection time, so the presenter holds one service value rather
        // than the provider itself.
        injectViewState(instance, bankAccountsServiceProvider.get());
    }

  public static void injectViewState(
      DepositRequisitesPresenter instance, BankAccountsApi bankAccountsService) {
    instance.bankAccountsService = bankAccountsService;
  }
}

package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites;

import app.analytics6.CommandListener;
import welrera.ru.commonapp.logic.AccountState;
import requisites2.BankAccountModel;
import dagger.MembersInjector;

/**
 * Assigns BankRequisitesPresenter's injected fields directly, so those fields must not be private
 * for these static setters to compile.
 */
public final class BankRequisitesPresenter_MembersInjector implements MembersInjector<BankRequisitesPresenter> {
  public static void injectBankAccountsRepository(BankRequisitesPresenter instance,
      AccountState bankAccountsRepository) {
    instance.bankAccountsRepository = bankAccountsRepository;
  }

  public static void injectRequisitesRouter(BankRequisitesPresenter instance,
      BankAccountModel requisitesRouter) {
    instance.requisitesRouter = requisitesRouter;
  }

  public static void injectAnalytics(BankRequisitesPresenter instance, CommandListener analytics) {
    instance.analytics = analytics;
  }
}

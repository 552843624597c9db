/*
 * Dagger member injector that fills three fields of a BankRequisitesPresenter from stored
 * providers. injectMembers resolves each provider once per call and passes the value to a static
 * setter, always in the same order: account state, then model, then tracker. The static setters
 * can also be called directly with ready-made values, which skips the providers entirely.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites;

import app.analytics6.CommandListener;
import welrera.ru.commonapp.logic.AccountState;
import requisites2.BankAccountModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BankRequisitesPresenter_MembersInjector implements MembersInjector<BankRequisitesPresenter> {
    /**
     * Holds the AccountState source despite the repository name; its value ends up in the
     * presenter's accountContext field.
     */
    private final Provider<AccountState> bankAccountsRepositoryProvider;

    /**
     * Supplies a BankAccountModel, written to the presenter's model field despite the router name.
     */
    private final Provider<BankAccountModel> requisitesRouterProvider;

    /**
     * Supplies the CommandListener that becomes the presenter's tracker field.
     */
    private final Provider<CommandListener> analyticsProvider;

    public BankRequisitesPresenter_MembersInjector(Provider<AccountState> bankAccountsRepositoryProvider, Provider<BankAccountModel> requisitesRouterProvider, Provider<CommandListener> analyticsProvider) {
        this.bankAccountsRepositoryProvider = bankAccountsRepositoryProvider;
        this.requisitesRouterProvider = requisitesRouterProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector<BankRequisitesPresenter> create(Provider<AccountState> bankAccountsRepositoryProvider, Provider<BankAccountModel> requisitesRouterProvider, Provider<CommandListener> analyticsProvider) {
        return new BankRequisitesPresenter_MembersInjector(bankAccountsRepositoryProvider, requisitesRouterProvider, analyticsProvider);
    }

    @Override
    public void injectMembers(BankRequisitesPresenter instance) {
        // get() runs on every injection, so whether presenters share one AccountState depends only
        // on how this provider was bound.
        injectBankAccountsRepository(instance, bankAccountsRepositoryProvider.get());
        injectRequisitesRouter(instance, requisitesRouterProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
    }

  public static void injectBankAccountsRepository(BankRequisitesPresenter instance,
      AccountState bankAccountsRepository) {
    instance.accountContext = bankAccountsRepository;
  }

  public static void injectRequisitesRouter(BankRequisitesPresenter instance,
      BankAccountModel requisitesRouter) {
    instance.model = requisitesRouter;
  }

  public static void injectAnalytics(BankRequisitesPresenter instance, CommandListener analytics) {
    instance.tracker = analytics;
  }
}

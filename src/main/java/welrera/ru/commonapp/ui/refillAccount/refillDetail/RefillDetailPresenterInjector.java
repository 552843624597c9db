/*
 * Gives RefillDetailPresenter its BankAccountsApi by field injection. create wraps the provider,
 * and injectMembers fetches one value per call and passes it to the static injectInteractor.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail;

import bankaccounts.BankAccountsApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RefillDetailPresenterInjector implements MembersInjector<RefillDetailPresenter> {
    private final Provider<BankAccountsApi> bankAccountsServiceProvider;

    public RefillDetailPresenterInjector(Provider<BankAccountsApi> bankAccountsServiceProvider) {
        this.bankAccountsServiceProvider = bankAccountsServiceProvider;
    }

    public static MembersInjector<RefillDetailPresenter> create(Provider<BankAccountsApi> bankAccountsServiceProvider) {
        return new RefillDetailPresenterInjector(bankAccountsServiceProvider);
    }

    @Override
    public void injectMembers(RefillDetailPresenter instance) {
        // The value is fetched at injection time, not when the injector is built. The presenter
        // gets whatever instance the provider supplies at that point.
        injectInteractor(instance, bankAccountsServiceProvider.get());
    }


    /**
     * Sets the presenter's iBankAccountsService field directly.
     */
    public static void injectInteractor(RefillDetailPresenter instance, BankAccountsApi bankAccountsService) {
        instance.iBankAccountsService = bankAccountsService;
    }
}

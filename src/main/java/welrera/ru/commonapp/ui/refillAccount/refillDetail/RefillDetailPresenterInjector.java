package welrera.ru.commonapp.ui.refillAccount.refillDetail;

import bankaccounts.BankAccountsApi;

import dagger.MembersInjector;

public final class RefillDetailPresenterInjector implements MembersInjector<RefillDetailPresenter> {

    /**
     * Sets the presenter's bankAccountsService field directly.
     */
    public static void injectInteractor(RefillDetailPresenter instance, BankAccountsApi bankAccountsService) {
        instance.bankAccountsService = bankAccountsService;
    }
}

package welrera.ru.commonapp.ui.refillAccount.refillDetail;

import bankaccounts.BankAccountsApi;

import u2.b_2;

public final class RefillDetailPresenterInjector implements b_2<RefillDetailPresenter> {

    /**
     * Sets the presenter's bankAccountsService field directly.
     */
    public static void injectInteractor(RefillDetailPresenter instance, BankAccountsApi bankAccountsService) {
        instance.bankAccountsService = bankAccountsService;
    }
}

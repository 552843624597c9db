/*
 * Builds BankAccountChooserPresenter instances that combine an injected BankAccountsApi with a
 * TransactionType known only at call time. createPresenter resolves the API from its provider on
 * each call and hands both to the static providePresenter, which just calls the constructor.
 */
package welrera.ru.commonapp.ui.newPayment.chooser;

import javax.inject.Provider;
import bankaccounts.BankAccountsApi;
import app.payments2.TransactionType;

public final class BankAccountChooserPresenterFactory {
    private final Provider<BankAccountsApi> repository;

    public BankAccountChooserPresenterFactory(Provider<BankAccountsApi> repository) {
        this.repository = repository;
    }

    public static BankAccountChooserPresenterFactory create(Provider<BankAccountsApi> repository) {
        return new BankAccountChooserPresenterFactory(repository);
    }

    public static BankAccountChooserPresenter providePresenter(BankAccountsApi repository, TransactionType transactionType) {
        return new BankAccountChooserPresenter(repository, transactionType);
    }

    /**
     * Each call builds a new presenter; nothing is cached.
     */
    public BankAccountChooserPresenter createPresenter(TransactionType transactionType) {
        return BankAccountChooserPresenterFactory.providePresenter(this.repository.get(), transactionType);
    }
}

package welrera.ru.commonapp.ui.redesignrequisites.overdraft;

import bankaccounts.BankAccountsApi;

import v2.d;

/**
 * Each get() builds a new OverdraftRepository around whichever BankAccountsApi the provider
 * returns at that moment.
 */
public final class OverdraftInteractorFactory implements d<OverdraftRepository> {

    private final M2.a_2<BankAccountsApi> repository;

    public OverdraftInteractorFactory(M2.a_2<BankAccountsApi> repository) {
        this.repository = repository;
    }

    @Override
    public OverdraftRepository get() {
        return newInstance(repository.get());
    }

    public static OverdraftInteractorFactory create(M2.a_2<BankAccountsApi> repository) {
        return new OverdraftInteractorFactory(repository);
    }

    /**
     * Only the bank accounts API is wrapped here. No other state is passed to the repository.
     */
    public static OverdraftRepository newInstance(BankAccountsApi repository) {
        return new OverdraftRepository(repository);
    }
}

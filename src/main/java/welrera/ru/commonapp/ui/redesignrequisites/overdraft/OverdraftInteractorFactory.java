/*
 * Builds an OverdraftRepository for dependency injection: get() resolves the BankAccountsApi
 * provider and newInstance calls the repository constructor directly, so every get() yields a new
 * repository.
 */
package welrera.ru.commonapp.ui.redesignrequisites.overdraft;

import bankaccounts.BankAccountsApi;

import javax.inject.Provider;

public final class OverdraftInteractorFactory implements dagger.internal.Factory<OverdraftRepository> {

    private final Provider<BankAccountsApi> repository;

    public OverdraftInteractorFactory(Provider<BankAccountsApi> repository) {
        this.repository = repository;
    }

    @Override
    public OverdraftRepository get() {
        return newInstance(repository.get());
    }

    public static OverdraftInteractorFactory create(Provider<BankAccountsApi> repository) {
        return new OverdraftInteractorFactory(repository);
    }

    /**
     * Also usable without a provider when a BankAccountsApi is already at hand.
     */
    public static OverdraftRepository newInstance(BankAccountsApi repository) {
        return new OverdraftRepository(repository);
    }
}

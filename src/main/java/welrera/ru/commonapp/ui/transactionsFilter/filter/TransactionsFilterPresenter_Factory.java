/*
 * Dagger factory for TransactionsFilterPresenter. It delegates to
 * PresenterFactory.providePresenter, passing a TransactionsFilterView, a CommandListener and an
 * AccountState taken from its providers.
 */
package welrera.ru.commonapp.ui.transactionsFilter.filter;

import app.analytics6.CommandListener;


import welrera.ru.commonapp.logic.AccountState;

import dagger.internal.Factory;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class TransactionsFilterPresenter_Factory implements Factory<TransactionsFilterPresenter> {
    private final PresenterFactory module;

    /**
     * Uses the app.transactions.filter TransactionsFilterView and names it fully, because this
     * package has its own TransactionsFilterView, which TransactionsFilterViewState implements.
     */
    private final Provider<app.transactions.filter.TransactionsFilterView> transactionsFilterRepositoryProvider;
    private final Provider<CommandListener> commandListenerProvider;
    private final Provider<AccountState> accountStateProvider;

    /**
     * Instances of this factory come only from this public constructor. The static create here
     * returns a presenter, not a factory, unlike create in
     * BadgeFilteredTransactionsPresenter_Factory.
     */
    public TransactionsFilterPresenter_Factory(PresenterFactory module, Provider<app.transactions.filter.TransactionsFilterView> transactionsFilterRepositoryProvider, Provider<CommandListener> commandListenerProvider, Provider<AccountState> accountStateProvider) {
        this.module = module;
        this.transactionsFilterRepositoryProvider = transactionsFilterRepositoryProvider;
        this.commandListenerProvider = commandListenerProvider;
        this.accountStateProvider = accountStateProvider;
    }

    @Override
    public TransactionsFilterPresenter get() {
        // Each get() reads every provider again and builds a new presenter through create.
        return create(module, transactionsFilterRepositoryProvider.get(), commandListenerProvider.get(), accountStateProvider.get());
    }


    /**
     * Can be called without a factory instance; checkNotNullFromProvides throws a
     * NullPointerException when providePresenter returns null.
     */
    public static TransactionsFilterPresenter create(PresenterFactory presenterFactory, app.transactions.filter.TransactionsFilterView transactionsFilterRepository, CommandListener commandListener, AccountState accountState) {
        return Preconditions.checkNotNullFromProvides(presenterFactory.providePresenter(transactionsFilterRepository, commandListener, accountState));
    }
}

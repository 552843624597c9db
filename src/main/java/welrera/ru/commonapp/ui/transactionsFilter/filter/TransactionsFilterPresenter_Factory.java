package welrera.ru.commonapp.ui.transactionsFilter.filter;

import app.analytics6.CommandListener;


import welrera.ru.commonapp.logic.AccountState;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class TransactionsFilterPresenter_Factory implements Factory<TransactionsFilterPresenter> {

    /**
     * This only passes the three dependencies to the presenter factory in this order and returns
     * the result.
     */
    public static TransactionsFilterPresenter create(PresenterFactory presenterFactory, app.transactions.filter.TransactionsFilterView transactionsFilterRepository, CommandListener commandListener, AccountState accountState) {
        return Preconditions.checkNotNullFromProvides(presenterFactory.providePresenter(transactionsFilterRepository, commandListener, accountState));
    }
}

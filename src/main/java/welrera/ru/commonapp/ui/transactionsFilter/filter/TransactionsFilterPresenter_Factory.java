package welrera.ru.commonapp.ui.transactionsFilter.filter;

import app.analytics6.CommandListener;

import app.transactions.filter.TransactionsFilterRepository;

import welrera.ru.commonapp.logic.AccountState;

import v2.d;

import v2.h_2;

public final class TransactionsFilterPresenter_Factory implements d<TransactionsFilterPresenter> {

    /**
     * This only passes the three dependencies to the presenter factory in this order and returns
     * the result.
     */
    public static TransactionsFilterPresenter create(PresenterFactory presenterFactory, TransactionsFilterRepository transactionsFilterRepository, CommandListener commandListener, AccountState accountState) {
        return h_2.e(presenterFactory.createPresenter(transactionsFilterRepository, commandListener, accountState));
    }
}

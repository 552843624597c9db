package welrera.ru.commonapp.ui.transactionsFilter;

import M2.a_2;

import app.transactions.filter.TransactionsFilterRepository;

import v2.d;

import v2.h_2;

/**
 * Building the presenter is left to the module. This factory only resolves the repository from its
 * provider.
 */
public final class BadgeFilteredTransactionsPresenter_Factory implements d<BadgeFilteredTransactionsPresenter> {
    private final a_2<TransactionsFilterRepository> accountProvider;
    private final FilteredTransactionsPresenterFactory module;

    public BadgeFilteredTransactionsPresenter_Factory(FilteredTransactionsPresenterFactory factoryModule, a_2<TransactionsFilterRepository> presenterProvider) {
        this.module = factoryModule;
        this.accountProvider = presenterProvider;
    }

    public static BadgeFilteredTransactionsPresenter_Factory create(FilteredTransactionsPresenterFactory factoryModule, a_2<TransactionsFilterRepository> presenterProvider) {
        return new BadgeFilteredTransactionsPresenter_Factory(factoryModule, presenterProvider);
    }

    public static BadgeFilteredTransactionsPresenter providePresenter(FilteredTransactionsPresenterFactory factoryModule, TransactionsFilterRepository transactionsFilterRepository) {
        return h_2.e(factoryModule.createBadgePresenter(transactionsFilterRepository));
    }

    @Override
    public BadgeFilteredTransactionsPresenter get() {
        // The repository is pulled from its provider and the module is called on every get(), so
        // each call can yield a new presenter.
        return providePresenter(this.module, this.accountProvider.get());
    }
}

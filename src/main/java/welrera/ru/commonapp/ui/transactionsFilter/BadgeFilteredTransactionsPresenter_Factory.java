/*
 * Builds a BadgeFilteredTransactionsPresenter for Dagger by handing the TransactionsFilterView
 * held by accountProvider to the module's createBadgePresenter. The static create only wraps the
 * module and the provider in a new factory. The presenter itself is made later, in get, which
 * reads the provider again on each call.
 */
package welrera.ru.commonapp.ui.transactionsFilter;

import javax.inject.Provider;

import app.transactions.filter.TransactionsFilterView;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class BadgeFilteredTransactionsPresenter_Factory implements Factory<BadgeFilteredTransactionsPresenter> {
    private final Provider<TransactionsFilterView> accountProvider;
    private final FilteredTransactionsPresenterFactory module;

    public BadgeFilteredTransactionsPresenter_Factory(FilteredTransactionsPresenterFactory factoryModule, Provider<TransactionsFilterView> presenterProvider) {
        this.module = factoryModule;
        this.accountProvider = presenterProvider;
    }

    public static BadgeFilteredTransactionsPresenter_Factory create(FilteredTransactionsPresenterFactory factoryModule, Provider<TransactionsFilterView> presenterProvider) {
        return new BadgeFilteredTransactionsPresenter_Factory(factoryModule, presenterProvider);
    }

    public static BadgeFilteredTransactionsPresenter providePresenter(FilteredTransactionsPresenterFactory factoryModule, TransactionsFilterView transactionsFilterRepository) {
        // checkNotNullFromProvides throws a NullPointerException if createBadgePresenter returns
        // null, so a module method that yields null fails here rather than later in the caller.
        return Preconditions.checkNotNullFromProvides(factoryModule.createBadgePresenter(transactionsFilterRepository));
    }

    @Override
    public BadgeFilteredTransactionsPresenter get() {
        return providePresenter(this.module, this.accountProvider.get());
    }
}

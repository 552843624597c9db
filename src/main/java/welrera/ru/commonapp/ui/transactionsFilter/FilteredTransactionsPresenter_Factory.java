/*
 * Dagger factory that builds a FilteredTransactionsPresenter through the module's createPresenter.
 * It keeps the module and four providers. get resolves each provider and passes the four values,
 * in a fixed order, to providePresenter, which rejects a null result.
 */
package welrera.ru.commonapp.ui.transactionsFilter;

import javax.inject.Provider;

import app.analytics6.CommandListener;

import app.sytalio.SytaLioRepository;

import app.transactions.TransactionStream;

import app.transactions.filter.TransactionsFilterView;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class FilteredTransactionsPresenter_Factory implements Factory<FilteredTransactionsPresenter> {
    private final Provider<TransactionsFilterView> accountProvider;
    private final FilteredTransactionsPresenterFactory module;
    private final Provider<TransactionStream> quaternaryProvider;
    private final Provider<CommandListener> secondaryProvider;
    private final Provider<SytaLioRepository> tertiaryProvider;

    /**
     * The numbered parameters map onto fields: presenterProvider to accountProvider
     * (TransactionsFilterView), presenterProvider2 to secondaryProvider (CommandListener),
     * presenterProvider3 to tertiaryProvider (SytaLioRepository), and presenterProvider4 to
     * quaternaryProvider (TransactionStream). All four types differ, so swapping two arguments at
     * a call site fails to compile.
     */
    public FilteredTransactionsPresenter_Factory(FilteredTransactionsPresenterFactory factoryModule, Provider<TransactionsFilterView> presenterProvider, Provider<CommandListener> presenterProvider2, Provider<SytaLioRepository> presenterProvider3, Provider<TransactionStream> presenterProvider4) {
        this.module = factoryModule;
        this.accountProvider = presenterProvider;
        this.secondaryProvider = presenterProvider2;
        this.tertiaryProvider = presenterProvider3;
        this.quaternaryProvider = presenterProvider4;
    }

    public static FilteredTransactionsPresenter_Factory create(FilteredTransactionsPresenterFactory factoryModule, Provider<TransactionsFilterView> presenterProvider, Provider<CommandListener> presenterProvider2, Provider<SytaLioRepository> presenterProvider3, Provider<TransactionStream> presenterProvider4) {
        return new FilteredTransactionsPresenter_Factory(factoryModule, presenterProvider, presenterProvider2, presenterProvider3, presenterProvider4);
    }

    public static FilteredTransactionsPresenter providePresenter(FilteredTransactionsPresenterFactory factoryModule, TransactionsFilterView transactionsFilterRepository, CommandListener commandListener, SytaLioRepository sytaLioRepository, TransactionStream transactionStream) {
        return Preconditions.checkNotNullFromProvides(factoryModule.createPresenter(transactionsFilterRepository, commandListener, sytaLioRepository, transactionStream));
    }

    @Override
    public FilteredTransactionsPresenter get() {
        // The providers are read in the order account, secondary, tertiary, quaternary on every
        // call. If those bindings are unscoped, each get may yield a presenter built from fresh
        // dependency instances.
        return providePresenter(this.module, this.accountProvider.get(), this.secondaryProvider.get(), this.tertiaryProvider.get(), this.quaternaryProvider.get());
    }
}

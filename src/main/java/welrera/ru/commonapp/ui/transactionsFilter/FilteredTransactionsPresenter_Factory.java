package welrera.ru.commonapp.ui.transactionsFilter;

import M2.a_2;

import app.analytics6.CommandListener;

import app.sytalio.SytaLioRepository;

import app.transactions.TransactionStream;

import app.transactions.filter.TransactionsFilterRepository;

import v2.d;

import v2.h_2;

/**
 * The providers are kept in this order: repository, command listener, payment documents, then
 * stream. The constructor, create and providePresenter must all keep it.
 */
public final class FilteredTransactionsPresenter_Factory implements d<FilteredTransactionsPresenter> {
    private final a_2<TransactionsFilterRepository> accountProvider;
    private final FilteredTransactionsPresenterFactory module;
    private final a_2<TransactionStream> quaternaryProvider;
    private final a_2<CommandListener> secondaryProvider;
    private final a_2<SytaLioRepository> tertiaryProvider;

    public FilteredTransactionsPresenter_Factory(FilteredTransactionsPresenterFactory factoryModule, a_2<TransactionsFilterRepository> presenterProvider, a_2<CommandListener> presenterProvider2, a_2<SytaLioRepository> presenterProvider3, a_2<TransactionStream> presenterProvider4) {
        this.module = factoryModule;
        this.accountProvider = presenterProvider;
        this.secondaryProvider = presenterProvider2;
        this.tertiaryProvider = presenterProvider3;
        this.quaternaryProvider = presenterProvider4;
    }

    public static FilteredTransactionsPresenter_Factory create(FilteredTransactionsPresenterFactory factoryModule, a_2<TransactionsFilterRepository> presenterProvider, a_2<CommandListener> presenterProvider2, a_2<SytaLioRepository> presenterProvider3, a_2<TransactionStream> presenterProvider4) {
        return new FilteredTransactionsPresenter_Factory(factoryModule, presenterProvider, presenterProvider2, presenterProvider3, presenterProvider4);
    }

    /**
     * The arguments go to createPresenter in the order they arrive, so reordering parameters here
     * changes which dependency the module receives.
     */
    public static FilteredTransactionsPresenter providePresenter(FilteredTransactionsPresenterFactory factoryModule, TransactionsFilterRepository transactionsFilterRepository, CommandListener commandListener, SytaLioRepository sytaLioRepository, TransactionStream transactionStream) {
        return h_2.e(factoryModule.createPresenter(transactionsFilterRepository, commandListener, sytaLioRepository, transactionStream));
    }

    @Override
    public FilteredTransactionsPresenter get() {
        // All four providers are resolved before the module is called, so an exception from any of
        // them stops creation.
        return providePresenter(this.module, this.accountProvider.get(), this.secondaryProvider.get(), this.tertiaryProvider.get(), this.quaternaryProvider.get());
    }
}

/*
 * Lets Dagger build TransactionStatusInteractor. It holds seven Providers; get() resolves each one
 * in constructor parameter order and passes the results to newInstance, which calls the
 * constructor. The EventSource from dataSourceProvider is not kept as is: the interactor wraps it
 * in an ActionResultFetcher.
 */
package transactionstatus;

import javax.inject.Provider;

import bankaccounts.BankAccountsApi;

import app.provider.TransactionStatusLoader;

import app.network2.ApiRepository;

import bank.event.EventSource;

import welrera.ru.commonapp.app.UserSettings;

import dagger.internal.Factory;

import app.transactions.TransactionListener;

import app.operation.StatementRepository;

public final class TransactionStatusInteractorFactory implements Factory<TransactionStatusInteractor> {
    private final Provider<ApiRepository> serviceProvider;

    /**
     * Named dataSourceProvider, but it supplies the EventSource, not the ActionResultFetcher that
     * the interactor stores as dataSource.
     */
    private final Provider<EventSource> dataSourceProvider;

    /**
     * Supplies the UserSettings passed to the constructor as appConfig.
     */
    private final Provider<UserSettings> configProvider;

    private final Provider<BankAccountsApi> repositoryProvider;

    private final Provider<TransactionStatusLoader> interactorProvider;

    private final Provider<StatementRepository> analyticsProvider;

    private final Provider<TransactionListener> trackerProvider;

    public TransactionStatusInteractorFactory(Provider<ApiRepository> serviceProvider, Provider<EventSource> dataSourceProvider, Provider<UserSettings> configProvider, Provider<BankAccountsApi> repositoryProvider, Provider<TransactionStatusLoader> interactorProvider, Provider<StatementRepository> analyticsProvider, Provider<TransactionListener> trackerProvider) {
        this.serviceProvider = serviceProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.configProvider = configProvider;
        this.repositoryProvider = repositoryProvider;
        this.interactorProvider = interactorProvider;
        this.analyticsProvider = analyticsProvider;
        this.trackerProvider = trackerProvider;
    }

    public static TransactionStatusInteractorFactory create(Provider<ApiRepository> serviceProvider, Provider<EventSource> dataSourceProvider, Provider<UserSettings> configProvider, Provider<BankAccountsApi> repositoryProvider, Provider<TransactionStatusLoader> interactorProvider, Provider<StatementRepository> analyticsProvider, Provider<TransactionListener> trackerProvider) {
        return new TransactionStatusInteractorFactory(serviceProvider, dataSourceProvider, configProvider, repositoryProvider, interactorProvider, analyticsProvider, trackerProvider);
    }

    public static TransactionStatusInteractor newInstance(ApiRepository service, EventSource dataSource, UserSettings appConfig, BankAccountsApi repository, TransactionStatusLoader interactor, StatementRepository analytics, TransactionListener tracker) {
        // The seven parameters have distinct declared types, so an argument list in the wrong
        // order is likely to fail to compile rather than wire the wrong object.
        return new TransactionStatusInteractor(service, dataSource, appConfig, repository, interactor, analytics, tracker);
    }

    @Override
    public TransactionStatusInteractor get() {
        // Each get() calls every Provider.get() left to right and builds a fresh interactor; this
        // factory keeps no instance between calls.
        return newInstance(serviceProvider.get(), dataSourceProvider.get(), configProvider.get(), repositoryProvider.get(), interactorProvider.get(), analyticsProvider.get(), trackerProvider.get());
    }
}

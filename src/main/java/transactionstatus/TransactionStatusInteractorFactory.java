package transactionstatus;

import M2.a_2;

import bankaccounts.BankAccountsApi;

import app.provider.TransactionStatusLoader;

import app.network2.ApiRepository;

import bank.event.EventSource;

import welrera.ru.commonapp.app.UserSettings;

import v2.d;

import app.transactions.TransactionListener;

import app.operation.StatementRepository;

/**
 * Builds a TransactionStatusInteractor from one provider per dependency. Nothing is cached, so
 * every get() returns a new interactor.
 */
public final class TransactionStatusInteractorFactory implements d<TransactionStatusInteractor> {
    private final a_2<ApiRepository> serviceProvider;

    /**
     * Supplies the EventSource, from which the interactor derives its action-result fetcher.
     */
    private final a_2<EventSource> dataSourceProvider;

    private final a_2<UserSettings> configProvider;

    private final a_2<BankAccountsApi> repositoryProvider;

    private final a_2<TransactionStatusLoader> interactorProvider;

    private final a_2<StatementRepository> analyticsProvider;

    private final a_2<TransactionListener> trackerProvider;

    public TransactionStatusInteractorFactory(a_2<ApiRepository> serviceProvider, a_2<EventSource> dataSourceProvider, a_2<UserSettings> configProvider, a_2<BankAccountsApi> repositoryProvider, a_2<TransactionStatusLoader> interactorProvider, a_2<StatementRepository> analyticsProvider, a_2<TransactionListener> trackerProvider) {
        this.serviceProvider = serviceProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.configProvider = configProvider;
        this.repositoryProvider = repositoryProvider;
        this.interactorProvider = interactorProvider;
        this.analyticsProvider = analyticsProvider;
        this.trackerProvider = trackerProvider;
    }

    public static TransactionStatusInteractorFactory create(a_2<ApiRepository> serviceProvider, a_2<EventSource> dataSourceProvider, a_2<UserSettings> configProvider, a_2<BankAccountsApi> repositoryProvider, a_2<TransactionStatusLoader> interactorProvider, a_2<StatementRepository> analyticsProvider, a_2<TransactionListener> trackerProvider) {
        return new TransactionStatusInteractorFactory(serviceProvider, dataSourceProvider, configProvider, repositoryProvider, interactorProvider, analyticsProvider, trackerProvider);
    }

    /**
     * Static so an interactor can be built from dependencies already at hand, without creating
     * this factory.
     */
    public static TransactionStatusInteractor newInstance(ApiRepository service, EventSource dataSource, UserSettings appConfig, BankAccountsApi repository, TransactionStatusLoader interactor, StatementRepository analytics, TransactionListener tracker) {
        return new TransactionStatusInteractor(service, dataSource, appConfig, repository, interactor, analytics, tracker);
    }

    @Override
    public TransactionStatusInteractor get() {
        // Every provider is queried on each call. A provider that returns fresh objects therefore
        // gives each interactor its own dependencies.
        return newInstance(serviceProvider.get(), dataSourceProvider.get(), configProvider.get(), repositoryProvider.get(), interactorProvider.get(), analyticsProvider.get(), trackerProvider.get());
    }
}

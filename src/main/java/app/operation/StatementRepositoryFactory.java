/*
 * Dagger factory for StatementRepository that resolves the status loader, the ApiRepository and
 * the EventSource from their providers on every get() and calls the constructor directly. No
 * module method or null check is involved.
 */
package app.operation;

import app.network2.ApiRepository;
import app.provider.TransactionStatusLoader;
import bank.event.EventSource;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class StatementRepositoryFactory implements Factory<StatementRepository> {
  private final Provider<TransactionStatusLoader> apiProvider;

  private final Provider<ApiRepository> storageProvider;

  private final Provider<EventSource> sessionProvider;

  public StatementRepositoryFactory(Provider<TransactionStatusLoader> apiProvider,
      Provider<ApiRepository> storageProvider,
      Provider<EventSource> sessionProvider) {
    this.apiProvider = apiProvider;
    this.storageProvider = storageProvider;
    this.sessionProvider = sessionProvider;
  }

  public static StatementRepositoryFactory create(
      Provider<TransactionStatusLoader> apiProvider,
      Provider<ApiRepository> storageProvider,
      Provider<EventSource> sessionProvider) {
    return new StatementRepositoryFactory(apiProvider, storageProvider, sessionProvider);
  }

  public static StatementRepository provide(TransactionStatusLoader api, ApiRepository storage,
      EventSource session) {
    // A new repository is created on each call, so each one wraps the event source in its own
    // ActionResultFetcher and has its own subjects.
    return new StatementRepository(api, storage, session);
  }

  @Override
  public StatementRepository get() {
    // Providers are resolved in constructor order. If a single shared repository is needed,
    // scoping has to be applied by the component wrapping this factory.
    return provide(apiProvider.get(), storageProvider.get(), sessionProvider.get());
  }
}

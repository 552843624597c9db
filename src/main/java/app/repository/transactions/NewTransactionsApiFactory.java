/*
 * Builds INewTransactionsApi by passing a RetrofitServiceFactory from its provider to the module's
 * provideNewTransactionsApi. get() and the static provide method share one null check on the
 * module's result. The factory stores only the module and the provider, so each get() repeats the
 * lookup and the module call.
 */
package app.repository.transactions;

import app.network.RetrofitServiceFactory;
import welrera.ru.repository.newTransactions.INewTransactionsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewTransactionsApiFactory implements Factory<INewTransactionsApi> {
  private final TransactionRepositoriesModule module;

  private final Provider<RetrofitServiceFactory> retrofitProvider;

  public NewTransactionsApiFactory(TransactionRepositoriesModule module, Provider<RetrofitServiceFactory> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public INewTransactionsApi get() {
 // The Retrofit factory is fetched from the provider on every call before the module is asked.
 return provideNewTransactionsApi(module, retrofitProvider.get());  
  }

  public static NewTransactionsApiFactory create(TransactionRepositoriesModule module, Provider<RetrofitServiceFactory> retrofitProvider) {
    return new NewTransactionsApiFactory(module, retrofitProvider);
  }

  public static INewTransactionsApi provideNewTransactionsApi(TransactionRepositoriesModule instance, RetrofitServiceFactory retrofitServiceFactory) {
    // Throws a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideNewTransactionsApi(retrofitServiceFactory));
  }
}

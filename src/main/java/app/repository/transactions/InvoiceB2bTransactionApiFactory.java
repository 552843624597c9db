/*
 * Builds the B2B invoice transaction API by passing a RetrofitServiceFactory to the module's
 * provideInvoiceB2bTransactionApi. get() resolves the Retrofit factory and delegates to the static
 * provide method, which rejects a null result, so code outside the generated graph can also call
 * that method directly with its own arguments.
 */
package app.repository.transactions;

import app.network.RetrofitServiceFactory;
import welrera.ru.repository.transactions.api.IInvoiceB2bTransactionApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InvoiceB2bTransactionApiFactory implements Factory<IInvoiceB2bTransactionApi> {
  private final TransactionRepositoriesModule module;

  private final Provider<RetrofitServiceFactory> retrofitProvider;

  public InvoiceB2bTransactionApiFactory(TransactionRepositoriesModule module, Provider<RetrofitServiceFactory> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call pulls a RetrofitServiceFactory from the provider and asks the module again.
   */
  @Override
  public IInvoiceB2bTransactionApi get() {
 return provideInvoiceB2bTransactionApi(module, retrofitProvider.get());  
  }

  public static InvoiceB2bTransactionApiFactory create(TransactionRepositoriesModule module, Provider<RetrofitServiceFactory> retrofitProvider) {
    return new InvoiceB2bTransactionApiFactory(module, retrofitProvider);
  }

  public static IInvoiceB2bTransactionApi provideInvoiceB2bTransactionApi(TransactionRepositoriesModule instance, RetrofitServiceFactory retrofit) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideInvoiceB2bTransactionApi(retrofit));
  }
}

/*
 * Supplies ILimitTransactionListApi instances, the type AdapterFactory takes as its apiProvider,
 * by handing a RetrofitServiceFactory to TransactionLimitsModule.createLimitsApi. get() resolves
 * the client provider on each call and delegates to the static provideApi, so no instance is kept
 * here.
 */
package app.di.api;

import app.network.RetrofitServiceFactory;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import welrera.ru.repository.tariffs.api.ILimitTransactionListApi;

public final class LimitTransactionListApiFactory implements Factory<ILimitTransactionListApi> {
    private final Provider<RetrofitServiceFactory> clientProvider;
    private final TransactionLimitsModule module;

    public LimitTransactionListApiFactory(TransactionLimitsModule module, Provider<RetrofitServiceFactory> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    public static ILimitTransactionListApi provideApi(TransactionLimitsModule module, RetrofitServiceFactory retrofitServiceFactory) {
        // A null result from the module becomes a NullPointerException here rather than a null
        // dependency further down the graph.
        return Preconditions.checkNotNullFromProvides(module.createLimitsApi(retrofitServiceFactory));
    }

    public static LimitTransactionListApiFactory create(TransactionLimitsModule module, Provider<RetrofitServiceFactory> clientProvider) {
        return new LimitTransactionListApiFactory(module, clientProvider);
    }

    @Override
    public ILimitTransactionListApi get() {
        RetrofitServiceFactory client = clientProvider.get();

        return provideApi(module, client);
    }
}

/*
 * Supplies TariffsApi instances for dependency injection by asking
 * TransactionLimitsModule.createLimitsRepository to build one from an ILimitTransactionListApi and
 * a Gson taken from providers. get() resolves both providers and then routes through the static
 * provideAdapter, which generated code can also call directly with ready instances. Nothing is
 * cached here: each get() fetches the dependencies again and asks the module anew.
 */
package app.di.api;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import welrera.ru.repository.tariffs.api.ILimitTransactionListApi;

public final class AdapterFactory implements Factory<TariffsApi> {
    private final Provider<ILimitTransactionListApi> apiProvider;
    private final TransactionLimitsModule module;
    private final Provider<Gson> gsonProvider;

    public AdapterFactory(TransactionLimitsModule module, Provider<ILimitTransactionListApi> apiProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.gsonProvider = gsonProvider;
    }


    public static TariffsApi provideAdapter(TransactionLimitsModule module, ILimitTransactionListApi limitTransactionListApi, Gson gson) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
        // caller never receives a null TariffsApi.
        return Preconditions.checkNotNullFromProvides(module.createLimitsRepository(limitTransactionListApi, gson));
    }

    public static AdapterFactory create(TransactionLimitsModule module, Provider<ILimitTransactionListApi> apiProvider, Provider<Gson> gsonProvider) {
        return new AdapterFactory(module, apiProvider, gsonProvider);
    }

    @Override
    public TariffsApi get() {
        ILimitTransactionListApi api = apiProvider.get();
        Gson gson = gsonProvider.get();

        return provideAdapter(module, api, gson);
    }
}

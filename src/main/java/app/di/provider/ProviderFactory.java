/*
 * Dagger factory that builds an AccountInfoSource by handing a ResultProvider to
 * RepositoryModule.createUseCase. The create and provideInstance statics build the factory or the
 * instance directly. get() builds it from the stored module and provider.
 */
package app.di.provider;

import app.account.source.AccountInfoSource;
import app.sbp.source.ResultProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProviderFactory implements Factory<AccountInfoSource> {

    private final RepositoryModule module;
    private final Provider<ResultProvider> resultProviderProvider;

    public ProviderFactory(RepositoryModule module, Provider<ResultProvider> resultProviderProvider) {
        this.module = module;
        this.resultProviderProvider = resultProviderProvider;
    }

    public static ProviderFactory create(RepositoryModule module, Provider<ResultProvider> resultProviderProvider) {
        return new ProviderFactory(module, resultProviderProvider);
    }

    /**
     * A null from createUseCase ends in an exception, not a null return.
     */
    public static AccountInfoSource provideInstance(RepositoryModule repositoryModule, ResultProvider resultProvider) {
        // The module's result is passed through Preconditions.checkNotNullFromProvides before being returned to the caller.
        return Preconditions.checkNotNullFromProvides(repositoryModule.createUseCase(resultProvider));
    }

    @Override
    public AccountInfoSource get() {
        // Pulls a ResultProvider from its provider each time, so each call creates a fresh
        // AccountInfoSource unless the module caches one.
        return provideInstance(this.module, this.resultProviderProvider.get());
    }
}

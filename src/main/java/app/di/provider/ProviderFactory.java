package app.di.provider;

import app.account.source.AccountInfoSource;
import app.sbp.source.ResultProvider;

import v2.d;
import v2.h_2;

/**
 * Supplies AccountInfoSource from RepositoryModule, asking resultProviderProvider for a fresh
 * ResultProvider on each get() call instead of keeping one.
 */
public final class ProviderFactory implements d<AccountInfoSource> {

    private final RepositoryModule module;
    private final M2.a_2<ResultProvider> resultProviderProvider;

    public ProviderFactory(RepositoryModule module, M2.a_2<ResultProvider> resultProviderProvider) {
        this.module = module;
        this.resultProviderProvider = resultProviderProvider;
    }

    public static ProviderFactory create(RepositoryModule module, M2.a_2<ResultProvider> resultProviderProvider) {
        return new ProviderFactory(module, resultProviderProvider);
    }

    public static AccountInfoSource provideInstance(RepositoryModule repositoryModule, ResultProvider resultProvider) {
        // The module's result is passed through h_2.e before being returned to the caller.
        return h_2.e(repositoryModule.provideAccountInfoSource(resultProvider));
    }

    @Override
    public AccountInfoSource get() {
        return provideInstance(this.module, this.resultProviderProvider.get());
    }
}

/*
 * Dagger factory that yields an NdsRepository by asking the NdsRepositoryProvider module to build
 * one from a LocalDatabase. get() pulls the database from its provider on each call and hands it
 * to the static provideCache, which can also be called directly with an already resolved database.
 */
package app.data;

import welrera.ru.repository.bd.LocalDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalCacheFactory implements Factory<NdsRepository> {
    private final NdsRepositoryProvider module;
    private final Provider<LocalDatabase> databaseProvider;

    public LocalCacheFactory(NdsRepositoryProvider localCache, Provider<LocalDatabase> localDatabasePresenterProvider) {
        this.module = localCache;
        this.databaseProvider = localDatabasePresenterProvider;
    }

    public static LocalCacheFactory create(NdsRepositoryProvider localCache, Provider<LocalDatabase> localDatabasePresenterProvider) {
        return new LocalCacheFactory(localCache, localDatabasePresenterProvider);
    }

    /**
     * The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static NdsRepository provideCache(NdsRepositoryProvider localCache, LocalDatabase localDatabase) {
        return Preconditions.checkNotNullFromProvides(localCache.provideRepository(localDatabase));
    }

    @Override
    public NdsRepository get() {
        // Each call fetches the database again and invokes the module anew; this class keeps no
        // instance between calls.
        return provideCache(this.module, this.databaseProvider.get());
    }
}

package app.data;

import welrera.ru.repository.bd.LocalDatabase;

import v2.d;
import v2.h_2;

public final class LocalCacheFactory implements d<NdsRepository> {
    private final NdsRepositoryProvider module;
    private final M2.a_2<LocalDatabase> databaseProvider;

    public LocalCacheFactory(NdsRepositoryProvider localCache, M2.a_2<LocalDatabase> localDatabasePresenterProvider) {
        this.module = localCache;
        this.databaseProvider = localDatabasePresenterProvider;
    }

    public static LocalCacheFactory create(NdsRepositoryProvider localCache, M2.a_2<LocalDatabase> localDatabasePresenterProvider) {
        return new LocalCacheFactory(localCache, localDatabasePresenterProvider);
    }

    /**
     * The module's result passes through h_2.e before it is returned.
     */
    public static NdsRepository provideCache(NdsRepositoryProvider localCache, LocalDatabase localDatabase) {
        return h_2.e(localCache.provideRepository(localDatabase));
    }

    @Override
    public NdsRepository get() {
        return provideCache(this.module, this.databaseProvider.get());
    }
}

/*
 * Supplies PromoActionsStore through Dagger: get() resolves the LocalDatabase from its provider
 * and passes it to PromoActionsFactory.createStore. A null result is rejected by Dagger's
 * Preconditions check. The static provideDao does the same for callers that already hold a
 * database.
 */
package welrera.ru.commonapp.logic;

import welrera.ru.repository.bd.LocalDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaoFactory implements Factory<PromoActionsStore> {
    private final PromoActionsFactory module;

    private final Provider<LocalDatabase> databaseProvider;

    public DaoFactory(PromoActionsFactory module,
        Provider<LocalDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static DaoFactory create(PromoActionsFactory module,
        Provider<LocalDatabase> databaseProvider) {
        return new DaoFactory(module, databaseProvider);
    }

    public static PromoActionsStore provideDao(PromoActionsFactory module, LocalDatabase database) {
        return Preconditions.checkNotNullFromProvides(module.createStore(database));
    }

    @Override
    public PromoActionsStore get() {
        return provideDao(module, databaseProvider.get());
    }
}

package welrera.ru.commonapp.logic;

import welrera.ru.repository.bd.LocalDatabase;

/**
 * Asks the module for the database on every get(). Whether callers share one instance depends on
 * getLocalDatabase.
 */
public final class LocalDatabaseFactory implements v2.d<LocalDatabase> {
    private final PromoActionsFactory module;

    public LocalDatabaseFactory(PromoActionsFactory module) {
        this.module = module;
    }

    public static LocalDatabaseFactory create(PromoActionsFactory module) {
        return new LocalDatabaseFactory(module);
    }

    public static LocalDatabase provideLocalDatabase(PromoActionsFactory module) {
        return v2.h_2.e(module.getLocalDatabase());
    }

    @Override
    public LocalDatabase get() {
        return provideLocalDatabase(module);
    }
}

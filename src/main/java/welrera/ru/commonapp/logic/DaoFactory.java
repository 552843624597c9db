package welrera.ru.commonapp.logic;

import welrera.ru.repository.bd.LocalDatabase;

/**
 * Builds the store through module.createStore on each get(), using whatever database the provider
 * returns at that call.
 */
public final class DaoFactory implements v2.d<PromoActionsStore> {
    private final PromoActionsFactory module;

    private final M2.a_2<LocalDatabase> databaseProvider;

    public DaoFactory(PromoActionsFactory module,
        M2.a_2<LocalDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static DaoFactory create(PromoActionsFactory module,
        M2.a_2<LocalDatabase> databaseProvider) {
        return new DaoFactory(module, databaseProvider);
    }

    public static PromoActionsStore provideDao(PromoActionsFactory module, LocalDatabase database) {
        return v2.h_2.e(module.createStore(database));
    }

    @Override
    public PromoActionsStore get() {
        return provideDao(module, databaseProvider.get());
    }
}

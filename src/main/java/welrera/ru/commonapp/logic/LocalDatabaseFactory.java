/*
 * Exposes PromoActionsFactory.localDatabase as a Dagger Factory of LocalDatabase. get() delegates
 * to the static helper, which rejects a null result with Dagger's Preconditions check. The factory
 * caches nothing, so whether calls share one database depends on the module method.
 */
package welrera.ru.commonapp.logic;

import welrera.ru.repository.bd.LocalDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalDatabaseFactory implements Factory<LocalDatabase> {
    private final PromoActionsFactory module;

    public LocalDatabaseFactory(PromoActionsFactory module) {
        this.module = module;
    }

    public static LocalDatabaseFactory create(PromoActionsFactory module) {
        return new LocalDatabaseFactory(module);
    }

    public static LocalDatabase provideLocalDatabase(PromoActionsFactory module) {
        return Preconditions.checkNotNullFromProvides(module.localDatabase());
    }

    @Override
    public LocalDatabase get() {
        return provideLocalDatabase(module);
    }
}

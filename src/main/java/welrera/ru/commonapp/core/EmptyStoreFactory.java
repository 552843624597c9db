/*
 * Adapts CoreModule.provideEmptyStore to Dagger's Factory interface. get() delegates to the static
 * helper, which rejects a null result with Dagger's Preconditions check; the module creates a new
 * TextHolder each time, so each get() returns a fresh one.
 */
package welrera.ru.commonapp.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmptyStoreFactory implements Factory<TextHolder> {
    private final CoreModule module;

    public EmptyStoreFactory(CoreModule module) {
        this.module = module;
    }

    public static EmptyStoreFactory create(CoreModule module) {
        return new EmptyStoreFactory(module);
    }

    public static TextHolder provideEmptyStore(CoreModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideEmptyStore());
    }

    @Override
    public TextHolder get() {
        return provideEmptyStore(module);
    }
}

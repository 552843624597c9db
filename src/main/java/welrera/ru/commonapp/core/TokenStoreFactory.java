/*
 * Exposes CoreModule.provideTokenStore as a Dagger Factory: get() calls the static helper, which
 * passes the result through Dagger's null check. Each get() yields a new DeviceTokenStore, and all
 * of them wrap the module's one token Single.
 */
package welrera.ru.commonapp.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TokenStoreFactory implements Factory<DeviceTokenStore> {
    private final CoreModule module;

    public TokenStoreFactory(CoreModule module) {
        this.module = module;
    }

    public static TokenStoreFactory create(CoreModule module) {
        return new TokenStoreFactory(module);
    }

    public static DeviceTokenStore provideTokenStore(CoreModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideTokenStore());
    }

    @Override
    public DeviceTokenStore get() {
        return provideTokenStore(module);
    }
}

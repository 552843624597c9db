package welrera.ru.commonapp.core;

/**
 * Each get() builds a new DeviceTokenStore, and all of them use the module's single token subject.
 */
public final class TokenStoreFactory implements v2.d<DeviceTokenStore> {
    private final CoreModule module;

    public TokenStoreFactory(CoreModule module) {
        this.module = module;
    }

    public static TokenStoreFactory create(CoreModule module) {
        return new TokenStoreFactory(module);
    }

    public static DeviceTokenStore provideTokenStore(CoreModule module) {
        return v2.h_2.e(module.provideTokenStore());
    }

    @Override
    public DeviceTokenStore get() {
        return provideTokenStore(module);
    }
}

package welrera.ru.commonapp.core;

/**
 * Each get() returns a newly constructed TextHolder from the module.
 */
public final class EmptyStoreFactory implements v2.d<TextHolder> {
    private final CoreModule module;

    public EmptyStoreFactory(CoreModule module) {
        this.module = module;
    }

    public static EmptyStoreFactory create(CoreModule module) {
        return new EmptyStoreFactory(module);
    }

    public static TextHolder provideEmptyStore(CoreModule module) {
        return v2.h_2.e(module.provideEmptyStore());
    }

    @Override
    public TextHolder get() {
        return provideEmptyStore(module);
    }
}

/*
 * Supplies ProfileDtoMapper through the Factory interface; each get() or provideCard() call builds
 * a new mapper.
 */
package app.di.factories2;

import dagger.internal.Factory;

public final class CardProvider implements Factory<ProfileDtoMapper> {
    public static CardProvider create() {
        return InstanceHolder.INSTANCE;
    }

    public static ProfileDtoMapper provideCard() {
        return new ProfileDtoMapper();
    }

    @Override
    public ProfileDtoMapper get() {
        return provideCard();
    }

    /**
     * Lazy holder: the shared factory is built when create() first reads it.
     */
    private static final class InstanceHolder {
        private static final CardProvider INSTANCE = new CardProvider();
    }
}

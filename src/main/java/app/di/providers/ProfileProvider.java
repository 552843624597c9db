/*
 * Exposes the Settings from SettingsModule.provideProfile() as a Factory with one shared instance
 * from create(); each get() calls the module again.
 */
package app.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileProvider implements Factory<Settings> {
    public static ProfileProvider create() {
        return InstanceHolder.INSTANCE;
    }

    public static Settings provideProfile() {
        // A null from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(SettingsModule.provideProfile(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Settings get() {
        return provideProfile();
    }

    private static final class InstanceHolder {
        private static final ProfileProvider INSTANCE = new ProfileProvider();
    }
}

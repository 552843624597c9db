/*
 * Exposes the Settings from SettingsModule.provideSettings() as a Factory with one shared instance
 * from create(); each get() calls the module again.
 */
package app.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsProvider implements Factory<Settings> {
    public static SettingsProvider create() {
        return InstanceHolder.INSTANCE;
    }

    public static Settings provideSettings() {
        // A null from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(SettingsModule.provideSettings(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Settings get() {
        return provideSettings();
    }

    private static final class InstanceHolder {
        private static final SettingsProvider INSTANCE = new SettingsProvider();
    }
}

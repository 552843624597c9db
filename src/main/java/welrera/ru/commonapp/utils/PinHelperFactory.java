/*
 * Dagger factory for PinHelper: get() pulls a PreferencesStorage from the provider and builds a
 * new PinHelper on each call, with create and newInstance as static entry points.
 */
package welrera.ru.commonapp.utils;

import app.formatting.PreferencesStorage;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PinHelperFactory implements Factory<PinHelper> {
    private final Provider<PreferencesStorage> source;

    public PinHelperFactory(Provider<PreferencesStorage> source) {
        this.source = source;
    }

    @Override
    public PinHelper get() {
        return newInstance(source.get());
    }

    public static PinHelperFactory create(Provider<PreferencesStorage> source) {
        return new PinHelperFactory(source);
    }

    public static PinHelper newInstance(PreferencesStorage source) {
        return new PinHelper(source);
    }
}

/*
 * Static helper returning the SharedPreferences from CoreModule.getSharedPreferences2, throwing
 * NullPointerException if that is null.
 */
package ru.welrera.core.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesFactory {

    public static SharedPreferences create(CoreModule module) {
        return Preconditions.checkNotNullFromProvides(module.getSharedPreferences2());
    }
}
